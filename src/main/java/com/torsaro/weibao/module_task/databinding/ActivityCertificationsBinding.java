/*
 * Binds the views of the certifications activity layout to typed final fields so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind, which looks up seventeen child views by id in a fixed order and hands them to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming the resource
 * of the first missing id, so a binding is returned only with every field set.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ActivityCertificationsBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to CoordinatorLayout, so the layout's top view
   * must be that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clExpireDate;

  @NonNull
  public final ConstraintLayout clId;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ImageView ivBack;

  /**
   * Three fixed image slots, ivImage0 to ivImage2; the binding offers no list or count of them, so
   * each is addressed by its own field.
   */
  @NonNull
  public final ImageView ivImage0;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvExpireDateContent;

  @NonNull
  public final TextView tvExpireDateTitle;

  @NonNull
  public final TextView tvIdContent;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private so that every instance comes from bind and has passed all of its null checks.
   */
  private ActivityCertificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clExpireDate,
      @NonNull ConstraintLayout clId, @NonNull ConstraintLayout clImages, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage0, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull TextView tvDemo, @NonNull TextView tvExpireDateContent,
      @NonNull TextView tvExpireDateTitle, @NonNull TextView tvIdContent,
      @NonNull TextView tvIdTitle, @NonNull TextView tvImagesTitle, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clExpireDate = clExpireDate;
    this.clId = clId;
    this.clImages = clImages;
    this.ivBack = ivBack;
    this.ivImage0 = ivImage0;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.tvDemo = tvDemo;
    this.tvExpireDateContent = tvExpireDateContent;
    this.tvExpireDateTitle = tvExpireDateTitle;
    this.tvIdContent = tvIdContent;
    this.tvIdTitle = tvIdTitle;
    this.tvImagesTitle = tvImagesTitle;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view given to bind, which after inflate is the inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityCertificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself below, so bind always receives the
    // layout root rather than the parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_certifications, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching the code after it means a view
    // was missing.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches the descendants of rootView, so each id must appear somewhere
      // inside the inflated layout.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_0;
      ImageView ivImage0 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage0 == null) {
        break missingId;
      }

      id = R.id.iv_image_1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image_2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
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

      id = R.id.tv_id_content;
      TextView tvIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIdContent == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_images_title;
      TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityCertificationsBinding((CoordinatorLayout) rootView, clContent,
          clExpireDate, clId, clImages, ivBack, ivImage0, ivImage1, ivImage2, tvDemo,
          tvExpireDateContent, tvExpireDateTitle, tvIdContent, tvIdTitle, tvImagesTitle, tvStatus,
          tvTitle, tvUpdate);
    }
    // Resolves the numeric id to its resource name for the message; for example, if only tv_status
    // is absent, every earlier lookup passes and id still holds R.id.tv_status here.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
