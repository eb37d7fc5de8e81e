/*
 * Logging facade with debug, error, info, verbose and warning entry points; every method body is
 * empty, so calls produce no output.
 */
package com.obledor.android.core.utils;

public class LogUtils {

    public static void d(String logTag, String msg) {
    }

    public static void e(String logTag, String msg) {
    }

    public static void e(String logTag, String msg, Throwable t) {
    }

    public static void i(String logTag, String msg) {
    }

    public static void v(String logTag, String msg) {
    }

    public static void w(String logTag, String msg) {
    }
}
