/*
 * Shows elevator vibration floor data for one alarm, identified by the "errorNo" intent extra, and
 * lets the user open the related repair detail page. onCreate builds the view and starts the first
 * request; later pull-to-refresh gestures and the base class's onRefreshView hook both lead back
 * to initData. A successful response rebuilds the list adapter and may store an issue number that
 * enables the right title button. handleProblemTask reads that stored issue number when the button
 * is tapped. Every request subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_network.bull.response.LiftShakeBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.adapter.LiftShakeAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 电梯震动楼层信息页面
 */

@Route(path = "/alarm/liftshake")
public class LiftShakeActivity extends BaseEmptyActivity {

  private RecyclerView mRcvLiftShake;
  private CompositeDisposable mCompositeDisposable;
  private Context mContext;
  private String mErrorNo;
  private String mIssueNo;
  private SmartRefreshLayout mRefresh;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    //去掉原来的标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
    mErrorNo = getIntent().getStringExtra("errorNo");
    WXBLog.INSTANCE.e("tag21","LiftShakeActivity mErrorNo = "+mErrorNo);
    // Created before initData runs, because each request adds its subscription to this container.
    mCompositeDisposable = new CompositeDisposable();
    setContentView(R.layout.alarm_activity_lift_shake);
    initView();
    initData();
  }

  private void initView() {
    setTitle("电梯震动");
    setTitleBarDividLineVisislbe(View.VISIBLE);
    mContext = this;
    mRcvLiftShake = findViewById(R.id.rcv_lift_shake);
    mRcvLiftShake.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mRefresh = findViewById(R.id.srl_refresh_lift_shake);
    // Each pull re-runs the whole request; a successful response replaces the adapter rather than
    // appending to it.
    mRefresh.setOnRefreshListener(
            refreshLayout -> initData()
    );

    showRefreshView();
  }

  private void initData() {
    String url_WB_ALARM_LIFTSHAKEFLOOR = UserPermissionUtil.getUrl("WB_ALARM_LIFTSHAKEFLOOR");
    // An empty URL means the user lacks this permission, so no request is made and the refresh
    // spinner is not finished here.
    if(TextUtils.isEmpty(url_WB_ALARM_LIFTSHAKEFLOOR)){
      CustomToast.showToast("没有查看权限");
      return;
    }
    Disposable subscribe = ServerManagerV2.INS.getBullService()
            .getLiftShake(url_WB_ALARM_LIFTSHAKEFLOOR,mErrorNo)
            .flatMap(new FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<LiftShakeBean>() {
              @Override
              public void accept(LiftShakeBean liftShakeBean) throws Exception {
                if (liftShakeBean != null) {
                  // The right button is only labelled when an issue number exists. mIssueNo is
                  // never cleared here, so a later response without one keeps the earlier value.
                  if(liftShakeBean.getErrorInfo()!=null&&!TextUtils.isEmpty(liftShakeBean.getErrorInfo().getIssueNo())){
                    mIssueNo = liftShakeBean.getErrorInfo().getIssueNo();
                    setRightBtnContent("维修详情");
                    setRightBtnTextColor(getResources().getColor(R.color.main_text_highlight));
                  }
                  mRcvLiftShake.setAdapter(new LiftShakeAdapter(mContext, liftShakeBean));
                }
                hideRefreshView();
                // The argument 100 is a delay in milliseconds before the refresh header closes.
                mRefresh.finishRefresh(100);
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                WXBLog.INSTANCE.e("tag21", "onerror = "+throwable.toString());
                mRefresh.finishRefresh(100);
                Toast.makeText(LiftShakeActivity.this, "数据请求失败",Toast.LENGTH_SHORT).show();
              }
            });
    mCompositeDisposable.add(subscribe);
  }

  @Override
  protected void onRefreshView() {
    super.onRefreshView();
    // Triggers the refresh listener, which runs initData.
    mRefresh.autoRefresh();
  }

  @Override
  public void onClickRightBtn(View view) {
    super.onClickRightBtn(view);
    handleProblemTask();
  }

  private void handleProblemTask() {
    if (!TextUtils.isEmpty(mIssueNo)) {
      Intent mIntent = new Intent(mContext, WXPageActivity.class);
      // The page URL is the configured Weex base URL plus a fixed problem detail path, with the
      // issue number as orderNumber; for example, issue "A1" gives
      // ".../problemDetail.js?orderNumber=A1".
      mIntent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/fzdtweexwb/page/problemDetail/problemDetail.js?orderNumber=" + mIssueNo));
      // The new-task flag is set because the launch goes through mContext.
      mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mContext.startActivity(mIntent);
    } else {
      Toast.makeText(this, "IssueNo 为空", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onDestroy() {
    if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
      mCompositeDisposable.dispose();
    }
    super.onDestroy();
  }

}
