/*
 * Collects what is needed to submit a maintenance summary for one order passed in through start:
 * up to four maintenance workers, a signature for each, and a set of paper-record photos. Workers
 * are chosen in slot order through MaintenanceWorkerSelectActivity and signed through
 * WXBSignActivity. Photos come from the camera or the gallery and are copied into cacheDir before
 * their paths enter totalRemarkImageList. onClickSubmit checks this state and copies the workers
 * onto the order. It then runs one RxJava chain on an io thread that uploads item photos, remark
 * photos and signatures one after another, replacing local paths with server paths, and finally
 * calls submitPatchMaint. All selection and signature results arrive through activity-result
 * launchers held as fields, so they are registered before the activity starts.
 */
package com.torsaro.weibao.module_task.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions3.RxPermissions
import com.torsaro.common.ui.sign.WXBSignActivity
import com.torsaro.common.ui.sign.model.WXBSignConfig
import com.torsaro.common.util.WXBImageUtil
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.compress.FileUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.weex.util.WeexUtil
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.bull.inner.SignInfo
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderRequest
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityMssummaryBinding
import com.torsaro.weibao.module_task.modules.maintenance.ImagePickerPreviewAdapter
import com.torsaro.weibao.module_task.modules.maintenance.submit.MaintenanceWorkerSelectActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 补交保养汇总单
 */
class MSSummaryActivity : BaseActivity() {

    /**
     * Holds the intent keys shared by start and initData, plus the timestamp format used to name
     * cached image files.
     */
    companion object {
        private const val TAG = "MSSummaryActivity"

        /**
         * start writes both extras and initData reads them under these same keys, so renaming only
         * one side leaves initData with nothing to read.
         */
        private const val KEY_ORDER = "order"
        private const val KEY_MAINT_POSITION_LIST = "maint_position_list"

        /**
         * The pattern reaches millisecond precision. The upload steps append an index to it so
         * that files named within one pass still get different names.
         */
        val pathSimpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)

