/*
 * Shows one lift position on an AMap map view. The LatLng arrives as a Parcelable extra, the
 * camera centres on it and a marker is added, and a button opens navigation to it. The embedded
 * MapView must get the activity's lifecycle calls, which onCreate, onResume, onPause and onDestroy
 * pass on.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCoordinateViewBinding;

/** 电梯坐标查看 */
public class SVLiftCoordinateViewActivity extends BaseActivity {

  private static final String KEY_LATLNG = "latlng";
  private ActivitySvliftCoordinateViewBinding binding;
  private LatLng liftLatLng;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySvliftCoordinateViewBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initData();
    initView(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    binding.mvMapArea.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    binding.mvMapArea.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    binding.mvMapArea.onDestroy();
  }

  private void initData() {
    Intent intent = getIntent();
    liftLatLng = intent.getParcelableExtra(KEY_LATLNG);
  }

  private void initView(Bundle savedInstanceState) {
    setSupportActionBar(binding.appbar.toolbar);
    setActionBarHomeBackStyle();

    // MapView.onCreate must receive the saved state before getMap is used; zoom level 18 gives a
    // close view around the marker.
    binding.mvMapArea.onCreate(savedInstanceState);
    // 获取地图对象
    AMap aMap = binding.mvMapArea.getMap();
    // 移动到电梯当前位置
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(liftLatLng, 18f));
    // 放置一个点
    aMap.addMarker(new MarkerOptions().position(liftLatLng));

    // 导航按钮点击
    binding.btnNavigation.setOnClickListener(
        v -> SVLiftNavigationActivity.start(getActivity(), liftLatLng));
  }

  /**
   * latLng is stored as a Parcelable and read back in initData with getParcelableExtra under the
   * same key.
   */
  public static void start(Context context, LatLng latLng) {
    Intent intent = new Intent(context, SVLiftCoordinateViewActivity.class);
    intent.putExtra(KEY_LATLNG, latLng);
    context.startActivity(intent);
  }
}
