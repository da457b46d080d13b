/*
 * Drives a supervisor's jobs end to end in Robolectric through an AppHost that launches the app on
 * a JSON data file, then logs in as sv3001 before each test and stops the host after it. Each test
 * reaches views by resource id, by id plus position, or by shown text, and feeds the host scans,
 * location fixes and photos. It then judges the result by the current activity, view texts, the
 * last toast, or the intents sent outside the app. A new host is built for every test, and the
 * small helpers below are the only code the tests share.
 */
package com.torsaro.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.torsaro.weibao.module_mine.setting.about.AboutUsActivity;
import com.torsaro.weibao.module_task.activity.SVLiftCheckStartActivity;
import com.torsaro.weibao.module_task.activity.SVLiftCheckViewActivity;
import com.torsaro.weibao.module_task.activity.SVLiftCoordinateViewActivity;
import com.torsaro.weibao.module_task.activity.SVLiftFaultSubmitActivity;
import com.torsaro.weibao.module_task.activity.SVLiftFaultViewActivity;
import com.torsaro.weibao.module_task.activity.SVLiftNavigationActivity;
import com.torsaro.weibao.module_task.activity.SVMaintenanceUnitDetailActivity;
import com.torsaro.weibao.module_task.activity.SVTransInspectWorkerSelectActivity;
import com.torsaro.weibao.module_task.activity.supervision.SVLiftDetailActivityV2;
import com.torsaro.weibao.ui.main.MainActivity;

