/*
 * Lists a lift's maintenance items, each with its name, its remark and four radio buttons that
 * mirror a state code, and passes the tapped item to the callback. The state arrives as a string.
 * It is parsed to an int and mapped through MaintItemState.convertFromInt, and the resulting state
 * picks which button is checked. The buttons only display the stored state: bind reads it but
 * writes nothing back to the item.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.lib_network.user.response.SVLiftMaintenanceItemDTO;
import com.torsaro.weibao.module_task.databinding.ItemSvLiftMaintItemBinding;

import java.util.List;

public class SVLiftMaintenanceItemAdapter extends ViewBindingAdapter<ItemSvLiftMaintItemBinding>{
    /**
     * Caller-owned items; each position is an index into this list, and its size is the row count.
     */
    private final List<SVLiftMaintenanceItemDTO> beans;
    private final Callback callback;

    public SVLiftMaintenanceItemAdapter(List<SVLiftMaintenanceItemDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvLiftMaintItemBinding> onCreateViewHolder(ItemSvLiftMaintItemBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    /**
     * attachToRoot is false because RecyclerView attaches row views itself.
     */
    @Override
    protected ItemSvLiftMaintItemBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemSvLiftMaintItemBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemSvLiftMaintItemBinding> holder, int position) {
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        ItemSvLiftMaintItemBinding binding = holder.binding;
        SVLiftMaintenanceItemDTO svLiftMaintenanceItemDTO = beans.get(bindingAdapterPosition);
        // The name, the remark from getBz and the state code from getSyjgDm are each read once per
        // bind.
        String maintItemName = svLiftMaintenanceItemDTO.getMaintenanceItemDetailName();
        String remark = svLiftMaintenanceItemDTO.getBz();
        String stateStr = svLiftMaintenanceItemDTO.getSyjgDm();

        binding.tvItemName.setText(maintItemName);
        // The remark is set as is, with no label prefix and no emptyOrValue.
        binding.tvItemRemarkContent.setText(remark);

        // All buttons are cleared first, so with a null state string none is checked rather than
        // whatever the reused view last showed.
        binding.rdStateOk.setChecked(false);
        binding.rdStateException.setChecked(false);
        binding.rdStateMaint.setChecked(false);
        binding.rdStateNone.setChecked(false);
        if (stateStr != null) {
            try {
                // A non-numeric string throws NumberFormatException, which is caught below. The
                // radio buttons then stay cleared, the same as in the null case.
                MaintItemState state = MaintItemState.convertFromInt(Integer.parseInt(stateStr));
                // Each case sets all four buttons explicitly, so a recognised state ends with
                // exactly one checked. Integer.parseInt does not trim, so a code such as " 1" with
                // a leading space throws and leaves all four cleared.
                switch (state) {
                    case Maint_ITEM_STATE_OK:
                        binding.rdStateOk.setChecked(true);
                        binding.rdStateException.setChecked(false);
                        binding.rdStateMaint.setChecked(false);
                        binding.rdStateNone.setChecked(false);
                        break;
                    case Maint_ITEM_STATE_EXCEPTION:
                        binding.rdStateOk.setChecked(false);
                        binding.rdStateException.setChecked(true);
                        binding.rdStateMaint.setChecked(false);
                        binding.rdStateNone.setChecked(false);
                        break;
                    case Maint_ITEM_STATE_MAINT:
                        binding.rdStateOk.setChecked(false);
                        binding.rdStateException.setChecked(false);
                        binding.rdStateMaint.setChecked(true);
                        binding.rdStateNone.setChecked(false);
                        break;
                    case Maint_ITEM_STATE_NONE:
                        binding.rdStateOk.setChecked(false);
                        binding.rdStateException.setChecked(false);
                        binding.rdStateMaint.setChecked(false);
                        binding.rdStateNone.setChecked(true);
                        break;
                }}catch (NumberFormatException exception){
                    exception.printStackTrace();
                }
            }

        // The item object and the bind-time position go to the callback together.
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, bindingAdapterPosition, svLiftMaintenanceItemDTO);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position, SVLiftMaintenanceItemDTO svLiftMaintenanceItemDTO);
    }
}
