/*
 * Shows one MaintenancePosition's maintenance items as a divided vertical list and opens
 * MSOrderItemActivity for the tapped row. When that activity returns RESULT_OK, the edited item is
 * merged back into the list. newInstance packs the index and position into the arguments Bundle,
 * onCreate reads them back, and onViewCreated builds the adapter from the position's maintItem
 * list. A photo request, whether from a row or from performItemClick, sets performAddPhoto and
 * clicks the row's view 200 ms later; onClickItem copies that flag into the intent and then clears
 * it.
 */
package com.torsaro.weibao.module_task.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsaro.weibao.lib_base.adapter.LinearLayoutManagerItemDecoration
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.MSOrderItemActivity
import com.torsaro.weibao.module_task.adapter.MSMaintItemAdapter
import com.torsaro.weibao.module_task.databinding.FragmentMSOrderPageBinding
import java.io.Serializable

/**
 * MS定报修订单页Fragment
 */
@Suppress("PrivatePropertyName")
class MSOrderPageFragment : Fragment() {

    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM_INDEX = "param1"
        private const val ARG_PARAM_MAINTENANCE_POSITION = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment MSOrderPageFragment.
         */
        @JvmStatic
        fun newInstance(index: Int, param2: MaintenancePosition) =
            MSOrderPageFragment().apply {
                // The framework keeps arguments across fragment recreation, so these values reach
                // onCreate again after a configuration change or process restore.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM_INDEX, index)
                    putSerializable(ARG_PARAM_MAINTENANCE_POSITION, param2)
                }
            }
    }

    private var paramIndex: Int? = null
    private var paramMaintenancePosition: MaintenancePosition? = null

    private var adapter: MSMaintItemAdapter? = null
    /**
     * Sent with the next item intent as perform_add_photo; photo requests set it and each launch
     * resets it.
     */
    private var performAddPhoto = false

    private var _binding: FragmentMSOrderPageBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramIndex = it.getInt(ARG_PARAM_INDEX)
            // The nullable cast lets a missing key leave the position null, and onViewCreated then
            // attaches no adapter.
            paramMaintenancePosition = it.getSerializable(ARG_PARAM_MAINTENANCE_POSITION) as MaintenancePosition?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMSOrderPageBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.let {
            binding.root.context.let { context ->
                val itemDecoration = LinearLayoutManagerItemDecoration(context, LinearLayoutManager.VERTICAL)
                // The divider drawable is optional; when getDrawable returns null the decoration
                // is still added, just without setDrawable.
                ContextCompat.getDrawable(context, R.drawable.wb_maint_item_divider)?.let { drawable->
                    itemDecoration.setDrawable(drawable)
                }
                it.addItemDecoration(itemDecoration)
            }
        }

        if (paramMaintenancePosition != null) {
            adapter = MSMaintItemAdapter(paramMaintenancePosition!!.maintItem, object : MSMaintItemAdapter.Callback {
                override fun onClickItem(view: View, position: Int, bean: MaintenanceItem) {
                    val intent = Intent(binding.root.context, MSOrderItemActivity::class.java)
                    intent.putExtra("position", position)
                    intent.putExtra("maint_item", bean as Serializable)
                    intent.putExtra("perform_add_photo", performAddPhoto)
                    startForResultItemDetail.launch(intent)
                    // Cleared after launch so a later plain tap opens the item without the photo
                    // flag.
                    performAddPhoto = false
                }

                override fun onClickItemAddPhoto(view: View, position: Int, bean: MaintenanceItem) {
                    performAddPhoto = true
                    // The delay gives the list time to lay out; if no holder exists at that
                    // position, no click happens and performAddPhoto stays true until the next
                    // onClickItem.
                    binding.rvList.postDelayed({
                        _binding?.rvList?.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
                    }, 200)
                }
            })
            binding.rvList.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires.
     */
    val startForResultItemDetail =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra gives -1, which the check below rejects; when data itself is
                // null, position becomes 0, but maintenanceItem is then null too, so nothing is
                // applied.
                val position = result.data?.getIntExtra("position", -1) ?: 0
                val maintenanceItem = result.data?.getSerializableExtra("maint_item") as MaintenanceItem?
                if (position >= 0 && maintenanceItem != null) {
                    // Only these five fields are copied onto the existing element of the list
                    // given to the adapter, so the item's other fields keep their values and
                    // notifyItemChanged redraws just that row.
                    paramMaintenancePosition?.apply {
                        this.maintItem[position].apply {
                            this.state = maintenanceItem.state
                            this.stateName = maintenanceItem.stateName
                            this.itemValue = maintenanceItem.itemValue
                            this.description = maintenanceItem.description
                            this.maintItemPic = maintenanceItem.maintItemPic
                        }
                        adapter?.notifyItemChanged(position)
                    }
                }
            }
        }

    fun performItemClick(position: Int, addPhoto: Boolean) {
        // MSOrderActivity calls this from a delayed callback, which can run after the view is gone.
        if (_binding == null) return
        performAddPhoto = addPhoto
        // Scrolling first brings the row on screen so that findViewHolderForAdapterPosition can
        // find a laid-out holder after the 200 ms delay; the lambda checks _binding again because
        // the view may be destroyed during the wait.
        binding.rvList.scrollToPosition(position)
        binding.rvList.postDelayed({
            _binding?.rvList?.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
        }, 200)
    }
}
