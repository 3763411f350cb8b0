/*
 * Singleton that chains itself in front of the process-wide default handler: init saves the
 * handler it replaces, and each uncaught exception is logged under the tag "CrashHandler" before
 * being passed on to that handler.
 */
package com.jalvino.msfq.app;

import android.content.Context;
import android.util.Log;

/**
 * Default uncaught exception handler: logs the crash, then hands it to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check, a second init call would save this handler as its own predecessor,
        // and a crash would then recurse forever.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "crash in " + thread.getName() + ": " + Log.getStackTraceString(ex));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
