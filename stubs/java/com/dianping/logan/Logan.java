// Stand-in for the Logan logging SDK (Meituan-Dianping; not served on Maven Central), written from
// its caller com/torsaro/log/WLog.kt. A small plain-text logger: one file per day, named yyyy-MM-dd,
// in the configured folder; each w() appends "time [type] text". Unlike the real SDK it does not
// encrypt or compress (the key and IV in LoganConfig are kept but unused) and writes synchronously.
// s() posts a day file with HttpURLConnection on a background thread.
package com.dianping.logan;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Static entry points of the logger: init with a config, write lines, upload a day file.
 */
public final class Logan {

    private static final String TAG = "Logan";
    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final int TIMEOUT_MS = 15000;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static final Object LOCK = new Object();
    private static volatile LoganConfig sConfig;
    private static volatile boolean sDebug;

    private Logan() {
    }

    /**
     * Keeps the config, creates the log folder and deletes the day files older than the config's
     * day count (with 1 day only today's file stays).
     */
    public static void init(LoganConfig config) {
        sConfig = config;
        if (config == null || config.getPath() == null) {
            return;
        }
        File dir = new File(config.getPath());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create log folder " + dir);
            return;
        }
        deleteExpired(dir, config.getDay());
    }

    /** With debug on, every written line is echoed to logcat too. */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /**
     * Appends one line (time, type, text) to today's file. Nothing is written before init.
     */
    public static void w(String log, int type) {
        LoganConfig config = sConfig;
        if (config == null || config.getPath() == null || log == null) {
            return;
        }
        Date now = new Date();
        String line = new SimpleDateFormat(TIME_PATTERN, Locale.US).format(now)
                + " [" + type + "] " + log + "\n";
        File file = new File(config.getPath(), dayName(now));
        synchronized (LOCK) {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory()) {
                dir.mkdirs();
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                writer.write(line);
            } catch (IOException e) {
                Log.w(TAG, "cannot write " + file, e);
            }
        }
        if (sDebug) {
            Log.d(TAG, line.trim());
        }
    }

    /**
     * Uploads the file of the given day (yyyy-MM-dd) with an HTTP POST on a background thread: the
     * headers are sent as request headers and the file's bytes as the body. The callback gets the
     * status code and the response body; a missing file, a missing url or an IO failure gives -1
     * and null.
     */
    public static void s(String url, String date, Map<String, String> headers, SendLogCallback callback) {
        LoganConfig config = sConfig;
        Thread thread = new Thread(() -> {
            int code = -1;
            byte[] body = null;
            try {
                byte[] content = readDayFile(config, date);
                if (content != null && url != null && url.length() > 0) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        connection.setRequestMethod("POST");
                        connection.setConnectTimeout(TIMEOUT_MS);
                        connection.setReadTimeout(TIMEOUT_MS);
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/octet-stream");
                        if (headers != null) {
                            for (Map.Entry<String, String> header : headers.entrySet()) {
                                if (header.getKey() != null && header.getValue() != null) {
                                    connection.setRequestProperty(header.getKey(), header.getValue());
                                }
                            }
                        }
                        connection.setFixedLengthStreamingMode(content.length);
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(content);
                        }
                        int status = connection.getResponseCode();
                        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                        byte[] response = in == null ? new byte[0] : readAll(in);
                        code = status;
                        body = response;
                    } finally {
                        connection.disconnect();
                    }
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "upload failed: " + e);
                code = -1;
                body = null;
            }
            if (callback != null) {
                callback.onLogSendCompleted(code, body);
            }
        }, "LoganUpload");
        thread.setDaemon(true);
        thread.start();
    }

    private static byte[] readDayFile(LoganConfig config, String date) throws IOException {
        if (config == null || config.getPath() == null || date == null) {
            return null;
        }
        File file = new File(config.getPath(), date);
        synchronized (LOCK) {
            if (!file.isFile()) {
                return null;
            }
            try (InputStream in = new FileInputStream(file)) {
                return readAll(in);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static String dayName(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(date);
    }

    /** Deletes files named by a day before the first of the last `days` days (today included). */
    private static void deleteExpired(File dir, long days) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long keepFrom = today.getTimeInMillis() - Math.max(0, days - 1) * DAY_MS;
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.US);
        format.setLenient(false);
        synchronized (LOCK) {
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                try {
                    Date day = format.parse(file.getName());
                    if (day != null && dayName(day).equals(file.getName()) && day.getTime() < keepFrom) {
                        file.delete();
                    }
                } catch (ParseException ignored) {
                    // Not a day file: left alone.
                }
            }
        }
    }
}
