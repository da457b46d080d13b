/*
 * Runs the app end to end under Robolectric through AppHost. Each test starts on the login screen,
 * logs in as one worker and opens the alarm tab, then taps, types and moves the device location as
 * a user would. Assertions read both the screens (texts, view ids, the current activity, the last
 * toast) and the server's recorded data (alarm status, arrive type, tracks, refusals, go-on
 * answers), so each test checks that a UI step reached the backend. The worker's unfinished rescue
 * makes the tab open on an in-progress alert; most tests close it first, while two use it or do
 * not touch it.
 */
package com.torsaro.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.alarm.video.Status_Fragment_VlcPlayer;
import com.torsaro.weibao.module_global.alert.RescueAlarmInProgressActivity;
import com.torsaro.weibao.module_module_alarm.activity.LiftShakeActivity;
import com.torsaro.weibao.module_module_alarm.activity.highfrequence.Status_Activity_VideoEvent_BlockDoor;
import com.torsaro.weibao.module_task.activity.RescueInfoActivity;
import com.torsaro.weibao.module_task.modules.rescue.RescueActivity;
import com.torsaro.weibao.module_task.modules.rescue.RescueRefuseActivity;
import com.torsaro.weibao.module_task.modules.rescue.Task_Activity_Lift_Monitor;
import com.torsaro.weibao.module_task.modules.rescue.activity.RescueWorkersDetailActivity;
import com.torsaro.weibao.module_task.modules.talk.imsdroid.CallActivity;
import com.torsaro.weibao.module_task.video.RescueSummaryBaseInfoV2Activity;
import com.torsaro.weibao.ui.main.MainActivity;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubData;

