// Generated from res/layout/fragment_rescue_navi_button.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the four buttons and one text view of fragment_rescue_navi_button. bind checks each one
 * before building the instance.
 */
public final class FragmentRescueNaviButtonBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArrive;

  @NonNull
  public final Button btnDepart;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnOutSite;

  @NonNull
  public final TextView tvAutoArrive;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentRescueNaviButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnArrive, @NonNull Button btnDepart, @NonNull Button btnNavi, @NonNull Button btnOutSite, @NonNull TextView tvAutoArrive) {
    this.rootView = rootView;
    this.btnArrive = btnArrive;
    this.btnDepart = btnDepart;
    this.btnNavi = btnNavi;
    this.btnOutSite = btnOutSite;
    this.tvAutoArrive = tvAutoArrive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescueNaviButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescueNaviButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts and
    // searches.
    View root = inflater.inflate(R.layout.fragment_rescue_navi_button, parent, false);
    // Attaches by hand. True with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups in alphabetical field order, btn_arrive through tv_auto_arrive, and stops at
   * the first absent view.
   */
  @NonNull
  public static FragmentRescueNaviButtonBinding bind(@NonNull View rootView) {
    // Updated before each search so it names the missing view when the block is left.
    int id;
    missingId: {
      id = R.id.btn_arrive;
      Button btnArrive = ViewBindings.findChildViewById(rootView, id);
      if (btnArrive == null) {
        break missingId;
      }

      id = R.id.btn_depart;
      Button btnDepart = ViewBindings.findChildViewById(rootView, id);
      if (btnDepart == null) {
        break missingId;
      }

      id = R.id.btn_navi;
      Button btnNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btn_out_site;
      Button btnOutSite = ViewBindings.findChildViewById(rootView, id);
      if (btnOutSite == null) {
        break missingId;
      }

      id = R.id.tv_auto_arrive;
      TextView tvAutoArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoArrive == null) {
        break missingId;
      }

      // All five views exist here. The cast needs rootView to be a LinearLayout.
      return new FragmentRescueNaviButtonBinding((LinearLayout) rootView, btnArrive, btnDepart, btnNavi, btnOutSite, tvAutoArrive);
    }
    // Example: with btn_navi and tv_auto_arrive both missing, the search stops at btn_navi, so
    // only btn_navi is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
