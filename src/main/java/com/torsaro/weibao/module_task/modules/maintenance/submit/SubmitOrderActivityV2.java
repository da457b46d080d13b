/*
 * Drives the screen where a maintenance order's summary is filled in and signed. It reads the
 * order from the launching intent and the position list from a shared store or the local database,
 * then hands both to SubmitOrderViewModel, whose observable fields the layout binds to. Worker
 * selection, signatures and remark photos leave through startActivityForResult or an
 * activity-result launcher. They come back through onActivityResult, which saves paths to
 * LocalCache, updates the view model and persists the order through MaintDaoAccess. The field
 * order is read by nearly every handler and is replaced by initValue and updateOrder. Network work
 * runs as RxJava chains collected in compositeDisposable and disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.common.ui.sign.WXBSignActivity;
import com.torsaro.common.ui.sign.model.WXBSignConfig;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity.PhotoViewActivity;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.alarm.AlarmTipSetting;
import com.torsaro.weibao.lib_base.entity.PhotoViewAB;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MaintFileUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.utils.yunba.YunBaNotice;
import com.torsaro.weibao.lib_base.weex.util.WeexUtil;
import com.torsaro.weibao.lib_network.ant.request.UpdateLiftPropertyInfoRequest;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.SendMaintOrderToWeChatRequest;
import com.torsaro.weibao.lib_network.bull.request.WbSignWyRequest;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.CollectReportDetailV2Activity;
import com.torsaro.weibao.module_task.adapter.ImageAddAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempImageBean;
import com.torsaro.weibao.module_task.databinding.ActivitySubmitOrderV2Binding;
import com.torsaro.weibao.module_task.databinding.DialogMtUseUnitInfoCheckBinding;
import com.torsaro.weibao.module_task.databinding.DialogMtUseUnitInfoEditBinding;
import com.torsaro.weibao.module_task.modules.maintenance.MaintPageParameterShareUtil;
import com.torsaro.weibao.module_task.modules.maintenance.WbStartActivity;
import com.torsaro.weibao.module_task.modules.maintenance.submit.videomodel.SubmitOrderViewModel;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.utils.CollectFileUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 功能：工单信息录入
 */
@Route(path = "/task/submit_order")
public class SubmitOrderActivityV2 extends BaseEmptyActivity {

    /**
     * Camera request code for a summary remark photo, matched by the
     * REQUEST_CODE_TAKE_PHOTO_TOTAL_REMARK branch of onActivityResult; it must not collide with
     * the literal signature codes 5, 6, 63, 64, 8 and 9 handled there.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO_TOTAL_REMARK = 2100; // 拍摄汇总照片

    /**
     * Request codes for MaintenanceWorkerSelectActivity, one per worker slot; onActivityResult
     * switches on them to decide which slot the returned worker fills, so the three values must
     * stay distinct from each other and from the other codes.
     */
    public static final int REQUEST_CODE_SELECT_WORKER_2 = 1500; // 选择维保员2
    public static final int REQUEST_CODE_SELECT_WORKER_3 = 1501; // 选择维保员3
    public static final int REQUEST_CODE_SELECT_WORKER_4 = 1502; // 选择维保员4
    /**
     * Serves as the image limit handed to ImageAddAdapter, the column count of the remark photo
     * grid and the initial capacity of the bean list, so changing it changes all three together.
     */
    public static final int IMAGE_SIZE_LIMIT = 3;

    SubmitOrderViewModel submitOrderViewModel;
    int refuseState = 1;
    String mark = null;
    /**
     * Position list taken from MaintPageParameterShareUtil; when it is null initValue loads the
     * list from the database instead, and that loaded list is passed straight to the view model
     * without being stored here.
     */
    List<MaintenancePosition> maintenancePositionList = null;
    /**
     * Read from the intent extra bundle_data_force_uneditable and forwarded to the view model
     * through setDisableEditable.
     */
    boolean isForceUnEditable = false;//强制编辑不可用

    ActivitySubmitOrderV2Binding binding;

