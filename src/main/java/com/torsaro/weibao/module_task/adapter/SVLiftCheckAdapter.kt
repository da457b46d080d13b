/*
 * Shows a list of lift check records in a RecyclerView, one row per entry in beans, with status,
 * lift name and seven labelled fields. onCreateViewHolder inflates a row binding; onBindViewHolder
 * fills it from beans at the holder's binding position and forwards row clicks to the Callback.
 */
package com.torsaro.weibao.module_task.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.module_task.bean.SVLiftCheckAB
import com.torsaro.weibao.module_task.databinding.ItemSvLiftCheckBinding

class SVLiftCheckAdapter(val beans:List<SVLiftCheckAB>, val callback: Callback)
    : RecyclerView.Adapter<SVLiftCheckAdapter.ViewHolder>() {

    class ViewHolder(val bd: ItemSvLiftCheckBinding) : RecyclerView.ViewHolder(bd.root)

    interface Callback {
        fun onClickItem(view: View, position: Int, bean: SVLiftCheckAB)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSvLiftCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is captured here and reused by the click listener, so a click reports the
        // position as of this bind.
        val pos = holder.bindingAdapterPosition
        val bean: SVLiftCheckAB = beans[pos]

        val bd = holder.bd
        bd.tvStatus.text = bean.statusName
        bd.tvLiftName.text = bean.liftName
        // Each labelled field falls back to an empty string, so a null value shows only its label,
        // e.g. "注册代码: " rather than the text null.
        bd.tvRegisterCode.text = "注册代码: ${bean.registerCode ?: ""}"
        bd.tvLocationName.text = "场所名称: ${bean.locationName ?: ""}"
        bd.tvUseunitName.text = "使用单位名称: ${bean.useUnitName ?: ""}"
        bd.tvAddressName.text = "设备安装地址: ${bean.detailAddress ?: ""}"
        bd.tvStartTime.text = "开始时间: ${bean.startTime ?: ""}"
        bd.tvEndTime.text = "结束时间: ${bean.endTime ?: ""}"
        bd.tvMaintUnit.text = "维保单位: ${bean.maintenanceUnitName ?: ""}"

        // The clicked view passed on is the row root, along with this bind's pos and bean.
        holder.bd.root.setOnClickListener {
            callback.onClickItem(it, pos, bean)
        }
    }
}
