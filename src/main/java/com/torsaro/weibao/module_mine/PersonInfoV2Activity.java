/*
 * Shows the signed-in user's profile (avatar, name, phone, unit and role) and lets the user
 * replace the avatar. Permission codes checked through UserPermissionUtil decide which rows are
 * shown and which endpoints may be called. Profile data first comes from a UserMyInfo passed in
 * the start Intent and is refreshed from the server on every onResume, and both paths go through
 * initInfoView. A new avatar comes from the camera (returned through onActivityResult) or from a
 * content picker whose Uri is copied into the cache directory; requestUploadImage uploads that
 * file, and requestUpdateUserInfo sends the returned URL and then reloads the profile.
 */
package com.torsaro.weibao.module_mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.compress.FileUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper;
import com.torsaro.weibao.lib_network.ant.request.PersonInfoRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo;
import com.torsaro.weibao.lib_network.user.response.WechatUserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PersonInfoV2Activity extends BaseEmptyActivity {
    private static final String TAG = "PersonInfoV2Activity";
    private static final String EXTRA_USER_INFO = "extra_user_info";
    /**
     * Names copied picker images after the current time down to milliseconds, so two picks within
     * the same second still get different cache files.
     */
    private static final SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
    /**
     * Request codes that onActivityResult switches on: the camera code goes to
     * TakePictureUtil.dispatchTakePictureIntent and the nickname code goes to
     * EditNickNameActivity.startForResult.
     */
    private static final int REQUEST_CODE_CAMERA = 1011;
    private static final int REQUEST_CODE_NICKNAME = 1122;
    /**
     * Profile handed in through the start Intent; it is null when start was called without one,
     * and the views then stay empty until requestUserInfo returns.
     */
    private UserMyInfo cacheUserInfo;
    private ImageView iv_logo;
    private TextView tv_nickname;
    private TextView tv_phone;
    private TextView tv_unit;
    private TextView tv_position;
    private TextView tv_verify;
    /**
     * Target file for the camera capture, created before the camera is launched;
     * onActivityResultForCamera reads only the result code, so this field is the sole source of
     * the captured path.
     */
    private File currentImageFile;
    /**
     * Registered during field initialisation because the Activity Result API needs registration
     * before the activity starts. The Uri is null when the user backs out, and then nothing
     * happens. Otherwise the content is copied on the io scheduler into a time-named cache file,
     * and its absolute path is passed on the main thread to requestUploadImage; a copy failure is
     * logged and shown as a toast.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(), imageUri -> {
        if (imageUri != null) {
            Observable
                    .just(imageUri)
                    .map(uri -> {
                        File targetDir = getCacheDir();
                        String pathFormat = String.format("%s.jpg", pathSimpleDateFormat.format(new Date()));
                        File targetFile = new File(targetDir, pathFormat);
                        FileUtil.copy(getActivity(), uri, targetFile);
                        return targetFile.getAbsolutePath();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::requestUploadImage, e -> {
                        WXBLog.INSTANCE.e(TAG, "复制图片异常", e);
                        CustomToast.showToast("上传图片失败，请稍后重试!");
                    });
        }
    });
    private TextView tv_nickname_title;
    private TextView tv_position_title;
    /**
     * The profile currently shown, set by initInfoView from either the Intent or the server;
     * onClickVerify treats null as not yet loaded.
     */
    private UserMyInfo userInfo;
    private CompositeDisposable compositeDisposable;

    /**
     * The extra is only added when a profile is supplied, so getParcelableExtra in initData
     * returns null otherwise.
     */
    public static void start(Context context, UserMyInfo userMyInfo) {
        Intent i = new Intent(context, PersonInfoV2Activity.class);
        if (userMyInfo != null) {
            i.putExtra(EXTRA_USER_INFO, userMyInfo);
        }
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_v2);
        // initData must run before initView, because initView reads cacheUserInfo.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in screens opened from here, such as the
        // phone-change screen, once the user comes back.
        requestUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending profile loads and updates so their callbacks no longer run after the
        // activity is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void initData() {
        cacheUserInfo = getIntent().getParcelableExtra(EXTRA_USER_INFO);
        compositeDisposable = new CompositeDisposable();
    }

    private void initView() {
        setTitle("个人信息");

        iv_logo = findViewById(R.id.iv_logo);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_phone = findViewById(R.id.tv_phone);
        tv_unit = findViewById(R.id.tv_unit);
        tv_position = findViewById(R.id.tv_position);
        tv_verify = findViewById(R.id.tv_verify);

        tv_nickname_title = findViewById(R.id.tv_nickname_title);
        tv_position_title = findViewById(R.id.tv_position_title);
        // The layout's row titles are overwritten so that the nickname row is labelled as a name
        // and the position row as a role.
        tv_nickname_title.setText("姓名");
        tv_position_title.setText("角色");

        initModuleView();

        // Cached data is shown immediately with isCache true, so it does not overwrite the stored
        // set-password flag; the server result from onResume then replaces it.
        if (cacheUserInfo != null) {
            initInfoView(cacheUserInfo, true);
        }

        // The nickname row gets no click listener in initModuleView, and its arrow is hidden to
        // match.
        findViewById(R.id.iv_nickname_enter).setVisibility(View.GONE);
    }

    /**
     * The endpoint URL comes from the permission table, and an empty URL means the permission is
     * missing, so no request is made. The FlatMapFunction stage yields the UserMyInfo that
     * initInfoView consumes.
     */
    private void requestUserInfo() {
        String url = UserPermissionUtil.getUrl("WB_MINE_INFO");
        if (TextUtils.isEmpty(url)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限获取我的信息");
            Toast.makeText(getActivity(), "您没有权限获取我的信息", Toast.LENGTH_SHORT).show();
            return;
        }

        Disposable dis = ServerManagerV2
                .INS
                .getUserService()
                .authUserInfo(url)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userMyInfo -> initInfoView(userMyInfo, false),
                        e1 -> {
                            WXBLog.INSTANCE.e(TAG, "获取我的信息异常", e1);
                            Toast.makeText(getActivity(), "获取我的信息异常", Toast.LENGTH_SHORT).show();
                        });
        compositeDisposable.add(dis);
    }

    /**
     * Stores the profile as userInfo and fills the views. The avatar is loaded from the profile
     * URL, and then loaded again from a cached WechatUserInfo head image when one exists. Glide
     * replaces the earlier request on the same ImageView, so the cached account image wins
     * whenever it is present. An empty profile URL skips the first load and leaves the layout's
     * default image.
     */
    private void initInfoView(UserMyInfo userMyInfo, boolean isCache) {
        userInfo = userMyInfo;
        String imageUrl = userMyInfo.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.mine_head_click)
                    .error(R.drawable.mine_head_click)
                    .priority(Priority.LOW);
            Glide.with(this)
                    .load(imageUrl)
                    .apply(options)
                    .into(iv_logo);
        }

        WechatUserInfo wechatUserInfo = LocalCache.getWechatUserInfo();
        if(wechatUserInfo != null){
            if(wechatUserInfo.getHeadImgUrl() != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.mine_head_click)
                        .error(R.drawable.mine_head_click)
                        .priority(Priority.LOW);
                Glide.with(this)
                        .load(wechatUserInfo.getHeadImgUrl())
                        .apply(options)
                        .into(iv_logo);
            }
        }

        // Only server data updates the stored set-password flag.
        if(!isCache){
            LocalCache.saveSetPassword(userMyInfo.isSetPassword());
        }

        tv_nickname.setText(userMyInfo.getUserName());
        tv_phone.setText(userMyInfo.getMobilephone());
        tv_unit.setText(userMyInfo.getUnitName());
        tv_position.setText(userMyInfo.getRoleName());
        // Any value other than 1 leaves the verification label blank.
        tv_verify.setText(userMyInfo.getIsVerified() == 1 ? "已实名" : "");
    }

    /**
     * Each row is visible only if its permission code is granted. The verification row is hidden
     * regardless of permissions, and the nickname row gets no click listener.
     */
    private void initModuleView() {
        boolean isShowAvatar = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_AVATAR");
        boolean isShowNickname = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_NICK");
        boolean isShowPhone = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_PHONE");
        boolean isShowUnit = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_UNIT");
        boolean isShowPosition = UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_POSITION");

        ConstraintLayout cl_logo = findViewById(R.id.cl_logo);
        ConstraintLayout cl_nickname = findViewById(R.id.cl_nickname);
        ConstraintLayout cl_phone = findViewById(R.id.cl_phone);
        ConstraintLayout cl_unit = findViewById(R.id.cl_unit);
        ConstraintLayout cl_position = findViewById(R.id.cl_position);
        ConstraintLayout cl_verify = findViewById(R.id.cl_verify);

        cl_logo.setVisibility(isShowAvatar ? View.VISIBLE : View.GONE);
        cl_nickname.setVisibility(isShowNickname ? View.VISIBLE : View.GONE);
        cl_phone.setVisibility(isShowPhone ? View.VISIBLE : View.GONE);
        cl_unit.setVisibility(isShowUnit ? View.VISIBLE : View.GONE);
        cl_position.setVisibility(isShowPosition ? View.VISIBLE : View.GONE);
        cl_verify.setVisibility(View.GONE);

        cl_logo.setOnClickListener(v -> onClickLogo());
        cl_phone.setOnClickListener(v -> onClickPhone());
        cl_unit.setOnClickListener(v -> onClickUnit());
        cl_position.setOnClickListener(v -> onClickPosition());
        cl_verify.setOnClickListener(v -> onClickVerify());
    }

    /**
     * A verification flag of 1 opens the stored real name and ID; any other value opens the
     * verification flow. A null userInfo means neither the Intent nor the server has supplied a
     * profile yet.
     */
    private void onClickVerify() {
        UserMyInfo userMyInfo = userInfo;
        if (userMyInfo != null) {
            if (userMyInfo.getIsVerified() == 1) {
                String realName = userInfo.getRealName();
                String idCode = userInfo.getIdCode();
                MineAuthInfoActivity.startActivity(getActivity(), realName, idCode);
            } else {
                MineAuthActivity.start(getActivity());
            }
        } else {
            Toast.makeText(getActivity(), "请稍候，用户信息还未获取到", Toast.LENGTH_SHORT).show();
        }
    }

    private void onClickUnit() {

    }

    private void onClickPosition() {

    }

    private void onClickPhone() {
        Intent i = new Intent(getActivity(), ChangeMobileNumActivity.class);
        startActivity(i);
    }

    private void onClickNickname() {
        String originNickname = tv_nickname.getText().toString();
        EditNickNameActivity.startForResult(getActivity(), REQUEST_CODE_NICKNAME, originNickname);
    }

    /**
     * The write permission is checked here before a source is offered, and requestUpdateUserInfo
     * checks it again through its URL. Item 0 starts the camera path and item 1 the content
     * picker. The dialog is dismissed right after either choice, while the camera permission
     * request continues asynchronously.
     */
    private void onClickLogo() {
        if (!UserPermissionUtil.hasPermission("WB_MINE_PERSON_INFO_WRITE")) {
            WXBLog.INSTANCE.e(TAG, "您没有权限写入用户信息");
            Toast.makeText(getActivity(), "您没有权限写入用户信息", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("从手机相册选择");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), com.torsaro.weibao.lib_base.R.style.wxbDialog);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item);

        arrayAdapter.addAll(items);

        builder.setTitle("请选择");

        builder.setNegativeButton(com.torsaro.weibao.lib_base.R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());

        builder.setSingleChoiceItems(arrayAdapter, -1, (dialogInterface, i) -> {
            if (i == 0) {
                // RxPermissions' request combines the three permissions, so granted is true only
                // when all of them are granted.
                new RxPermissions(this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                try {
                                    // The file is stored in the field before the camera starts so
                                    // that its path is still available when the camera result
                                    // arrives.
                                    currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
                                    TakePictureUtil.dispatchTakePictureIntent(getActivity(), currentImageFile, REQUEST_CODE_CAMERA);
                                } catch (IOException e) {
                                    // If the file cannot be created, the stack trace is
                                    // printed, a toast is shown and no camera is launched.
                                    e.printStackTrace();
                                    CustomToast.showToast("无法创建图片文件，请稍后重试!");
                                }
                            } else {
                                CustomToast.showToast(R.string.permission_refuse);
                            }
                        });
            } else if (i == 1) {
                // The MIME filter limits the picker to images; the result arrives in
                // getContentARL.
                getContentARL.launch("image/*");
            }
            dialogInterface.dismiss();
        });

        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the camera and nickname codes are handled; any other code falls through the switch
        // with no action.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                onActivityResultForCamera(resultCode);
                break;
            case REQUEST_CODE_NICKNAME:
                onActivityResultForNickname(resultCode, data);
                break;
        }
    }

    private void onActivityResultForNickname(int resultCode, Intent data) {
        // A nickname is sent only when the result is OK and the returned extra is non-empty; the
        // request carries that one field only.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String nickname = data.getStringExtra("extra_nickname");
            if (!TextUtils.isEmpty(nickname)) {
                PersonInfoRequest personInfoRequest = new PersonInfoRequest();
                personInfoRequest.setNickname(nickname);
                requestUpdateUserInfo(personInfoRequest);
            }
        }
    }

    private void onActivityResultForCamera(int resultCode) {
        // Cancelled captures are ignored; the path comes from currentImageFile, which onClickLogo
        // sets.
        if (resultCode == Activity.RESULT_OK) {
            if (currentImageFile != null) {
                String filePath = currentImageFile.getAbsolutePath();
                if (!TextUtils.isEmpty(filePath)) {
                    requestUploadImage(filePath);
                }
            }
        }
    }

    /**
     * Uploads a single file through Utils.upImg to the URL the permission table gives. Only the
     * first returned URL becomes the new avatar, and a null or empty list ends without any
     * message. On failure the loading dialog is hidden through post and a toast is shown.
     */
    private void requestUploadImage(String filePath) {
        String uploadImgUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_AVATAR_UPLOAD");
        if (TextUtils.isEmpty(uploadImgUrl)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限上传头像");
            Toast.makeText(getActivity(), "您没有权限上传头像", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> pathList = new ArrayList<>();
        pathList.add(filePath);
        Utils.upImg(uploadImgUrl, null, pathList, list -> {
            if (list != null && list.size() > 0) {
                String url = list.get(0);
                PersonInfoRequest personInfoRequest = new PersonInfoRequest();
                personInfoRequest.setImageUrl(url);
                requestUpdateUserInfo(personInfoRequest);
            }
        }, throwable -> {
            post(() -> DialogDisplayHelper.Ins.hide(this));
            CustomToast.showToast("上传图片失败，请稍后重试!");
        });
    }

    /**
     * Sends a partial PersonInfoRequest, holding either a nickname or an image URL, to the write
     * URL while a loading dialog is up. doFinally hides the dialog after success, error or
     * disposal. On success the profile is reloaded so the views show the server's new state.
     */
    private void requestUpdateUserInfo(PersonInfoRequest personInfoRequest) {
        String writeUrl = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_WRITE");

        if (TextUtils.isEmpty(writeUrl)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限写入用户信息");
            Toast.makeText(getActivity(), "您没有权限写入用户信息", Toast.LENGTH_SHORT).show();
            return;
        }

        Disposable dis = ServerManagerV2
                .INS
                .getAntService()
                .personInfo(writeUrl, personInfoRequest)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogDisplayHelper.Ins.show(getActivity()))
                .doFinally(() -> DialogDisplayHelper.Ins.hide(getActivity()))
                .subscribe(o -> {
                    Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                    requestUserInfo();
                }, e -> Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show());
        compositeDisposable.add(dis);
    }
}
