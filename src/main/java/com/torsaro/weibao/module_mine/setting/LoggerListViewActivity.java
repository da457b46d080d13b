/*
 * The file picker is opened on first creation and again from the button. Its result arrives in
 * onActivityResult, and loadFile reads the chosen file on an io thread. The lines replace the
 * contents of the list that backs the ListView's adapter. Reads are kept in a CompositeDisposable
 * that is disposed with the activity, so a read still running then delivers nothing.
 */
package com.torsaro.weibao.module_mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_mine.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Log viewer: a log file chosen in LoggerFileSelectActivity (opened at once, and again by the
 * button) is read on the io thread and shown line by line.
 */
public class LoggerListViewActivity extends BaseActivity {

    private static final String TAG = "LoggerListViewActivity";

    /**
     * Matches the picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_FILE = 100;

    /**
     * The adapter holds this same list, so it is updated in place with clear and addAll, followed
     * by a notify.
     */
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvFileName;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_list_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();
        setTitle("日志查看");

        tvFileName = findViewById(R.id.tv_file_name);
        ListView lvLines = findViewById(R.id.lv_lines);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines);
        lvLines.setAdapter(adapter);

        findViewById(R.id.btn_select_file).setOnClickListener(v -> selectFile());

        // The picker opens by itself only on first creation, not when the activity is re-created
        // from saved state.
        if (savedInstanceState == null) {
            selectFile();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a read still in progress so its callbacks do not touch a destroyed
        // activity.
        compositeDisposable.dispose();
    }

    private void selectFile() {
        startActivityForResult(new Intent(this, LoggerFileSelectActivity.class), REQUEST_CODE_SELECT_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an empty result is ignored and the shown lines
        // stay as they were.
        if (requestCode == REQUEST_CODE_SELECT_FILE && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen File as a Serializable under "file".
            File file = (File) data.getSerializableExtra("file");
            if (file != null) {
                loadFile(file);
            }
        }
    }

    private void loadFile(File file) {
        // The name is shown at once, before the lines arrive.
        tvFileName.setText(file.getName());
        compositeDisposable.add(Observable.just(file)
                .map(f -> {
                    List<String> result = new ArrayList<>();
                    // Try-with-resources closes the reader even when reading fails. The
                    // IOException then reaches the error callback instead of emitting a list.
                    try (BufferedReader reader = new BufferedReader(new FileReader(f))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            result.add(line);
                        }
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On the main thread, the old lines are replaced as a whole, so a second file
                    // never mixes with the first.
                    lines.clear();
                    lines.addAll(result);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // A read failure is logged and shown with its message, and the lines of the
                    // previous file stay visible.
                    WXBLog.INSTANCE.e(TAG, "读取日志文件异常", throwable);
                    Toast.makeText(getActivity(), String.format("读取日志文件异常(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                }));
    }
}
