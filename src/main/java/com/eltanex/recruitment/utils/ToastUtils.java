/*
 * Shows toasts through a static context that init sets; every show method throws a runtime
 * exception until init runs. showOneToast keeps one toast in a static field and cancels it before
 * showing the next, so rapid calls replace each other rather than queue.
 */
package com.eltanex.recruitment.utils;

import android.content.Context;
import android.widget.Toast;

import com.eltanex.recruitment.base.exception.PinganRuntimeException;

public class ToastUtils
{
	private static Context context;
	private static Toast toast;
	/**
	 * Call this before showLongToast, showToast or showOneToast, because they throw without a context.
	 */
	public static void init(Context c)
	{
		context=c;
		// Placeholder toast so the first showOneToast call has something to cancel.
		toast=new Toast(context);
	}
	public static void showLongToast(String msg)
	{
		if (context==null)
			throw new PinganRuntimeException("没调用init初始化");
		// A new toast per call, so repeated calls queue up.
		Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }

	public static void showToast(String msg)
	{
		if (context==null)
			throw new PinganRuntimeException("没调用init初始化");
		Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
	}

	public static void showOneToast(String msg)
	{
		if (context==null)
			throw new PinganRuntimeException("没调用init初始化");
		toast.cancel();
		toast=Toast.makeText(context,msg,Toast.LENGTH_SHORT);
		toast.show();
	}
}
