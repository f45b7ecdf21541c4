/*
 * Unchecked, so callers need not declare or catch it; it carries only a message.
 */
package com.eltanex.recruitment.base.exception;

/**
 * Thrown by the utils when they are used before their init.
 */
public class PinganRuntimeException extends RuntimeException
{
	public PinganRuntimeException(String message)
	{
		super(message);
	}
}
