/*
 * Backs the order summary screen: SubmitOrderActivityV2 creates it with itself, calls initValue
 * with the order, and its layout binds to the observable fields. checkStatus recomputes the
 * visibilities from the order's state, disableEditable, the chosen co-workers and the signature
 * paths, and is rerun after changes that affect them. A submission runs in one chain on an io
 * thread: pictures are uploaded and their local paths replaced by the returned URLs, signatures
 * are uploaded one by one, and the built request is sent. On success the order is reloaded from
 * the server, whose copy replaces the local order and signatures unless both sides still say in
 * progress. Network work shows the UnableHelper overlay until it ends.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit.videomodel;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.entity.SubmitOrderTimeCalcCacheBean;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderTimeCalcBean;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.ProblemTypeChildAdapter;
import com.torsaro.weibao.module_task.bean.ProblemTypeChildAB;
import com.torsaro.weibao.module_task.modules.maintenance.MaintPageParameterShareUtil;
import com.torsaro.weibao.module_task.modules.maintenance.WbOrderActivity;
import com.torsaro.weibao.module_task.modules.maintenance.submit.SubmitOrderActivityV2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The state of the maintenance order summary (SubmitOrderActivityV2, layout
 * activity_submit_order_v2 as the variable submitOrder): the order, the workers and their
 * signatures, the use unit's signature, the evaluation, and which buttons the order's state and the
 * signatures so far allow (checkStatus). It opens the order's items (WbOrderActivity, request 8),
 * submits an order in progress (preHandleWorkWeibaoOrder: photos through the upload-picture URL,
 * signatures through upLoadFile, then BullService.submitOrder with the positions from Room, the
 * arrival record and the start-time record) and shows a submitted order as the server keeps it
 * (sendGetMaintainceOrder, BullService.getMaintContent).
 */
public class SubmitOrderViewModel {

    private static final String TAG = "SubmitOrderViewModel";
    /** BullService.submitOrder's path, relative to the service URL. */
    public static final String SUBMIT_ORDER_PATH = "bull-server/maint/order/app/worker/submitMaint";
    /** Ant dictionary of the ranges a maintenance visit is judged against (WbOrderDetermineInfo). */
    public static final String DICT_ORDER_DETERMINE = "WB_ORDER_DETERMINE";
    /** Ant dictionary of the problem types a submission may name (one of them). */
    public static final String DICT_PROBLEM_TYPE = "WB_PROBLEM_TYPE";
    /**
     * Used with the activity's startActivityForResult, so the items screen's result reaches
     * SubmitOrderActivityV2, not this class.
     */
    private static final int REQUEST_CODE_MAINT_INFO = 8;

    private final SubmitOrderActivityV2 activity;
    /**
     * Set by initValue; replaced by the server's copy in sendGetMaintainceOrder unless both the
     * local and the server order are still in progress.
     */
    private MaintenanceOrder order;
    /**
     * The last answer of getMaintContent, kept even when it carries no order.
     */
    private ContentResponse contentResponse;
    /**
     * Set when the order came back from its items screen; initValue then does not open that screen
     * again.
     */
    private boolean fromWeibaoSubmit;
    /**
     * When true, isDoing is false and the VERIFY_WY branch of checkStatus is off, so the screen is
     * read-only whatever the order's state.
     */
    private boolean disableEditable;
    /**
     * Set by setUseUnitSignLater and cleared whenever the server's order is taken over.
     */
    private boolean useUnitSignLater;
    /**
     * Sent as sendWy only when a use-unit paper signature exists; without one the submission sends
     * 2.
     */
    private int sendWy = 1;
    /**
     * Filled from the problem-type dictionary; the entries' selected flags give faultTypeList.
     */
    private final List<ProblemTypeChildAB> problemTypes = new ArrayList<>();

