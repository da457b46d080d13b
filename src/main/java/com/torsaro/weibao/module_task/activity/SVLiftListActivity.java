/*
 * Searches lifts by keyword in pages of 20 and lists them in a RecyclerView with pull-to-refresh
 * and load-more. Tapping a row, or scanning a code from the menu, opens the detail screen for that
 * lift's register code. initData builds the backing list and an adapter that shares it, and
 * initView then attaches the adapter. Refresh, load-more, the search button, the empty view and
 * the keyboard's done action all call requestListData. requestListData fetches a page off the main
 * thread, then clears or appends the shared list and records the page in currentIndex.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.PageInfoDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVLiftListLiftDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftListSearchDTO;
import com.torsaro.weibao.module_task.activity.supervision.SVLiftDetailActivityV2;
import com.torsaro.weibao.module_task.adapter.SVLLLiftSearchAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 电梯清单查询
 */
public class SVLiftListActivity extends BaseActivity {
    private static final String TAG = "SVLiftListActivity";
    private ActivitySvliftListBinding binding;
    /**
     * Collects every search subscription so that onDestroy can cancel requests still in flight; it
     * is created in initData before any request can start.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The adapter holds this same list instance, so rows change by mutating this list and then
     * calling a notify method on the adapter.
     */
    private List<SVLiftListLiftDTO> svLiftListLiftDTOS;
    private SVLLLiftSearchAdapter svllLiftSearchAdapter;
    /**
     * The last page that loaded successfully; it is assigned only on success, so a failed
     * load-more leaves it unchanged and the next load-more asks for the same page again.
     */
    private int currentIndex = 1;

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which registerForActivityResult requires. A cancelled scan or a result without data does
     * nothing; otherwise the "ZXING_RESULT" extra is used as the register code.
     */
    private final ActivityResultLauncher<Intent> captureARL = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String registerCode = data.getStringExtra("ZXING_RESULT");
                if (TextUtils.isEmpty(registerCode)) {
                    Toast.makeText(getActivity(), "注册码为空", Toast.LENGTH_SHORT).show();
                } else {
                    SVLiftDetailActivityV2.start(getActivity(), registerCode);
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySvliftListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run before initView because initListView attaches the adapter that
        // initData creates; with the order reversed, the list would receive a null adapter.
        initData();
        initView();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        svLiftListLiftDTOS = new ArrayList<>();
        // Rows without a register code show a toast instead of opening the detail screen, matching
        // the scan path above.
        svllLiftSearchAdapter = new SVLLLiftSearchAdapter(svLiftListLiftDTOS, (view, position, bean) -> {
            String registerCode = bean.getRegisterCode();
            if (TextUtils.isEmpty(registerCode)) {
                Toast.makeText(getActivity(), "注册码为空", Toast.LENGTH_SHORT).show();
            } else {
                SVLiftDetailActivityV2.start(getActivity(), registerCode);
            }
        });
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // Pull-to-refresh restarts at page 1, and load-more asks for the page after the last one
        // loaded; for example, after pages 1 and 2 have loaded it requests page 3.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));
        initListView();

        // The empty view, the search button and the keyboard's done action all start a new search
        // from page 1, which replaces the current rows.
        binding.llEmpty.setOnClickListener(view -> {
            requestListData(1);
        });
        binding.tvSearchButton.setOnClickListener(view -> {
            requestListData(1);
        });
        // Only IME_ACTION_DONE is consumed; returning false for other actions leaves them to the
        // editor's default handling.
        binding.etKeyword.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requestListData(1);
                return true;
            }
            return false;
        });

    }

    private void initListView() {
        Context context = binding.getRoot().getContext();
        // 添加分隔线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(itemDecoration);

        binding.rvList.setAdapter(svllLiftSearchAdapter);
    }

    /**
     * Fetches one page for the trimmed keyword text. Page 1 replaces the list and decides whether
     * the empty view shows; any other page is appended.
     */
    private void requestListData(int page) {
        String keyword = binding.etKeyword.getText().toString().trim();
        // A blank keyword sends no request, shows a toast and ends any refresh or load-more.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
            binding.srlRefresh.finishRefresh();
            binding.srlRefresh.finishLoadMore();
            return;
        }
        // Runs the request on the io scheduler and delivers results on the main thread, so the
        // callbacks below can touch views; the blocking overlay appears when the subscription
        // starts.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .searchCsdnLiftList(keyword,page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // doFinally runs after success, after error and on dispose. It hides the
                    // overlay, closes the soft keyboard and ends both the refresh and load-more
                    // indicators, so neither spinner is left running.
                    UnableHelper.Ins.hide();
                    Utils.softInputFromWindow(getActivity(), false);
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(msg -> {
                    // Status 100 means success. Any other status either logs out, when
                    // Utils.isCsdnLoginStateError matches it, or is rethrown with the server
                    // message.
                    int code = msg.getStatus();
                    String message = msg.getMessage();
                    if (code == 100) {
                        SVLiftListSearchDTO data = msg.getData();
                        if (data == null) {
                            // An exception thrown inside this consumer is routed to the error
                            // consumer below, which logs it and shows its message in a toast.
                            throw new Exception("数据为空");
                        }
                        PageInfoDTO pageInfo = data.getPageInfo();
                        List<SVLiftListLiftDTO> result = data.getResult();
                        if (pageInfo == null || result == null) {
                            throw new Exception("列表为空");
                        }
                        // An empty page turns load-more off and a non-empty page turns it on, even
                        // when that page holds fewer than 20 rows.
                        binding.srlRefresh.setEnableLoadMore(result.size() > 0);
                        // Only page 1 clears the list and sets the empty view; appended pages
                        // never change the empty view's visibility.
                        if (page == 1) {
                            svLiftListLiftDTOS.clear();
                            if (result.size() == 0) {
                                binding.llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.llEmpty.setVisibility(View.GONE);
                            }
                        }
                        currentIndex = page;
                        svLiftListLiftDTOS.addAll(result);
                        // After page 1 the whole list is redrawn because it was cleared. Later
                        // pages notify only the inserted range; for example, with 20 rows already
                        // shown and 20 new ones, the range starts at 40 − 20 = 20 and covers 20
                        // items.
                        if (currentIndex == 1) {
                            svllLiftSearchAdapter.notifyDataSetChanged();
                        } else {
                            svllLiftSearchAdapter.notifyItemRangeInserted(svLiftListLiftDTOS.size() - result.size(), result.size());
                        }
                    } else {
                        if (Utils.isCsdnLoginStateError(code)) {
                            // A login-state error triggers a logout and shows no failure toast.
                            MyApp.getInstance().handleLogout();
                        } else {
                            throw new Exception(message);
                        }
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取电梯清单失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取电梯清单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing cancels pending searches, so their result and error callbacks no longer run.
        compositeDisposable.dispose();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu resources come from this module's R, because the imported R belongs to lib_base.
        getMenuInflater().inflate(com.torsaro.weibao.module_task.R.menu.menu_sv_lift_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.torsaro.weibao.module_task.R.id.item_scan) {
            // The scan screen receives the extra "svLiftDetail" under "zxingType", and its result
            // is handled by captureARL.
            Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
            intent.putExtra("zxingType", "svLiftDetail");
            captureARL.launch(intent);
            return true;
        }
        // Any other item, such as the toolbar's home button, goes to the base class.
        return super.onOptionsItemSelected(item);
    }
}
