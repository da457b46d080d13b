package com.torsaro.weibao.lib_base.utils.app_manage;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.torsaro.common.util.WXBLog;

/**
 * Watches how long the main thread spends on one message. MyApp calls startMonitor when the main
 * Looper starts dispatching a message and removeMonitor when it has finished; if the message is
 * still running after BLOCK_MILLIS, the main thread's stack is logged.
 */
public final class LogMonitor {

    private static final String TAG = "LogMonitor";
    /** A message running longer than this is reported. */
    private static final long BLOCK_MILLIS = 1000;

    private static volatile LogMonitor instance;

    private final Handler handler;

    private final Runnable logStack = () -> {
        StringBuilder sb = new StringBuilder("main thread blocked over " + BLOCK_MILLIS + " ms:\n");
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            sb.append(element.toString()).append('\n');
        }
        WXBLog.INSTANCE.e(TAG, sb.toString());
    };

    private LogMonitor() {
        HandlerThread thread = new HandlerThread("log-monitor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static LogMonitor getInstance() {
        if (instance == null) {
            synchronized (LogMonitor.class) {
                if (instance == null) {
                    instance = new LogMonitor();
                }
            }
        }
        return instance;
    }

    /** A main-thread message has started. */
    public void startMonitor() {
        handler.postDelayed(logStack, BLOCK_MILLIS);
    }

    /** The message has finished in time: nothing is logged for it. */
    public void removeMonitor() {
        handler.removeCallbacks(logStack);
    }
}
