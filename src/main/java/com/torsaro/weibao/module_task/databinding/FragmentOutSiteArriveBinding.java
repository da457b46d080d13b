// Generated from res/layout/fragment_out_site_arrive.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps direct references to the nine required views of fragment_out_site_arrive, found once in
 * bind. Callers then use these fields instead of repeated view searches.
 */
public final class FragmentOutSiteArriveBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArrive;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPositionError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Only bind calls it, after it has checked every argument against null.
   */
  private FragmentOutSiteArriveBinding(@NonNull LinearLayout rootView, @NonNull Button btnArrive, @NonNull Button btnCancel, @NonNull Button btnPhoto, @NonNull EditText etRemark, @NonNull ImageView ivPhoto, @NonNull LinearLayout llPhoto, @NonNull TextView tvLocation, @NonNull TextView tvPositionError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnArrive = btnArrive;
    this.btnCancel = btnCancel;
    this.btnPhoto = btnPhoto;
    this.etRemark = etRemark;
    this.ivPhoto = ivPhoto;
    this.llPhoto = llPhoto;
    this.tvLocation = tvLocation;
    this.tvPositionError = tvPositionError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentOutSiteArriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutSiteArriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_out_site_arrive, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id in alphabetical field order. Any null result jumps
   * out of the labelled block to the throw below, so a returned binding never holds a null view.
   */
  @NonNull
  public static FragmentOutSiteArriveBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched for, so that after a break the error names exactly
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_arrive;
      Button btnArrive = ViewBindings.findChildViewById(rootView, id);
      if (btnArrive == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_position_error;
      TextView tvPositionError = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new FragmentOutSiteArriveBinding((LinearLayout) rootView, btnArrive, btnCancel, btnPhoto, etRemark, ivPhoto, llPhoto, tvLocation, tvPositionError, tvTitle);
    }
    // Example: if both tv_location and btn_photo are missing, btn_photo is searched for first, so
    // the message names btn_photo and tv_location is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
