// Generated from res/layout/activity_real_name_auth.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_global.databinding;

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
import com.google.android.material.button.MaterialButton;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_global.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds activity_real_name_auth: a LinearLayout root with an included app bar, a submit button,
 * name and id-number fields and a skip text, all of them required.
 */
public final class ActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included app bar is exposed as its own binding, not as a raw View.
   */
  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etName;

  /**
   * The skip text is a required child too, and its absence fails bind like any other view's.
   */
  @NonNull
  public final TextView tvSkip;

  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull MaterialButton btnSubmit, @NonNull EditText etIdNum, @NonNull EditText etName, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.etIdNum = etIdNum;
    this.etName = etName;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching, if asked for, happens afterwards with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is appbar, btn_submit, et_id_num, et_name, tv_skip; id is reassigned before
    // each search, so a break reports the first one missing.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar view is wrapped by AppbarLineLightBinding.bind right after it is found, before
      // the remaining lookups run.
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_id_num;
      EditText etIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // With all five children found, the root is cast to LinearLayout and the nested binding is
      // stored in place of the app bar view.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, binding_appbar, btnSubmit, etIdNum, etName, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. with tv_skip absent, the first four lookups pass and the message names tv_skip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
