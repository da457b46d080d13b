// Stand-in for the jzxiang TimePickerDialog library (not served on Maven Central), written from its
// callers lib_base/weex/module/WeexPickerModule.java and module_task/activity/MSStartActivity.kt.
// A plain androidx DialogFragment built in code: a title row (cancel, title, sure) and one
// NumberPicker per field of the chosen Type, each followed by its unit text. The sure button calls
// OnDateSetListener.onDateSet(dialog, millis) and dismisses; cancel only dismisses.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Dialog that lets the user pick a date and/or time and reports it in epoch milliseconds.
 */
public class TimePickerDialog extends DialogFragment {

    private static final int MIN_YEAR = 1970;

    private Config config;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // A dialog recreated by the system has lost its builder settings and listener.
        if (config == null) {
            config = new Config();
            if (savedInstanceState != null) {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleRow = new LinearLayout(requireContext());
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = textButton(config.cancelString);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(requireContext());
        title.setText(config.titleString);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Button sure = textButton(config.sureString);
        sure.setOnClickListener(v -> onSure());
        titleRow.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleRow.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);

        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(config.currentMillseconds);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(config.maxMillseconds);
        int maxYear = Math.max(max.get(Calendar.YEAR), current.get(Calendar.YEAR));

        Type type = config.type;
        boolean showYear = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH || type == Type.YEAR;
        boolean showMonth = type != Type.HOURS_MINS && type != Type.YEAR;
        boolean showDay = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY_HOUR_MIN;
        boolean showTime = type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN;

        // The wheels' lowest year is fixed here at 1970, or at the start time's year if that is
        // earlier, and no earliest time is checked when the sure button is pressed. In the
        // library, the Builder also takes an earliest time through setMinMillseconds, and that
        // time bounds the wheels.
        yearPicker = wheel(Math.min(MIN_YEAR, current.get(Calendar.YEAR)), maxYear, current.get(Calendar.YEAR));
        monthPicker = wheel(1, 12, current.get(Calendar.MONTH) + 1);
        dayPicker = wheel(1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        hourPicker = wheel(0, 23, current.get(Calendar.HOUR_OF_DAY));
        minutePicker = wheel(0, 59, current.get(Calendar.MINUTE));
        // The day range follows the chosen year and month.
        NumberPicker.OnValueChangeListener monthChange = (picker, oldVal, newVal) -> updateDayRange();
        yearPicker.setOnValueChangedListener(monthChange);
        monthPicker.setOnValueChangedListener(monthChange);

        if (showYear) {
            addWheel(wheels, yearPicker, config.yearText);
        }
        if (showMonth) {
            addWheel(wheels, monthPicker, config.monthText);
        }
        if (showDay) {
            addWheel(wheels, dayPicker, config.dayText);
        }
        if (showTime) {
            addWheel(wheels, hourPicker, config.hourText);
            addWheel(wheels, minutePicker, config.minuteText);
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private Button textButton(String text) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(config.themeColor);
        return button;
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(config.cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(config.wheelItemTextSelectorColor);
            if (config.wheelItemTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        config.wheelItemTextSize, getResources().getDisplayMetrics()));
            }
        }
        return picker;
    }

    private void addWheel(LinearLayout wheels, NumberPicker picker, String unit) {
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView label = new TextView(requireContext());
        label.setText(unit);
        label.setTextColor(config.wheelItemTextNormalColor);
        wheels.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(dayPicker.getValue(), days);
        dayPicker.setMaxValue(days);
        dayPicker.setValue(day);
        dayPicker.setWrapSelectorWheel(config.cyclic);
    }

    /**
     * Builds the time from the shown wheels; fields not shown keep the current time's values, and
     * seconds are zero. A time after the maximum is cut to the maximum.
     */
    private long selectedMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(config.currentMillseconds);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Day 1 first, so a year or month change cannot roll over into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        if (yearPicker.getParent() != null) {
            calendar.set(Calendar.YEAR, yearPicker.getValue());
        }
        if (monthPicker.getParent() != null) {
            calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
        }
        int day = dayPicker.getParent() != null ? dayPicker.getValue() : dayOf(config.currentMillseconds);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (hourPicker.getParent() != null) {
            calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            calendar.set(Calendar.MINUTE, minutePicker.getValue());
        }
        return Math.min(calendar.getTimeInMillis(), config.maxMillseconds);
    }

    private static int dayOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void onSure() {
        long millis = selectedMillis();
        if (config.callBack != null) {
            config.callBack.onDateSet(this, millis);
        }
        dismiss();
    }

    /** Builder settings of one dialog. */
    private static class Config {
        OnDateSetListener callBack;
        String cancelString = "";
        String sureString = "";
        String titleString = "";
        String yearText = "";
        String monthText = "";
        String dayText = "";
        String hourText = "";
        String minuteText = "";
        boolean cyclic = true;
        long currentMillseconds = System.currentTimeMillis();
        long maxMillseconds = currentMillseconds + 100L * 365 * 24 * 60 * 60 * 1000;
        int themeColor = Color.BLACK;
        Type type = Type.ALL;
        int wheelItemTextNormalColor = Color.GRAY;
        int wheelItemTextSelectorColor = Color.BLACK;
        int wheelItemTextSize;
    }

    /**
     * Collects the dialog's texts, range, colors and field set; build() makes the dialog.
     */
    public static class Builder {
        private final Config config = new Config();

        public Builder setCallBack(OnDateSetListener listener) {
            config.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            config.cancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            config.sureString = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            config.titleString = title;
            return this;
        }

        public Builder setYearText(String year) {
            config.yearText = year;
            return this;
        }

        public Builder setMonthText(String month) {
            config.monthText = month;
            return this;
        }

        public Builder setDayText(String day) {
            config.dayText = day;
            return this;
        }

        public Builder setHourText(String hour) {
            config.hourText = hour;
            return this;
        }

        public Builder setMinuteText(String minute) {
            config.minuteText = minute;
            return this;
        }

        /** Whether the wheels wrap around. */
        public Builder setCyclic(boolean cyclic) {
            config.cyclic = cyclic;
            return this;
        }

        /** Latest time that can be picked. */
        public Builder setMaxMillseconds(long millseconds) {
            config.maxMillseconds = millseconds;
            return this;
        }

        /** Time the wheels start at. */
        public Builder setCurrentMillseconds(long millseconds) {
            config.currentMillseconds = millseconds;
            return this;
        }

        /** Color of the cancel and sure texts. */
        public Builder setThemeColor(int color) {
            config.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            config.type = type;
            return this;
        }

        /** Color of the unit texts beside the wheels. */
        public Builder setWheelItemTextNormalColor(int color) {
            config.wheelItemTextNormalColor = color;
            return this;
        }

        /** Color of the wheel numbers (applied from Android 10, where NumberPicker allows it). */
        public Builder setWheelItemTextSelectorColor(int color) {
            config.wheelItemTextSelectorColor = color;
            return this;
        }

        /** Wheel number size in sp (applied from Android 10). */
        public Builder setWheelItemTextSize(int size) {
            config.wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = config;
            return dialog;
        }
    }
}
