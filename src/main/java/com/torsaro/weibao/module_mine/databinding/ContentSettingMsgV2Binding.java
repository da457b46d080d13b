/*
 * Binds the layout that the message-settings screen includes as its content: a LinearLayout root
 * with two RecyclerViews and a RelativeLayout row. It offers only the three-argument inflate, next
 * to bind, which ActivitySettingMsgV2Binding calls on the root of the include. Either way every
 * view is looked up by id before the binding is built.
 */
package com.torsaro.weibao.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsaro.weibao.module_mine.R;

/**
 * Generated form of the view binding of R.layout.content_setting_msg_v2: the notice switch lists
 * and the row that opens the system's notification settings.
 */
public final class ContentSettingMsgV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSettingMsgV2;

  @NonNull
  public final RecyclerView rvCloseMsg;

  @NonNull
  public final RecyclerView rvOpenMsg;

  private ContentSettingMsgV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSettingMsgV2, @NonNull RecyclerView rvCloseMsg,
      @NonNull RecyclerView rvOpenMsg) {
    this.rootView = rootView;
    this.rlSettingMsgV2 = rlSettingMsgV2;
    this.rvCloseMsg = rvCloseMsg;
    this.rvOpenMsg = rvOpenMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingMsgV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand after inflation, so bind gets this layout's root;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.content_setting_msg_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingMsgV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; the checks run in
    // the order written, and the first missing view is the one reported.
    missingId: {
      id = R.id.rl_setting_msg_v2;
      RelativeLayout rlSettingMsgV2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingMsgV2 == null) {
        break missingId;
      }

      id = R.id.rv_close_msg;
      RecyclerView rvCloseMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvCloseMsg == null) {
        break missingId;
      }

      id = R.id.rv_open_msg;
      RecyclerView rvOpenMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenMsg == null) {
        break missingId;
      }

      // The cast requires the root of content_setting_msg_v2 to be a LinearLayout.
      return new ContentSettingMsgV2Binding((LinearLayout) rootView, rlSettingMsgV2, rvCloseMsg,
          rvOpenMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
