/*
 * Shows an endless run of calendar weeks, one RecyclerView row per week laid out Sunday to
 * Saturday, and marks each day from the server. Binding a row builds a new week bean of seven day
 * beans, draws the seven day cells from it, stretches the row to the display width and then
 * requests that week's calendar info. The response updates the beans and the cell marks in place,
 * but only if it still matches the row's tag. The chosen weekday is shared adapter state: tapping
 * a day stores it, refreshes the rows and reports the week position and day index through the
 * callback.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_network.bull.response.CalendarInfoDayBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.MaintenanceCalendarDayBean;
import com.torsaro.weibao.module_task.bean.MaintenanceCalendarWeekBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class MaintenanceCalendarAdapter extends RecyclerView.Adapter<MaintenanceCalendarAdapter.ViewHolder> {

    private static final String TAG = "MaintenanceCalendarA";

    /**
     * Anchor of row 0; row p covers startDate plus 7p days through startDate plus 7p + 6 days.
     */
    private LocalDate startDate;
    /**
     * Captured once when the adapter is built, so isToday compares against this date for as long
     * as the adapter lives.
     */
    private LocalDate todayDate;
    /**
     * Joda day of week, 1 for Monday through 7 for Sunday. It names a weekday rather than a date,
     * so the same column is highlighted in every week row.
     */
    private int selectedDayOfWeek;

    /**
     * Formats the first and last day of a row as the yyyy-MM-dd start and end strings of the
     * calendar request.
     */
    private SimpleDateFormat simpleDateFormat;

    private Callback callback;

    public MaintenanceCalendarAdapter(Callback callback) {
        // 1970-01-01 is a Thursday. The week's minimum day is the Monday three days earlier, and
        // minusDays(1) steps back once more to the Sunday, so every row begins on a Sunday.
        this.startDate = new LocalDate(1970, 1, 1).dayOfWeek().withMinimumValue().minusDays(1);
        this.todayDate = new LocalDate();
        // Starts on today's weekday, so today's column is the selected one until a tap changes it.
        this.selectedDayOfWeek = todayDate.dayOfWeek().get();

        this.simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maint_calendar, parent, false);
        return new ViewHolder(view);
    }

    public int getSelectedDayOfWeek() {
        return selectedDayOfWeek;
    }

    /**
     * Only stores the value; the caller must refresh the rows for the new highlight to show.
     */
    public void setSelectedDayOfWeek(int selectedDayOfWeek) {
        this.selectedDayOfWeek = selectedDayOfWeek;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position p maps to the week starting 7p days after startDate: day0 is a Sunday and day6
        // the following Saturday, e.g. position 1 starts 7 days after row 0.
        LocalDate day0 = startDate.plusDays(position * 7);
        LocalDate day1 = day0.plusDays(1);
        LocalDate day2 = day0.plusDays(2);
        LocalDate day3 = day0.plusDays(3);
        LocalDate day4 = day0.plusDays(4);
        LocalDate day5 = day0.plusDays(5);
        LocalDate day6 = day0.plusDays(6);

        // A new week bean is built on every bind, so bindDayViewHolder reads its day flags from
        // newly made beans. Server marks appear only once requestCalendarInfo fills them in.
        MaintenanceCalendarWeekBean weekBean = new MaintenanceCalendarWeekBean();
        weekBean.setDays(new ArrayList<>(7));

        MaintenanceCalendarDayBean bean0 = new MaintenanceCalendarDayBean();
        MaintenanceCalendarDayBean bean1 = new MaintenanceCalendarDayBean();
        MaintenanceCalendarDayBean bean2 = new MaintenanceCalendarDayBean();
        MaintenanceCalendarDayBean bean3 = new MaintenanceCalendarDayBean();
        MaintenanceCalendarDayBean bean4 = new MaintenanceCalendarDayBean();
        MaintenanceCalendarDayBean bean5 = new MaintenanceCalendarDayBean();
        MaintenanceCalendarDayBean bean6 = new MaintenanceCalendarDayBean();

        bean0.setDate(day0.toDate());
        bean1.setDate(day1.toDate());
        bean2.setDate(day2.toDate());
        bean3.setDate(day3.toDate());
        bean4.setDate(day4.toDate());
        bean5.setDate(day5.toDate());
        bean6.setDate(day6.toDate());

        // Insertion order makes index i day i, matching both holder.days and the order of the
        // seven entries in the server response.
        weekBean.getDays().add(bean0);
        weekBean.getDays().add(bean1);
        weekBean.getDays().add(bean2);
        weekBean.getDays().add(bean3);
        weekBean.getDays().add(bean4);
        weekBean.getDays().add(bean5);
        weekBean.getDays().add(bean6);

        bindDayViewHolder(holder.day0, day0, holder, weekBean, 0);
        bindDayViewHolder(holder.day1, day1, holder, weekBean, 1);
        bindDayViewHolder(holder.day2, day2, holder, weekBean, 2);
        bindDayViewHolder(holder.day3, day3, holder, weekBean, 3);
        bindDayViewHolder(holder.day4, day4, holder, weekBean, 4);
        bindDayViewHolder(holder.day5, day5, holder, weekBean, 5);
        bindDayViewHolder(holder.day6, day6, holder, weekBean, 6);

        // Sets the row width to the display width in pixels, so one week spans the screen.
        WindowManager wm = (WindowManager) holder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = width;
        holder.itemView.setLayoutParams(layoutParams);

        // 请求日历相关信息
        requestCalendarInfo(holder, weekBean,
                simpleDateFormat.format(day0.toDate()), simpleDateFormat.format(day6.toDate()));
    }

    /**
     * Fetches the overdue and work-order flags for the row's seven days on an IO thread and
     * applies them on the main thread. Only a code 200 response with exactly seven entries changes
     * anything, and entry i updates week bean day i and cell i. Failures are only logged, leaving
     * the marks drawn at bind time.
     */
    private void requestCalendarInfo(ViewHolder holder, MaintenanceCalendarWeekBean weekBean, String startDate, String endDate) {
        // The tag holds the week bean of the latest bind. The response is applied only if the
        // tag is still this request's week bean when the response arrives.
        holder.itemView.setTag(weekBean);
        ServerManagerV2.INS.getBullService().calendarInfo(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (msg.getCode() == 200 && holder.itemView.getTag() == weekBean) {
                        List<CalendarInfoDayBean> dayBeans = msg.getData();
                        if (dayBeans != null && dayBeans.size() == 7) { // 固定周数 7 天
                            for (int i = 0; i < 7; i++) {
                                CalendarInfoDayBean calendarInfoDayBean = dayBeans.get(i);
                                MaintenanceCalendarDayBean bean = weekBean.getDays().get(i);

                                // A flag is true only when the field equals the string "1"; null
                                // or any other value counts as false.
                                bean.setOverdueDay(TextUtils.equals("1", calendarInfoDayBean.getIsOverdue()));
                                bean.setDataDay(TextUtils.equals("1", calendarInfoDayBean.getWorkOrder()));
                                WXBLog.INSTANCE.i(TAG, String.format("requestCalendarInfo: isWorkOrder %s", calendarInfoDayBean.getWorkOrder()));

                                // The overdue and data marks are redrawn here with the same rules
                                // as in bindDayViewHolder, because the cells were already drawn
                                // before the response arrived.
                                Date day = bean.getDate();
                                boolean isToday = isToday(new LocalDate(day));

                                DayViewHolder dayViewHolder = holder.days.get(i);

                                if (bean.isOverdueDay()) {
                                    dayViewHolder.tv_over_due_mark.setVisibility(View.VISIBLE);
                                    if (isToday) {
                                        dayViewHolder.tv_over_due_mark.setBackgroundResource(R.drawable.status_shape_maint_calendar_day_item_overdue_today);
                                    } else {
                                        dayViewHolder.tv_over_due_mark.setBackgroundResource(R.drawable.status_shape_maint_calendar_day_item_overdue_normal);
                                    }
                                } else {
                                    dayViewHolder.tv_over_due_mark.setVisibility(View.GONE);
                                }

                                if (bean.isDataDay()) {
                                    dayViewHolder.iv_data_day_mark.setVisibility(View.VISIBLE);
                                } else {
                                    dayViewHolder.iv_data_day_mark.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "请求日历信息失败", throwable);
                });
    }


    /**
     * Draws one day cell: weekday label, day of month, overdue mark, date background and data
     * mark, then wires its tap. The background follows a fixed priority: today first, then the
     * selected weekday, then none. So today's cell keeps its own style even when another weekday
     * is selected.
     */
    private void bindDayViewHolder(
            DayViewHolder dayViewHolder, LocalDate localDate, ViewHolder holder, MaintenanceCalendarWeekBean weekBean, int dayIndex) {
        // Captured at bind time and passed to the callback as the week position; the next bind of
        // this row refreshes it.
        int itemPosition = holder.getAdapterPosition();
        MaintenanceCalendarDayBean bean = weekBean.getDays().get(dayIndex);
        // getDayOfWeek returns 1 for Monday through 7 for Sunday, which map to the labels 一
        // through 日.
        switch (localDate.getDayOfWeek()) {
            case 1:
                dayViewHolder.tv_day_of_week.setText("一");
                break;
            case 2:
                dayViewHolder.tv_day_of_week.setText("二");
                break;
            case 3:
                dayViewHolder.tv_day_of_week.setText("三");
                break;
            case 4:
                dayViewHolder.tv_day_of_week.setText("四");
                break;
            case 5:
                dayViewHolder.tv_day_of_week.setText("五");
                break;
            case 6:
                dayViewHolder.tv_day_of_week.setText("六");
                break;
            case 7:
                dayViewHolder.tv_day_of_week.setText("日");
                break;
            default:
                dayViewHolder.tv_day_of_week.setText("六");
                break;
        }
        dayViewHolder.tv_date.setText(String.valueOf(localDate.getDayOfMonth()));
        // The lunar date line is hidden on every bind.
        dayViewHolder.tv_date_lunar.setVisibility(View.GONE);

        boolean isToday = isToday(localDate);

        // An overdue day that is also today gets the today variant of the overdue mark background.
        if (bean.isOverdueDay()) {
            dayViewHolder.tv_over_due_mark.setVisibility(View.VISIBLE);
            if (isToday) {
                dayViewHolder.tv_over_due_mark.setBackgroundResource(R.drawable.status_shape_maint_calendar_day_item_overdue_today);
            } else {
                dayViewHolder.tv_over_due_mark.setBackgroundResource(R.drawable.status_shape_maint_calendar_day_item_overdue_normal);
            }
        } else {
            dayViewHolder.tv_over_due_mark.setVisibility(View.GONE);
        }

        if (isToday) { // 今天
            dayViewHolder.ll_date.setBackgroundResource(R.drawable.status_shape_maint_calendar_day_item_today);
            dayViewHolder.tv_date.setTextColor(ContextCompat.getColor(dayViewHolder.itemView.getContext(), R.color.white));
        } else if (localDate.dayOfWeek().get() == selectedDayOfWeek) { // 保持选中的高亮
            dayViewHolder.ll_date.setBackgroundResource(R.drawable.status_shape_maint_calendar_day_item_normal);
            dayViewHolder.tv_date.setTextColor(ContextCompat.getColor(dayViewHolder.itemView.getContext(), R.color.font_title));
        } else {
            dayViewHolder.ll_date.setBackgroundResource(R.drawable.status_shape_maint_calendar_day_item_none);
            dayViewHolder.tv_date.setTextColor(ContextCompat.getColor(dayViewHolder.itemView.getContext(), R.color.font_title));
        }

        // INVISIBLE rather than GONE keeps the mark's space, so cells stay aligned whether or not
        // a day has data.
        if (bean.isDataDay()) {
            dayViewHolder.iv_data_day_mark.setVisibility(View.VISIBLE);
        } else {
            dayViewHolder.iv_data_day_mark.setVisibility(View.INVISIBLE);
        }

        // The tap stores the tapped date's weekday and calls notifyDataSetChanged, so the rows
        // rebind on the next layout pass and each bind sends a new calendar request. It then
        // reports the week position and the day index, 0 for Sunday to 6 for Saturday.
        dayViewHolder.itemView.setOnClickListener(v -> {
            LocalDate date = new LocalDate(bean.getDate().getTime());
            int dayOfWeek = date.dayOfWeek().get();
            selectedDayOfWeek = dayOfWeek;

            notifyDataSetChanged();

            callback.onClickDayItem(v, itemPosition, dayIndex);
        });
    }

    /**
     * Counts whole days from the date to todayDate; the count is zero only for the same date, e.g.
     * yesterday gives 1 and tomorrow gives -1.
     */
    private boolean isToday(LocalDate localDate) {
        LocalDate from = localDate; // 起始时间
        LocalDate to = todayDate; // 结束时间
        Period period = new Period(from, to, PeriodType.days());
        return period.getDays() == 0;

    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE rows let the list run on forward from startDate with no practical end.
        return Integer.MAX_VALUE;
    }

    /**
     * Finds the seven day cells cl_day0 to cl_day6 in one row and keeps them both as fields and in
     * the days list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final DayViewHolder day0;
        private final DayViewHolder day1;
        private final DayViewHolder day2;
        private final DayViewHolder day3;
        private final DayViewHolder day4;
        private final DayViewHolder day5;
        private final DayViewHolder day6;

        private List<DayViewHolder> days;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ConstraintLayout day_0 = itemView.findViewById(R.id.cl_day0);
            ConstraintLayout day_1 = itemView.findViewById(R.id.cl_day1);
            ConstraintLayout day_2 = itemView.findViewById(R.id.cl_day2);
            ConstraintLayout day_3 = itemView.findViewById(R.id.cl_day3);
            ConstraintLayout day_4 = itemView.findViewById(R.id.cl_day4);
            ConstraintLayout day_5 = itemView.findViewById(R.id.cl_day5);
            ConstraintLayout day_6 = itemView.findViewById(R.id.cl_day6);

            days = new ArrayList<>(7);

            day0 = new DayViewHolder(day_0);
            day1 = new DayViewHolder(day_1);
            day2 = new DayViewHolder(day_2);
            day3 = new DayViewHolder(day_3);
            day4 = new DayViewHolder(day_4);
            day5 = new DayViewHolder(day_5);
            day6 = new DayViewHolder(day_6);

            // The days list keeps the cells in index order 0 to 6, which requestCalendarInfo
            // relies on when it looks up cell i by response index.
            days.add(day0);
            days.add(day1);
            days.add(day2);
            days.add(day3);
            days.add(day4);
            days.add(day5);
            days.add(day6);
        }
    }

    /**
     * Plain holder for one day cell's views. It is not a RecyclerView holder and is reused along
     * with its row.
     */
    public class DayViewHolder {

        View itemView;

        private final TextView tv_day_of_week;
        private final LinearLayout ll_date;
        private final TextView tv_date;
        private final TextView tv_date_lunar;
        private final TextView tv_over_due_mark;
        private final ImageView iv_data_day_mark;

        DayViewHolder(View view) {
            this.itemView = view;

            tv_day_of_week = view.findViewById(R.id.tv_day_of_week);
            ll_date = view.findViewById(R.id.ll_date);
            tv_date = view.findViewById(R.id.tv_date);
            tv_date_lunar = view.findViewById(R.id.tv_date_lunar);
            tv_over_due_mark = view.findViewById(R.id.tv_over_due_mark);
            iv_data_day_mark = view.findViewById(R.id.iv_data_day_mark);
        }
    }

    /**
     * weekPosition is the row's adapter position at bind time, and dayPosition runs from 0
     * (Sunday) to 6 (Saturday).
     */
    public interface Callback {
        void onClickDayItem(View view, int weekPosition, int dayPosition);
    }
}
