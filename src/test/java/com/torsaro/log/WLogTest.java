/*
 * Drives the process-wide WLog singleton against a local HTTP server that records the upload's
 * body and two headers and answers with code 200. The first test switches logging off and on
 * around a series of writes, uploads today's log, and checks by substring which lines reached the
 * file: only info, warn and error with a tag, plus the exception's class and message. The second
 * test checks that, with logging off, an upload only shows a toast and never calls back. Both
 * tests share the static isWlogEnable flag, which the after-method resets.
 */
package com.torsaro.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * WLog writes info and above to the day's log file through Logan and uploads a day's log. Its init
 * runs once per process (the app's start calls it, in the first test's application), so writing
 * and uploading are checked in one test, and the day's file is read back through the upload.
 */
@RunWith(RobolectricTestRunner.class)
public class WLogTest {

    @After
    public void disable() {
        // The flag is static and the singleton outlives a test, so it is switched off after each
        // test to give the next one the same start.
        WLog.isWlogEnable = false;
    }

    @Test
    public void writesInfoAndAboveWhileEnabledAndUploadsTheDaysLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WLog.getInstance().init(app);
        WLog log = WLog.getInstance();

        // the app's start switched it on
        WLog.isWlogEnable = false;
        // Written while off; the uploaded body must not contain it.
        log.i("Tag", "before enabling");
        WLog.isWlogEnable = true;
        log.v("Tag", "verbose line");
        log.d("Tag", "debug line");
        log.i("Tag", "info line");
        log.w("Tag", "warn line");
        log.e("Tag", "error line", new IllegalStateException("boom"));
        // A null tag: the assertion below requires this line to be absent from the upload.
        log.i(null, "no tag");

        AtomicReference<String> body = new AtomicReference<>();
        AtomicReference<String> fileDate = new AtomicReference<>();
        AtomicReference<String> platform = new AtomicReference<>();
        // Port 0 lets the system pick a free port; the upload URL is built from the port actually
        // bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Keeps the last request's body and the fileDate and platform headers, then answers
        // {"code":200}, the status the callback is expected to report.
        server.createContext("/", exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            fileDate.set(exchange.getRequestHeaders().getFirst("fileDate"));
            platform.set(exchange.getRequestHeaders().getFirst("platform"));
            byte[] answer = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // The callback may run on another thread, so the test waits on a latch and reads the
            // results through atomics.
            CountDownLatch done = new CountDownLatch(1);
            AtomicInteger status = new AtomicInteger();
            WLog.getInstance().upload(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/wlog",
                    today, "1", "user", "device", "22120100", "v3.3.0", null, null,
                    (code, data) -> {
                        status.set(code);
                        done.countDown();
                    });
            // False here means the callback did not run within ten seconds.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals(200, status.get());
            String text = body.get();
            assertFalse(text.contains("before enabling"));
            assertFalse(text.contains("verbose line"));
            assertFalse(text.contains("debug line"));
            assertTrue(text.contains("Tag: info line"));
            assertTrue(text.contains("Tag: warn line"));
            assertTrue(text.contains("Tag: error line"));
            assertTrue(text.contains("IllegalStateException: boom"));
            assertFalse(text.contains("no tag"));
            // The day passed to upload comes back as the fileDate header, and the platform
            // argument "1" as the platform header.
            assertEquals(today, fileDate.get());
            assertEquals("1", platform.get());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void uploadWhileDisabledOnlyTellsTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        WLog.isWlogEnable = false;
        AtomicInteger calls = new AtomicInteger();
        WLog.getInstance().upload(app, "http://127.0.0.1:9/wlog", "2026-01-01", "1", "u", "d", "b", "a",
                null, null, (code, data) -> calls.incrementAndGet());
        // Runs the queued main-looper work so that the toast posted by upload exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("日志功能未开启", ShadowToast.getTextOfLatestToast());
        // No callback at all: while disabled, upload reports nothing back to the caller.
        assertEquals(0, calls.get());
    }
}
