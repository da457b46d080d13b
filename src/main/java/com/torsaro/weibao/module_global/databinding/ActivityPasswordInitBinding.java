// Generated from res/layout/activity_password_init.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torsaro.weibao.module_global.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds activity_password_init: a LinearLayout root with the submit button and two password
 * fields, all of them required.
 */
public final class ActivityPasswordInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  private ActivityPasswordInitBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit, @NonNull EditText etPassword, @NonNull EditText etPasswordAgain) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and the optional
    // attach follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_password_init, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordInitBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order btn_submit, et_password, et_password_again; id holds the
    // current one, so the first absent view ends the block and its id reaches the exception.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new ActivityPasswordInitBinding((LinearLayout) rootView, btnSubmit, etPassword, etPasswordAgain);
    }
    // getResourceName turns the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, e.g. when et_password_again is missing after the first two
    // lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
