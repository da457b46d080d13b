/*
 * Shows one maintenance item read from the launching intent: its name, requirement, recorded
 * value, remark, state and photos. start() packs a position and a MaintenanceItem into the intent,
 * initData() reads them back and closes the screen if either is invalid, and initView() fills the
 * views from the item. The state radio buttons are display-only. Edits to the value and remark
 * fields, and photo deletions, are written straight back into the activity's item object.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.core.constants.MaintItemState
import com.torsaro.weibao.module_task.databinding.ActivityMsorderItemViewBinding
import com.torsaro.weibao.module_task.modules.maintenance.ImagePickerPreviewAdapter

class MSOrderItemViewActivity : BaseActivity() {

    companion object {
        private const val TAG = "MSOrderItemViewActivity"

        /**
         * These extra keys are shared by start() and initData(), so both must change together if
         * renamed.
         */
        const val KEY_POSITION = "position"
        const val KEY_MAINT_ITEM = "maint_item"

        /**
         * Callers must pass a non-negative position and a non-null item, or the screen shows a
         * toast and closes.
         */
        @JvmStatic
        fun start(context: Context, position: Int, bean: MaintenanceItem) {
            val intent = Intent(context, MSOrderItemViewActivity::class.java)
                .putExtra(KEY_POSITION, position)
                .putExtra(KEY_MAINT_ITEM, bean)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityMsorderItemViewBinding

    /**
     * -1 marks "not supplied"; initData() reads the extra with the same default and treats
     * anything below zero as invalid.
     */
    private var position: Int = -1
    private var maintenanceItem: MaintenanceItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMsorderItemViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData() must run first because initView() reads position and maintenanceItem.
        initData()
        initView()
    }


    private fun initData() {
        position = intent.getIntExtra(KEY_POSITION, -1)
        // The nullable cast turns a missing extra into null instead of throwing, so the null check
        // below can handle it.
        maintenanceItem = intent.getSerializableExtra(KEY_MAINT_ITEM) as MaintenanceItem?

        if (position < 0) {
            Toast.makeText(this, "参数异常(position < 0)", Toast.LENGTH_SHORT).show()
            // finish() only schedules the close, so onCreate still goes on into initView(); that
            // is why initView() reaches the item through ?.let.
            finish()
        }
        if (maintenanceItem == null) {
            Toast.makeText(this, "参数异常(item is null)", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        maintenanceItem?.let { item ->
            binding.tvItemName.text = "维保项目: ${item.itemName ?: ""}"
            binding.tvItemRemark.text = "维保要求: ${item.remark ?: ""}"

            // 状态
            binding.etValueContent.setText(item.itemValue)
            binding.etRemarkContent.setText(item.description)
            val state = item.state
            // OK and NONE hide the remark block, while MAINT and EXCEPTION show it.
            if (state == MaintItemState.Maint_ITEM_STATE_OK.getmState()) {
                binding.rbStateOk.isChecked = true
                binding.rbStateMaint.isChecked = false
                binding.rbStateException.isChecked = false
                binding.rbStateNone.isChecked = false
                binding.clRemark.visibility = View.GONE
            } else if (state == MaintItemState.Maint_ITEM_STATE_MAINT.getmState()) {
                binding.rbStateOk.isChecked = false
                binding.rbStateMaint.isChecked = true
                binding.rbStateException.isChecked = false
                binding.rbStateNone.isChecked = false
                binding.clRemark.visibility = View.VISIBLE
            } else if (state == MaintItemState.Maint_ITEM_STATE_EXCEPTION.getmState()) {
                binding.rbStateOk.isChecked = false
                binding.rbStateMaint.isChecked = false
                binding.rbStateException.isChecked = true
                binding.rbStateNone.isChecked = false
                binding.clRemark.visibility = View.VISIBLE
            } else if (state == MaintItemState.Maint_ITEM_STATE_NONE.getmState()) {
                binding.rbStateOk.isChecked = false
                binding.rbStateMaint.isChecked = false
                binding.rbStateException.isChecked = false
                binding.rbStateNone.isChecked = true
                binding.clRemark.visibility = View.GONE
            } else {
                binding.rbStateOk.isChecked = false
                binding.rbStateMaint.isChecked = false
                binding.rbStateException.isChecked = false
                binding.rbStateNone.isChecked = false
                binding.clRemark.visibility = View.GONE
            }

            // Disabling the radios keeps the state read-only; only the two text fields accept
            // input.
            binding.rbStateOk.isEnabled = false
            binding.rbStateMaint.isEnabled = false
            binding.rbStateException.isEnabled = false
            binding.rbStateNone.isEnabled = false
            binding.etValueContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Each edit stores the trimmed text, so " 12 " is saved as "12", and a null
                // Editable is saved as "".
                override fun afterTextChanged(s: Editable?) {
                    item.itemValue = s?.toString()?.trim() ?: ""
                }
            })
            binding.etRemarkContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    item.description = s?.toString()?.trim() ?: ""
                }
            })

            // 相册
            val photoList = ArrayList<String>()
            // photoList keeps the order of maintItemPic, so an adapter position is also the index
            // into maintItemPic.
            item.maintItemPic.forEach {
                photoList.add(it.path)
            }

            val imageAdapter = ImagePickerPreviewAdapter(
                this,
                photoList,
                getContentARL,
                ImagePickerPreviewAdapter.DisplayMode.TYPE_PREVIEW,
                3,
                ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE
            )
            // The same index is removed from the model and the adapter to keep them aligned.
            // Deleting position 1 of three photos leaves two in each, still in matching order.
            imageAdapter.setItemDeleteListener { _, position ->
                item.maintItemPic.removeAt(position)
                item.maintItemPic = item.maintItemPic
                imageAdapter.removeItem(position)
            }
            binding.rvPhoto.adapter = imageAdapter
            // Keeps a reference to the adapter after setup.
            mImageAdapter = imageAdapter
        }
    }

    private var mImageAdapter: ImagePickerPreviewAdapter? = null

    /**
     * Because it is a property initializer, it is registered while the activity is being
     * constructed, which the Activity Result API requires before the STARTED state. It is handed
     * to the image adapter as its content-picking launcher.
     */
    private val getContentARL = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->

    }

}
