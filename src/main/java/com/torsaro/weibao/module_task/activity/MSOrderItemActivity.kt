/*
 * Edits one maintenance item that arrives through the launching Intent and hands it back to the
 * caller as the activity result. onCreate runs initData to read the position and serialized item,
 * then initView to fill the form and wire the radio buttons, text fields and photo list so that
 * each edit is written straight into that same MaintenanceItem object. Photos come either from the
 * camera, saved to a FileProvider URI under cacheDir/images, or from a content picker. Both paths
 * end in onPhotoAdd, which copies the image on an IO thread and refreshes the adapter on the main
 * thread. Submit puts the position and the changed item into the result Intent and finishes; this
 * class sets no result on any other exit.
 */
package com.torsaro.weibao.module_task.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.alarm.AlarmTipSetting
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.compress.FileUtil
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.core.constants.MaintItemState
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityMsorderItemBinding
import com.torsaro.weibao.module_task.modules.maintenance.ImagePickerPreviewAdapter
import com.torsaro.weibao.module_task.modules.maintenance.OrderDetailActivityV2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 维保事项界面
 */
class MSOrderItemActivity : BaseActivity() {
    /**
     * Extra keys are shared by the launching screen and the result Intent, so the caller reads the
     * result with the same names it used to start this activity.
     */
    companion object{
        private const val TAG = "MSOrderItemActivity"
        const val KEY_POSITION = "position"
        const val KEY_MAINT_ITEM = "maint_item"
        const val KEY_PERFORM_ADD_PHOTO = "perform_add_photo"

        /**
         * Timestamp pattern for copied photo names. Millisecond precision keeps two photos added
         * in the same second from sharing a file name.
         */
        val pathSimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)
    }

    lateinit var binding: ActivityMsorderItemBinding

    /**
     * -1 marks "not supplied"; initData finishes the activity when no valid index arrives.
     */
    private var position = -1
    /**
     * This one instance is edited in place by every listener and is returned unchanged in identity
     * on submit.
     */
    private var maintenanceItem: MaintenanceItem? = null

    private var mImageAdapter: ImagePickerPreviewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsorderItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initView()
    }

    /**
     * Order matters: this runs before initView, so the photo adapter does not exist yet when
     * performAddPhoto is called, which is why that method defers its work.
     */
    private fun initData() {
        position = intent.getIntExtra(KEY_POSITION, -1)
        maintenanceItem = intent.getSerializableExtra(KEY_MAINT_ITEM) as MaintenanceItem?
        if(position < 0) {
            Toast.makeText(this, "参数异常(position < 0)", Toast.LENGTH_SHORT).show()
            finish()
        }
        if(maintenanceItem == null) {
            Toast.makeText(this, "参数异常(item is null)", Toast.LENGTH_SHORT).show()
            finish()
        }

        // Lets the caller open the add-photo flow at once instead of waiting for the user to tap
        // the placeholder.
        if(intent.getBooleanExtra(KEY_PERFORM_ADD_PHOTO, false)) {
            performAddPhoto()
        }
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With no item, no listeners are wired and the screen stays empty while finish() from
        // initData takes effect.
        val item = maintenanceItem ?: return

        binding.tvItemName.text = "维保项目: ${item.itemName ?: ""}"
        binding.tvItemRemark.text = "维保要求: ${item.remark ?: ""}"

        binding.etValueContent.setText(item.itemValue)
        binding.etRemarkContent.setText(item.description)

        // Maps the stored state code to exactly one checked radio button. Only the maintenance and
        // exception states show the remark block; OK, none and any unknown code hide it and leave
        // no button checked.
        val state = item.state
        if(state == MaintItemState.Maint_ITEM_STATE_OK.getmState()) {
            binding.rbStateOk.isChecked = true
            binding.rbStateMaint.isChecked = false
            binding.rbStateException.isChecked = false
            binding.rbStateNone.isChecked = false

            binding.clRemark.visibility = View.GONE
        } else if(state == MaintItemState.Maint_ITEM_STATE_MAINT.getmState()) {
            binding.rbStateOk.isChecked = false
            binding.rbStateMaint.isChecked = true
            binding.rbStateException.isChecked = false
            binding.rbStateNone.isChecked = false

            binding.clRemark.visibility = View.VISIBLE
        } else if(state == MaintItemState.Maint_ITEM_STATE_EXCEPTION.getmState()) {
            binding.rbStateOk.isChecked = false
            binding.rbStateMaint.isChecked = false
            binding.rbStateException.isChecked = true
            binding.rbStateNone.isChecked = false

            binding.clRemark.visibility = View.VISIBLE
        } else if(state == MaintItemState.Maint_ITEM_STATE_NONE.getmState()) {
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

        // Each listener acts only when its button becomes checked (b true), so the button being
        // unchecked in the same group cannot overwrite the state just set.
        binding.rbStateOk.setOnCheckedChangeListener { compoundButton, b ->
            if(b) {
                item.state = MaintItemState.Maint_ITEM_STATE_OK.getmState()
                item.stateName = getString(R.string.maint_item_state_ok)
                binding.clRemark.visibility = View.GONE
            }
        }
        binding.rbStateMaint.setOnCheckedChangeListener { compoundButton, b ->
            if(b) {
                item.state = MaintItemState.Maint_ITEM_STATE_MAINT.getmState()
                item.stateName = getString(R.string.maint_item_state_maint)
                binding.clRemark.visibility = View.VISIBLE
            }
        }
        binding.rbStateException.setOnCheckedChangeListener { compoundButton, b ->
            if(b) {
                item.state = MaintItemState.Maint_ITEM_STATE_EXCEPTION.getmState()
                item.stateName = getString(R.string.maint_item_state_exception)
                binding.clRemark.visibility = View.VISIBLE
            }
        }
        binding.rbStateNone.setOnCheckedChangeListener { compoundButton, b ->
            if(b) {
                item.state = MaintItemState.Maint_ITEM_STATE_NONE.getmState()
                item.stateName = getString(R.string.maint_item_state_none)
                binding.clRemark.visibility = View.GONE
            }
        }

        // Every edit stores the trimmed text into the item, so nothing needs to be read back from
        // the views at submit time. A null Editable becomes an empty string.
        binding.etValueContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                var valueContent: String? = p0?.toString()
                valueContent = valueContent?.trim() ?: ""
                item.itemValue = valueContent
            }

        })
        binding.etRemarkContent.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
                var valueContent: String? = p0?.toString()
                valueContent = valueContent?.trim() ?: ""
                item.description = valueContent
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })


        // The caller uses the returned position to know which entry of its own list this item
        // replaces.
        binding.btnSubmit.setOnClickListener {
            val data = Intent()
            data.putExtra(KEY_POSITION, position)
            data.putExtra(KEY_MAINT_ITEM, maintenanceItem as Serializable?)
            setResult(Activity.RESULT_OK, data)

            finish()
        }

        /**
         * 初始化照片控件
         */
        val photoList = ArrayList<String>()
        // Builds the adapter's path list in the same order as maintItemPic, so adapter indexes and
        // item indexes line up.
        item.maintItemPic.map { photoList.add(it.path) }
        val adapter = ImagePickerPreviewAdapter(this, photoList, getContentARL, ImagePickerPreviewAdapter.DisplayMode.TYPE_ADD,3, ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE)
        // Relies on that alignment: the picture at the same index is removed from the item and
        // from the adapter. For example, deleting index 1 of three pictures leaves indexes 0 and 2
        // shifted to 0 and 1 in both lists.
        adapter.setItemDeleteListener { v, position ->
            item.maintItemPic.removeAt(position)
            item.maintItemPic = item.maintItemPic
            adapter.removeItem(position)
        }
        binding.rvPhoto.adapter = adapter
        adapter.setItemClickListener(object : ImagePickerPreviewAdapter.AdapterItemClickListener {
            override fun onAddItemClick() {
                /**选择操作窗*/
                val operateList = listOf("拍照", "相册")
                val adapterTmp = ArrayAdapter<String>(this@MSOrderItemActivity, android.R.layout.select_dialog_singlechoice)
                adapterTmp.addAll(operateList)
                AlertDialog.Builder(this@MSOrderItemActivity, R.style.wxbDialog)
                    .setTitle("请选择")
                    .setSingleChoiceItems(adapterTmp, -1) { dialog, which ->
                        when (which) {
                            // Index 0 matches "拍照" in operateList; any other choice is treated as
                            // the gallery entry.
                            0 -> {
                                //打开相机
                                takePic()
                            }
                            else -> {
                                //选择本地图片
                                getContentARL.launch("image/*")
                                // Turned off before leaving for the picker, in the same way
                                // takePic does for the camera.
                                AlarmTipSetting.showAlarmTipEnable = false
                            }
                        }
                        // The dialog is closed right after a choice, so a second tap cannot launch
                        // a second picker.
                        dialog.dismiss()
                    }
                    .setNegativeButton("取消") { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }
            override fun onPictureItemClick(listData: ArrayList<String>, position: Int) {
                PictureHelper.previewPicture(this@MSOrderItemActivity, listData, position, false)
            }
        })
        mImageAdapter = adapter
    }

    /**
     * The lookup uses the adapter position equal to the picture count, the slot right after the
     * existing pictures. With two pictures that is position 2. The 300 ms delay lets initView
     * attach the adapter and the RecyclerView lay out first. If no holder exists yet, the safe
     * cast and call simply do nothing.
     */
    private fun performAddPhoto() {
        val maintItem = maintenanceItem ?: return
        binding.clContent.postDelayed({
            val tempVH = binding.rvPhoto.findViewHolderForAdapterPosition(maintItem.maintItemPic.size)
            (tempVH as ImagePickerPreviewAdapter.PickPreviewViewHolder?)?.ivImg?.performClick()
        }, 300)

    }

    /**
     * TakePicture reports only success or failure, so the target URI has to be remembered here to
     * know what was captured.
     */
    private var takePicUri: Uri? = null
    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val takePictureContract = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ){ success ->
        if(success) {
            takePicUri?.let { uri ->
                onPhotoAdd(uri)
            }
        }
    }

    /**
     * A null URI means the picker was cancelled, so nothing is added.
     */
    private val getContentARL = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) {uri ->
        if(uri != null) {
            onPhotoAdd(uri)
        }
    }

    /**
     * Each capture targets a new file named with the current milliseconds, so an earlier photo is
     * not overwritten.
     */
    private fun takePic() {
        val now = System.currentTimeMillis()
        val folder = File(cacheDir, "images")
        val destFile = File(folder, "pic_$now")
        // The folder must exist before the camera app writes into the URI.
        folder.mkdirs()
        val uri = FileProvider.getUriForFile(this,
            "com.torsaro.wxb.an.gz.photoprovider",
            destFile)
        takePicUri = uri //记录当前拍照的临时url
        takePictureContract.launch(uri)
        /** 拍照期间不弹出报警提示 */
        AlarmTipSetting.showAlarmTipEnable = false
    }

    /**
     * Copying into cacheDir gives the item a local file path that does not depend on the picker's
     * or camera's URI permissions.
     */
    private fun onPhotoAdd(uri: Uri) {
        Observable.just(uri)
            .map {
                val now = Date()
                val pathName = pathSimpleDateFormat.format(now) + ".jpg"
                val file = File(cacheDir, pathName)
                // Runs on the IO scheduler. If the copy throws, the error callback shows a toast
                // and the item is left unchanged.
                FileUtil.copy(this@MSOrderItemActivity, uri, file)

                return@map listOf(file.absolutePath)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val maintItem = maintenanceItem
                    OrderDetailActivityV2.addNewPicToMaintItem(it, maintItem, false)
                    // The adapter list is rebuilt from the item rather than appended to, so the
                    // adapter and maintItemPic stay in the same order.
                    mImageAdapter?.replaceListData(OrderDetailActivityV2.getPhotoListFromMaintItem(maintItem))
                },{
                    WXBLog.e(TAG, "复制图片异常", it)
                    Toast.makeText(activity, "复制图片异常", Toast.LENGTH_SHORT).show()
                }
            )

    }
}
