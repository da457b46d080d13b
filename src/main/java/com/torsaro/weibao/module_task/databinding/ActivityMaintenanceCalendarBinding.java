// Generated from res/layout/activity_maintenance_calendar.xml in the form of the view-binding classes of this tree.
package com.torsaro.weibao.module_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torsaro.weibao.lib_base.databinding.AppbarLineLightBinding;
import com.torsaro.weibao.module_task.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Wraps the views of the activity_maintenance_calendar layout so callers reach the app bar, the
 * calendar RecyclerView and the selected-date TextView through typed fields. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each of the three
 * required children by ID in a fixed order and builds the object only when all of them are found.
 * The instance holds nothing but these references, which never change after construction.
 */
public final class ActivityMaintenanceCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarLineLightBinding appbar;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvSelectedDate;

  private ActivityMaintenanceCalendarBinding(@NonNull LinearLayout rootView, @NonNull AppbarLineLightBinding appbar, @NonNull RecyclerView rvCalendar, @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvCalendar = rvCalendar;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so parent only supplies the root's layout parameters.
    // The addView below does the attaching when asked, and it throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_maintenance_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarLineLightBinding binding_appbar = AppbarLineLightBinding.bind(appbar);

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      return new ActivityMaintenanceCalendarBinding((LinearLayout) rootView, binding_appbar, rvCalendar, tvSelectedDate);
    }
    // id still holds the lookup that failed. For example, if tv_selected_date is absent after
    // appbar and rv_calendar were found, this resolves the selected-date ID and the exception
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
