/*
 * Shows the paged rescue records of one lift, identified by the register code of the
 * RescueInfoLiftBean passed through start. onCreate reads the bean and builds the adapter, wires
 * pull-to-refresh and load-more, then requests page 1. Each request loads 20 records: a first page
 * replaces the list, and later pages are appended to it. Every record is kept twice in the same
 * order, once as its raw DTO and once as the RescueRecordAB row the adapter displays. Pending
 * requests are collected so onDestroy can cancel them.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.response.RescueRecordDTO;
import com.torsaro.weibao.lib_network.bull.response.RescueRecordPersonDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.RescueRecordAdapter;
import com.torsaro.weibao.module_task.bean.RescueInfoLiftBean;
import com.torsaro.weibao.module_task.bean.RescueRecordAB;
import com.torsaro.weibao.module_task.databinding.ActivityRescueInfoBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 救援记录列表
 */
public class RescueInfoActivity extends BaseViewBindingActivity<ActivityRescueInfoBinding> {

    private static final String TAG = "RescueInfoActivity";

    /**
     * Intent extra key that start and initData share for the Parcelable lift bean.
     */
    private static final String KEY_LIFT_BEAN = "lift_bean";

    private RescueInfoLiftBean liftBean;

    private RescueRecordAdapter rescueRecordAdapter;
    /**
     * Raw records, kept index-aligned with rescueRecordABS; both lists grow and clear together.
     */
    private ArrayList<RescueRecordDTO> rescueRecordDTOS;
    /**
     * Display rows; this exact list instance is handed to the adapter, so it is changed in place
     * and never replaced.
     */
    private ArrayList<RescueRecordAB> rescueRecordABS;
    /**
     * Last page the server confirmed; starts at 1 and changes only after a successful response, so
     * a failed load-more asks for the same page again next time.
     */
    private int currentIndex = 1;
    private CompositeDisposable compositeDisposable;

    public static void start(Context context, RescueInfoLiftBean liftBean){
        Intent intent = new Intent(context, RescueInfoActivity.class);
        intent.putExtra(KEY_LIFT_BEAN, liftBean);
        context.startActivity(intent); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        requestListData(currentIndex); }


