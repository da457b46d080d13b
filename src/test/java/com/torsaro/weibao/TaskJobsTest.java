/*
 * Walks a maintenance worker's task jobs on a tall screen so that whole lists render. Each test
 * launches a new AppHost on the task data file, logs in (as admin, unless it tests a non-admin),
 * then moves through the dashboard cards, the task tab's inner tabs, the scanner and the order
 * actions. Lists are compared by the register codes their rows show, in order. Dates are built
 * from offsets to LocalDate.now(), so the expected texts move with the day the tests run. Outcomes
 * are read from view texts, the selected tab, the last toast and the names in host.started.
 */
package com.torsaro.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.torsaro.weibao.module_task.activity.MaintenanceOrderListActivity;
import com.torsaro.weibao.module_task.activity.MyCaptureActivity;
import com.torsaro.weibao.module_task.modules.maintenance.WbOrderRecordActivity;
import com.torsaro.weibao.module_task.modules.maintenance.WbStartActivity;
import com.torsaro.weibao.ui.main.MainActivity;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The task tab's jobs (shared/notes/jobs.md 15, 16, 17, 18, 22, 23) from the launcher, as a
 * maintenance worker would do them, against the stand-in backend and data/task.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TaskJobsTest {

    private AppHost host;

    @Before
    public void start() throws Exception {
        // Unlike SupervisionJobsTest, start() does not log in, so each test chooses its account.
        host = new AppHost(Paths.get("src/test/resources/data/task.json"));
        host.launch();
    }

    @After
    public void stop() {
        host.stop();
    }

    private void login(String phone, String password) {
        // No role is picked here, so the role spinner keeps its default.
        host.type("et_phone", phone);
        host.type("et_password", password);
        host.click("btn_login");
    }

    private void loginAdmin() {
        login("13700000001", "Renwu@2024");
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The register codes that the shown list's rows carry. */
    private List<String> codes() {
        // Keeps texts that start with 注册代码：, five characters, drops them with substring(5), then
        // removes repeats in first-seen order. A code shown twice therefore counts once, and an
        // empty list means no rows.
        return host.texts().stream().filter(t -> t.startsWith("注册代码：")).map(t -> t.substring(5)).distinct().toList();
    }

    private String selectedTab() {
        TabLayout tabs = (TabLayout) host.view("tl_tab");
        // With no tab selected the position is -1, getTabAt returns null, and the call throws.
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }

    @Test
    public void taskTab_showsTheWorkersListsAndTheDashboardCardsOpenTheirInnerTab() {
        loginAdmin();
        host.clickText("任务");
        // The default inner tab lists all three of the admin's lifts.
        assertEquals(Arrays.asList("35010000011", "35010000012", "35010000013"), codes());
        host.clickText("关注");
        assertEquals(Arrays.asList("35010000011", "35010000013"), codes());
        host.clickText("今日维保");
        // The tab labels carry their counts, with one lift in both "all" and "waiting".
        assertTrue(host.texts().containsAll(Arrays.asList("全部(1)", "待维保(1)")));
        assertEquals(Arrays.asList("35010000012"), codes());
        host.clickText("待维保电梯");
        // The waiting list holds the same three lifts, but in a different order from the default
        // tab.
        assertEquals(Arrays.asList("35010000011", "35010000013", "35010000012"), codes());

        host.clickText("首页");
        host.click("ll_card_attention");
        // The card does not open a new screen; it switches the running main activity to the
        // attention tab, where the task reminder is not shown.
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("关注", selectedTab());
        assertFalse(host.texts().contains("任务提醒"));
    }

    @Test
    public void taskTab_aWorkerWhoIsNoAdminHasNoAttentionTab() {
        login("13700000002", "Renwu@2025");
        host.clickText("任务");
        assertFalse(host.texts().contains("关注"));
        // The non-admin's lists differ from the admin's, and 35010000014 appears only here.
        assertEquals(Arrays.asList("35010000013", "35010000014"), codes());
    }

    @Test
    public void job15_switchingToTheSecondUnitReloadsTheDashboard() {
        loginAdmin();
        // The first unit starts with 3 to-do orders.
        assertEquals("3", text("tv_card_todo_count"));
        // a card opens the task tab of the running main screen, and 首页 brings the dashboard back
        host.click("ll_card_today_maintenance");
        host.clickText("首页");
        host.click("cl_unit");
        host.clickText("萧山电梯安装维修有限公司");
        assertEquals("萧山电梯安装维修有限公司", text("tv_unit"));
        // no refused switch (切换单位失败)
        assertNull(host.lastToast());
        // After the switch, all three cards reload with the second unit's figures.
        assertEquals("2", text("tv_card_todo_count"));
        assertEquals("1", text("tv_card_today_maintenance_count"));
        assertEquals("1", text("tv_card_attention_count"));
    }

    /** Picks one chip of the overdue list's delay filter. */
    private void filterDelay(String chip) {
        host.click("iv_overdue_filter");
        // The filter is reset first, so the chip from an earlier call does not stay picked beside
        // the new one.
        host.click("btn_reset");
        host.clickText(chip);
        host.click("btn_confirm");
    }

    @Test
    public void job16_anOverduePlanShowsItsDelayAndOpensItsLift() {
        loginAdmin();
        host.click("ll_card_maintenance_overdue");
        assertTrue(host.current() instanceof MaintenanceOrderListActivity);
        assertEquals(Arrays.asList("35010000011"), codes());
        // its passed delay ended yesterday
        assertTrue(host.texts().containsAll(Arrays.asList("有效延期-已超期", "延期到期日期：" + LocalDate.now().minusDays(1))));
        // The "no delay" chip must empty the list, because the only overdue plan has a delay.
        filterDelay("无延期");
        assertTrue(codes().isEmpty());
        filterDelay("有效延期-已超期");
        assertEquals(Arrays.asList("35010000011"), codes());
        host.click("tv_start");
        assertTrue(host.current() instanceof WbStartActivity);
        assertEquals("注册代码：35010000011", text("tv_register_code"));
        // The reminder gives the date of the last maintenance and its distance in days, both 19
        // days ago.
        assertEquals("*注:该电梯上次维保于" + LocalDate.now().minusDays(19) + "，距今19天", text("tv_maintenance_remind"));
    }

    @Test
    public void job17_aWaitingLiftOpensTheWorkersOwnOrderOfIt() {
        loginAdmin();
        host.clickText("任务");
        host.clickText("待维保电梯");
        host.type("et_keyword", "江南");
        host.click("tv_search_button");
        // The keyword narrows the waiting list to the one lift in 江南.
        assertEquals(Arrays.asList("35010000013"), codes());
        host.click("tv_start");
        assertTrue(host.current() instanceof WbStartActivity);
        assertEquals("注册代码：35010000013", text("tv_register_code"));
    }

    @Test
    public void job18_aScannedLabelAndATypedCodeOpenTheirLifts() {
        loginAdmin();
        host.clickText("开始维保");
        assertTrue(host.current() instanceof MyCaptureActivity);
        // The label's id parameter must map to register code 35010000012.
        host.scan("https://qr.lift-label.example/l?id=A00012");
        assertTrue(host.current() instanceof WbStartActivity);
        assertEquals("注册代码：35010000012", text("tv_register_code"));

        host.back();
        host.clickText("开始维保");
        host.click("tv_add_manual");
        // The manual entry takes the register code itself.
        host.type("et_name", "35010000015");
        host.click("tv_action_confirm");
        assertTrue(host.current() instanceof WbStartActivity);
        assertEquals("注册代码：35010000015", text("tv_register_code"));
    }

    @Test
    public void job18_codesThatNoLiftHasAreRefused() {
        loginAdmin();
        host.clickText("开始维保");
        host.scan("https://qr.lift-label.example/l?id=Z99999");
        // An unknown label is answered with a dialog offering to keep scanning; 是 keeps the
        // scanner open.
        assertTrue(host.texts().contains("扫码异常，请手动输入(无法识别的电梯二维码), 是否继续扫码?"));
        host.clickText("是");
        host.click("tv_add_manual");
        host.type("et_name", "35019999999");
        host.click("tv_action_confirm");
        assertEquals("未找到注册代码为35019999999的电梯", host.lastToast());
        // Checks the simple name directly, so the refusal means no start screen was ever opened.
        assertFalse(host.started.contains("WbStartActivity"));
    }

    @Test
    public void job22_aRemovalFromTodayShowsInTheListsAndCounts() {
        loginAdmin();
        assertEquals("1", text("tv_card_today_maintenance_count"));
        host.clickText("任务");
        host.clickText("今日维保");
        // Opens today's only order, whose menu offers the removal.
        host.click("tv_start");
        host.clickText("更多");
        host.clickText("从今日维保移除");
        host.clickText("确定");
        assertEquals("移除维保单成功", host.lastToast());
        assertTrue(host.current() instanceof MainActivity);
        // Back on the main activity, today's list is empty and its tab reads 全部(0).
        assertTrue(codes().isEmpty());
        assertTrue(host.texts().contains("全部(0)"));
        host.clickText("首页");
        assertEquals("0", text("tv_card_today_maintenance_count"));
        // The removal drops today's count to 0 while the to-do count stays at 3.
        assertEquals("3", text("tv_card_todo_count"));
    }

    @Test
    public void job22_aTemporaryTaskThatIsNotMineLeavesTheToDoList() {
        loginAdmin();
        host.clickText("开始维保");
        host.click("tv_add_manual");
        host.type("et_name", "35010000015");
        host.click("tv_action_confirm");
        host.clickText("更多");
        // Marks the temporary order as not the worker's own, which removes it.
        host.clickText("不是我的任务");
        host.clickText("确定");
        assertEquals("移除维保单成功", host.lastToast());
        host.clickText("任务");
        assertFalse(codes().contains("35010000015"));
        host.clickText("首页");
        // The to-do count stays 3, so the temporary order was never counted among them.
        assertEquals("3", text("tv_card_todo_count"));
    }

    @Test
    public void job23_aLiftsHistoryListsItsOrdersOfThePastYear() {
        loginAdmin();
        host.click("ll_card_maintenance_overdue");
        host.click("tv_start");
        host.click("ll_maintenance_container");
        assertTrue(host.current() instanceof WbOrderRecordActivity);
        List<String> texts = host.texts();
        // Orders from 19 and 198 days ago must show with midnight times; one from 399 days ago,
        // beyond a year, must not.
        assertTrue(texts.containsAll(Arrays.asList("半月保养", LocalDate.now().minusDays(19) + " 00:00:00",
                "半年保养", LocalDate.now().minusDays(198) + " 00:00:00")));
        assertFalse(texts.contains(LocalDate.now().minusDays(399) + " 00:00:00"));
    }
}