        /**
         * Both values travel as Serializable extras. initData reads them back with
         * getSerializableExtra and casts them to MaintenanceOrder and ArrayList.
         */
        @JvmStatic
        fun start(context: Context, order: MaintenanceOrder, maintPositionList: ArrayList<MaintenancePosition>) {

            val intent = Intent(context, MSSummaryActivity::class.java)
                .putExtra(KEY_ORDER, order)
                .putExtra(KEY_MAINT_POSITION_LIST, maintPositionList)

            context.startActivity(intent)
        }
    }

    /**
     * Inflated in onCreate before initData and initView run. The launcher callbacks and the
     * clearWorker methods also write through it, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMssummaryBinding

    /**
     * Filled from the intent in initData. onClickSubmit writes the chosen workers and the remark
     * photo paths onto this object before building the request.
     */
    private var order: MaintenanceOrder? = null
    /**
     * Copied from the intent list. During submit, step 1 rewrites the picture paths inside these
     * positions to server paths.
     */
    private var mMaintPositionList: ArrayList<MaintenancePosition> = arrayListOf()

    /**
     * Four worker slots, each paired with the file path of its signature. Slot N can only be
     * chosen once slot N-1 holds a worker, and clearing slot N also clears every later slot. So
     * the filled slots always form an unbroken run starting at slot 1. A signature path is reset
     * to null whenever its slot is cleared.
     */
    private var worker1: MaintWorkerDTO? = null
    private var worker1SignPath: String? = null
    private var worker2: MaintWorkerDTO? = null
    private var worker2SignPath: String? = null
    private var worker3: MaintWorkerDTO? = null
    private var worker3SignPath: String? = null
    private var worker4: MaintWorkerDTO? = null
    private var worker4SignPath: String? = null

    /**
     * Absolute paths of the local photo copies, in display order. This list must stay
     * index-aligned with the adapter's list, because the delete listener removes the same position
     * from both.
     */
    private val totalRemarkImageList: ArrayList<String> = arrayListOf()
    /**
     * Set once in initView. onPhotoAdd reaches it null-safely, so a photo added before that point
     * only lands in the path list.
     */
    private var mImageAdapter: ImagePickerPreviewAdapter? = null
    /**
     * The Uri handed to the camera in takePic. It is kept here because the TakePicture contract
     * reports only a Boolean, not where the image was written.
     */
    private var takePicUri: Uri? = null

    /**
     * Gallery picker, also passed to the adapter. A cancelled pick returns null and changes
     * nothing.
     */
    private val getContentARL = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            onPhotoAdd(uri)
        }
    }

    /**
     * Camera result. On success the image sits in the file behind takePicUri; on failure or cancel
     * the photo list is left untouched.
     */
    private val takePictureContract = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
        if (isSuccess) {
            takePicUri?.let {
                onPhotoAdd(it)
            }
        }
    }

    /**
     * Turns a picked or captured Uri into a timestamped .jpg in cacheDir. The copy runs on an io
     * thread; the path is then appended on the main thread and the adapter is refreshed. If the
     * copy fails, the error is logged and shown as a toast, and the list is left as it was.
     */
    private fun onPhotoAdd(uri: Uri) {
        Observable.just(uri)
            .map {
                val date = Date()
                val imageName = "${pathSimpleDateFormat.format(date)}.jpg"
                val imageFile = File(cacheDir, imageName)

                // Submit reads each entry with File(path) and uploads only entries that are files,
                // so the content Uri has to become a real file here.
                FileUtil.copy(this, uri, imageFile)

                imageFile.absolutePath
            }
            .subscribeOn(Schedulers.io())   // 复制文件指定在io线程
            .observeOn(AndroidSchedulers.mainThread())  // 回调指定在主线程中
            .subscribe({
                totalRemarkImageList.add(it)
                // toList hands the adapter a fresh list, so later changes to totalRemarkImageList
                // do not reach the adapter until the next replaceListData call.
                mImageAdapter?.replaceListData(totalRemarkImageList.toList())
            }, {
                WXBLog.e(TAG, "复制图片异常", it)
                Toast.makeText(activity, "复制图片异常", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Builds the target file cacheDir/images/pic_<millis>, wraps it in a FileProvider Uri, and
     * launches the camera to write into it.
     */
    private fun takePic() {
        val time = System.currentTimeMillis()

        val dir = File(cacheDir, "images")
        val pic = File(dir, "pic_$time")

        // The directory has to exist before the camera app writes there. mkdirs does nothing if it
        // is already present.
        dir.mkdirs()

        // getUriForFile throws IllegalArgumentException if this authority, or the images directory
        // under cacheDir, is not set up for a FileProvider.
        val uri = FileProvider.getUriForFile(this, "com.torsaro.wxb.an.gz.photoprovider", pic)

        // Stored before launch so that the result callback can find the file the camera wrote.
        takePicUri = uri

        takePictureContract.launch(uri)
    }

    /**
     * Asks for the camera and both storage permissions in one request. RxPermissions emits a
     * single Boolean for the group, and the action runs only when that Boolean is true.
     */
    private fun runWithCameraPermissions(runnable: Runnable) {
        val rxPermissions = RxPermissions(activity as FragmentActivity)

        // 相机, 读/写磁盘
        val subscribe = rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        // When any of the three permissions is denied, the camera is not opened and only the toast
        // appears.
        subscribe.subscribe {
            if (it) {
                runnable.run()
            } else {
                Toast.makeText(activity, "请先授予相机权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Result for slot 1; a cancelled result changes nothing. If "result_no_worker" is true, the
     * "result_worker" parcelable is accepted only when its userId differs from slots 2–4. A
     * duplicate shows a toast and leaves slot 1 as it was; for example, if slot 3 holds userId 7,
     * picking userId 7 here shows the slot 3 message. If the flag is false, slot 1 and every later
     * slot are cleared.
     */
    private val startForResultWorker1Select = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult

            val noWorker1 = data.getBooleanExtra("result_no_worker", false)

            if (noWorker1) {
                val worker: MaintWorkerDTO? = data.getParcelableExtra("result_worker")
                worker?.let {
                    // An empty slot yields a null userId, so it does not block a pick whose userId
                    // is not null.
                    if (it.userId == worker2?.userId) {
                        Toast.makeText(this, "请选择与维保员2不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }
                    if (it.userId == worker3?.userId) {
                        Toast.makeText(this, "请选择与维保员3不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }
                    if (it.userId == worker4?.userId) {
                        Toast.makeText(this, "请选择与维保员4不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }

                    // Only the worker and its name label are set here; the signature is collected
                    // separately through btnWorker1Sign.
                    worker1 = it
                    binding.tvWorker1Content.text = it.userName
                }
            } else {
                // Clearing slot 1 cascades through slots 2–4, because a later slot may not stay
                // filled without the ones before it.
                clearWorker1()
                clearWorker2()
                clearWorker3()
                clearWorker4()
            }
        }
    }

    /**
     * Slot 2 works the same way as slot 1, with duplicates checked against slots 1, 3 and 4.
     * Clearing it resets slots 2–4 and leaves slot 1 alone.
     */
    private val startForResultWorker2Select = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult

            val noWorker = data.getBooleanExtra("result_no_worker", false)

            if (noWorker) {
                val worker: MaintWorkerDTO? = data.getParcelableExtra("result_worker")
                worker?.let {
                    if (it.userId == worker1?.userId) {
                        Toast.makeText(this, "请选择与维保员1不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }
                    if (it.userId == worker3?.userId) {
                        Toast.makeText(this, "请选择与维保员3不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }
                    if (it.userId == worker4?.userId) {
                        Toast.makeText(this, "请选择与维保员4不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }

                    worker2 = it
                    binding.tvWorker2Content.text = it.userName
                }
            } else {
                clearWorker2()
                clearWorker3()
                clearWorker4()
            }
        }
    }

    /**
     * Slot 3 checks duplicates against slots 1, 2 and 4. Clearing it resets slots 3 and 4.
     */
    private val startForResultWorker3Select = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult

            val noWorker = data.getBooleanExtra("result_no_worker", false)

            if (noWorker) {
                val worker: MaintWorkerDTO? = data.getParcelableExtra("result_worker")
                worker?.let {
                    if (it.userId == worker1?.userId) {
                        Toast.makeText(this, "请选择与维保员1不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }
                    if (it.userId == worker2?.userId) {
                        Toast.makeText(this, "请选择与维保员2不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }
                    if (it.userId == worker4?.userId) {
                        Toast.makeText(this, "请选择与维保员4不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }

                    worker3 = it
                    binding.tvWorker3Content.text = it.userName
                }
            } else {
                clearWorker3()
                clearWorker4()
            }
        }
    }

    /**
     * Slot 4 checks duplicates against slots 1–3. Clearing it touches only slot 4, since no slot
     * follows it.
     */
    private val startForResultWorker4Select = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult

            val noWorker = data.getBooleanExtra("result_no_worker", false)

            if (noWorker) {
                val worker: MaintWorkerDTO? = data.getParcelableExtra("result_worker")
                worker?.let {
                    if (it.userId == worker1?.userId) {
                        Toast.makeText(this, "请选择与维保员1不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }
                    if (it.userId == worker2?.userId) {
                        Toast.makeText(this, "请选择与维保员2不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }
                    if (it.userId == worker3?.userId) {
                        Toast.makeText(this, "请选择与维保员3不同的维保员", Toast.LENGTH_SHORT).show()
                        return@registerForActivityResult
                    }

                    worker4 = it
                    binding.tvWorker4Content.text = it.userName
                }
            } else {
                clearWorker4()
            }
        }
    }

    /**
     * The signing screen returns the signature file under "file_path". The path is stored for step
     * 3 of submit and shown in ivWorker1Sign through Glide. A result without a path keeps the
     * previous signature.
     */
    private val startForResultWorker1Sign = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult

            val filePath = data.getStringExtra("file_path")

            if (filePath != null) {
                worker1SignPath = filePath

                Glide.with(this)
                    .load(filePath)
                    .into(binding.ivWorker1Sign)
            }
        }
    }

    /**
     * Slot 2 signature, handled the same way as slot 1.
     */
    private val startForResultWorker2Sign = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult

            val filePath = data.getStringExtra("file_path")

            if (filePath != null) {
                worker2SignPath = filePath

                Glide.with(this)
                    .load(filePath)
                    .into(binding.ivWorker2Sign)
            }
        }
    }

    /**
     * Slot 3 signature, handled the same way as slot 1.
     */
    private val startForResultWorker3Sign = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult

            val filePath = data.getStringExtra("file_path")

            if (filePath != null) {
                worker3SignPath = filePath

                Glide.with(this)
                    .load(filePath)
                    .into(binding.ivWorker3Sign)
            }
        }
    }

    /**
     * Slot 4 signature, handled the same way as slot 1.
     */
    private val startForResultWorker4Sign = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult

            val filePath = data.getStringExtra("file_path")

            if (filePath != null) {
                worker4SignPath = filePath

                Glide.with(this)
                    .load(filePath)
                    .into(binding.ivWorker4Sign)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initData and initView, because both methods and every
        // launcher callback write through it.
        binding = ActivityMssummaryBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Runs before initView so that order is already loaded when the header is filled.
        initData()

        initView()
    }

    private fun initData() {

        order = intent.getSerializableExtra(KEY_ORDER) as MaintenanceOrder

        // Elements are copied into mMaintPositionList, so the field keeps its own ArrayList
        // object.
        val temp: ArrayList<MaintenancePosition>? = intent.getSerializableExtra(KEY_MAINT_POSITION_LIST) as ArrayList<MaintenancePosition>?

        if (temp != null) {
            mMaintPositionList.addAll(temp)
        }

        // finish only schedules the close; this method returns normally and initView still runs.
        // initView reads order through let.
        if (order == null) {
            Toast.makeText(this, "参数异常(维保单为空)", Toast.LENGTH_SHORT).show()
            finish()
        }
        if (mMaintPositionList.size == 0) {
            Toast.makeText(this, "参数异常(维保列表为空)", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Fills the header from the order, builds the photo adapter, and wires every click to its
     * handler.
     */
    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        order?.let {
            binding.tvLiftName.text = it.liftName
            // A null code or unit name shows as empty text after the label.
            binding.tvRegisterCode.text = "注册代码: ${it.registCode ?: ""}"
            binding.tvUseUnitName.text = "使用单位: ${it.useUnitName ?: ""}"

            binding.tvMaintTypeContent.text = it.maintTypeName

            // The counts are put into string templates so the numeric fields show as text.
            binding.tvNormalNumContent.text = "${it.normalCount}"
            binding.tvMaintNumContent.text = "${it.maintCount}"
            binding.tvExceptionNumContent.text = "${it.errorCount}"
            binding.tvNoneNumContent.text = "${it.nothingCount}"

            binding.tvStartTimeContent.text = it.startTime
            binding.tvEndTimeContent.text = it.endTime
        }

        binding.btnSubmit.setOnClickListener {
            onClickSubmit()
        }

        binding.llMaintItems.setOnClickListener {
            onClickMaintItems()
        }

        // The adapter starts with no items and receives the gallery launcher. Later items come
        // from onPhotoAdd through replaceListData.
        val adapter = ImagePickerPreviewAdapter(
            this,
            arrayListOf(),
            getContentARL, ImagePickerPreviewAdapter.DisplayMode.TYPE_ADD, 3, ImagePickerPreviewAdapter.AddPlaceHolderMode.MULTI
        )

        adapter.setItemClickListener(object : ImagePickerPreviewAdapter.AdapterItemClickListener {
            override fun onAddItemClick() {
                val ways = listOf("拍照", "相册")

                val arrayAdapter = ArrayAdapter<String>(this@MSSummaryActivity, android.R.layout.select_dialog_singlechoice)
                arrayAdapter.addAll(ways)

                AlertDialog.Builder(this@MSSummaryActivity, R.style.wxbDialog)
                    .setTitle("请选择")
                    .setSingleChoiceItems(arrayAdapter, -1) { dialog: DialogInterface, which: Int ->
                        if (which == 0) {
                            // 拍照

                            this@MSSummaryActivity.runWithCameraPermissions {
                                this@MSSummaryActivity.takePic()
                            }
                        } else {
                            // 相册
                            getContentARL.launch("image/*")
                        }

                        // Dismissed right after the choice is made, so the dialog closes whether
                        // or not the permission is granted later.
                        dialog.dismiss()
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            override fun onPictureItemClick(listData: ArrayList<String>, position: Int) {
                // Previews the tapped picture using the adapter's list and position.
                PictureHelper.previewPicture(this@MSSummaryActivity, listData, position, false)
            }
        })

        // Removes the same position from both the path list and the adapter. If only the adapter
        // changed, the next onPhotoAdd would push the whole path list back and bring the deleted
        // photo back.
        adapter.setItemDeleteListener { _, position ->
            totalRemarkImageList.removeAt(position)
            adapter.removeItem(position)
        }

        binding.rvTotalRemarkImages.adapter = adapter

        // Kept so that onPhotoAdd can push the updated list to the adapter.
        mImageAdapter = adapter

        // Worker rows open the selector for their slot; each handler enforces the slot order.
        binding.clWorker1.setOnClickListener {
            onClickWorker1Select()
        }
        binding.clWorker2.setOnClickListener {
            onClickWorker2Select()
        }
        binding.clWorker3.setOnClickListener {
            onClickWorker3Select()
        }
        binding.clWorker4.setOnClickListener {
            onClickWorker4Select()
        }

        // Sign buttons open the signing screen for their slot, and only once that slot has a
        // worker.
        binding.btnWorker1Sign.setOnClickListener {
            onClickWorker1Sign()
        }
        binding.btnWorker2Sign.setOnClickListener {
            onClickWorker2Sign()
        }
        binding.btnWorker3Sign.setOnClickListener {
            onClickWorker3Sign()
        }
        binding.btnWorker4Sign.setOnClickListener {
            onClickWorker4Sign()
        }

        // Tapping the header opens lift info keyed by the order's registration code.
        binding.llMaintenanceInfo.setOnClickListener {
            order?.let {
                WeexUtil.gotoLiftInfo(activity, it.registCode)
            }
        }
    }

    /**
     * Opens MSOrderViewActivity with the same order and the same position list.
     */
    private fun onClickMaintItems() {
        order?.let {
            MSOrderViewActivity.start(this, it, mMaintPositionList)
        }
    }

    /**
     * Needs a worker in slot 1 first. The signing screen gets a config titled for the slot, and
     * its result goes to the matching launcher.
     */
    private fun onClickWorker1Sign() {
        if (worker1 == null) {
            Toast.makeText(this, "请先选择维保员1", Toast.LENGTH_SHORT).show()
            return
        }

        val config = WXBSignConfig()
        config.title = "维保员1签字"

        val intent = Intent(this, WXBSignActivity::class.java)
            .putExtra("config", config)

        startForResultWorker1Sign.launch(intent)
    }

    /**
     * Slot 2 signature; requires a worker in slot 2.
     */
    private fun onClickWorker2Sign() {
        if (worker2 == null) {
            Toast.makeText(this, "请先选择维保员2", Toast.LENGTH_SHORT).show()
            return
        }

        val config = WXBSignConfig()
        config.title = "维保员2签字"

        val intent = Intent(this, WXBSignActivity::class.java)
            .putExtra("config", config)

        startForResultWorker2Sign.launch(intent)
    }

    /**
     * Slot 3 signature; requires a worker in slot 3.
     */
    private fun onClickWorker3Sign() {
        if (worker3 == null) {
            Toast.makeText(this, "请先选择维保员3", Toast.LENGTH_SHORT).show()
            return
        }

        val config = WXBSignConfig()
        config.title = "维保员3签字"

        val intent = Intent(this, WXBSignActivity::class.java)
            .putExtra("config", config)

        startForResultWorker3Sign.launch(intent)
    }

    /**
     * Slot 4 signature; requires a worker in slot 4.
     */
    private fun onClickWorker4Sign() {
        if (worker4 == null) {
            Toast.makeText(this, "请先选择维保员4", Toast.LENGTH_SHORT).show()
            return
        }

        val config = WXBSignConfig()
        config.title = "维保员4签字"

        val intent = Intent(this, WXBSignActivity::class.java)
            .putExtra("config", config)

        startForResultWorker4Sign.launch(intent)
    }

    /**
     * Slot 1 can always be opened. When the slot is already filled, its current userId is passed
     * under "selected_user_id".
     */
    private fun onClickWorker1Select() {
        val intent = Intent(this, MaintenanceWorkerSelectActivity::class.java)

        worker1?.let {
            intent.putExtra("selected_user_id", it.userId)
        }

        startForResultWorker1Select.launch(intent)
    }

    /**
     * Slot 2 opens only once slot 1 is filled; this keeps the filled slots an unbroken run from
     * slot 1.
     */
    private fun onClickWorker2Select() {
        if (worker1 == null) {
            Toast.makeText(this, "请先选择维保员1", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(this, MaintenanceWorkerSelectActivity::class.java)

        worker2?.let {
            intent.putExtra("selected_user_id", it.userId)
        }

        startForResultWorker2Select.launch(intent)
    }

    /**
     * Slot 3 opens only once slot 2 is filled.
     */
    private fun onClickWorker3Select() {
        if (worker2 == null) {
            Toast.makeText(this, "请先选择维保员2", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(this, MaintenanceWorkerSelectActivity::class.java)

        worker3?.let {
            intent.putExtra("selected_user_id", it.userId)
        }

        startForResultWorker3Select.launch(intent)
    }

    /**
     * Slot 4 opens only once slot 3 is filled.
     */
    private fun onClickWorker4Select() {
        if (worker3 == null) {
            Toast.makeText(this, "请先选择维保员3", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(this, MaintenanceWorkerSelectActivity::class.java)

        worker4?.let {
            intent.putExtra("selected_user_id", it.userId)
        }

        startForResultWorker4Select.launch(intent)
    }

    /**
     * Checks run in order: the order exists, there is at least one position, there is at least one
     * photo, and every filled slot has a signature. The first failed check shows a toast and sends
     * nothing. For example, with workers in slots 1 and 2 but only slot 1 signed, the slot 2
     * signature toast appears and no upload starts.
     */
    private fun onClickSubmit() {
        this.order ?: kotlin.run {
            Toast.makeText(this, "保养单为空", Toast.LENGTH_SHORT).show()
            return
        }

        if (mMaintPositionList.size == 0) {
            Toast.makeText(this, "维保列表为空", Toast.LENGTH_SHORT).show()
            return
        }

        // order was checked for null just above. This local gives the rest of the method a
        // non-null reference.
        val order = this.order!!

        if (totalRemarkImageList.size == 0) {
            Toast.makeText(this, "纸质维保记录照片为空", Toast.LENGTH_SHORT).show()
            return
        }

        // 签名检测
        if (worker1 != null && worker1SignPath.isNullOrEmpty()) {
            Toast.makeText(this, "请维保员1签名", Toast.LENGTH_SHORT).show()
            return
        }
        if (worker2 != null && worker2SignPath.isNullOrEmpty()) {
            Toast.makeText(this, "请维保员2签名", Toast.LENGTH_SHORT).show()
            return
        }
        if (worker3 != null && worker3SignPath.isNullOrEmpty()) {
            Toast.makeText(this, "请维保员3签名", Toast.LENGTH_SHORT).show()
            return
        }
        if (worker4 != null && worker4SignPath.isNullOrEmpty()) {
            Toast.makeText(this, "请维保员4签名", Toast.LENGTH_SHORT).show()
            return
        }

        // Slot 1 copies only id and name onto the order; slots 2–4 also copy the phone number.
        worker1?.let {
            order.fillUserId = it.userId
            order.fillUserName = it.userName
        }

        worker2?.let {
            order.fillUserId2 = it.userId
            order.fillUserName2 = it.userName
            order.fillUserPhone2 = it.userMobile
        }

        worker3?.let {
            order.fillUserId3 = it.userId
            order.fillUserName3 = it.userName
            order.fillUserPhone3 = it.userMobile
        }

        worker4?.let {
            order.fillUserId4 = it.userId
            order.fillUserName4 = it.userName
            order.fillUserPhone4 = it.userMobile
        }

        // 纸质维保记录照片
        order.remarkPics = totalRemarkImageList

        // The request wraps the order and the positions. Step 3 of the chain appends signature
        // entries to its signList.
        val request = SubmitOrderRequest(order, mMaintPositionList, arrayListOf(), 1, 1, null, null,
            2, arrayListOf()
        )

        // The four steps run one after another on the io thread chosen by subscribeOn. Any
        // exception skips the remaining steps and goes to the error consumer, so submitPatchMaint
        // is called only after every upload has succeeded.
        Observable.just(request)
            // 1. 上传保养项照片
            .map {
                // index counts every picture across all positions and items, starting at 1, and is
                // used only as a filename suffix. For example, items with 2 and 1 pictures produce
                // _1, _2 and _3.
                var index = 0
                it.positionList.forEach { position ->
                    position.maintItem.forEach { item ->
                        item.maintItemPic.forEach { pic ->
                            index ++

                            val imageFile = File(pic.path)
                            // Only paths that point to existing local files are uploaded; any
                            // other value is sent unchanged.
                            if (imageFile.isFile && imageFile.exists()) {
                                val date = Date()
                                val imageName = "${pathSimpleDateFormat.format(date)}_$index.jpg"
                                val upLoadFile = File(cacheDir, imageName)

                                // The compressed copy in cacheDir is what gets uploaded; the
                                // original file is not modified.
                                WXBImageUtil.compress(imageFile, upLoadFile, Bitmap.CompressFormat.JPEG, 90, 1024, 1024)

                                val fileRequestBody = upLoadFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                                val part = MultipartBody.Part.createFormData("file", imageName, fileRequestBody)

                                // 此处为同步打开网络请求, 只适用于在rxjava回调map中使用
                                val fileMsg = ServerManagerV2.INS.getBullService().upLoadFile(part).execute()
                                // An unsuccessful HTTP status aborts the whole submit. The message
                                // names the item and the path.
                                if (!fileMsg.isSuccessful) {
                                    throw Exception("维保项图片上传失败(${item.itemName} ${pic.path})")
                                }
                                // The server path is the first value of the response data map. A
                                // null at any level aborts the submit; an empty map makes first()
                                // throw NoSuchElementException, which aborts it the same way.
                                val pathName = fileMsg.body()?.data?.values?.first()
                                if (pathName == null) {
                                    throw Exception("维保项图片上传失败, url is null(${item.itemName} ${pic.path})")
                                }

                                // The path is rewritten in place. If a later upload fails, entries
                                // already rewritten keep their server paths.
                                pic.path = pathName
                            }
                        }
                    }
                }
                it
            }
            // 2. 上传异常报告备注图片
            .map {
                // Remark photos are indexed from 0. Each uploaded entry is replaced at its own
                // index with the server path.
                request.maintOrder.remarkPics.forEachIndexed { index, path ->
                    val imageFile = File(path)
                    if (imageFile.isFile && imageFile.exists()) {
                        val date = Date()
                        val imageName = "${pathSimpleDateFormat.format(date)}_$index.jpg"
                        val upLoadFile = File(cacheDir, imageName)

                        WXBImageUtil.compress(imageFile, upLoadFile, Bitmap.CompressFormat.JPEG, 90, 1024, 1024)

                        val fileRequestBody = upLoadFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        val part = MultipartBody.Part.createFormData("file", imageName, fileRequestBody)

                        // 此处为同步打开网络请求, 只适用于在rxjava回调map中使用
                        val fileMsg = ServerManagerV2.INS.getBullService().upLoadFile(part).execute()
                        if (!fileMsg.isSuccessful) {
                            throw Exception("异常报告或备注图片上传失败($path)")
                        }
                        val pathName = fileMsg.body()?.data?.values?.first()
                        if (pathName == null) {
                            throw Exception("异常报告或备注图片上传失败, url is null($path)")
                        }

                        // set only replaces an element and does not change the list's size, so the
                        // forEachIndexed iteration is not disturbed.
                        request.maintOrder.remarkPics[index] = pathName
                    }
                }
                it
            }
            // 3. 上传签名图片
            .map {
                // Signature paths are collected in slot order and stop at the first slot with no
                // path. The list index therefore equals the slot number minus one. For example,
                // with slots 1–3 signed, files holds three paths at indices 0–2, matched to
                // workers 1–3.
                val files = arrayListOf<String>()
                worker1SignPath?.let { path1 ->
                    files.add(path1)
                    worker2SignPath?.let { path2 ->
                        files.add(path2)
                        worker3SignPath?.let { path3 ->
                            files.add(path3)
                            worker4SignPath?.let { path4 ->
                                files.add(path4)
                            }
                        }
                    }
                }

                // Signature files are uploaded as they are, without compression, under their own
                // file names.
                files.forEachIndexed { index, path ->
                    val imageFile = File(path)
                    if (imageFile.isFile && imageFile.exists()) {
                        val fileRequestBody = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        val part = MultipartBody.Part.createFormData("file", imageFile.name, fileRequestBody)

                        // 此处为同步打开网络请求, 只适用于在rxjava回调map中使用
                        val fileMsg = ServerManagerV2.INS.getBullService().upLoadFile(part).execute()
                        if (!fileMsg.isSuccessful) {
                            throw Exception("签名图片上传失败($path)")
                        }
                        val pathName = fileMsg.body()?.data?.values?.first()
                        if (pathName == null) {
                            throw Exception("签名图片上传失败, url is null($path)")
                        }

                        // Filled from the worker whose slot matches the index, paired with the
                        // uploaded path.
                        val signInfo = SignInfo()

                        when (index) {
                            0 -> {
                                signInfo.path = pathName
                                signInfo.userId = worker1?.userId

                                signInfo.userName = worker1?.userName
                                signInfo.phone = worker1?.userMobile
                            }
                            1 -> {
                                signInfo.path = pathName
                                signInfo.userId = worker2?.userId

                                signInfo.userName = worker2?.userName
                                signInfo.phone = worker2?.userMobile
                            }
                            2 -> {
                                signInfo.path = pathName
                                signInfo.userId = worker3?.userId

                                signInfo.userName = worker3?.userName
                                signInfo.phone = worker3?.userMobile
                            }
                            3 -> {
                                signInfo.path = pathName
                                signInfo.userId = worker4?.userId

                                signInfo.userName = worker4?.userName
                                signInfo.phone = worker4?.userMobile
                            }
                        }

                        // Entries are appended in slot order.
                        request.signList.add(signInfo)
                    } else {
                        // Unlike the photo steps, which skip non-file paths, a signature path that
                        // is not a file aborts the submit.
                        throw Exception("签名图片上传失败, file exception($path)")
                    }
                }

                it
            }
            // 4. 提交维保单
            .flatMap {
                // By this point every path in the request points to an uploaded copy.
                ServerManagerV2.INS.getBullService().submitPatchMaint(it)
            }
            .subscribeOn(Schedulers.io())   // 图片压缩指定在从io线程池中取出的线程中执行
            .observeOn(AndroidSchedulers.mainThread())  // 回调指定在主线程中
            .doOnSubscribe {
                // The loading overlay is shown when the chain is subscribed, which happens on the
                // clicking main thread. doFinally hides it on success, on error, or on dispose.
                UnableHelper.Ins.show(this)
            }
            .doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({
                // A non-200 code is thrown inside onNext. RxJava's lambda observer sends that
                // exception to the error consumer below, which shows the server message. On
                // success the activity finishes.
                if (it.code == 200) {
                    Toast.makeText(this, "补交保养单成功", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    throw Exception(it.message)
                }
            }, {
                // Upload failures reach this point with the item name or path in their message,
                // and the toast shows that message.
                Log.e(TAG, "补交保养单失败", it)
                Toast.makeText(this, "补交保养单失败(${it.message})", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Empties one slot: the worker, the signature path, the name label and the signature image.
     * The selection results call this in cascades so that later slots never outlive earlier ones.
     */
    private fun clearWorker1() {
        worker1 = null
        worker1SignPath = null

        binding.tvWorker1Content.text = ""
        binding.ivWorker1Sign.setImageResource(android.R.color.transparent)
    }

    /**
     * Empties slot 2, the same way as slot 1.
     */
    private fun clearWorker2() {
        worker2 = null
        worker2SignPath = null

        binding.tvWorker2Content.text = ""
        binding.ivWorker2Sign.setImageResource(android.R.color.transparent)
    }

    /**
     * Empties slot 3, the same way as slot 1.
     */
    private fun clearWorker3() {
        worker3 = null
        worker3SignPath = null

        binding.tvWorker3Content.text = ""
        binding.ivWorker3Sign.setImageResource(android.R.color.transparent)
    }

    /**
     * Empties slot 4, the same way as slot 1.
     */
    private fun clearWorker4() {
        worker4 = null
        worker4SignPath = null

        binding.tvWorker4Content.text = ""
        binding.ivWorker4Sign.setImageResource(android.R.color.transparent)
    }
}
