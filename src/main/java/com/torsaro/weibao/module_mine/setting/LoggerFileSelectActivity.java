/*
 * Picker that lists the entries of the logger/aqt directory on external storage and returns the
 * tapped one to its caller. initView builds the list, creates the adapter over a list it later
 * refills in place, then loads the directory through RxJava. A tap puts the File in the result
 * intent under "file" with RESULT_OK and finishes, so callers should start it for a result.
 */
package com.torsaro.weibao.module_mine.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.adapter.LoggerFileSelectAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoggerFileSelectActivity extends BaseActivity {
    private static final String TAG = "LoggerFileSelectA";

    /**
     * The same list instance is handed to the adapter, so click positions index straight into it
     * and refills must mutate it rather than replace it.
     */
    private List<File> loggerFiles;
    private LoggerFileSelectAdapter loggerFileSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logger_file_select);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        setActionBarHomeBackStyle();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        initView();
    }

    private void initView() {
        RecyclerView rvLog = findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLog.setLayoutManager(linearLayoutManager);

        DividerItemDecorationWithoutLast itemDecoration =
                new DividerItemDecorationWithoutLast(
                        getActivity(), RecyclerView.VERTICAL);
        Drawable divider =
                ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_normal_line);
        // The divider drawable is optional; when it is missing the decoration keeps its default
        // look.
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        rvLog.addItemDecoration(itemDecoration);

        loggerFiles = new ArrayList<>();
        loggerFileSelectAdapter = new LoggerFileSelectAdapter(
                loggerFiles,
                (itemView, position) -> {
                    // The adapter's position is used as the list index, which holds because
                    // adapter and list share one order.
                    File file = loggerFiles.get(position);

                    Intent data = new Intent();
                    // File is Serializable, so it travels in the result as a Serializable extra.
                    data.putExtra("file", file);
                    setResult(RESULT_OK, data);
                    finish();
                }
        );
        rvLog.setAdapter(loggerFileSelectAdapter);

        // For example, with the external storage root at /storage/emulated/0 the directory is
        // /storage/emulated/0/logger/aqt.
        String loggerDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separatorChar
                + "logger"
                + File.separatorChar
                + "aqt";
        // Only the path-to-File conversion runs on the io scheduler; the existence check and the
        // listing happen in the consumer on the main thread.
        Observable.just(loggerDirPath)
                .map(File::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (loggerDir) -> {
                            // A missing path, or one that is not a directory, throws inside the
                            // consumer; this routes to the error handler, which logs and toasts
                            // while the list stays empty.
                            if (!loggerDir.exists() || !loggerDir.isDirectory()) {
                                throw new FileNotFoundException("file not exists.");
                            }
                            File[] filesArray = loggerDir.listFiles();

                            loggerFiles.clear();
                            // Entries keep the order returned by listFiles, unsorted and with
                            // subdirectories included.
                            Collections.addAll(loggerFiles, filesArray);

                            // A full-data refresh is used because the whole list content was
                            // replaced.
                            loggerFileSelectAdapter.notifyDataSetChanged();
                        },
                        (throwable) -> {
                            // This is also the path for any exception raised while listing or
                            // adding files.
                            WXBLog.INSTANCE.e(TAG, "获取日志文件异常", throwable);
                            Toast.makeText(getActivity(), String.format("获取日志文件异常(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                );
    }

}
