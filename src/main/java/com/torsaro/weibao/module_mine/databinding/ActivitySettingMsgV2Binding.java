/*
 * Binds the message-settings screen's layout, whose LinearLayout root holds an app bar and a
 * content part, each of them an included layout with its own binding. bind finds the root of each
 * include by id and hands it to that layout's own bind, so the content's inner views are checked
 * by ContentSettingMsgV2Binding.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_mine.R;

/**
 * Generated form of the view binding of R.layout.activity_setting_msg_v2: the title bar and the
 * included content_setting_msg_v2.
 */
public final class ActivitySettingMsgV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final ContentSettingMsgV2Binding content;

  private ActivitySettingMsgV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppbarLineLightBinding appbar, @NonNull ContentSettingMsgV2Binding content) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMsgV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMsgV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so bind gets this layout's root; parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_msg_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMsgV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // The id of an include names the included root view, so this is the app bar's top view,
      // which AppbarLineLightBinding then binds.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // A missing view inside the content throws from ContentSettingMsgV2Binding.bind, under that
      // inner view's name rather than under content.
      ContentSettingMsgV2Binding binding_content = ContentSettingMsgV2Binding.bind(content);

      return new ActivitySettingMsgV2Binding((LinearLayout) rootView, binding_appbar, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
