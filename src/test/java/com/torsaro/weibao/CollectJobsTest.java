/*
 * Drives the lift-collection app through AppHost as a collector would. Before each test it
 * launches the app and logs in, and after each test it stops the host. Tests move by clicking view
 * ids and visible texts, send device events such as photos, video, scans and GPS fixes, and then
 * check which screen is on top, which texts are shown, the last toast, or what a Weex module call
 * answers. The shared host field is the only state, and a fresh one is built for every test.
 */
package com.torsaro.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torsaro.weibao.lib_base.media.VideoCaptureActivity;
import com.torsaro.weibao.lib_base.media.VideoPreviewActivity;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.module_task.activity.CollectReportDetailV2Activity;
import com.torsaro.weibao.module_task.activity.CollectReportDetailViewV2Activity;
import com.torsaro.weibao.module_task.activity.CollectReportListActivity;
import com.torsaro.weibao.module_task.activity.LiftCoordinateSelectActivity;

import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Weex pages and the lift collection reports (shared/notes/jobs.md 27, 29), run from the
 * dashboard as a maintenance worker would, against the stand-in backend and
 * src/test/resources/data/collect.json.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest {

    /**
     * Created anew in start before every test; every helper below reads it.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        // Each test begins from a fresh launch with the collector account logged in, so navigation
        // always starts from the screen that follows login.
        host = new AppHost(Paths.get("src/test/resources/data/collect.json"));
        host.launch();
        host.type("et_phone", "13700000031");
        host.type("et_password", "Caiji@2024");
        host.click("btn_login");
    }

    @After
    public void stop() {
        // Runs after every test, including failed ones.
        host.stop();
    }

    /**
     * True only if every given text is shown as a whole text: containsAll compares by equals, so a
     * text that only appears inside a longer one does not count. With no arguments it is true.
     */
    private boolean shows(String... texts) {
        return host.texts().containsAll(Arrays.asList(texts));
    }

    /**
     * Joins the shown texts with newlines so a test can look for substrings or match a regex
     * across them.
     */
    private String pageText() {
        return String.join("\n", host.texts());
    }

    @Test
    public void job27_aRecordsPageHostsItsModulesWhoseCallsAnswerThePage() throws Exception {
        host.clickText("维保记录");
        assertTrue(host.current() instanceof WXPageActivity);
        // The Weex page shows the script address it loaded, query parameters included.
        assertTrue(pageText().contains("serveDetail.js?isWXBWB=1&serveType=3&unitId=301"));

        // The module call opens a picker, and confirming it must echo the chosen time back under
        // the callback name given as the second argument.
        host.pageCall("WeexPickerModule", "showTimePicker", "[2, \"onPickTime\"]");
        host.clickText("确认");
        // (?s) lets . cross the newlines that pageText puts between texts.
        assertTrue(pageText().matches("(?s).*onPickTime: \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*"));

        // A value stored under a key must come back from getWeexCacheInfo for the same key.
        host.pageCall("WeexToolModule", "setWeexCacheInfo", "[\"plot\", \"江滨\"]");
        assertEquals("江滨", host.pageCall("WeexToolModule", "getWeexCacheInfo", "[\"plot\"]"));
        // getRoles answers a String array, so it is cast and compared in order.
        assertEquals(Arrays.asList("WB_WORKER", "WB_COLLECTOR"),
                Arrays.asList((String[]) host.pageCall("WeexToolModule", "getRoles", "")));
    }

    @Test
    public void job29_aReportCopiedAndFilledWithPhotoVideoAndCoordinateIsSubmittedAndListed() throws Exception {
        host.clickText("信息采集");
        assertTrue(host.current() instanceof CollectReportListActivity);
        host.clickText("江滨大厦A座1号梯");
        assertTrue(host.current() instanceof CollectReportDetailViewV2Activity);
        assertTrue(shows("审核未通过"));

        // tv_more opens the report's menu; copying opens an editable report with the source's
        // values, including the zero coordinate.
        host.click("tv_more");
        host.clickText("复制");
        assertTrue(host.current() instanceof CollectReportDetailV2Activity);
        assertTrue(shows("陈经理", "0.000000,0.000000"));

        host.clickText("拍照");
        host.photo();
        host.clickText("录像");
        assertTrue(host.current() instanceof VideoCaptureActivity);
        // The first click on iv_capture starts recording, recordVideo supplies the clip, and the
        // second click stops it and returns to the report, which then lists the clip.
        host.click("iv_capture");
        host.recordVideo();
        host.click("iv_capture");
        assertTrue(host.current() instanceof CollectReportDetailV2Activity);
        assertTrue(shows("视频1"));

        host.clickText("选择坐标");
        assertTrue(host.current() instanceof LiftCoordinateSelectActivity);
        // A WGS-84 fix; after it is submitted, the report must no longer show the zero coordinate.
        host.location(30.2745, 120.1551);
        host.click("tv_submit_btn");
        assertTrue(host.current() instanceof CollectReportDetailV2Activity);
        assertFalse(shows("0.000000,0.000000"));

        host.clickText("视频1");
        assertTrue(host.current() instanceof VideoPreviewActivity);
        host.back();

        host.click("btn_submit");
        assertEquals("提交成功", host.lastToast());
        assertTrue(host.current() instanceof CollectReportDetailViewV2Activity);
        host.back();
        // The list may reload after the back key, so it settles up to ten times until the new
        // status is shown.
        for (int i = 0; i < 10 && !shows("待审核"); i++) {
            host.settle();
        }
        assertTrue(host.current() instanceof CollectReportListActivity);
        assertEquals("待审核", ((TextView) host.view("tv_status")).getText().toString());
    }

    @Test
    public void job29_aRejectedReportIsRemovedFromTheList() {
        host.clickText("信息采集");
        host.clickText("江滨大厦A座1号梯");
        host.click("tv_more");
        host.clickText("移除");
        assertEquals("移除成功", host.lastToast());
        assertTrue(host.current() instanceof CollectReportListActivity);
        assertFalse(host.texts().contains("江滨大厦A座1号梯"));
        assertTrue(host.texts().contains("江滨大厦A座2号梯"));
    }

    @Test
    public void job29_aNewReportWithARequiredFieldEmptyIsRefused() {
        host.clickText("信息采集");
        host.clickText("采集");
        // A scanned QR address whose parameter carries the lift code opens a new report filled
        // with that lift's code and name.
        host.scan("https://qr.invalid/lift?zcdm=33010800032");
        assertTrue(host.current() instanceof CollectReportDetailV2Activity);
        assertTrue(shows("33010800032", "江滨大厦A座2号梯"));

        // The contact field is left empty, so submitting is refused and the screen stays open.
        host.click("btn_submit");
        assertEquals("请填写使用单位联系人", host.lastToast());
        assertTrue(host.current() instanceof CollectReportDetailV2Activity);
    }
}