/**
 * The alarm tab's and the rescue's jobs (shared/notes/jobs.md 31 to 36), run from the launcher as
 * a maintenance worker would, against the stand-in backend and the data of data/alarms.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AlarmJobsTest {

    /** A fix (WGS-84, as a GPS gives it) some metres from lift 11. */
    private static final double[] NEAR_LIFT_11 = {30.276429, 120.150406};

    /**
     * Made anew in start for each test from the data file.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost(Paths.get("src/test/resources/data/alarms.json"));
        // Logs in and taps the alarm tab, so every test begins where the in-progress alert or the
        // alarm list appears.
        host.launch();
        host.type("et_phone", "13900001101");
        host.type("et_password", "Jiuyuan@2024");
        host.click("btn_login");
        host.clickText("告警");
    }

    @After
    public void stop() {
        host.stop();
    }

    private boolean shows(String... texts) {
        // True only if every given text is on screen at once; the order does not matter.
        return host.texts().containsAll(Arrays.asList(texts));
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private StubData.Alarm alarm(String alarmNo) {
        // Reads the alarm from the server's data, so assertions see what the app sent rather than
        // what it shows; an unknown number throws.
        return host.server.data.alarms.stream().filter(a -> a.alarmNo.equals(alarmNo)).findFirst().orElseThrow();
    }

    /** The alarm tab opens on the alert of the worker's unfinished rescue; closing it shows the list. */
    private void closeInProgressAlert() {
        assertTrue(host.current() instanceof RescueAlarmInProgressActivity);
        host.clickText("关闭");
        assertTrue(host.current() instanceof MainActivity);
    }

    /** The stream that the rescue's video area was last given to play. */
    private String playUrl() throws Exception {
        // The player keeps its URL in a private field, read by reflection from the fragment tagged
        // video_play; renaming that field breaks this helper.
        Object fragment = ((RescueActivity) host.current()).getSupportFragmentManager().findFragmentByTag("video_play");
        java.lang.reflect.Field field = Status_Fragment_VlcPlayer.class.getDeclaredField("playUrl");
        field.setAccessible(true);
        return (String) field.get(fragment);
    }

    private void openAlarmAt(String time) {
        // Rows are found by their time of today: "08:10:00" taps the row reading 发生时间：, today's
        // date, then 08:10:00.
        host.clickText("发生时间：" + LocalDate.now() + " " + time);
    }

    @Test
    public void job31_theWorkerFiltersTakesDepartsArrivesNearTheLiftAndFinishesARescue() {
        closeInProgressAlert();
        // Spinner position 1 plus the plot 江南花园 must leave the waiting row and drop departed rows
        // and the 滨江大厦 lift.
        host.select("sp_event_type", 1);
        host.click("tv_plot");
        host.clickText("江南花园");
        assertEquals("江南花园", text("tv_plot"));
        assertTrue(shows("待接单"));
        assertFalse(shows("已出发"));
        assertFalse(host.texts().contains("滨江大厦  滨江大厦客梯"));

        host.clickText("待接单");
        assertTrue(host.current() instanceof RescueActivity);
        host.click("btn_accept");
        assertEquals("已接单", text("tv_status"));
        host.click("btn_depart");
        assertEquals("已出发", text("tv_status"));
        // After departing, the server holds status "3" for JY1001 while the screen shows 已出发.
        assertEquals("3", alarm("JY1001").status);

        // Moves the device next to lift 11, then polls once a second for up to 60 seconds until
        // the status turns to 已到达.
        host.location(NEAR_LIFT_11[0], NEAR_LIFT_11[1]);
        for (int i = 0; i < 60 && !shows("已到达"); i++) {
            host.waitSeconds(1);
        }
        assertEquals("已到达", text("tv_status"));
        // Arrival near the lift is recorded with arriveType 1 and a reportTrack track for JY1001;
        // the out-of-site arrival in a later test records 3.
        assertEquals(Integer.valueOf(1), alarm("JY1001").arriveType);
        assertTrue(host.server.data.tracks.stream().anyMatch(t -> "reportTrack".equals(t.source) && "JY1001".equals(t.alarmNo)));

        host.click("btn_finish");
        assertTrue(host.current() instanceof MainActivity);
        // Finishing leads back to the main screen with status "5" on the server and the waiting
        // row gone.
        assertEquals("5", alarm("JY1001").status);
        assertFalse(shows("待接单"));
    }

    @Test
    public void job32_aRescueIsRefusedOnlyWithAReasonAndLeavesTheList() {
        closeInProgressAlert();
        openAlarmAt("08:10:00");
        host.click("btn_refuse");
        assertTrue(host.current() instanceof RescueRefuseActivity);
        View submit = host.view("btn_submit");
        // Submit stays disabled until a reason that counts is chosen: 其他 alone keeps it off, 距离太远
        // turns it on.
        assertFalse(submit.isEnabled());
        host.clickText("其他");
        assertFalse(submit.isEnabled());
        host.clickText("距离太远");
        assertTrue(submit.isEnabled());

        host.click("btn_submit");
        assertTrue(host.current() instanceof MainActivity);
        // Refusing removes worker 1101 from the alarm and stores the chosen reason's code as the
        // first refusal.
        assertFalse(alarm("JY1002").workerIds.contains("1101"));
        assertEquals("JJ01", alarm("JY1002").refusals.get(0).reasonCode);
        assertFalse(shows("发生时间：" + LocalDate.now() + " 08:10:00"));
    }

    @Test
    public void job33_theLiveVideoPlaysTheLiftsCamerasAndTheVoiceIntercomConnectsAndEarnsThePoints() {
        closeInProgressAlert();
        openAlarmAt("09:30:00");
        host.click("video_map_switcher");
        host.clickText("播放");
        // Both camera titles of the lift appear once playback starts.
        assertTrue(shows("顶部", "前门"));

        host.click("video_call_icon");
        assertTrue(host.current() instanceof Task_Activity_Lift_Monitor);
        assertEquals("挂断", text("tv_close_tip"));
        host.click("img_close");
        assertTrue(host.current() instanceof RescueActivity);
        // Closing the call leads back to the rescue with a toast of the five points earned.
        assertEquals("恭喜！获得5积分", host.lastToast());
    }

    @Test
    public void job33_eachCameraTitlePlaysThatCamera() throws Exception {
        // The backend lists the lift's door camera before its top one.
        Collections.reverse(host.server.data.liftDevices.stream().filter(d -> d.registerCode.equals("33010600011")).findFirst().orElseThrow().cameras);
        closeInProgressAlert();
        openAlarmAt("09:30:00");
        host.click("video_map_switcher");
        host.clickText("播放");
        // Even with the door camera first in the data, playback starts on the top camera's stream,
        // and tapping a title switches to that camera's stream.
        assertEquals("https://video.example/lift/33010600011/top/live", playUrl());
        host.clickText("前门");
        assertEquals("https://video.example/lift/33010600011/door/live", playUrl());
    }

    @Test
    public void job33_aSipVideoIntercomCallConnectsAndEarnsThePoints() {
        closeInProgressAlert();
        openAlarmAt("08:10:00");
        host.click("video_call_icon");
        assertTrue(host.current() instanceof CallActivity);
        // The call screen names the lift of the 08:10:00 alarm.
        assertEquals("滨江大厦客梯", text("tv_lift_desc"));
        host.click("call_cancel");
        assertTrue(host.current() instanceof RescueActivity);
        assertEquals("恭喜！获得5积分", host.lastToast());
    }

    @Test
    public void job34_theRescueShowsItsWorkersTheLiftsRecordsAndItsSummary() {
        closeInProgressAlert();
        openAlarmAt("09:30:00");
        host.click("tv_workers");
        assertTrue(host.current() instanceof RescueWorkersDetailActivity);
        // The workers screen must show the worker's name together with the "/2" text.
        assertTrue(shows("救援人员：王救援", "/2"));
        host.back();
        host.click("tv_records");
        assertTrue(host.current() instanceof RescueInfoActivity);
        // The records and the summary screens are each reached from the rescue and left with back.
        assertTrue(shows("状态: 已完成", "救援人员: 王救援 13900001101"));
        host.back();
        host.click("tv_summary");
        assertTrue(host.current() instanceof RescueSummaryBaseInfoV2Activity);
        assertTrue(shows("JY1001", "刘女士", "13700000001", "电梯停在5楼，1人被困"));
    }

    @Test
    public void job35_theVibrationAndDoorAlarmsOpenTheirEvents() {
        closeInProgressAlert();
        // Spinner position 3 leads the waiting row to the vibration screen and position 4 to the
        // door event screen.
        host.select("sp_event_type", 3);
        host.clickText("待处理");
        assertTrue(host.current() instanceof LiftShakeActivity);
        assertTrue(shows("6层", "震动3次", "维修详情"));
        host.back();
        host.select("sp_event_type", 4);
        host.clickText("待处理");
        assertTrue(host.current() instanceof Status_Activity_VideoEvent_BlockDoor);
        host.clickText("播放");
        // Once played, the door event shows its duration, and the maintenance tip is visible.
        assertEquals("持续3分25秒", text("tv_end_time"));
        assertEquals(View.VISIBLE, host.view("tv_event_maintance_tip").getVisibility());
    }

    @Test
    public void job36_theTimerReportsTheWorkersPositionOnce() {
        // No alarm is opened: setting the location alone lets the timer report, polled for up to
        // 90 seconds.
        host.location(NEAR_LIFT_11[0], NEAR_LIFT_11[1]);
        for (int i = 0; i < 90 && host.server.data.tracks.stream().noneMatch(t -> "saveTracks".equals(t.source)); i++) {
            host.waitSeconds(1);
        }
        StubData.Track track = host.server.data.tracks.stream().filter(t -> "saveTracks".equals(t.source)).findFirst().orElseThrow();
        assertEquals("1101", track.workerId);
        // The reported latitude is checked against 30.280 within 0.001, not against the 30.276429
        // that was set.
        assertEquals(30.280, Double.parseDouble(track.lat), 0.001);
    }

    @Test
    public void job31_theAlertLeadsBackToTheRescueInProgressWhichArrivesOutOfSite() {
        // Taps 前往 on the in-progress alert instead of closing it, which opens the rescue already
        // departed.
        host.clickText("前往");
        assertTrue(host.current() instanceof RescueActivity);
        assertEquals("已出发", text("tv_status"));

        host.click("btn_out_site");
        host.type("et_remark", "道路封闭，已在附近");
        // Arriving out of site takes a remark; the server then records arriveType 3 for JY1003.
        host.click("btn_arrive");
        assertEquals("已到达", text("tv_status"));
        assertEquals(Integer.valueOf(3), alarm("JY1003").arriveType);
    }

    @Test
    public void aRescueTheServerAsksAboutGoesOnOnceTheWorkerSaysSo() {
        closeInProgressAlert();
        host.click("tv_plot");
        host.clickText("滨江大厦");
        // This alarm is from yesterday at 10:00:00, so its row is looked up with the day before.
        host.clickText("发生时间：" + LocalDate.now().minusDays(1) + " 10:00:00");
        host.click("btn_accept");
        host.click("btn_depart");
        // Departing brings up the go-on dialog; answering 继续救援 keeps the status at 已出发 and stores
        // goOn true on the server.
        host.clickText("继续救援");
        assertEquals("已出发", text("tv_status"));
        assertEquals(Boolean.TRUE, alarm("JY1004").goOn);
    }
}
