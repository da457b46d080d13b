/*
 * Shows the details of one maintenance unit carried in the launching intent. onCreate inflates the
 * layout, reads the unit from the extra and then fills each text field from it. The hotline and
 * chief contact numbers become tappable only when non-empty, and a tap passes the number to
 * PhoneActionUtil.callOrDial.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceUnitInfoDTO;
import com.torsaro.weibao.module_task.databinding.ActivitySvmaintenanceUnitDetailBinding;

public class SVMaintenanceUnitDetailActivity extends BaseActivity {
    /**
     * Extra key shared by start() and initData().
     */
    private static final String KEY_UNIT = "unit";

    private ActivitySvmaintenanceUnitDetailBinding binding;
    /**
     * Unit shown on screen; initData sets it once and initView reads it, assuming it is present.
     */
    private SVMaintenanceUnitInfoDTO mUnitAB;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySvmaintenanceUnitDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initView reads mUnitAB, so the extra must be loaded first.
        initData();
        initView();
    }


    private void initData() {
        mUnitAB = getIntent().getParcelableExtra(KEY_UNIT);
    }


    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // 维保单位名
        String unitName = mUnitAB.getUnitName();
        // 统一信用社会编码
        String creditCode = mUnitAB.getCreditCode();
        // 资质等级
        String qualificationLevel = mUnitAB.getQualificationLevel();
        // 资质有效期
        String qualificationDate = mUnitAB.getQualificationDate();
        // 公司地址
        String officeAddress = mUnitAB.getOfficeAddress();
        // 24小时热线
        String unattendedPhone = mUnitAB.getUnattendedPhone();
        // 总负责人名
        String maintenanceTotalPersonName = mUnitAB.getMaintenanceTotalPersonName();
        // 总负责人联系电话
        String maintenanceTotalPersonPhone = mUnitAB.getMaintenanceTotalPersonPhone();
        // 详细地址, 去掉其中的"-"
        String detailAddress = mUnitAB.getOfficeAreaName();
        // Null is left as it is; otherwise every dash is dropped, e.g. A-B-C becomes ABC.
        if (detailAddress != null) {
            detailAddress = detailAddress.replaceAll("-", "");
        }

        binding.tvUnitNameContent.setText(unitName);
        binding.tvCreditCodeContent.setText(creditCode);
        binding.tvQualificationLevelContent.setText(qualificationLevel);
        binding.tvQualificationDateContent.setText(qualificationDate);
        binding.tvOfficeAddressContent.setText(officeAddress);
        binding.tvUnattendedPhoneContent.setText(unattendedPhone);
        binding.tvMaintenanceTotalPersonNameContent.setText(maintenanceTotalPersonName);
        binding.tvMaintenanceTotalPersonPhoneContent.setText(maintenanceTotalPersonPhone);
        binding.tvDetailAddressContent.setText(detailAddress);

        // Empty or null numbers get no click listener, so tapping them does nothing.
        if (!TextUtils.isEmpty(unattendedPhone)) {
            binding.tvUnattendedPhoneContent.setOnClickListener(v -> PhoneActionUtil.callOrDial(getActivity(), unattendedPhone));
        }
        if (!TextUtils.isEmpty(maintenanceTotalPersonPhone)) {
            binding.tvMaintenanceTotalPersonPhoneContent.setOnClickListener(v -> PhoneActionUtil.callOrDial(getActivity(), maintenanceTotalPersonPhone));
        }
    }


    /**
     * Puts the unit into the intent as a parcelable under KEY_UNIT for initData to read back.
     */
    public static void start(Context context, SVMaintenanceUnitInfoDTO unitInfo) {
        Intent intent = new Intent(context, SVMaintenanceUnitDetailActivity.class);
        intent.putExtra(KEY_UNIT, unitInfo);
        context.startActivity(intent);
    }

}
