/*
 * Robolectric tests of the preference and toast utils after MainActivity has inited them: values
 * round-trip by type, missing keys give back the caller's default, and each toast method uses the
 * expected duration.
 */
package com.eltanex.recruitment.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import com.eltanex.recruitment.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The utils once the app has started; UtilsBeforeInitTest covers them before init. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Before
    public void startApp() {
        // Starting the activity runs its onCreate, which inits both utils with the application
        // context; only after that do their calls work.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void spUtilsSavesAndLoadsEachTypeWithDefaultsForMissingKeys() {
        SpUtils.saveLong("long", 7L);
        SpUtils.saveInt("int", 3);
        SpUtils.saveBoolean("boolean", true);
        SpUtils.saveString("string", "driver");
        SpUtils.saveFloat("float", 1.5f);
        assertEquals(7L, SpUtils.loadLong("long", 0L));
        assertEquals(3, SpUtils.loadInt("int", 0));
        assertTrue(SpUtils.loadBoolean("boolean", false));
        assertEquals("driver", SpUtils.loadString("string", null));
        assertEquals(1.5f, SpUtils.loadFloat("float", 0f), 0f);

        // Missing keys return whatever default is passed in, such as -1 here.
        assertEquals(-1L, SpUtils.loadLong("missing", -1L));
        assertEquals(-1, SpUtils.loadInt("missing", -1));
        // A default of false here cannot be told apart from a stored false.
        assertFalse(SpUtils.loadBoolean("missing", false));
        assertEquals("none", SpUtils.loadString("missing", "none"));
        assertEquals(-1f, SpUtils.loadFloat("missing", -1f), 0f);
    }

    @Test
    public void toastsShowTheirTextShortOrLongAsNamed() {
        ToastUtils.showToast("short");
        assertToast("short", Toast.LENGTH_SHORT);
        ToastUtils.showLongToast("long");
        assertToast("long", Toast.LENGTH_LONG);
        // showOneToast is expected to use the short duration.
        ToastUtils.showOneToast("one");
        assertToast("one", Toast.LENGTH_SHORT);
    }

    /**
     * Reads only the most recent toast, so each call must follow its show call directly.
     */
    private static void assertToast(String text, int duration) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(duration, ShadowToast.getLatestToast().getDuration());
    }
}
