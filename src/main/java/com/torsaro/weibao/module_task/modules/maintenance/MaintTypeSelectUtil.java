package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.module_task.R;

import java.util.List;

/**
 * Lets the user pick one maintenance type ("sheet name-type name") from a single-choice dialog.
 */
public class MaintTypeSelectUtil {

    public interface OnMaintTypeSelectListener {
        void onSelect(MaintenanceItem.MaintTypeInfo maintTypeInfo, int which);
    }

    /**
     * Shows the types with the one at selectedIndex checked (-1 checks none). A tap closes the
     * dialog and hands the chosen type and its index to the listener.
     */
    public static void selectMaintType(Context context, String title, List<MaintenanceItem.MaintTypeInfo> list,
                                       int selectedIndex, OnMaintTypeSelectListener listener) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
        for (MaintenanceItem.MaintTypeInfo info : list) {
            adapter.add((info.sheetName == null ? "" : info.sheetName) + "-" + (info.maintTypeName == null ? "" : info.maintTypeName));
        }
        new AlertDialog.Builder(context, R.style.wxbDialog)
                .setTitle(title)
                .setSingleChoiceItems(adapter, selectedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onSelect(list.get(which), which);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