    /**
     * The parameter shadows the field: it is the page being requested, while this.currentIndex is
     * the last page loaded. The blocking helper is shown on subscribe and hidden in doFinally,
     * which also ends whichever refresh or load-more animation started the call.
     */
    private void requestListData(int currentIndex) {
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .rescueRecordPageList(liftBean.getRegisterCode(), currentIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    if (currentIndex == 1){
                        binding.srlRefresh.finishRefresh(); } else {
                        binding.srlRefresh.finishLoadMore(); }})
                .subscribe(data -> {
                    int code = data.getCode();
                    String message = data.getMessage();
                    if (code == 200){
                        Pager<RescueRecordDTO> pager = data.getData();
                        // Exceptions thrown inside this success callback are routed by RxJava to
                        // the error callback below, which logs them and shows a toast.
                        if (pager == null){ throw new Exception("数据为空 pager");}
                        Integer index = pager.getIndex();
                        Integer size = pager.getSize();
                        Integer total = pager.getTotal();
                        List<RescueRecordDTO> list = pager.getList();
                        if (index == null || size == null || total == null || list == null){
                            throw new Exception("数据为空 list");}
                        // More pages exist while loaded rows fall short of the total, e.g. with
                        // total 45 and size 20, index 2 gives 45-40=5 so load-more stays on, and
                        // index 3 gives -15 and turns it off.
                        boolean hasMore = total - index * size > 0;
                        binding.srlRefresh.setEnableLoadMore(hasMore);
                        this.currentIndex = index;
                        if (index == 1){//刷新数据
                            this.rescueRecordDTOS.clear();
                            this.rescueRecordABS.clear();
                            if (list.size() == 0){
                                binding.llEmpty.setVisibility(View.VISIBLE); } else { binding.llEmpty.setVisibility(View.GONE); }
                            for (RescueRecordDTO rescueRecordDTO : list){
                                this.rescueRecordDTOS.add(rescueRecordDTO);
                                this.rescueRecordABS.add(getRescueRecordAB(rescueRecordDTO)); }
                            this.rescueRecordAdapter.notifyDataSetChanged(); } else { //刷新部分数据
                            for (RescueRecordDTO rescueRecordDTO : list){
                                this.rescueRecordDTOS.add(rescueRecordDTO);
                                this.rescueRecordABS.add(getRescueRecordAB(rescueRecordDTO)); }
                            // The new rows start where the old list ended: with 20 rows already
                            // shown and 20 appended, the inserted range starts at position 20 with
                            // count 20.
                            this.rescueRecordAdapter.notifyItemRangeInserted(this.rescueRecordABS.size() - list.size(), list.size()); }
                    } else { if (Utils.isLoginStateError(code)){ ErrorHandlerUtil.handle(new MyException(data)); } else { throw new Exception(message); } }
                }, t -> {
                    // Reached for network failures and for the exceptions thrown above, including
                    // the server message of a non-200 response.
                    WXBLog.INSTANCE.e(TAG, "获取救援记录列表失败", t);
                    Toast.makeText(getActivity(), String.format("获取救援记录列表失败(%s)", t.getMessage()), Toast.LENGTH_SHORT).show();});
        compositeDisposable.add(disposable); }

    /**
     * Formats each rescuer as name and phone, using StringUtil.emptyOrValue for each part, and
     * joins them with the platform line separator, so two people give two lines. A null person
     * list leaves the names null rather than empty.
     */
    private RescueRecordAB getRescueRecordAB(RescueRecordDTO rescueRecordDTO) {
        String rescueRecordNames = null;
        List<RescueRecordPersonDTO> rescuePersonList = rescueRecordDTO.getRescuePersonList();
        if (rescuePersonList != null){
            ArrayList<String> personStringList = new ArrayList<>();
            for (RescueRecordPersonDTO rescueRecordPersonDTO : rescuePersonList){
                personStringList.add(String.format("%s %s", StringUtil.emptyOrValue(rescueRecordPersonDTO.getName()), StringUtil.emptyOrValue(rescueRecordPersonDTO.getPhone()))); }
            rescueRecordNames = TextUtils.join(String.format("%n"), personStringList); }
        return new RescueRecordAB(rescueRecordDTO.getHappenTime(), rescueRecordNames, rescueRecordDTO.getStatusName(), rescueRecordDTO.getSubErrorTypeName()); } private void initData() {
        // initData must run before initView, because initView and every request use the adapter
        // and the lift bean set up here; liftBean is null if the activity was started without the
        // extra.
        compositeDisposable = new CompositeDisposable();
        liftBean = getIntent().getParcelableExtra(KEY_LIFT_BEAN);
        rescueRecordDTOS = new ArrayList<>();
        rescueRecordABS = new ArrayList<>();
        rescueRecordAdapter = new RescueRecordAdapter(rescueRecordABS); }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));
        // Load-more asks for the page after the last confirmed one; refresh and a tap on the empty
        // view both restart from page 1.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(this.currentIndex + 1));
        binding.tvLiftName.setText(Utils.getLiftDescription(liftBean.getPlotName(), liftBean.getLiftName()));
        initListView();
        binding.llEmpty.setOnClickListener(view -> requestListData(1)); }

    private void initListView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        if (dividerDrawable!= null){
            dividerItemDecoration.setDrawable(dividerDrawable); } binding.rvList.addItemDecoration(dividerItemDecoration); binding.rvList.setAdapter(rescueRecordAdapter); }

    @Override
    protected ActivityRescueInfoBinding initBinding(LayoutInflater inflater) {
        return ActivityRescueInfoBinding.inflate(inflater); }

    @Override
    protected void onDestroy() {
        // Cancels any request still in flight so its callbacks do not touch the views after the
        // activity is destroyed.
        compositeDisposable.dispose();
        super.onDestroy(); }
}
