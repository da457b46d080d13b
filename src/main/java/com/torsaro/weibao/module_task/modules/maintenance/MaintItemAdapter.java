package com.torsaro.weibao.module_task.modules.maintenance;

import android.widget.RadioGroup;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.module_task.R;

/**
 * Maintenance item helper: wires a state radio group (rb_state_ok, rb_state_maint,
 * rb_state_exception, rb_state_none) to a maintenance item.
 */
public class MaintItemAdapter {

    /** Supplies the item that the radio group edits. */
    public interface MaintItemGetter {
        MaintenanceItem getMaintItem();
    }

    /**
     * On each check, sets the state and the state name of the item that getter returns to the
     * checked button's state.
     */
    public static void setMaintItemStateListener(RadioGroup radioGroup, MaintItemGetter getter) {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            MaintenanceItem item = getter.getMaintItem();
            if (checkedId == R.id.rb_state_ok) {
                item.setState(MaintItemState.Maint_ITEM_STATE_OK.getmState());
                item.setStateName(group.getContext().getString(R.string.maint_item_state_ok));
            } else if (checkedId == R.id.rb_state_maint) {
                item.setState(MaintItemState.Maint_ITEM_STATE_MAINT.getmState());
                item.setStateName(group.getContext().getString(R.string.maint_item_state_maint));
            } else if (checkedId == R.id.rb_state_exception) {
                item.setState(MaintItemState.Maint_ITEM_STATE_EXCEPTION.getmState());
                item.setStateName(group.getContext().getString(R.string.maint_item_state_exception));
            } else if (checkedId == R.id.rb_state_none) {
                item.setState(MaintItemState.Maint_ITEM_STATE_NONE.getmState());
                item.setStateName(group.getContext().getString(R.string.maint_item_state_none));
            }
        });
    }
}