import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The supervision jobs (shared/notes/jobs.md 38 to 46), run from the launcher as a supervisor
 * would, against the stand-in backend and src/test/resources/data/supervision.json: sv3001
 * supervises two areas and is a department admin, sv3002 and sv3003 supervise one each. The
 * screen is the runner's, so that a list shows its first rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SupervisionJobsTest {

    /** WGS-84 position of lift 11 (its GCJ-02 coordinates are 30.256680, 120.153710). */
    private static final double[] AT_LIFT_11 = {30.2590, 120.1490};
    /**
     * Set anew in start() for each test; every helper goes through it, so none may run before
     * start().
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        // The host is built on the data file and launched first, because login() types into the
        // screen that the launch opens.
        host = new AppHost(Paths.get("src/test/resources/data/supervision.json"));
        host.launch();
        // Every test begins as sv3001, the admin of two areas; job43 logs out to check a second
        // account.
        login("sv3001", "Jianguan@3001");
    }

    @After
    public void stop() {
        // Runs after each test, whether it passed or failed, so the next test launches from
        // scratch.
        host.stop();
    }

    private void login(String account, String password) {
        // Picks position 1 of the role spinner before typing; TaskJobsTest's login skips this step
        // and keeps the spinner's default.
        host.select("sp_role", 1);
        host.type("et_phone", account);
        host.type("et_password", password);
        host.click("btn_login");
    }

    private String text(String id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and can only
        // reach views that view() finds.
        return ((TextView) host.view(id)).getText().toString();
    }

    /** Whether the view with this id shows, shown or not (the host's view() finds shown ones only). */
    private int visibility(String id) {
        // Resolves the id by name in the current activity's package and asks that activity
        // directly, so a GONE view still answers. An unknown name gives id 0, findViewById returns
        // null, and getVisibility throws.
        android.app.Activity a = host.current();
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName())).getVisibility();
    }

    private boolean shows(String... texts) {
        // True only when every given text appears among the shown texts, in any order; with no
        // arguments it is true.
        return host.texts().containsAll(Arrays.asList(texts));
    }

    /** The workbench's counts: lifts, follow-ups, overdue maintenance, overdue inspection. */
    private String counts() {
        // Joins the four counts with single spaces, so "5 4 3 2" means 5 lifts, 4 follow-ups, 3
        // overdue maintenance and 2 overdue inspections.
        return text("tv_lift_count") + " " + text("tv_area_follow_count") + " " + text("tv_overdue_maintenance_count")
                + " " + text("tv_overdue_check_count_content");
    }

    private void takePhoto(int addButton) throws Exception {
        // The index picks which iv_img add button is clicked. Its sheet's take-photo entry (拍照)
        // must be chosen before host.photo() can deliver the picture.
        host.click("iv_img", addButton);
        host.clickText("拍照");
        host.photo();
    }

    @Test
    public void job38_findsALiftByKeywordAndByScannedCodeAndReadsItsRecords() {
        // The iv_action at index 1 must open the lift search that holds et_keyword.
        host.click("iv_action", 1);
        host.type("et_keyword", "北山");
        host.click("tv_search_button");
        assertTrue(shows("1号楼1号梯", "2号楼1号梯"));

        host.click("item_scan");
        // Scanning the lift's code must bypass search and land on the V2 lift detail.
        host.scan("51060011");
        assertTrue(host.current() instanceof SVLiftDetailActivityV2);
        assertEquals("31103301062011", text("tv_register_code_content"));
        host.click("tv_maint_unit_phone_content");
        // host.outside collects the intents sent out of the app; the last one is the dial this
        // click started.
        assertEquals("tel:0571-86000201", host.outside.get(host.outside.size() - 1).getDataString());

        host.click("ll_maintain_list");
        assertTrue(shows("半月保养", "季度保养", "维保人员: 陈师傅"));
        host.clickText("半月保养");
        host.click("cl_maintenance_items");
        host.clickText("轿厢照明、风扇、应急照明");
        // The recorded item must reopen with its exception radio checked, so a form that falls
        // back to its default state fails here.
        assertTrue(((RadioButton) host.view("rd_state_exception")).isChecked());
        // Four backs undo the four screens opened since the detail (maintenance list, order,
        // items, item), which returns to the lift detail.
        for (int i = 0; i < 4; i++) {
            host.back();
        }
        host.click("ll_lift_accident");
        assertTrue(shows("故障原因: 外部停电"));
        // The negative checks keep records of one kind out of the other lists; for example, spot
        // checks (监督抽检) may show only under selective examination.
        assertFalse(shows("故障原因: 门锁故障"));
        host.back();
        host.click("ll_lift_check");
        assertTrue(shows("定期检验", "监督检验"));
        assertFalse(shows("监督抽检"));
        host.back();
        host.click("ll_lift_selective_examination");
        assertTrue(shows("监督抽检", "检验结论: 复检合格"));
    }

    @Test
    public void job38_aSearchWithNoMatchOrOutsideTheAreasShowsTheEmptyState() {
        host.click("iv_action", 1);
        host.type("et_keyword", "城东大厦");
        host.click("tv_search_button");
        // Read through visibility() because view() would not find a hidden empty view at all.
        assertEquals(View.VISIBLE, visibility("ll_empty"));

        host.type("et_keyword", "江南");
        host.click("tv_search_button");
        // A later search with a hit on the same screen must hide the empty view again.
        assertEquals(View.GONE, visibility("ll_empty"));
        assertTrue(shows("3号楼2号梯"));
    }

    @Test
    public void job39_theLiftsMapAndNavigationOpenAtItsCoordinates() {
        host.click("iv_action", 1);
        host.click("item_scan");
        host.scan("51060011");
        host.click("cl_lift_location");
        assertTrue(host.current() instanceof SVLiftCoordinateViewActivity);
        // The coordinate screen receives the lift's GCJ-02 position as the latlng extra; the 1e-5
        // delta allows about a metre.
        LatLng lift = host.current().getIntent().getParcelableExtra("latlng");
        assertEquals(30.256680, lift.latitude, 1e-5);
        assertEquals(120.153710, lift.longitude, 1e-5);

        // A current fix is supplied before navigation is pressed.
        host.location(30.2720, 120.1050);
        host.click("btn_navigation");
        assertTrue(host.current() instanceof SVLiftNavigationActivity);
        // The navigation screen must receive the very same position, compared with LatLng.equals.
        assertEquals(lift, host.current().getIntent().getParcelableExtra("latlng"));
        host.click("cl_back");
        assertTrue(host.current() instanceof SVLiftCoordinateViewActivity);
    }

    @Test
    public void job40_looksUpAMaintenanceUnitOfTheAreasAndCallsIt() {
        // The iv_action at index 2 opens the maintenance unit search.
        host.click("iv_action", 2);
        host.type("et_keyword", "电梯");
        host.click("tv_search_button");
        assertTrue(shows("西湖电梯维保有限公司", "钱江电梯工程有限公司"));
        // A unit whose name matches the keyword but lies outside sv3001's areas must stay out of
        // the results.
        assertFalse(shows("城东电梯服务有限公司"));

        host.clickText("钱江电梯工程有限公司");
        assertTrue(host.current() instanceof SVMaintenanceUnitDetailActivity);
        assertEquals("浙江省杭州市滨江区", text("tv_detail_address_content"));
        host.click("tv_unattended_phone_content");
        Intent call = host.outside.get(host.outside.size() - 1);
        assertEquals("tel:0571-86000202", call.getDataString());
    }

    @Test
    public void job41_signsInNearTheLiftSubmitsTheCheckWithPhotosAndSeesIt() throws Exception {
        // Before anything is done, 5 lifts, 4 follow-ups, 3 overdue maintenance and 2 overdue
        // inspections.
        assertEquals("5 4 3 2", counts());
        host.click("cl_area_follow");
        host.clickText("监督检查");
        host.clickText("北山花园1号楼1号梯");
        // The fix is set before the button is read, so its label reflects the distance to the
        // lift; the WGS-84 point must count as on site.
        host.location(AT_LIFT_11[0], AT_LIFT_11[1]);
        assertEquals("签到", text("btn_start"));
        host.click("btn_start");
        host.type("et_check_note", "安全标识齐全");
        host.type("et_treat_measure", "无需处理");
        host.click("tv_check_person_select");
        host.clickText("钱监察");
        // Two photos, at add buttons 1 and 3; the view screen below expects exactly one of them
        // among the remark photos.
        takePhoto(1);
        takePhoto(3);
        host.click("btn_submit");
        // Once submitted, the lift leaves the list of checks still to do.
        assertFalse(shows("北山花园1号楼1号梯"));

        host.back();
        // Only the follow-up count falls, from 4 to 3; the other three counts stay as they were.
        assertEquals("5 3 3 2", counts());
        // The iv_action at index 4 opens the check list, where the finished check can be read
        // back.
        host.click("iv_action", 4);
        host.clickText("北山花园1号楼1号梯");
        assertTrue(host.current() instanceof SVLiftCheckViewActivity);
        assertTrue(shows("检查备注: 安全标识齐全", "检查人员: 钱监察"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) host.view("recycler_remark_photo")).getAdapter().getItemCount());
    }

    @Test
    public void job41_aCheckWithoutItsRecordPhotoIsRefusedAndAFarFixSignsInOutOfSite() throws Exception {
        host.click("cl_area_follow");
        host.clickText("监督检查");
        host.clickText("北山花园1号楼1号梯");
        // A fix at 30.0, 120.0 lies about 30 km from the lift. It turns the button into the
        // out-of-site sign-in (异地签到), which asks for a remark before btn_arrive.
        host.location(30.0, 120.0);
        assertEquals("异地签到", text("btn_start"));
        host.click("btn_start");
        host.type("et_remark", "在辖区另一处检查");
        host.click("btn_arrive");
        host.type("et_check_note", "标识不全");
        host.type("et_treat_measure", "责令整改");
        host.click("tv_check_person_select");
        host.clickText("孙监察");
        // Only add button 2 gets a photo, so the on-site record photo is missing and the submit is
        // refused with the toast below.
        takePhoto(2);
        host.click("btn_submit");
        assertEquals("上传监督检查结果失败(请上传现场检查记录照片)", host.lastToast());
        // A refused submit must leave the user on the submit screen.
        assertTrue(host.current() instanceof com.torsaro.weibao.module_task.activity.SVLiftCheckSubmitActivity);
    }

    /** The check list opens on the finished checks; its filter button lists the checks still to sign in. */
    @Test
    public void job41_theCheckListFiltersByStatus() {
        // The list opens on finished checks, so the lift still to check is absent at first.
        host.click("iv_action", 4);
        assertTrue(shows("北山花园2号楼1号梯"));
        assertFalse(shows("北山花园1号楼1号梯"));
        host.click("tv_filter_button");
        // Choosing the to-do status chip and confirming swaps which lifts appear.
        host.click("cp_status_todo");
        host.click("btn_confirm");
        assertTrue(shows("北山花园1号楼1号梯", "西溪商务楼A座客梯"));
        assertFalse(shows("北山花园2号楼1号梯"));
    }

    @Test
    public void job41_transfersACheckToAnotherSupervisorOfItsArea() {
        host.click("cl_area_follow");
        host.clickText("监督检查");
        host.clickText("西溪商务楼A座客梯");
        assertTrue(host.current() instanceof SVLiftCheckStartActivity);
        host.click("btn_transfer");
        // The picker lists only supervisors of the lift's area; the third supervisor, from another
        // area, must not appear.
        assertTrue(shows("孙监察", "钱监察"));
        assertFalse(shows("李监察"));
        host.clickText("钱监察");
        host.click("tv_submit_btn");
        // Pulls to refresh so the follow-up list reloads without the transferred check.
        host.pull("srl_refresh");
        assertFalse(shows("西溪商务楼A座客梯"));
        host.back();
        host.pull("srl_refresh");
        // After a refresh, the workbench too drops from 4 follow-ups to 3.
        assertEquals("5 3 3 2", counts());
    }

    @Test
    public void job41_aSearchAfterPickingASupervisorDropsThePick() {
        host.click("cl_area_follow");
        host.clickText("监督检查");
        host.clickText("西溪商务楼A座客梯");
        host.click("btn_transfer");
        host.clickText("钱监察");
        // A search typed after a pick must reset the selection, so the submit below has no one to
        // send to.
        host.type("et_search", "孙");
        host.click("tv_search_button");
        assertTrue(shows("孙监察"));
        assertFalse(shows("钱监察"));
        host.click("tv_submit_btn");
        // Submitting with no pick keeps the picker open.
        assertTrue(host.current() instanceof SVTransInspectWorkerSelectActivity);
    }

    @Test
    public void job42_signsInToAnAccidentSubmitsTheHandlingWithPhotosAndSeesIt() throws Exception {
        host.click("cl_area_follow");
        host.clickText("北山花园1号楼1号梯");
        host.location(AT_LIFT_11[0], AT_LIFT_11[1]);
        host.click("btn_start");
        assertTrue(host.current() instanceof SVLiftFaultSubmitActivity);
        // Fills each id/text pair in turn; the injured and death counts are given as text.
        for (String[] field : new String[][] {{"et_injured_num", "0"}, {"et_death_num", "0"}, {"et_handle_result", "已恢复运行"},
                {"et_accident_describe", "停电困人，已救出"}, {"et_check_note", "处置及时"}, {"et_treat_measure", "加装应急电源"}}) {
            host.type(field[0], field[1]);
        }
        host.click("tv_check_person_select");
        host.clickText("钱监察");
        host.click("btn_submit");
        // Everything is filled except the site photo, and the submit is refused with this toast.
        assertEquals("上传事故故障单处置结果失败(请上传现场照片)", host.lastToast());
        takePhoto(1);
        // The second submit, now with a photo, goes through and returns to the follow-up list.
        host.click("btn_submit");

        host.clickText("北山花园1号楼1号梯");
        assertTrue(host.current() instanceof SVLiftFaultViewActivity);
        // The handled accident now waits for confirmation (待确认) and shows what was typed.
        assertTrue(shows("状态: 待确认", "处置结果: 已恢复运行", "检查人员: 钱监察"));
        // Two backs return to the workbench, where the follow-up count has fallen from 4 to 3.
        host.back();
        host.back();
        assertEquals("5 3 3 2", counts());
    }

    @Test
    public void job42_aFarFixSignsInToAnAccidentOutOfSite() {
        host.click("cl_area_follow");
        host.clickText("北山花园1号楼1号梯");
        host.location(30.0, 120.0);
        host.click("btn_start");
        // Unlike the check, no remark is typed before btn_arrive, and the submit screen still
        // opens.
        host.click("btn_arrive");
        assertTrue(host.current() instanceof SVLiftFaultSubmitActivity);
    }

    @Test
    public void job42_reassignsAnAccidentAndItLeavesTheFollowUps() {
        host.click("cl_area_follow");
        host.clickText("江南公寓3号楼2号梯");
        host.click("btn_transfer");
        host.clickText("李监察");
        host.click("tv_submit_btn");
        // The list is refreshed so the reassigned accident is gone from it.
        host.pull("srl_refresh");
        assertFalse(shows("江南公寓3号楼2号梯"));
        host.back();
        host.pull("srl_refresh");
        assertEquals("5 3 3 2", counts());

        // The iv_action at index 3 lists reassignments; only passed and refused ones must show,
        // and none still pending.
        host.click("iv_action", 3);
        assertTrue(shows("已通过", "已拒绝"));
        assertFalse(shows("待处理"));
    }

    @Test
    public void job43_onlyADepartmentAdminFollowsChecksToo() {
        host.click("cl_area_follow");
        // The admin's follow-ups offer both accident handling and supervision checks.
        assertTrue(shows("事故处置", "监督检查"));
        host.back();
        host.clickText("我的");
        host.click("btn_logout");

        // sv3002 supervises one area, so its counts are lower.
        login("sv3002", "Jianguan@3002");
        assertEquals("3 1 1 2", counts());
        host.click("cl_area_follow");
        assertTrue(shows("事故处置", "西溪商务楼A座客梯"));
        // A non-admin sees accidents but no supervision checks.
        assertFalse(shows("监督检查"));
    }

    @Test
    public void job44_overdueMaintenanceByAreaAndStreetDownToALift() {
        host.click("cl_overdue_maintenance_count");
        // shows() checks bare numbers only as texts somewhere on screen, not that each sits beside
        // its area.
        assertTrue(shows("西湖区", "1", "滨江区", "2"));
        host.clickText("滨江区");
        host.clickText("长河街道");
        // The street's row must show the delay state and 12 overdue days; tapping its register
        // code opens that lift's detail.
        assertTrue(shows("已延期已过期", "超期天数：12"));
        host.clickText("注册代码：31103301082015");
        assertTrue(host.current() instanceof SVLiftDetailActivityV2);
        assertEquals("长河中学", text("tv_location_name_content"));
    }

    @Test
    public void job45_overdueInspectionsByAreaAndStreetThenByKeyword() {
        host.click("cl_overdue_check_count");
        assertTrue(shows("西湖区", "2"));
        // Inspections overdue in 滨江区 don't exist, so that area is absent from this list.
        assertFalse(shows("滨江区"));
        host.clickText("西湖区");
        host.clickText("西溪街道");
        assertTrue(shows("超期天数：3"));
        host.click("cl_search_bar");
        host.type("et_keyword", "北山");
        host.click("tv_search_button");
        // The keyword search replaces the street's rows, so the 3-day row is gone and only the
        // 10-day one is left.
        assertTrue(shows("超期天数：10"));
        assertFalse(shows("超期天数：3"));
        host.clickText("超期天数：10");
        // The row opens the detail of the lift it names.
        assertEquals("31103301062012", text("tv_register_code_content"));
    }

    @Test
    public void job46_theHotlineDialsAndAboutOpens() {
        host.clickText("我的");
        host.click("tv_hint");
        // The hotline on the mine tab dials 96333 through an intent sent outside the app.
        assertEquals("tel:96333", host.outside.get(host.outside.size() - 1).getDataString());
        host.click("cl_about");
        assertTrue(host.current() instanceof AboutUsActivity);
        // host.started holds the simple class names of started activities; the main activity must
        // be among them.
        assertTrue(host.started.contains(MainActivity.class.getSimpleName()));
    }
}
