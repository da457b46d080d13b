/*
 * Binds a WeChat identity to an existing account by phone number and password, then signs the user
 * in. The WechatLoginInfo passed in the intent decides the path: roleType "1" goes to requestBind
 * and roleType "2" goes to requestCsdnBind, each with its own password transform and request type.
 * Both requests run on the io scheduler and deliver on the main thread. While a request is
 * running, the progress dialog is shown and the login button is disabled. Every click stream and
 * request subscription goes into compositeDisposable, which initData creates and onDestroy
 * disposes. Role 1 success stores the session, logs in to push, fetches base server data and then
 * routes onward; role 2 success stores the session and opens home directly.
 */
package com.torsaro.weibao.module_global.login.thirdpart.wechat

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.BuildConfig
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity
import com.torsaro.weibao.lib_base.push.IPushProvider
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_base.utils.view.WeixiaobaoDialog
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.CsdnCodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.UserConstantsApi
import com.torsaro.weibao.lib_network.user.request.GetCsdnTokenRequest
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest
import com.torsaro.weibao.lib_network.user.response.GetCsdnTokenResponse
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse
import com.torsaro.weibao.module_global.R
import com.torsaro.weibao.module_global.databinding.ActivityWechatLoginBinding
import com.torsaro.weibao.module_global.login.ForgetPasswordStep1Activity
import com.torsaro.weibao.module_global.login.PasswordInitActivity
import com.torsaro.weibao.module_global.login.thirdpart.wechat.bean.WechatLoginInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path; callers pass a WechatLoginInfo under
 * BUNDLE_KEY_WECHATINFO.
 */
