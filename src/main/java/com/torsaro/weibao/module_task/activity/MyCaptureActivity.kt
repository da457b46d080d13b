/*
 * Scans barcodes with ZXing's CaptureManager and DecoratedBarcodeView, sends each decoded text
 * through QRCodeUtil.transform, and returns the outcome to the caller through setResult. initData
 * reads the "zxingType" extra first; that value sets the hint text and whether manual entry is
 * offered, and handleDecode later uses it to pick transform argument 200 or 100 and the shape of
 * the result Intent. Preview frames feed a rolling brightness buffer that swaps the hint for a
 * flash button while the scene stays dark, and torchOn, set by the torch listener, suspends that
 * check. The scanner is paused on every result and resumes only after an empty read or the "是"
 * button of the continue dialog.
 */
package com.torsaro.weibao.module_task.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.SourceData
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.utils.AlertDialogUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.module_task.databinding.ActivityMyCaptureBinding
import com.torsaro.weibao.module_task.fragment.AddManualDialogFragment
import com.torsaro.weibao.module_task.utils.QRCodeUtil
import kotlin.math.abs

@Route(path = "/task/capture")
class MyCaptureActivity: BaseActivity(), AddManualDialogFragment.OnFragmentInteractionListener {
    /**
     * Taken from the "zxingType" extra; null or any value not listed in initData and handleDecode
     * falls through to their generic branches.
     */
    var ZXING_TYPE: String? = null

    private lateinit var binding: ActivityMyCaptureBinding
    /**
     * Both are passed to AddManualDialogFragment; textHint stays null for the generic type,
     * because only the listed types assign it.
     */
    var textTitle: String? = null
    var textHint: String? = null

    //设置全局变量，获取capture的实例，然后生命周期绑定，再或者直接就onCreate里面新建CaptureManager(other config...)
    private lateinit var capture: CaptureManager

    //闪光灯开关的标识，避免冗余
    var flashSwitch: Boolean = false
    /**
     * Mirrors the torch listener; while the torch is lit, onPreview skips sampling, so lit frames
     * cannot hide the flash button the user needs to turn it off.
     */
    var torchOn = false
    /**
     * Ring buffer of the last four average luma samples; seeding it with 255 means four dark
     * frames must arrive before every slot is at or below darkValue and the flash button appears.
     */
    var darkList: LongArray = longArrayOf(255, 255, 255, 255)
    /**
     * A sample counts as dark when it is at or below this value.
     */
    var darkValue: Int = 60
    /**
     * Slot for the next sample, wrapped modulo the buffer size before each write.
     */
    var darkIndex: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, because initData writes to tvHint and tvAddManual.
        initData()
        capture = CaptureManager(this, binding.zxingBarcodeScanner)
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
        binding.zxingBarcodeScanner.decodeContinuous(object:BarcodeCallback{
            override fun barcodeResult(result: BarcodeResult?) {
                // Pausing at once stops further callbacks while this result is checked; a null or
                // empty text resumes scanning straight away.
                binding.zxingBarcodeScanner.pause()

                if (result == null) {
                    binding.zxingBarcodeScanner.resume()
                } else {
                    if (TextUtils.isEmpty(result.text)) {
                        binding.zxingBarcodeScanner.resume()
                    } else {
                        // Stays paused while transform runs; a success finishes the activity, and
                        // a failure waits for the continue dialog to resume.
                        binding.zxingBarcodeScanner.pause()
                        handleDecode(result)
                    }
                }
            }

            override fun onPreview(sourceData: SourceData?) {
                if (torchOn) {
                    return
                }
                if (sourceData != null) {
                    val width = sourceData.dataWidth
                    val height = sourceData.dataHeight
                    val data = sourceData.data
                    // Only frames whose byte count is width*height*1.5, the YUV420 size whose
                    // first width*height bytes are the Y plane, are sampled; for 640x480 that is
                    // 460800 bytes, and frames of any other size are ignored.
                    if (abs(data.size - 1f * width * height * 1.5f) < 1e-5) {
                        var sum: Long = 0
                        var i = 0
                        while (i < width * height) {
                            //Y数据紧挨着存放，间隔10获取一个数据
                            sum += (data[i].toLong() and 0xff)
                            i += 10
                        }
                        // Integer average over every tenth luma byte: for 640x480 there are 30720
                        // samples, and if each is 40 the sum is 1228800 and the result is 40.
                        val dataValue = sum / (width * height / 10)
                        val length = darkList.size
                        // After slot 3 is written, darkIndex becomes 4 and wraps to 0 on the next
                        // frame.
                        darkIndex %= length
                        darkList[darkIndex] = dataValue
                        darkIndex++

                        //在最近几次的亮度数据中，都不大于darkValue的时候，显示打开闪光灯
                        var allDark = true
                        for (j in 0 until length) {
                            if (darkList[j] > darkValue) {
                                allDark = false
                            }
                        }
                        // Reevaluated on every sampled frame, so a single bright frame brings the
                        // hint back.
                        if (allDark) {
                            binding.tvHint.visibility = View.GONE
                            binding.llOpenFlash.visibility = View.VISIBLE
                        } else {
                            binding.tvHint.visibility = View.VISIBLE
                            binding.llOpenFlash.visibility = View.GONE
                        }
                    }
                }
            }

        })

