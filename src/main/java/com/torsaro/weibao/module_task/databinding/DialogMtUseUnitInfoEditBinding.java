/*
 * Binds the dialog_mt_use_unit_info_edit layout: two EditText inputs, their title TextViews and a
 * separate mark TextView for each title, all under a LinearLayout root. inflate produces the view
 * tree and passes it to bind, which resolves all six ids and returns a binding, or throws naming
 * the first id it could not find.
 */
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_task.R;

public final class DialogMtUseUnitInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a reference to the live widget, not its text, so etContactContent.getText() returns
   * whatever the view shows at the time of the call.
   */
  @NonNull
  public final EditText etContactContent;

  @NonNull
  public final EditText etPhoneContent;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvContactTitleMark;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneTitleMark;

  /**
   * Six views in a fixed order, the two EditTexts first and then four TextViews, matching the
   * argument list built at the end of bind.
   */
  private DialogMtUseUnitInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContactContent, @NonNull EditText etPhoneContent,
      @NonNull TextView tvContactTitle, @NonNull TextView tvContactTitleMark,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvPhoneTitleMark) {
    this.rootView = rootView;
    this.etContactContent = etContactContent;
    this.etPhoneContent = etPhoneContent;
    this.tvContactTitle = tvContactTitle;
    this.tvContactTitleMark = tvContactTitleMark;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneTitleMark = tvPhoneTitleMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMtUseUnitInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMtUseUnitInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; a true argument
    // with a null parent reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mt_use_unit_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMtUseUnitInfoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run EditTexts first, then titles and marks; if tv_contact_title_mark is missing, the
    // two EditTexts and tv_contact_title are found, id becomes R.id.tv_contact_title_mark and the
    // break jumps to the throw.
    missingId: {
      id = R.id.et_contact_content;
      EditText etContactContent = ViewBindings.findChildViewById(rootView, id);
      if (etContactContent == null) {
        break missingId;
      }

      id = R.id.et_phone_content;
      EditText etPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_title_mark;
      TextView tvContactTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitleMark == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title_mark;
      TextView tvPhoneTitleMark = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitleMark == null) {
        break missingId;
      }

      return new DialogMtUseUnitInfoEditBinding((LinearLayout) rootView, etContactContent,
          etPhoneContent, tvContactTitle, tvContactTitleMark, tvPhoneTitle, tvPhoneTitleMark);
    }
    // Maps that id back to its resource name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
