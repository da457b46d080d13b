/*
 * Binds the four TextViews of the dialog_mt_use_unit_info_check layout, two titles and two
 * contents, under a LinearLayout root. inflate builds the tree and delegates to bind, which looks
 * up each id, throws on the first one absent, and otherwise returns a binding whose fields are all
 * non-null.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class DialogMtUseUnitInfoCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactContent;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvPhoneContent;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Takes the four TextViews positionally; since they share one type, the order must match the
   * call in bind.
   */
  private DialogMtUseUnitInfoCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactContent, @NonNull TextView tvContactTitle,
      @NonNull TextView tvPhoneContent, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.tvContactContent = tvContactContent;
    this.tvContactTitle = tvContactTitle;
    this.tvPhoneContent = tvPhoneContent;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMtUseUnitInfoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMtUseUnitInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params; attachment happens on the next
    // line, only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mt_use_unit_info_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMtUseUnitInfoCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks ids in declaration order and leaves id at the first one not found; for example, a
    // layout lacking tv_phone_content breaks out with id set to R.id.tv_phone_content.
    missingId: {
      id = R.id.tv_contact_content;
      TextView tvContactContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContactContent == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_content;
      TextView tvPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose top element is another class fails here
      // with ClassCastException.
      return new DialogMtUseUnitInfoCheckBinding((LinearLayout) rootView, tvContactContent,
          tvContactTitle, tvPhoneContent, tvPhoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