        binding.zxingBarcodeScanner.setTorchListener(object : DecoratedBarcodeView.TorchListener {

            //以下回调方法可以用来切换开关闪光灯的按钮显示状态
            override fun onTorchOn() {
                torchOn = true
            }

            override fun onTorchOff() {
                torchOn = false
            }
        })

        binding.ivBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        binding.llOpenFlash.setOnClickListener {
            // flashSwitch tracks what the button last asked for, apart from torchOn, which follows
            // the listener.
            flashSwitch = !flashSwitch
            if (flashSwitch) {
                binding.zxingBarcodeScanner.setTorchOn()
            } else {
                binding.zxingBarcodeScanner.setTorchOff()
            }
        }

        binding.tvAddManual.setOnClickListener {
            // A code typed here returns through onInputCodeFragmentInteraction and skips
            // transform.
            val dialogFragment = AddManualDialogFragment.newInstance(this.textTitle, this.textHint)
            dialogFragment.show(supportFragmentManager, "addManual")
        }
    }

    private fun handleDecode(result: BarcodeResult) {

        // The seven listed types use transform argument 200 and finishWithOk, which copies the
        // caller's fieldProperty and positions; any other type uses 100 and a smaller result.
        when(ZXING_TYPE){
            "addMaintenanceSupply", "addSelfRepair", "addTask", "addLiftCollect", "addMaintenanceExtension",
            "svLiftDetail","addAssessment" ->{
                val code = result.result.text
                QRCodeUtil.transform(200, code)
                    .doOnSubscribe {
                        UnableHelper.Ins.show(activity)
                    }.doFinally {
                        UnableHelper.Ins.hide()
                    }
                    .subscribe({
                        if (it.isSuccess) {
                            // The launching intent is passed so that its extras are copied into
                            // the result.
                            finishWithOk(intent, it.result)
                        } else {
                            showContinueDialog(it.message)
                        }
                    }, {
                        showContinueDialog("扫码失败(${it.message})")
                    })
                return
            }
        }

        val code = result.result.text
        QRCodeUtil.transform(100, code)
            .doOnSubscribe {
                UnableHelper.Ins.show(activity)
            }.doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({
                if (it.isSuccess) {
                    // This local shadows the activity's intent; the result carries only the code
                    // and type, with no isCapture, fieldProperty or positions.
                    val intent = Intent()
                    intent.putExtra("ZXING_RESULT", it.result)
                    intent.putExtra("zxingType", ZXING_TYPE)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    showContinueDialog(it.message)
                }
            }, {
                showContinueDialog("扫码失败(${it.message})")
            })
    }

    /**
     * isCapture is true for scanned codes and false for manual entry; groupPosition and
     * itemPosition default to 0 when the caller left them out, and fieldProperty is copied only
     * when non-empty.
     */
    private fun finishWithOk(data: Intent?, registerCode: String, isCapture: Boolean? = true){
        val intent = Intent()
        intent.putExtra("ZXING_RESULT", registerCode)
        intent.putExtra("zxingType", ZXING_TYPE)
        intent.putExtra("isCapture", isCapture)
        data?.also {
            val fieldProperty = it.getStringExtra("fieldProperty")
            if (!TextUtils.isEmpty(fieldProperty)) {
                intent.putExtra("fieldProperty", fieldProperty)
            }

            intent.putExtra("groupPosition", it.getIntExtra("groupPosition", 0))
            intent.putExtra("itemPosition", it.getIntExtra("itemPosition", 0))
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initData() {
        ZXING_TYPE = intent.getStringExtra("zxingType")
        // Each listed type sets the title and hint, shows the manual-entry button and returns
        // early; every other value reaches the generic title below.
        when(ZXING_TYPE){
            "addMaintenanceSupply"-> {
                textTitle = "添加维保补录"
                textHint = "请输入注册代码"
                binding.tvHint.setText(textTitle)
                binding.tvAddManual.visibility = View.VISIBLE
                return
            }
            "addSelfRepair" -> {
                textTitle = "添加自行报修"
                textHint = "请输入注册代码"
                binding.tvHint.setText(textTitle)
                binding.tvAddManual.visibility = View.VISIBLE
                return
            }
            "addTask" -> {
                textTitle = "添加维保任务"
                textHint = "请输入注册代码"
                binding.tvHint.setText(textTitle)
                binding.tvAddManual.visibility = View.VISIBLE
                return
            }
            "addLiftCollect" -> {
                textTitle = "添加电梯采集"
                textHint = "请输入注册代码"
                binding.tvHint.setText(textTitle)
                binding.tvAddManual.visibility = View.VISIBLE
                return
            }
            "addMaintenanceExtension" -> {
                textTitle = "添加维保延期"
                textHint = "请输入注册代码"
                binding.tvHint.setText(textTitle)
                binding.tvAddManual.visibility = View.VISIBLE
                return
            }
            "svLiftDetail" -> {
                textTitle = "电梯详情"
                textHint = "请输入注册代码"
                binding.tvHint.setText(textTitle)
                binding.tvAddManual.visibility = View.VISIBLE
                return
            }
            "addAssessment" -> {
                textTitle = "添加检查任务"
                textHint = "请输入注册代码"
                binding.tvHint.setText(textTitle)
                binding.tvAddManual.visibility = View.VISIBLE
                return
            }
        }

        textTitle = "扫码"
        binding.tvHint.setText(textTitle)
        // Manual entry is hidden in the generic case, which matches textHint never being set
        // there.
        binding.tvAddManual.visibility = View.GONE

    }

    /**
     * "是" resumes the paused scanner; "否" finishes without setting a result here, so the caller
     * receives the default canceled outcome.
     */
    private fun showContinueDialog(msg: String) {
        val dialog = AlertDialog.Builder(this)
            .setTitle("请确认")
            .setMessage("$msg, 是否继续扫码?")
            .setPositiveButton("是") { dialog, which ->
                dialog.dismiss()
                binding.zxingBarcodeScanner.resume()
            }
            .setNegativeButton("否") { dialog, which ->
                dialog.dismiss()
                finish()
            }.create()
        AlertDialogUtil.show(activity, dialog)
    }


    //必须按照生命周期来
    override fun onResume() {
        super.onResume()
        // Each lifecycle callback is forwarded to CaptureManager, which drives the camera through
        // the scanner view.
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission results go only to CaptureManager.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the first chance at key events, and default handling runs only
        // when it returns false.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onInputCodeFragmentInteraction(code: String?) {
        // Finishes with the typed code as given, isCapture false; the !! throws if the fragment
        // reports null.
        finishWithOk(intent, code!!, false)
    }

    companion object {
        const val TAG = "MyCaptureActivity"
    }
}
