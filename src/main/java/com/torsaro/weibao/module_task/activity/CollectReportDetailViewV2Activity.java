/*
 * Shows one collected elevator report read-only and lets the user copy it or remove it from the
 * to-do list. The item id comes from the launching intent and is used to fetch the report detail
 * over RxJava. The result is turned into group beans, and fixed status, submit and audit groups
 * are added around them. A single adapter shares the groupBeans list and is notified to redraw.
 * The loaded response is kept so that the overflow menu can choose its entries by report status,
 * and every request is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.request.RemoveCollectReportFromToDoListRequest;
import com.torsaro.weibao.lib_network.ant.response.CollectTemplateDetailDTO;
import com.torsaro.weibao.lib_network.ant.response.CollectTemplateGroupDTO;
import com.torsaro.weibao.lib_network.ant.response.LiftDetailResponse;
import com.torsaro.weibao.lib_network.ant.response.LiftDetailResponseFixedInfo;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.CollectReportViewGroupAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempGroupBean;
import com.torsaro.weibao.module_task.bean.CollectTempImageBean;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;
import com.torsaro.weibao.module_task.bean.CollectTempVideoBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the shared list and response between the network callbacks and the click handlers; all of
 * them run on the main thread.
 */
public class CollectReportDetailViewV2Activity extends BaseActivity {

    private static final String TAG="CollectReportDVA";
    public static final String EXTRA_COLLECT_ITEM_ID = "extra_collect_item_id";

