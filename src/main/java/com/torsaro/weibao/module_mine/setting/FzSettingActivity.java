/*
 * Settings screen that shows the signed-in user's options and turns row taps into navigation,
 * confirmation dialogs or server calls. onCreate creates the disposable container and reads the
 * UserMyInfo extra before binding views, because initView reads that info and every request adds
 * its subscription to the container. Each server call subscribes on the io scheduler, delivers on
 * the main thread, shows a blocking overlay while pending and reports failures with a toast;
 * onDestroy disposes all of them at once. The static start helper supplies the extra, and
 * gotoNotificationSetting picks a system notification page by Android version.
 */
package com.torsaro.weibao.module_mine.setting;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.UserConstantsApi;
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo;
import com.torsaro.weibao.lib_network.user.response.WechatUserInfo;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.SetLoginPasswordActivity;
import com.torsaro.weibao.module_mine.databinding.ActivityFzSettingBinding;
import com.torsaro.weibao.module_mine.setting.about.AboutUsActivity;
import com.torsaro.weibao.module_mine.setting.dialog.WechatUnbindDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FzSettingActivity extends BaseViewBindingActivity<ActivityFzSettingBinding> {
    private static final String TAG = "FzSettingActivity";
    /**
     * Intent key shared by start, which writes the UserMyInfo, and initData, which reads it back.
     */
    public static final String EXTRA_USER_MY_INFO = "extra_user_my_info";

    /**
     * Null when the activity was started without the extra, so initView and onClickPassword both
     * check it before use.
     */
    private UserMyInfo mUserMyInfo;
    /**
     * Created in initData during onCreate, so it already exists by the time onDestroy disposes it
     * or any click handler adds to it.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels every pending request, so none of their callbacks touch the views or
        // dialogs of a destroyed activity.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        // Returns null if the extra is absent, and the rest of the class tolerates that.
        mUserMyInfo = intent.getParcelableExtra(EXTRA_USER_MY_INFO);
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        // Without user info the password label keeps whatever text the layout gives it.
        if(mUserMyInfo != null) {
            boolean setPassword = mUserMyInfo.isSetPassword();

            // The label gets a "set" marker only when the server-side flag is true; otherwise it
            // is cleared to an empty string.
            String stateText = setPassword ? "已设置" : "";

            binding.tvPasswordContent.setText(stateText);
        }

        binding.clPassword.setOnClickListener(view -> onClickPassword());
        binding.clVideo.setOnClickListener(view -> onClickVideo());
        binding.clAudio.setOnClickListener(view -> onClickAudio());
        binding.clMessage.setOnClickListener(view -> onClickMessage());
        binding.clAbout.setOnClickListener(view -> onClickAbout());
        binding.btnLogout.setOnClickListener(view -> onClickLogout());
        binding.btnResign.setOnClickListener(view -> onClickResign());
        binding.tvDeleteAccount.setOnClickListener(view -> onClickDeleteAccount());

        // The unbind row's visibility is decided once, at creation, from the local cache.
        showUnbindView();
    }

    //是否显示解绑第三方
    private void showUnbindView() {
        WechatUserInfo wechatUserInfo = LocalCache.getWechatUserInfo();
        // No cached WeChat info means there is nothing to unbind, so the row is removed from
        // layout and never gets a click listener.
        if (wechatUserInfo == null) {
            binding.clUnbind.setVisibility(View.GONE);
        } else {
            binding.clUnbind.setVisibility(View.VISIBLE);
            binding.clUnbind.setOnClickListener(view -> onClickUnBindAccount());
        }

    }

    //点击解绑第三方
    private void onClickUnBindAccount() {
        // Read again at click time; it is non-null here because the row only becomes clickable
        // when showUnbindView found cached info.
        WechatUserInfo wechatUserInfo = LocalCache.getWechatUserInfo();

        WechatUnbindDialog dialog = new WechatUnbindDialog(this, R.style.WeibaoDialog);
        // The first listener handles confirm and runs the request, the second handles cancel and
        // only closes the dialog.
        dialog.setDialogInfo(wechatUserInfo.getNickname(), wechatUserInfo.getHeadImgUrl(), view -> {
            // The unbind URL is the ThirdPartUnBind base path with the account's union id appended
            // directly.
            Disposable disposable = ServerManagerV2.INS.getUserService()
                    .loginWechatUnbind(UserConstantsApi.ThirdPartUnBind() + wechatUserInfo.getUnionId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((d) -> {
                        // doOnSubscribe runs on the thread that calls subscribe, and runOnUiThread
                        // guarantees the overlay is shown from the UI thread.
                        runOnUiThread(() -> {
                            UnableHelper.Ins.show(getActivity());
                        });
                    })
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(msg -> {
                        int code = msg.getCode();
                        String message = msg.getMessage();

                        // Only code 200 counts as success: the row is hidden, the cache cleared
                        // and the dialog closed. On any other code the dialog stays open so the
                        // user can retry.
                        if (code == 200) {
                            Toast.makeText(getActivity(), "解绑成功", Toast.LENGTH_SHORT).show();
                            binding.clUnbind.setVisibility(View.GONE);
                            LocalCache.clearWechatUserInfo();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getActivity(), String.format("解绑失败(%s)", message), Toast.LENGTH_SHORT).show();
                        }
                    }, error -> {
                        Toast.makeText(getActivity(), String.format("解绑失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                    });

            // Tracked so that onDestroy cancels the request if the screen closes while it is in
            // flight.
            compositeDisposable.add(disposable);

        }, view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    private void onClickDeleteAccount() {
        showDeleteAccountDialog();
    }

    private void showDeleteAccountDialog() {
        new AlertDialog.Builder(getActivity(), R.style.fzDialog)
                .setTitle("请注意")
                .setMessage("此账号数据将会被清除，确定注销吗？")
                .setPositiveButton("确定", ((dialog, which) -> {
                    // Confirming closes the dialog first, then starts the request, which shows its
                    // own overlay.
                    dialog.dismiss();
                    requestDeleteAccount();
                }))
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    private void requestDeleteAccount() {
        // On code 200 the app-level logout handler takes over. Any other code, or a transport
        // error, leaves the user on this screen with a toast.
        Disposable disposable = ServerManagerV2.INS.getUserService().removeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    runOnUiThread(() -> {
                        UnableHelper.Ins.show(getActivity());
                    });
                })
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(
                        (msg) -> {
                            int code = msg.getCode();
                            String message = msg.getMessage();

                            if (code == 200) {
                                MyApp.getInstance().handleUserClickLogout();
                            } else {
                                Toast.makeText(getActivity(), String.format("注销失败(%s)", message), Toast.LENGTH_SHORT).show();
                            }
                        },
                        (error) -> {
                            WXBLog.INSTANCE.e(TAG, "注销失败", error);
                            Toast.makeText(getActivity(), String.format("注销失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                );

        compositeDisposable.add(disposable);
    }

    private void onClickResign() {
        showResignDialog();
    }

    private void showResignDialog() {
        new AlertDialog.Builder(getActivity(), R.style.fzDialog)
                .setTitle("提示")
                .setMessage("确定从当前单位离职吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    requestResign();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    private void requestResign() {
        // Sends the same removeAccount request as account deletion; only the dialog wording, log
        // tag and failure text differ.
        Disposable disposable = ServerManagerV2.INS.getUserService().removeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    runOnUiThread(() -> {
                        UnableHelper.Ins.show(getActivity());
                    });
                })
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(
                        (msg) -> {
                            int code = msg.getCode();
                            String message = msg.getMessage();

                            if (code == 200) {
                                MyApp.getInstance().handleUserClickLogout();
                            } else {
                                Toast.makeText(getActivity(), String.format("离职失败(%s)", message), Toast.LENGTH_SHORT).show();
                            }
                        },
                        (error) -> {
                            WXBLog.INSTANCE.e(TAG, "离职失败", error);
                            Toast.makeText(getActivity(), String.format("离职失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                );

        compositeDisposable.add(disposable);
    }

    private void onClickLogout() {
        // Logout is not confirmed by a dialog; the request starts as soon as the button is tapped.
        Disposable disposable = ServerManagerV2.INS.getUserService().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    UnableHelper.Ins.hide();

                    MyApp.getInstance().handleUserClickLogout();
                })
                .subscribe(
                        (msg) -> {
                            int code = msg.getCode();
                            String message = msg.getMessage();

                            if (code == 200) {
                                Toast.makeText(getActivity(), "登出成功", Toast.LENGTH_SHORT).show();
                            } else {
                                // Throwing inside the success consumer routes a non-200 reply into
                                // the error consumer below, so both failure kinds share one
                                // logging and toast path.
                                throw new Exception(message);
                            }
                        },
                        (error) -> {
                            WXBLog.INSTANCE.e(TAG, "登出失败", error);
                            Toast.makeText(getActivity(), String.format("登出失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                );

        compositeDisposable.add(disposable);
    }

    private void onClickAbout() {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    private void onClickMessage() {
        startActivity(new Intent(getActivity(), SettingMsgV2Activity.class));
    }

    private void onClickAudio() {
        startActivity(new Intent(getActivity(), VolumeSettingActivity.class));
    }

    private void onClickVideo() {
        startActivity(new Intent(getActivity(), SettingPlayActivity.class));
    }

    private void onClickPassword() {
        UserMyInfo userMyInfo = mUserMyInfo;

        if (userMyInfo != null) {
            String phone = userMyInfo.getMobilephone();

            // The branch follows the LocalCache flag rather than the isSetPassword value in
            // mUserMyInfo that the label uses.
            if(LocalCache.isSetPassword()){
                SetLoginPasswordActivity.start(FzSettingActivity.this, phone);
            }else {
                // No password yet: a verification code is first requested for the phone, and only
                // on success does the user move on to the code-entry route.
                Disposable disposable = ServerManagerV2.INS.getUserService().setPasswordValidate(phone)
                        .flatMap(new FlatMapFunction<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe((d) -> {
                            DialogDisplayHelper.Ins.show(getActivity());
                        })
                        .doFinally(() -> {
                            DialogDisplayHelper.Ins.hide(getActivity());
                        })
                        .subscribe(
                                (nope) -> {
                                    Toast.makeText(getActivity(), "获取验证码成功", Toast.LENGTH_SHORT).show();
                                    // The "extra_goto_login" flag is false, so the target route is
                                    // opened from settings rather than from a login flow.
                                    ARouter.getInstance()
                                            .build("/global/ForgetPasswordStep2Activity")
                                            .withString("extra_phone", phone)
                                            .withBoolean("extra_goto_login", false)
                                            .navigation(getActivity());
                                },
                                (error) -> {
                                    WXBLog.INSTANCE.e(TAG, "获取验证码出错", error);
                                    Toast.makeText(getActivity(), String.format("获取验证码出错(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                                }
                        );
                compositeDisposable.add(disposable);
            }
        } else {
            // Without user info there is no phone number to act on, so only a toast is shown.
            Toast.makeText(this, "用户信息为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ActivityFzSettingBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityFzSettingBinding.inflate(layoutInflater);
    }

    /**
     * 跳转到系统通知设置页面
     *
     * @param channelId 通知渠道ID
     */
    public static void gotoNotificationSetting(Activity activity, String channelId) {
        // The package name is computed once and used by each branch that targets this app's
        // settings page.
        String packageName = activity.getApplicationContext().getPackageName();
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Android 8.0 and above use per-channel settings, which need an existing channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // android 8.0 以上
                    NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
                    // getNotificationChannel returns null for a channel id that was never
                    // registered, so the user gets a toast and nothing is launched.
                    if (notificationChannel == null) {
                        CustomToast.showToast("未收到过此类通知，暂时无法设置");
                        return;
                    }

                    intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                } else {
                    // android 5.0以上，8.0以下
                    int uid = activity.getApplicationInfo().uid;

                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", packageName);
                    intent.putExtra("app_uid", uid);
                }
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                // The intent is rebuilt before the KitKat path fills it in, giving a fresh intent
                // for the app details page.
                intent = new Intent();

                // android4.4
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + packageName));
            } else {
                // Below KitKat the fallback is the general system settings screen.
                intent = new Intent(Settings.ACTION_SETTINGS);
            }

            // Any exception from the channel lookup or from startActivity is printed and
            // swallowed, so the caller gets no signal that nothing opened.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, UserMyInfo userMyInfo) {
        Intent intent = new Intent(context, FzSettingActivity.class);
        // UserMyInfo goes in as a Parcelable extra, which initData reads back with
        // getParcelableExtra under the same key.
        intent.putExtra(FzSettingActivity.EXTRA_USER_MY_INFO, userMyInfo);
        context.startActivity(intent);
    }
}
