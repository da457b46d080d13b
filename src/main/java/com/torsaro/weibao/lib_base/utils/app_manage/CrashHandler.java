/*
 * Replaces the JVM default uncaught-exception handler to log each crash, show it in a toast and
 * save a crash report file. init() must run first; it records the handler it replaces so a crash
 * can be passed on to it. On a crash, uncaughtException calls handleException, which builds the
 * toast text, writes the report on a helper thread and waits at most five seconds for it. The
 * crash then goes to the previous handler if there was one, or otherwise the process is killed.
 * The report holds device info from Utils followed by the stack traces of the exception and each
 * of its causes.
 */
package com.torsaro.weibao.lib_base.utils.app_manage;

import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import org.joda.time.DateTime;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String VERSION_NAME = "version_name";
    private static final String VERSION_CODE = "version_code";
    private static final String STACK_TRACE = "stack_trace";
    private static final String CRASH_REPORTER_EXTENSION = ".log";
    private static final String LOG_PATH = "logs";
    /**
     * Milliseconds the crashing thread waits for the file writer: 5000 ms, so 5 s.
     */
    private static final int SLEEP_TIME = 5000;
    private static final String TAG = "CrashHandler";
    MyApp app;

    @Inject
    public CrashHandler(MyApp app) {
        this.app = app;
    }

    public void init() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        this.defaultHandler = handler;
        // Ordering matters: the previous handler is read before this one replaces it, otherwise
        // chaining would point back at this object.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Stays null if no default handler existed when init ran, or if init was never called; that
     * null is what selects killProcess.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {
        // Logging happens first, so the exception is recorded even if the toast or the file write
        // fails.
        WXBLog.INSTANCE.e(() -> Logger.e(ex, ex.getMessage()));
        // The toast and the log file always happen; a previous handler, if any, then handles
        // the crash.
        handleException(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private String getErrorMessage(Throwable ex) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // Prints the full trace, then walks getCause until null, printing each cause again.
        // Example: A caused by B caused by C gives A's trace, then B's, then C's.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        String report = stringWriter.toString();
        printWriter.close();

        return report;
    }

    private void handleException(Throwable ex) {
        CustomToast.showToast(getToastMessage(ex));
        saveCrashInfoToFile(ex);
        // Ends the process after the report is written, unless a previous handler takes over.
        if (defaultHandler == null) {
            // Only reached without a previous handler; with one, ending the crash is left to that
            // handler.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private String getToastMessage(Throwable ex) {
        String stackTrace = Utils.dumpStackTrace(ex);
        // String concatenation turns a null message into the text "null" before the dumped trace.
        // A MyException also gets its localized message appended.
        String msg = ex.getMessage() + stackTrace;
        if (ex instanceof MyException) {
            msg += ((MyException) ex).getLocalizedMessage();
        }
        return msg;
    }

    private void saveCrashInfoToFile(final Throwable ex){
        // The report is built and written on a separate thread so the wait can be capped by join's
        // timeout.
        Thread writer = new Thread() {
            @Override
            public void run() {
                //获取崩溃报告信息
                String crashReportInfo = Utils.collectCrashDeviceInfo() + "\n\n\n" + getErrorMessage(ex);

                //保存到文件
                FileOutputStream fos = null;
                try {
                    //创建文件的时间
                    String time = DateTime.now().toString("yyyy-MM-dd-HH-mm-ss");

                    //存储目录
                    File dir = new File(Utils.getAppCacheDir(), LOG_PATH);
                    // If the logs folder under the cache dir cannot be created, no report is
                    // saved.
                    if (!dir.exists() && !dir.mkdirs()) return;

                    //文件名称
                    String fileName = "crash-" + time + ".log";
                    //检查目录中是否已有已存在的错误日志
                    File reportFile = new File(dir.getPath().trim() + File.separator + fileName);
                    if (!reportFile.exists() && !reportFile.createNewFile()) return;

                    try {
                        // Opened without append mode, so an existing file with the same name is
                        // truncated and overwritten.
                        fos = new FileOutputStream(reportFile);
                        fos.write(crashReportInfo.getBytes(StandardCharsets.UTF_8));
                        fos.flush();
                    } catch (IOException e) {
                        WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
                    } finally {
                        if (fos != null) {
                            try {
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
                            }
                        }
                    }
                }catch (Exception e){
                    WXBLog.INSTANCE.e(TAG, "an error occurred while writing report file...", e);
                }  finally {
                    // Closing a second time is harmless: the Closeable contract says closing an
                    // already closed stream has no effect.
                    try {
                        if(fos != null){
                            fos.close();
                        }
                    } catch (IOException e) {
                        WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
                    }
                }
            }
        };
        writer.start();
        try {
            // Waits at most SLEEP_TIME. If writing takes longer, the handler continues and may
            // kill the process before the file is complete. An interrupt re-sets the thread's
            // interrupt flag instead of swallowing it.
            writer.join(SLEEP_TIME);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
