/*
 * Binds a list of MaintenanceItem beans to rows where the user picks one of four states, enters a
 * value and a remark, and sees a photo count. User edits are written straight into the bean
 * objects in the list, so the caller reads results from that same list. Row clicks and the
 * take-photo button are passed to Callback with the row position and bean. Text watchers added in
 * onBindViewHolder are removed in onViewRecycled, so each binding keeps only its own watchers.
 */
package com.torsaro.weibao.module_task.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.core.constants.MaintItemState
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ItemMsMaintItemBinding

class MSMaintItemAdapter(
    val beans: List<MaintenanceItem>,
    val callback: Callback
) : RecyclerView.Adapter<MSMaintItemAdapter.ViewHolder>() {

    /**
     * Implemented by the host; the adapter itself only forwards these two clicks.
     */
    interface Callback {
        fun onClickItem(view: View, position: Int, bean: MaintenanceItem)
        fun onClickItemAddPhoto(view: View, position: Int, bean: MaintenanceItem)
    }

    class ViewHolder(val bd: ItemMsMaintItemBinding) : RecyclerView.ViewHolder(bd.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMsMaintItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is read from the holder and captured by the click listeners below, which
        // report it to Callback.
        val pos = holder.bindingAdapterPosition
        val bean = beans[pos]
        val context = holder.itemView.context
        holder.bd.apply {
            tvItemName.setText(bean.itemName)
            // The count is maintItemPic.size; for example, 3 pictures put 3 between the fixed
            // prefix and suffix.
            tvPhotoNumber.text = "已上传" + bean.maintItemPic.size + "张"
            // The fields are filled before this binding's watchers are added further down, so
            // these setText calls don't write back into the bean.
            etValueContent.setText(bean.itemValue)
            etRemarkContent.setText(bean.description)

            val state = bean.state

            // Each known state checks exactly its own button and clears the other three; the
            // remark panel is shown only for the maint and exception states.
            if (state == MaintItemState.Maint_ITEM_STATE_OK.getmState()) {
                rbStateOk.isChecked = true
                rbStateMaint.isChecked = false
                rbStateException.isChecked = false
                rbStateNone.isChecked = false

                clRemark.visibility = View.GONE
            } else if (state == MaintItemState.Maint_ITEM_STATE_MAINT.getmState()) {
                rbStateOk.isChecked = false
                rbStateMaint.isChecked = true
                rbStateException.isChecked = false
                rbStateNone.isChecked = false

                clRemark.visibility = View.VISIBLE
            } else if (state == MaintItemState.Maint_ITEM_STATE_EXCEPTION.getmState()) {
                rbStateOk.isChecked = false
                rbStateMaint.isChecked = false
                rbStateException.isChecked = true
                rbStateNone.isChecked = false

                clRemark.visibility = View.VISIBLE
            } else if (state == MaintItemState.Maint_ITEM_STATE_NONE.getmState()) {
                rbStateOk.isChecked = false
                rbStateMaint.isChecked = false
                rbStateException.isChecked = false
                rbStateNone.isChecked = true

                clRemark.visibility = View.GONE
            } else {
                // An unknown or unset state leaves all four buttons unchecked and the remark panel
                // hidden.
                rbStateOk.isChecked = false
                rbStateMaint.isChecked = false
                rbStateException.isChecked = false
                rbStateNone.isChecked = false

                clRemark.visibility = View.GONE
            }

            // Acts only when the change comes from the user's touch (isPressed); the isChecked
            // assignments above, made during binding, don't set isPressed, so they never overwrite
            // the bean's state. Each button writes both the state code and its localized name, and
            // sets the remark panel to follow the same rule used in binding.
            rbStateOk.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked && button.isPressed) {
                    val newState = MaintItemState.Maint_ITEM_STATE_OK.getmState()
                    val newStateName = context.getString(R.string.maint_item_state_ok)
                    bean.state = newState
                    bean.stateName = newStateName

                    clRemark.visibility = View.GONE
                }
            }
            rbStateMaint.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked && button.isPressed) {
                    val newState = MaintItemState.Maint_ITEM_STATE_MAINT.getmState()
                    val newStateName = context.getString(R.string.maint_item_state_maint)
                    bean.state = newState
                    bean.stateName = newStateName

                    clRemark.visibility = View.VISIBLE
                }
            }
            rbStateException.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked && button.isPressed) {
                    val newState = MaintItemState.Maint_ITEM_STATE_EXCEPTION.getmState()
                    val newStateName = context.getString(R.string.maint_item_state_exception)
                    bean.state = newState
                    bean.stateName = newStateName

                    clRemark.visibility = View.VISIBLE
                }
            }
            rbStateNone.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked && button.isPressed) {
                    val newState = MaintItemState.Maint_ITEM_STATE_NONE.getmState()
                    val newStateName = context.getString(R.string.maint_item_state_none)
                    bean.state = newState
                    bean.stateName = newStateName

                    clRemark.visibility = View.GONE
                }
            }


            etValueContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Stores the trimmed text, so " 12 " becomes "12"; a null Editable stores an
                    // empty string.
                    bean.itemValue = (s?.toString()?.trim() ?: "")
                }
            })

            etRemarkContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    bean.description = (s?.toString()?.trim() ?: "")
                }
            })

            holder.itemView.setOnClickListener {
                // Both listeners pass the bean object itself, not a copy, so the host can change
                // it in place.
                callback.onClickItem(holder.itemView, pos, bean)
            }
            tvTakePhoto.setOnClickListener {
                callback.onClickItemAddPhoto(tvTakePhoto, pos, bean)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        holder.bd.apply {
            // Watchers capture the bean of their binding; if they stayed, the next bind's setText
            // on this recycled row would write the new item's text into the previous item.
            etRemarkContent.clearTextChangedListeners()
            etValueContent.clearTextChangedListeners()
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }
}
