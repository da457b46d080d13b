// Generated from res/layout/item_uur_unit_select.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsaro.weibao.module_global.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_uur_unit_select, whose root is itself the unit-name TextView, so the binding has no
 * child views to look up.
 */
public final class ItemUurUnitSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvUnitName;

  private ItemUurUnitSelectBinding(@NonNull TextView rootView, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUurUnitSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUurUnitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation; the parent only supplies layout params, and a requested attach is
    // a separate addView.
    View root = inflater.inflate(R.layout.item_uur_unit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUurUnitSelectBinding bind(@NonNull View rootView) {
    // No id lookup and no missing-view check: the root is cast directly, throwing
    // ClassCastException if it is not a TextView.
    TextView tvUnitName = (TextView) rootView;
    // rootView and tvUnitName end up as the same object.
    return new ItemUurUnitSelectBinding((TextView) rootView, tvUnitName);
  }
}
