/*
 * Loads one lift's details by its register code and fills a read-only page with its codes, units,
 * contacts, status, and maintenance and inspection dates. requestLiftDetail runs the request off
 * the main thread behind a blocking overlay. It keeps the response in svLiftDetailResponse, which
 * the location row's click handler later reads to open the coordinate map. The maintenance-record
 * row needs only the register code, so it works before the details arrive. Phone numbers become
 * tappable only when the response supplies them.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVLiftDetailResponse;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftDetailBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 电梯详情
 *
 */
public class SVLiftDetailActivity extends BaseActivity {

  private static final String TAG = "SVLiftDetailActivity";
  private static final String KEY_REGISTER_CODE = "register_code";
  private ActivitySvliftDetailBinding binding;
  private CompositeDisposable compositeDisposable;
  private String mRegisterCode;
  /**
   * Date-only format for the four date rows; Joda formatters are immutable, so one instance serves
   * every call.
   */
  private final DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
  /**
   * Stays null until a successful response arrives; the location click handler checks it to tell
   * the user that the details are not loaded yet.
   */
  private SVLiftDetailResponse svLiftDetailResponse;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySvliftDetailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // initData must run first because it creates the disposable container and reads the register
    // code that the request sends.
    initData();
    initView();
    requestLiftDetail();
  }

  private void requestLiftDetail() {
    Disposable disposable =
        ServerManagerV2.INS
            .getUserService()
            .getCsdnLiftInfoByCode(mRegisterCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(
                disposable1 -> {
                  // The overlay shown on subscribe is hidden in doFinally, so it goes away on
                  // success, on error and on disposal.
                  UnableHelper.Ins.show(getActivity());
                })
            .doFinally(
                () -> {
                  UnableHelper.Ins.hide();
                })
            .subscribe(
                msg -> {
                  int status = msg.getStatus();
                  String message = msg.getMessage();
                  // The field is assigned before the null check, so a null payload leaves it null
                  // and throws into the error consumer, which logs the failure and shows a toast.
                  if (status == 100) {
                    svLiftDetailResponse = msg.getData();
                    if (svLiftDetailResponse == null) {
                      throw new Exception("电梯详情为空");
                    }
                    String innerNo = svLiftDetailResponse.getInnerNo();
                    String registerCode = svLiftDetailResponse.getRegisterCode();
                    String equipmentCode = svLiftDetailResponse.getEquipmentCode();
                    String maintenanceUnitName = svLiftDetailResponse.getMaintenanceUnitName();
                    String useUnitName = svLiftDetailResponse.getUseUnitName();
                    String liftTypeName = svLiftDetailResponse.getLiftTypeName();
                    String locationName = svLiftDetailResponse.getLocationName();
                    String useStatusName = svLiftDetailResponse.getUseStatusName();
                    String exfactoryCode = svLiftDetailResponse.getExfactoryCode();
                    String useUnitContacterCollect =
                        svLiftDetailResponse.getUseUnitContacterCollect();
                    String maintenanceUnitContacter =
                        svLiftDetailResponse.getMaintenanceUnitContacter();
                    String maintenanceUnitPhone = svLiftDetailResponse.getMaintenanceUnitPhone();
                    String useUnitTelephoneCollect =
                        svLiftDetailResponse.getUseUnitTelephoneCollect();
                    // Values are shown as received; TextView shows a null string as empty text.
                    binding.tvRegisterCodeContent.setText(registerCode);
                    binding.tvEquipmentCodeContent.setText(equipmentCode);
                    binding.tvLocationNameContent.setText(locationName);
                    binding.tvInnerNoContent.setText(innerNo);
                    binding.tvLiftTypeNameContent.setText(liftTypeName);
                    binding.tvUseStatusNameContent.setText(useStatusName);
                    binding.tvMaintUnitNameContent.setText(maintenanceUnitName);
                    binding.tvMaintUnitPhoneContent.setText(maintenanceUnitPhone);
                    binding.tvUseUnitNameContent.setText(useUnitName);
                    binding.tvUseUnitPhoneContent.setText(useUnitTelephoneCollect);
                    binding.tvExFactoryCodeContent.setText(exfactoryCode);
                    binding.tvUseUnitContactContent.setText(useUnitContacterCollect);
                    binding.tvMaintUnitContactContent.setText(maintenanceUnitContacter);
                    // 维保信息-上一次维保时间
                    Long latestMaintenanceDate = svLiftDetailResponse.getLatestMaintenanceDate();
                    // 维保信息-下一次维保时间
                    Long shouldMaintenanceDate = svLiftDetailResponse.getShouldMaintenanceDate();
                    // 检验信息-上一次检验时间
                    Long inspectDate = svLiftDetailResponse.getInspectDate();
                    // 检验信息-下一次检验时间
                    Long nextInspectDate = svLiftDetailResponse.getNextInspectDate();
                    // 设置日期
                    setDateText(
                        latestMaintenanceDate, binding.tvMaintenanceInfoLastContent);
                    // A null timestamp leaves that row's text as the layout set it.
                    setDateText(
                        shouldMaintenanceDate, binding.tvMaintenanceInfoNextContent);
                    setDateText(inspectDate, binding.tvInspectionInfoLastContent);
                    setDateText(nextInspectDate, binding.tvInspectionInfoNextContent);
                    // 点击拨打电话
                    if (!TextUtils.isEmpty(maintenanceUnitPhone)) {
                      // Only non-empty numbers get a click listener, and PhoneActionUtil receives
                      // the same string that the row shows.
                      binding.tvMaintUnitPhoneContent.setOnClickListener(
                          v -> PhoneActionUtil.callOrDial(getActivity(),
                              maintenanceUnitPhone));
                    }
                    if (!TextUtils.isEmpty(useUnitTelephoneCollect)) {
                      binding.tvUseUnitPhoneContent.setOnClickListener(
                          v -> PhoneActionUtil.callOrDial(getActivity(),
                              useUnitTelephoneCollect));
                    }
                    // Only the first worker in the list is shown. Its name and phone rows are made
                    // visible only here, when the list has at least one entry; a null or empty
                    // list leaves their visibility unchanged.
                    if (svLiftDetailResponse.getLastWorkerList() != null
                        && svLiftDetailResponse.getLastWorkerList().size() > 0) {
                      // 上一次维保人员
                      SVLiftDetailResponse.Worker lastWorker =
                          svLiftDetailResponse.getLastWorkerList().get(0);
                      binding.clMaintenanceNameNextSplit.setVisibility(View.VISIBLE);
                      binding.clMaintenanceNameNext.setVisibility(View.VISIBLE);
                      binding.clMaintenancePhoneNextSplit.setVisibility(View.VISIBLE);
                      binding.clMaintenancePhoneNext.setVisibility(View.VISIBLE);
                      binding.tvMaintenanceNameNextContent.setText(
                          lastWorker.getMaintenanceWorkerName());
                      binding.tvMaintenancePhoneNextContent.setText(
                          lastWorker.getMaintenanceWorkerPhone());
                    }
                  } else {
                    // A login-state error logs the user out instead of showing a toast; any other
                    // status throws, so its message reaches the toast.
                    if (Utils.isCsdnLoginStateError(status)) {
                      MyApp.getInstance().handleLogout();
                    } else {
                      throw new Exception(message);
                    }
                  }
                },
                e -> {
                  // Exceptions thrown inside the success consumer also arrive here, so the toast
                  // can show the server message, the empty-detail message or a network error.
                  WXBLog.INSTANCE.e(TAG, "获取电梯详情失败", e);
                  Toast.makeText(getActivity(), String.format("获取电梯详情失败(%s)", e.getMessage()),
                      Toast.LENGTH_SHORT).show();
                });
    compositeDisposable.add(disposable);
  }

  @Override
  protected void onDestroy() {
    // dispose() cancels a request that is still running, so its callbacks do not touch this
    // screen's views. The container cannot be reused afterwards.
    compositeDisposable.dispose();
    super.onDestroy();
  }

  /**
   * The timestamp is in epoch milliseconds. fromDateFields reads the Date in the device's default
   * time zone, so the printed day follows that zone, and fmt keeps only year, month and day.
   */
  private void setDateText(Long timestamp, TextView textView) {
    if (timestamp != null) {
      LocalDateTime localDateTime = LocalDateTime.fromDateFields(new Date(timestamp));
      textView.setText(localDateTime.toString(fmt));
    }
  }

  private void initData() {
    compositeDisposable = new CompositeDisposable();
    // 注册代码
    Intent intent = getIntent();
    mRegisterCode = intent.getStringExtra(KEY_REGISTER_CODE);
  }

  private void initView() {
    setSupportActionBar(binding.appbar.toolbar);
    setActionBarHomeBackStyle();
    binding.clLiftLocation.setOnClickListener(
        v -> {
          // Guards against taps made before the detail request succeeds.
          if (svLiftDetailResponse != null) {
            String lat = svLiftDetailResponse.getLat();
            String lon = svLiftDetailResponse.getLon();
            // MapHelper gets the coordinates only when both strings are non-empty; otherwise a
            // coordinate-error toast is shown.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
              LatLng latLng = MapHelper.getLatLng(lat, lon);
              SVLiftCoordinateViewActivity.start(getActivity(), latLng);
            } else {
              Toast.makeText(getActivity(), "坐标异常", Toast.LENGTH_SHORT).show();
            }
          } else {
            Toast.makeText(getActivity(), "还未获取到电梯详情，请稍后再试",
                Toast.LENGTH_SHORT).show();
          }
        });
    // 上次维保
    binding.clMaintenanceInfoLast.setOnClickListener(
        v -> SVLiftMaintenanceRecordActivity.start(getActivity(), mRegisterCode));
  }

  /**
   * The register code is the only input; it keys both the detail request and the
   * maintenance-record screen.
   */
  public static void start(Context context, String registerCode) {
    Intent intent = new Intent(context, SVLiftDetailActivity.class);
    intent.putExtra(KEY_REGISTER_CODE, registerCode);
    context.startActivity(intent);
  }
}
