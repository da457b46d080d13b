/*
 * Runs a feedback form: the user picks a feedback type from a list loaded from the server
 * dictionary, types up to 200 characters, attaches photos from the camera or gallery, and submits.
 * onCreate wires every view, loads the type list and installs the submit handler. With images
 * attached, the handler compresses and uploads them on an IO thread, copies the returned URLs into
 * the shared submitFeedBackRequest, and then calls submitRequest; without images it calls
 * submitRequest directly. existImageList is the shared list of attached local paths: camera and
 * gallery results append to it through addImage, and onDeleteClick removes from it, both keeping
 * the grid adapter and the counter in step. Every Rx subscription goes into compositeDisposable,
 * which is created in onCreate before any is added and cleared in onDestroy.
 */
package com.torsaro.weibao.module_mine.feedback

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions3.RxPermissions
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.compress.CompressHelper
import com.torsaro.weibao.lib_base.utils.compress.FileUtil
import com.torsaro.weibao.lib_base.utils.imagePicker.FullyGridLayoutManager
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_network.ant.request.SubmitFeedBackRequest
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_mine.R
import com.torsaro.weibao.module_mine.databinding.ActivityFeedbackBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import me.iwf.photopicker.utils.ImageCaptureManager
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Serves as the click listener for both adapters: the image grid sends item and delete clicks, and
 * the type list sends selection changes.
 */