    public final ObservableField<String> liftName = new ObservableField<>();
    public final ObservableField<String> orderInfo = new ObservableField<>();
    public final ObservableField<String> worker1Content = new ObservableField<>();
    public final ObservableField<String> worker2SelectContent = new ObservableField<>();
    public final ObservableField<String> worker3SelectContent = new ObservableField<>();
    public final ObservableField<String> worker4SelectContent = new ObservableField<>();
    /**
     * Worker signature paths: local files from LocalCache while in progress, server paths after a
     * reload. An empty value counts as unsigned in checkStatus and preHandleWorkWeibaoOrder.
     */
    public final ObservableField<String> workerSingImgURL1 = new ObservableField<>();
    public final ObservableField<String> workerSingImgURL2 = new ObservableField<>();
    public final ObservableField<String> workerSingImgURL3 = new ObservableField<>();
    public final ObservableField<String> workerSingImgURL4 = new ObservableField<>();
    public final ObservableInt worker1SingVisible = new ObservableInt(View.GONE);
    public final ObservableInt worker2SingVisible = new ObservableInt(View.GONE);
    public final ObservableInt worker3SingVisible = new ObservableInt(View.GONE);
    public final ObservableInt worker4SingVisible = new ObservableInt(View.GONE);
    public final ObservableInt sign1BtnVisible = new ObservableInt(View.GONE);
    public final ObservableInt sign2BtnVisible = new ObservableInt(View.GONE);
    public final ObservableInt sign3BtnVisible = new ObservableInt(View.GONE);
    public final ObservableInt sign4BtnVisible = new ObservableInt(View.GONE);
    public final ObservableInt useUnitSignWaysVisible = new ObservableInt(View.GONE);
    public final ObservableInt useUnitSignLaterVisible = new ObservableInt(View.GONE);
    /** The local file of the use unit's signature on paper, before it is sent. */
    public final ObservableField<String> useUnitSignPaperImgURL = new ObservableField<>();
    /** The use unit's signature as the server keeps it. */
    public final ObservableField<String> useUnitPaperSubmitSingImgHttpURL = new ObservableField<>();
    public final ObservableInt evaluationVisible = new ObservableInt(View.GONE);
    public final ObservableField<Boolean> evaluationStar0Checked = new ObservableField<>(false);
    public final ObservableField<Boolean> evaluationStar1Checked = new ObservableField<>(false);
    public final ObservableField<Boolean> evaluationStar2Checked = new ObservableField<>(false);
    public final ObservableField<Boolean> evaluationStar3Checked = new ObservableField<>(false);
    public final ObservableField<Boolean> evaluationStar4Checked = new ObservableField<>(false);
    public final ObservableInt uploadPhotoBtnVisible = new ObservableInt(View.GONE);
    public final ObservableInt submitBtnVisible = new ObservableInt(View.GONE);
    public final ObservableInt problemTypeVisible = new ObservableInt(View.GONE);
    public final ObservableInt determineVisible = new ObservableInt(View.GONE);

    public SubmitOrderViewModel(SubmitOrderActivityV2 activity) {
        this.activity = activity;
    }

