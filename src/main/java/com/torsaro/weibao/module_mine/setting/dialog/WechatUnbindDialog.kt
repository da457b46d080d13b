/*
 * Shows a confirmation dialog with a user's avatar, nickname, and OK and cancel buttons.
 * setDialogInfo must be called before the dialog is first shown, because onCreate reads the stored
 * values only once: it binds the views, fills them, then attaches the listeners. A null value
 * keeps the layout's default content, or leaves that button without a handler.
 */
package com.torsaro.weibao.module_mine.setting.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torsaro.weibao.module_mine.R

class WechatUnbindDialog(context: Context, themeStyle:Int) : Dialog(context, themeStyle) {
    private var ivHead: ImageView? = null
    private var tvName: TextView? = null
    private var tvOK: TextView? = null
    private var tvCancel: TextView? = null

    private var nickName: String? = null
    private var imageUrl: String? = null

    private var okOnclickListener: View.OnClickListener? = null
    private var cancelOnclickListener: View.OnClickListener? = null

    /**
     * Only stores the values, so calling it after onCreate has run does not update the visible
     * views.
     */
    fun setDialogInfo(nickName: String?, imageUrl: String?,
                      onOKClickListener: View.OnClickListener?, onCancelListener: View.OnClickListener?){
        this.nickName = nickName
        this.imageUrl = imageUrl
        this.okOnclickListener = onOKClickListener
        this.cancelOnclickListener = onCancelListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears the window background so only the layout's own drawing is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wechat_unbind)
        setCanceledOnTouchOutside(true)

        initView()
        initData()
        initEvent()

    }

    private fun initView() {
        ivHead = findViewById(R.id.iv_head)
        tvName = findViewById(R.id.tv_name)
        tvOK = findViewById(R.id.tv_sure)
        tvCancel = findViewById(R.id.tv_cancel)
    }

    private fun initData() {
        if (imageUrl != null) {
            ivHead?.let { Glide.with(context).load(imageUrl).into(it) }
        }
        if (nickName != null) {
            tvName?.text = nickName;
        }
    }

    private fun initEvent() {
        // Neither button dismisses the dialog by itself, so a button without a listener does
        // nothing when tapped.
        if (cancelOnclickListener != null) {
            tvCancel?.setOnClickListener(cancelOnclickListener)
        }
        if (okOnclickListener != null) {
            tvOK?.setOnClickListener(okOnclickListener)
        }
    }
}
