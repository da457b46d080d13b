/*
 * Each Logger call is formatted here on the caller's thread into one CSV line, which is handed to
 * a DiskLogStrategy. That strategy posts the line as a message to a WriteHandler running on its
 * own HandlerThread. The handler then picks the current numbered file and appends the line.
 * Instances come from newBuilder().tag(...).build(), and every build starts a new writer thread.
 */
package com.torsaro.weibao.lib_base.utils.logger;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logger format that writes each log as one CSV line (time in ms, date, level, tag, message with
 * its line breaks replaced) to files logs_N.csv under &lt;external storage&gt;/logger/aqt, the folder
 * the log file screen lists. A file is continued until it reaches MAX_FILE_BYTES, then the next
 * number is used. Writing happens on a background thread.
 */
public final class WxbCsvFormatStrategy implements FormatStrategy {

    /**
     * The platform separator serves twice: it is searched for inside messages and it ends each CSV
     * line.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");
    private static final String NEW_LINE_REPLACEMENT = " <br> ";
    private static final String SEPARATOR = ",";
    /**
     * The size is checked before each append, so a file can pass 500 KiB by up to one line.
     */
    private static final int MAX_FILE_BYTES = 500 * 1024;

    /**
     * SimpleDateFormat is not thread-safe, so log locks on it while formatting.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.CHINA);
    private final LogStrategy logStrategy;
    private final String tag;

    private WxbCsvFormatStrategy(Builder builder) {
        this.logStrategy = builder.logStrategy;
        this.tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        long now = System.currentTimeMillis();
        String logTag = tag;
        // A per-call tag is joined to the fixed one: tag "APP" with onceOnlyTag "Net" gives
        // "APP-Net", while an empty, null or identical one leaves "APP".
        if (onceOnlyTag != null && !onceOnlyTag.isEmpty() && !onceOnlyTag.equals(tag)) {
            logTag = tag + "-" + onceOnlyTag;
        }
        String text = message == null ? "" : message;
        // Each break becomes " <br> " so that one log stays one row: "a", break, "b" is written as
        // "a <br> b".
        if (NEW_LINE != null && text.contains(NEW_LINE)) {
            text = text.replaceAll(NEW_LINE, NEW_LINE_REPLACEMENT);
        }
        String line;
        synchronized (dateFormat) {
            line = now + SEPARATOR + dateFormat.format(new Date(now)) + SEPARATOR + levelName(priority)
                    + SEPARATOR + logTag + SEPARATOR + text + NEW_LINE;
        }
        // DiskLogStrategy sends the line as the message object, which is why handleMessage reads
        // the text from msg.obj.
        logStrategy.log(priority, logTag, line);
    }

    /**
     * Maps android.util.Log priorities to names; any other value is written as UNKNOWN.
     */
    private static String levelName(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Sets the tag written in every line; build() starts the writer thread.
     */
    public static final class Builder {
        /**
         * Used when tag() is never called.
         */
        private String tag = "PRETTY_LOGGER";
        private LogStrategy logStrategy;

        private Builder() {
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public WxbCsvFormatStrategy build() {
            // The folder is fixed when build runs; lines arriving while it cannot be created are
            // dropped by the handler.
            String folder = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separatorChar + "logger" + File.separatorChar + "aqt";
            // The thread is never quit, so each further build adds another running thread.
            HandlerThread thread = new HandlerThread("AndroidFileLogger." + folder);
            thread.start();
            logStrategy = new DiskLogStrategy(new WriteHandler(thread.getLooper(), folder));
            return new WxbCsvFormatStrategy(this);
        }
    }

    /** Appends each message's line to the current CSV file of the folder. */
    private static final class WriteHandler extends Handler {
        private final String folder;

        WriteHandler(Looper looper, String folder) {
            super(looper);
            this.folder = folder;
        }

        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            File dir = new File(folder);
            // A folder that cannot be created drops this line without any report.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            // Opened in append mode and closed for every line, so a full file is left behind as
            // soon as the next line arrives.
            try (FileWriter writer = new FileWriter(currentFile(dir), true)) {
                writer.append(content);
                writer.flush();
            } catch (IOException e) {
                // The line is lost; the error appears only in logcat, not in Logger.
                Log.e("WxbCsvFormatStrategy", "cannot write log file", e);
            }
        }

        /** The highest-numbered logs_N.csv, or the next number once that one is full. */
        private File currentFile(File dir) {
            // Walks logs_1, logs_2, and so on while each exists, so the first missing number ends
            // the walk: with logs_0, logs_1 and logs_3 present, logs_1 is used.
            int number = 0;
            File file = new File(dir, "logs_0.csv");
            while (true) {
                File next = new File(dir, String.format(Locale.US, "logs_%d.csv", number + 1));
                if (!next.exists()) {
                    break;
                }
                number++;
                file = next;
            }
            // Example: with logs_0 to logs_3 present and logs_3 at 600 KiB, logs_4 is returned and
            // the FileWriter creates it.
            if (file.exists() && file.length() >= MAX_FILE_BYTES) {
                file = new File(dir, String.format(Locale.US, "logs_%d.csv", number + 1));
            }
            return file;
        }
    }
}
