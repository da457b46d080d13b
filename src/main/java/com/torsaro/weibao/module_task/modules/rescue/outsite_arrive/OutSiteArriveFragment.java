/*
 * Collects what an out-of-range arrival needs and decides, on confirm, whether it is an out-site
 * arrival at all. onCreate reads the type, order, target points, starting position, address and
 * range check from the arguments. A local broadcast receiver then replaces position and address
 * while the view exists, and showLocation repaints them. For type 1 a camera photo can be taken
 * through TakePictureUtil, and its path comes back in onActivityResult. Every outcome leaves
 * through OnOutSiteArriveListener, and each path that notifies the listener from a tap dismisses
 * the dialog first.
 */
package com.torsaro.weibao.module_task.modules.rescue.outsite_arrive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.module_task.databinding.FragmentOutSiteArriveBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Dialog for arriving at a place from out of its range. It shows the current position, kept up to
 * date from ACTION_WEIBAO_OUT_CHECK_LOCATION broadcasts. On confirm, a position within the check
 * distance of a target point counts as an in-site arrival (when the distance is checked);
 * otherwise an OutSiteArriveRequest with the position (BD-09, as the other arrival paths send it),
 * order number, address, reason and, for a maintenance order (type 1), the camera photo's path is
 * handed to the listener.
 */
