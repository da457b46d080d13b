package com.torsaro.weibao.module_task.modules.maintenance;

import android.content.Context;

import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and stores the local data of a maintenance order that has just been started: the order
 * with its positions and items (every item marked OK), and the event posted when an order's
 * state changes.
 */
public class MaintRelativeEntityConvertHelp {

    private MaintRelativeEntityConvertHelp() {
    }

    /**
     * Stores the order with positions built from the stored items of its maintenance sheet
     * (maintSheetId): the items whose maintType is at least the order's, grouped by position code
     * in the order of ascending maintType, like MSStartActivity does for a supplement order.
     */
    public static void generateDefaultDoingMaintRelatedInfo(Context context, MaintenanceOrder order) {
        List<MaintSheet.MaintSheetItem> sheetItems = new ArrayList<>(MaintDaoAccess.getInstance().loadMaintSheetItemList(order.getMaintSheetId()));
        Collections.sort(sheetItems, (o1, o2) -> Integer.compare(o1.getMaintType(), o2.getMaintType()));

        Map<String, MaintenancePosition> positionMap = new LinkedHashMap<>();
        for (MaintSheet.MaintSheetItem sheetItem : sheetItems) {
            String positionCode = sheetItem.getPositionCode();
            if (positionCode == null || sheetItem.getMaintType() < order.getMaintType()) {
                continue;
            }
            MaintenancePosition position = positionMap.get(positionCode);
            if (position == null) {
                position = new MaintenancePosition();
                position.setOrderNo(order.getOrderNo());
                position.setPositionCode(positionCode);
                position.setPositionName(sheetItem.getPositionName());
                position.setMaintItem(new ArrayList<>());
                positionMap.put(positionCode, position);
            }

            MaintenanceItem item = new MaintenanceItem();
            item.setOrderNo(order.getOrderNo());
            item.setPositionCode(positionCode);
            item.setPositionName(sheetItem.getPositionName());
            item.setItemCode(sheetItem.getItemCode());
            item.setItemName(sheetItem.getItemName());
            item.setMaintType(sheetItem.getMaintType());
            item.setMaintTypeName(sheetItem.getMaintTypeName());
            item.setRemark(sheetItem.getRemark());
            item.setPhotoNum(sheetItem.getPhotoNum());
            // Every item starts marked OK, as on the on-demand paths of WbStartActivity.
            item.setState(MaintItemState.Maint_ITEM_STATE_OK.getmState());
            item.setStateName(context.getString(R.string.maint_item_state_ok));
            position.getMaintItem().add(item);
        }

        generateDefaultDoingMaintRelatedInfo(order, new ArrayList<>(positionMap.values()));
    }

    /**
     * Stores the order with the given positions and their items, replacing what was stored for
     * the order before.
     */
    public static void generateDefaultDoingMaintRelatedInfo(MaintenanceOrder order, List<MaintenancePosition> positions) {
        MaintDaoAccess.getInstance().insertOrUpdateOrderWithPositions(order, positions);
    }

    /**
     * EventBus event posted when a maintenance order changes state: the order number, the new
     * state and the order's maintenance type name.
     */
    public static class MaintStateChangeEvent {

        private final Context context;
        private final String orderNo;
        private final MaintOrderState state;
        private final String maintTypeName;

        public MaintStateChangeEvent(Context context, String orderNo, MaintOrderState state, String maintTypeName) {
            this.context = context;
            this.orderNo = orderNo;
            this.state = state;
            this.maintTypeName = maintTypeName;
        }
    }
}
