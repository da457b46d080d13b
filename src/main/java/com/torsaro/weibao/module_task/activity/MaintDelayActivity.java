package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.request.SubmitMaintDelayRequest;
import com.torsaro.weibao.lib_network.bull.response.MaintDelayDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.databinding.ActivityMaintDelayBinding;
import com.torsaro.weibao.module_task.utils.ImagePickUploadHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.joda.time.LocalDate;

/**
 * A maintenance delay application. Opened with a scanned or typed register code it is a new
 * application: the new plan date, the reason and up to three photos go to submitMaintDelay, and it
 * returns RESULT_OK once the server accepts it. Opened with an application's id it shows that
 * application's record (getMaintDelayRecord), read-only.
 */
public class MaintDelayActivity extends BaseViewBindingActivity<ActivityMaintDelayBinding> {

    private static final String TAG = "MaintDelayActivity";
    private static final String KEY_ID = "id";
    private static final String KEY_REGISTER_CODE = "register_code";
    private static final String KEY_IS_CAPTURE = "is_capture";
    private static final int REQUEST_CODE_TAKE_PHOTO = 7030;

    private ImagePickUploadHelper images;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        String registerCode = getIntent().getStringExtra(KEY_REGISTER_CODE);
        boolean apply = registerCode != null;
        images = new ImagePickUploadHelper(this, binding.rvImages, apply, 3, REQUEST_CODE_TAKE_PHOTO, () -> {
        });
        if (apply) {
            setTitle("申请延期");
            binding.tvLift.setText(String.format("注册代码: %s", registerCode));
            binding.tvPlanTime.setVisibility(View.GONE);
            binding.tvFactPlanTime.setOnClickListener(v -> onClickFactPlanTime());
            binding.btnSubmit.setOnClickListener(v -> onClickSubmit(registerCode));
        } else {
            setTitle("延期记录");
            binding.etReason.setEnabled(false);
            binding.btnSubmit.setVisibility(View.GONE);
            requestRecord(getIntent().getIntExtra(KEY_ID, 0));
        }
    }

    private void onClickFactPlanTime() {
        LocalDate date = new LocalDate().plusDays(1);
        // DatePickerDialog counts months from 0, Joda from 1.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) ->
                binding.tvFactPlanTime.setText(new LocalDate(year, month + 1, dayOfMonth).toString("yyyy-MM-dd")),
                date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth()).show();
    }

    private void onClickSubmit(String registerCode) {
        String factPlanTime = binding.tvFactPlanTime.getText().toString();
        String reason = binding.etReason.getText().toString().trim();
        if (TextUtils.isEmpty(factPlanTime)) {
            Toast.makeText(this, "请选择延期日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            Toast.makeText(this, "请输入延期原因", Toast.LENGTH_SHORT).show();
            return;
        }
        SubmitMaintDelayRequest request = new SubmitMaintDelayRequest();
        request.setRegisterCode(registerCode);
        request.setFactPlanTime(factPlanTime);
        request.setReason(reason);
        // 1: the lift's code was scanned, 2: typed in (MyCaptureActivity's isCapture).
        request.setSourceFrom(getIntent().getBooleanExtra(KEY_IS_CAPTURE, true) ? "1" : "2");
        compositeDisposable.add(Observable.fromCallable(images::upload)
                .flatMap(uploaded -> {
                    request.setImageList(uploaded);
                    return ServerManagerV2.INS.getBullService().submitMaintDelay(request);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    if (code == 200) {
                        Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(codeMsg));
                    } else {
                        throw new Exception(codeMsg.getMessage());
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "提交延期申请失败", throwable);
                    Toast.makeText(getActivity(), String.format("提交延期申请失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    private void requestRecord(int id) {
        compositeDisposable.add(ServerManagerV2.INS.getBullService().getMaintDelayRecord(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    MaintDelayDTO data = codeMsg.getData();
                    if (code == 200 && data != null) {
                        binding.tvStatus.setVisibility(View.VISIBLE);
                        binding.tvStatus.setText(data.getStatusName());
                        binding.tvLift.setText(String.format("%s\n注册代码: %s", Utils.getLiftDescription(data.getLocationName(), data.getLiftName()),
                                StringUtil.emptyOrValue(data.getRegisterCode())));
                        binding.tvPlanTime.setText(String.format("原计划: %s", StringUtil.emptyOrValue(data.getPlanTime())));
                        binding.tvFactPlanTime.setText(data.getFactPlanTime());
                        binding.etReason.setText(data.getReason());
                        images.addUploaded(data.getImageList());
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(codeMsg));
                    } else {
                        throw new Exception(codeMsg.getMessage());
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取延期记录失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取延期记录失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        images.onActivityResult(requestCode, resultCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    protected ActivityMaintDelayBinding initBinding(LayoutInflater inflater) {
        return ActivityMaintDelayBinding.inflate(inflater);
    }

    public static void startApplyForResult(Activity activity, int requestCode, String registerCode, boolean isCapture) {
        Intent intent = new Intent(activity, MaintDelayActivity.class);
        intent.putExtra(KEY_REGISTER_CODE, registerCode);
        intent.putExtra(KEY_IS_CAPTURE, isCapture);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startRecord(Context context, int id) {
        Intent intent = new Intent(context, MaintDelayActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }
}
