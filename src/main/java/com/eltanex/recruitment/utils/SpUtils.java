/*
 * Stores key/value pairs in one app-private SharedPreferences file through static typed save and
 * load methods. getInstance().init(context) must run first, because it fills a static field that
 * every method reads. Each method calls check, which throws a runtime exception while that field
 * is null. Saves use commit, which writes synchronously on the calling thread. Loads return the
 * given default when the key is absent.
 */
package com.eltanex.recruitment.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltanex.recruitment.base.exception.PinganRuntimeException;

public class SpUtils
{
	private static final String NAME = "pingan share";

	/**
	 * Static, so init on the instance sets the handle that the static methods read.
	 */
	private static SharedPreferences preferences = null;

	//饿加载单例
	private static final SpUtils INSTANCE = new SpUtils();
	//私有化sputils的构造方法，防止别人直接new这个类。
	private SpUtils()
	{
	}

	public static SpUtils getInstance()
	{
		return INSTANCE;
	}

	//拿到了sp才能操作sp。
	public void init(Context context)
	{
		// A second call replaces the handle; MODE_PRIVATE limits the file to this app.
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	private static void check()
	{
		if (preferences == null)
			throw new PinganRuntimeException("prefercences is null");
	}

	public static void saveLong(String key, long value)
	{
		check();
		// The boolean that commit returns is ignored, so callers get no signal when a write fails.
		preferences.edit().putLong(key, value).commit();
	}

	public static void saveInt(String key, int value)
	{
		check();
		preferences.edit().putInt(key, value).commit();
	}

	public static void saveBoolean(String key, boolean value)
	{
		check();
		preferences.edit().putBoolean(key, value).commit();
	}

	public static void saveString(String key, String value)
	{
		check();
		preferences.edit().putString(key, value).commit();
	}

	public static void saveFloat(String key, float value)
	{
		check();
		preferences.edit().putFloat(key, value).commit();
	}

	public static long loadLong(String key, long def)
	{
		check();
		return preferences.getLong(key, def);
	}

	public static int loadInt(String key, int def)
	{
		check();
		return preferences.getInt(key, def);
	}

	public static boolean loadBoolean(String key, boolean def)
	{
		check();
		return preferences.getBoolean(key, def);
	}

	public static String loadString(String key, String def)
	{
		check();
		return preferences.getString(key, def);
	}

	public static Float loadFloat(String key, float def)
	{
		check();
		// getFloat returns a primitive float, which is autoboxed to Float.
		return preferences.getFloat(key, def);
	}
}
