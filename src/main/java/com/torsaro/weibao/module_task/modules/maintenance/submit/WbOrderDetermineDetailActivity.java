package com.torsaro.weibao.module_task.modules.maintenance.submit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ActivityWbOrderDetermineDetailBinding;

import java.io.Serializable;

/**
 * The verdict on a maintenance visit factor by factor: for each, the value measured on this order
 * ("bundle_data_key1"), the range it is judged against ("bundle_data_key2") and whether it met it.
 */
public class WbOrderDetermineDetailActivity extends BaseViewBindingActivity<ActivityWbOrderDetermineDetailBinding> {

    @Override
    protected ActivityWbOrderDetermineDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityWbOrderDetermineDetailBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("判定详情");

        WbOrderDetermineInfo real = (WbOrderDetermineInfo) getIntent().getSerializableExtra("bundle_data_key1");
        WbOrderDetermineInfo reference = (WbOrderDetermineInfo) getIntent().getSerializableExtra("bundle_data_key2");
        MaintenanceOrder order = (MaintenanceOrder) getIntent().getSerializableExtra("bundle_data_key3");
        if (real == null || reference == null) {
            finish();
            return;
        }
        binding.tvLiftName.setText(order == null ? null : order.getLiftName());
        show(binding.tvInBound, "进入电梯", real.isInBoundString, reference.isInBoundString, real.isInBound);
        show(binding.tvTimeInLocal, "定位时长", real.timeInLocalString, reference.timeInLocalString, real.isTimeInLocalMatch);
        show(binding.tvTimeInTerminal, "探测时长", real.timeInTerminalString, reference.timeInTerminalString, real.isTimeInTerminalMatch);
        show(binding.tvTimeMaint, "维保时长", real.timeMaintString, reference.timeMaintString, real.isTimeMaintMatch);
        show(binding.tvTimeRatio, "时长占比", real.timeRatioString, reference.timeRatioString, real.isTimeRatioMatch);
    }

    private void show(TextView view, String factor, String value, String range, boolean match) {
        view.setText(String.format("%s：%s（标准：%s）%s", factor, value, range, match ? "符合" : "不符合"));
        view.setTextColor(ContextCompat.getColor(this, match ? R.color.font_green : R.color.font_red));
    }

    /**
     * The factors of the verdict: whether the worker was inside the lift's bound, the time
     * located there, the time detected by the lift's terminal, the maintenance time and the ratio of
     * detected to maintenance time. On the measured side the strings are the values and the flags
     * say whether each met its range; on the reference side the strings are the ranges, read from
     * the dictionary items whose codes name the factors.
     */
    public static class WbOrderDetermineInfo implements Serializable {
        public String isInBoundString;
        public String timeInLocalString;
        public String timeInTerminalString;
        public String timeMaintString;
        public String timeRatioString;
        public boolean isInBound;
        public boolean isTimeInLocalMatch;
        public boolean isTimeInTerminalMatch;
        public boolean isTimeMaintMatch;
        public boolean isTimeRatioMatch;

        public WbOrderDetermineInfo() {
        }

        public WbOrderDetermineInfo(DictionaryV2Response response) {
            isInBoundString = "是";
            for (DictionaryItemV2 item : response.getDictionaries()) {
                String code = item.getDictItemCode();
                if ("timeInLocal".equals(code)) {
                    timeInLocalString = item.getDictItemName();
                } else if ("timeInTerminal".equals(code)) {
                    timeInTerminalString = item.getDictItemName();
                } else if ("timeMaint".equals(code)) {
                    timeMaintString = item.getDictItemName();
                } else if ("timeRatio".equals(code)) {
                    timeRatioString = item.getDictItemName();
                }
            }
        }

        public String getTimeInLocalString() {
            return timeInLocalString;
        }

        public String getTimeInTerminalString() {
            return timeInTerminalString;
        }

        public String getTimeMaintString() {
            return timeMaintString;
        }

        public String getTimeRatioString() {
            return timeRatioString;
        }
    }
}