class FeedBackActivity : BaseActivity(), FeedImagePickerAdapter.OnRecyclerViewItemClickListener,
    SelectFeedBackTypeAdapter.OnItemClickListener {
    lateinit var binding: ActivityFeedbackBinding

    lateinit var imageAdapter: FeedImagePickerAdapter

    lateinit var captureManager: ImageCaptureManager

    lateinit var feedTypeAdapter: SelectFeedBackTypeAdapter
    /**
     * Backing list handed to feedTypeAdapter by reference, so every change to it must be followed
     * by the matching adapter notification.
     */
    var feedBackModels = ArrayList<DictionaryItemV2>()

    /**
     * Local file paths of the attached images, in display order; this is also the order in which
     * they are compressed and uploaded.
     */
    var existImageList = ArrayList<String>()
    /**
     * One request object is reused across submit taps; the content, the type and the picture
     * fields are rewritten on every tap.
     */
    var submitFeedBackRequest = SubmitFeedBackRequest()

    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Builds millisecond-resolution file names for gallery copies placed in the cache directory.
     */
    private val pathSimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = "意见反馈"
        setActionBarHomeBackStyle()

        val tipStartString1 = "【必填】"
        val feedBackType1 = SpannableStringBuilder("$tipStartString1 请选择你想反馈的问题点")
        val colorSpan1 = ForegroundColorSpan(
            ContextCompat.getColor(
                activity,
                R.color.take_money_tip2
            )
        )
        // The span covers only the 4 characters of the "【必填】" prefix (indices 0 to 4), so only the
        // marker is coloured.
        feedBackType1.setSpan(colorSpan1, 0, tipStartString1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.feedTipTv1.text = feedBackType1

        val tipStartString2 = "【必填】"
        val feedBackType2 = SpannableStringBuilder("$tipStartString2 请选择你想反馈的问题点")
        val colorSpan2 = ForegroundColorSpan(
            ContextCompat.getColor(
                activity,
                R.color.take_money_tip2
            )
        )
        feedBackType2.setSpan(colorSpan2, 0, tipStartString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.feedTipTv2.text = feedBackType2

        // On every edit, rebuilds the "n/200" counter and re-evaluates whether submit is allowed.
        binding.feedBackIdeaEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val s: String = s.toString()

                //当前输入文字个数的模板
                val template = SpannableStringBuilder(s.length.toString() + "/200")
                val colorSpan = ForegroundColorSpan(Color.BLACK)
                // The span end comes from the old counter text: its length minus the 4 characters
                // of "/200" gives the digit count of the old number. When the count reaches 10 or
                // 100, the new number has one more digit, hence the +1. For example, typing the
                // 10th character: the old text "9/200" has length 5, and 5-4+1 = 2 covers "10".
                if (s.length == 10 || s.length == 100) { //位数刚增加时，旧的计数文本少一位
                    template.setSpan(
                        colorSpan, 0, binding.feedBackIdeaTv.length() - 4 + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    template.setSpan(
                        colorSpan, 0, binding.feedBackIdeaTv.length() - 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.feedBackIdeaTv.text = template

                // Submit is enabled only when a type is checked and the text is non-empty;
                // onItemClick applies the same rule when the type changes.
                binding.feedBackSubmitBtn.isEnabled =
                    !(TextUtils.isEmpty(feedTypeAdapter.getCheckedPosition()) || TextUtils.isEmpty(
                        binding.feedBackIdeaEt.text.toString()
                    ))
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The 200-character cap here matches the "/200" counter; the emoji filter runs first.
        binding.feedBackIdeaEt.filters = arrayOf<InputFilter>(EmojiFilter(), InputFilter.LengthFilter(200))
        // Stops the parent from intercepting touches so scroll gestures inside the multiline input
        // are not taken by the outer container; returning false keeps normal EditText handling.
        binding.feedBackIdeaEt.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true) //设置父类不拦截事件
            false
        }

        captureManager = ImageCaptureManager(this)
        // Restores the pending photo path after recreation, so a camera result that arrives after
        // a process or config restart can still find its file; onSaveInstanceState saves it.
        savedInstanceState?.let { captureManager.onRestoreInstanceState(it) }

        // The adapter shares the existImageList reference, so later setImages calls pass the same
        // list.
        imageAdapter = FeedImagePickerAdapter(this, existImageList, 233, 0, 4)
        binding.feedBackRecyclerView.layoutManager = FullyGridLayoutManager(this, 4)
        binding.feedBackRecyclerView.setHasFixedSize(true)
        binding.feedBackRecyclerView.adapter = imageAdapter
        imageAdapter.setOnItemClickListener(this)

        feedTypeAdapter = SelectFeedBackTypeAdapter(feedBackModels)
        feedTypeAdapter.setmOnItemClickListener(this)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.feedBackTypeRecycler.layoutManager = linearLayoutManager
        binding.feedBackTypeRecycler.adapter = feedTypeAdapter

        compositeDisposable = CompositeDisposable()

        // Without a permission URL for the question list, the request is skipped and only a toast
        // is shown, leaving the type list empty.
        if (TextUtils.isEmpty(UserPermissionUtil.getUrl("WB_MINE_FEEDBACK_QUESTION_LIST"))) {
            WXBLog.e(TAG, "您没有权限查询意见反馈字典项")
            Toast.makeText(this, "您没有权限查询意见反馈字典项", Toast.LENGTH_SHORT).show()
        } else {
            // The response is unwrapped by FlatMapFunction and observed on the main thread,
            // because the success path mutates adapter data.
            compositeDisposable.add(
                ServerManagerV2.INS.antService.dict("WXBYJFK")
                    .flatMap(FlatMapFunction())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ carouselList ->
                        //反馈类型字典
                        if (carouselList?.dictionaries != null) {
                            // Replaces any earlier contents: the removal of the old size is
                            // notified before the insertion. For example, with 3 old items and 5
                            // new ones, 0..3 is removed and then 0..5 is inserted. Null
                            // dictionaries leave the list untouched.
                            val size = feedBackModels.size
                            if (size != 0) {
                                feedBackModels.clear()
                                feedTypeAdapter.notifyItemRangeRemoved(0, size)
                            }
                            feedBackModels.addAll(carouselList.dictionaries)
                            feedTypeAdapter.notifyItemRangeInserted(0, carouselList.dictionaries.size)
                        }
                    }, { t ->
                        WXBLog.e(TAG, "查询意见反馈字典项失败", t)
                        CustomToast.showToast("查询意见反馈字典项失败")
                    }))
        }

        binding.feedBackSubmitBtn.setOnClickListener {
            //填充提交意见反馈bean
            submitFeedBackRequest.content = binding.feedBackIdeaEt.text.toString()
            submitFeedBackRequest.opinionType = feedTypeAdapter.getCheckedPosition()
            // Clearing all four slots on each tap keeps URLs from an earlier attempt with more
            // images from reaching this submission.
            submitFeedBackRequest.pic1 = null
            submitFeedBackRequest.pic2 = null
            submitFeedBackRequest.pic3 = null
            submitFeedBackRequest.pic4 = null
            //我是有图片
            if (existImageList.size > 0) {
                // Compression and upload both run inside map on the IO scheduler, because both
                // block; the result is delivered on the main thread.
                compositeDisposable.add(Observable.just(existImageList).map { imagePickPaths ->
                    val stringList = ArrayList<String>()
                    for (imagePickPath in imagePickPaths) {
                        //压缩
                        val compressToFile = CompressHelper.getDefault(activity).compressToFile(File(imagePickPath))
                        // Each image is compressed into a new file, and the compressed paths keep
                        // the original order.
                        stringList.add(compressToFile.absolutePath)
                    }
                    stringList
                }.map { compressFeedBacks ->
                    //上传压缩后的图片
                    Utils.uploadFileList(compressFeedBacks)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        //开始读取数据的时候的操作，显示加载框
                        DialogDisplayHelper.Ins.show(activity)
                    }.doOnDispose {
                        //停止读取数据的操作,隐藏加载框
                        DialogDisplayHelper.Ins.hide(activity)
                    }.subscribe(Consumer { s ->
                        if (s.code != 200) {
                            // Exceptions thrown inside this Consumer are routed by RxJava's lambda
                            // observer to the error Consumer below, which toasts and hides the
                            // dialog.
                            throw Exception(s.message)
                        } else {
                            val data = s.data
                            if (data == null || data.isEmpty()) {
                                throw Exception("data list is empty")
                            } else {
                                // URLs are assigned by index: 2 URLs fill pic1 and pic2 and leave
                                // pic3 and pic4 null; index 4 and above match no branch and are
                                // dropped.
                                for ((index, url) in data.withIndex()) {
                                    when (index) {
                                        0 -> submitFeedBackRequest.pic1 = url
                                        1 -> submitFeedBackRequest.pic2 = url
                                        2 -> submitFeedBackRequest.pic3 = url
                                        3 -> submitFeedBackRequest.pic4 = url
                                    }
                                }
                                // This dialog is hidden before submitRequest shows its own.
                                DialogDisplayHelper.Ins.hide(activity)
                                submitRequest()
                            }
                        }
                    }, Consumer { throwable ->
                        CustomToast.showToast("上传图片失败,请重试！${throwable.message}")
                        WXBLog.e(TAG, "上传图片失败,请重试！", throwable)
                        DialogDisplayHelper.Ins.hide(activity)
                    })
                )
            } else {
                //我是没图片
                submitRequest()
            }


        }
    }

    /**
     * Posts the filled request to the URL granted for submission. On success it shows a dialog
     * whose confirm button closes the activity; on failure it only toasts, so the form stays
     * filled for a retry.
     */
    private fun submitRequest() {
        val submitFeedBackUrl = UserPermissionUtil.getUrl("WB_MINE_FEEDBACK_SUBMIT")
        if (TextUtils.isEmpty(submitFeedBackUrl)) {
            WXBLog.e(TAG, "您没有权限保存意见")
            Toast.makeText(this, "您没有权限保存意见", Toast.LENGTH_SHORT).show()
        } else {
            DialogDisplayHelper.Ins.show(this)
            compositeDisposable.add(
                ServerManagerV2.INS.antService.submitFeedBack(
                    submitFeedBackUrl,
                    submitFeedBackRequest
                )
                    .flatMap(FlatMapFunction())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        DialogDisplayHelper.Ins.hide(this)
                        val builder = AlertDialog.Builder(activity, R.style.wxbDialog)
                        builder.setTitle("提交成功")
                        builder.setMessage("谢谢你的建议，我们将持续为你改进")
                        builder.setPositiveButton("确认") { dialog: DialogInterface?, which: Int ->
                            finish()
                        }
                        builder.show()
                    }, { t ->
                        DialogDisplayHelper.Ins.hide(this)
                        WXBLog.e(TAG, "提交失败", t)
                        CustomToast.showToast("提交失败")
                    })
            )
        }
    }

    /**
     * Recomputes the submit button's state with the same rule as the text watcher, using whichever
     * type is now checked.
     */
    override fun onItemClick(feedBackModel: DictionaryItemV2) {
        binding.feedBackSubmitBtn.isEnabled =
            !(TextUtils.isEmpty(feedTypeAdapter.getCheckedPosition())
                    || TextUtils.isEmpty(binding.feedBackIdeaEt.text.toString()))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the pending camera file path so that the restore in onCreate can recover it.
        captureManager.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            //拍照返回
            requestCode == 1011 && resultCode == Activity.RESULT_OK -> {
                val currentPhotoPath = captureManager.currentPhotoPath
                if (!currentPhotoPath.isNullOrEmpty()) {
                    val pickPhotos = ArrayList<String>()
                    // A copy holding the old paths plus the new one is built first, because
                    // addImage clears existImageList before refilling it.
                    pickPhotos.addAll(existImageList)
                    pickPhotos.add(currentPhotoPath)
                    addImage(pickPhotos)
                }
            }
        }
    }

    /**
     * Any grid cell opens the camera/gallery chooser, provided the user has the image-upload
     * permission.
     */
    override fun onItemClick(view: View, position: Int) {
        if (UserPermissionUtil.hasPermission("WB_MINE_FEEDBACK_IMAGE_UPLOAD")) {
            //弹窗选择拍照还是相册
            showBottomDialog()
        } else {
            WXBLog.e(TAG, "您没有权限上传图片")
            Toast.makeText(activity, "您没有权限上传图片", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDeleteClick(position: Int) {
        // The bounds check ignores positions that no longer exist in the list; the "n/4" counter
        // is then rebuilt.
        if (existImageList.size > position) {
            existImageList.removeAt(position)
            imageAdapter.setImages(existImageList)
            imageAdapter.notifyDataSetChanged()
            val spanText = SpannableStringBuilder("${existImageList.size}/4")
            val colorSpan = ForegroundColorSpan(Color.BLACK)
            // The span covers only index 0 to 1, the single digit of the count (for example "3" in
            // "3/4").
            spanText.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.feedBackImgSizeTv.text = spanText
        }
    }

    /**
     * Replaces the whole attachment list with photos, refreshes the grid, and rewrites the "n/4"
     * counter.
     */
    private fun addImage(photos: ArrayList<String>) {
        existImageList.clear()
        existImageList.addAll(photos)
        imageAdapter.setImages(existImageList)
        imageAdapter.notifyDataSetChanged()

        val spanText = SpannableStringBuilder("${existImageList.size}/4")
        val colorSpan = ForegroundColorSpan(Color.BLACK)
        spanText.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.feedBackImgSizeTv.text = spanText
    }

    //底部弹窗
    private fun showBottomDialog() {
        val itemList: MutableList<String> = ArrayList()
        // Item order sets the which index below: 0 opens the camera and 1 opens the gallery.
        itemList.add("拍照")
        itemList.add("从手机相册选择")

        val builder = AlertDialog.Builder(activity, R.style.wxbDialog)
        val adapter = ArrayAdapter<String>(activity, android.R.layout.select_dialog_item)
        adapter.addAll(itemList)
        builder.setTitle("请选择")
        builder.setNegativeButton(com.torsaro.weibao.lib_base.R.string.cancel) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        // With -1, no item is preselected; picking either item acts at once and then dismisses the
        // dialog.
        builder.setSingleChoiceItems(adapter, -1) { dialog: DialogInterface, which: Int ->
            when (which) {
                0 -> {
                    //拍照
                    takePhoto()
                }
                1 -> {//从文件选择
                    getContentARL.launch("image/*")
                }
            }
            dialog.dismiss()
        }
        builder.show()
    }

    private fun takePhoto() {
        // RxPermissions emits true only when all three permissions are granted; otherwise a
        // refusal toast is shown.
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    try {
                        // Creates the target file and records its path in captureManager, which is
                        // why an IOException is possible here; 1011 must match onActivityResult.
                        val intent = captureManager.dispatchTakePictureIntent()
                        startActivityForResult(intent, 1011)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        CustomToast.showToast("无法创建照片文件")
                    } catch (e: ActivityNotFoundException) {
                        WXBLog.e("PhotoPickerFragment", "No Activity Found to handle Intent", e)
                    }
                } else {
                    CustomToast.showToast(com.torsaro.weibao.module_mine.R.string.permission_refuse)
                }
            }
    }


    //从手机中的图库选择
    private val getContentARL = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            compositeDisposable.add(
                Observable.just(uri).map {
                    //复制到缓存目录
                    val dateFormat = Date()
                    // The picked content is copied into the cache directory on the IO thread, so
                    // the attachment becomes a plain file path like camera photos; the path is
                    // then appended through addImage.
                    val jpgPath = File(cacheDir, pathSimpleDateFormat.format(dateFormat) + ".jpg")
                    FileUtil.copy(activity, uri, jpgPath)
                    jpgPath.absolutePath
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        val pickPhotos = ArrayList<String>()
                        pickPhotos.addAll(existImageList)
                        pickPhotos.add(it)
                        addImage(pickPhotos)
                    }, Consumer { throwable ->
                        WXBLog.e(TAG, "选择图片失败", throwable)
                        CustomToast.showToast("选择图片失败")
                    })
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending dictionary, upload or submit work so their callbacks do not touch a
        // destroyed activity.
        compositeDisposable.clear()
    }

    companion object {
        const val TAG = "FeedBackActivity"
    }
}
