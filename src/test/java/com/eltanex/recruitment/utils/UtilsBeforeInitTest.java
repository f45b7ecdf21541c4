/*
 * Checks that both utils reject any use before their init by throwing PinganRuntimeException.
 */
package com.eltanex.recruitment.utils;

import static org.junit.Assert.assertThrows;

import com.eltanex.recruitment.base.exception.PinganRuntimeException;

import org.junit.Test;

/** A plain JUnit test: no app has started here, so neither util has had its init. */
public class UtilsBeforeInitTest {

    @Test
    public void utilsThrowBeforeInit() {
        // Each call sits in a lambda so the throw happens inside assertThrows, which fails the
        // test if nothing is thrown.
        assertThrows(PinganRuntimeException.class, () -> SpUtils.saveInt("key", 1));
        assertThrows(PinganRuntimeException.class, () -> SpUtils.loadInt("key", 0));
        assertThrows(PinganRuntimeException.class, () -> ToastUtils.showToast("text"));
        assertThrows(PinganRuntimeException.class, () -> ToastUtils.showLongToast("text"));
    }
}
