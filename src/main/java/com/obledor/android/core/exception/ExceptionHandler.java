/*
 * Records an uncaught exception's trimmed stack trace in both the daily log and the crash log
 * through LogUploader, tagged as a crash. It then passes the thread and throwable to the handler
 * it wrapped, so default crash handling still happens.
 */
package com.obledor.android.core.exception;

import android.util.Log;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;

import logging.LogUploader;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultUEH;

    public ExceptionHandler(Thread.UncaughtExceptionHandler defaultUEH) {
        this.defaultUEH = defaultUEH;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        String excStackTrace = Log.getStackTraceString(e).trim();
        LogUploader.writeDailyLog(excStackTrace, LoggerPresenter.LoggerType.CRASH);
        LogUploader.writeCrashLog(Log.getStackTraceString(e).trim(), LoggerPresenter.LoggerType.CRASH);

        defaultUEH.uncaughtException(t, e);

    }
}
