/*
 * Builds a read-only summary of one sign-in from the arrival request and the lift's coordinates
 * given in the arguments. The view is filled once in onCreateView with the address, a distance
 * line computed with AMapUtils between the sign-in point and the target, the out-site reason if
 * there is one, and the photo. The photo is loaded from a URL through Glide or decoded from a
 * local file path.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.module_task.databinding.FragmentPositionVerifyBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import java.util.Locale;

/**
 * Where the worker signed in for the order: the address, the distance from the lift (both points
 * BD-09) and whether it was within the check distance when the order checks it, the reason and
 * the photo of an out-site sign-in.
 */
public class PositionVerifyDialogFragment extends DialogFragment {

    private static final String ARG_ARRIVE = "arrive";
    private static final String ARG_TARGET = "target";
    private static final String ARG_LOCATION_CHECK = "location_check";
    private static final String ARG_CHECK_DISTANCE = "check_distance";

    /**
     * All four values go into the arguments bundle, so the fragment can be rebuilt by the
     * framework with the same content.
     */
    public static PositionVerifyDialogFragment newInstance(OutSiteArriveRequest arrive, LatLng target, boolean isLocationCheck, int checkDistance) {
        PositionVerifyDialogFragment fragment = new PositionVerifyDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ARRIVE, arrive);
        args.putParcelable(ARG_TARGET, target);
        args.putBoolean(ARG_LOCATION_CHECK, isLocationCheck);
        args.putInt(ARG_CHECK_DISTANCE, checkDistance);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPositionVerifyBinding binding = FragmentPositionVerifyBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        OutSiteArriveRequest arrive = args.getParcelable(ARG_ARRIVE);
        LatLng target = args.getParcelable(ARG_TARGET);
        LatLng position = MapHelper.getLatLng(arrive.getPlat(), arrive.getPlon());
        binding.tvAddress.setText(String.format("签到位置：%s", StringUtil.emptyOrValue(arrive.getAddress())));
        // A zero latitude or longitude counts as no coordinate, the same as a missing point, and
        // no distance is computed.
        if (position == null || target == null || position.latitude == 0 || position.longitude == 0) {
            binding.tvDistance.setText("未获取到签到坐标");
        } else {
            float distance = AMapUtils.calculateLineDistance(position, target);
            // Example: check on, check distance 200 and a distance of 123.6 give "距电梯124米，在校验范围内";
            // 250.0 gives "不在校验范围内"; with the check off the distance is shown with "未开启定位校验" and
            // no range is judged.
            String result = !args.getBoolean(ARG_LOCATION_CHECK) ? "未开启定位校验"
                    : distance <= args.getInt(ARG_CHECK_DISTANCE) ? "在校验范围内" : "不在校验范围内";
            binding.tvDistance.setText(String.format(Locale.CHINA, "距电梯%.0f米，%s", distance, result));
        }
        binding.tvRemark.setText(TextUtils.isEmpty(arrive.getRemark()) ? "" : String.format("异地签到原因：%s", arrive.getRemark()));
        String photo = arrive.getImgUrl();
        if (TextUtils.isEmpty(photo)) {
            binding.ivPhoto.setVisibility(View.GONE);
        } else if (photo.startsWith("http")) {
            Glide.with(binding.ivPhoto).load(photo).into(binding.ivPhoto);
        } else {
            binding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(photo));
        }
        binding.btnClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
