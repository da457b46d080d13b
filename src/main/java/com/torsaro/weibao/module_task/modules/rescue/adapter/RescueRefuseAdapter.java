package com.torsaro.weibao.module_task.modules.rescue.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ItemRescueRefuseBinding;

import java.util.List;

/**
 * Single-choice list of refusal reasons. The selected reason shows a remark input when it has a
 * description, which serves as the input's hint; selections and typed remarks go to the callback.
 */
public class RescueRefuseAdapter extends ViewBindingAdapter<ItemRescueRefuseBinding> {

    private final List<DictionaryItemV2> reasons;
    private final Callback callback;
    private int selectedIndex = -1;

    public interface Callback {
        void onClickItem(View itemView, int position);

        void afterTextChanged(Editable editable, int position);
    }

    public RescueRefuseAdapter(List<DictionaryItemV2> reasons, Callback callback) {
        this.reasons = reasons;
        this.callback = callback;
    }

    @Override
    protected ItemRescueRefuseBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemRescueRefuseBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    protected ViewBindingViewHolder<ItemRescueRefuseBinding> onCreateViewHolder(ItemRescueRefuseBinding binding) {
        ViewBindingViewHolder<ItemRescueRefuseBinding> holder = new ViewBindingViewHolder<>(binding);
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedIndex = position;
            notifyDataSetChanged();
            callback.onClickItem(v, position);
        });
        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only typing in the selected row's input counts.
                int position = holder.getAdapterPosition();
                if (position == selectedIndex && binding.etRemark.hasFocus()) {
                    callback.afterTextChanged(s, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemRescueRefuseBinding> holder, int position) {
        DictionaryItemV2 reason = reasons.get(position);
        boolean selected = position == selectedIndex;
        holder.binding.tvName.setText(reason.getDictItemName());
        holder.binding.ivSelect.setImageResource(selected ? R.mipmap.icon_radio_blue : R.mipmap.icon_radio_white);
        boolean needRemark = selected && !TextUtils.isEmpty(reason.getDictItemDesc());
        holder.binding.etRemark.setVisibility(needRemark ? View.VISIBLE : View.GONE);
        holder.binding.etRemark.setHint(reason.getDictItemDesc());
        if (!selected) {
            holder.binding.etRemark.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }
}
