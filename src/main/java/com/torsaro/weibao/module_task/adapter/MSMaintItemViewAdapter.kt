/*
 * Shows a read-only list of maintenance items in a RecyclerView, one row per entry in beans, with
 * the item name, uploaded photo count, value, remark and a group of four radio buttons reflecting
 * the item's state. onCreateViewHolder inflates a row binding; onBindViewHolder fills it from
 * beans at the holder's binding position and hooks the row click to the Callback with that
 * position and bean. The adapter only reads the list it is given.
 */
package com.torsaro.weibao.module_task.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.core.constants.MaintItemState
import com.torsaro.weibao.module_task.databinding.ItemMsMaintItemViewBinding

class MSMaintItemViewAdapter(val beans:List<MaintenanceItem>, val callback: Callback)
    : RecyclerView.Adapter<MSMaintItemViewAdapter.ViewHolder>() {

    class ViewHolder(val bd: ItemMsMaintItemViewBinding) : RecyclerView.ViewHolder(bd.root)

    interface Callback {
        fun onClickItem(view: View, position: Int, bean: MaintenanceItem)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMsMaintItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is read from the holder rather than the parameter and captured once, so the
        // click listener below reports the position as of this bind.
        val pos = holder.bindingAdapterPosition
        val bean = beans[pos]

        val context = holder.itemView.context
        holder.bd.tvItemName.text = bean.itemName
        // Photo count text is built from the size of maintItemPic, e.g. three pictures gives
        // "已上传3张".
        holder.bd.tvPhotoNumber.text = "已上传" + bean.maintItemPic.size + "张"
        holder.bd.tvValueContent.text = bean.itemValue
        holder.bd.tvRemarkContent.text = bean.description

        // Every branch sets all four radio buttons and the remark visibility explicitly, because a
        // recycled holder still carries the previous row's checks and visibility. The remark
        // section is shown only for the MAINT and EXCEPTION states.
        val itemState = bean.state
        if(itemState == MaintItemState.Maint_ITEM_STATE_OK.getmState()){
            holder.bd.rbStateOk.isChecked = true
            holder.bd.rbStateMaint.isChecked = false
            holder.bd.rbStateException.isChecked = false
            holder.bd.rbStateNone.isChecked = false
            holder.bd.clRemark.visibility = View.GONE
        }else if(itemState == MaintItemState.Maint_ITEM_STATE_MAINT.getmState()){
            holder.bd.rbStateOk.isChecked = false
            holder.bd.rbStateMaint.isChecked = true
            holder.bd.rbStateException.isChecked = false
            holder.bd.rbStateNone.isChecked = false
            holder.bd.clRemark.visibility = View.VISIBLE
        }else if(itemState == MaintItemState.Maint_ITEM_STATE_EXCEPTION.getmState()){
            holder.bd.rbStateOk.isChecked = false
            holder.bd.rbStateMaint.isChecked = false
            holder.bd.rbStateException.isChecked = true
            holder.bd.rbStateNone.isChecked = false
            holder.bd.clRemark.visibility = View.VISIBLE
        }else if(itemState == MaintItemState.Maint_ITEM_STATE_NONE.getmState()){
            holder.bd.rbStateOk.isChecked = false
            holder.bd.rbStateMaint.isChecked = false
            holder.bd.rbStateException.isChecked = false
            holder.bd.rbStateNone.isChecked = true
            holder.bd.clRemark.visibility = View.GONE
        }else{
            holder.bd.rbStateOk.isChecked = false
            holder.bd.rbStateMaint.isChecked = false
            holder.bd.rbStateException.isChecked = false
            holder.bd.rbStateNone.isChecked = false
            holder.bd.clRemark.visibility = View.GONE
        }//end if

        // The buttons are disabled on every bind, so a row only displays its state and taps on
        // them cannot change it.
        holder.bd.rbStateOk.isEnabled = false
        holder.bd.rbStateMaint.isEnabled = false
        holder.bd.rbStateException.isEnabled = false
        holder.bd.rbStateNone.isEnabled = false

        // The listener is replaced on each bind and closes over this bind's pos and bean, passing
        // the row view itself to the callback.
        holder.itemView.setOnClickListener {
            callback.onClickItem(holder.itemView, pos, bean)
        }
    }
}
