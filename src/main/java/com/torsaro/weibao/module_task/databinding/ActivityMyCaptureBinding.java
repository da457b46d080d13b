// Generated from res/layout/activity_my_capture.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the root FrameLayout of R.layout.activity_my_capture to a back image, a flash row, two
 * text views and a barcode scanner view. Unlike the other bindings here, it has no app bar, so
 * bind begins with iv_back.
 */
public final class ActivityMyCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOpenFlash;

  @NonNull
  public final TextView tvAddManual;

  @NonNull
  public final TextView tvHint;

  /**
   * DecoratedBarcodeView comes from the journeyapps barcode scanner library. This class only
   * stores the reference and does not start or stop the camera.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityMyCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llOpenFlash, @NonNull TextView tvAddManual, @NonNull TextView tvHint, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llOpenFlash = llOpenFlash;
    this.tvAddManual = tvAddManual;
    this.tvHint = tvHint;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must place the returned FrameLayout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the result of inflate is always the
    // layout's own FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_capture, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries out the id that failed. Only a complete set
    // of five views reaches the return.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_open_flash;
      LinearLayout llOpenFlash = ViewBindings.findChildViewById(rootView, id);
      if (llOpenFlash == null) {
        break missingId;
      }

      id = R.id.tv_add_manual;
      TextView tvAddManual = ViewBindings.findChildViewById(rootView, id);
      if (tvAddManual == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and ClassCastException is thrown
      // otherwise.
      return new ActivityMyCaptureBinding((FrameLayout) rootView, ivBack, llOpenFlash, tvAddManual, tvHint, zxingBarcodeScanner);
    }
    // For example, a missing tv_add_manual gives a resource name ending in "id/tv_add_manual",
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
