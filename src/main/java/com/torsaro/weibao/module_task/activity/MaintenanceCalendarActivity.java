/*
 * Shows the maintenance calendar as a horizontal list of week pages that snap one at a time,
 * scrolled at start to the week that holds today. The adapter's click callback reports week and
 * day positions, and these are turned back into a date by counting days from START_DATE; that date
 * is then shown in the header. A local broadcast announcing an added maintenance makes the adapter
 * rebind. The receiver is registered in onCreate and removed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.module_task.adapter.MaintenanceCalendarAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceCalendarBinding;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Maintenance calendar: one week per page, opened on the current week, with overdue and order
 * marks from calendarInfo. Tapping a day shows its date; an added maintenance task reloads the
 * marks.
 */
@Route(path = "/task/MaintenanceCalendarActivity")
public class MaintenanceCalendarActivity extends BaseViewBindingActivity<ActivityMaintenanceCalendarBinding> {

    /**
     * The Sunday the adapter counts its weeks from.
     */
    private static final LocalDate START_DATE = new LocalDate(1970, 1, 1).dayOfWeek().withMinimumValue().minusDays(1);

    private MaintenanceCalendarAdapter adapter;
    private BroadcastReceiver addMaintenanceReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("维保日历");

        LocalDate today = new LocalDate();
        // The header shows today before any day is tapped.
        showSelectedDate(today);

        // The day offset is weekPosition * 7 + dayPosition from START_DATE, so dayPosition 0 is
        // the Sunday. For example, week 2, day 3 gives 17 days after START_DATE, which is a
        // Wednesday.
        adapter = new MaintenanceCalendarAdapter((view, weekPosition, dayPosition) ->
                showSelectedDate(START_DATE.plusDays(weekPosition * 7 + dayPosition)));
        binding.rvCalendar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper stops scrolling on whole pages, so each fling lands on exactly one week.
        new PagerSnapHelper().attachToRecyclerView(binding.rvCalendar);
        binding.rvCalendar.setAdapter(adapter);
        // Whole days since START_DATE divided by 7 gives the page of the current week. Twenty days
        // on gives 20 / 7 = 2, which is the third page.
        binding.rvCalendar.scrollToPosition(Days.daysBetween(START_DATE, today).getDays() / 7);

        addMaintenanceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Rebinding the shown weeks requests their marks again.
                adapter.notifyDataSetChanged();
            }
        };
        // This must stay paired with the unregister in onDestroy; without it the receiver would
        // outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(addMaintenanceReceiver,
                new IntentFilter("MAINTENANCE_CALENDAR_ADD_MAINTENANCE"));
    }

    private void showSelectedDate(LocalDate date) {
        binding.tvSelectedDate.setText(date.toString("yyyy年MM月dd日"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(addMaintenanceReceiver);
    }

    @Override
    protected ActivityMaintenanceCalendarBinding initBinding(LayoutInflater inflater) {
        return ActivityMaintenanceCalendarBinding.inflate(inflater);
    }
}
