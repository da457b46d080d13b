// Generated from res/layout/fragment_g_z_service.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds one reference for each required view of the fragment_g_z_service layout, plus nested
 * bindings for its four included groups. Instances come only from bind, so every field is set and
 * non-null once a binding exists.
 */
public final class FragmentGZServiceBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, handed out by getRoot and also cast from the view given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUnit;

  /**
   * Wraps the included app group. Views inside that group are reached through this nested binding,
   * not through fields of this class.
   */
  @NonNull
  public final ComponentGzServiceAppBinding groupApp;

  @NonNull
  public final ComponentSvGPersonalBinding groupPersonal;

  @NonNull
  public final ComponentGzServiceTaskBinding groupTask;

  @NonNull
  public final ComponentSvGUnitBinding groupUnit;

  @NonNull
  public final ImageView ivUnitMore;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so a binding can only be produced by bind after every lookup has succeeded.
   */
  private FragmentGZServiceBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clUnit, @NonNull ComponentGzServiceAppBinding groupApp, @NonNull ComponentSvGPersonalBinding groupPersonal, @NonNull ComponentGzServiceTaskBinding groupTask, @NonNull ComponentSvGUnitBinding groupUnit, @NonNull ImageView ivUnitMore, @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clUnit = clUnit;
    this.groupApp = groupApp;
    this.groupPersonal = groupPersonal;
    this.groupTask = groupTask;
    this.groupUnit = groupUnit;
    this.ivUnitMore = ivUnitMore;
    this.srlRefresh = srlRefresh;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no LayoutParams from
   * a container.
   */
  @NonNull
  public static FragmentGZServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGZServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which is
    // what bind needs. Passing parent still lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_g_z_service, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views under rootView, one by one, in alphabetical order of the field
   * names. It throws on the first one that is absent, so a partly filled binding is never
   * returned.
   */
  @NonNull
  public static FragmentGZServiceBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.cl_unit;
      ConstraintLayout clUnit = ViewBindings.findChildViewById(rootView, id);
      if (clUnit == null) {
        break missingId;
      }

      id = R.id.group_app;
      View groupApp = ViewBindings.findChildViewById(rootView, id);
      if (groupApp == null) {
        break missingId;
      }
      // The included group is bound at once. If a view inside it is missing, the nested bind
      // throws before the later lookups here run.
      ComponentGzServiceAppBinding binding_groupApp = ComponentGzServiceAppBinding.bind(groupApp);

      id = R.id.group_personal;
      View groupPersonal = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonal == null) {
        break missingId;
      }
      ComponentSvGPersonalBinding binding_groupPersonal = ComponentSvGPersonalBinding.bind(groupPersonal);

      id = R.id.group_task;
      View groupTask = ViewBindings.findChildViewById(rootView, id);
      if (groupTask == null) {
        break missingId;
      }
      ComponentGzServiceTaskBinding binding_groupTask = ComponentGzServiceTaskBinding.bind(groupTask);

      id = R.id.group_unit;
      View groupUnit = ViewBindings.findChildViewById(rootView, id);
      if (groupUnit == null) {
        break missingId;
      }
      ComponentSvGUnitBinding binding_groupUnit = ComponentSvGUnitBinding.bind(groupUnit);

      id = R.id.iv_unit_more;
      ImageView ivUnitMore = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitMore == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's LinearLayout root. Any other view type
      // throws ClassCastException.
      return new FragmentGZServiceBinding((LinearLayout) rootView, clUnit, binding_groupApp, binding_groupPersonal, binding_groupTask, binding_groupUnit, ivUnitMore, srlRefresh, tvUnit);
    }
    // Only reached through a break. For example, if tv_unit alone is absent, every earlier lookup
    // succeeds, id is left at R.id.tv_unit, and that id's full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