    /**
     * Collects the detail and delete subscriptions so onDestroy can cancel them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Stays -1 when the intent lacks EXTRA_COLLECT_ITEM_ID; that -1 is still sent to the server,
     * and the copy and delete actions use it too.
     */
    private int mItemId;
    /**
     * This list is owned here and passed to the adapter by reference, so it is only changed in
     * place (clear/add) and never reassigned.
     */
    private List<CollectTempGroupBean> groupBeans;
    private CollectReportViewGroupAdapter adapter;
    /**
     * Keeps the raw Baidu-frame point from the last coordinate tap, before conversion.
     */
    private LatLng liftLatLng;
    /**
     * Null until the first successful load; onClickMore checks it before building the menu.
     */
    private LiftDetailResponse liftDetailResponse;
    private LinearLayout ll_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_report_detail_view_v2);
        // initData must run before initView, because initView attaches the adapter and wires the
        // retry view to mItemId.
        initData();
        initView();
        // Requested after initView, because the failure callback shows ll_empty and needs it to be
        // bound already.
        requestOrderDetail(mItemId, null, null);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        mItemId = intent.getIntExtra(EXTRA_COLLECT_ITEM_ID, -1);

        groupBeans = new ArrayList<>(20);

        adapter = new CollectReportViewGroupAdapter(groupBeans, new CollectReportViewGroupAdapter.Callback() {
            @Override
            public void onClickItemImage(View v, int groupPosition, int itemPosition, int imagePosition) {
                // Group and item positions index directly into groupBeans, so they must match the
                // list the adapter last saw.
                CollectTempGroupBean groupBean = groupBeans.get(groupPosition);
                CollectTempItemBean itemBean = groupBean.getItemBeans().get(itemPosition);
                List<CollectTempImageBean> imageBeans = itemBean.getImageBeans();
                ArrayList<String> imageUrls = new ArrayList<>(imageBeans.size());
                for (int i = 0; i < imageBeans.size(); i++) {
                    CollectTempImageBean image = imageBeans.get(i);
                    // Type 0 images use their local file path and all other types use the remote
                    // URL; beans built from the server response have type 1, so in this screen
                    // they preview by URL.
                    if (image.getType() == 0) {
                        imageUrls.add(image.getLocalPath());
                    } else {
                        imageUrls.add(image.getUrl());
                    }
                }
                PictureHelper.previewPicture(getActivity(), imageUrls, imagePosition, false);
            }

            @Override
            public void onClickItemText(View v, int groupPosition, int itemPosition) {

            }

            @Override
            public void onClickItemCoordinate(View v, int groupPosition, int itemPosition) {
                CollectTempGroupBean groupBean = groupBeans.get(groupPosition);
                CollectTempItemBean itemBean = groupBean.getItemBeans().get(itemPosition);
                String fieldValue = itemBean.getFieldValue();
                if (TextUtils.isEmpty(fieldValue)) {
                    return;
                }

                // The value is read as "lng,lat"; for example "116.40,39.91" gives lng 116.40 and
                // lat 39.91, while a lone "116.40" splits into one element and is ignored.
                String[] coordinate = fieldValue.split(",");
                if (coordinate.length <= 1) {
                    return;
                }

                try {
                    String lat = coordinate[1];
                    String lng = coordinate[0];
                    if (lat == null || lng == null) {
                        return;
                    }
                    liftLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    CoordinateConverter converter = new CoordinateConverter(getActivity());
                    // The stored coordinate is treated as Baidu-frame and converted to the AMap
                    // frame before the map screen opens.
                    converter.from(CoordinateConverter.CoordType.BAIDU);
                    converter.coord(liftLatLng);
                    LatLng gaoDeLatLng = converter.convert();
                    SVLiftCoordinateViewActivity.start(getActivity(), gaoDeLatLng);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        View iv_back = findViewById(R.id.iv_back);
        View tv_more = findViewById(R.id.tv_more);
        iv_back.setOnClickListener(v -> onBackPressed());
        tv_more.setOnClickListener(this::onClickMore);

        RecyclerView rv_list = findViewById(R.id.rv_list);

        ll_empty = findViewById(R.id.ll_empty);
        // Tapping the empty/error view retries the same detail request.
        ll_empty.setOnClickListener(v -> requestOrderDetail(mItemId, null, null));

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds the divider only when none is attached, so the list never gets two dividers
        // stacked.
        if (rv_list.getItemDecorationCount() < 1) {
            DividerItemDecoration decor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            Drawable decorDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_normal);
            // If the drawable cannot be resolved, the decoration keeps its default divider.
            if (decorDrawable != null) {
                decor.setDrawable(decorDrawable);
            }

            rv_list.addItemDecoration(decor);
        }
        rv_list.setAdapter(adapter);
    }

    private void onClickMore(View view) {
        if (liftDetailResponse == null) {
            Toast.makeText(this, "还未获取到详情", Toast.LENGTH_SHORT).show();
            return;
        }
        int res;
        // Status 3 selects a different menu resource; every other status gets menu 1. Both menus
        // are handled by the same copy/delete listener.
        if (liftDetailResponse.getFixedInfo().getStatus() == 3) {
            res = R.menu.menu_collect_report_detail_2;
        } else {
            res = R.menu.menu_collect_report_detail_1;
        }
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(res);
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.item_copy) {
                onClickMenuCopy();
                return true;
            } else if (itemId == R.id.item_delete) {
                onClickMenuDelete();
                return true;
            }
            // Returning false leaves menu items other than copy and delete unhandled.
            return false;
        });
        popupMenu.show();
    }

    private void onClickMenuCopy() {
        // Starts the editable detail screen in start mode 2, with this report's id, using the key
        // strings that screen reads.
        Intent intent = new Intent(getActivity(), CollectReportDetailV2Activity.class);
        intent.putExtra("key_start_mode", 2);
        intent.putExtra("key_collect_item_id", mItemId);
        startActivity(intent);
    }

    private void onClickMenuDelete() {
        // The progress helper is shown on subscribe and hidden in doFinally, so it closes on
        // success, error or disposal.
        Disposable disposable = ServerManagerV2.INS.getAntService()
                .removeCollectReportFromToDoList(new RemoveCollectReportFromToDoListRequest(mItemId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    String message = codeMsg.getMessage();
                    // Any code other than 200 is raised as an exception carrying the server
                    // message, so the success toast and finish() run only on code 200.
                    if (code != 200) {
                        throw new Exception(message);
                    }
                    Toast.makeText(getActivity(), "移除成功", Toast.LENGTH_SHORT).show();
                    // Closes this screen after removal, because the report it shows is no longer
                    // in the list.
                    finish();
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "移除失败", throwable);
                    Toast.makeText(getActivity(), String.format("移除失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * This screen always passes null for callNumber and deviceId, so the lookup depends only on
     * collectLiftId.
     */
    private void requestOrderDetail(Integer collectLiftId, String callNumber, String deviceId) {
        Disposable disposable = ServerManagerV2.INS.getAntService()
                .collectLiftDetailV2(collectLiftId, callNumber, deviceId)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(this::onRequestOrderDetailSuccess, this::onRequestOrderDetailFail);
        // Registered so that onDestroy disposes it and the callbacks never touch a destroyed
        // activity.
        compositeDisposable.add(disposable);
    }

    private void onRequestOrderDetailFail(Throwable throwable) {
        // Shows the empty view, whose click handler repeats the request.
        ll_empty.setVisibility(View.VISIBLE);
        WXBLog.INSTANCE.e(TAG, "电梯信息详情获取失败", throwable);
        Toast.makeText(getActivity(), "电梯信息详情获取失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Null or empty values are shown as "-", so display strings are never blank.
     */
    private String getFieldString(String string) {
        return TextUtils.isEmpty(string) ? "-" : string;
    }

    private void onRequestOrderDetailSuccess(LiftDetailResponse liftDetailResponse) {
        ll_empty.setVisibility(View.GONE);
        // Cleared first so that a retry or reload replaces the groups instead of appending
        // duplicates.
        groupBeans.clear();
        // Stored for onClickMore, which reads the status from it.
        this.liftDetailResponse = liftDetailResponse;

        List<CollectTemplateGroupDTO> dynamicContent = liftDetailResponse.getDynamicContent();
        if (dynamicContent != null) {
            // Server groups keep their response order; a null dynamicContent leaves only the extra
            // groups added below.
            for (int i = 0; i < dynamicContent.size(); i++) {
                CollectTemplateGroupDTO dto = dynamicContent.get(i);
                List<CollectTemplateDetailDTO> collectTemplateDetailDTOList
                        = dto.getCollectTemplateDetailDTOList();
                List<CollectTempItemBean> itemBeans = new ArrayList<>(20);
                if (collectTemplateDetailDTOList != null) {
                    for (int j = 0; j < collectTemplateDetailDTOList.size(); j++) {
                        CollectTemplateDetailDTO itemDTO = collectTemplateDetailDTOList.get(j);
                        List<CollectTempImageBean> imageBeans = new ArrayList<>(4);
                        List<CollectTempVideoBean> videoBeans = new ArrayList<>(4);
                        // field type 5 holds image URLs, 9 holds video URLs, both comma separated
                        switch (itemDTO.getFieldType()) {
                            // An image value such as "a.jpg,b.jpg" yields two image beans with a
                            // null local path and type 1, so they preview by URL.
                            case 5:
                                if (!TextUtils.isEmpty(itemDTO.getFieldValue())) {
                                    String[] split = itemDTO.getFieldValue().split(",");
                                    for (String s : split) {
                                        CollectTempImageBean imageBean = new CollectTempImageBean(null, s, 1);
                                        imageBeans.add(imageBean);
                                    }
                                }
                                break;
                            // Videos are parsed the same way as images; any other field type keeps
                            // empty media lists.
                            case 9:
                                if (!TextUtils.isEmpty(itemDTO.getFieldValue())) {
                                    String[] split = itemDTO.getFieldValue().split(",");
                                    for (String s : split) {
                                        CollectTempVideoBean videoBean = new CollectTempVideoBean(null, s, 1);
                                        videoBeans.add(videoBean);
                                    }
                                }
                                break;
                            default:
                        }

                        // Null numeric fields get defaults: field type becomes -1, limitation
                        // becomes 0 and is passed for both limit arguments, and dorder becomes 0.
                        CollectTempItemBean itemBean = new CollectTempItemBean(
                                itemDTO.getFieldType() == null ? -1 : itemDTO.getFieldType(),
                                itemDTO.getDicSort(),
                                itemDTO.getFieldProperty(),
                                itemDTO.getFieldName(),
                                itemDTO.getFieldValue(),
                                itemDTO.getTips(),
                                itemDTO.getLimitation() == null ? 0 : itemDTO.getLimitation(),
                                itemDTO.getLimitation() == null ? 0 : itemDTO.getLimitation(),
                                imageBeans,
                                videoBeans,
                                itemDTO.isRequired(),
                                itemDTO.getDorder() == null ? 0 : itemDTO.getDorder(),
                                itemDTO.getPrepositionField()
                        );

                        itemBeans.add(itemBean);
                    }
                }
                CollectTempGroupBean groupBean = new CollectTempGroupBean(
                        dto.getGroupId(),
                        dto.getGroupName(),
                        dto.getDorder(),
                        itemBeans
                );
                groupBeans.add(groupBean);
            }
        }
        // Extra groups are added after the dynamic ones are built, so that the status group can be
        // inserted at index 0 in front of them.
        addExtraGroup(liftDetailResponse);
        // One full refresh runs after every list change, so the adapter never sees a half-built
        // list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds three fixed groups (ids 800, 801, 802). Only the status group is always shown; the
     * others depend on status.
     */
    private void addExtraGroup(LiftDetailResponse response) {
        LiftDetailResponseFixedInfo fixedInfo = response.getFixedInfo();
        Integer status = fixedInfo.getStatus();
        ArrayList<CollectTempItemBean> item;
        CollectTempGroupBean groupBean;
        CollectTempGroupBean groupBeanCopySubmit;
        CollectTempGroupBean groupBeanCopyAudit;
        CollectTempItemBean statusBean;

        item = new ArrayList<>();
        // The value packs the code and the label as "code,label"; for example status 2 with an
        // empty name gives "2,-".
        statusBean = new CollectTempItemBean(1, null, "statusName", "状态",
                String.format(Locale.CHINA, "%d,%s", status,
                        getFieldString(fixedInfo.getStatusName())
                ), "", 0, 0, null, null, true, 0, null);
        item.add(statusBean);

        // Inserted at the front so that the status group appears above every server group.
        groupBean = new CollectTempGroupBean(800, "状态组", 0, item);
        groupBeans.add(0, groupBean);

        item = new ArrayList<>();
        // The second-to-last argument sets the item order within the group (0, 1, 2), the same
        // slot that receives dorder for server items.
        statusBean = new CollectTempItemBean(1, null, "startTime", "开始时间",
                getFieldString(fixedInfo.getStartTime()), "", 0, 0, null, null, true, 0, null);
        CollectTempItemBean submitBean = new CollectTempItemBean(1, null, "submitTime", "提交时间",
                getFieldString(fixedInfo.getSubmitTime()), "", 0, 0, null, null, true, 1, null);
        String userPhone = fixedInfo.getUserPhone();
        // Joins name and phone with two spaces; if both are missing, the text is "-  -".
        String submitStringBuilder = String.format("%s  %s", getFieldString(fixedInfo.getUserName()), getFieldString(userPhone));
        CollectTempItemBean submitUserBean = new CollectTempItemBean(1, null, "submitUser", "提交人", submitStringBuilder, "", 0, 0, null, null, true, 2, null);
        item.add(statusBean);
        item.add(submitBean);
        item.add(submitUserBean);

        groupBeanCopySubmit = new CollectTempGroupBean(801, "提交组", 0, item);

        item = new ArrayList<>();
        statusBean = new CollectTempItemBean(1, null, "auditTime", "审核时间",
                getFieldString(fixedInfo.getAuditTime()), "", 0, 0, null, null, true, 0, null);
        String auditUserPhone = fixedInfo.getAuditUserPhone();
        String auditStringBuilder = String.format("%s  %s", getFieldString(fixedInfo.getAuditUserName()), getFieldString(auditUserPhone));
        CollectTempItemBean auditUserBean = new CollectTempItemBean(1, null, "auditUserName", "审核人", auditStringBuilder, "", 0, 0, null, null, true, 1, null);
        CollectTempItemBean auditReasonBean = new CollectTempItemBean(1, null, "auditReason", "审核理由",
                getFieldString(fixedInfo.getAuditReason()), "", 0, 0, null, null, true, 2, null);
        item.add(statusBean);
        item.add(auditUserBean);
        item.add(auditReasonBean);

        groupBeanCopyAudit = new CollectTempGroupBean(802, "审核组", 0, item);

        // Status 1 shows only the submit group, and statuses 2 and 3 show the submit group and
        // then the audit group. Any other status adds neither, leaving the status group as the
        // only fixed group.
        switch (status) {
            case 1:
                groupBeans.add(groupBeanCopySubmit);
                break;
            case 2:
                groupBeans.add(groupBeanCopySubmit);
                groupBeans.add(groupBeanCopyAudit);
                break;
            case 3:
                groupBeans.add(groupBeanCopySubmit);
                groupBeans.add(groupBeanCopyAudit);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight detail or delete request before the activity is torn down.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
