/*
 * Loads one lift's details by the register code passed in the launching Intent and fills the
 * detail labels, making the two phone numbers tappable when they are present. start stores the
 * code as an extra; initData reads it into mRegisterCode before initView and requestLiftDetail
 * run. The fetched response is kept in svLiftDetailResponse so the location row can open a map
 * view from its latitude and longitude; until it arrives, that row shows a wait toast. Four other
 * rows open record screens keyed by the same register code and do not wait for the details.
 */
package com.torsaro.weibao.module_task.activity.supervision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.torsaro.weibao.module_task.activity.SVLiftCoordinateViewActivity;
import com.torsaro.weibao.module_task.activity.SVLiftMaintenanceRecordActivity;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftDetailV2Binding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SVLiftDetailActivityV2 extends BaseActivity {
    private static final String TAG = "SVLiftDetailActivity";
    private ActivitySvliftDetailV2Binding binding;

    /**
     * Stays null until a response with status 100 arrives. It is also set to null when such a
     * response carries no data, just before that case is thrown as an error.
     */
    private SVLiftDetailResponse svLiftDetailResponse;
    private CompositeDisposable compositeDisposable;
    /**
     * Extra key shared by start, which writes it, and initData, which reads it back.
     */
    private static final String KEY_REGISTER_CODE = "register_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySvliftDetailV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();

        requestLiftDetail();
    }

    @Override
    protected void onDestroy() {
        // The CompositeDisposable is disposed before super.onDestroy, so in-flight requests are
        // cancelled before the base class tears down.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void requestLiftDetail() {
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getCsdnLiftInfoByCode(mRegisterCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    if (status == 100) {
                        svLiftDetailResponse = msg.getData();
                        // The values are read into locals first so the phone lambdas below each
                        // capture a fixed string.
                        if (svLiftDetailResponse != null) {
                            String innerNo = svLiftDetailResponse.getInnerNo();
                            String registerCode = svLiftDetailResponse.getRegisterCode();
                            String equipmentCode = svLiftDetailResponse.getEquipmentCode();
                            String maintenanceUnitName = svLiftDetailResponse.getMaintenanceUnitName();
                            String useUnitName = svLiftDetailResponse.getUseUnitName();
                            String liftTypeName = svLiftDetailResponse.getLiftTypeName();
                            String locationName = svLiftDetailResponse.getLocationName();
                            String useStatusName = svLiftDetailResponse.getUseStatusName();
                            String exfactoryCode = svLiftDetailResponse.getExfactoryCode();
                            String useUnitContacterCollect = svLiftDetailResponse.getUseUnitContacterCollect();
                            String maintenanceUnitContacter = svLiftDetailResponse.getMaintenanceUnitContacter();
                            String maintenanceUnitPhone = svLiftDetailResponse.getMaintenanceUnitPhone();
                            String useUnitTelephoneCollect = svLiftDetailResponse.getUseUnitTelephoneCollect();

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

                            // Click-to-call is attached only when the number is non-empty;
                            // otherwise the label has no listener and tapping it does nothing.
                            if(!TextUtils.isEmpty(maintenanceUnitPhone)) {
                                binding.tvMaintUnitPhoneContent.setOnClickListener(view -> PhoneActionUtil.callOrDial(getActivity(), maintenanceUnitPhone));
                            }
                            if(!TextUtils.isEmpty(useUnitTelephoneCollect)) {
                                binding.tvUseUnitPhoneContent.setOnClickListener(view -> PhoneActionUtil.callOrDial(getActivity(), useUnitTelephoneCollect));
                            }
                        } else {
                            // Thrown so the error consumer logs it and shows the message in a
                            // toast, the same way as a server error message.
                            throw new Exception("电梯详情为空");
                        }
                    } else {
                        // A login-state error status logs the user out instead of showing a toast.
                        if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout();
                        } else {
                            throw new Exception(message);
                        }
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取电梯详情失败", e);
                    Toast.makeText(getActivity(), String.format("获取电梯详情失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // mRegisterCode must be set here before requestLiftDetail runs, because the request reads
        // it; onCreate calls initData first for that reason.
        mRegisterCode = getIntent().getStringExtra(KEY_REGISTER_CODE);
    }

    /**
     * Set once from the Intent extra; it is null if the activity was started without the extra.
     */
    private String mRegisterCode;

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // Two checks in order: the details must already be loaded, and both coordinate strings
        // must be non-empty before MapHelper.getLatLng turns them into a LatLng.
        binding.clLiftLocation.setOnClickListener(view -> {
            if (svLiftDetailResponse != null) {
                String lat = svLiftDetailResponse.getLat();
                String lon = svLiftDetailResponse.getLon();
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                    LatLng latLng = MapHelper.getLatLng(lat, lon);
                    SVLiftCoordinateViewActivity.start(getActivity(), latLng);
                } else {
                    Toast.makeText(getActivity(), "坐标异常", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "还未获取到电梯详情，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
        // These four rows use mRegisterCode directly, so they work before the detail request
        // finishes and even if it fails.
        binding.llMaintainList.setOnClickListener(view -> SVLiftMaintenanceRecordActivity.start(getActivity(), mRegisterCode));
        binding.llLiftAccident.setOnClickListener(view -> SVLiftRescueRecordActivity.start(getActivity(), mRegisterCode));
        binding.llLiftCheck.setOnClickListener(view -> SVLiftInspectActivity.start(getActivity(), mRegisterCode));
        binding.llLiftSelectiveExamination.setOnClickListener(view -> SVLiftSelectiveExaminationActivity.start(getActivity(), mRegisterCode));
    }

    /**
     * The only entry point shown that sets the register code extra this screen needs.
     */
    public static void start(Context context, String registerCode) {
        Intent starter = new Intent(context, SVLiftDetailActivityV2.class);
        starter.putExtra(KEY_REGISTER_CODE, registerCode);
        context.startActivity(starter);
    }

    /**
     * Joda-Time pattern for dates written as a four-digit year, two-digit month and two-digit day
     * separated by hyphens.
     */
    private final DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
}
