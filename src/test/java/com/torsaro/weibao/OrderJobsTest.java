package com.torsaro.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.MSSummaryActivity;
import com.torsaro.weibao.module_task.activity.SelfRepairSummaryActivity;
import com.torsaro.weibao.module_task.modules.maintenance.WbOrderActivity;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SubmitOrderActivityV2;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The maintenance order's jobs (shared/notes/jobs.md 19, 20, 21, 24, 25), run from the launcher as
 * a maintenance worker would, against the stand-in backend and src/test/resources/data/order.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest {

    /** The phone's position (WGS-84) at lift 33010800011; lift 33010800012 is 2.5 km away. */
    private static final double LAT = 30.2741;
    private static final double LNG = 120.1551;

    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost(Paths.get("src/test/resources/data/order.json"));
        host.launch();
        host.type("et_phone", "13700000001");
        host.type("et_password", "Order@2024");
        host.click("btn_login");
        host.location(LAT, LNG);
    }

    @After
    public void stop() {
        host.stop();
    }

    private boolean shows(String text) {
        return host.texts().stream().anyMatch(t -> t.contains(text));
    }

    /** Opens the lift's order from the task tab and confirms its start. */
    private void startOrder(String registerCode) {
        openOrder(registerCode);
        host.click("fl_start");
        host.clickText("确认");
    }

    /** Taps "start" on the task tab's row of the lift. */
    private void openOrder(String registerCode) {
        host.clickText("任务");
        View row = null;
        for (View v : rows(host.top())) {
            if (v.findViewById(R.id.tv_start) != null && texts(v).contains("注册代码：" + registerCode)) {
                row = v;
            }
        }
        row.findViewById(R.id.tv_start).performClick();
        host.settle();
    }

    private static List<View> rows(View v) {
        List<View> rows = new ArrayList<>();
        if (v.getParent() instanceof RecyclerView) {
            rows.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) v).getChildAt(i)));
            }
        }
        return rows;
    }

    private static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }

    private ContentResponse content(String orderNo) {
        return ServerManagerV2.INS.getBullService().getMaintContent(new MaintOrderRequest(orderNo)).blockingFirst().getData();
    }

    /** In site: the start is sent, the order's items are in Room and the items screen opens. */
    @Test
    public void job19_inSiteStartStoresTheOrderAndOpensItsItems() throws Exception {
        startOrder("33010800011");
        host.clickText("乘客电梯维保单-半月保养");

        assertTrue(host.current() instanceof WbOrderActivity);
        assertEquals("2", content("WX1001").getMaintOrder().getStatus());
        List<MaintenancePosition> positions = MaintDaoAccess.getInstance().loadPositionListByOrderNoAndMaintType("WX1001", 4);
        assertEquals(2, positions.size());
        // the arrival record of an in-site start: the fix as BD-09
        assertEquals(30.2776, Double.parseDouble(LocalCache.getOutSiteArriveInfo("WX1001").getPlat()), 0.0002);
    }

    /** Out of site: the sign-in takes a photo, which goes into the order's outsite folder, and a BD-09 position. */
    @Test
    public void job19_outOfSiteSignInTakesAPhoto() throws Exception {
        startOrder("33010800012");
        host.type("et_remark", "电梯定位有误");
        host.click("btn_photo");
        host.photo();
        host.click("btn_arrive");
        host.clickText("乘客电梯维保单-半月保养");

        OutSiteArriveRequest arrive = LocalCache.getOutSiteArriveInfo("WX1002");
        assertTrue(arrive.getImgUrl().contains("/maintenance/WX1002/outsite/"));
        assertEquals("电梯定位有误", arrive.getRemark());
        assertEquals(1, arrive.getType());
        // GCJ-02 (30.271771, 120.159794) of the fix, as BD-09
        assertEquals(30.2776, Double.parseDouble(arrive.getPlat()), 0.0002);
        assertEquals(120.1664, Double.parseDouble(arrive.getPlon()), 0.0002);
        assertTrue(host.current() instanceof WbOrderActivity);
    }

    /** Items: the check refuses a missing photo and a missing remark; the edits are kept in Room. */
    @Test
    public void job20_itemsAreCheckedBeforeTheSummary() throws Exception {
        startOrder("33010800011");
        host.clickText("乘客电梯维保单-半月保养");
        host.click("btn_finish");
        assertTrue(shows("需上传1张照片"));
        host.click("tv_action_photo");
        host.click("iv_img");
        host.photo();
        host.click("rb_state_maint");
        host.back();
        host.click("btn_finish");
        assertTrue(shows("未填写说明"));
        host.click("tv_action_remark");
        host.type("edt_component_desc", "更换曳引轮");
        host.back();

        MaintenanceItem item = MaintDaoAccess.getInstance().loadPositionListByOrderNoAndMaintType("WX1001", 4).get(0).getMaintItem().get(1);
        assertEquals("更换曳引轮", item.getDescription());
        assertEquals(1, item.getMaintItemPic().size());
        host.click("btn_finish");
        assertTrue(host.current() instanceof SubmitOrderActivityV2);
        assertTrue(shows("正常2 维保1 异常0 无此项0"));
    }

    /**
     * Sign and submit: not offered without the workers' signatures; with both workers' signatures and
     * the use unit's later, the order waits for the use unit, whose signature then sends it on.
     */
    @Test
    public void job21_signAndSubmit() throws Exception {
        startOrder("33010800011");
        host.clickText("乘客电梯维保单-半月保养");
        host.click("btn_finish");
        host.click("tv_action_photo");
        host.click("iv_img");
        host.photo();
        host.back();
        host.click("btn_finish");
        // no submission without the workers' signatures: the button is not offered
        assertFalse(host.texts().contains("提交"));

        host.click("btn_worker1_sign");
        host.stroke();
        host.clickText("确定");
        assertFalse(host.texts().contains("提交"));
        host.click("cl_worker2_select");
        host.clickText("周协助");
        host.click("btn_worker2_sign");
        host.stroke();
        host.clickText("确定");
        host.clickText("使用单位稍后签字");
        host.clickText("信息正确");
        host.click("btn_submit");

        ContentResponse submitted = content("WX1001");
        assertEquals("5", submitted.getMaintOrder().getStatus());
        assertEquals(2, submitted.getSignList().size());
        assertTrue(submitted.getMaintOrder().getEndTime() != null);
        assertTrue(shows("待使用单位审核"));

        host.clickText("现场签字");
        host.clickText("信息正确");
        host.stroke();
        host.clickText("确定");
        host.click("btn_submit");
        assertEquals("4", content("WX1001").getMaintOrder().getStatus());
        assertEquals(3, content("WX1001").getSignList().size());
        // the signature drawn on the pad was uploaded and is served back
        byte[] sign = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(content("WX1001").getSignList().get(0).getPath()).build()).execute().body().bytes();
        assertEquals((byte) 0xFF, sign[0]);
        assertEquals((byte) 0xD8, sign[1]);

        host.back();
        host.clickText("首页");
        assertEquals("1", ((android.widget.TextView) host.view("tv_card_approval_maintenance_unit_count")).getText().toString());
    }

    /** Supplementary record of lift 33010800013 up to its summary: type, time, every item a state, the paper record's photo. Returns the time. */
    private String supplementaryRecordToSummary() throws Exception {
        host.clickText("维保补录");
        host.scan("33010800013");
        host.click("btn_supply_type");
        host.clickText("乘客电梯维保单-半月保养");
        host.click("btn_supply_start_time");
        host.clickText("确认");
        String time = ((android.widget.TextView) host.view("tv_supply_start_time_content")).getText().toString();
        host.click("btn_start");
        // every item gets a state, position by position
        for (String item : new String[] {"轿厢照明", "机房", "控制柜", "曳引机"}) {
            host.clickText(item);
            if (!item.equals("机房")) {
                host.click("rb_state_ok");
                host.click("btn_submit");
            }
        }
        host.click("btn_finish");
        assertTrue(host.current() instanceof MSSummaryActivity);
        // the photo of the paper record
        host.click("iv_img");
        host.clickText("拍照");
        host.photo();
        return time;
    }

    /** Supplementary record: scan, type and time, items, worker and signature, submit; the lift's history shows it at its time. */
    @Test
    public void job24_supplementaryRecord() throws Exception {
        String time = supplementaryRecordToSummary();
        host.click("cl_worker1");
        host.clickText("陈维保");
        host.click("btn_worker1_sign");
        host.stroke();
        host.clickText("确定");
        host.click("btn_submit");
        assertEquals("补交保养单成功", host.lastToast());

        openOrder("33010800013");
        host.click("ll_maintenance_container");
        assertTrue(shows(time));
    }

    /** Supplementary record: a worker already chosen for slot 1 is refused for slot 2, so only slot 1 must sign. */
    @Test
    public void job24_aWorkerChosenTwiceIsRefusedForTheSecondSlot() throws Exception {
        supplementaryRecordToSummary();
        host.click("cl_worker1");
        host.clickText("陈维保");
        host.click("cl_worker2");
        host.clickText("陈维保");
        assertEquals("请选择与维保员1不同的维保员", host.lastToast());
        host.click("btn_worker1_sign");
        host.stroke();
        host.clickText("确定");
        host.click("btn_submit");
        assertEquals("补交保养单成功", host.lastToast());
    }

    /** Self-repair: from an on-demand order's targeted items, reported and handled oneself; the summary shows the stored order. */
    @Test
    public void job25_selfRepair() throws Exception {
        startOrder("33010800013");
        host.clickText("按需维保-针对性");
        host.click("btn_self_repair");
        host.type("et_problem_detail", "轿门关闭不严");
        host.clickText("添加照片");
        host.clickText("拍照");
        host.photo();
        host.click("btn_handle");
        host.clickText("确定");

        assertTrue(host.current() instanceof SelfRepairSummaryActivity);
        assertNotNull(host.view("tv_order_no_content"));
        assertTrue(shows("问题描述：轿门关闭不严"));
        assertTrue(shows("处理人：陈维保"));
        assertTrue(shows("照片：1张"));
    }
}
