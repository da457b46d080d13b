/*
 * Collects the handling result for one accident fault order and submits it, with photos attached
 * in three sections: site photos, technical reports and other materials. The order comes in
 * through the intent extra KEY_ORDER, and its fields are shown as read-only lines. Each section
 * takes a photo from the camera or the gallery. The photo is copied into the cache directory,
 * compressed and uploaded, all on an IO thread, and the returned UploadBean is added to that
 * section's list and grid. When submit is pressed, the text fields, the chosen check worker and
 * the three lists (serialized to JSON) go into one request. A status of 100 sets RESULT_OK and
 * finishes the screen. All running Rx work is held in one CompositeDisposable, which is disposed
 * in onDestroy.
 */
package com.torsaro.weibao.module_task.activity

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.common.util.WXBImageUtil
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.entity.UploadBean
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.compress.FileUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.CsdnCodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.request.UploadCsdnAccidentHandleResultRequest
import com.torsaro.weibao.lib_network.user.response.GetCsdnTokenResponse
import com.torsaro.weibao.lib_network.user.response.SVFaultCheckWorkerDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultDTO
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivitySvliftFaultSubmitBinding
import com.torsaro.weibao.module_task.modules.maintenance.ImagePickerPreviewAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 *
 *  提交事故故障单处置结果
 */
class SVLiftFaultSubmitActivity :BaseActivity() {

