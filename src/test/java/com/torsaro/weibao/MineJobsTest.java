/*
 * Runs the Mine tab and account flows of the app through AppHost, starting at the login screen.
 * Each test calls start itself rather than through @Before, because one test needs the debug
 * service URL left unset. After driving the screens, tests check the screen on top, the texts
 * shown and the last toast. They also read what the app stored locally through LocalCache and what
 * its requests changed in the backend's data, reached through host.server.data().
 */
package com.torsaro.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.browser.WeixiaobaoBrowserActivity_OriginalWebkit;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_global.login.LoginActivity;
import com.torsaro.weibao.module_global.login.thirdpart.wechat.WeChatLoginActivity;
import com.torsaro.weibao.module_mine.PersonInfoV2Activity;
import com.torsaro.weibao.module_mine.setting.LoggerConsoleActivity;
import com.torsaro.weibao.module_mine.setting.SettingMsgV2Activity;
import com.torsaro.weibao.module_mine.setting.about.AboutUsActivity;
import com.torsaro.weibao.ui.main.MainActivity;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubData;

/**
 * The Mine tab and account jobs (shared/notes/jobs.md 5, 6, 9 to 14), run from the launcher as a
 * person would, against the stand-in backend and the data file data/mine.json.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * The data file shared by all tests, resolved against the working directory.
     */
    private static final Path DATA = Paths.get("src/test/resources/data/mine.json");

    private AppHost host;

    /**
     * With false, the app's debug service URL stays unset and the app takes its server from the
     * backend's server list.
     */
    private void start(boolean debugServiceUrl) throws Exception {
        host = new AppHost(DATA, debugServiceUrl);
        host.launch();
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Does not check the outcome; callers assert the screen or toast that follows.
     */
    private void login(String phone, String password) {
        host.type("et_phone", phone);
        host.type("et_password", password);
        host.click("btn_login");
    }

    /** Logs 孙伟 in and opens the settings from the Mine tab. */
    private void openSettings() throws Exception {
        start(true);
        login("13700000001", "Mine@2024");
        host.click("cl_setting");
    }

    private boolean shows(String... texts) {
        return host.texts().containsAll(Arrays.asList(texts));
    }

    /**
     * Reads the backend's live data, so a check made after an action sees what the app's requests
     * changed.
     */
    private StubData data() {
        return host.server.data();
    }

    @Test
    public void job9_theMineTabShowsTheUserAndTheProfileShowsAndChangesTheAvatar() throws Exception {
        start(true);
        login("13700000001", "Mine@2024");
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(shows("孙伟", "13700000001", "南湖电梯服务有限公司", "个人信息", "意见反馈", "设置"));

        host.click("cl_person_info");
        assertTrue(host.current() instanceof PersonInfoV2Activity);
        assertTrue(shows("个人信息", "孙伟", "13700000001", "南湖电梯服务有限公司", "维保工"));

        host.click("cl_logo");
        host.clickText("拍照");
        host.photo();
        assertEquals("修改成功", host.lastToast());
        // After the photo is taken, the profile's avatar must point into the uploaded-files path.
        assertTrue(data().profiles.get(0).imageUrl.contains("pigeon-server/files/"));
    }

    @Test
    public void job10_aNoticeSwitchIsStoredAndShownAgain() throws Exception {
        openSettings();
        host.click("cl_message");
        assertTrue(host.current() instanceof SettingMsgV2Activity);
        assertTrue(shows("困人救援提醒", "维保任务提醒", "告警提醒"));

        host.click("sw_notice");
        assertEquals("设置成功", host.lastToast());
        // Turning the switch off stores "close" under the key "rescue", and reopening the screen
        // must show it unchecked.
        assertEquals("close", data().profiles.get(0).notices.get("rescue"));
        host.back();
        host.click("cl_message");
        assertFalse(((android.widget.Checkable) host.view("sw_notice")).isChecked());

        host.back();
        host.click("cl_video");
        host.click("sw_4g_play");
        // The 4G playback switch is kept on the device in LocalCache rather than sent to the
        // backend.
        assertTrue(LocalCache.isEnable4Gplay());
    }

    @Test
    public void job10_aNewPasswordIsSetWithTheSmsCodeAndWorksAtTheNextLogin() throws Exception {
        openSettings();
        host.click("cl_password");
        assertEquals("获取验证码成功", host.lastToast());

        // Picks a code that differs from the one just sent: if the last code is 000000 it types
        // 111111, otherwise 000000, so the submit is certain to fail.
        host.type("et_code", "000000".equals(host.server.lastSmsCode("13700000001")) ? "111111" : "000000");
        host.type("et_password", "Newpass2024");
        host.type("et_password_again", "Newpass2024");
        host.click("btn_submit");
        assertEquals("设置密码失败(验证码错误或已过期)", host.lastToast());

        // The right code with a weak password is still refused, and the toast states the password
        // rule.
        host.type("et_code", host.server.lastSmsCode("13700000001"));
        host.type("et_password", "newpass");
        host.type("et_password_again", "newpass");
        host.click("btn_submit");
        assertEquals("密码须为8-16位，包含数字及大小写字母", host.lastToast());

        host.type("et_password", "Newpass2024");
        host.type("et_password_again", "Newpass2024");
        host.click("btn_submit");
        assertEquals("密码设置成功", host.lastToast());

        host.click("btn_logout");
        assertTrue(host.current() instanceof LoginActivity);
        // The old password must now fail, leaving the login screen on top, while the new one logs
        // in.
        login("13700000001", "Mine@2024");
        assertTrue(host.current() instanceof LoginActivity);
        login("13700000001", "Newpass2024");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void job10_aForgottenPasswordIsResetFromLoginAndAFirstLoginSetsOne() throws Exception {
        start(true);
        host.type("et_phone", "13700000002");
        host.click("tv_forget_password");
        host.click("btn_next");
        // The reset code is the one the backend sent to this phone after btn_next.
        host.type("et_code", host.server.lastSmsCode("13700000002"));
        host.type("et_password", "Reset2024ok");
        host.type("et_password_again", "Reset2024ok");
        host.click("btn_submit");
        assertTrue(host.current() instanceof LoginActivity);
        login("13700000002", "Reset2024ok");
        assertTrue(host.current() instanceof MainActivity);

        host.click("cl_setting");
        host.click("btn_logout");
        // This account's first login asks for a new password, after which the account is no longer
        // marked as a first login and stores the new password.
        login("13700000003", "Init@2024");
        host.type("et_password", "First2024ok");
        host.type("et_password_again", "First2024ok");
        host.click("btn_submit");
        assertTrue(host.current() instanceof MainActivity);
        assertFalse(data().accounts.get(2).initialLogin);
        assertEquals("First2024ok", data().accounts.get(2).password);
    }

    @Test
    public void job11_logoutResignAndDeleteEachEndOnLoginWithTheSessionCleared() throws Exception {
        openSettings();
        host.click("btn_logout");
        assertTrue(host.current() instanceof LoginActivity);
        assertTrue(TextUtils.isEmpty(LocalCache.getUserTokenV2()));

        login("13700000001", "Mine@2024");
        host.click("cl_setting");
        // Resigning also ends the session, and the same credentials are then refused.
        host.click("btn_resign");
        host.clickText("确定");
        assertTrue(host.current() instanceof LoginActivity);
        assertTrue(TextUtils.isEmpty(LocalCache.getUserTokenV2()));
        login("13700000001", "Mine@2024");
        assertEquals("账号或密码错误", host.lastToast());

        login("13700000002", "Mine@2025");
        host.click("cl_setting");
        host.click("tv_delete_account");
        host.clickText("确定");
        assertTrue(host.current() instanceof LoginActivity);
        // After deleting the logged-in account, the backend holds two accounts.
        assertEquals(2, data().accounts.size());
    }

    @Test
    public void job5_and12_aWechatAnswerLogsABoundUserInAndBindsAnUnboundOneWhichThenUnbinds() throws Exception {
        start(true);
        host.click("image_login_wechat");
        // An auth code for a user already bound logs straight in and stores that user's union id.
        host.wechat("wx-code-sun");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("union-sun", LocalCache.getWechatUserInfo().getUnionId());

        host.click("cl_setting");
        host.click("btn_logout");
        host.click("image_login_wechat");
        // An unbound code offers binding; logging in on the WeChat login screen binds the user,
        // recorded here as id "3002" under key "1".
        host.wechat("wx-code-new");
        host.clickText("绑定");
        assertTrue(host.current() instanceof WeChatLoginActivity);
        login("13700000002", "Mine@2025");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("3002", data().wechatUsers.get(1).bound.get("1"));

        host.click("cl_setting");
        // The unbind entry is shown for a WeChat-bound user; unbinding empties the bound map.
        assertEquals(View.VISIBLE, host.view("cl_unbind").getVisibility());
        host.click("cl_unbind");
        host.clickText("解绑");
        assertEquals("解绑成功", host.lastToast());
        assertTrue(data().wechatUsers.get(1).bound.isEmpty());
    }

    @Test
    public void job6_89757ListsTheServersAndThePickIsStillUsedAfterARestart() throws Exception {
        // Without the debug URL the app's service URL comes from the server list, and typing 89757
        // into the phone field lists the servers to pick from.
        start(false);
        assertTrue(LocalCache.getServiceUrl().endsWith("/WXB/"));
        host.type("et_phone", "89757");
        host.clickText("南湖备用服务");
        String backup = LocalCache.getServiceUrl();
        assertTrue(backup.endsWith("/backup/WXB/"));

        login("13700000001", "Mine@2024");
        // After a restart, both the base URL and the permission URLs must still use the picked
        // server.
        host.restart();
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(backup, ServerManagerV2.INS.getBaseUrl());
        assertTrue(UserPermissionUtil.getUrl("WB_MINE_INFO").startsWith(backup));
    }

    @Test
    public void job13_feedbackWithAPhotoIsStored() throws Exception {
        start(true);
        login("13700000001", "Mine@2024");
        host.click("cl_feedback");
        host.clickText("程序错误");
        host.type("feed_back_idea_et", "保存工单时偶尔卡住");
        host.click("iv_img");
        host.clickText("拍照");
        host.photo();
        host.click("feed_back_submit_btn");
        assertTrue(shows("提交成功"));
        // The chosen category is stored as "BUG", together with the single photo.
        StubData.Feedback feedback = data().feedbacks.get(0);
        assertEquals("BUG", feedback.opinionType);
        assertEquals(1, feedback.pics.size());
    }

    @Test
    public void job14_aboutOpensThePrivacyPageTheLogScreensAndUploadsTheDaysLog() throws Exception {
        openSettings();
        host.click("cl_about");
        assertTrue(host.current() instanceof AboutUsActivity);
        assertEquals(View.VISIBLE, host.view("tv_no_new_version_tip").getVisibility());

        host.click("upload_log");
        host.clickText("确定");
        assertEquals("日志上传成功", host.lastToast());
        // The log upload record carries the user's phone number as its unionId.
        assertEquals("13700000001", data().logUploads.get(0).unionId);

        // performLongClick bypasses the host's own actions, so settle is called by hand before the
        // next click.
        host.view("imageView").performLongClick();
        host.settle();
        host.click("tv_logger_console");
        assertTrue(host.current() instanceof LoggerConsoleActivity);
        host.back();
        host.back();

        host.click("about_yszc");
        assertTrue(host.current() instanceof WeixiaobaoBrowserActivity_OriginalWebkit);
        // Robolectric's WebView shadow records the last URL loaded, which must be the privacy
        // page.
        String url = Shadows.shadowOf((android.webkit.WebView) host.view("webview")).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url.contains("/fzdtwb/privacy/wbprivacy.html"));
    }
}
