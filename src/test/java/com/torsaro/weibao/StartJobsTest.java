/*
 * Covers the path from a cold launch through splash, login by password or SMS code, the dashboard
 * and logout. The tests read host.started for the names of the activities started, host.lastToast
 * for the last toast and host.outside for intents sent outside the app. A fresh AppHost is built
 * from the example data in start; tests that call restart rely on the stored session surviving it,
 * and one test rebuilds the host from edited data.
 */
package com.torsaro.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_global.login.LoginActivity;
import com.torsaro.weibao.ui.main.MainActivity;

import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start's jobs (shared/notes/jobs.md 1, 2, 3, 4, 11, 15, 37), run from the launcher as a person
 * would, against the stand-in backend and its example data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost(Paths.get("stubs/server/example-data.json"));
        host.launch();
    }

    @After
    public void stop() {
        host.stop();
    }

    private void loginMaintenance() {
        host.type("et_phone", "13800000001");
        host.type("et_password", "Weibao@2024");
        host.click("btn_login");
    }

    private void loginSupervisor() {
        // Choosing the second role entry switches login to the supervisor account, whose login
        // name is not a phone number.
        host.select("sp_role", 1);
        host.type("et_phone", "jg2001");
        host.type("et_password", "Jianguan@2024");
        host.click("btn_login");
    }

    private boolean shows(String... texts) {
        // Needs every given text to equal a whole shown text, not a substring of one.
        return host.texts().containsAll(Arrays.asList(texts));
    }

    @Test
    public void job1_aFreshStartShowsSplashThenLoginAndAKeptSessionGoesHome() {
        // The launch must go through splash straight to login, in that order.
        assertEquals(Arrays.asList("SplashActivity", "LoginActivity"), host.started);
        assertTrue(host.current() instanceof LoginActivity);

        loginSupervisor();
        // Cleared so that only the activities started by the restart are compared.
        host.started.clear();
        host.restart();
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), host.started);
    }

    @Test
    public void job1_aSessionTheServerNoLongerKnowsEndsOnLogin() throws Exception {
        loginMaintenance();
        // the session ends on the server's side (as when it expires)
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(host.server.getBaseUrl() + "auth-server/auth/logout").openConnection();
        // An empty POST: setDoOutput with an at once closed stream sends no body, and the token
        // the app still holds is ended on the server.
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + LocalCache.getUserTokenV2());
        c.setDoOutput(true);
        c.getOutputStream().close();
        assertEquals(200, c.getResponseCode());

        // On restart the server no longer accepts the kept token, so the app must land on login,
        // show the expiry toast and clear the token.
        host.restart();
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("[提示]:登录已过期", host.lastToast());
        assertTrue(TextUtils.isEmpty(LocalCache.getUserTokenV2()));
    }

    @Test
    public void job2_maintenanceLogsInWithItsPassword() {
        loginMaintenance();
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(shows("首页", "任务", "告警", "我的"));
        assertFalse(host.texts().contains("工作台"));
    }

    @Test
    public void job2_aWrongPasswordOrAnEmptyFieldStaysOnLogin() {
        host.type("et_phone", "13800000001");
        host.type("et_password", "not-the-password");
        host.click("btn_login");
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("账号或密码错误", host.lastToast());

        // With the phone empty the login button is disabled, so the IME done action on the
        // password field is the only way to reach the empty-field check.
        host.type("et_phone", "");
        assertFalse(host.view("btn_login").isEnabled());
        ((EditText) host.view("et_password")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.settle();
        assertEquals("手机号或者密码不能为空", host.lastToast());
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void job2_aDisabledAccountStaysOnLoginWithTheServiceNumberOffered() {
        host.type("et_phone", "13800000003");
        host.type("et_password", "Weibao@2023");
        host.click("btn_login");
        assertTrue(host.current() instanceof LoginActivity);
        host.clickText("联系客服");
        assertEquals("tel:0571-88880000", host.outside.get(host.outside.size() - 1).getDataString());
    }

    @Test
    public void job2_theTabsFollowTheWorkersPermissions() throws Exception {
        // The first host is stopped before a second one is built. The example data is copied with
        // the first account's permissions cut to two, on the assumption that this account is the
        // one loginMaintenance uses.
        host.stop();
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(new String(
                java.nio.file.Files.readAllBytes(Paths.get("stubs/server/example-data.json")),
                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        com.google.gson.JsonArray permissions = new com.google.gson.JsonArray();
        permissions.add("WB_SERVICE");
        permissions.add("WB_MINE");
        data.getAsJsonArray("accounts").get(0).getAsJsonObject().add("permissions", permissions);
        java.nio.file.Path file = java.nio.file.Files.createTempFile("data", ".json");
        java.nio.file.Files.write(file, data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        host = new AppHost(file);
        host.launch();

        loginMaintenance();
        assertTrue(shows("首页", "我的"));
        assertFalse(host.texts().contains("任务"));
        assertFalse(host.texts().contains("告警"));
    }

    @Test
    public void job3_maintenanceLogsInWithTheSmsCodeItWasSent() {
        host.click("tv_login_type");
        host.type("et_phone", "13800000001");
        host.click("btn_verify");
        // Types a code sure to differ from the one sent: 111111 if 000000 was sent, otherwise
        // 000000; login must then be refused.
        host.type("et_verify", "000000".equals(host.server.lastSmsCode("13800000001")) ? "111111" : "000000");
        host.click("btn_login");
        assertTrue(host.current() instanceof LoginActivity);

        // The code really sent now lets the login through.
        host.type("et_verify", host.server.lastSmsCode("13800000001"));
        host.click("btn_login");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void job11_theSupervisorLogsOutBackToLoginWithTheSessionCleared() {
        loginSupervisor();
        host.clickText("我的");
        host.click("btn_logout");
        assertTrue(host.current() instanceof LoginActivity);
        assertTrue(TextUtils.isEmpty(LocalCache.getUserTokenV2()));
        // The stored auth response is cleared along with the token.
        assertNull(LocalCache.getCsdnAuthResponse());

        host.started.clear();
        host.restart();
        assertEquals(Arrays.asList("SplashActivity", "LoginActivity"), host.started);
    }

    @Test
    public void job11_afterALogoutLoginOffersTheLastLoginName() {
        loginSupervisor();
        host.clickText("我的");
        host.click("btn_logout");
        assertTrue(host.current() instanceof LoginActivity);
        // After a logout the login field keeps the last login name.
        assertEquals("jg2001", ((EditText) host.view("et_phone")).getText().toString());
    }

    @Test
    public void job15_theDashboardShowsTheCountsOfTheWorkersTasks() {
        loginMaintenance();
        assertEquals("城东电梯维保有限公司", ((android.widget.TextView) host.view("tv_unit")).getText().toString());
        // The to-do, today's maintenance and attention counts come from the example data's tasks
        // for this worker.
        assertEquals("3", ((android.widget.TextView) host.view("tv_card_todo_count")).getText().toString());
        assertEquals("1", ((android.widget.TextView) host.view("tv_card_today_maintenance_count")).getText().toString());
        assertEquals("2", ((android.widget.TextView) host.view("tv_card_attention_count")).getText().toString());
    }
}
