/*
 * Drives the app from launch the way a user would, through the host's typing, clicking, scanning
 * and photo calls, then checks which activity is current and what its views show, for
 * certificates, the calendar, delays, approvals and lift lists. Each test gets a fresh AppHost
 * built from service.json in start, and stop shuts it down, so records submitted in one test do
 * not carry over to the next. Most tests begin with loginAdmin. The helpers look views up by id
 * inside the current activity, or inside one of the dashboard's card groups, because both groups
 * reuse the same ids.
 */
package com.torsaro.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.CertificationsActivity;
import com.torsaro.weibao.module_task.activity.CertificationsUpdateActivity;
import com.torsaro.weibao.module_task.activity.LiftListActivity;
import com.torsaro.weibao.module_task.activity.MaintDelayActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceApproveActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceApproveViewActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceCalendarActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceExtensionActivity;
import com.torsaro.weibao.module_task.activity.MtApproveRecordActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's service entries (shared/notes/jobs.md 26, 28, 30 and the delay, approval and
 * lift-list cards), run from the launcher as a maintenance worker would, against the stand-in
 * backend and the data file src/test/resources/data/service.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceEntryJobsTest {

    /**
     * Replaced in every start; the helpers read host.current(), so none of them may run before
     * launch.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost(Paths.get("src/test/resources/data/service.json"));
        host.launch();
    }

    /**
     * Types both fields and taps login; the assertions that follow rely on host.click having
     * processed the resulting screen change.
     */
    private void login(String phone, String password) {
        host.type("et_phone", phone);
        host.type("et_password", password);
        host.click("btn_login");
    }

    /** Worker 3001: department admin of unit 301, every service entry, a certificate expiring in 12 days. */
    private void loginAdmin() {
        login("13700000001", "Service@2024");
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Casts without checking, so a missing id or a view that is not a TextView fails the test with
     * an exception rather than an assertion.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The unit and personal groups hold cards with the same ids, such as
     * tv_card_approval_maintenance_unit_count, so a lookup must be scoped to one group; host.view
     * by name could not tell them apart.
     */
    private View unitCards() {
        return host.current().findViewById(R.id.group_unit);
    }

    private View personalCards() {
        return host.current().findViewById(R.id.group_personal);
    }

    /**
     * Calls performClick on the view in the chosen group instead of a host lookup by name, then
     * settles so the started screen and its responses are handled before anything is asserted.
     */
    private void clickIn(View group, int id) {
        group.findViewById(id).performClick();
        host.settle();
    }

    /** The icon of the dashboard's certificate entry. */
    private int certificateIcon() {
        // Stays null when no cell carries the entry's name, which then fails at the icon lookup;
        // if several cells match, the last one wins.
        View label = null;
        RecyclerView grid = host.current().findViewById(R.id.group_app).findViewById(R.id.rv_list);
        // Only children the RecyclerView has laid out are scanned, so the entry must be among the
        // cells currently bound.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if ("资质证书".contentEquals(((TextView) cell.findViewById(R.id.tv_name)).getText())) {
                label = cell;
            }
        }
        // Robolectric's shadow reports the drawable resource the image was inflated from, so the
        // icon variant can be compared by resource id.
        return shadowOf(((ImageView) label.findViewById(R.id.iv_app)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void job26_anUpdatedCertificateShowsAndClearsTheDashboardWarning() throws Exception {
        loginAdmin();
        // The _1 icon variant is expected while the certificate is close to expiry; after the
        // update the plain icon is expected again.
        assertEquals(R.drawable.ic_sv_app_certification_1, certificateIcon());
        host.clickText("资质证书");
        assertTrue(host.current() instanceof CertificationsActivity);
        assertEquals("TS-3001-2019", text(host.current().getWindow().getDecorView(), R.id.tv_id_content));
        // Dates are compared as LocalDate.toString text, so the screen must show ISO yyyy-MM-dd,
        // for example twelve days after today.
        assertEquals(LocalDate.now().plusDays(12).toString(), text(host.current().getWindow().getDecorView(), R.id.tv_expire_date_content));

        host.click("tv_update");
        assertTrue(host.current() instanceof CertificationsUpdateActivity);
        host.type("et_id", "TS-3001-2025");
        host.click("cl_expire_date");
        host.pickDate(LocalDate.now().plusYears(4).toString());
        // the certificate has no photo yet: the update is refused until one is added
        host.click("btn_submit");
        assertEquals("请上传证书照片", host.lastToast());
        assertTrue(host.current() instanceof CertificationsUpdateActivity);

        host.clickText("添加照片");
        host.clickText("拍照");
        host.photo();
        // The counter reads photos added out of the maximum, here one of three.
        assertEquals("1/3", ((TextView) host.view("tv_images_content")).getText().toString());
        host.click("btn_submit");

        assertTrue(host.current() instanceof CertificationsActivity);
        View screen = host.current().getWindow().getDecorView();
        assertEquals("TS-3001-2025", text(screen, R.id.tv_id_content));
        assertEquals(LocalDate.now().plusYears(4).toString(), text(screen, R.id.tv_expire_date_content));
        assertEquals("审核通过", text(screen, R.id.tv_status));
        host.back();
        assertEquals(R.drawable.ic_sv_app_certification, certificateIcon());
    }

    @Test
    public void job26_anUpdateWithoutANumberIsRefused() {
        loginAdmin();
        host.clickText("资质证书");
        host.click("tv_update");
        // A single space stands for the number, so blank input has to be refused just like empty
        // input.
        host.type("et_id", " ");
        host.click("btn_submit");
        assertEquals("请输入证书编号", host.lastToast());
        assertTrue(host.current() instanceof CertificationsUpdateActivity);
    }

    @Test
    public void job26_startingMaintenanceWithAnExpiredCertificateOffersItsUpdate() {
        // A second account, whose certificate has already expired, is used instead of loginAdmin.
        login("13700000002", "Service@2025");
        host.clickText("开始维保");
        host.scan("特种设备使用标志-33010800003");
        assertTrue(host.texts().contains("资质证书异常"));
        host.clickText("去更新");
        assertTrue(host.current() instanceof CertificationsActivity);
        assertEquals("已过期", text(host.current().getWindow().getDecorView(), R.id.tv_status));
    }

    /** The day cell of the calendar's current week showing this date's day of month. */
    private View calendarDay(LocalDate date) {
        RecyclerView weeks = (RecyclerView) host.view("rv_calendar");
        int[] days = {R.id.cl_day0, R.id.cl_day1, R.id.cl_day2, R.id.cl_day3, R.id.cl_day4, R.id.cl_day5, R.id.cl_day6};
        View week = weeks.getChildAt(0);
        // getValue runs from 1 for Monday to 7 for Sunday, and % 7 turns Sunday into 0, so cl_day0
        // is Sunday; a Wednesday, value 3, maps to cl_day3. Child 0 is taken as the week that
        // holds today.
        return week.findViewById(days[date.getDayOfWeek().getValue() % 7]);
    }

    @Test
    public void job28_theCalendarMarksTheWorkersDaysAndATaskAddedElsewhere() throws Exception {
        loginAdmin();
        host.clickText("维保日历");
        assertTrue(host.current() instanceof MaintenanceCalendarActivity);
        // the shown week runs from Sunday; the worker's tasks of the unit near today are planned
        // 2 days ago (still open, so overdue) and in 2 days
        LocalDate today = LocalDate.now();
        for (int day = 0; day < 7; day++) {
            // Turns a column index into days from today: with today a Wednesday (index 3), column
            // 0 gives offset -3, Sunday. Only offsets inside the shown week are visited, so a task
            // two days off that falls in another week is never checked.
            int offset = day - today.getDayOfWeek().getValue() % 7;
            View cell = calendarDay(today.plusDays(offset));
            // The task mark is expected INVISIBLE, keeping its space, while the overdue mark is
            // expected GONE.
            assertEquals(offset == -2 || offset == 2 ? View.VISIBLE : View.INVISIBLE,
                    cell.findViewById(R.id.iv_data_day_mark).getVisibility());
            assertEquals(offset == -2 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.tv_over_due_mark).getVisibility());
        }

        // another screen adds lift 33010800003 to today's tasks and tells the calendar, as
        // MaintenanceOrderListActivity does after an addTask
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.getBaseUrl()
                + "bull-server/maint/order/app/worker/addMaintWork?registerCode=33010800003").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + com.torsaro.weibao.lib_base.storage.LocalCache.getUserTokenV2());
        assertEquals(200, c.getResponseCode());
        // The action string must equal the one the calendar listens for; settle lets it reload
        // before today's cell is checked.
        LocalBroadcastManager.getInstance(host.current()).sendBroadcast(new Intent("MAINTENANCE_CALENDAR_ADD_MAINTENANCE"));
        host.settle();
        assertEquals(View.VISIBLE, calendarDay(today).findViewById(R.id.iv_data_day_mark).getVisibility());
    }

    @Test
    public void delays_aNewApplicationShowsInTheListAndItsRecordOpens() {
        loginAdmin();
        host.clickText("维保延期");
        assertTrue(host.current() instanceof MaintenanceExtensionActivity);
        List<String> texts = host.texts();
        // Before the new application the list holds passed and rejected records but no waiting
        // one; a waiting one appears only after the submit.
        assertTrue(texts.contains("审核通过") && texts.contains("审核驳回"));
        assertFalse(texts.contains("待审核"));

        host.clickText("申请延期");
        host.scan("特种设备使用标志-33010800001");
        assertTrue(host.current() instanceof MaintDelayActivity);
        host.click("btn_submit");
        // The checks run in order: the date first, then the reason, so each toast appears only
        // once the earlier field is filled.
        assertEquals("请选择延期日期", host.lastToast());
        host.click("tv_fact_plan_time");
        host.pickDate(LocalDate.now().plusDays(5).toString());
        host.click("btn_submit");
        assertEquals("请输入延期原因", host.lastToast());
        host.type("et_reason", "控制柜待更换");
        host.click("btn_submit");

        assertTrue(host.current() instanceof MaintenanceExtensionActivity);
        assertTrue(host.texts().contains("待审核"));
        host.clickText("待审核");
        assertTrue(host.current() instanceof MaintDelayActivity);
        assertEquals("控制柜待更换", ((TextView) host.view("et_reason")).getText().toString());
        assertEquals(LocalDate.now().plusDays(5).toString(), ((TextView) host.view("tv_fact_plan_time")).getText().toString());
        // The original plan date is shown with a prefix and is two days ago, matching the overdue
        // task of the calendar test.
        assertEquals("原计划: " + LocalDate.now().minusDays(2), ((TextView) host.view("tv_plan_time")).getText().toString());
    }

    @Test
    public void delays_aSecondApplicationForAWaitingTaskIsRefused() {
        loginAdmin();
        host.clickText("维保延期");
        // The same lift gets two applications in a row; the first returns to the list, so the
        // second starts from the list as well.
        for (String reason : new String[] {"配件待到货", "配件仍未到货"}) {
            host.clickText("申请延期");
            host.scan("特种设备使用标志-33010800002");
            host.click("tv_fact_plan_time");
            host.pickDate(LocalDate.now().plusDays(9).toString());
            host.type("et_reason", reason);
            host.click("btn_submit");
        }
        // The server's refusal text is appended in parentheses to the app's failure toast, and the
        // app stays on the application screen.
        assertEquals("提交延期申请失败(该工单已有待审核的延期申请)", host.lastToast());
        assertTrue(host.current() instanceof MaintDelayActivity);
    }

    @Test
    public void approvals_passedOrdersLeaveTheListAndTheCountsAndShowInTheRecords() {
        loginAdmin();
        // The unit group counts two orders waiting for approval and the personal group counts one.
        assertEquals("2", text(unitCards(), R.id.tv_card_approval_maintenance_unit_count));
        assertEquals("1", text(personalCards(), R.id.tv_card_approval_maintenance_unit_count));
        clickIn(unitCards(), R.id.ll_card_approval_maintenance_unit);
        assertTrue(host.current() instanceof MaintenanceApproveActivity);
        assertTrue(host.texts().contains("维保单位审核"));

        host.clickText("审核通过");
        // Passing with no row selected only shows a toast.
        assertEquals("请选择要审核的工单", host.lastToast());
        // Tapping a row selects it rather than opening it.
        host.clickText("注册代码: 33010800001");
        host.clickText("注册代码: 33010800003");
        host.clickText("审核通过");
        assertEquals("已审核通过2个工单", host.lastToast());
        assertEquals(View.VISIBLE, host.view("ll_empty").getVisibility());

        host.clickText("审批记录");
        assertTrue(host.current() instanceof MtApproveRecordActivity);
        // the two just passed, then the one passed before
        List<String> records = host.texts();
        assertTrue(records.contains("注册代码: 33010800003") && records.contains("注册代码: 33010800001"));
        // Three records: the two passed just now and one passed earlier.
        assertEquals(3, ((RecyclerView) host.view("rv_list")).getAdapter().getItemCount());
        host.back();
        host.back();
        // Two backs lead to the dashboard, and both groups' counts must have dropped to zero.
        assertEquals("0", text(unitCards(), R.id.tv_card_approval_maintenance_unit_count));
        assertEquals("0", text(personalCards(), R.id.tv_card_approval_maintenance_unit_count));
    }

    @Test
    public void approvals_theUseUnitsApprovalIsOnlyShown() {
        loginAdmin();
        clickIn(personalCards(), R.id.ll_card_approval_use_unit);
        assertTrue(host.current() instanceof MaintenanceApproveViewActivity);
        List<String> texts = host.texts();
        assertTrue(texts.contains("使用单位审核") && texts.contains("注册代码: 33010800002"));
        // This screen only displays the use unit's approval, so no pass button text may appear.
        assertFalse(texts.contains("审核通过"));
    }

    @Test
    public void liftList_theUnitsAndTheWorkersLifts() {
        loginAdmin();
        // The unit has four lifts and the worker three; lift 33010800003 belongs to the unit but
        // not to the worker, which the personal list checks.
        assertEquals("4", text(unitCards(), R.id.tv_card_lift_total_count));
        clickIn(unitCards(), R.id.ll_card_lift_total);
        assertTrue(host.current() instanceof LiftListActivity);
        assertEquals(4, ((RecyclerView) host.view("rv_list")).getAdapter().getItemCount());
        assertTrue(host.texts().contains("注册代码：33010800003"));
        host.back();

        assertEquals("3", text(personalCards(), R.id.tv_card_lift_total_count));
        clickIn(personalCards(), R.id.ll_card_lift_total);
        List<String> texts = host.texts();
        assertEquals(3, ((RecyclerView) host.view("rv_list")).getAdapter().getItemCount());
        assertTrue(texts.contains("星河大厦A座1号梯") && !texts.contains("注册代码：33010800003"));
    }
}
