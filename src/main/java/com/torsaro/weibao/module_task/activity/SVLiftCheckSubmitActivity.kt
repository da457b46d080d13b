/*
 * Collects one supervision inspection result for a lift and uploads it. Intent extras fill the
 * header labels. A child activity picks the inspector, two text fields hold the remark and the
 * handling measure, and two photo grids hold remark photos and report photos. Each photo, whether
 * from the camera or a content pick, is copied into the cache directory, compressed, uploaded on
 * an IO thread and kept as its returned URL in checkRemarkImgList or checkReportImgList. Those
 * lists stay aligned with their adapters. onClickSubmit turns the text, the selected worker and
 * both URL lists into one request. The current*ImageFile fields carry a camera target from the add
 * click to onActivityResult. compositeDisposable is created in initData before any subscription
 * and disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.tbruyelle.rxpermissions3.RxPermissions
import com.torsaro.common.util.WXBImageUtil
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.compress.FileUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.core.constants.MaintEditMode
import com.torsaro.weibao.lib_network.user.request.UploadCsdnInspectCheckResultDTO
import com.torsaro.weibao.lib_network.user.request.UploadCsdnInspectCheckResultReportDTO
import com.torsaro.weibao.lib_network.user.request.UploadCsdnInspectCheckResultRequest
import com.torsaro.weibao.lib_network.user.response.SVInspectCheckWorkerDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftDetailResponse
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCheckSubmitBinding
import com.torsaro.weibao.module_task.modules.maintenance.ImagePickerPreviewAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SVLiftCheckSubmitActivity : BaseActivity() {
    private val logTag = "SVLiftSubmitAct"
    lateinit var binding: ActivitySvliftCheckSubmitBinding
    lateinit var compositeDisposable: CompositeDisposable
    /**
     * Target file for the pending camera capture of remark photos. It is set on each add click and
     * read back in onActivityResult.
     */
    var currentCheckRemarkImageFile: File? = null
    var currentCheckReportImageFile: File? = null
    /**
     * Holds uploaded URLs, not local paths. Positions match checkRemarkAdapter so that deleting by
     * position removes the same photo from both.
     */
    var checkRemarkImgList: MutableList<String> = ArrayList()
    var checkReportImgList: MutableList<String> = ArrayList()
    /**
     * Always ALL here, so initView picks TYPE_ADD and the grids accept new photos.
     */
    private val editMode = MaintEditMode.ALL


    lateinit var checkRemarkAdapter: ImagePickerPreviewAdapter
    lateinit var checkReportAdapter: ImagePickerPreviewAdapter

    /**
     * Request codes that let onActivityResult tell which grid a camera capture belongs to.
     */
    private val REQUEST_CODE_CHECK_REPORT_TAKE_PICTURE = 2
    private val REQUEST_CODE_CHECK_REMARK_TAKE_PICTURE = 3

    private var order: SVLiftCheckDTO? = null
    private var liftInfo: SVLiftDetailResponse? = null

    companion object {
        private const val TAG: String = "SVLiftCheckSubmitActivi"
        /**
         * Millisecond resolution gives each cached copy a distinct name even when two photos
         * arrive within the same second.
         */
        val pathSimpleDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)
        val requestSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        const val KEY_ORDER = "order"
        const val KEY_LIFT_INFO = "lift_info"
    }

    private var selectedWorker: SVInspectCheckWorkerDTO? = null
    /**
     * Registered as a property initializer, which runs during construction. The Activity Result
     * API requires registration before the activity reaches STARTED.
     */
    private val startTransLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data

                // Only an OK result reaches here, so backing out of the picker keeps the previous
                // selection and label.
                selectedWorker = data?.getParcelableExtra("result_worker")
                selectedWorker?.let {
                    binding.tvCheckPersonSelect.text = it.nickname
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvliftCheckSubmitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first: initView reads order and liftInfo, and click handlers add to
        // compositeDisposable.
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels pending copy, upload and submit chains so their callbacks do not touch
        // this finished activity.
        compositeDisposable.dispose()
    }


    private fun initData() {

        // A missing extra yields null, which the safe casts accept. An extra of another type would
        // throw ClassCastException.
        order = intent.getSerializableExtra(KEY_ORDER) as SVLiftCheckDTO?
        liftInfo = intent.getSerializableExtra(KEY_LIFT_INFO) as SVLiftDetailResponse?

        compositeDisposable = CompositeDisposable()
    }


    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each value falls back to an empty string, so a missing extra shows a label with nothing
        // after the colon instead of "null".
        val registerCode = order?.registerCode ?: ""
        val idCode = liftInfo?.equipmentCode ?: ""
        val plotName = order?.locationName ?: ""
        val liftName = order?.innerNo ?: ""
        val useUnitName = order?.useUnitName ?: ""
        val maintenanceUnitName = order?.maintenanceUnitName ?: ""
        val liftType = order?.liftCategoryName ?: ""
        val exFactoryCode = order?.exfactoryCode ?: ""

        binding.tvRegisterCode.text = "注册代码: $registerCode"
        binding.tvIdCode.text = "96333救援码: $idCode"
        binding.tvPlotName.text = "场所名称: $plotName"
        binding.tvLiftName.text = "设备自编号： $liftName"
        binding.tvUseUnitName.text = "使用单位: $useUnitName"
        binding.tvMaintenanceUnitName.text = "维保单位: $maintenanceUnitName"
        binding.tvLiftType.text = "电梯类型: $liftType"
        binding.tvExFactoryCode.text = "出厂编号: $exFactoryCode"

        binding.tvCheckPersonSelect.setOnClickListener {
            // Passes the task number and the current worker's username to the picker. Its reply
            // comes back through startTransLauncher.
            SVInspectCheckWorkerActivity.startForResult(
                this,
                startTransLauncher,
                order?.taskNo,
                selectedWorker?.username
            )
        }

        binding.etCheckNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Shows the trimmed length against 200, so leading and trailing spaces are not
            // counted. The 200 is only displayed by this code.
            override fun afterTextChanged(s: Editable?) {
                val cur = binding.etCheckNote.text.toString().trim()
                binding.tvCheckNoteCount.text = String.format(
                    Locale.CHINA, "(%d/%d)",
                    cur.length, 200
                )
            }
        })

        binding.etTreatMeasure.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val cur = binding.etTreatMeasure.text.toString().trim()
                    binding.tvTreatMeasureCount.text = String.format(
                        Locale.CHINA, "(%d/%d)",
                        cur.length, 200
                    )
                }
            })


        // Three-column grids. This one goes to recyclerPhoto, the report grid, and
        // checkReportLayoutManager goes to the remark grid.
        val layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        val checkReportLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerCheckRecordPhoto.layoutManager = checkReportLayoutManager
        binding.recyclerPhoto.layoutManager = layoutManager


        //照片
        val currentMode = if (editMode == MaintEditMode.NONE) {
            ImagePickerPreviewAdapter.DisplayMode.TYPE_PREVIEW
        } else {
            ImagePickerPreviewAdapter.DisplayMode.TYPE_ADD
        }

        // The remark grid allows at most 9 photos. getCheckRemarkContentARL is declared lower in
        // the class but already initialized, because property initializers run at construction,
        // before onCreate.
        val adapter = ImagePickerPreviewAdapter(
            this, ArrayList(),
            getCheckRemarkContentARL, currentMode,  9, ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE
        )
        checkRemarkAdapter = adapter
        binding.recyclerCheckRecordPhoto.adapter = adapter
        // Removes the same position from the URL list and the adapter, which only works while both
        // keep the same order.
        checkRemarkAdapter.setItemDeleteListener { v, position ->
            checkRemarkImgList.removeAt(position)
            checkRemarkAdapter.removeItem(position)
        }

        checkRemarkAdapter.setItemClickListener(object :
            ImagePickerPreviewAdapter.AdapterItemClickListener {
            override fun onAddItemClick() {
                try {
                    // The target file is created before asking for permissions. If creation throws
                    // IOException, it is logged, a toast says so and no picker opens.
                    currentCheckRemarkImageFile =
                        TakePictureUtil.createPublicOrCacheImageFile(getActivity())
                    RxPermissions(getActivity() as FragmentActivity).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { aBoolean ->
                        if (aBoolean != null) {
                            if (aBoolean) {
                                // Offers only the remaining slots, for example 9 minus 4 existing
                                // photos gives 5. Camera captures are written to
                                // currentCheckRemarkImageFile and handled in onActivityResult
                                // under REQUEST_CODE_CHECK_REMARK_TAKE_PICTURE. Content picks
                                // arrive through getCheckRemarkContentARL.
                                PictureHelper.takeOrSelectPicture(
                                    getActivity() as Activity?,
                                    REQUEST_CODE_CHECK_REMARK_TAKE_PICTURE,
                                    getCheckRemarkContentARL,
                                    currentCheckRemarkImageFile,
                                    null,
                                    9 - checkRemarkImgList.size, R.style.wxbDialog
                                )
                            } else {
                                Toast.makeText(
                                    getActivity(),
                                    "请授予相关权限",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(getActivity(), "创建图片文件失败", Toast.LENGTH_SHORT).show()
                }
            }

            // Opens a preview of the tapped photo within the adapter's list.
            override fun onPictureItemClick(listData: ArrayList<String>, position: Int) {
                PictureHelper.previewPicture(
                    getActivity() as Activity?,
                    listData,
                    position, false
                )
            }
        })


        // This local shadows the property of the same name, so the delete listener uses
        // this.checkReportAdapter. Both refer to the same object.
        val checkReportAdapter = ImagePickerPreviewAdapter(
            this, ArrayList(),
            getCheckReportContentARL, currentMode,  9, ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE
        )
        this.checkReportAdapter = checkReportAdapter
        binding.recyclerPhoto.adapter = checkReportAdapter
        checkReportAdapter.setItemDeleteListener { v, position ->
            checkReportImgList.removeAt(position)
            this.checkReportAdapter.removeItem(position)
        }

        checkReportAdapter.setItemClickListener(object :
            ImagePickerPreviewAdapter.AdapterItemClickListener {
            override fun onAddItemClick() {
                try {
                    // Created before the permission request, as for remark photos. IOException
                    // skips the picker and shows the failure toast below.
                    currentCheckReportImageFile =
                        TakePictureUtil.createPublicOrCacheImageFile(getActivity())
                    RxPermissions(getActivity() as FragmentActivity).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { aBoolean ->
                        if (aBoolean != null) {
                            if (aBoolean) {
                                // Same flow as the remark grid, but tied to the report request
                                // code, the report launcher and checkReportImgList, with the same
                                // limit of 9.
                                PictureHelper.takeOrSelectPicture(
                                    getActivity() as Activity?,
                                    REQUEST_CODE_CHECK_REPORT_TAKE_PICTURE,
                                    getCheckReportContentARL,
                                    currentCheckReportImageFile,
                                    null,
                                    9 - checkReportImgList.size, R.style.wxbDialog
                                )
                            } else {
                                Toast.makeText(
                                    getActivity(),
                                    "请授予相关权限",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(getActivity(), "创建图片文件失败", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onPictureItemClick(listData: ArrayList<String>, position: Int) {
                PictureHelper.previewPicture(
                    getActivity() as Activity?,
                    listData,
                    position, false
                )
            }
        })

        binding.btnSubmit.setOnClickListener {
            onClickSubmit()
        }


    }


    /**
     * Checks run in order: order, remark text, measure text, then worker. The first failure shows
     * a toast and stops. Photos are optional, so empty lists submit no attachments.
     */
    private fun onClickSubmit() {
        if (order == null) {
            Toast.makeText(this, "参数确实(order is null)", Toast.LENGTH_SHORT).show()
            return
        }

        val checkRemark = binding.etCheckNote.text.toString().trim()
        val treatMeasure = binding.etTreatMeasure.text.toString().trim()

        if (checkRemark.isEmpty()) {
            Toast.makeText(this, "请输入检查备注", Toast.LENGTH_SHORT).show()
            return
        }

        if (treatMeasure.isEmpty()) {
            Toast.makeText(this, "请输入处理措施", Toast.LENGTH_SHORT).show()
            return
        }

        if (selectedWorker == null) {
            Toast.makeText(this, "请选择检查人员", Toast.LENGTH_SHORT).show()
            return
        }

        // The request is built on the main thread when this line runs. Only the network call runs
        // on the IO scheduler.
        val disposable = ServerManagerV2.INS.userService.uploadCsdnInspectCheckResult(
            reportCheckResuslt(
                checkRemarkImgList as? ArrayList<String>, checkReportImgList as? ArrayList<String>,
                checkRemark, treatMeasure, selectedWorker!!.nickname, selectedWorker!!.username
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.show(getActivity()) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe({ result ->
                WXBLog.d("zwftest", "zwftest uploadCsdnInspectCheckResult:$result")
                val status = result.status
                val message = result.message
                // Only status 100 counts as success: the caller gets RESULT_OK and this screen
                // closes.
                if (status == 100) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // A login-state error triggers logout and returns without a toast.
                    if (Utils.isCsdnLoginStateError(status)) {
                        //登录状态异常，退出登录
                        MyApp.getInstance().handleLogout()
                        return@subscribe
                    }
                    // RxJava's lambda observer catches an exception thrown in onNext and passes it
                    // to the error handler below, so the server message appears in the failure
                    // toast.
                    throw Exception(message)
                }
            }, { throwable ->
                Log.e(logTag, "上传监督检查结果失败", throwable)
                Toast.makeText(
                    getActivity(), String.format("上传监督检查结果失败(%s)", throwable.message),
                    Toast.LENGTH_SHORT
                ).show()
            })
        compositeDisposable.add(disposable)

    }

    private fun reportCheckResuslt(
        checkRemark: ArrayList<String>?, checkReport: ArrayList<String>?,
        checkNoteText: String, treatMeasureText: String, checkPersonSelectText: String,
        checkPersonPhone: String
    ): UploadCsdnInspectCheckResultRequest {
        val request = UploadCsdnInspectCheckResultRequest()
        // order!! cannot fail here because onClickSubmit returns early when order is null.
        request.taskNo = order!!.taskNo


        // checkUser comes from the cached auth response and is null when nothing is cached. The
        // selected worker goes into the inspectUser fields.
        val csdnAuthResponse = LocalCache.getCsdnAuthResponse()

        val resultDTO = UploadCsdnInspectCheckResultDTO()
        resultDTO.registerCode = order!!.registerCode
        // checkTime is the device clock at submit time, in the yyyy-MM-dd HH:mm:ss format.
        resultDTO.checkTime = requestSimpleDateFormat.format(Date())
        resultDTO.checkUser = csdnAuthResponse?.username
        resultDTO.checkRemarks = checkNoteText
        resultDTO.handlingMeasures = treatMeasureText
        resultDTO.inspectUserName = checkPersonSelectText
        resultDTO.inspectUserPhone = checkPersonPhone


        val checkRecordInfos = ArrayList<UploadCsdnInspectCheckResultReportDTO>()
        // Each uploaded URL becomes one entry whose fileUrl is the full URL and whose fileName is
        // its last path segment, in list order.
        checkRemark?.forEach {
            val checkRecordInfo = UploadCsdnInspectCheckResultReportDTO()
            checkRecordInfo.fileName = getPicNameFromPath(it)
            checkRecordInfo.fileUrl = it
            checkRecordInfos.add(checkRecordInfo)
        }

        val checkReportList = ArrayList<UploadCsdnInspectCheckResultReportDTO>()
        checkReport?.forEach {
            val checkReportIno = UploadCsdnInspectCheckResultReportDTO()
            checkReportIno.fileName = getPicNameFromPath(it)
            checkReportIno.fileUrl = it
            checkReportList.add(checkReportIno)
        }


        resultDTO.checkRecordInfos = checkRecordInfos
        resultDTO.checkReportInfos = checkReportList

        request.checkResult = resultDTO

        return request

    }


    /**
     * Turns each backslash into a slash, splits on slashes and keeps the last piece only when
     * there are at least two. For example "a\b\x.jpg" gives "x.jpg", a bare "x.jpg" gives "", and
     * a trailing slash gives "".
     */
    fun getPicNameFromPath(picturePath: String): String {
        var fileName = ""
        val path = picturePath.replace("\\\\".toRegex(), "/")
        val names = path.split("/".toRegex()).toTypedArray()
        if (names.size > 1) {
            fileName = names[names.size - 1]
        }
        WXBLog.d("zwftest", "zwftest getPicNameFromPath:$picturePath-->$fileName")
        return fileName
    }


    /**
     * Receives a content pick for the report grid. A null uri, as on cancel, does nothing.
     */
    private val getCheckReportContentARL =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val disposable = Observable.just(uri)
                    .map { uri -> photoCopy(uri) }
                    .map {
                        arrayListOf(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { UnableHelper.Ins.show(getActivity()) }
                    .doFinally { UnableHelper.Ins.hide() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        result?.let {
                            for (item in it) {
                                // Skips URLs already present, so the list holds no duplicate URLs.
                                if (!checkReportImgList.contains(item)) {
                                    checkReportImgList.add(item)
                                }
                            }
                        }
                        // Replaces the adapter contents with the whole URL list rather than adding
                        // one item, which keeps the grid and the list in step.
                        checkReportAdapter.replaceListData(checkReportImgList)
                    }, { throwable ->
                        Log.e(logTag, "复制图片异常", throwable)
                        Toast.makeText(
                            getActivity(), "复制图片异常(" + throwable.message + ")",
                            Toast.LENGTH_SHORT
                        ).show()
                    })

                compositeDisposable.add(disposable)
            }
        }


    /**
     * Remark-grid counterpart of getCheckReportContentARL. It feeds checkRemarkImgList and
     * checkRemarkAdapter.
     */
    private val getCheckRemarkContentARL =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val disposable = Observable.just(uri)
                    .map { uri -> photoCopy(uri!!) }
                    .map {
                        arrayListOf(it)
                    }
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { UnableHelper.Ins.show(getActivity()) }
                    .doFinally { UnableHelper.Ins.hide() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        result?.let {
                            for (item in it) {
                                if (!checkRemarkImgList.contains(item)) {
                                    checkRemarkImgList.add(item)
                                }
                            }
                        }
                        checkRemarkAdapter.replaceListData(checkRemarkImgList)
                    }, { throwable ->
                        Log.e(logTag, "复制图片异常", throwable)
                        Toast.makeText(
                            getActivity(), "复制图片异常(" + throwable.message + ")",
                            Toast.LENGTH_SHORT
                        ).show()
                    })

                compositeDisposable.add(disposable)
            }
        }

    /**
     * Final step of both photoCopy variants. It writes a JPEG at quality 90 with the two 1024
     * arguments into the cache as a timestamp_cps.jpg file, then uploads it. It blocks, so it runs
     * only on the IO scheduler.
     */
    private fun photoCompress(file: File?): String {
        val time = Date()
        val saveFileName = pathSimpleDateFormat.format(time) + "_cps.jpg"
        val dest = File(cacheDir, saveFileName)
        WXBImageUtil.compress(
            file, dest, Bitmap.CompressFormat.JPEG, 90, 1024,
            1024
        )
        val compessFilePath = dest.absolutePath
        return uploadFile(compessFilePath)
    }

    private fun uploadFile(path: String): String {
        // Blocking call. Returns the first value of the response's data map when the code is 200
        // and the map is non-empty. Any other outcome throws, which ends the calling Rx chain in
        // its error toast.
        val response = Utils.uploadFile(path)
        val code = response.code
        val msg = response.message
        WXBLog.d("zwftest", "$logTag uploadFile path:$path,result:$response")
        if (code == 200) {
            // 如果一张图片上传成功了，就拿出来使用
            val imgIdMap = response.data as MutableMap<String, String>?
            if (imgIdMap != null && !imgIdMap.isEmpty()) {
                val idUrlList: MutableList<Map.Entry<String, String>> =
                    ArrayList(imgIdMap.entries)
                return idUrlList[0].value
            } else {
                throw Exception("图片上传失败($msg)")
            }
        } else {
            throw Exception(msg)
        }
    }


    /**
     * For camera captures: rejects a null path or a missing file, wraps the file in a FileProvider
     * uri, copies it to a timestamp_cp.jpg file in the cache, then compresses and uploads that
     * copy. The cache ends up with both the _cp and _cps files.
     */
    private fun photoCopy(path: String?): String {
        val time = Date()
        val saveFileName = pathSimpleDateFormat.format(time)
        if (path == null) {
            throw Exception("检查文件为空")
        }
        if (!FileUtil.isFileExists(path)) {
            throw Exception("检查报告文件不存在")
        }
        val fileName = "$saveFileName" + "_cp.jpg"
        val dest = File(cacheDir, fileName)
        val uri = FileProvider.getUriForFile(
            getActivity(), "com.torsaro.wxb.an.gz.photoprovider",
            File(path)
        )
        FileUtil.copy(this, uri, dest)
        return photoCompress(dest)
    }

    /**
     * For content picks: the uri is copied directly, with no existence check, and then goes
     * through the same compress and upload step.
     */
    private fun photoCopy(path: Uri?): String {
        val time = Date()
        val saveFileName = pathSimpleDateFormat.format(time)
        if (path == null) {
            throw Exception("检查报告文件为空")
        }
        val fileName = "$saveFileName" + "_cp.jpg"
        val dest = File(cacheDir, fileName)
        FileUtil.copy(this, path, dest)
        return photoCompress(dest)
    }

    /**
     * Handles camera captures started by takeOrSelectPicture. The request code chooses the target
     * file, list and adapter. Content picks do not arrive here.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_CHECK_REMARK_TAKE_PICTURE) {
            // Requires both an OK result and a target file. A cancelled capture leaves the lists
            // unchanged.
            if (resultCode == RESULT_OK && currentCheckRemarkImageFile != null) {
                // Passes the captured file to TakePictureUtil.galleryAddPicIfNeed before it is
                // copied, compressed and uploaded.
                TakePictureUtil.galleryAddPicIfNeed(
                    getActivity(),
                    currentCheckRemarkImageFile
                )
                val imgPath = currentCheckRemarkImageFile!!.absolutePath
                if (imgPath != null) {
                    val disposable = Observable.just(imgPath)
                        .map { realPath -> photoCopy(realPath) }
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { UnableHelper.Ins.show(getActivity()) }
                        .doFinally { UnableHelper.Ins.hide() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            checkRemarkImgList.add(result)
                            checkRemarkAdapter.addItem(-1, result)
                        }, { throwable ->
                            Log.e(logTag, "复制图片异常", throwable)
                            Toast.makeText(
                                getActivity(), "复制图片异常(" + throwable.message + ")",
                                Toast.LENGTH_SHORT
                            ).show()
                        })
                    compositeDisposable.add(disposable)
                }
            }
        } else if (requestCode == REQUEST_CODE_CHECK_REPORT_TAKE_PICTURE) {
            // Report-grid counterpart of the block above, using currentCheckReportImageFile,
            // checkReportImgList and checkReportAdapter.
            if (resultCode == RESULT_OK && currentCheckReportImageFile != null) {
                TakePictureUtil.galleryAddPicIfNeed(
                    getActivity(),
                    currentCheckReportImageFile
                )
                val imgPath = currentCheckReportImageFile!!.absolutePath
                if (imgPath != null) {
                    val disposable = Observable.just(imgPath)
                        .map { realPath -> photoCopy(realPath) }
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { UnableHelper.Ins.show(getActivity()) }
                        .doFinally { UnableHelper.Ins.hide() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            checkReportImgList.add(result)
                            checkReportAdapter.addItem(-1, result)
                        }, { throwable ->
                            Log.e(logTag, "复制图片异常", throwable)
                            Toast.makeText(
                                getActivity(), "复制图片异常(" + throwable.message + ")",
                                Toast.LENGTH_SHORT
                            ).show()
                        })
                    compositeDisposable.add(disposable)
                }
            }
        }
    }
}
