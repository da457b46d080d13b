/*
 * Shows a wheel date/time picker from Weex JavaScript and returns the chosen moment to the script
 * as text. showTimePicker stores the script's callback in a field, maps the integer picker code to
 * a picker layout, and shows the dialog only when the Weex context is an AppCompatActivity. The
 * shared listener later formats the selection and invokes whichever callback was stored last.
 */
package com.torsaro.weibao.lib_base.weex.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.utils.Utils;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class WeexPickerModule extends WXModule {

    /**
     * Integer codes that JavaScript passes to showTimePicker; getTimeType maps each one to the
     * picker's Type with the same name.
     */
    private static final int ALL = 1;//"yyyy-MM-dd HH:mm:ss"
    private static final int YEAR_MONTH_DAY = 2;//"yyyy-MM-dd"
    private static final int HOURS_MINS = 3;//"HH:mm"
    private static final int MONTH_DAY_HOUR_MIN = 4;//"MM-dd HH:mm"
    private static final int YEAR_MONTH = 5;//"yyyy-MM"
    private static final int YEAR = 6;//"yyyy"

    private JSCallback pickTimeCallback;


    @JSMethod(uiThread = false)
    public void showTimePicker(int pickTimeType, JSCallback jsCallback) {
        // Overwritten on every call, so if an earlier dialog is still open, its selection is
        // delivered to the newest callback.
        pickTimeCallback = jsCallback;
        // The dialog is built before the context check, so it is simply discarded when there is no
        // usable activity. The 100L makes the upper-bound product long arithmetic:
        // 100*60*60*24*365*1000 = 3,153,600,000,000 ms, which would overflow int. That gives a
        // range from now to about 100 years ahead, starting at the current time.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(onDateSetListener)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 100L * 60 * 60 * 24 * 365 * 1000)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(MyApp.getContext().getResources().getColor(R.color.default_blue_color))
                .setType(getTimeType(pickTimeType))
                .setWheelItemTextNormalColor(MyApp.getContext().getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(MyApp.getContext().getResources().getColor(R.color.font_strong_black_content_color))
                .setWheelItemTextSize(12)
                .build();

        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        // Any other context type, or a null FragmentManager, leaves the dialog unshown, and the
        // callback is never invoked.
        if (mWXSDKInstance.getContext() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) mWXSDKInstance.getContext();
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                mDialogAll.show(manager, "all");
            }

        }
    }


    /**
     * Codes outside 1 to 6, such as 0 or 7, keep the default Type.ALL.
     */
    private Type getTimeType(int pickTimeType) {
        Type type = Type.ALL;
        switch (pickTimeType) {
            case ALL://"yyyy-MM-dd HH:mm:ss"
                type = Type.ALL;
                break;
            case YEAR_MONTH_DAY://"yyyy-MM-dd"
                type = Type.YEAR_MONTH_DAY;
                break;
            case HOURS_MINS://"HH:mm"
                type = Type.HOURS_MINS;
                break;
            case MONTH_DAY_HOUR_MIN://"MM-dd HH:mm"
                type = Type.MONTH_DAY_HOUR_MIN;
                break;
            case YEAR_MONTH://"yyyy-MM"
                type = Type.YEAR_MONTH;
                break;
            case YEAR://"yyyy"
                type = Type.YEAR;
                break;
        }
        return type;
    }


    /**
     * Created when the module is constructed, so it exists before showTimePicker passes it to the
     * builder.
     */
    private OnDateSetListener onDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            // Formatted with the full date-time pattern whatever picker type was shown. For
            // example, a YEAR picker still returns a full "yyyy-MM-dd HH:mm:ss" string.
            time = Utils.convertDate(millseconds, "yyyy-MM-dd HH:mm:ss");
            if (pickTimeCallback != null) {
                pickTimeCallback.invoke(time);
            }
        }
    };
    private String time;
}