    /** Loads a local file or a URL into the view; nothing for an empty one. */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String path) {
        // The tag keeps the last path loaded into this view, so rebinding the same path skips
        // Glide.
        if (!TextUtils.isEmpty(path) && !path.equals(view.getTag(R.id.iv_use_unit_sign))) {
            view.setTag(R.id.iv_use_unit_sign, path);
            // Paths starting with "http" load as URLs, any other path as a File.
            Glide.with(view).load(path.startsWith("http") ? path : new File(path)).into(view);
        }
    }

    public void setFromWeibaoSubmit(boolean fromWeibaoSubmit) {
        this.fromWeibaoSubmit = fromWeibaoSubmit;
    }

    public void setDisableEditable(boolean disableEditable) {
        this.disableEditable = disableEditable;
    }

    public MaintenanceOrder getMaintenanceOrder() {
        return order;
    }

    public ContentResponse getContentResponse() {
        return contentResponse;
    }

    public void setSendWy(int sendWy) {
        this.sendWy = sendWy;
    }

    /**
     * A null worker blanks this slot's signature path, so checkStatus treats the slot as unsigned.
     */
    public void setMaintWorker2Dto(MaintWorkerDTO dto) {
        if (dto == null) {
            workerSingImgURL2.set("");
        }
    }

    public void setMaintWorker3Dto(MaintWorkerDTO dto) {
        if (dto == null) {
            workerSingImgURL3.set("");
        }
    }

    public void setMaintWorker4Dto(MaintWorkerDTO dto) {
        if (dto == null) {
            workerSingImgURL4.set("");
        }
    }

    public void setWork1Sign(String path) {
        workerSingImgURL1.set(path);
    }

    public void setWork2Sign(String path) {
        workerSingImgURL2.set(path);
    }

    public void setWork3Sign(String path) {
        workerSingImgURL3.set(path);
    }

    public void setWork4Sign(String path) {
        workerSingImgURL4.set(path);
    }

    public void setUseUnitSignPaper(String path) {
        useUnitSignPaperImgURL.set(path);
    }

    public void deleteUseUnitSignPaper() {
        // The stored path is cleared first, so a later initValue for this order does not bring the
        // paper signature back.
        LocalCache.clearSubmitMaintOrderUseUnitSignPaperPath(order.getOrderNo());
        useUnitSignPaperImgURL.set("");
    }

    /** The use unit signs later: the order may be submitted without its signature. */
    public void setUseUnitSignLater() {
        useUnitSignLater = true;
        // Rerun so the use-unit options hide and, once the workers have signed, the submit button
        // shows.
        checkStatus();
    }

    /** Stars 1 .. score are checked. */
    public void updateEvaluationScore(int score) {
        // Example: score 3 checks stars 0, 1 and 2; a score of 0 or less checks none, 5 or more
        // all five.
        evaluationStar0Checked.set(score >= 1);
        evaluationStar1Checked.set(score >= 2);
        evaluationStar2Checked.set(score >= 3);
        evaluationStar3Checked.set(score >= 4);
        evaluationStar4Checked.set(score >= 5);
    }

    /**
     * Shows the order (the positions handed over are not needed: a submission reads them from
     * Room); signatures and co-workers chosen before come
     * back from LocalCache and the order. An order in progress that was not handed over by its
     * items screen opens that screen first (isStartNewActivity).
     */
    public void initValue(MaintenanceOrder order, List<MaintenancePosition> positions, boolean isStartNewActivity) {
        if (order == null) {
            return;
        }
        this.order = order;
        activity.updateOrder(order);
        String orderNo = order.getOrderNo();
        // Signature paths are kept per order number in LocalCache, so they return when this order
        // is opened again.
        setWork1Sign(LocalCache.getSubmitMaintOrderWorker1SignPath(orderNo));
        setWork2Sign(LocalCache.getSubmitMaintOrderWorker2SignPath(orderNo));
        setWork3Sign(LocalCache.getSubmitMaintOrderWorker3SignPath(orderNo));
        setWork4Sign(LocalCache.getSubmitMaintOrderWorker4SignPath(orderNo));
        setUseUnitSignPaper(LocalCache.getSubmitMaintOrderUseUnitSignPaperPath(orderNo));
        LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
        // Worker 1 is the logged-in user; this code is shown and later sent as the first
        // signature's user name.
        worker1Content.set(authResponse == null ? null : authResponse.getUserCode());
        showOrder();
        activity.updateTotalRemarkImages(!isDoing(), activity.getTotalRemarkImages());
        if (isDoing()) {
            activity.setRightBtnContent("更多");
            // Fetched once per view model; a failed fetch leaves the list empty, so the next
            // initValue asks again.
            if (problemTypes.isEmpty()) {
                requestProblemTypes();
            }
            // Example: opened fresh with an order in progress, the items screen opens at once;
            // coming back from that screen (fromWeibaoSubmit) it does not.
            if (isStartNewActivity && !fromWeibaoSubmit) {
                viewMaintanceInfo(null);
            }
        }
        checkStatus();
    }

    private boolean isDoing() {
        // In progress means the state maps to Maint_TYPE_DOING and editing is not disabled; a null
        // order never is.
        return order != null && MaintOrderState.convertFromInt(order.getStatus()) == MaintOrderState.Maint_TYPE_DOING && !disableEditable;
    }

    private void showOrder() {
        // The counts shown are those written onto the order by the items check, or the server's
        // after a reload.
        liftName.set(Utils.getLiftDescription(order.getPlotName(), order.getLiftName()));
        StringBuilder info = new StringBuilder()
                .append("注册代码：").append(StringUtil.emptyOrValue(order.getRegistCode()))
                .append("\n维保类型：").append(StringUtil.emptyOrValue(order.getMaintTypeName()))
                .append("\n开始时间：").append(StringUtil.emptyOrValue(order.getStartTime()))
                .append("\n状态：").append(isDoing() ? "维保中" : StringUtil.emptyOrValue(order.getStatusName()))
                .append(String.format(Locale.CHINA, "\n正常%d 维保%d 异常%d 无此项%d",
                        order.getNormalCount(), order.getMaintCount(), order.getErrorCount(), order.getNothingCount()));
        // The summary remark joins the text only outside an editable order in progress; during it
        // the remark comes from the activity's getTotalRemark at submission.
        if (!isDoing() && !TextUtils.isEmpty(order.getTotalRemark())) {
            info.append("\n汇总说明：").append(order.getTotalRemark());
        }
        orderInfo.set(info.toString());
        worker2SelectContent.set(workerContent(order.getFillUserName2(), order.getFillUserPhone2()));
        worker3SelectContent.set(workerContent(order.getFillUserName3(), order.getFillUserPhone3()));
        worker4SelectContent.set(workerContent(order.getFillUserName4(), order.getFillUserPhone4()));
    }

    private static String workerContent(String name, String phone) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Example: name "A" and phone "1" give "A/1"; no phone gives "A"; no name gives null
        // whatever the phone.
        return TextUtils.isEmpty(phone) ? name : String.format("%s/%s", name, phone);
    }

    /**
     * Which buttons and signatures show. In progress: worker 1 signs; worker 2 is chosen and signs,
     * workers 3 and 4 sign when chosen; then the use unit's signature is taken or put off, and
     * then the order may be submitted. Waiting for the use unit: its signature, the evaluation,
     * then submit (wbSignWy). Other states are read-only.
     */
    public void checkStatus() {
        if (order == null) {
            return;
        }
        MaintOrderState state = MaintOrderState.convertFromInt(order.getStatus());
        boolean doing = isDoing();
        boolean verifyWy = state == MaintOrderState.Maint_TYPE_VERIFY_WY && !disableEditable;
        // A co-worker counts as chosen when the order holds an id for that slot; the signature is
        // checked separately.
        boolean selected2 = order.getFillUserId2() != null;
        boolean selected3 = order.getFillUserId3() != null;
        boolean selected4 = order.getFillUserId4() != null;
        boolean signed1 = !TextUtils.isEmpty(workerSingImgURL1.get());
        boolean signed2 = !TextUtils.isEmpty(workerSingImgURL2.get());
        boolean signed3 = !TextUtils.isEmpty(workerSingImgURL3.get());
        boolean signed4 = !TextUtils.isEmpty(workerSingImgURL4.get());
        sign1BtnVisible.set(visibleIf(doing));
        sign2BtnVisible.set(visibleIf(doing && selected2));
        sign3BtnVisible.set(visibleIf(doing && selected3));
        sign4BtnVisible.set(visibleIf(doing && selected4));
        worker1SingVisible.set(visibleIf(signed1));
        worker2SingVisible.set(visibleIf(selected2 && signed2));
        worker3SingVisible.set(visibleIf(selected3 && signed3));
        worker4SingVisible.set(visibleIf(selected4 && signed4));

        // Worker 2 must be chosen and signed; 3 and 4 only when chosen. Example: workers 1 and 2
        // signed, worker 3 chosen but unsigned, worker 4 not chosen gives false, so neither the
        // use-unit options nor submit show until worker 3 signs.
        boolean workersSigned = signed1 && selected2 && signed2 && (!selected3 || signed3) && (!selected4 || signed4);
        boolean useUnitSigned = !TextUtils.isEmpty(useUnitSignPaperImgURL.get());
        // Sent to the use unit's official account (subWay 2) counts as signing later.
        boolean useUnitArranged = useUnitSigned || useUnitSignLater || order.getSubWay() == 2;
        // In progress, the use-unit options show until the signature is arranged and submit shows
        // after, so the two never show together.
        if (doing) {
            useUnitSignWaysVisible.set(visibleIf(workersSigned && !useUnitArranged));
            useUnitSignLaterVisible.set(visibleIf(workersSigned && !useUnitArranged));
            submitBtnVisible.set(visibleIf(workersSigned && useUnitArranged));
        } else {
            // Outside progress only VERIFY_WY is editable: the options show until a paper
            // signature exists and submit shows after; signing later is not offered.
            useUnitSignWaysVisible.set(visibleIf(verifyWy && !useUnitSigned));
            useUnitSignLaterVisible.set(View.GONE);
            submitBtnVisible.set(visibleIf(verifyWy && useUnitSigned));
        }
        evaluationVisible.set(visibleIf(verifyWy));
        uploadPhotoBtnVisible.set(visibleIf(state == MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD));
        // Relies on MaintOrderState's declaration order: any state declared after DOING shows the
        // verdict entry, while a null state does not.
        determineVisible.set(visibleIf(!doing && state != null && state.ordinal() > MaintOrderState.Maint_TYPE_DOING.ordinal()));
        // Stays hidden until requestProblemTypes fills the list and reruns this method.
        problemTypeVisible.set(visibleIf(doing && !problemTypes.isEmpty()));
    }

    private static int visibleIf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /** Opens the order's items (WbOrderActivity) of an order in progress; they come back as request 8. */
    public void viewMaintanceInfo(View view) {
        // Only an editable order in progress opens its items.
        if (!isDoing()) {
            return;
        }
        Intent intent = new Intent(activity, WbOrderActivity.class);
        intent.putExtra("mainTenanceRecord", order);
        activity.startActivityForResult(intent, REQUEST_CODE_MAINT_INFO);
    }

    public void onClickOrderDetermine(View view) {
        activity.jumpToOrderDeterminePage();
    }

    /** The problem types offered for the submission (one may be chosen), from the Ant dictionary. */
    private void requestProblemTypes() {
        // The dictionary call runs on io; the grid of three columns is built on the main thread
        // when the answer arrives, and failures are only logged.
        ServerManagerV2.INS.getAntService().dict(DICT_PROBLEM_TYPE)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    problemTypes.clear();
                    if (response.getDictionaries() != null) {
                        for (DictionaryItemV2 item : response.getDictionaries()) {
                            problemTypes.add(new ProblemTypeChildAB(item.getDictItemCode(), item.getDictItemName()));
                        }
                    }
                    RecyclerView recyclerView = activity.findViewById(R.id.rv_problem_type);
                    recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                    recyclerView.setAdapter(new ProblemTypeChildAdapter(problemTypes, (v, position) -> {
                    }));
                    // Rerun so problemTypeVisible shows once the list is non-empty.
                    checkStatus();
                }, e -> WXBLog.INSTANCE.e(TAG, "获取问题类型失败", e));
    }

    /** The chosen problem type's code, the fault types of the submission. */
    private List<String> faultTypeList() {
        // Empty when nothing is selected or the types never loaded.
        List<String> list = new ArrayList<>();
        for (ProblemTypeChildAB problemType : problemTypes) {
            if (problemType.isSelected()) {
                list.add(problemType.getCode());
            }
        }
        return list;
    }

    private void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Submits an order in progress: checks the signatures (worker 1; worker 2, chosen; workers 3
     * and 4 when chosen; the use unit's signature taken or put off), uploads the items' and the
     * summary's photos to the upload-picture URL and the signatures with upLoadFile, then sends the
     * order with its positions from Room, the arrival record and the start-time record. On success
     * the local order is cleared and the order is shown as the server keeps it.
     */
    public void preHandleWorkWeibaoOrder(String url, String orderNo, String taskId) {
        // The checks run in this order and stop at the first one that fails, with a toast naming
        // it.
        if (TextUtils.isEmpty(workerSingImgURL1.get())) {
            toast("请维保员1签名");
            return;
        }
        if (order.getFillUserId2() == null) {
            toast("请选择维保员2");
            return;
        }
        String[] signs = {workerSingImgURL2.get(), workerSingImgURL3.get(), workerSingImgURL4.get()};
        Integer[] workerIds = {order.getFillUserId2(), order.getFillUserId3(), order.getFillUserId4()};
        for (int i = 0; i < signs.length; i++) {
            // Index 0 is worker 2, so the toast names i + 2: a chosen but unsigned worker at i = 1
            // gives "请维保员3签名".
            if (workerIds[i] != null && TextUtils.isEmpty(signs[i])) {
                toast(String.format(Locale.CHINA, "请维保员%d签名", i + 2));
                return;
            }
        }
        // Reuses checkStatus's result: submit shows only when the workers have signed and the use
        // unit signed on paper, chose to sign later, or subWay is 2.
        if (submitBtnVisible.get() != View.VISIBLE) {
            toast("请选择使用单位签字方式");
            return;
        }
        // These values are read here, on the calling thread, before the work moves to io.
        String totalRemark = activity.getTotalRemark();
        List<String> remarkImages = new ArrayList<>(activity.getTotalRemarkImages());
        String useUnitSign = useUnitSignPaperImgURL.get();
        // Without a paper signature sendWy is 2; otherwise it is the value set by setSendWy, 1 by
        // default.
        int sendWy = TextUtils.isEmpty(useUnitSign) ? 2 : this.sendWy;
        Observable.fromCallable(() -> {
                    // The positions are read again from Room, so item edits saved by
                    // WbOrderActivity are included.
                    List<MaintenancePosition> positions = MaintDaoAccess.getInstance().loadPositionListByOrderNoAndMaintType(orderNo, order.getMaintType());
                    // 1. 上传保养项和汇总照片
                    List<MaintenanceItemPic> pics = new ArrayList<>();
                    List<String> paths = new ArrayList<>();
                    for (MaintenancePosition position : positions) {
                        for (MaintenanceItem item : position.getMaintItem()) {
                            for (MaintenanceItemPic pic : item.getMaintItemPic()) {
                                pics.add(pic);
                                paths.add(pic.getPath());
                            }
                        }
                    }
                    // Item picture paths come first, then the summary photos, and the URLs must
                    // come back in the same order. Example: 3 item pictures and 2 summary photos
                    // give 5 URLs; the first 3 replace the item paths and the last 2 become
                    // remarkPics.
                    paths.addAll(remarkImages);
                    List<String> urls = uploadPictures(url, paths);
                    for (int i = 0; i < pics.size(); i++) {
                        // Sets the URL on each picture of the loaded positions, so the request
                        // carries URLs instead of local paths.
                        pics.get(i).setPath(urls.get(i));
                    }
                    order.setRemarkPics(new ArrayList<>(urls.subList(pics.size(), urls.size())));
                    order.setTotalRemark(totalRemark);
                    // The end time is the moment of submission on the device clock.
                    order.setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                    // 2. 上传签名
                    List<SignInfo> signList = new ArrayList<>();
                    LoginUsingPOSTResponse authResponse = LocalCache.getAuthResponse();
                    // Worker 1 and worker 2 are added on every submission, 3 and 4 only when
                    // chosen. Each signInfo call uploads one file synchronously and throws when no
                    // path comes back, which fails the whole submission.
                    signList.add(signInfo(workerSingImgURL1.get(), authResponse == null ? null : authResponse.getUserId(), worker1Content.get(), null));
                    signList.add(signInfo(signs[0], workerIds[0], order.getFillUserName2(), order.getFillUserPhone2()));
                    if (workerIds[1] != null) {
                        signList.add(signInfo(signs[1], workerIds[1], order.getFillUserName3(), order.getFillUserPhone3()));
                    }
                    if (workerIds[2] != null) {
                        signList.add(signInfo(signs[2], workerIds[2], order.getFillUserName4(), order.getFillUserPhone4()));
                    }
                    if (!TextUtils.isEmpty(useUnitSign)) {
                        // The use unit's signature has no user id.
                        signList.add(signInfo(useUnitSign, null, order.getUseUnitContacter(), order.getUseUnitPhone()));
                    }
                    // The arrival record and the time record are read from LocalCache by order
                    // number at this point, after all uploads.
                    return new SubmitOrderRequest(order, positions, signList, 1, order.getSubWay(),
                            LocalCache.getOutSiteArriveInfo(orderNo), timeCalc(orderNo), sendWy, faultTypeList());
                })
                .flatMap(request -> ServerManagerV2.INS.getBullService().submitOrder(SUBMIT_ORDER_PATH, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(activity))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(msg -> {
                    // Code 200 deletes the local order and clears the shared position list, then
                    // reloads the order from the server to show it as submitted.
                    if (msg.getCode() == 200) {
                        toast("提交保养单成功");
                        MaintenanceUtil.deleteOrder(activity, orderNo);
                        MaintPageParameterShareUtil.update("key_maint_position_list", null);
                        sendGetMaintainceOrder(orderNo);
                    } else if (Utils.isLoginStateError(msg.getCode())) {
                        ErrorHandlerUtil.handle(new MyException(msg));
                    } else {
                        // Thrown inside the consumer, this reaches the error consumer below, which
                        // logs it and toasts the message.
                        throw new Exception(msg.getMessage());
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "提交保养单失败", e);
                    toast(String.format("提交保养单失败(%s)", e.getMessage()));
                });
    }

    /** Uploads the local files to the upload-picture URL; the answer lists their URLs in order. */
    private static List<String> uploadPictures(String url, List<String> paths) {
        // Each file goes as a part named "file" under its own file name; an empty list returns
        // before any request is made.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        if (parts.isEmpty()) {
            return new ArrayList<>();
        }
        // Blocks the calling thread until the first answer; both callers run it inside
        // fromCallable on an io thread.
        return ServerManagerV2.INS.getBullService().upImg(url, new ArrayList<>(), parts)
                .flatMap(new FlatMapFunction<>())
                .blockingFirst();
    }

    private static SignInfo signInfo(String path, Integer userId, String userName, String phone) throws Exception {
        // Utils.uploadFile runs synchronously here, and the first value of the map it returns is
        // taken as the stored path.
        Map<String, String> data = Utils.uploadFile(path).getData();
        if (data == null || data.isEmpty()) {
            throw new Exception("签名图片上传失败");
        }
        SignInfo signInfo = new SignInfo();
        signInfo.setPath(data.values().iterator().next());
        signInfo.setUserId(userId);
        signInfo.setUserName(userName);
        signInfo.setPhone(phone);
        return signInfo;
    }

    /** The start-time record of WbStartActivity with the submission's time beside it. */
    private static SubmitOrderTimeCalcBean timeCalc(String orderNo) {
        // Without a cached start record only the submission fields are set.
        SubmitOrderTimeCalcBean bean = new SubmitOrderTimeCalcBean();
        SubmitOrderTimeCalcCacheBean cache = LocalCache.getSubmitOrderTimeCalcBean(orderNo);
        if (cache != null) {
            bean.setAppStartTime(cache.getAppStartTime());
            bean.setAppStartElapsedRealtime(cache.getAppStartElapsedRealtime());
        }
        bean.setAppSubmitTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // elapsedRealtime counts from boot and is not moved by clock changes, so it can be
        // compared with the cached start value.
        bean.setAppSubmitElapsedRealtime(SystemClock.elapsedRealtime());
        return bean;
    }

    /**
     * For an order whose photos are not uploaded yet (state 3): uploads the photos the order keeps
     * locally to the upload-picture URL, then reloads the order.
     */
    public void uploadAllWeibaoImg(String url, String orderNo, String taskId) {
        Observable.fromCallable(() -> {
                    List<String> paths = new ArrayList<>();
                    for (MaintenancePosition position : MaintDaoAccess.getInstance().loadPositionListByOrderNoAndMaintType(orderNo, order.getMaintType())) {
                        for (MaintenanceItem item : position.getMaintItem()) {
                            for (MaintenanceItemPic pic : item.getMaintItemPic()) {
                                paths.add(pic.getPath());
                            }
                        }
                    }
                    // Here the order number goes on the URL as a query parameter, unlike the
                    // submission's upload.
                    return uploadPictures(url + "?orderNo=" + orderNo, paths);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(activity))
                .subscribe(urls -> sendGetMaintainceOrder(orderNo), e -> {
                    // On error the overlay is hidden here; on success sendGetMaintainceOrder's
                    // doFinally hides it.
                    UnableHelper.Ins.hide();
                    WXBLog.INSTANCE.e(TAG, "上传照片失败", e);
                    toast(String.format("上传照片失败(%s)", e.getMessage()));
                });
    }

    /**
     * Shows the order as the server keeps it (BullService.getMaintContent): its state, workers and
     * signatures, and the verdict on the visit; hides the blocking overlay when done.
     */
    public void sendGetMaintainceOrder(String orderNo) {
        ServerManagerV2.INS.getBullService().getMaintContent(new MaintOrderRequest(orderNo))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(content -> {
                    contentResponse = content;
                    // An answer without an order leaves the screen as it is, though
                    // contentResponse is still updated.
                    if (content.getMaintOrder() == null) {
                        return;
                    }
                    if (isDoing() && MaintOrderState.convertFromInt(content.getMaintOrder().getStatus()) == MaintOrderState.Maint_TYPE_DOING) {
                        // Still in progress: the local order keeps its co-workers; only how the use
                        // unit signs (subWay) comes from the server.
                        order.setSubWay(content.getMaintOrder().getSubWay());
                        MaintDaoAccess.getInstance().insertOrUpdateOrder(order);
                        checkStatus();
                        return;
                    }
                    // From here the server's order replaces the local one, and every signature
                    // field is rebuilt from its sign list.
                    order = content.getMaintOrder();
                    activity.updateOrder(order);
                    useUnitSignLater = false;
                    setWork1Sign(null);
                    setWork2Sign(null);
                    setWork3Sign(null);
                    setWork4Sign(null);
                    // A signature on paper taken before stays only while the order still waits for it.
                    if (MaintOrderState.convertFromInt(order.getStatus()) != MaintOrderState.Maint_TYPE_VERIFY_WY) {
                        LocalCache.clearSubmitMaintOrderUseUnitSignPaperPath(orderNo);
                    }
                    useUnitSignPaperImgURL.set(LocalCache.getSubmitMaintOrderUseUnitSignPaperPath(orderNo));
                    useUnitPaperSubmitSingImgHttpURL.set(null);
                    if (content.getSignList() != null) {
                        // Signatures with a user id fill worker slots 1 to 4 in list order; one
                        // without an id is the use unit's. Example: [w1, w2, unit, w3] fills slots
                        // 1, 2 and 3 and the use-unit URL; workers beyond four are skipped.
                        ObservableField<?>[] workerSigns = {workerSingImgURL1, workerSingImgURL2, workerSingImgURL3, workerSingImgURL4};
                        int worker = 0;
                        for (SignInfo signInfo : content.getSignList()) {
                            if (signInfo.getUserId() == null) {
                                useUnitPaperSubmitSingImgHttpURL.set(signInfo.getPath());
                            } else if (worker < workerSigns.length) {
                                ((ObservableField<String>) workerSigns[worker++]).set(signInfo.getPath());
                            }
                        }
                    }
                    showOrder();
                    // The remark pictures now come from the server's order, passed with true as
                    // the first argument.
                    activity.updateTotalRemarkImages(true, order.getRemarkPics());
                    checkStatus();
                    // The verdict is requested after each reload that takes over the server's
                    // order.
                    requestOrderDetermine();
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取保养单失败", e);
                    toast(String.format("获取保养单失败(%s)", e.getMessage()));
                });
    }

    /** The ranges the visit is judged against; the activity shows the verdict. */
    private void requestOrderDetermine() {
        // The order is captured now, so the result is paired with the order it was asked for even
        // if a later reload replaces order; a failed call or a non-200 code passes null data.
        MaintenanceOrder current = order;
        ServerManagerV2.INS.getAntService().dict(DICT_ORDER_DETERMINE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> activity.setOrderDetermineResult(current, msg.getCode() == 200 ? msg.getData() : null),
                        e -> activity.setOrderDetermineResult(current, null));
    }
}