public class OutSiteArriveFragment extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_ORDER_NO = "order_no";
    private static final String ARG_POINTS = "points";
    private static final String ARG_POSITION = "position";
    private static final String ARG_ADDRESS = "address";
    private static final String ARG_LOCATION_CHECK = "location_check";
    private static final String ARG_CHECK_DISTANCE = "check_distance";
    /** The type of a maintenance order's sign-in, the one that takes a photo. */
    private static final int TYPE_MAINTENANCE = 1;
    /**
     * Matched in onActivityResult so only this dialog's camera result is taken as the photo.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 3001;

    private int type;
    /**
     * Replaced by a new file on each camera launch, while photoPath changes only on RESULT_OK, so
     * a cancelled retake keeps the previous photo.
     */
    private File photoFile;
    private String photoPath;

    private String orderNo;
    private ArrayList<LatLng> points;
    /**
     * GCJ-02, as AMapUtils measures it here and as onClickArrive converts it to BD-09; null while
     * no location is known.
     */
    private LatLng position;
    private String address;
    private boolean locationCheck;
    /**
     * Compared with AMapUtils.calculateLineDistance, which is in metres.
     */
    private int checkDistance;

    @Nullable
    private FragmentOutSiteArriveBinding binding;
    /**
     * Set by the caller after newInstance; each callback is skipped while it is null.
     */
    private OnOutSiteArriveListener listener;
    private BroadcastReceiver locationReceiver;

    public static OutSiteArriveFragment newInstance(int type, String orderNo, ArrayList<LatLng> points, LatLng position,
                                                    String address, boolean locationCheck, int checkDistance) {
        OutSiteArriveFragment fragment = new OutSiteArriveFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_ORDER_NO, orderNo);
        args.putParcelableArrayList(ARG_POINTS, points);
        args.putParcelable(ARG_POSITION, position);
        args.putString(ARG_ADDRESS, address);
        args.putBoolean(ARG_LOCATION_CHECK, locationCheck);
        args.putInt(ARG_CHECK_DISTANCE, checkDistance);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnOutSiteArriveListener(OnOutSiteArriveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        type = args.getInt(ARG_TYPE);
        orderNo = args.getString(ARG_ORDER_NO);
        points = args.getParcelableArrayList(ARG_POINTS);
        position = args.getParcelable(ARG_POSITION);
        address = args.getString(ARG_ADDRESS);
        locationCheck = args.getBoolean(ARG_LOCATION_CHECK);
        checkDistance = args.getInt(ARG_CHECK_DISTANCE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOutSiteArriveBinding.inflate(inflater, container, false);
        // Shows the argument position before any broadcast has arrived.
        showLocation();
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnArrive.setOnClickListener(v -> onClickArrive());
        binding.llPhoto.setVisibility(type == TYPE_MAINTENANCE ? View.VISIBLE : View.GONE);
        binding.btnPhoto.setOnClickListener(v -> onClickPhoto());
        // Shows a photo already taken if the view is created again while photoPath is kept.
        showPhoto();
        binding.tvPositionError.setOnClickListener(v -> {
            // The dialog is dismissed before the host reacts to the position-error hint.
            dismiss();
            if (listener != null) {
                listener.onClickPositionErrorHint();
            }
        });

        locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without locationNow are ignored. With one, the address is replaced
                // even when its extra is missing, and it then shows as unknown.
                LatLng latLng = intent.getParcelableExtra("locationNow");
                if (latLng != null) {
                    position = latLng;
                    address = intent.getStringExtra("locationAddress");
                    showLocation();
                }
            }
        };
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(locationReceiver,
                new IntentFilter("ACTION_WEIBAO_OUT_CHECK_LOCATION"));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view keeps later location broadcasts from reaching a cleared
        // binding.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(locationReceiver);
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every way the dialog closes, including the arrive and position-hint paths, so
        // the host hears of each closing.
        if (listener != null) {
            listener.onOutSiteDialogDismiss();
        }
    }

    private void showLocation() {
        if (binding == null) {
            return;
        }
        if (position == null) {
            binding.tvLocation.setText("当前位置：定位中…");
        } else {
            binding.tvLocation.setText(String.format("当前位置：%s", TextUtils.isEmpty(address) ? "未知地址" : address));
        }
    }

    private void onClickPhoto() {
        try {
            // A file that cannot be created shows a toast, and no camera is launched.
            photoFile = TakePictureUtil.createPublicOrCacheImageFile(requireContext());
            TakePictureUtil.dispatchTakePictureIntent(requireContext(), this, photoFile, REQUEST_CODE_TAKE_PHOTO);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), "创建图片文件失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or a foreign request code leaves photoPath as it was.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == android.app.Activity.RESULT_OK && photoFile != null) {
            photoPath = photoFile.getAbsolutePath();
            showPhoto();
        }
    }

    private void showPhoto() {
        if (binding != null && photoPath != null) {
            binding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(photoPath));
            binding.btnPhoto.setText("重新拍照");
        }
    }

    private void onClickArrive() {
        if (binding == null) {
            return;
        }
        // With locationCheck off, every confirm takes the out-site path, whatever the distance.
        if (locationCheck && isInSite()) {
            dismiss();
            if (listener != null) {
                listener.onArrivedInSite(false);
            }
            return;
        }
        // Without a position the coordinates are sent as "0", which the receivers read as no
        // coordinate.
        LatLng bdPosition = position == null ? null : MapHelper.gcj02tobd09(position);
        String lat = bdPosition == null ? "0" : String.valueOf(bdPosition.latitude);
        String lon = bdPosition == null ? "0" : String.valueOf(bdPosition.longitude);
        // photoPath stays null when no photo was taken; the remark is trimmed of surrounding
        // spaces.
        OutSiteArriveRequest request = new OutSiteArriveRequest(lat, lon, orderNo, photoPath,
                binding.etRemark.getText().toString().trim());
        // The address is the latest broadcast one, or the argument's when none arrived.
        request.setAddress(address);
        dismiss();
        if (listener != null) {
            listener.onArrivedOutSite(request);
        }
    }

    /**
     * True when the current position is closer than the check distance to any target point.
     */
    private boolean isInSite() {
        // No position or no target points means out of range.
        if (position == null || points == null) {
            return false;
        }
        // Worked example: with checkDistance 100, a point 80 m away returns true, one exactly 100
        // m away does not, and a checkDistance of 0 never matches. Null points are skipped.
        for (LatLng point : points) {
            if (point != null && AMapUtils.calculateLineDistance(position, point) < checkDistance) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the outcome of the dialog.
     */
    public interface OnOutSiteArriveListener {
        /**
         * Receives the request when the confirm is not an in-site arrival; dismiss has already
         * been called.
         */
        void onArrivedOutSite(OutSiteArriveRequest outSiteArriveRequest);

        /**
         * The position turned out to be within range; true when this was triggered
         * automatically.
         */
        void onArrivedInSite(boolean auto);

        /**
         * Called from onDismiss, for every closing.
         */
        void onOutSiteDialogDismiss();

        /**
         * Called after the dialog is dismissed from the position-error hint.
         */
        void onClickPositionErrorHint();
    }
}
