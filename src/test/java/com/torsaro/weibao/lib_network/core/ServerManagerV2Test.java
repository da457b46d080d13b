/*
 * Runs ServerManagerV2 against a local HTTP server that records each request's path and headers
 * and answers every request with the same JSON list of one app. Config supplies fixed client
 * values, and only the URL and the authorization change between calls. ServerManagerV2.INS is
 * shared by all tests, so each test first calls init and then updateConfig or forceRefreshRetrofit
 * to build its services against the URL it wants. The tests check three things: how the base URL
 * is chosen, the headers each request carries, and that init alone leaves the services on the old
 * base URL.
 */
package com.torsaro.weibao.lib_network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.torsaro.weibao.lib_network.user.response.AppDTO;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The base URL that ServerManagerV2 chooses and the headers every request carries. */
@RunWith(RobolectricTestRunner.class)
public class ServerManagerV2Test {

    /**
     * Created and started for each test by startServer and stopped by stopServer, so each test
     * gets its own port.
     */
    private HttpServer server;
    /**
     * The handler runs on the server's threads and the test reads on its own, so each value sits
     * in an AtomicReference and only the latest request is kept.
     */
    private final AtomicReference<Headers> lastHeaders = new AtomicReference<>();
    private final AtomicReference<String> lastPath = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the OS pick a free port, and serverUrl reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastHeaders.set(exchange.getRequestHeaders());
            lastPath.set(exchange.getRequestURI().getPath());
            // Shaped as CodeMsg: code 200, and a data list of one AppDTO whose code is "1"; the
            // header test asserts both values.
            byte[] body = "{\"code\":200,\"message\":\"ok\",\"data\":[{\"code\":\"1\",\"name\":\"gz\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Ends in "/WXB/" so that the appList call resolves to the path
     * "/WXB/auth-server/auth/appList".
     */
    private String serverUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/WXB/";
    }

    @Test
    public void baseUrlIsTheConfiguredOneAndFallsBackWhenBlank() {
        Application app = RuntimeEnvironment.getApplication();
        ServerManagerV2.INS.init(app, new Config(serverUrl(), null));
        assertEquals(serverUrl(), ServerManagerV2.INS.getBaseUrl());

        // A blank URL and a null URL both fall back to ServerConfig.BASE_URL_V2.
        ServerManagerV2.INS.init(app, new Config("  ", null));
        assertEquals(ServerConfig.BASE_URL_V2, ServerManagerV2.INS.getBaseUrl());
        ServerManagerV2.INS.init(app, new Config(null, null));
        assertEquals(ServerConfig.BASE_URL_V2, ServerManagerV2.INS.getBaseUrl());
    }

    @Test
    public void everyRequestCarriesTheHeadersAndAuthorizationOnlyWithAToken() {
        Application app = RuntimeEnvironment.getApplication();
        ServerManagerV2.INS.init(app, new Config(serverUrl(), null));
        // Rebuilds the services so they point at this test's server.
        ServerManagerV2.INS.updateConfig(new Config(serverUrl(), null));

        CodeMsg<List<AppDTO>> result = ServerManagerV2.INS.getUserService().appList().blockingFirst();
        assertEquals(200, result.getCode());
        assertEquals("1", result.getData().get(0).getCode());
        assertEquals("/WXB/auth-server/auth/appList", lastPath.get());
        Headers headers = lastHeaders.get();
        assertEquals("application/json", headers.getFirst("Content-Type"));
        assertEquals("appcode", headers.getFirst("AppCode"));
        assertEquals("1", headers.getFirst("appType"));
        assertEquals("device-1", headers.getFirst("EquipmentId"));
        // Config has no client-type value, so ServerManagerV2 sets "23" itself.
        assertEquals("23", headers.getFirst("ClientType"));
        assertEquals("2", headers.getFirst("TagEnd"));
        assertEquals("zh-CN", headers.getFirst("LanguageCode"));
        assertEquals("3.3.0", headers.getFirst("VersionName"));
        // This Config returns a null authorization, so the header must be left out rather than
        // sent empty.
        assertFalse(headers.containsKey("Authorization"));

        // A config with a token: the services are rebuilt and the header is sent.
        ServerManagerV2.INS.updateConfig(new Config(serverUrl(), "Bearer t0k"));
        ServerManagerV2.INS.getUserService().appList().blockingFirst();
        assertEquals("Bearer t0k", lastHeaders.get().getFirst("Authorization"));

        // An empty value counts as no token.
        ServerManagerV2.INS.updateConfig(new Config(serverUrl(), ""));
        ServerManagerV2.INS.getUserService().appList().blockingFirst();
        assertNull(lastHeaders.get().getFirst("Authorization"));
    }

    @Test
    public void updateConfigMovesTheServicesToTheNewBaseUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Points at a URL where the request is expected to fail.
        ServerManagerV2.INS.init(app, new Config("http://127.0.0.1:9/WXB/", null));
        ServerManagerV2.INS.forceRefreshRetrofit();
        // init alone keeps the Retrofit already built
        ServerManagerV2.INS.init(app, new Config(serverUrl(), null));
        // Success maps to false and an error maps to true, so the assertion proves the call still
        // went to the failing URL after the second init.
        assertTrue(ServerManagerV2.INS.getUserService().appList()
                .map(r -> false).onErrorReturnItem(true).blockingFirst());

        ServerManagerV2.INS.updateConfig(new Config(serverUrl(), null));
        assertEquals(200, ServerManagerV2.INS.getUserService().appList().blockingFirst().getCode());
    }

    /**
     * Fixed answers for the manager's callbacks; only serverUrl and getAuthorization vary between
     * instances.
     */
    private static class Config implements ServerManagerV2.BuildRetrofitConfig {
        private final String url;
        private final String authorization;

        Config(String url, String authorization) {
            this.url = url;
            this.authorization = authorization;
        }

        @Override public String serverUrl() { return url; }
        /**
         * Always null here, so whether Authorization is sent depends only on getAuthorization.
         */
        @Override public String userToken() { return null; }
        @Override public String deviceId() { return "device-1"; }
        @Override public String appType() { return "1"; }
        @Override public String getWeexUrl() { return null; }
        @Override public String getAuthorization() { return authorization; }
        @Override public String versionName() { return "3.3.0"; }
        @Override public String getAppCode() { return "appcode"; }
        @Override public String getTagEnd() { return "2"; }
        @Override public String getUserAgent() { return "phone_model:test"; }
        @Override public String getLanguangeCode() { return "zh-CN"; }
    }
}
