/*
 * Loads the user's own info with the URL that the WB_MINE_INFO permission yields, and shows the
 * name, phone, unit and avatar. The three entry rows are shown or hidden by their permissions
 * once, when the view is made. The last loaded UserMyInfo is kept and handed to the profile and
 * settings screens on tap. Requests run on the io scheduler and their results come back on the
 * main thread. All subscriptions live in one CompositeDisposable, which is disposed in onDestroy.
 */
package com.torsaro.weibao.module_mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo;
import com.torsaro.weibao.module_mine.feedback.FeedBackActivity;
import com.torsaro.weibao.module_mine.setting.FzSettingActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Mine tab of the maintenance app: the user's info (WB_MINE_INFO) and, by permission, the entries
 * to the profile (WB_MINE_PERSON_INFO), feedback (WB_MINE_FEEDBACK) and settings (WB_MINE_SETTING).
 * The info is fetched again on every resume, so edits made in those screens show on return.
 */
@Route(path = "/mine/main")
public class MineFragment extends Fragment {

    private static final String TAG = "MineFragment";

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Null until the first fetch succeeds, so a tap on the profile or settings entry before then
     * passes null.
     */
    private UserMyInfo userMyInfo;
    private ImageView ivLogo;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvUnit;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivLogo = view.findViewById(R.id.iv_logo);
        tvName = view.findViewById(R.id.tv_name);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvUnit = view.findViewById(R.id.tv_unit);
        showEntry(view.findViewById(R.id.cl_person_info), "WB_MINE_PERSON_INFO",
                v -> PersonInfoV2Activity.start(getContext(), userMyInfo));
        showEntry(view.findViewById(R.id.cl_feedback), "WB_MINE_FEEDBACK",
                v -> startActivity(new Intent(getContext(), FeedBackActivity.class)));
        showEntry(view.findViewById(R.id.cl_setting), "WB_MINE_SETTING",
                v -> FzSettingActivity.start(getContext(), userMyInfo));
    }

    /**
     * Visibility follows the permission, but the listener is attached either way; a hidden row
     * just can't be tapped.
     */
    private void showEntry(View entry, String permission, View.OnClickListener listener) {
        entry.setVisibility(UserPermissionUtil.hasPermission(permission) ? View.VISIBLE : View.GONE);
        entry.setOnClickListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty URL means no permission for the info: the toast shows on each resume and any
        // values shown earlier stay on screen.
        String url = UserPermissionUtil.getUrl("WB_MINE_INFO");
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), "您没有权限获取我的信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new request is added on every resume, and earlier ones are cancelled only in
        // onDestroy, so a slow answer from an earlier resume can land after a newer one.
        compositeDisposable.add(ServerManagerV2.INS.getUserService().authUserInfo(url)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showInfo, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取我的信息异常", e);
                    Toast.makeText(getContext(), "获取我的信息异常", Toast.LENGTH_SHORT).show();
                }));
    }

    private void showInfo(UserMyInfo info) {
        userMyInfo = info;
        // An answer can arrive after the view is gone but before onDestroy; the info is still
        // kept, but the views are not touched.
        if (getView() == null) {
            return;
        }
        tvName.setText(info.getUserName());
        tvPhone.setText(info.getMobilephone());
        tvUnit.setText(info.getUnitName());
        // With no image URL the ImageView keeps what it showed before; the placeholder and the
        // error image are the same default head.
        if (!TextUtils.isEmpty(info.getImageUrl())) {
            Glide.with(this).load(info.getImageUrl()).placeholder(R.drawable.mine_head_click)
                    .error(R.drawable.mine_head_click).into(ivLogo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
