/*
 * Provides the fragment that the router opens at /svmine/main. It shows the nickname from the
 * cached auth response, a call shortcut, an about entry, an account-unbind row and a logout
 * button. The unbind row appears only when a WechatUserInfo is cached, and unbinding clears that
 * cache when the server replies with code 200. Logout calls the server and then hands control to
 * MyApp.handleUserClickLogout whatever the result. Requests are tracked in compositeDisposable
 * from onCreate until onDestroy, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.torsaro.weibao.module_mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.UserConstantsApi;
import com.torsaro.weibao.lib_network.user.response.GetCsdnTokenResponse;
import com.torsaro.weibao.lib_network.user.response.WechatUserInfo;
import com.torsaro.weibao.module_mine.databinding.FragmentSVMineBinding;
import com.torsaro.weibao.module_mine.setting.about.AboutUsActivity;
import com.torsaro.weibao.module_mine.setting.dialog.WechatUnbindDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Route(path = "/svmine/main")
public class SVMineFragment extends Fragment {

    private static final String TAG = "SVMineFragment";
    private CompositeDisposable compositeDisposable;

    public SVMineFragment() {
        // Required empty public constructor
    }

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * does not keep the old view hierarchy.
     */
    private FragmentSVMineBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSVMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();

        // The name comes only from the local cache; if nothing is cached, the layout's default
        // text stays.
        GetCsdnTokenResponse response = LocalCache.getCsdnAuthResponse();
        if (response != null) {
            String userName = response.getNickName();
            binding.tvName.setText(userName);
        }

        binding.tvHint.setOnClickListener(v -> PhoneActionUtil.callOrDial(context, "96333"));
        binding.clAbout.setOnClickListener(v -> onClickAbout());
        binding.btnLogout.setOnClickListener(v -> onClickLogout());

        showUnbindView();
    }

    /**
     * Visibility is decided once, when the view is created. The click listener is attached only
     * when cached info exists, and onClickUnBindAccount expects that info to be present.
     */
    private void showUnbindView() {
        if(LocalCache.getWechatUserInfo() == null){
            binding.clUnbind.setVisibility(View.GONE);
        }else {
            binding.clUnbind.setVisibility(View.VISIBLE);
            binding.clUnbind.setOnClickListener(view -> onClickUnBindAccount());
        }
    }

    /**
     * The confirm action sends the unbind request with the union ID appended to the base path from
     * UserConstantsApi.ThirdPartUnBind. Code 200 hides the row, clears the cache and closes the
     * dialog. Other codes and errors leave the dialog open and show the message in a toast.
     */
    private void onClickUnBindAccount() {
        WechatUserInfo wechatUserInfo = LocalCache.getWechatUserInfo();
        WechatUnbindDialog wechatUnbindDialog = new WechatUnbindDialog(getContext(), R.style.WeibaoDialog);
        wechatUnbindDialog.setDialogInfo(wechatUserInfo.getNickname(), wechatUserInfo.getHeadImgUrl(), view -> {
            Disposable disposable = ServerManagerV2.INS.getUserService()
                    .loginWechatUnbind(UserConstantsApi.ThirdPartUnBind()+wechatUserInfo.getUnionId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> getActivity().runOnUiThread(()-> UnableHelper.Ins.show(getActivity())))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(res -> {
                        int code = res.getCode();
                        String msg = res.getMessage();
                        if(code==200){
                            Toast.makeText(getActivity(), "解绑成功", Toast.LENGTH_SHORT).show();
                            binding.clUnbind.setVisibility(View.GONE);
                            LocalCache.clearWechatUserInfo();
                            wechatUnbindDialog.dismiss();
                        }else {
                            Toast.makeText(getActivity(), String.format("解绑失败(%s)", msg), Toast.LENGTH_SHORT).show();
                        }
                    }, err -> {
                        Toast.makeText(getActivity(), String.format("解绑失败(%s)", err.getMessage()), Toast.LENGTH_SHORT).show();
                    });
            compositeDisposable.add(disposable);
        }, view -> wechatUnbindDialog.dismiss());
        wechatUnbindDialog.show();
    }

    private void onClickAbout() {
        Intent i = new Intent(getActivity(), AboutUsActivity.class);
        startActivity(i);
    }

    /**
     * A status other than 100 is turned into an exception so that the error handler receives it
     * along with the server's message. doFinally runs after either outcome and on disposal, so the
     * local logout through handleUserClickLogout happens even when the server call fails.
     */
    private void onClickLogout() {
        Disposable disposable = ServerManagerV2
                .INS
                .getUserService()
                .doCsdnLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(()->{
                    UnableHelper.Ins.hide();
                    MyApp.getInstance().handleUserClickLogout();
                })
                .subscribe(res -> {
                    int code = res.getStatus();
                    String msg = res.getMessage();
                    if (code != 100) {
                        throw new Exception(msg);
                    } else {
                        Toast.makeText(getActivity(), "登出成功", Toast.LENGTH_SHORT).show();
                    }
                }, err -> {
                    WXBLog.INSTANCE.e(TAG, "登出失败", err);
                    Toast.makeText(getActivity(), String.format("登出失败(%s)", err.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
