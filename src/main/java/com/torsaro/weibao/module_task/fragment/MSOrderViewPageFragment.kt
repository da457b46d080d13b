/*
 * Shows one MaintenancePosition's maintenance items as a divided vertical list in view-only form:
 * tapping a row starts MSOrderItemViewActivity with the row's position and item, and no result
 * comes back. The factory stores the index and position in the arguments Bundle, onCreate restores
 * them, and onViewCreated builds an MSMaintItemViewAdapter over the position's maintItem list, but
 * only if a position was found.
 */
package com.torsaro.weibao.module_task.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsaro.weibao.lib_base.adapter.LinearLayoutManagerItemDecoration
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.MSOrderItemViewActivity
import com.torsaro.weibao.module_task.adapter.MSMaintItemViewAdapter
import com.torsaro.weibao.module_task.databinding.FragmentMSOrderViewPageBinding

/**
 * MS定报修订单页Fragment
 */
@Suppress("PrivatePropertyName")
class MSOrderViewPageFragment : Fragment() {

    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM_INDEX = "param1"
        private const val ARG_PARAM_MAINTENANCE_POSITION = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment MSOrderViewPageFragment.
         */
        @JvmStatic
        fun newInstance(index: Int, param2: MaintenancePosition) =
            MSOrderViewPageFragment().apply {
                // The keys match those in MSOrderPageFragment, and the framework restores this
                // Bundle when the fragment is recreated.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM_INDEX, index)
                    putSerializable(ARG_PARAM_MAINTENANCE_POSITION, param2)
                }
            }
    }

    private var paramIndex: Int? = null
    private var paramMaintenancePosition: MaintenancePosition? = null

    private var adapter: MSMaintItemViewAdapter? = null

    private var _binding: FragmentMSOrderViewPageBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramIndex = it.getInt(ARG_PARAM_INDEX)
            // A missing key leaves the position null, and the list then gets no adapter.
            paramMaintenancePosition = it.getSerializable(ARG_PARAM_MAINTENANCE_POSITION) as MaintenancePosition?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMSOrderViewPageBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.let {
            binding.root.context.let { context ->
                val itemDecoration = LinearLayoutManagerItemDecoration(context, LinearLayoutManager.VERTICAL)
                // When the divider drawable is not found, the decoration is still added, just
                // without setDrawable.
                ContextCompat.getDrawable(context, R.drawable.wb_maint_item_divider)?.let { drawable->
                    itemDecoration.setDrawable(drawable)
                }
                it.addItemDecoration(itemDecoration)
            }
        }

        // Without a position nothing is shown, since rvList keeps no adapter.
        if (paramMaintenancePosition != null) {
            // the callback keeps the context taken when the view was created
            val context = binding.root.context
            adapter = MSMaintItemViewAdapter(paramMaintenancePosition!!.maintItem, object : MSMaintItemViewAdapter.Callback {
                override fun onClickItem(view: View, position: Int, bean: MaintenanceItem) {
                    // No result is handled here, so the row is not refreshed after the item screen
                    // closes.
                    MSOrderItemViewActivity.start(context, position, bean)
                }
            })
            binding.rvList.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held; binding must not be
        // read again until onCreateView runs.
        _binding = null
    }
}