    companion object {
        /**
         * Public so callers can put the order under this key; initData reads it back with
         * getSerializableExtra and casts it to SVLiftFaultDTO.
         */
        const val KEY_ORDER = "order" // SVLiftFaultDTO
        private const val KEY_STORE_INJURED_NUM = "injured_num" // 受伤人数
        private const val KEY_STORE_DEATH_NUM = "death_num" // 死亡人数
        private const val KEY_STORE_HANDLE_RESULT = "handle_result" // 处置结果
        private const val KEY_STORE_ACCIDENT_DESCRIBE = "accident_describe" // 事故描述
        /**
         * The pending camera output uri is kept under this key. It is read back in onCreate,
         * before the launchers can deliver a result.
         */
        private const val KEY_STORE_PHOTO_URI = "photo_uri" // 拍照输出uri

        /**
         * Section ids. Each one picks the image list, the adapter and the file name tag (sp, tr or
         * om) used by photoCopy, photoCompress and getShowPicObservable. Any other value makes
         * those methods return null.
         */
        private const val PIC_ENU_SITE = 1
        private const val PIC_ENU_TECHNICAL = 2
        private const val PIC_ENU_OTHER = 3

        private const val TAG = "SVLiftFaultSubmitActivi"
        /**
         * Formats accidentHappenTime, taken as epoch milliseconds, for the header. It is used only
         * on the main thread in initView.
         */
        private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        /**
         * Gives the timestamp prefix of the cache file names built in photoCopy and photoCompress.
         * The millisecond part, together with the list size, keeps the names of quick successive
         * picks apart.
         */
        val pathSimpleDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)
    }

    /**
     * Stays null when the extra is missing. The header then shows blank values, and onClickSubmit
     * refuses to send.
     */
    private var order: SVLiftFaultDTO? = null // 故障单

    lateinit var binding: ActivitySvliftFaultSubmitBinding

    lateinit var sitePhotoAdapter: ImagePickerPreviewAdapter
    lateinit var technicalReportAdapter: ImagePickerPreviewAdapter
    lateinit var otherMaterialsAdapter: ImagePickerPreviewAdapter


    /**
     * These three lists hold the uploaded beans in display order. The delete listeners remove the
     * same index here and in the adapter, so an adapter position must match a list index.
     */
    var sitePhotoImgList = mutableListOf<UploadBean>()
    var technicalReportImgList = mutableListOf<UploadBean>()
    var otherMaterialsImgList = mutableListOf<UploadBean>()
    /**
     * There is only one slot for all three sections. The TakePicture result gives back only a
     * Boolean, so the uri is stored here before launching, and the launcher's fixed picType
     * decides which section the photo goes to.
     */
    var currentPhotoUri: Uri? = null
    /**
     * The launchers are created as field initializers, so registerForActivityResult runs before
     * the activity is started, as the Activity Result API requires. Each section has one camera
     * launcher and one gallery launcher.
     */
    private val sitePhotoUriTakePhoto: ActivityResultLauncher<Uri>
            = generateUriTakePicture(PIC_ENU_SITE)
    private val sitePhotoUriGetContent: ActivityResultLauncher<String> = generateUriGetContent(PIC_ENU_SITE)


    private val techPhotoUriTakePhoto: ActivityResultLauncher<Uri>
            = generateUriTakePicture(PIC_ENU_TECHNICAL)
    private val techPhotoUriGetContent: ActivityResultLauncher<String> = generateUriGetContent(PIC_ENU_TECHNICAL)

    private val omPhotoUriTakePhoto: ActivityResultLauncher<Uri>
            = generateUriTakePicture(PIC_ENU_OTHER)
    private val omPhotoUriGetContent: ActivityResultLauncher<String> = generateUriGetContent(PIC_ENU_OTHER)

    /**
     * This is set only from the picker result. onClickSubmit requires it, and its value is passed
     * back to the picker to show the current choice.
     */
    private var selectedWorker: SVFaultCheckWorkerDTO? = null // 选择的检查人员

    /**
     * Reads the worker the picker returned under the "result_worker" extra.
     */
    private val startTransLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // 页面返回结果处理
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val workerDTO: SVFaultCheckWorkerDTO? =
                intent?.getParcelableExtra("result_worker")
            // The field is assigned even when the extra is null, so a null result clears the
            // earlier choice, but the label keeps showing the old name.
            selectedWorker = workerDTO
            if (workerDTO != null) {
                binding.tvCheckPersonSelect.text = workerDTO.getName()
            }
        }
    }
    /**
     * Holds the submit request and every photo pipeline, so that onDestroy can cancel them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvliftFaultSubmitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restored before initView, so a camera result delivered after the activity is recreated
        // can still find the file it wrote.
        currentPhotoUri = savedInstanceState?.getParcelable(KEY_STORE_PHOTO_URI)
        // 获取传递的参数
        initData()

        // 初始化view
        initView()
    }

    /**
     * Only these four text fields and the pending camera uri are written here. The other state is
     * rebuilt from scratch.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(TAG, "onSaveInstanceState: ")
        val injuredNum = binding.etInjuredNum.text.toString().trim()
        val deathNum = binding.etDeathNum.text.toString().trim()
        val handleResult = binding.etHandleResult.text.toString().trim()
        val accidentDescribe = binding.etAccidentDescribe.text.toString().trim()
        outState.putString(KEY_STORE_INJURED_NUM, injuredNum)
        outState.putString(KEY_STORE_DEATH_NUM, deathNum)
        outState.putString(KEY_STORE_HANDLE_RESULT, handleResult)
        outState.putString(KEY_STORE_ACCIDENT_DESCRIBE, accidentDescribe)
        // The uri is saved because the camera app may outlive this activity. Without it,
        // generateUriTakePicture would find currentPhotoUri null after recreation and drop the
        // photo.
        outState.putParcelable(KEY_STORE_PHOTO_URI, currentPhotoUri)
    }

    /**
     * Runs after onCreate and onStart, so the TextWatchers from initView already exist and the
     * restored text refreshes the character counters. A null value (key not saved) leaves the
     * field as it is.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d(TAG, "onRestoreInstanceState: ")
        val injuredNum = savedInstanceState.getString(KEY_STORE_INJURED_NUM)
        val deathNum = savedInstanceState.getString(KEY_STORE_DEATH_NUM)
        val handleResult = savedInstanceState.getString(KEY_STORE_HANDLE_RESULT)
        val accidentDescribe = savedInstanceState.getString(KEY_STORE_ACCIDENT_DESCRIBE)

        if (injuredNum != null) {
            binding.etInjuredNum.setText(injuredNum)
        }
        if (deathNum != null) {
            binding.etDeathNum.setText(deathNum)
        }
        if (handleResult != null) {
            binding.etHandleResult.setText(handleResult)
        }
        if (accidentDescribe != null) {
            binding.etAccidentDescribe.setText(accidentDescribe)
        }
    }

    /**
     * Creates an empty target file under cacheDir/images and turns it into a content uri through
     * the FileProvider authority. The callback is called before launch, so currentPhotoUri is set
     * before the camera result can arrive.
     */
    private fun takePic(launcher: ActivityResultLauncher<Uri>, callback: TakePicCallback) {
        val currentTimeMillis = System.currentTimeMillis()
        val cache = File(this.cacheDir, "images")
        val photo = File(cache, "pic_$currentTimeMillis")
        // The directory must exist before FileProvider maps the file and the camera writes to it.
        cache.mkdirs()
        val uri = FileProvider.getUriForFile(this, "com.torsaro.wxb.an.gz.photoprovider", photo)
        callback.onUriGenerate(uri)
        launcher.launch(uri)
    }

    /**
     * Disposing stops the photo pipelines and any pending submit, so their callbacks never touch
     * the views or adapters of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun initData() {
        // Returns null if the extra is absent. A value of another type would make the cast throw.
        order = intent.getSerializableExtra(KEY_ORDER) as SVLiftFaultDTO?
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Every order field falls back to an empty string, so a missing order or field still shows
        // its label with no value.
        val statusName: String = order?.taskStatusName ?: ""
        val taskNo: String = order?.taskNo ?: ""
        val registerCode: String = order?.registerCode ?: ""
        val useRegisterCode: String = order?.useRegisterCode ?: ""
        val handleTypeName: String = order?.handleTypeName ?: ""
        val accidentTime = order?.accidentHappenTime
        val locationName: String = order?.locationName ?: ""
        val innerNo: String = order?.innerNo ?: ""
        val useUnitName: String = order?.useUnitName ?: ""
        val maintenanceUnitName: String = order?.maintenanceUnitName ?: ""
        val liftTypeName: String = order?.liftTypeName ?: ""
        val exFactoryCode: String = order?.exfactoryCode ?: ""
        // The time is formatted only when present. For example, 0L prints the epoch start in the
        // device's default zone, and null prints nothing.
        val happenTime: String = if (accidentTime != null) {
            sdf.format(Date(accidentTime))
        } else {
            ""
        }
        binding.tvStatus.text = "状态: $statusName"
        binding.tvTaskNo.text = "任务编号: $taskNo"
        binding.tvRegisterCode.text ="注册代码: $registerCode"
        binding.tvUseRegisterCode.text = "使用登记证号: $useRegisterCode"
        binding.tvHandleType.text = "处置类别: $handleTypeName"
        binding.tvHappenTime.text = "发生时间: $happenTime"
        binding.tvLocationName.text ="场所名称: $locationName"
        binding.tvInnerNo.text = "设备自编号: $innerNo"
        binding.tvUseUnitName.text ="使用单位: $useUnitName"
        binding.tvMaintenanceUnitName.text ="维保单位: $maintenanceUnitName"
        binding.tvLiftType.text ="电梯类型: $liftTypeName"
        binding.tvExFactoryCode.text ="出厂编号: $exFactoryCode"


        // The four watchers work the same way: after each edit, the trimmed length is shown
        // against 200. For example, "  fire exit  " shows (9/200). Nothing here limits the length
        // itself.
        binding.etHandleResult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val etStr = binding.etHandleResult.text.toString().trim()
                binding.tvHandleResultTitleCount.text =
                    String.format(Locale.CHINA, "(%d/%d)", etStr.length, 200)
            }
        })
        binding.etAccidentDescribe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val etStr = binding.etAccidentDescribe.text.toString().trim()
                binding.tvAccidentDescribeTitleCount.text =
                    String.format(Locale.CHINA, "(%d/%d)", etStr.length, 200)
            }
        })
        binding.etCheckNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val etStr = binding.etCheckNote.text.toString().trim()
                binding.tvCheckNoteCount.text =
                    String.format(Locale.CHINA, "(%d/%d)", etStr.length, 200)
            }

        })
        binding.etTreatMeasure.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val etStr = binding.etTreatMeasure.text.toString().trim()
                binding.tvTreatMeasureCount.text =
                    String.format(Locale.CHINA, "(%d/%d)", etStr.length, 200)
            }
        })
        // Opens the worker picker through startTransLauncher and passes the selected worker's
        // value, or null if none has been chosen.
        binding.tvCheckPersonSelect.setOnClickListener {
            SVFaultCheckWorkerActivity.startForResult(
                this, startTransLauncher, selectedWorker?.value
            )
        }

        // Three-column vertical grid. The two other sections below are built the same way with
        // their own lists and launchers.
        val sitePhotoLayoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvSitePhoto.setLayoutManager(sitePhotoLayoutManager)
        // The adapter starts empty. getShowPicObservable fills it later through replaceListData
        // with the URLs from sitePhotoImgList.
        sitePhotoAdapter = ImagePickerPreviewAdapter(
            this,
            ArrayList(),
            sitePhotoUriGetContent,
            ImagePickerPreviewAdapter.DisplayMode.TYPE_ADD,
            5,
            ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE
        )
        // Removes the bean first and then the adapter item at the same index, which keeps the two
        // in step.
        sitePhotoAdapter.setItemDeleteListener { _, i ->
            sitePhotoImgList.removeAt(i)
            sitePhotoAdapter.removeItem(i)
        }
        sitePhotoAdapter.setItemClickListener(object : ImagePickerPreviewAdapter.AdapterItemClickListener {
            override fun onAddItemClick() {
                // This passes the camera and gallery launchers for this section. The callback
                // stores the generated uri in the shared currentPhotoUri.
                showGetMediaDialog(sitePhotoUriTakePhoto, sitePhotoUriGetContent,
                    object : TakePicCallback {
                        override fun onUriGenerate(uri: Uri) {
                            currentPhotoUri = uri
                        }
                    })
            }

            // Opens a preview of the adapter's URL list at the tapped position. It does not change
            // any data.
            override fun onPictureItemClick(listData: ArrayList<String?>?, position: Int) {
                PictureHelper.previewPicture(getActivity() as Activity?, listData, position, false)
            }
        })
        binding.rvSitePhoto.setAdapter(sitePhotoAdapter)


        val technicalReportLayoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvTechnicalReportPhoto.setLayoutManager(technicalReportLayoutManager)
        technicalReportAdapter = ImagePickerPreviewAdapter(
            this,
            ArrayList(),
            techPhotoUriGetContent,
            ImagePickerPreviewAdapter.DisplayMode.TYPE_ADD,
            5,
            ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE
        )
        technicalReportAdapter.setItemDeleteListener { _, i ->
            technicalReportImgList.removeAt(i)
            technicalReportAdapter.removeItem(i)
        }
        technicalReportAdapter.setItemClickListener(object : ImagePickerPreviewAdapter.AdapterItemClickListener {
            override fun onAddItemClick() {
                showGetMediaDialog(techPhotoUriTakePhoto, techPhotoUriGetContent,
                    object : TakePicCallback {
                        override fun onUriGenerate(uri: Uri) {
                            currentPhotoUri = uri
                        }
                    })
            }

            override fun onPictureItemClick(listData: ArrayList<String?>?, position: Int) {
                PictureHelper.previewPicture(getActivity() as Activity?, listData, position, false)
            }
        })
        binding.rvTechnicalReportPhoto.setAdapter(technicalReportAdapter)


        val otherMaterialsLayoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvOtherMaterialsPhoto.setLayoutManager(otherMaterialsLayoutManager)
        otherMaterialsAdapter = ImagePickerPreviewAdapter(
            this,
            ArrayList(),
            omPhotoUriGetContent,
            ImagePickerPreviewAdapter.DisplayMode.TYPE_ADD,
            5,
            ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE
        )
        otherMaterialsAdapter.setItemDeleteListener { _, i ->
            otherMaterialsImgList.removeAt(i)
            otherMaterialsAdapter.removeItem(i)
        }
        otherMaterialsAdapter.setItemClickListener(object : ImagePickerPreviewAdapter.AdapterItemClickListener {
            override fun onAddItemClick() {
                showGetMediaDialog(omPhotoUriTakePhoto, omPhotoUriGetContent,
                    object : TakePicCallback {
                        override fun onUriGenerate(uri: Uri) {
                            currentPhotoUri = uri
                        }
                    })
            }

            override fun onPictureItemClick(listData: ArrayList<String?>?, position: Int) {
                PictureHelper.previewPicture(getActivity() as Activity?, listData, position, false)
            }
        })
        binding.rvOtherMaterialsPhoto.setAdapter(otherMaterialsAdapter)

        // Submit is the only way this screen sends data. The back arrow enabled above leaves
        // without a result.
        binding.btnSubmit.setOnClickListener({ onClickSubmit() })
    }

    private fun showGetMediaDialog(
        takePictureLauncher: ActivityResultLauncher<Uri>,
        getContentLauncher: ActivityResultLauncher<String>,
        callback: TakePicCallback
    ) {
        val items = listOf("拍照", "相册")
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice)
        arrayAdapter.addAll(items)
        // Passing -1 as the checked item means no row is selected at first, so any tap counts as a
        // choice.
        AlertDialog.Builder(this, R.style.wxbDialog)
            .setTitle("请选择")
            .setSingleChoiceItems(
                arrayAdapter,
                -1,
                { dialog, which ->
                    if (which == 0) {
                        takePic(takePictureLauncher, callback)
                    } else {
                        getContentLauncher.launch("image/*")
                    }
                    dialog.dismiss()
                })
            .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
            .show()
    }

    /**
     * Checks the inputs in a fixed order and shows a toast for the first one missing. The request
     * is then built and sent on an IO thread, and the response is handled on the main thread.
     */
    private fun onClickSubmit() {
        if (order == null) {
            Toast.makeText(this, "参数确实(order is null)", Toast.LENGTH_SHORT).show()
            return
        }
        // Values are trimmed, so input made only of spaces counts as empty and is rejected below.
        val injuredNum = binding.etInjuredNum.text.toString().trim()
        val deathNum = binding.etDeathNum.text.toString().trim()
        val handleResult = binding.etHandleResult.text.toString().trim()
        val accidentDescribe = binding.etAccidentDescribe.text.toString().trim()
        val checkRemarks = binding.etCheckNote.text.toString().trim()
        val handleMeasures = binding.etTreatMeasure.text.toString().trim()

        if (injuredNum.isEmpty()) {
            Toast.makeText(this, "请输入受伤人数", Toast.LENGTH_SHORT).show()
            return
        }
        if (deathNum.isEmpty()) {
            Toast.makeText(this, "请输入死亡人数", Toast.LENGTH_SHORT).show()
            return
        }
        if (handleResult.isEmpty()) {
            Toast.makeText(this, "请输入处置结果", Toast.LENGTH_SHORT).show()
            return
        }
        if (accidentDescribe.isEmpty()) {
            Toast.makeText(this, "请输入事件描述", Toast.LENGTH_SHORT).show()
            return
        }
        if (checkRemarks.isEmpty()) {
            Toast.makeText(this, "请输入检查备注", Toast.LENGTH_SHORT).show()
            return
        }
        if (handleMeasures.isEmpty()) {
            Toast.makeText(this, "请输入处理措施", Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedWorker == null) {
            Toast.makeText(this, "请选择检查人员", Toast.LENGTH_SHORT).show()
            return
        }


        // The null check above makes this non-null. The map lambda reads o and ignores its own
        // shadowing parameter.
        val o = order!!
        val disposable: Disposable = Observable.just(o)
            .map { order: SVLiftFaultDTO? ->
                val csdnAuth: GetCsdnTokenResponse? = LocalCache.getCsdnAuthResponse()
                val uploadCsdnAccidentHandleResultRequest =
                    UploadCsdnAccidentHandleResultRequest()
                uploadCsdnAccidentHandleResultRequest.taskNo = o.taskNo
                // Text that is not a valid Int becomes 0. For example, "3" gives 3, while "abc" or
                // "99999999999" (beyond Int range) gives 0.
                uploadCsdnAccidentHandleResultRequest.injuredNum = injuredNum.toIntOrNull() ?: 0
                uploadCsdnAccidentHandleResultRequest.deathNum = deathNum.toIntOrNull() ?: 0
                uploadCsdnAccidentHandleResultRequest.handleResult = handleResult
                uploadCsdnAccidentHandleResultRequest.accidentDescribe = accidentDescribe
                // Parsed from the cached auth response. It becomes null when there is no cached
                // auth or the id is not numeric.
                uploadCsdnAccidentHandleResultRequest.userId = csdnAuth?.userId?.toIntOrNull()
                uploadCsdnAccidentHandleResultRequest.checkRemarks = checkRemarks
                uploadCsdnAccidentHandleResultRequest.handlingMeasures = handleMeasures
                uploadCsdnAccidentHandleResultRequest.checkUserName = selectedWorker!!.name
                uploadCsdnAccidentHandleResultRequest.inspectPersonId = selectedWorker!!.value

                // The whole UploadBean list is sent as a JSON string. An empty section still sends
                // the JSON of an empty list.
                uploadCsdnAccidentHandleResultRequest.sitePhotoUrl = JsonUtil.toJson(sitePhotoImgList)
                uploadCsdnAccidentHandleResultRequest.technicalReportUrl = JsonUtil.toJson(technicalReportImgList)
                uploadCsdnAccidentHandleResultRequest.otherMaterialsUrl = JsonUtil.toJson(otherMaterialsImgList)

                uploadCsdnAccidentHandleResultRequest
            }
            .flatMap { request: UploadCsdnAccidentHandleResultRequest ->
                ServerManagerV2.INS.userService
                    .uploadCsdnAccidentHandleResult(request)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { subscription: Disposable? -> UnableHelper.Ins.show(getActivity()) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe(
                ({ response: CsdnCodeMsg<*> ->
                    val status: Int = response.status
                    val message: String? = response.message
                    // 100 is the only status treated as success. RESULT_OK tells the caller to
                    // refresh before this screen closes.
                    if (status == 100) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        // Login-state errors hand over to the app-wide logout and show no toast
                        // here.
                        if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout()
                        } else {
                            // A throw inside the RxJava 3 onNext lambda is caught and routed to
                            // the error consumer below, so the server message shows up in the
                            // failure toast.
                            throw Exception(message)
                        }
                    }
                }), ({ e: Throwable? ->
                    Log.e(TAG, "上传事故故障单处置结果失败", e)
                    // Covers network errors and non-success statuses alike. The blocking indicator
                    // has already been hidden by doFinally.
                    Toast.makeText(
                        getActivity(),
                        String.format("上传事故故障单处置结果失败(%s)", e?.message),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                })
            )
        // Registered so that leaving the screen cancels an in-flight submit.
        compositeDisposable.add(disposable)
    }

    /**
     * 上传图片
     */
    private fun photoUpload(file: File): UploadBean{
        // Sends the file as the multipart field "file" under its own name. execute() blocks the
        // calling thread, so this method is only called from the IO pipeline.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val uploadFileCall = ServerManagerV2.INS.bullService.upLoadFile(part)
        val response = uploadFileCall.execute()
        if (response.isSuccessful) {
            val body = response.body()
            // The response data is read as a map, and its first value is taken as the URL. A null
            // map or null first value throws, and an empty map makes first() throw.
            val objectMap = body?.data as Map<String, Any>?
            val url = objectMap?.values?.run { first() as String? }
                ?: throw Exception("图片上传失败(url is null)")
            // The returned bean pairs the compressed file's name with the server URL. The list
            // appends it and the submit sends it.
            val uploadBean = UploadBean()
            uploadBean.name  = file.name
            uploadBean.url = url
            return uploadBean
        } else {
            throw Exception(
                "图片上传失败(${response.code()}, ${response.message()})"
            )
        }
    }

    /**
     * Called only from photoCopy on the IO thread. It writes a compressed JPEG copy (quality 90,
     * with 1024 and 1024 passed as the remaining two arguments) next to the input file, then
     * uploads that copy and returns its bean.
     */
    @Throws(Exception::class)
    private fun photoCompress(picType: Int, file: File): UploadBean? {
        val date = Date()
        val s = pathSimpleDateFormat.format(date)
        val uploadBean: UploadBean? = when (picType) {
            PIC_ENU_SITE -> {
                // For example, with two site photos already listed, the output is
                // "<timestamp>_cps_sp2.jpg". The size is read before the new bean is added.
                val cpsFileName = s + "_cps_sp" + sitePhotoImgList.size + ".jpg"
                val compressFile = File(this.cacheDir, cpsFileName)
                WXBImageUtil.compress(
                    file,
                    compressFile,
                    Bitmap.CompressFormat.JPEG,
                    90,
                    1024,
                    1024
                )
                photoUpload(compressFile)
            }
            PIC_ENU_TECHNICAL -> {
                val cpsFileName = s + "_cps_tr" + technicalReportImgList.size + ".jpg"
                val compressFile = File(this.cacheDir, cpsFileName)
                WXBImageUtil.compress(
                    file,
                    compressFile,
                    Bitmap.CompressFormat.JPEG,
                    90,
                    1024,
                    1024
                )
                photoUpload(compressFile)
            }
            PIC_ENU_OTHER -> {
                val cpsFileName = s + "_cps_om" + otherMaterialsImgList.size + ".jpg"
                val compressFile = File(this.cacheDir, cpsFileName)
                WXBImageUtil.compress(
                    file,
                    compressFile,
                    Bitmap.CompressFormat.JPEG,
                    90,
                    1024,
                    1024
                )
                photoUpload(compressFile)
            }
            else -> {
                // An unknown section id skips compression and upload.
                null
            }
        }
        return uploadBean


    }

    /**
     * First step of the pipeline: copies the picked content, from the camera file or the gallery,
     * into a cache file, then hands it to photoCompress. Any copy, compression or upload failure
     * throws up to getShowPicObservable's error handler.
     */
    private fun photoCopy(picType: Int, path: Uri): UploadBean? {
        val date = Date()
        val s = pathSimpleDateFormat.format(date)
        val uploadBean: UploadBean? = when (picType) {
            PIC_ENU_SITE -> {
                // The name follows the same scheme as in photoCompress but with "_cp". For
                // example, "<timestamp>_cp_sp2.jpg" becomes the input of
                // "<timestamp>_cps_sp2.jpg".
                val cpFileName = s + "_cp_sp" + sitePhotoImgList.size + ".jpg"
                val copyFile = File(this.cacheDir, cpFileName)
                FileUtil.copy(this, path, copyFile)
                photoCompress(picType, copyFile)
            }
            PIC_ENU_TECHNICAL -> {
                val cpFileName = s + "_cp_tr" + technicalReportImgList.size + ".jpg"
                val copyFile = File(this.cacheDir, cpFileName)
                FileUtil.copy(this, path, copyFile)
                photoCompress(picType, copyFile)
            }
            PIC_ENU_OTHER -> {
                val cpFileName = s + "_cp_om" + otherMaterialsImgList.size + ".jpg"
                val copyFile = File(this.cacheDir, cpFileName)
                FileUtil.copy(this, path, copyFile)
                photoCompress(picType, copyFile)
            }
            else -> {
                // An unknown section id returns null here, and getShowPicObservable's !! turns
                // that into an error toast.
                null
            }
        }
        return uploadBean
    }

    /**
     * The picType is bound when the launcher is created. On success, the photo at currentPhotoUri
     * is processed for that section. A cancelled capture or a lost uri does nothing.
     */
    private fun generateUriTakePicture(picType: Int): ActivityResultLauncher<Uri> {
        return registerForActivityResult(ActivityResultContracts.TakePicture(),
            ActivityResultCallback { success: Boolean ->
                if (success) {
                    if (currentPhotoUri != null) {
                        val showPicObservable = getShowPicObservable(picType, currentPhotoUri!!)
                        compositeDisposable.add(showPicObservable)
                    }
                }
            })
    }

    /**
     * Gallery results carry their own uri, so the shared currentPhotoUri is not used. A null uri
     * means the pick was cancelled and is ignored.
     */
    private fun generateUriGetContent(picType: Int): ActivityResultLauncher<String> {
        return registerForActivityResult(ActivityResultContracts.GetContent(),
            ActivityResultCallback { result: Uri? ->
                if (result != null) {
                    val showPicObservable = getShowPicObservable(picType, result)
                    compositeDisposable.add(showPicObservable)
                }
            })
    }

    /**
     * Subscribes right away and returns the Disposable for the caller to track. Copy, compress and
     * upload run on the IO thread, and the blocking indicator is shown until the work finishes,
     * fails or is disposed.
     */
    private fun getShowPicObservable(picType: Int, uri: Uri): Disposable {
        return Observable.just(uri)
            .map { path -> photoCopy(picType, path) }
            .map { uploadBean ->
                val img: MutableList<UploadBean> = ArrayList()
                // Wraps the single bean in a list for the main-thread step. A null bean from
                // photoCopy throws here instead.
                img.add(uploadBean!!)
                img
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.show(getActivity()) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe(
                { list ->
                    run {
                        when (picType) {
                            PIC_ENU_SITE -> {
                                list?.forEach {
                                    // A bean is skipped if the list already holds an equal one by
                                    // UploadBean's equals. The adapter is then given the whole URL
                                    // list again, so list order and adapter order stay the same.
                                    if (!sitePhotoImgList.contains(it)) sitePhotoImgList.add(it)
                                }
                                sitePhotoAdapter.replaceListData(sitePhotoImgList.map { it.url })
                            }
                            PIC_ENU_TECHNICAL -> {
                                list?.forEach {
                                    if (!technicalReportImgList.contains(it)) technicalReportImgList.add(it)
                                }
                                technicalReportAdapter.replaceListData(technicalReportImgList.map { it.url })
                            }
                            PIC_ENU_OTHER -> {
                                list?.forEach {
                                    if (!otherMaterialsImgList.contains(it)) otherMaterialsImgList.add(it)
                                }
                                otherMaterialsAdapter.replaceListData(otherMaterialsImgList.map { it.url })
                            }
                        }


                    }
                },
                { e: Throwable ->
                    Log.e(TAG, "复制图片异常", e)
                    // Shown for any failure in copying, compressing or uploading. Nothing is added
                    // to the list, so the section is unchanged.
                    Toast.makeText(
                        getActivity(), String.format(
                            "复制图片异常(%s)",
                            e.message
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            )
    }

    /**
     * Lets takePic report the generated uri before launching the camera. Each caller stores it in
     * currentPhotoUri.
     */
    interface  TakePicCallback{
        fun onUriGenerate(uri: Uri)
    }

}
