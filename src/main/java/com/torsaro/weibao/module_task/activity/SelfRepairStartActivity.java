/*
 * Screen for starting a self-repair order for a lift. It looks up the lift by register code, which
 * comes from the launching intent or from a camera scan. It then collects a problem description
 * and up to three photos, taken with the camera or picked from the gallery. Submitting goes
 * through a confirm dialog, then requestUploadImages (downscale, re-encode and upload the photos,
 * then turn the returned paths into media entries), then requestCreateSelfRepairOrder. The
 * "request help" path first picks helpers in another screen and resumes in onActivityResult. Every
 * Rx subscription is added to compositeDisposable and disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.alarm.AlarmTipSetting;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.request.CreateSelfRepairOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.SelfRepairMediaDTO;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairLiftInfoDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.ImageAddAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempImageBean;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairStartBinding;
import com.torsaro.weibao.module_task.utils.CollectFileUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The route path lets the router open this screen; start() opens it directly and passes the
 * register code under KEY_REGISTER_CODE.
 */
@Route(path = "/task/self_repair_start")
public class SelfRepairStartActivity extends BaseViewBindingActivity<ActivitySelfRepairStartBinding> {

    private static final String TAG = "SelfRepairStartActivity";

    /**
     * Intent extra key written by start() and read back in initData.
     */
    private static final String KEY_REGISTER_CODE = "register_code";

    /**
     * The three request codes tell onActivityResult which screen returned: scanner, camera or
     * helper picker.
     */
    private static final int REQUEST_CODE_SCAN = 111;
    /** 拍摄照片 */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1300;
    /** 选择协助人员 */
    public static final int REQUEST_CODE_WORKER = 1500;


    /**
     * Shown as the denominator of the "(n/3)" photo counter; the adapter and grid are also built
     * with 3, so change them together.
     */
    public static final int IMAGE_SIZE_LIMIT = 3;

