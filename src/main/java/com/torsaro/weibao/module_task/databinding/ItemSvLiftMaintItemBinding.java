/*
 * Binds the item_sv_lift_maint_item layout, with a LinearLayout root, to seven typed child views:
 * four radio buttons and three text views. The inflate overloads inflate the layout, optionally
 * attach it, and then call bind, which can also be called on an already inflated view. bind finds
 * each child by ID in a fixed order and builds the binding only when all seven are present.
 * Otherwise it throws with the first missing ID.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class ItemSvLiftMaintItemBinding implements ViewBinding {
  /**
   * The root stays private; getRoot hands it out as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rdStateException;

  @NonNull
  public final RadioButton rdStateMaint;

  @NonNull
  public final RadioButton rdStateNone;

  @NonNull
  public final RadioButton rdStateOk;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemRemarkContent;

  @NonNull
  public final TextView tvItemRemarkTitle;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ItemSvLiftMaintItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rdStateException, @NonNull RadioButton rdStateMaint,
      @NonNull RadioButton rdStateNone, @NonNull RadioButton rdStateOk, @NonNull TextView tvItemName,
      @NonNull TextView tvItemRemarkContent, @NonNull TextView tvItemRemarkTitle) {
    this.rootView = rootView;
    this.rdStateException = rdStateException;
    this.rdStateMaint = rdStateMaint;
    this.rdStateNone = rdStateNone;
    this.rdStateOk = rdStateOk;
    this.tvItemName = tvItemName;
    this.tvItemRemarkContent = tvItemRemarkContent;
    this.tvItemRemarkTitle = tvItemRemarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvLiftMaintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvLiftMaintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; a given parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_sv_lift_maint_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvLiftMaintItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id holding that ID; the four RadioButton fields
    // are checked first, then the three TextView fields.
    missingId: {
      id = R.id.rd_state_exception;
      RadioButton rdStateException = ViewBindings.findChildViewById(rootView, id);
      if (rdStateException == null) {
        break missingId;
      }

      id = R.id.rd_state_maint;
      RadioButton rdStateMaint = ViewBindings.findChildViewById(rootView, id);
      if (rdStateMaint == null) {
        break missingId;
      }

      id = R.id.rd_state_none;
      RadioButton rdStateNone = ViewBindings.findChildViewById(rootView, id);
      if (rdStateNone == null) {
        break missingId;
      }

      id = R.id.rd_state_ok;
      RadioButton rdStateOk = ViewBindings.findChildViewById(rootView, id);
      if (rdStateOk == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_remark_content;
      TextView tvItemRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_item_remark_title;
      TextView tvItemRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemarkTitle == null) {
        break missingId;
      }

      // All seven views exist at this point; the cast also requires rootView to be a LinearLayout.
      return new ItemSvLiftMaintItemBinding((LinearLayout) rootView, rdStateException, rdStateMaint,
          rdStateNone, rdStateOk, tvItemName, tvItemRemarkContent, tvItemRemarkTitle);
    }
    // Reached only after a break, and it turns the numeric ID into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
