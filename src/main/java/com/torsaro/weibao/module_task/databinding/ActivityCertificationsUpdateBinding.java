/*
 * Binds the views of the certification update layout to typed final fields, including a nested
 * binding for an included app bar. The inflate overloads inflate the layout and call bind, which
 * looks up nineteen ids in order, wraps the app bar view with AppbarLineLightBinding.bind, and
 * passes everything to the private constructor. A missing id ends the lookup with a
 * NullPointerException naming that id's resource, so every returned binding has all fields set.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;

public final class ActivityCertificationsUpdateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A binding for the included app bar layout rather than a View; its root is the view found under
   * R.id.appbar.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clExpireDate;

  @NonNull
  public final ConstraintLayout clId;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final EditText etId;

  @NonNull
  public final ImageView ivExpireDateEnter;

  @NonNull
  public final LinearLayout llAction;

  /**
   * No adapter is attached here, so the list shows nothing until a caller sets one.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvExpireDateContent;

  @NonNull
  public final TextView tvExpireDateTitle;

  @NonNull
  public final TextView tvExpireDateTitleMark;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvIdTitleMark;

  @NonNull
  public final TextView tvImagesContent;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvImagesTitleMark;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCertificationsUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull MaterialButton btnSubmit,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clExpireDate,
      @NonNull ConstraintLayout clId, @NonNull ConstraintLayout clImages,
      @NonNull EditText etId, @NonNull ImageView ivExpireDateEnter,
      @NonNull LinearLayout llAction, @NonNull RecyclerView rvImages,
      @NonNull TextView tvExpireDateContent, @NonNull TextView tvExpireDateTitle,
      @NonNull TextView tvExpireDateTitleMark, @NonNull TextView tvIdTitle,
      @NonNull TextView tvIdTitleMark, @NonNull TextView tvImagesContent,
      @NonNull TextView tvImagesTitle, @NonNull TextView tvImagesTitleMark,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.clExpireDate = clExpireDate;
    this.clId = clId;
    this.clImages = clImages;
    this.etId = etId;
    this.ivExpireDateEnter = ivExpireDateEnter;
    this.llAction = llAction;
    this.rvImages = rvImages;
    this.tvExpireDateContent = tvExpireDateContent;
    this.tvExpireDateTitle = tvExpireDateTitle;
    this.tvExpireDateTitleMark = tvExpireDateTitleMark;
    this.tvIdTitle = tvIdTitle;
    this.tvIdTitleMark = tvIdTitleMark;
    this.tvImagesContent = tvImagesContent;
    this.tvImagesTitle = tvImagesTitle;
    this.tvImagesTitleMark = tvImagesTitleMark;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind receives the layout root itself; attaching, when asked, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_certifications_update, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationsUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // Looked up as a plain View, because only the included layout's own binding types its
      // children.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Binds the included layout as soon as its root is found, so the nested binding exists
      // before the remaining ids are checked.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_expire_date;
      ConstraintLayout clExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (clExpireDate == null) {
        break missingId;
      }

      id = R.id.cl_id;
      ConstraintLayout clId = ViewBindings.findChildViewById(rootView, id);
      if (clId == null) {
        break missingId;
      }

      id = R.id.cl_images;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.iv_expire_date_enter;
      ImageView ivExpireDateEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivExpireDateEnter == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rv_images;
      // The lookup order sets which id gets reported: if both et_id and rv_images are missing, the
      // message names et_id because it is checked first.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_expire_date_content;
      TextView tvExpireDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateContent == null) {
        break missingId;
      }

      id = R.id.tv_expire_date_title;
      TextView tvExpireDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire_date_title_mark;
      TextView tvExpireDateTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_title_mark;
      TextView tvIdTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_images_content;
      TextView tvImagesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesContent == null) {
        break missingId;
      }

      id = R.id.tv_images_title;
      TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_images_title_mark;
      TextView tvImagesTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a CoordinatorLayout.
      return new ActivityCertificationsUpdateBinding((CoordinatorLayout) rootView, binding_appbar,
          btnSubmit, clContent, clExpireDate, clId, clImages, etId, ivExpireDateEnter, llAction,
          rvImages, tvExpireDateContent, tvExpireDateTitle, tvExpireDateTitleMark, tvIdTitle,
          tvIdTitleMark, tvImagesContent, tvImagesTitle, tvImagesTitleMark, tvStatus);
    }
    // Resolves the id left by the first failed lookup to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