    /**
     * Millisecond pattern gives cache file names like yyyyMMdd_HHmmssSSS.jpg for gallery copies
     * and as the prefix of compressed upload files.
     */
    private static final SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS",
            Locale.CHINA);

    /**
     * May be null or empty; then no lookup runs at start and the user must scan a code.
     */
    private String mParamRegisterCode;

    /**
     * Created in initData before any subscribe; disposing it in onDestroy stops callbacks from
     * touching the view binding after the screen is gone.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Null until a lookup returns code 200; a 200 with null data resets it to null, while a
     * non-200 reply leaves the previous value. Both submit buttons refuse to continue while it is
     * null.
     */
    private SelfRepairLiftInfoDTO liftInfoDTO;

    /**
     * Set by takePhoto before the camera opens and read back when REQUEST_CODE_TAKE_PHOTO returns.
     */
    private File currentImageFile;
    /**
     * Photo paths for preview and upload; index i here must match index i in imageBeans, so every
     * add and remove touches both lists.
     */
    private ArrayList<String> currentImageList;
    private List<CollectTempImageBean> imageBeans;
    private ImageAddAdapter imageAddAdapter;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts; handles
     * the gallery picker result.
     */
    private final ActivityResultLauncher<String> getContentARL = registerForActivityResult(new ActivityResultContracts.GetContent(),
            uri -> {
                // A null uri means the user left the picker without choosing.
                if (uri != null) {
                    // The copy runs on the io scheduler; the lists and counter are updated only on
                    // the main thread.
                    Disposable disposable = Observable.just(uri)
                            .map(uri1 -> {
                                File cacheDir = getCacheDir();
                                Date date = new Date();
                                String filename = String.format("%s.jpg", pathSimpleDateFormat.format(date));
                                File file = new File(cacheDir, filename);
                                // Copies the content into a plain cache file so later decoding and
                                // upload can work from a file path.
                                CollectFileUtil.copy(getActivity(), uri1, file);
                                return file.getAbsolutePath();
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                // Appended to both lists at the same index to keep them aligned.
                                currentImageList.add(s);
                                CollectTempImageBean imageBean = new CollectTempImageBean(s, null, 0, 1);
                                imageBeans.add(imageBean);

                                imageAddAdapter.notifyDataSetChanged();

                                // After a second photo is added the counter reads "(2/3)".
                                binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), IMAGE_SIZE_LIMIT));
                            }, e -> {
                                // Copy failures are logged and shown in a toast; no list is
                                // changed.
                                WXBLog.INSTANCE.e(TAG, "复制图片异常", e);
                                Toast.makeText(getActivity(), String.format("复制图片异常(%s)", e.getMessage()), Toast.LENGTH_SHORT)
                                        .show();
                            });
                    compositeDisposable.add(disposable);
                }
            });

    private CreateSelfRepairOrderRequest currentRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first: it creates compositeDisposable, which requestLiftInfo adds to.
        initData();
        initView();
        if (!TextUtils.isEmpty(mParamRegisterCode)) {
            requestLiftInfo(mParamRegisterCode);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending lookups, uploads and permission requests so none of them complete after
        // destroy.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        currentImageList = new ArrayList<>();

        Intent intent = getIntent();
        // Null when the screen was opened without the extra.
        mParamRegisterCode = intent.getStringExtra(KEY_REGISTER_CODE);
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // Tapping the register code row starts the permission check and then the scanner.
        binding.clRegisterCode.setOnClickListener(v -> onClickRegisterCode());

        binding.etProblemDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  abc " shows "(3/200)".
                String problemDesc = binding.etProblemDetail.getText().toString().trim();
                binding.tvProblemDetailContent.setText(String.format(Locale.CHINA, "(%d/%d)",problemDesc.length(), 200));
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        binding.rvImages.setLayoutManager(gridLayoutManager);
        // Backing list for the adapter; it is created here, so initView must run before any photo
        // is added.
        imageBeans = new ArrayList<>(3);
        // The callback connects the grid's add, preview and clear actions to this screen's lists
        // and dialogs.
        imageAddAdapter = new ImageAddAdapter(imageBeans, true, 3, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {
                showGetPhotoDialog(getActivity());
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                // Preview gets the whole path list and the tapped index, which works because the
                // two lists stay aligned.
                PictureHelper.previewPicture(getActivity(), currentImageList, position, false);
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {
                // Removes the same index from both lists, then refreshes the grid and the counter.
                currentImageList.remove(position);
                imageBeans.remove(position);
                imageAddAdapter.notifyDataSetChanged();

                binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)",currentImageList.size(), IMAGE_SIZE_LIMIT));
            }
        });
        binding.rvImages.setAdapter(imageAddAdapter);

        binding.btnRequestHelp.setOnClickListener(v -> onClickRequestHelp());

        binding.btnHandle.setOnClickListener(v -> onClickHandle());
    }

    /**
     * 自行处理
     */
    private void onClickHandle() {
        // Both submit paths need the lift looked up first, because the request takes its register
        // code from liftInfoDTO.
        if (liftInfoDTO == null) {
            Toast.makeText(getActivity(), "请先扫码获取电梯信息", Toast.LENGTH_SHORT).show();
            return;
        }
        String problemDesc = binding.etProblemDetail.getText().toString().trim();
        if (TextUtils.isEmpty(problemDesc)) {
            Toast.makeText(getActivity(), "请输入问题描述", Toast.LENGTH_SHORT).show();
            return;
        }


        // The request is built only when the user confirms; its user list holds just the current
        // user.
        showConfirmDialog("您确定要自行处理本次维修任务吗？", () -> {
            ArrayList<Integer> arrayList = new ArrayList<>();
            arrayList.add(LocalCache.getUserGuid());
            CreateSelfRepairOrderRequest request = new CreateSelfRepairOrderRequest(problemDesc, liftInfoDTO.getRegisterCode(), null, arrayList);

            // 上传照片、数据
            requestUploadImages(request);
        });
    }

    /**
     * With photos, each one is downscaled and re-encoded into cache/selfRepair, the batch is
     * uploaded, and the returned paths become media entries before the order is created. With no
     * photos, the order is created at once with an empty media list.
     */
    private void requestUploadImages(CreateSelfRepairOrderRequest finalRequest) {
        if (currentImageList.size() > 0) {
            Disposable disposable = Observable.just(currentImageList)
                    .map(paths -> {
                        ArrayList<String> result = new ArrayList<>(paths.size());
                        for (int i = 0; i < paths.size(); i++) {
                            String s = paths.get(i);
                            File compressFile = new File(s);

                            String timeDesc = SelfRepairStartActivity.pathSimpleDateFormat.format(new Date());
                            // The index keeps names unique within one batch even when the
                            // timestamps match, for example "…_self_repair_0.jpg" and
                            // "…_self_repair_1.jpg".
                            String filename = String.format(Locale.CHINA, "%s_self_repair_%d.jpg",
                                    timeDesc,
                                    i);
                            File cacheDir = binding.getRoot().getContext().getCacheDir();
                            File selfRepairDir = new File(cacheDir, "selfRepair");
                            File saveFile = new File(selfRepairDir, filename);
                            // The folder must exist before FileOutputStream opens a file inside
                            // it.
                            if (!selfRepairDir.exists()) {
                                selfRepairDir.mkdir();
                            }

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The first decode reads only the image dimensions and allocates no
                            // pixels; the sample size is then chosen from them.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(compressFile.getAbsolutePath(), options);

                            BitmapFactory.Options options1 = new BitmapFactory.Options();
                            // The sample size is derived from the source dimensions and a 500 by
                            // 500 target, so large photos are decoded at reduced resolution.
                            options1.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
                            try (FileOutputStream outputStream = new FileOutputStream(saveFile)) {
                                Bitmap bm = BitmapFactory.decodeFile(compressFile.getAbsolutePath(), options1);
                                // Writes JPEG at quality 90; try-with-resources closes the stream
                                // even when compress fails.
                                bm.compress(Bitmap.CompressFormat.JPEG,
                                        90,
                                        outputStream);
                                // Frees the bitmap's pixel memory right after writing, since each
                                // photo in the loop decodes a new one.
                                bm.recycle();
                            }

                            result.add(saveFile.getAbsolutePath());
                        }
                        return result;
                    })
                    .map(Utils::uploadFileList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(binding.getRoot().getContext()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(msg -> {
                        int code = msg.getCode();
                        String responseMsg = msg.getMessage();
                        // Only code 200 with a non-empty path list goes on to create the order.
                        if (code == 200) {
                            List<String> files = msg.getData();
                            if (files != null && files.size() > 0) {
                                ArrayList<SelfRepairMediaDTO> repairMediaDTOList = new ArrayList<>();
                                for (String file: files) {
                                    // Each uploaded path becomes one media entry with type 1.
                                    repairMediaDTOList.add(new SelfRepairMediaDTO(1, file));
                                }
                                finalRequest.setRepairDataDTOList(repairMediaDTOList);
                                // 开始创建维修单
                                requestCreateSelfRepairOrder(finalRequest);
                            } else {
                                // An exception thrown in the success consumer is passed by RxJava
                                // to the error consumer, so the user gets the upload-failed toast
                                // and no order is created.
                                throw new Exception("列表为空");
                            }
                        } else {
                            throw new Exception(responseMsg);
                        }
                    }, e -> {
                        WXBLog.INSTANCE.e(TAG, "上传图片异常", e);
                        Toast.makeText(getActivity(), String.format("上传图片异常(%s)", e.getMessage()), Toast.LENGTH_SHORT)
                                .show();
                    });
            compositeDisposable.add(disposable);
        } else {
            // Without photos the media list is set to an empty list, not left unset.
            finalRequest.setRepairDataDTOList(new ArrayList<>());
            // 开始创建维修单
            requestCreateSelfRepairOrder(finalRequest);
        }
    }

    private void requestCreateSelfRepairOrder(CreateSelfRepairOrderRequest request) {
        // Errors raised by FlatMapFunction or the network reach the error consumer, which logs and
        // toasts and keeps the screen open.
        Disposable disposable = ServerManagerV2.INS.getBullService().createSelfRepairOrder(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(rsp -> {
                    Toast.makeText(getActivity(), "创建自行报修单成功", Toast.LENGTH_SHORT).show();
                    String orderNo = rsp.getOrderNo();
                    if (!TextUtils.isEmpty(orderNo)) {
                        // The helper path replaces the user list with the picked ids, so the
                        // summary screen opens only when the current user is among them; on the
                        // direct path it always opens when an order number comes back.
                        if (request.getUserIdList().contains(LocalCache.getUserGuid())) {
                            SelfRepairSummaryActivity.start(getActivity(), orderNo);
                        }
                    }

                    // The screen closes after any successful creation, whether or not the summary
                    // was opened.
                    finish();
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "创建自行报修单失败", e);
                    Toast.makeText(getActivity(), String.format("创建自行报修单失败(%s)", e.getMessage()), Toast.LENGTH_SHORT)
                            .show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 选择协助人员
     */
    private void onClickRequestHelp() {
        if (liftInfoDTO == null) {
            Toast.makeText(getActivity(), "请先扫码获取电梯信息", Toast.LENGTH_SHORT).show();
            return;
        }
        String problemDesc = binding.etProblemDetail.getText().toString().trim();
        if (TextUtils.isEmpty(problemDesc)) {
            Toast.makeText(getActivity(), "请输入问题描述", Toast.LENGTH_SHORT).show();
            return;
        }

        // The pending request is stored because the helper picker answers through
        // onActivityResult; this single-user list is replaced there by the chosen ids.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(LocalCache.getUserGuid());
        currentRequest = new CreateSelfRepairOrderRequest(problemDesc, liftInfoDTO.getRegisterCode(), null, arrayList);
        SelfRepairContactSelectActivity.startForResult(getActivity(), REQUEST_CODE_WORKER, null);
    }

    private void showGetPhotoDialog(Context context) {
        List<String> actions = new ArrayList<>(3);
        actions.add("拍照");
        actions.add("相册");

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.wxbDialog);
        builder.setTitle("请选择");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.addAll(actions);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        // -1 means no item is preselected; index 0 is the camera entry and any other index opens
        // the gallery.
        builder.setSingleChoiceItems(arrayAdapter, -1, (dialog, which) -> {
            if (which == 0) {
                takePhoto();
            } else {
                selectPhoto();
            }
            dialog.dismiss();
        });

        builder.show();
    }

    private void takePhoto() {
        try {
            // The target file must exist before the camera intent is sent, since the camera writes
            // into it; an IOException only shows a toast.
            currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity());
            TakePictureUtil.dispatchTakePictureIntent(getActivity(), currentImageFile, REQUEST_CODE_TAKE_PHOTO);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), String.format("创建照片文件失败(%s)", e.getMessage()), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void selectPhoto() {
        getContentARL.launch("image/*");
        AlarmTipSetting.showAlarmTipEnable = false;
    }

    /**
     * 扫描设备码
     */
    private void onClickRegisterCode() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The scanner opens only when every requested permission is granted, otherwise a refusal
        // toast is shown.
        Disposable disposable = rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
                // Tells the capture screen which scan mode to use; the value is passed as is.
                intent.putExtra("zxingType", "addSelfRepair");
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            } else {
                Toast.makeText(getActivity(), R.string.permission_refuse, Toast.LENGTH_SHORT).show();
            }
        });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                if (resultCode == RESULT_OK && data != null) {
                    // An empty or missing scan result is ignored and the current lift info stays.
                    String scanResult = data.getStringExtra("ZXING_RESULT");
                    if (!TextUtils.isEmpty(scanResult)) {
                        requestLiftInfo(scanResult);
                    }
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO:
                // 照片拍摄
                if (resultCode == RESULT_OK && currentImageFile != null) {
                    TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile);
                    String absolutePath = currentImageFile.getAbsolutePath();

                    currentImageList.add(absolutePath);
                    CollectTempImageBean imageBean = new CollectTempImageBean(absolutePath, null, 0, 1);
                    imageBeans.add(imageBean);

                    imageAddAdapter.notifyDataSetChanged();

                    binding.tvImagesContent.setText(String.format(Locale.CHINA, "(%d/%d)", currentImageList.size(), IMAGE_SIZE_LIMIT));
                }
                break;
            case REQUEST_CODE_WORKER: // 选择协助人员
                if (resultCode == RESULT_OK && data != null) {
                    // A cancelled or empty selection does nothing, leaving currentRequest as it
                    // was.
                    ArrayList<Integer> workIds = data.getIntegerArrayListExtra("id_list");
                    if (workIds != null && workIds.size() > 0) {
                        // The chosen helper ids replace the initial list before confirmation and
                        // upload.
                        currentRequest.setUserIdList(workIds);
                        showConfirmDialog("您确定要邀请协助人处理本次维修任务吗？", () -> requestUploadImages(currentRequest));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void requestLiftInfo(String registerCode) {
        // The response code is checked here rather than through FlatMapFunction; on success the
        // four info rows are filled, with the queried code shown rather than one read from the
        // DTO.
        Disposable disposable = ServerManagerV2.INS.getBullService().getSelfRepairLiftInfo(registerCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String responseMsg = msg.getMessage();
                    if (code == 200) {
                        liftInfoDTO = msg.getData();
                        if (liftInfoDTO != null) {
                            String plotName = liftInfoDTO.getPlotName();
                            String liftName = liftInfoDTO.getLiftName();
                            String useUnitName = liftInfoDTO.getUseUnitName();

                            binding.tvRegisterCodeContent.setText(registerCode);
                            binding.tvPlotNameContent.setText(plotName);
                            binding.tvLiftNameContent.setText(liftName);
                            binding.tvUseUnitNameContent.setText(useUnitName);
                        } else {
                            Toast.makeText(getActivity(), String.format("获取电梯信息失败(%s)", "信息为空"), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Toast.makeText(getActivity(), String.format("获取电梯信息失败(%s)", responseMsg), Toast.LENGTH_SHORT)
                                .show();
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取电梯信息失败", e);
                    Toast.makeText(getActivity(), String.format("获取电梯信息失败(%s)", e.getMessage()), Toast.LENGTH_SHORT)
                            .show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * The callback runs only after the positive button closes the dialog; cancelling just closes
     * it.
     */
    public void showConfirmDialog(String content, Runnable callback) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.fzDialog)
                .setMessage(content)
                .setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                    callback.run();
                })
                .setNegativeButton("取消", (dialog12, which) -> {
                    dialog12.dismiss();
                })
                .create();
        dialog.show();
    }

    @Override
    protected ActivitySelfRepairStartBinding initBinding(LayoutInflater layoutInflater) {
        // Supplies the view binding that the base class exposes as binding.
        return ActivitySelfRepairStartBinding.inflate(layoutInflater);
    }

    /**
     * Opens this screen with the register code in the intent extras, so onCreate looks up the lift
     * at once.
     */
    public static void start(Context context, String registerCode) {
        Intent starter = new Intent(context, SelfRepairStartActivity.class);
        starter.putExtra(KEY_REGISTER_CODE, registerCode);
        context.startActivity(starter);
    }
}
