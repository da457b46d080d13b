// Generated from res/layout/activity_msorder_item_view.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the activity_msorder_item_view layout: the app bar, item name and remark labels, four
 * state radio buttons, a value field, a remark container with its text field, and a photo list. No
 * button appears among its fields. inflate builds the tree and passes its root to bind. bind
 * requires eleven children in alphabetical order of ID and throws naming the first one absent, so
 * every built instance has all eleven references non-null.
 */
public final class ActivityMsorderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final ConstraintLayout clRemark;

  /**
   * Both text fields are typed EditText. A view of another class under either ID makes the
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final EditText etRemarkContent;

  @NonNull
  public final EditText etValueContent;

  /**
   * Each state has its own RadioButton field and there is no RadioGroup field, so the selected
   * state has to be read by checking each of the four buttons.
   */
  @NonNull
  public final RadioButton rbStateException;

  @NonNull
  public final RadioButton rbStateMaint;

  @NonNull
  public final RadioButton rbStateNone;

  @NonNull
  public final RadioButton rbStateOk;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemRemark;

  /**
   * The constructor is private and reachable only from bind. It takes twelve references, root
   * first, in field order.
   */
  private ActivityMsorderItemViewBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull ConstraintLayout clRemark, @NonNull EditText etRemarkContent, @NonNull EditText etValueContent, @NonNull RadioButton rbStateException, @NonNull RadioButton rbStateMaint, @NonNull RadioButton rbStateNone, @NonNull RadioButton rbStateOk, @NonNull RecyclerView rvPhoto, @NonNull TextView tvItemName, @NonNull TextView tvItemRemark) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clRemark = clRemark;
    this.etRemarkContent = etRemarkContent;
    this.etValueContent = etValueContent;
    this.rbStateException = rbStateException;
    this.rbStateMaint = rbStateMaint;
    this.rbStateNone = rbStateNone;
    this.rbStateOk = rbStateOk;
    this.rvPhoto = rvPhoto;
    this.tvItemName = tvItemName;
    this.tvItemRemark = tvItemRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsorderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsorderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so parent only supplies layout parameters. The addView
    // below does the attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_msorder_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsorderItemViewBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, control jumps past the constructor with id still set. For example, if
    // et_value_content is missing, appbar, cl_remark and et_remark_content have already been found
    // and the nested app bar binding built before the exit.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, ahead of the ten remaining
      // lookups.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.cl_remark;
      ConstraintLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.et_remark_content;
      EditText etRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkContent == null) {
        break missingId;
      }

      id = R.id.et_value_content;
      EditText etValueContent = ViewBindings.findChildViewById(rootView, id);
      if (etValueContent == null) {
        break missingId;
      }

      id = R.id.rb_state_exception;
      RadioButton rbStateException = ViewBindings.findChildViewById(rootView, id);
      if (rbStateException == null) {
        break missingId;
      }

      id = R.id.rb_state_maint;
      RadioButton rbStateMaint = ViewBindings.findChildViewById(rootView, id);
      if (rbStateMaint == null) {
        break missingId;
      }

      id = R.id.rb_state_none;
      RadioButton rbStateNone = ViewBindings.findChildViewById(rootView, id);
      if (rbStateNone == null) {
        break missingId;
      }

      id = R.id.rb_state_ok;
      RadioButton rbStateOk = ViewBindings.findChildViewById(rootView, id);
      if (rbStateOk == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_remark;
      TextView tvItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemark == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups have succeeded. The cast assumes the
      // layout's root is a LinearLayout.
      return new ActivityMsorderItemViewBinding((LinearLayout) rootView, binding_appbar, clRemark, etRemarkContent, etValueContent, rbStateException, rbStateMaint, rbStateNone, rbStateOk, rvPhoto, tvItemName, tvItemRemark);
    }
    // This resolves the integer left in id into its package:type/name form, so the thrown message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
