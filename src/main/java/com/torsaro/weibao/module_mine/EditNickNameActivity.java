/*
 * The screen opens with the given nickname filled in, and on save it trims the input and either
 * refuses it with a toast or hands it back and closes.
 */
package com.torsaro.weibao.module_mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;

/**
 * Edits the nickname passed in "extra_nickname" and returns the new one under the same key with
 * RESULT_OK; the caller sends it to the server.
 */
public class EditNickNameActivity extends BaseActivity {

    private static final String EXTRA_NICKNAME = "extra_nickname";

    /**
     * The requestCode comes back unchanged in the caller's onActivityResult and tells this result
     * apart from others.
     */
    public static void startForResult(Activity activity, int requestCode, String nickname) {
        activity.startActivityForResult(new Intent(activity, EditNickNameActivity.class)
                .putExtra(EXTRA_NICKNAME, nickname), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        setTitle("修改昵称");
        setActionBarHomeBackStyle();
        EditText etNickname = findViewById(R.id.et_nickname);
        etNickname.setText(getIntent().getStringExtra(EXTRA_NICKNAME));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty: "  " becomes "" and is refused,
            // while " Tom " comes back as "Tom".
            String nickname = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                // The screen stays open with no result set, so the user can fix the entry.
                return;
            }
            // Leaving by back sets no result, so the caller gets RESULT_CANCELED and no extra.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_NICKNAME, nickname));
            finish();
        });
    }
}
