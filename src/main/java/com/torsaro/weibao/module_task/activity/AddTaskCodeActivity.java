/*
 * Lets the user type a code by hand. The title, label, hint and an exact required length all come
 * from intent extras. The submit button is enabled only while the trimmed text is non-empty.
 * Submitting returns the code with "isCapture" false, together with the caller's field and
 * position extras, then finishes. Scanning first asks for camera and storage permissions, then
 * hands off to the capture screen with FLAG_ACTIVITY_FORWARD_RESULT and finishes, so the caller
 * receives the scanner's result instead of this screen's.
 */
package com.torsaro.weibao.module_task.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.module_task.R;

import java.util.Locale;

public class AddTaskCodeActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_REGISTER_CODE_TITLE = "extra_register_code_title";
    public static final String EXTRA_REGISTER_CODE_HINT = "extra_register_code_hint";
    public static final String EXTRA_REGISTER_CODE_LENGTH_LIMIT = "extra_register_code_length_limit";
    private static final String TAG = "AddTaskCodeActivity";
    TextView tv_register_code_title;
    EditText registerCode;
    Button submitBtn;

    private String zxingType;
    /**
     * Zero or less, the default when the extra is absent, means no length rule; a positive value
     * both caps typing and requires exactly that many characters on submit.
     */
    private int mExtraRegisterCodeLengthLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, because Android rejects
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_task_code);
        getSupportActionBar().hide();
        initView();

    }

    private void initView(){
        TextView title = findViewById(R.id.title);
        registerCode = findViewById(R.id.registerCode);
        submitBtn = findViewById(R.id.submitBtn);
        tv_register_code_title = findViewById(R.id.tv_register_code_title);
        Intent intent = getIntent();
        String titleStr = intent.getStringExtra(EXTRA_TITLE);
        String extraRegisterCodeTitle = intent.getStringExtra(EXTRA_REGISTER_CODE_TITLE);
        String extraRegisterCodeHint = intent.getStringExtra(EXTRA_REGISTER_CODE_HINT);
        mExtraRegisterCodeLengthLimit = intent.getIntExtra(EXTRA_REGISTER_CODE_LENGTH_LIMIT, 0);
        if (mExtraRegisterCodeLengthLimit > 0) {
            // The filter only stops input longer than the limit; shorter codes are rejected later
            // in onClickSubmit. Example with a limit of 20: typing stops at 20 characters, and a
            // 19-character code gets the length toast.
            registerCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mExtraRegisterCodeLengthLimit) {
            }});
        }
        if (!TextUtils.isEmpty(extraRegisterCodeTitle)) {
            tv_register_code_title.setText(extraRegisterCodeTitle);
        }
        if (!TextUtils.isEmpty(extraRegisterCodeHint)) {
            registerCode.setHint(extraRegisterCodeHint);
        }
        zxingType = intent.getStringExtra("zxingType");

        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }

        registerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input made only of spaces keeps the button disabled and
                // grey. The state is set only on edits; before the first edit the layout's own
                // button state applies.
                if(TextUtils.isEmpty(registerCode.getText().toString().trim())) {
                    submitBtn.setEnabled(false);
                    submitBtn.setBackgroundColor(Color.parseColor("#e5e5e5"));
                }else{
                    submitBtn.setEnabled(true);
                    submitBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_blue_color));
                }

            }
        });
    }

    public void onClickScanBarCode(View v) {
        // Both outcomes run in the subscriber: with every permission granted the scanner opens,
        // and if any is refused only a toast is shown.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if(granted) {
                        Intent intent = new Intent(this,MyCaptureActivity.class);
                        intent.putExtra("zxingType",zxingType);
                        // The forwarded result goes to whoever started this activity, which is why
                        // this screen finishes straight away instead of waiting for a result
                        // itself.
                        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(intent);
                        finish();
                    }else {
                        CustomToast.showToast(R.string.permission_refuse);
                    }
                });
    }

    /**
     * Clearing the text fires the watcher, which disables the submit button again.
     */
    public void onClickClearCode(View v) {
        registerCode.setText("");
    }

    public void onClickBack(View v) {
        finish();
    }

    public void onClickSubmit(View v) {
        String code = registerCode.getText().toString().trim();
        if (code.length() == 0) {
            Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // A positive limit demands an exact match: the length filter blocks longer input, so
            // only shorter codes reach the mismatch toast.
            if (mExtraRegisterCodeLengthLimit > 0) {
                if (code.length() == mExtraRegisterCodeLengthLimit) {
                    onGetRegistercode(getIntent(), zxingType, code);
                } else {
                    Toast.makeText(this, String.format(Locale.CHINA, "仅支持%d位注册代码，请核对后重新输入", mExtraRegisterCodeLengthLimit), Toast.LENGTH_SHORT).show();
                }
            } else {
                onGetRegistercode(getIntent(), zxingType, code);
            }
        }
    }

    /**
     * Copies fieldProperty only when it is non-empty; groupPosition and itemPosition are always
     * copied and default to 0 when the caller did not send them.
     */
    private void onGetRegistercode(Intent intent, String zxingType, String code) {
        Intent data = new Intent();
        data.putExtra("ZXING_RESULT", code);
        data.putExtra("isCapture", false);
        if (intent != null) {
            String fieldProperty = intent.getStringExtra("fieldProperty");
            if (!TextUtils.isEmpty(fieldProperty)) {
                data.putExtra("fieldProperty", fieldProperty);
            }
            data.putExtra("groupPosition", intent.getIntExtra("groupPosition", 0));
            data.putExtra("itemPosition", intent.getIntExtra("itemPosition", 0));
        }

        setResult(RESULT_OK, data);
        finish();
    }
}