@Route(path = "/global/wechatLogin")
class WeChatLoginActivity : BaseViewBindingActivity<ActivityWechatLoginBinding>() {
    private val TAG = "WeChatLoginActivity"
    private var compositeDisposable: CompositeDisposable? = null
    private var wechatLoginInfo: WechatLoginInfo? = null
    /**
     * Server result codes matched against response.code in requestBind's when branch, next to the
     * plain 200 success code.
     */
    val PASSWORD_ERROR = 0x305
    val ACCOUNT_DISABLE = 0x325

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must run first, because initView adds subscriptions to compositeDisposable and
        // reads wechatLoginInfo, both of which initData sets.
        initData()
        initView()
    }

    override fun initBinding(inflater: LayoutInflater): ActivityWechatLoginBinding {
        return ActivityWechatLoginBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels the throttled click streams and any request still in flight, so no
        // callback reaches views after destruction.
        compositeDisposable!!.dispose()
    }

    private fun initData() {
        compositeDisposable = CompositeDisposable()
        // The safe cast yields null when the extra is missing or has another type; login() then
        // shows an error toast and sends nothing.
        wechatLoginInfo = intent.getSerializableExtra(BUNDLE_KEY_WECHATINFO) as? WechatLoginInfo
    }

    /**
     * login() only sends a request while this equals LOGIN_TYPE_PASSWORD.
     */
    private var loginType = LOGIN_TYPE_PASSWORD
    private var seePassword = false
    @SuppressLint("CheckResult")
    private fun initView() {
        binding.tvBack.setOnClickListener { _: View? -> finish() }
        binding.ivBack.setOnClickListener { _: View? -> finish() }
        // Each header field is filled only when its value is non-null; a null URL or nickname
        // leaves the layout's default in place.
        wechatLoginInfo?.wechatUserInfo?.let {
            it.getHeadImgUrl()?.let { url ->
                Glide.with(activity)
                    .load(url)
                    .into(binding.ivWechatHead);
            }
            it.getNickname()?.let { name ->
                binding.tvWechatNickname.text = name
            }
        }
        wechatLoginInfo?.roleName?.let { roleName ->
            binding.tvRole.text = roleName
        }
        binding.tvVersion.text = BuildConfig.VERSION_NAME
        // Both fields share one watcher body, so a change in either one recomputes the button
        // state from the two current values.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkButtonEnable()
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkButtonEnable()
            }
        })

        // The keyboard Done action calls login() directly, without the one-second throttle.
        // Returning true consumes the action; any other action is passed on.
        binding.etPassword.setOnEditorActionListener{ v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login()
                true
            } else {
                false
            }
        }

        // throttleFirst keeps the first tap in each one-second window. For example, taps at 0.0 s
        // and 0.4 s send one login, and a tap at 1.2 s sends another.
        var disposable = binding.btnLogin.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                login()
            }
        compositeDisposable!!.add(disposable)
        disposable = binding.tvForgetPassword.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { forgetPassword() }
        compositeDisposable!!.add(disposable)

        binding.ivSeePassword.setOnClickListener {
            seePassword(seePassword.not());
        }
    }
    /**
     * Switches the password field between visible and masked text and swaps the eye icon to match;
     * the click handler passes the negation of the current state.
     */
    private fun seePassword(isSee: Boolean) {
        seePassword = isSee
        if (seePassword) {
            binding.ivSeePassword.setImageResource(R.drawable.ic_base_input_see_click)
            binding.etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            binding.ivSeePassword.setImageResource(R.drawable.ic_base_input_nosee_click)
            binding.etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Puts the cursor back at the end of the text after the input type change.
        binding.etPassword.setSelection(binding.etPassword.text.toString().length)
    }


    private fun forgetPassword() {
        val loginName = binding.etPhone.text.toString().trim()
        // Passes the trimmed phone text on as the login name, which may be empty.
        ForgetPasswordStep1Activity.start(activity, loginName)
    }

    private fun login() {
        // Both the info and its roleType are required. A roleType other than "1" or "2" passes
        // this check but sends no request.
        if (null == wechatLoginInfo || null == wechatLoginInfo!!.roleType) {
            Toast.makeText(activity, "登录信息错误", Toast.LENGTH_SHORT).show()
            return
        }
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etPassword.text.toString().trim()
        val roleType = wechatLoginInfo?.roleType

        // The two branches make the same empty checks and differ only in which bind request they
        // send.
        if ("1" == roleType) {
            if (loginType == LOGIN_TYPE_PASSWORD) {
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    Toast.makeText(activity, "手机号或者密码不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                requestBind(phone, code)
            }
        } else if ("2" == roleType) {
            if (loginType == LOGIN_TYPE_PASSWORD) {
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    Toast.makeText(activity, "手机号或者密码不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                requestCsdnBind(phone, code)
            }
        }
    }

    private fun checkButtonEnable() {
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etPassword.text.toString().trim()
        // The button is enabled only when both trimmed values are non-empty. For example, a
        // password of three spaces trims to empty and keeps the button disabled.
        binding.btnLogin.isEnabled = !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(code))
    }

    @SuppressLint("CheckResult")
    private fun requestBind(phone: String, code: String) {
        // Only the encoded form is sent; the raw code is still passed to loginSuccess on success.
        val password = Utils.encodePassword(code)
        val wechatUuid = wechatLoginInfo!!.wechatUuid
        // wechatUuid from the launch info is what ties the WeChat identity to this phone account.
        val request = LoginUsingPOSTRequest(phone, password, 1, 1, wechatUuid)

        val api = ServerManagerV2.INS.getUserService().loginBind(UserConstantsApi.ThirdPartBind(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs on subscription, before the request goes out. doFinally
                    // undoes it on success, error or disposal, so the dialog cannot stay stuck
                    // open.
                    enableLoginButton(false)
                    DialogDisplayHelper.Ins.show(activity)
                }
                .doFinally {
                    enableLoginButton(true)
                    DialogDisplayHelper.Ins.hide(activity)
                }
                .subscribe({ response: CodeMsg<LoginUsingPOSTResponse> ->
                    when (response.code) {
                        200 -> {
                            // On success the flow continues in loginSuccess, which stores the
                            // session and requests base server data before leaving.
                            loginSuccess(phone, code, response.getData()!!)
                        }

                        ACCOUNT_DISABLE -> {
                            // A disabled account gets a dialog with an option to call customer
                            // service, instead of a toast.
                            onLoginAccountDisable(response);
                            enableLoginButton(true)
                        }

                        PASSWORD_ERROR -> {
                            onLoginPasswordError(response);
                            enableLoginButton(true)
                        }

                        else -> {
                            Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                            enableLoginButton(true)
                        }
                    }
                }, { throwable: Throwable ->
                    WXBLog.e(TAG, "登录失败", throwable)
                    // String.format turns a null throwable message into the text "null" inside the
                    // parentheses.
                    Toast.makeText(activity, String.format("登录失败(%s)", throwable.message), Toast.LENGTH_SHORT).show()
                    enableLoginButton(true)
                })
        compositeDisposable!!.add(api)
    }

    @SuppressLint("CheckResult")
    private fun requestCsdnBind(phone: String, code: String) {
        // the CSDN service expects the SHA-256 of the password with a fixed suffix
        val encodePassword = String.format("%stmwb963", code)
        val password = Utils.sha256(encodePassword)
        val wechatUuid = wechatLoginInfo!!.wechatUuid
        // The request carries the phone, the hashed password and wechatUuid, and leaves its third
        // argument null.
        val request = GetCsdnTokenRequest(phone, password, null, wechatUuid)
        val api = ServerManagerV2.INS.getUserService().csdnLoginBind(UserConstantsApi.ThirdPartCsdnBind(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                enableLoginButton(false)
                DialogDisplayHelper.Ins.show(activity)
            }
            .doFinally {
                enableLoginButton(true)
                DialogDisplayHelper.Ins.hide(activity)
            }
            .subscribe({ response: CsdnCodeMsg<GetCsdnTokenResponse?>? ->
                if (null == response) {
                    // A null response ends the handler without feedback; doFinally still
                    // re-enables the button and hides the dialog.
                    return@subscribe
                }
                // This response type reports its result through getStatus(), not through a code
                // field as in requestBind.
                if (response.getStatus() == 200) {
                    loginCsdnSuccess(phone, response.data!!)
                    enableLoginButton(true)
                } else {
                    Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                    enableLoginButton(true)
                }
            }, { throwable: Throwable ->
                WXBLog.e(TAG, "登录失败", throwable)
                Toast.makeText(activity, String.format("登录失败(%s)", throwable.message), Toast.LENGTH_SHORT).show()
                enableLoginButton(true)
            })
        compositeDisposable!!.add(api)
    }

    private fun onLoginPasswordError(response: CodeMsg<LoginUsingPOSTResponse>) {
        Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
    }

    private fun onLoginAccountDisable(response: CodeMsg<LoginUsingPOSTResponse>) {
        // The dialog has an empty title, shows the server message, and has a cancel button with no
        // listener. Its second button reads the service phone number from the response data.
        WeixiaobaoDialog.showDialog(activity, "", response.message, "取消", "联系客服", DialogInterface.OnClickListener { _, _ ->
            val account = response.getData()
            if (account != null) {
                val phones = account.getServiceTel()
                if (TextUtils.isEmpty(phones)) {
                    Toast.makeText(activity, "返回号码为空", Toast.LENGTH_SHORT).show()
                } else {
                    // A non-empty number is handed to PhoneActionUtil.callOrDial; an empty one
                    // only produces a toast.
                    PhoneActionUtil.callOrDial(activity, phones)
                }
            } else {
                Toast.makeText(activity, "返回数据为空", Toast.LENGTH_SHORT).show()
            }
        }, null)
    }

    private fun loginCsdnSuccess(phone: String, response: GetCsdnTokenResponse) {
        // Records AMap privacy consent as shown and agreed, which the AMap location SDK requires
        // before its location client is used.
        AMapLocationClient.updatePrivacyAgree(this, true)
        AMapLocationClient.updatePrivacyShow(this, true, true)
        LocalCache.setLastLoginName(phone)
        LocalCache.saveUserTokenV2(response.getToken())
        LocalCache.saveCsdnAuthResponse(response)
        LocalCache.saveWechatUserInfo(response.getWechatUserInfo())
        // Unlike role 1, this path opens home directly, with no push login and no base server data
        // request.
        ARouter.getInstance().build("/main/home").navigation()
        setResult(RESULT_OK)
        finish()
    }

    private fun loginSuccess(phone: String, code: String, response: LoginUsingPOSTResponse) {
        AMapLocationClient.updatePrivacyAgree(this, true)
        AMapLocationClient.updatePrivacyShow(this, true, true)
        // The push provider is looked up through ARouter and logged in with the account and
        // signature from the login response.
        val pushProvider = ARouter.getInstance().navigation(IPushProvider::class.java)
        WXBLog.d("zwftest", "zwftest login timacount:" + response.getTimAccount())
        pushProvider.pushLogin(response.getTimAccount(),response.getTimSig())
        LocalCache.setMsgId(response.getMsgId())
        LocalCache.setLastLoginName(phone)
        LocalCache.saveUserTokenV2(response.getToken())
        LocalCache.saveUserGuid(response.getUserId())
        // The stored auth response is read back by onBaseServerDataSuccess, so it must be saved
        // before requestBaseServerData starts.
        LocalCache.saveAuthResponse(response)
        LocalCache.saveWechatUserInfo(response.getWechatUserInfo())
        requestBaseServerData()
    }

    private fun requestBaseServerData() {
        // The shared compositeDisposable is passed in, so this request is also cancelled in
        // onDestroy. On success the button and dialog are reset before routing onward.
        Utils.baseServerData(compositeDisposable,
            { _ ->
                enableLoginButton(true)
                DialogDisplayHelper.Ins.hide(this)
                onBaseServerDataSuccess() }
        ) { throwable: Throwable ->
            runOnUiThread {
                enableLoginButton(true)
                DialogDisplayHelper.Ins.hide(this)
                WXBLog.e(TAG, "请求服务数据失败", throwable)
                Toast.makeText(this, String.format("请求服务数据失败(%s)", throwable.message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onBaseServerDataSuccess() {
        val response = LocalCache.getAuthResponse()
        if (response != null) {
            // A cached response flagged isInitialLogin sends the user to set a password; otherwise
            // home opens. If no response is cached, nothing happens and this screen stays open.
            if (response.isInitialLogin) {
                gotoSetPassword()
            } else {
                ARouter.getInstance().build("/main/home").navigation()
            }
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun gotoSetPassword() {
        // Opens PasswordInitActivity, then closes this screen with RESULT_OK.
        val intent = Intent(this, PasswordInitActivity::class.java)
        startActivity(intent)
        setResult(RESULT_OK)
        finish()
    }

    private fun enableLoginButton(enable: Boolean) {
        binding.btnLogin.isEnabled = enable
    }

    companion object {
        const val BUNDLE_KEY_WECHATINFO = "BUNDLE_KEY_WECHATINFO"
        const val REQUEST_CODE_LOGIN = 1001
        private const val LOGIN_TYPE_PASSWORD = 1
        private const val LOGIN_TYPE_VERIFY = 2
    }
}