    /**
     * Builds file names for images copied from the gallery; with millisecond resolution, two picks
     * within the same second still get different names in the cache directory.
     */
    private static final SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS",
            Locale.CHINA);

    /**
     * 维保单信息
     */
    MaintenanceOrder order;

    /**
     * Trimmed text of the evaluation box, read by wbSignWy when it builds the WbSignWyRequest;
     * whitespace-only input becomes an empty string.
     */
    public String getEvaluationDetailText() {
        return binding.etEvaluationDetail.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation and the no-title window feature are set before super.onCreate, because
        // requestWindowFeature has to run before any content view is installed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The support action bar is hidden outright, since the layout supplies its own title
        // handling through setTitle and onClickRightBtn.
        getSupportActionBar().hide();

        // The disposable container and the image list are created before initView and initValue,
        // because any callback started from those calls may add to them.
        compositeDisposable = new CompositeDisposable();
        currentImageList = new ArrayList<>();
        // initView has to come first: it creates submitOrderViewModel, which initValue then calls
        // straight away.
        initView();
        initValue(getIntent(), true);
        // Listens for two in-process actions: one closes this page when an alert concerns the
        // shown order, the other reloads the data after a network change.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null == intent) return;
                String action = intent.getAction();
                if (null == action) return;

                // The alert's payload arrives as JSON under bundle_data_key1 and is parsed into a
                // YunBaNotice; the rescue service is stopped and the page finished only when the
                // notice's task id equals this order's number.
                if ("intent_common_alert_close".equals(action)) {
                    //alert消息弹出后，取消救援录音
                    String notice0 = intent.getStringExtra("bundle_data_key1");
                    YunBaNotice noticeItem0 = JsonUtil.fromJson(notice0, YunBaNotice.class);
                    Notice notice = noticeItem0.getNotice();
                    if (TextUtils.equals(order.getOrderNo(), notice.getTaskId())) {
                        RescueService.stopResuceService();
                        finish();
                    }
                } else if ("net_change_refresh".equals(action)) {
                    // A network change re-runs initValue with the current intent, so data that
                    // failed to load offline is read again.
                    refresh();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_common_alert_close");
        intentFilter.addAction("net_change_refresh");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach
        // it; onDestroy unregisters it with the same manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);//注册
    }

    /**
     * Trimmed text of the total remark box, read by the view model or other callers when the order
     * is submitted.
     */
    public String getTotalRemark() {
        return binding.etTotalRemark.getText().toString().trim();
    }

    /**
     * Absolute paths of the summary remark photos. It is kept index-aligned with imageBeans, so
     * that adding, previewing and clearing by position all address the same photo in both lists.
     */
    private ArrayList<String> currentImageList;

    /**
     * Returns the live list rather than a copy, so callers see photos added or cleared later.
     */
    public List<String> getTotalRemarkImages() {
        return currentImageList;
    }

    private void initView() {
        // The view model receives this activity, which is why it can call back into public methods
        // such as updateTotalRemarkImages and setOrderDetermineResult; the binding then exposes it
        // to the layout as submitOrder.
        setTitle("保养单汇总");

        submitOrderViewModel = new SubmitOrderViewModel(this);
        binding = (ActivitySubmitOrderV2Binding) setDataBindingContentView(R.layout.activity_submit_order_v2);
        binding.setSubmitOrder(submitOrderViewModel);

    }

    @Override
    public void onClickRightBtn(View view) {
        super.onClickRightBtn(view);
        // The popup offers a restart entry; choosing it asks for confirmation and then throws away
        // local progress for this order.
        PopupMenu submitOrderPopupMenu = new PopupMenu(view.getContext(), view);
        submitOrderPopupMenu.inflate(R.menu.menu_submit_order);
        submitOrderPopupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.item_restart) {
                new AlertDialog.Builder(getActivity(), R.style.wxbDialog)
                        .setTitle("请注意")
                        .setMessage("您确定要重新开始维保任务吗？")
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            // Workers 2 to 4 are cleared on the in-memory order before it is
                            // shared, so the start page receives the order without any extra
                            // workers.
                            order.setFillUserId2(null);
                            order.setFillUserName2(null);
                            order.setFillUserPhone2(null);
                            order.setFillUserId3(null);
                            order.setFillUserName3(null);
                            order.setFillUserPhone3(null);
                            order.setFillUserId4(null);
                            order.setFillUserName4(null);
                            order.setFillUserPhone4(null);

                            // Deletes the locally stored copy of the order by its number; the
                            // shared copy written on the next line is what WbStartActivity can
                            // read.
                            MaintenanceUtil.deleteOrder(getActivity(), order.getOrderNo());
                            MaintPageParameterShareUtil.update("key_maint_order", order);
                            Intent intent = new Intent(getActivity(), WbStartActivity.class);
                            startActivity(intent);
                            // This page closes after starting WbStartActivity, so going back does
                            // not return to the summary of the discarded run.
                            finish();
                            dialogInterface.dismiss();
                        })
                        .setNegativeButton("取消", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .show();

                // Returning true marks the restart item as handled; any other item falls through
                // to false and is left to the default handling.
                return true;
            }

            return false;
        });
        submitOrderPopupMenu.show();
    }

    /**
     * Loads the order and positions from an intent. isStartNewActivity is passed unchanged to the
     * view model: onCreate, onNewIntent and refresh pass true, while the request-code-8 result
     * passes false.
     */
    private void initValue(Intent intent, boolean isStartNewActivity) {
        if (null != intent) {
            isForceUnEditable = intent.getBooleanExtra("bundle_data_force_uneditable", false);
            // The order comes from the mainTenanceRecord extra and may be null when the extra is
            // missing; the database branch below then skips initialization.
            order = (MaintenanceOrder) intent.getSerializableExtra("mainTenanceRecord");
            boolean isFromWeibaoSubmit = intent.getBooleanExtra("bundle_data_key1", false);

            submitOrderViewModel.setFromWeibaoSubmit(isFromWeibaoSubmit);
            submitOrderViewModel.setDisableEditable(isForceUnEditable);
            // A list shared by the previous page is preferred, which avoids a database read on the
            // common path.
            maintenancePositionList = (List<MaintenancePosition>) MaintPageParameterShareUtil.get("key_maint_position_list");
            if (null == maintenancePositionList) { // 没有共享的部位列表时从本地数据库加载
                // Observable.just(0) with observeOn(Schedulers.io()) only moves the database query
                // off the main thread. The result is posted back with runOnUiThread because the
                // view model drives bound views. This disposable is not added to
                // compositeDisposable.
                Observable.just(0)
                        .observeOn(Schedulers.io())
                        .subscribe(unused -> {
                            if (null != order) {
                                // Positions are looked up by both order number and maintenance
                                // type, so an order with the same number but a different type gets
                                // a different list.
                                List<MaintenancePosition> maintenancePositionListTemp = MaintDaoAccess.getInstance().loadPositionListByOrderNoAndMaintType(order.getOrderNo(), order.getMaintType());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitOrderViewModel.initValue(order, maintenancePositionListTemp, isStartNewActivity);
                                    }
                                });
                            }
                        });
            } else {
                // When the list was shared, initialization runs at once on the calling thread,
                // even if order is null.
                submitOrderViewModel.initValue(order, maintenancePositionList, isStartNewActivity);
            }
        }
    }

    private CompositeDisposable compositeDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing every tracked chain stops network and photo callbacks from touching views and
        // dialogs after the activity is gone.
        compositeDisposable.dispose();
        if (null != receiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }


    BroadcastReceiver receiver;

    @Override
    public void onRefreshView() {
        // Returns without doing anything when no order has been loaded yet, because the fetch
        // needs its order number.
        if (null == order) return;

        // Shows UnableHelper before asking the view model to fetch the order again; this method
        // also runs after a successful use-unit signature and after a successful WeChat send.
        UnableHelper.Ins.show(this);
        submitOrderViewModel.sendGetMaintainceOrder(order.getOrderNo());
    }

    public void onClickLiftInfo(View view) {
        // Opens the lift information page for the order's registration code.
        WeexUtil.gotoLiftInfo(view.getContext(), order.getRegistCode());
    }

    public void onClickPositionVerify(View view) {
        int isLocationCheck = order.getIsLocationCheck();
        // The order status decides where the arrival record comes from. For waiting-upload,
        // verify-WB, verify-WY, complete and obsolete states it is taken from the server content
        // the view model already holds. For every other state it comes from LocalCache under the
        // order number.
        MaintOrderState currentType = MaintOrderState.convertFromInt(order.getStatus());
        OutSiteArriveRequest dto = null;
        switch (currentType) {
            case Maint_TYPE_WAITING_UNUPLOAD:
            case Maint_TYPE_VERIFY_WB:
            case Maint_TYPE_VERIFY_WY:
            case Maint_TYPE_COMPLETE:
            case Maint_TYPE_OBSOLETE:
                ContentResponse contentResponse = submitOrderViewModel.getContentResponse();
                if (contentResponse != null) {
                    // The server content may not be loaded yet; dto then stays null and the toast
                    // below is shown.
                    dto = contentResponse.getArriveDTO();
                }
                break;
            default:
                dto = LocalCache.getOutSiteArriveInfo(order.getOrderNo());
                break;
        }

        if (dto != null) {
            // The dialog receives the arrival record, the lift's coordinates from the order,
            // whether a location check applies (isLocationCheck equals 1) and the allowed check
            // distance.
            PositionVerifyDialogFragment fragment = PositionVerifyDialogFragment.newInstance(dto, MapHelper.getLatLng(order.getLat(), order.getLon()), isLocationCheck == 1, order.getCheckDistance());
            fragment.show(getSupportFragmentManager(), "positionVerify");
        } else {
            Toast.makeText(getActivity(), "获取定位失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Workers last chosen for slots 2 to 4. Each non-null entry is passed as selected_user_id so
     * the picker can preselect that user when it is reopened.
     */
    private MaintWorkerDTO currentWorker2Dto;
    private MaintWorkerDTO currentWorker3Dto;
    private MaintWorkerDTO currentWorker4Dto;

    /**
     * Slot 2 has no precondition. select_no_maintenance is sent as false here, while slots 3 and 4
     * do not send it at all.
     */
    public void onClickWorker2Select(View view) {
        Intent intent = new Intent(this, MaintenanceWorkerSelectActivity.class);
        if (null != currentWorker2Dto) {
            intent.putExtra("selected_user_id", currentWorker2Dto.getUserId());
        }

        intent.putExtra("select_no_maintenance", false);
        startActivityForResult(intent, REQUEST_CODE_SELECT_WORKER_2);
    }

    public void onClickWorker3Select(View view) {
        // Slot 3 can only be chosen once slot 2 holds a worker and that worker's signature path is
        // stored in LocalCache, which the result for code 6 writes.
        if (null == order.getFillUserId2()) {
            Toast.makeText(this, "请先选择维保员2", Toast.LENGTH_SHORT).show();
            return;
        }

        String worker2SignPath = LocalCache.getSubmitMaintOrderWorker2SignPath(order.getOrderNo());
        if (TextUtils.isEmpty(worker2SignPath)) {
            Toast.makeText(this, "请先维保员2签名", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, MaintenanceWorkerSelectActivity.class);
        if (null != currentWorker3Dto) {
            intent.putExtra("selected_user_id", currentWorker3Dto.getUserId());
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_WORKER_3);
    }


    public void onClickWorker4Select(View view) {
        // Slot 4 follows the same chain as slot 3: worker 3 must be selected and their signature
        // saved (by the code 63 result) before slot 4 opens.
        if (null == order.getFillUserId3()) {
            Toast.makeText(this, "请先选择维保员3", Toast.LENGTH_SHORT).show();
            return;
        }
        String worker3SignPath = LocalCache.getSubmitMaintOrderWorker3SignPath(order.getOrderNo());
        if (TextUtils.isEmpty(worker3SignPath)) {
            Toast.makeText(this, "请先维保员3签名", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, MaintenanceWorkerSelectActivity.class);

        if (null != currentWorker4Dto) {
            intent.putExtra("selected_user_id", currentWorker4Dto.getUserId());
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_WORKER_4);
    }

    /**
     * 维保员1签名
     */
    public void onClickWork1Sign(View view) {
        // Opens the signature pad titled for worker 1; the result comes back to the case for code
        // 5 in onActivityResult with the image under file_path.
        WXBSignConfig config = new WXBSignConfig();
        config.setTitle("维保员1签字");
        Intent intent = new Intent();
        intent.setClass(this, WXBSignActivity.class);
        intent.putExtra("config", config);
        startActivityForResult(intent, 5);
    }

    /**
     * 维保员2签名
     */
    public void onClickWork2Sign(View view) {
        // Signature pad for worker 2, answered by the case for code 6; saving that path is what
        // unlocks the worker 3 selector.
        WXBSignConfig config = new WXBSignConfig();
        config.setTitle("维保员2签字");
        Intent intent = new Intent();
        intent.setClass(this, WXBSignActivity.class);
        intent.putExtra("config", config);
        startActivityForResult(intent, 6);
    }

    /**
     * 维保员3签名
     */
    public void onClickWork3Sign(View view) {
        // Signature pad for worker 3, answered by the case for code 63; saving that path unlocks
        // the worker 4 selector.
        WXBSignConfig config = new WXBSignConfig();
        config.setTitle("维保员3签字");
        Intent intent = new Intent();
        intent.setClass(this, WXBSignActivity.class);
        intent.putExtra("config", config);
        startActivityForResult(intent, 63);
    }

    /**
     * 维保员4签名
     */
    public void onClickWork4Sign(View view) {
        // Signature pad for worker 4, answered by the case for code 64.
        WXBSignConfig config = new WXBSignConfig();
        config.setTitle("维保员4签字");
        Intent intent = new Intent();
        intent.setClass(this, WXBSignActivity.class);
        intent.putExtra("config", config);
        startActivityForResult(intent, 64);
    }

    public void onClickSubmit(View view) {
        // The same button does different work by status: verify-WY uploads the use-unit signature
        // and rating, doing submits this side's data, and every other status ignores the click.
        MaintOrderState currentType = MaintOrderState.convertFromInt(order.getStatus());
        switch (currentType) {
            case Maint_TYPE_VERIFY_WY:
                wbSignWy();
                break;
            case Maint_TYPE_DOING:
                submitOrder();
                break;
            default:
                break;
        }
    }

    private void wbSignWy() { // 物业签字
        // Uploads the use-unit signature image and then posts it with the star rating and
        // evaluation text; without a stored signature path the click is ignored silently.
        String pathWbSign = submitOrderViewModel.useUnitSignPaperImgURL.get();
        if (TextUtils.isEmpty(pathWbSign)) return;

        Disposable dispose = Observable.just(pathWbSign)
                .map(Utils::uploadFile)
                .map(msg -> {
                    int code = msg.getCode();
                    String message = msg.getMessage();
                    // A non-200 reply is turned into an exception, which skips the rest of the
                    // chain and lands in the error consumer, where the toast shows the server
                    // message.
                    if (code != 200) {
                        throw new Exception(message);
                    }

                    Map<String, String> data = msg.getData();
                    // A null or empty data map is also treated as failure, because an uploaded URL
                    // is required for the request that follows.
                    if (null == data || data.size() <= 0) {
                        throw new Exception("列表为空");
                    }

                    ArrayList<Map.Entry<String, String>> entries = new ArrayList<>(data.size());
                    entries.addAll(data.entrySet());
                    // Only the first entry's value is used as the uploaded URL. With one file
                    // uploaded the map is expected to hold one entry; with more, the pick follows
                    // the map's iteration order.
                    Map.Entry<String, String> entry = entries.get(0);
                    String value = entry.getValue();
                    return value;
                })
                .flatMap(url -> {

                    Boolean star1 = submitOrderViewModel.evaluationStar0Checked.get();
                    Boolean star2 = submitOrderViewModel.evaluationStar1Checked.get();
                    Boolean star3 = submitOrderViewModel.evaluationStar2Checked.get();
                    Boolean star4 = submitOrderViewModel.evaluationStar3Checked.get();
                    Boolean star5 = submitOrderViewModel.evaluationStar4Checked.get();
                    // The score counts the checked star flags, with null treated as unchecked. For
                    // example, if only the first three flags are true, star becomes 3.
                    int star = 0;
                    star += (null != star1 && star1) ? 1 : 0;
                    star += (null != star2 && star2) ? 1 : 0;
                    star += (null != star3 && star3) ? 1 : 0;
                    star += (null != star4 && star4) ? 1 : 0;
                    star += (null != star5 && star5) ? 1 : 0;

                    String evaluationDetail = getEvaluationDetailText();

                    // flatMap swaps in the network call, whose reply flows to the subscriber on
                    // the main thread.
                    return ServerManagerV2.INS.getBullService().wbSignWy(new WbSignWyRequest(order.getOrderNo(), url, star, evaluationDetail));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(msg -> {
                    if (msg.getCode() == 200) {
                        WLog.getInstance().i(TAG, "accept: 提交使用单位负责人签字成功");
                        // On success the order is fetched again, so the status and buttons reflect
                        // the new verification state.
                        onRefreshView();
                    } else {
                        WLog.getInstance().e(TAG, String.format("accept: 提交使用单位负责人签字失败 code = %d", msg.getCode()));
                        Toast.makeText(getActivity(), "提交使用单位负责人签字失败", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    WLog.getInstance().e(TAG, "accept: 提交使用单位负责人签字失败", e);
                    Toast.makeText(getActivity(), String.format("提交使用单位负责人签字失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(dispose);
    }

    /**
     * Submits this side's part. It requires a non-empty upload permission code from
     * UserPermissionUtil and passes that code, the order number and the task id to the view
     * model's pre-handling step.
     */
    public void submitOrder() { // 本方签字
        if (null == order) return;

        final String code = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_UPLOADPIC");
        if (TextUtils.isEmpty(code)) {
            WLog.getInstance().e(TAG, "您没有权限上传图片");
            Toast.makeText(getActivity(), "您没有权限上传图片", Toast.LENGTH_SHORT).show();
        } else {
            submitOrderViewModel.preHandleWorkWeibaoOrder(code, order.getOrderNo(), order.getTaskId());
        }
    }

    public void onClickUploadPhoto(View view) {
        if (null == order) return;
        // Uses the same permission gate as submitOrder before the view model uploads every
        // maintenance image for this order.
        final String code = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_UPLOADPIC");
        if (TextUtils.isEmpty(code)) {
            WLog.getInstance().e(TAG, "您没有权限上传图片");
            Toast.makeText(getActivity(), "您没有权限上传图片", Toast.LENGTH_SHORT).show();
        } else {
            submitOrderViewModel.uploadAllWeibaoImg(code, order.getOrderNo(), order.getTaskId());
        }
    }

    public void onClickUseUnitSignPaperDelete(View view) {
        // checkStatus runs after the delete so the bound buttons are recomputed without the
        // signature.
        submitOrderViewModel.deleteUseUnitSignPaper();
        submitOrderViewModel.checkStatus();
    }

    /**
     * 使用单位签名纸图片
     */
    public void onClickUseUnitSignPaperButton(View view) {
        // The use-unit contact details must be confirmed in the check dialog first; only the
        // positive button opens the signature pad, and its result returns under code 9.
        showUseUnitInfoCheckDialog(() -> {
            WXBSignConfig config = new WXBSignConfig();
            config.setTitle("使用单位签字");
            Intent intent = new Intent();
            intent.setClass(this, WXBSignActivity.class);
            intent.putExtra("config", config);
            startActivityForResult(intent, 9);
        });

    }

    /**
     * Shows the use-unit contact and phone from the order. The action runs only when the user
     * confirms; the other button opens the edit dialog instead. The local binding shadows the
     * activity's binding field inside this method.
     */
    private void showUseUnitInfoCheckDialog(Runnable action) {
        final DialogMtUseUnitInfoCheckBinding binding = DialogMtUseUnitInfoCheckBinding.inflate(getLayoutInflater());
        final String contacter = order.getUseUnitContacter();
        final String phoneNumber = order.getUseUnitPhone();
        binding.tvContactContent.setText(contacter);
        binding.tvPhoneContent.setText(phoneNumber);

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.wxbDialog)
                .setTitle("请核对使用单位信息")
                .setView(binding.getRoot())
                .setPositiveButton("信息正确", (dialogInterface, i) -> {
                    action.run();
                    dialogInterface.dismiss();
                })
                .setNegativeButton("信息错误，去修改", (dialogInterface, i) -> {
                    showUseUnitInfoEditDialog();
                    dialogInterface.dismiss();
                })
                .create();

        // Button colors are set in the show listener because getButton returns the buttons only
        // once the dialog has been shown.
        dialog.setOnShowListener(dialogInterface -> {
            int colorBlue = ContextCompat.getColor(getActivity(), com.torsaro.weibao.lib_base.R.color.default_blue_color);
            int colorRed = ContextCompat.getColor(getActivity(), com.torsaro.weibao.lib_base.R.color.font_red);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorBlue);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorRed);
        });

        dialog.show();

    }

    /**
     * Lets the user correct the use-unit contact; a request is sent only when both trimmed name
     * and phone are non-empty.
     */
    private void showUseUnitInfoEditDialog() {
        DialogMtUseUnitInfoEditBinding editBinding = DialogMtUseUnitInfoEditBinding.inflate(getLayoutInflater());

        new AlertDialog.Builder(this, R.style.wxbDialog)
                .setTitle("修改使用单位信息")
                .setView(editBinding.getRoot())
                .setPositiveButton("确认", (dialogInterface, i) -> {
                    String name = editBinding.etContactContent.getText().toString().trim();
                    String phone = editBinding.etPhoneContent.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(getActivity(), "使用单位联系人不能为空", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(getActivity(), "使用单位联系人手机号不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        requestEditUseUnitInfo(name, phone);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .show();

    }

    /**
     * Updates the lift's collected use-unit contact and phone on the server by registration code.
     * Only after a 200 reply are the same values written to the in-memory order and the database.
     */
    private void requestEditUseUnitInfo(String name, String phone) {
        UpdateLiftPropertyInfoRequest request = new UpdateLiftPropertyInfoRequest();
        request.setRegisterCode(order.getRegistCode());
        request.setUseUnitContacterCollect(name);
        request.setUseUnitTelephoneCollect(phone);
        Disposable d = ServerManagerV2.INS.getAntService().updateLiftPropertyInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(msg -> {
                    int code = msg.getCode();
                    if (code != 200) {
                        // Throwing inside the success consumer works because RxJava's lambda
                        // observer catches it and routes it to the error consumer below, which
                        // shows the message.
                        throw new Exception(msg.getMessage());
                    }

                    // 更新电梯信息，保持数据同步
                    order.setUseUnitContacter(name);
                    order.setUseUnitPhone(phone);
                    // Saving the order keeps the local copy consistent with the server, so the
                    // check dialog shows the new values the next time it opens.
                    MaintDaoAccess.getInstance().insertOrUpdateOrder(order);

                    Toast.makeText(getActivity(), "修改使用单位信息成功", Toast.LENGTH_SHORT).show();
                }, e -> {
                    WLog.getInstance().e(TAG, "修改使用单位信息失败", e);
                    Toast.makeText(getActivity(), String.format("修改使用单位信息失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(d);

    }

    public void onClickUseUnitSignPaperLinkCopyButton(View view) {
        showUseUnitInfoCheckDialog(() -> {
            // The link is the Weex base URL from the app's retrofit config, followed by the sign
            // page path and the order number as a query parameter; it goes to the clipboard only
            // after the contact is confirmed.
            String retrofitUrl = MyApp.getInstance().getRetrofitConfig().getWeexUrl();
            String link = String.format("%s/gzdtwb/sign.html?orderNo=%s", retrofitUrl, order.getOrderNo());

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("use_unit_sign", link);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(getActivity(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
        });

    }

    /**
     * 发送至使用单位微信公众号签字
     */
    public void onClickUseUnitSignPaperWXAppButton(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.wxbDialog);

        // Sending to WeChat needs the use-unit phone on the order; without it a toast is shown and
        // no dialog opens.
        final String phoneNumber = order.getUseUnitPhone();
        if (TextUtils.isEmpty(phoneNumber)) { // 使用单位联系人手机号码为空
            Toast.makeText(getActivity(), "使用单位联系人手机号码为空", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog alertDialog = builder.setMessage(
                        String.format("请确定使用单位联系人手机号码为%s并已关注微信公众号",
                                StringUtil.emptyOrValue(phoneNumber)))
                .setPositiveButton("信息正确并发送", (dialogInterface, i) -> {
                    // The confirmed phone is captured before the dialog, so the request uses the
                    // number the user was shown.
                    requestSendtoWeChat(phoneNumber);
                    dialogInterface.dismiss();
                })
                .setNegativeButton("信息有误去修改", (dialogInterface, i) -> {
                    // Corrections go to the lift collect report page rather than the inline edit
                    // dialog used by the other sign options.
                    openLiftCollectReportPage();
                    dialogInterface.dismiss();
                })
                .create();

        alertDialog.setOnShowListener(dialogInterface1 -> {
            int colorBlue = ContextCompat.getColor(getActivity(), com.torsaro.weibao.lib_base.R.color.default_blue_color);
            int colorRed = ContextCompat.getColor(getActivity(), com.torsaro.weibao.lib_base.R.color.font_red);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorBlue);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorRed);
        });

        alertDialog.show();

    }

    private void openLiftCollectReportPage() {
        Intent intent = new Intent(getActivity(), CollectReportDetailV2Activity.class);
        // Start mode 3 and the registration code are what CollectReportDetailV2Activity receives
        // to open this lift's report.
        intent.putExtra("key_start_mode", 3);
        intent.putExtra("key_register_code", order.getRegistCode());
        startActivity(intent);
    }

    private void requestSendtoWeChat(String phoneNumber) {
        SendMaintOrderToWeChatRequest request = new SendMaintOrderToWeChatRequest(order.getOrderNo(), phoneNumber);
        // Sends the order to the use unit's WeChat account for signing. Replies are split by code:
        // 200 shows success and refreshes, login-state codes go to ErrorHandlerUtil, 10096 shows
        // the server message in a dialog, and any other code is thrown into the error toast.
        Disposable d = ServerManagerV2.INS.getBullService().sendMaintOrderToWeChat(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(msg -> {
                    int code = msg.getCode();
                    if (code == 200) {
                        Toast.makeText(getActivity(), "发送至使用单位微信公众号签字成功", Toast.LENGTH_SHORT).show();
                        onRefreshView();
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(msg));
                    } else if (code == 10096) {
                        String errorMessage = msg.getMessage();
                        // For code 10096 the server's message is shown in a dialog rather than a
                        // toast, so the user must dismiss it.
                        showSendtoWeChatErrorDialog(errorMessage);
                    } else {
                        throw new Exception(msg.getMessage());
                    }
                }, e -> {
                    WLog.getInstance().e(TAG, "accept: 发送至使用单位微信公众号签字失败", e);
                    Toast.makeText(getActivity(), String.format("发送至使用单位微信公众号签字失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(d);
    }

    private void showSendtoWeChatErrorDialog(String message) {
        // Single-button dialog that shows the server's message verbatim.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.wxbDialog)
                .setMessage(message)
                .setPositiveButton("我知道了", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create();

        alertDialog.setOnShowListener(dialogInterface -> {
            int colorBlue = ContextCompat.getColor(getActivity(), com.torsaro.weibao.lib_base.R.color.default_blue_color);
            int colorRed = ContextCompat.getColor(getActivity(), com.torsaro.weibao.lib_base.R.color.font_red);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorBlue);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorRed);
        });

        alertDialog.show();
    }

    private void showGetTotalRemarkPhotoDialog(Activity context) {
        // The menu has two fixed entries: index 0 takes a photo with the camera, and any other
        // index picks from the gallery.
        List<String> menuList = new ArrayList<>(IMAGE_SIZE_LIMIT);
        menuList.add("拍照");
        menuList.add("相册");

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.wxbDialog);
        builder.setTitle("请选择");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
                android.R.layout.select_dialog_singlechoice);
        arrayAdapter.addAll(menuList);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });

        builder.setSingleChoiceItems(arrayAdapter, -1, (dialog, which) -> {
            if (which == 0) { // 拍照
                // The camera writes into currentImageFile, which onClickItemImageAdd creates
                // before this dialog opens. The result returns under
                // REQUEST_CODE_TAKE_PHOTO_TOTAL_REMARK.
                runWithCameraPermissions(() ->
                        TakePictureUtil.dispatchTakePictureIntent(context, this.currentImageFile, REQUEST_CODE_TAKE_PHOTO_TOTAL_REMARK)
                );
            } else { // 相册
                // The gallery pick uses the GetContent launcher limited to image types.
                // AlarmTipSetting.showAlarmTipEnable is cleared when it is launched.
                totalRemarkGetContentARL.launch("image/*");
                AlarmTipSetting.showAlarmTipEnable = false;
            }

            dialog.dismiss();
        });

        builder.show();
    }

    /**
     * Runs the action only when camera and storage permissions are all granted; RxPermissions
     * emits one combined boolean for the three requested permissions.
     */
    private void runWithCameraPermissions(Runnable action) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        Disposable d = rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        action.run();
                    } else {
                        Toast.makeText(getActivity(), "请先授予相机权限", Toast.LENGTH_SHORT).show();
                    }
                });

        compositeDisposable.add(d);
    }

    public void onClickUseUnitSignLaterButton(View view) {
        showUseUnitInfoCheckDialog(() -> {
            // After the contact is confirmed, the view model is set to sign-later mode with
            // setSendWy(2) before its state is switched.
            submitOrderViewModel.setSendWy(2);
            submitOrderViewModel.setUseUnitSignLater();
        });

    }

    /**
     * 使用单位签字纸滚动到最底部
     */
    private void smoothScrollToBottom() {
        // Waits 500 ms so the freshly loaded signature image has been laid out before scrolling to
        // the end.
        binding.nsvContainer.postDelayed(() -> binding.nsvContainer.fullScroll(View.FOCUS_DOWN), 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case returns on its own. Results that are not RESULT_OK, or that carry no data,
        // leave the state unchanged, so a cancelled signature or picker does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getStringExtra("file_path");
                        // The path is saved under the order number before the view model is
                        // updated; LocalCache is also where the selectors for slots 3 and 4 look
                        // for earlier signatures.
                        LocalCache.saveSubmitMaintOrderWorker1SignPath(order.getOrderNo(), filePath);
                        submitOrderViewModel.setWork1Sign(filePath);
                        submitOrderViewModel.checkStatus();
                        // The scroll target is computed inside a lambda so positions are measured
                        // after the delay. For example, with signBlock top 800, worker-2 selector
                        // bottom 300 and container height 900, the view scrolls to 200, which puts
                        // that selector's bottom at the bottom of the viewport.
                        smoothScrollTo(() -> binding.signBlock.getTop() + binding.clWorker2Select.getBottom() - binding.nsvContainer.getHeight());
                    }
                }
                return;
            }
            case 6: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getStringExtra("file_path");
                        // Saving worker 2's path is what lets onClickWorker3Select pass its
                        // signature check.
                        LocalCache.saveSubmitMaintOrderWorker2SignPath(order.getOrderNo(), filePath);
                        submitOrderViewModel.setWork2Sign(filePath);
                        submitOrderViewModel.checkStatus();
                        // Scrolls so the bottom of worker 2's signature row sits at the bottom of
                        // the viewport.
                        smoothScrollTo(() -> binding.signBlock.getTop() + binding.llWorkerSign2.getBottom() - binding.nsvContainer.getHeight());
                    }
                }
                return;
            }
            case 63: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getStringExtra("file_path");
                        // Saving worker 3's path is what lets onClickWorker4Select pass its
                        // signature check.
                        LocalCache.saveSubmitMaintOrderWorker3SignPath(order.getOrderNo(), filePath);
                        submitOrderViewModel.setWork3Sign(filePath);
                        submitOrderViewModel.checkStatus();
                        smoothScrollTo(() -> binding.signBlock.getTop() + binding.llWorkerSign3.getBottom() - binding.nsvContainer.getHeight());
                    }
                }
                return;
            }

            case 64: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getStringExtra("file_path");
                        // Worker 4 is the last slot, so this path unlocks no further selector.
                        LocalCache.saveSubmitMaintOrderWorker4SignPath(order.getOrderNo(), filePath);
                        submitOrderViewModel.setWork4Sign(filePath);
                        submitOrderViewModel.checkStatus();
                        smoothScrollTo(() -> binding.signBlock.getTop() + binding.llWorkerSign4.getBottom() - binding.nsvContainer.getHeight());
                    }
                }
                return;
            }

            case 8: {
                if (resultCode == Activity.RESULT_OK) {
                    // Re-runs initValue with the returned intent and isStartNewActivity false.
                    // Because initValue ignores a null intent, a result without data changes
                    // nothing.
                    initValue(data, false);
                }

                return;
            }

            case 9: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getStringExtra("file_path");
                        // The use-unit signature is shown at once from the local file, and then
                        // saved to LocalCache and the view model so status checks and wbSignWy can
                        // find it.
                        Glide.with(this)
                                .load(filePath)
                                .into(binding.ivUseUnitSign);

                        LocalCache.saveSubmitMaintOrderUseUnitSignPaperPath(order.getOrderNo(), filePath);
                        submitOrderViewModel.setUseUnitSignPaper(filePath);
                        submitOrderViewModel.checkStatus();

                        smoothScrollToBottom();
                    }
                }
                return;
            }

            case REQUEST_CODE_SELECT_WORKER_2:
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        boolean selectNoWorker = data.getBooleanExtra("result_no_worker", false);
                        // Set as soon as an OK result with data arrives, before the checks below,
                        // so it reports true even when the chosen worker is then rejected as a
                        // duplicate.
                        worker2SelectFinish = true;

                        // When result_no_worker is true the chosen worker is read from
                        // result_worker and validated. When it is false, slot 2 and every later
                        // slot are cleared.
                        if (selectNoWorker) {
                            MaintWorkerDTO worker = data.getParcelableExtra("result_worker");
                            if (null == worker) return;

                            LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                            if (null != authResponse) {
                                int workerId1 = authResponse.getUserId();
                                // Worker 1 is the logged-in user from the cached auth response. If
                                // no auth response is cached, this duplicate check is skipped.
                                if (worker.getUserId().equals(workerId1)) {
                                    Toast.makeText(getActivity(), "请选择与维保员1不同的维保员", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            // The same person cannot fill two slots, so the worker is also
                            // compared with the ids already stored in slots 3 and 4.
                            if (worker.getUserId().equals(order.getFillUserId3())) {
                                Toast.makeText(getActivity(), "请选择与维保员3不同的维保员", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (worker.getUserId().equals(order.getFillUserId4())) {
                                Toast.makeText(getActivity(), "请选择与维保员4不同的维保员", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            currentWorker2Dto = worker;
                            String name = StringUtil.emptyOrValue(worker.getUserName());
                            String phoneNumber = StringUtil.emptyOrValue(worker.getUserMobile());

                            // Builds the label shown for the slot. A name N with phone P gives
                            // N/P, a name alone gives N, a phone alone gives P, and neither leaves
                            // the label null.
                            String content = null;
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phoneNumber)) {
                                content = String.format("%s/%s", name, phoneNumber);
                            } else if (!TextUtils.isEmpty(name)) {
                                content = name;
                            } else if (!TextUtils.isEmpty(phoneNumber)) {
                                content = phoneNumber;
                            }

                            submitOrderViewModel.worker2SelectContent.set(content);

                            submitOrderViewModel.setMaintWorker2Dto(worker);

                            order.setFillUserId2(worker.getUserId());
                            order.setFillUserName2(worker.getUserName());
                            order.setFillUserPhone2(worker.getUserMobile());

                            // The order is persisted right away, so a restart of the page keeps
                            // the selected worker.
                            MaintDaoAccess.getInstance().insertOrUpdateOrder(order);

                            // A new worker 2 must sign next. Their sign button is shown and the
                            // use-unit signing choices are hidden until checkStatus recomputes
                            // them.
                            submitOrderViewModel.sign2BtnVisible.set(View.VISIBLE);
                            submitOrderViewModel.useUnitSignWaysVisible.set(View.GONE);
                            submitOrderViewModel.useUnitSignLaterVisible.set(View.GONE);
                            submitOrderViewModel.checkStatus();
                        } else {
                            // Clearing slot 2 cascades through slots 3 and 4, since those slots
                            // depend on the one before them. Their labels become the none text and
                            // their ids, names and phones are removed from the order.
                            currentWorker2Dto = null;
                            submitOrderViewModel.worker2SelectContent.set("无");
                            submitOrderViewModel.setMaintWorker2Dto(null);
                            order.setFillUserId2(null);
                            order.setFillUserName2(null);
                            order.setFillUserPhone2(null);

                            submitOrderViewModel.worker2SingVisible.set(View.GONE);
                            submitOrderViewModel.sign2BtnVisible.set(View.GONE);
                            submitOrderViewModel.sign3BtnVisible.set(View.GONE);
                            submitOrderViewModel.sign4BtnVisible.set(View.GONE);
                            submitOrderViewModel.useUnitSignWaysVisible.set(View.GONE);
                            submitOrderViewModel.useUnitSignLaterVisible.set(View.GONE);

                            currentWorker3Dto = null;
                            submitOrderViewModel.worker3SelectContent.set("无");
                            submitOrderViewModel.setMaintWorker3Dto(null);
                            order.setFillUserId3(null);
                            order.setFillUserName3(null);
                            order.setFillUserPhone3(null);
                            submitOrderViewModel.worker3SingVisible.set(View.GONE);

                            currentWorker4Dto = null;
                            submitOrderViewModel.worker4SelectContent.set("无");
                            submitOrderViewModel.setMaintWorker4Dto(null);
                            order.setFillUserId4(null);
                            order.setFillUserName4(null);
                            order.setFillUserPhone4(null);
                            submitOrderViewModel.worker4SingVisible.set(View.GONE);


                            // Signature images and cached paths for slots 2 to 4 are removed too,
                            // so the selector checks and later loads never see a stale signature.
                            submitOrderViewModel.workerSingImgURL2.set("");
                            LocalCache.clearSubmitMaintOrderWorker2SignPath(order.getOrderNo());

                            submitOrderViewModel.workerSingImgURL3.set("");
                            LocalCache.clearSubmitMaintOrderWorker3SignPath(order.getOrderNo());

                            submitOrderViewModel.workerSingImgURL4.set("");
                            LocalCache.clearSubmitMaintOrderWorker4SignPath(order.getOrderNo());

                            // The cleared order is saved once, after every slot has been reset.
                            MaintDaoAccess.getInstance().insertOrUpdateOrder(order);

                            submitOrderViewModel.checkStatus();

                        }
                    }
                }
                return;
            // Slot 3 follows the same rules as slot 2, except that worker2SelectFinish is not
            // touched and the comparisons use slots 1, 2 and 4.
            case REQUEST_CODE_SELECT_WORKER_3:
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        boolean selectNoWorker = data.getBooleanExtra("result_no_worker", false);
                        if (selectNoWorker) {
                            MaintWorkerDTO worker = data.getParcelableExtra("result_worker");
                            if (null == worker) return;

                            LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                            if (null != authResponse) {
                                int workerId1 = authResponse.getUserId();
                                if (worker.getUserId().equals(workerId1)) {
                                    Toast.makeText(getActivity(), "请选择与维保员1不同的维保员", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            // Compared against slot 2's id on the order, so the same user cannot
                            // appear twice.
                            if (worker.getUserId().equals(order.getFillUserId2())) {
                                Toast.makeText(getActivity(), "请选择与维保员2不同的维保员", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (worker.getUserId().equals(order.getFillUserId4())) {
                                Toast.makeText(getActivity(), "请选择与维保员4不同的维保员", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            currentWorker3Dto = worker;
                            String name = StringUtil.emptyOrValue(worker.getUserName());
                            String phoneNumber = StringUtil.emptyOrValue(worker.getUserMobile());

                            String content = null;
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phoneNumber)) {
                                content = String.format("%s/%s", name, phoneNumber);
                            } else if (!TextUtils.isEmpty(name)) {
                                content = name;
                            } else if (!TextUtils.isEmpty(phoneNumber)) {
                                content = phoneNumber;
                            }

                            submitOrderViewModel.worker3SelectContent.set(content);

                            submitOrderViewModel.setMaintWorker3Dto(worker);

                            order.setFillUserId3(worker.getUserId());
                            order.setFillUserName3(worker.getUserName());
                            order.setFillUserPhone3(worker.getUserMobile());


                            // Only worker 3's sign button stays visible. The submit button and the
                            // use-unit choices stay hidden until worker 3 has signed and
                            // checkStatus runs.
                            submitOrderViewModel.sign2BtnVisible.set(View.GONE);
                            submitOrderViewModel.sign3BtnVisible.set(View.VISIBLE);
                            submitOrderViewModel.sign4BtnVisible.set(View.GONE);
                            submitOrderViewModel.useUnitSignWaysVisible.set(View.GONE);
                            submitOrderViewModel.useUnitSignLaterVisible.set(View.GONE);

                            submitOrderViewModel.worker3SingVisible.set(View.GONE);
                            submitOrderViewModel.submitBtnVisible.set(View.GONE);

                            MaintDaoAccess.getInstance().insertOrUpdateOrder(order);

                            submitOrderViewModel.checkStatus();
                        } else {
                            // Clearing slot 3 also clears slot 4, but leaves slot 2 and its
                            // signature alone.
                            currentWorker3Dto = null;
                            submitOrderViewModel.worker3SelectContent.set("无");
                            submitOrderViewModel.setMaintWorker3Dto(null);
                            order.setFillUserId3(null);
                            order.setFillUserName3(null);
                            order.setFillUserPhone3(null);

                            submitOrderViewModel.sign2BtnVisible.set(View.GONE);
                            submitOrderViewModel.sign3BtnVisible.set(View.GONE);
                            submitOrderViewModel.sign4BtnVisible.set(View.GONE);

                            submitOrderViewModel.worker3SingVisible.set(View.GONE);

                            currentWorker4Dto = null;
                            submitOrderViewModel.worker4SelectContent.set("无");
                            submitOrderViewModel.setMaintWorker4Dto(null);
                            order.setFillUserId4(null);
                            order.setFillUserName4(null);
                            order.setFillUserPhone4(null);
                            submitOrderViewModel.worker4SingVisible.set(View.GONE);

                            // With slots 3 and 4 empty, the next step depends on the use-unit
                            // signature: if it exists the order can be submitted; otherwise the
                            // use-unit signing choices are shown.
                            if (!TextUtils.isEmpty(submitOrderViewModel.useUnitSignPaperImgURL.get())) {
                                submitOrderViewModel.submitBtnVisible.set(View.VISIBLE);
                                submitOrderViewModel.useUnitSignWaysVisible.set(View.GONE);
                                submitOrderViewModel.useUnitSignLaterVisible.set(View.GONE);
                            } else {
                                submitOrderViewModel.submitBtnVisible.set(View.GONE);
                                submitOrderViewModel.useUnitSignWaysVisible.set(View.VISIBLE);
                                submitOrderViewModel.useUnitSignLaterVisible.set(View.VISIBLE);
                            }


                            submitOrderViewModel.workerSingImgURL3.set("");
                            LocalCache.clearSubmitMaintOrderWorker3SignPath(order.getOrderNo());

                            submitOrderViewModel.workerSingImgURL4.set("");
                            LocalCache.clearSubmitMaintOrderWorker4SignPath(order.getOrderNo());

                            MaintDaoAccess.getInstance().insertOrUpdateOrder(order);

                            submitOrderViewModel.checkStatus();

                        }
                    }
                }
                return;
            // Slot 4 repeats the slot 3 flow against slots 1, 2 and 3; clearing it touches only
            // slot 4.
            case REQUEST_CODE_SELECT_WORKER_4:
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        boolean selectNoWorker = data.getBooleanExtra("result_no_worker", false);
                        if (selectNoWorker) {
                            MaintWorkerDTO worker = data.getParcelableExtra("result_worker");
                            if (null == worker) return;

                            LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                            if (null != authResponse) {
                                int workerId1 = authResponse.getUserId();
                                if (worker.getUserId().equals(workerId1)) {
                                    Toast.makeText(getActivity(), "请选择与维保员1不同的维保员", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            if (worker.getUserId().equals(order.getFillUserId2())) {
                                Toast.makeText(getActivity(), "请选择与维保员2不同的维保员", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Compared against slot 3's id, the last slot that could already hold
                            // the same user.
                            if (worker.getUserId().equals(order.getFillUserId3())) {
                                Toast.makeText(getActivity(), "请选择与维保员3不同的维保员", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            currentWorker4Dto = worker;
                            String name = StringUtil.emptyOrValue(worker.getUserName());
                            String phoneNumber = StringUtil.emptyOrValue(worker.getUserMobile());

                            String content = null;
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phoneNumber)) {
                                content = String.format("%s/%s", name, phoneNumber);
                            } else if (!TextUtils.isEmpty(name)) {
                                content = name;
                            } else if (!TextUtils.isEmpty(phoneNumber)) {
                                content = phoneNumber;
                            }

                            submitOrderViewModel.worker4SelectContent.set(content);

                            submitOrderViewModel.setMaintWorker4Dto(worker);

                            order.setFillUserId4(worker.getUserId());
                            order.setFillUserName4(worker.getUserName());
                            order.setFillUserPhone4(worker.getUserMobile());


                            submitOrderViewModel.sign2BtnVisible.set(View.GONE);
                            submitOrderViewModel.sign3BtnVisible.set(View.GONE);
                            submitOrderViewModel.sign4BtnVisible.set(View.VISIBLE);
                            submitOrderViewModel.useUnitSignWaysVisible.set(View.GONE);
                            submitOrderViewModel.useUnitSignLaterVisible.set(View.GONE);

                            submitOrderViewModel.worker4SingVisible.set(View.GONE);
                            submitOrderViewModel.submitBtnVisible.set(View.GONE);

                            MaintDaoAccess.getInstance().insertOrUpdateOrder(order);

                            submitOrderViewModel.checkStatus();
                        } else {
                            currentWorker4Dto = null;
                            submitOrderViewModel.worker4SelectContent.set("无");
                            submitOrderViewModel.setMaintWorker4Dto(null);
                            order.setFillUserId4(null);
                            order.setFillUserName4(null);
                            order.setFillUserPhone4(null);

                            submitOrderViewModel.sign2BtnVisible.set(View.GONE);
                            submitOrderViewModel.sign3BtnVisible.set(View.GONE);
                            submitOrderViewModel.sign4BtnVisible.set(View.GONE);

                            submitOrderViewModel.worker4SingVisible.set(View.GONE);

                            // The same rule as when slot 3 is cleared: show submit if the use-unit
                            // signature exists, otherwise show the use-unit signing choices.
                            if (!TextUtils.isEmpty(submitOrderViewModel.useUnitSignPaperImgURL.get())) {
                                submitOrderViewModel.submitBtnVisible.set(View.VISIBLE);
                                submitOrderViewModel.useUnitSignWaysVisible.set(View.GONE);
                                submitOrderViewModel.useUnitSignLaterVisible.set(View.GONE);
                            } else {
                                submitOrderViewModel.submitBtnVisible.set(View.GONE);
                                submitOrderViewModel.useUnitSignWaysVisible.set(View.VISIBLE);
                                submitOrderViewModel.useUnitSignLaterVisible.set(View.VISIBLE);
                            }


                            submitOrderViewModel.workerSingImgURL4.set("");
                            LocalCache.clearSubmitMaintOrderWorker4SignPath(order.getOrderNo());

                            MaintDaoAccess.getInstance().insertOrUpdateOrder(order);

                            submitOrderViewModel.checkStatus();

                        }
                    }
                }
                return;

            case REQUEST_CODE_TAKE_PHOTO_TOTAL_REMARK: {
                // Requires the target file created before the camera opened; if it is missing the
                // result is ignored.
                if (resultCode == RESULT_OK && null != currentImageFile) {
                    Disposable dispose0 = Observable.just(currentImageFile.getAbsolutePath())
                            .map(imagePath -> {
                                // Compression runs on the io scheduler with the order passed
                                // along; its output file, not the raw camera file, is what gets
                                // listed.
                                File compressPhoto = MaintFileUtil.compressRemarkPhoto(getActivity(), order, imagePath);
                                return compressPhoto;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    file -> {
                                        String absolutePath = file.getAbsolutePath();
                                        // The path is appended to both parallel lists before the
                                        // adapter is told to redraw, which keeps their indexes
                                        // aligned.
                                        currentImageList.add(absolutePath);
                                        CollectTempImageBean imageBean = new CollectTempImageBean(absolutePath, null, 0, 1);
                                        imageBeans.add(imageBean);
                                        imageAddAdapter.notifyDataSetChanged();
                                    },
                                    e -> {
                                        WLog.getInstance().e(TAG, "获取照片失败", e);
                                        Toast.makeText(this, String.format("获取照片失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                                    }
                            );

                    compositeDisposable.add(dispose0);

                }
                return;
            }
        }
    }

    public void onClickUseUnitSignImage(View view) {
        // Previews the locally stored use-unit signature as a single-item gallery; nothing opens
        // when the path is empty.
        String url = submitOrderViewModel.useUnitSignPaperImgURL.get();
        if (TextUtils.isEmpty(url)) return;

        ArrayList<PhotoViewAB> paths = new ArrayList<>(1);
        PhotoViewAB path0 = new PhotoViewAB(0, url, null);
        paths.add(path0);
        PhotoViewActivity.start(getActivity(), paths);
    }

    public void onClickUseUnitPaperSubmitSignImg(View view) {
        // Previews the use-unit signature URL held by the view model; the URL is placed in the
        // third constructor argument, whereas the local preview above uses the second.
        String url = submitOrderViewModel.useUnitPaperSubmitSingImgHttpURL.get();
        if (TextUtils.isEmpty(url)) return;

        ArrayList<PhotoViewAB> paths = new ArrayList<>(1);
        PhotoViewAB path0 = new PhotoViewAB(1, null, url);
        paths.add(path0);
        PhotoViewActivity.start(getActivity(), paths);
    }


    /**
     * Called with the remark images to show. Also, isSubmitted locks editing, because the adapter
     * receives its negation.
     */
    public void updateTotalRemarkImages(boolean isSubmitted, List<String> imageList) {
        // The identity check matters: if the incoming list were currentImageList itself, clear()
        // would empty it before addAll ran, losing every path.
        if (imageList != currentImageList) {
            currentImageList.clear();
            if (null != imageList) {
                currentImageList.addAll(imageList);
            }
        }
        // The beans and the adapter are rebuilt from scratch on every call; a null imageList
        // yields an empty grid.
        imageBeans = new ArrayList<>(IMAGE_SIZE_LIMIT);
        if (null != imageList) {
            for (String path : imageList) {
                CollectTempImageBean imageBean = new CollectTempImageBean(null, path, 1, 0);
                imageBeans.add(imageBean);
            }
        }

        imageAddAdapter = new ImageAddAdapter(imageBeans, !isSubmitted, IMAGE_SIZE_LIMIT, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {
                try {
                    // The target file is created before the choice dialog opens, because the
                    // camera branch needs it; if creation fails, no dialog appears.
                    currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
                    showGetTotalRemarkPhotoDialog(getActivity());
                } catch (IOException e) {
                    e.printStackTrace();
                    WLog.getInstance().e(TAG, "创建图片文件失败", e);
                    Toast.makeText(getActivity(), "创建图片文件失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                // The preview index comes from currentImageList, which stays aligned with the
                // adapter's beans.
                PictureHelper.previewPicture(getActivity(), currentImageList, position, false);
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {
                // The same position is removed from both lists so they stay aligned; removing from
                // only one would misplace later previews and deletions.
                currentImageList.remove(position);
                imageBeans.remove(position);
                imageAddAdapter.notifyDataSetChanged();
            }
        });
        // The grid has one column per allowed image, so with the limit of 3 all images fit in one
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), IMAGE_SIZE_LIMIT, GridLayoutManager.VERTICAL, false);
        binding.rvTotalRemarkImages.setLayoutManager(gridLayoutManager);
        binding.rvTotalRemarkImages.setAdapter(imageAddAdapter);
    }

    /**
     * Null until updateTotalRemarkImages runs; the camera and gallery callbacks append to it, so
     * that method must have been called before any photo is added.
     */
    private List<CollectTempImageBean> imageBeans;
    private ImageAddAdapter imageAddAdapter;
    private File currentImageFile;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. A picked image is copied into the cache directory under
     * a timestamp name, compressed, and its output files are appended to both lists.
     */
    private final ActivityResultLauncher<String> totalRemarkGetContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (null != uri) {
            Disposable dispose0 = Observable.just(uri)
                    .map(data -> {
                        File cacheImageDir = getCacheDir();
                        Date date = new Date();//获得系统时间.
                        String imgName = String.format("%s.jpg", pathSimpleDateFormat.format(date));
                        File imageFile = new File(cacheImageDir, imgName);
                        // The content URI is copied to a real file first, since compression works
                        // on a file path.
                        CollectFileUtil.copy(getActivity(), data, imageFile);
                        return imageFile.getAbsolutePath();
                    })
                    .map(path -> {
                        // compressRemarkPhotoList is given a one-item list; every file it returns
                        // is added, so the list grows by however many files come back.
                        List<File> files = MaintFileUtil.compressRemarkPhotoList(getActivity(), order, Collections.singletonList(path));
                        return files;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imageFiles -> {
                        for (File file : imageFiles) {
                            String absolutePath = file.getAbsolutePath();
                            currentImageList.add(absolutePath);
                            CollectTempImageBean imageBean = new CollectTempImageBean(absolutePath, null, 0, 1);
                            imageBeans.add(imageBean);
                        }
                        imageAddAdapter.notifyDataSetChanged();
                    }, e -> {
                        WLog.getInstance().e(TAG, "添加照片失败", e);
                        Toast.makeText(this, String.format("添加照片失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                    });

            compositeDisposable.add(dispose0);
        }
    });

    /**
     * Whether the slot 2 picker has returned an OK result with data at least once, read through
     * isWorker2SelectFinish.
     */
    private boolean worker2SelectFinish;

    public boolean isWorker2SelectFinish() {
        return worker2SelectFinish;
    }

    /**
     * Defers the scroll offset computation until after the delay, so view positions are read once
     * layout has finished.
     */
    interface GetScrollY {
        int get();
    }

    /**
     * 延迟平滑滚动到指定位置
     */
    private void smoothScrollTo(GetScrollY y_get) {
        // After 500 ms the container scrolls smoothly to the offset computed then, keeping x at 0.
        binding.nsvContainer.postDelayed(() -> {
            binding.nsvContainer.smoothScrollTo(0, y_get.get());
        }, 500);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent stores the new intent so that refresh, triggered by the network broadcast,
        // reloads this order rather than the one that first started the page.
        setIntent(intent);
        initValue(intent, true);
    }

    public void finishPage(int result) {
        // Only RESULT_OK and RESULT_CANCELED are passed on to the caller; any other value finishes
        // the page without setting a result.
        if (result == RESULT_OK || result == RESULT_CANCELED) {
            setResult(result);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Orders in the unstart, untake and doing states count as in progress; every other status,
        // or no loaded order, just finishes the page.
        boolean isOrderInProgress = false;
        if (submitOrderViewModel.getMaintenanceOrder() != null) {
            MaintOrderState currentType = MaintOrderState.convertFromInt(submitOrderViewModel.getMaintenanceOrder().getStatus());
            switch (currentType) {
                case Maint_TYPE_UNSTART:
                case Maint_TYPE_UNTAKE:
                case Maint_TYPE_DOING:
                    isOrderInProgress = true;
                    break;
            }
        }

        // An in-progress order with a non-empty task id first calls viewMaintanceInfo(null) on the
        // view model before finishing.
        if (submitOrderViewModel.getMaintenanceOrder() != null && isOrderInProgress && order != null && !TextUtils.isEmpty(order.getTaskId())) {
            if (submitOrderViewModel != null) {
                submitOrderViewModel.viewMaintanceInfo(null);
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Holds the reference standard built from the dictionary response; it stays null when the
     * response is empty, which stops jumpToOrderDeterminePage from navigating.
     */
    WbOrderDetermineDetailActivity.WbOrderDetermineInfo orderDetermineReference;
    /**
     * Holds the measured values as display strings plus a pass flag for each metric, built by
     * setOrderDetermineResult for the detail page.
     */
    WbOrderDetermineDetailActivity.WbOrderDetermineInfo orderDetermineReal;

    public void updateOrder(MaintenanceOrder order) {
        // Replaces the order that every later handler reads, without rebinding anything on screen.
        this.order = order;
    }

    public void setOrderDetermineResult(MaintenanceOrder order, DictionaryV2Response response) {
        System.out.println("response data:" + response);
        // A null response, or one with missing or empty dictionaries, clears the reference, shows
        // the failure text and skips every calculation.
        if (response == null || response.getDictionaries() == null || response.getDictionaries().size() == 0) {
            orderDetermineReference = null;
            binding.orderDetermineResult.setText("判定结果获取失败，请退出重试");
            return;
        }
        orderDetermineReference = new WbOrderDetermineDetailActivity.WbOrderDetermineInfo(response);

        //1、判定是不是在电梯内，进电梯时间，进电梯的距离，再电梯内的时间
        long timeInLocal = order.getLocalCostTime();
        // Time inside the lift is the local time plus the terminal time; both are in milliseconds,
        // as the formatting below divides by 1000.
        long timeInTerminal = order.getTerminalCostTime();
        //2.1 计算到达电梯轿厢里 timeInLift = timeInLocal + timeInTerminal
        long timeInLift = timeInLocal + timeInTerminal;
        //2.2 录入维保数据
        long timeMaint = 0;
        try {
            // Start and end times are parsed in the yyyy-MM-dd HH:mm:ss pattern. A parse failure
            // is only logged and leaves timeMaint at 0, which shows as "-" and keeps the ratio at
            // 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date startDate = sdf.parse(order.getStartTime());
            Date endDate = sdf.parse(order.getEndTime());
            // Maintenance duration is the difference in milliseconds between the parsed end and
            // start times.
            timeMaint = endDate.getTime() - startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            WLog.getInstance().e(TAG, "时间解析异常", e);
        }
        //2.3 计算维保时间占比
        int timeMaintRatio = 0;
        // The ratio is only computed for a positive duration, which also avoids dividing by zero.
        if (timeMaint > 0) {
            // Share of maintenance time spent in the lift, rounded to a whole percent. For
            // example, 300000 ms in the lift out of 1200000 ms gives 0.25 × 100 = 25.
            timeMaintRatio = Math.round(timeInLift * 1f / (timeMaint) * 100);
        }


        // The in-bounds check passes only when located equals exactly 1.
        boolean isInBound = order.getLocated() == 1;
        boolean isTimeInLocalMatch = StringUtil.isTimeQualified(timeInLocal, orderDetermineReference.getTimeInLocalString());
        boolean isTimeInTerminalMatch = StringUtil.isTimeQualified(timeInTerminal, orderDetermineReference.getTimeInTerminalString());
        boolean isTimeMaintMatch = StringUtil.isTimeQualified(timeMaint, orderDetermineReference.getTimeMaintString());
        // The ratio is compared as a percent string, such as 25%, against the reference range
        // text.
        boolean isTimeRatioMatch = StringUtil.isProbeRateQualified(timeMaintRatio + "%", orderDetermineReference.getTimeRatioString());
        boolean result = false;
        //3.2 各个因子都满足检测标准
        if (isInBound && isTimeInLocalMatch && isTimeInTerminalMatch && isTimeMaintMatch && isTimeRatioMatch) {
            // The overall verdict passes only when all five checks pass.
            result = true;
        }

        binding.orderDetermineResult.setText(result ? "本次保养符合标准（仅供参考）" : "本次保养不符合标准（仅供参考）");
        //是否再电梯内
        binding.orderDetermineResultInbound.setText(isInBound ? "成功" : "失败");
        //探测的时间
        binding.orderDetermineResultDetectTime.setText(timeInLift == 0 ? "-" : String.format(Locale.CHINA, "%d'%d\"", (timeInLift / 1000) / 60, (timeInLift / 1000) % 60));
        // Durations show as minutes'seconds", using integer division. For example, 125000 ms is
        // 125 s, which shows as 2'5"; a zero value shows "-".
        binding.orderDetermineResultMaintTime.setText(timeMaint == 0 ? "-" : String.format(Locale.CHINA, "%d'%d\"", (timeMaint / 1000) / 60, (timeMaint / 1000) % 60));
        // The ratio shows "-" when either time is zero, even though a value of 0 was computed.
        binding.orderDetermineResultRatio.setText(timeInLift == 0 || timeMaint == 0 ? "-" : String.format(Locale.CHINA, "%d%%", timeMaintRatio));


        final int greenColor = ContextCompat.getColor(getActivity(), R.color.default_blue_color);
        final int redColor = ContextCompat.getColor(getActivity(), R.color.font_red);
        final int startColor = ContextCompat.getColor(getActivity(), R.color.font_green);
        binding.orderDetermineResult.setTextColor(result ? greenColor : redColor);
        binding.orderDetermineResultInbound.setTextColor(isInBound ? startColor : redColor);
        // A metric that fails its check is drawn in a fixed literal color instead of the main text
        // color; the detect time passes only when both the local and the terminal checks pass.
        binding.orderDetermineResultDetectTime.setTextColor(isTimeInLocalMatch && isTimeInTerminalMatch ? getResources().getColor(R.color.main_text_color) : 0xFFF96565);
        binding.orderDetermineResultMaintTime.setTextColor(isTimeMaintMatch ? getResources().getColor(R.color.main_text_color) : 0xFFF96565);
        binding.orderDetermineResultRatio.setTextColor(isTimeRatioMatch ? getResources().getColor(R.color.main_text_color) : 0xFFF96565);


        orderDetermineReal = new WbOrderDetermineDetailActivity.WbOrderDetermineInfo();
        // The measured values are kept as the same display strings, so the detail page shows
        // exactly what this page shows.
        orderDetermineReal.isInBoundString = isInBound ? "是" : "否";
        orderDetermineReal.timeInLocalString = timeInLocal == 0 ? "-" : String.format(Locale.CHINA, "%d'%d\"", (timeInLocal / 1000) / 60, (timeInLocal / 1000) % 60);
        orderDetermineReal.timeInTerminalString = timeInTerminal == 0 ? "-" : String.format(Locale.CHINA, "%d'%d\"", (timeInTerminal / 1000) / 60, (timeInTerminal / 1000) % 60);
        // The maintenance time and ratio strings are read back from the views just set, so they
        // match the formatting and "-" rules above.
        orderDetermineReal.timeMaintString = binding.orderDetermineResultMaintTime.getText().toString();
        orderDetermineReal.timeRatioString = binding.orderDetermineResultRatio.getText().toString();

        orderDetermineReal.isInBound = isInBound;
        orderDetermineReal.isTimeInLocalMatch = isTimeInLocalMatch;
        orderDetermineReal.isTimeInTerminalMatch = isTimeInTerminalMatch;
        orderDetermineReal.isTimeMaintMatch = isTimeMaintMatch;
        orderDetermineReal.isTimeRatioMatch = isTimeRatioMatch;
    }

    public void jumpToOrderDeterminePage() {
        // Without a reference standard there is nothing to compare against, so the call is only
        // logged and no page opens.
        if (orderDetermineReference == null) {
            WLog.getInstance().d(TAG, "jumpToOrderDeterminePage() called orderDetermineReference:" + orderDetermineReference);
        } else {
            Intent intent = new Intent(this, WbOrderDetermineDetailActivity.class);
            // The detail page receives the measured values, the reference standard and the order
            // under three numbered bundle keys.
            intent.putExtra("bundle_data_key1", orderDetermineReal);
            intent.putExtra("bundle_data_key2", orderDetermineReference);
            intent.putExtra("bundle_data_key3", order);
            startActivity(intent);
        }
    }


    public void onClickEvaluationScoreStar0(View view) {
        // Star buttons 0 to 4 map to scores 1 to 5; wbSignWy later counts the checked star flags
        // to recover the score.
        submitOrderViewModel.updateEvaluationScore(1);
    }

    public void onClickEvaluationScoreStar1(View view) {
        submitOrderViewModel.updateEvaluationScore(2);
    }

    public void onClickEvaluationScoreStar2(View view) {
        submitOrderViewModel.updateEvaluationScore(3);
    }

    public void onClickEvaluationScoreStar3(View view) {
        submitOrderViewModel.updateEvaluationScore(4);
    }

    public void onClickEvaluationScoreStar4(View view) {
        submitOrderViewModel.updateEvaluationScore(5);
    }

    public void refresh() {
        // Reloads from the activity's current intent, which onNewIntent keeps up to date.
        initValue(getIntent(), true);
    }
}
