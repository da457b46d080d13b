/*
 * Shows one maintenance record that the list screen passes as a JSON string in the Intent;
 * initData parses it back into a DTO, and initView fills the header, remark, time and signature
 * views from it. Remark pictures go into a read-only three-column grid, where a tap opens a
 * preview at that picture. Up to four workers fill four fixed slots with their name and phone plus
 * a signature image, and unused slots are hidden. Tapping the maintenance-items area opens another
 * screen, keyed by the record's fwbgId.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceRecordDTO;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceRecordWorkerDTO;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.adapter.ImageAddAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempImageBean;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftMaintenanceRecordDetailBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：电梯维保记录详情
 */
public class SVLiftMaintenanceRecordDetailActivity extends BaseActivity {
    private static final String TAG = "SVLiftMtRecordDeAc";
    
    /**
     * Intent extra key shared by start() and initData().
     */
    private static final String KEY_RECORD = "record";

    private ActivitySvliftMaintenanceRecordDetailBinding binding;

    private SVMaintenanceRecordDTO svMaintenanceRecordDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySvliftMaintenanceRecordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run before initView, since initView reads svMaintenanceRecordDTO.
        initData();
        initView();

    }

    private void initData() {
        String recordJson = getIntent().getStringExtra(KEY_RECORD);
        // Rebuilds the record from the JSON that start() produced with JsonUtil.toJson, so both
        // sides must use the same DTO class.
        svMaintenanceRecordDTO = JsonUtil.fromJson(recordJson, SVMaintenanceRecordDTO.class);
        WXBLog.INSTANCE.d(TAG, "data =" + svMaintenanceRecordDTO.toString());
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        SVMaintenanceRecordDTO data = this.svMaintenanceRecordDTO;
        // 基础信息
        String fwbgId = data.getFwbgId();
        String locationName = data.getLocationName();
        String innerNo = data.getInnerNo();
        String registerCode = data.getRegisterCode();
        String equipmentCode = data.getEquipmentCode();
        String useUnitName = data.getUseUnitName();
        String wbzqTypeName = data.getWbzqTypeName();

        String abnormalRemark = data.getAbnormalRemark();// 异常说明
        List<String> abRemarkPics = data.getAbRemarkPics();// 异常说明图片

        String signTime = data.getSignTime();// 开始时间
        String completeTime = data.getCompleteTime();// 结束时间
        String submiteTime = data.getSubmiteTime();// 提交时间

        List<SVMaintenanceRecordWorkerDTO> workerList = data.getWorkerList();// 维保人员列表
        String useUnitSign = data.getUseUnitSign();// 使用单位签名
        
        // 基础信息
        binding.tvLiftName.setText(String.format("%s  %s", StringUtil.emptyOrValue(locationName), StringUtil.emptyOrValue(innerNo)));
        binding.tvLiftRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(registerCode)));
        binding.tvLiftEquipmentCode.setText(String.format("96333救援码: %s", StringUtil.emptyOrValue(equipmentCode)));
        binding.tvUseUnitName.setText(String.format("使用单位: %s", StringUtil.emptyOrValue(useUnitName)));
        binding.tvMaintenanceType.setText(String.format("维保类型: %s", StringUtil.emptyOrValue(wbzqTypeName)));
        // 异常备注信息
        binding.tvRemarkContent.setText(abnormalRemark);
        initRemarkImages(abRemarkPics);

        // 维保时间信息
        binding.tvStartTime.setText(String.format("开始时间: %s", StringUtil.emptyOrValue(signTime)));
        binding.tvEndTime.setText(String.format("结束时间: %s", StringUtil.emptyOrValue(completeTime)));
        binding.tvSubmitTime.setText(String.format("提交时间: %s", StringUtil.emptyOrValue(submiteTime)));

        // 维保人员列表
        initMaintainerList(workerList);
        // The signature image is loaded with Glide only when the URL is non-empty; otherwise the
        // view keeps its layout default.
        if (!TextUtils.isEmpty(useUnitSign)) {
            Glide.with(getActivity()).load(useUnitSign).into(binding.ivUseUnitSign);
        }

        binding.clMaintenanceItems.setOnClickListener(v -> {
            SVLiftMaintenanceItemActivity.start(getActivity(), fwbgId);
        });
    }

    private void initMaintainerList(List<SVMaintenanceRecordWorkerDTO> workerList) {
        // A null list returns before any slot is hidden, so all four slots stay as laid out; an
        // empty list goes on and hides all four.
        if (workerList == null) return;
        int workerCount = workerList.size();
        // Slot N is filled when the count exceeds N - 1 and hidden otherwise, e.g. two workers
        // fill slots 1 and 2 and hide 3 and 4; workers after the fourth are not shown.
        if (workerCount > 0) {
            // 第一个维保人员信息
            SVMaintenanceRecordWorkerDTO maintenanceRecordWorker = workerList.get(0);
            String maintenanceWorkerSign = maintenanceRecordWorker.getMaintenanceWorkerSign();
            binding.tvClMaintainer1Name.setText(getMaintenanceInfo(maintenanceRecordWorker));
            if (!TextUtils.isEmpty(maintenanceWorkerSign)) {
                Glide.with(getActivity()).load(maintenanceWorkerSign).into(binding.ivMaintainer1Sign);
            }
        } else {
            binding.clMaintainer1.setVisibility(View.GONE);
        }
        if (workerCount > 1) {
            // 第二个维保人员信息
            SVMaintenanceRecordWorkerDTO maintenanceRecordWorker = workerList.get(1);
            String maintenanceWorkerSign = maintenanceRecordWorker.getMaintenanceWorkerSign();
            binding.tvClMaintainer2Name.setText(getMaintenanceInfo(maintenanceRecordWorker));
            if (!TextUtils.isEmpty(maintenanceWorkerSign)) {
                Glide.with(getActivity()).load(maintenanceWorkerSign).into(binding.ivMaintainer2Sign);
            }
        } else {
            binding.clMaintainer2.setVisibility(View.GONE);
        }
        if (workerCount > 2) {
            // 第三个维保人员信息
            SVMaintenanceRecordWorkerDTO maintenanceRecordWorker = workerList.get(2);
            String maintenanceWorkerSign = maintenanceRecordWorker.getMaintenanceWorkerSign();
            binding.tvClMaintainer3Name.setText(getMaintenanceInfo(maintenanceRecordWorker));
            if (!TextUtils.isEmpty(maintenanceWorkerSign)) {
                Glide.with(getActivity()).load(maintenanceWorkerSign).into(binding.ivMaintainer3Sign);
            }
        } else {
            binding.clMaintainer3.setVisibility(View.GONE);
        }
        if (workerCount > 3) {
            // 第四个维保人员信息
            SVMaintenanceRecordWorkerDTO maintenanceRecordWorker = workerList.get(3);
            String maintenanceWorkerSign = maintenanceRecordWorker.getMaintenanceWorkerSign();
            binding.tvClMaintainer4Name.setText(getMaintenanceInfo(maintenanceRecordWorker));
            if (!TextUtils.isEmpty(maintenanceWorkerSign)) {
                Glide.with(getActivity()).load(maintenanceWorkerSign).into(binding.ivMaintainer4Sign);
            }
        } else {
            binding.clMaintainer4.setVisibility(View.GONE);
        }
    }

    private void initRemarkImages(List<String> abRemarkPics) {
        // The capacity of 3 is only an initial size; every remark picture is added.
        List<CollectTempImageBean> collectTempImageBeans = new ArrayList<>(3);

        // URL list in the same order as the beans, so a grid position also indexes the preview
        // list.
        ArrayList<String> abRemarkPicList = new ArrayList<>();
        if (abRemarkPics != null) {
            for (String remarkImg : abRemarkPics) {
                abRemarkPicList.add(remarkImg);
                collectTempImageBeans.add(new CollectTempImageBean(null, remarkImg, 1, 0));
            }
        }
        // The add and clear callbacks are left empty, so only a tap that opens a preview does
        // anything.
        ImageAddAdapter imageAddAdapter = new ImageAddAdapter(collectTempImageBeans, false, 3, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                // Opens the preview at the tapped picture's index within all remark pictures.
                PictureHelper.previewPicture(getActivity(), abRemarkPicList, position, false);
            }

            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {

            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {

            }
        });

        // Vertical grid with three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);

        binding.rvRemarkImages.setLayoutManager(gridLayoutManager);
        binding.rvRemarkImages.setAdapter(imageAddAdapter);
    }

    public static void start(Context context, SVMaintenanceRecordDTO item) {
        // Serialises the whole record into one string extra; initData parses it back with
        // JsonUtil.fromJson.
        String jsonString = JsonUtil.toJson(item);
        Intent intent = new Intent(context, SVLiftMaintenanceRecordDetailActivity.class);
        intent.putExtra(KEY_RECORD, jsonString);
        context.startActivity(intent);
    }


    /**
     * A null worker gives an empty string; otherwise the name and phone are combined by the
     * overload below.
     */
    private String getMaintenanceInfo(SVMaintenanceRecordWorkerDTO svMaintenanceRecordDTO) {
        if (svMaintenanceRecordDTO == null) return "";
        return getMaintenanceInfo(svMaintenanceRecordDTO.getMaintenanceWorkerName(), svMaintenanceRecordDTO.getMaintenanceWorkerPhone());
    }

    /**
     * @return 维保人员的名字与电话拼接信息
     */
    private String getMaintenanceInfo(String name, String phone) {
        // Either empty part is dropped: both empty give "", only the phone gives "123", only the
        // name gives "A", and both give "A/123".
        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(phone)) {
                return "";
            }
            return phone;
        }

        if (TextUtils.isEmpty(phone)) {
            return name;
        }
        return new StringBuilder(name).append("/").append(phone).toString();
    }
}
