/*
 * Shows a paged list of lift inspection remind records from the user service, filtered by the
 * keyword box, and opens a lift's detail screen when a row with a register code is tapped.
 * onCreate builds the shared list and adapter, then wires the views, then loads page 1.
 * Pull-to-refresh, the empty view, the search button and the keyboard's done action all reload
 * page 1, while load-more asks for the page after currentIndex. Each request shows a blocking
 * overlay while it runs and is added to one CompositeDisposable that onDestroy disposes. A page 1
 * response replaces the list contents; any later page is appended.
 */
package com.torsaro.weibao.module_task.activity.supervision;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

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
import com.torsaro.weibao.lib_network.user.response.SVCheckRecordRemindPagerDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO;
import com.torsaro.weibao.module_task.adapter.SVInspectRemindAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftRemindBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

// 超期检验
public class SVInspectRemindActivity extends BaseActivity {
    private static final String TAG = "SVCheckRemind";

    private ActivitySvliftRemindBinding binding;

    private SVInspectRemindAdapter overdueCheckAdapter;
    /**
     * Backing list handed to the adapter by reference; requestListData clears and appends to this
     * same object before notifying the adapter, so it must not be swapped for a new list.
     */
    private List<SVLiftCheckDTO> svLiftListLiftDTOS;
    private CompositeDisposable compositeDisposable;
    /**
     * Last page that loaded successfully, counting from 1. It changes only after a response with
     * non-null pageInfo and result, so a failed load-more leaves it as it was and the next
     * load-more asks for the same page again.
     */
    private int currentIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySvliftRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run first, because initListView sets overdueCheckAdapter on the
        // RecyclerView and the adapter is created here.
        initData();
        initView();
        requestListData(1);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        svLiftListLiftDTOS = new ArrayList<>();
        // The detail screen loads a lift by its register code, so a row with a null or empty code
        // only shows a toast.
        overdueCheckAdapter = new SVInspectRemindAdapter(svLiftListLiftDTOS, (view, position, dto) -> {
            String registerCode = dto.getRegisterCode();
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

        // 下拉刷新
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));
        // 加载更多
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));

        initListView();

        binding.llEmpty.setOnClickListener(view -> requestListData(1));
        binding.tvSearchButton.setOnClickListener(view -> requestListData(1));
        // Only IME_ACTION_DONE starts a search and returns true to consume the event; other
        // actions return false so the keyboard handles them as usual.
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
        // 加载分割线
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The divider drawable comes from the base library's resources; if it cannot be loaded,
        // DividerItemDecoration keeps its default drawable.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(divider);
        binding.rvList.setAdapter(overdueCheckAdapter);
    }

    private void requestListData(int index) {
        // The keyword is read on every call, so a load-more uses whatever text is in the box now,
        // even if it changed after page 1 was loaded.
        String keyword = binding.etKeyword.getText().toString().trim();
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getCheckRecordRemindList(2, 3, index, 20, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // doFinally runs after both success and error. It hides the overlay and the
                    // soft keyboard, then ends both the refresh and the load-more animations,
                    // whichever one started the request.
                    UnableHelper.Ins.hide();

                    Utils.softInputFromWindow(getActivity(), false);
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    // Status 100 means success. Any other status logs the user out when
                    // Utils.isCsdnLoginStateError matches it; otherwise it is thrown, which sends
                    // the server message to the error consumer below.
                    if (status == 100) {
                        SVCheckRecordRemindPagerDTO dto = msg.getData();
                        if (dto != null) {
                            PageInfoDTO pageInfo = dto.getPageInfo();
                            List<SVLiftCheckDTO> result = dto.getResult();
                            if (pageInfo != null && result != null) {
                                // The end of the data is detected only by an empty page. For
                                // example, if page 3 returns no rows, load-more is turned off, and
                                // a later page 1 with rows turns it back on.
                                binding.srlRefresh.setEnableLoadMore(result.size() > 0);
                                // Only a page 1 response clears the list and sets the empty view,
                                // so an empty later page never shows the empty view over rows
                                // already loaded.
                                if (index == 1) {
                                    svLiftListLiftDTOS.clear();
                                    if (result.size() == 0) {
                                        binding.llEmpty.setVisibility(View.VISIBLE);
                                    }else{
                                        binding.llEmpty.setVisibility(View.GONE);
                                    }
                                }

                                currentIndex = index;
                                svLiftListLiftDTOS.addAll(result);

                                if (currentIndex == 1) {
                                    overdueCheckAdapter.notifyDataSetChanged();
                                } else {
                                    // Appended rows are announced as an insertion at the old end.
                                    // Example: 20 rows are shown and page 2 brings 20 more, so the
                                    // list holds 40 and the insertion starts at 40 - 20 = 20 with
                                    // a count of 20.
                                    overdueCheckAdapter.notifyItemRangeInserted(svLiftListLiftDTOS.size() - result.size(), result.size());
                                }
                            }
                        }
                    } else {
                        if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout();
                        } else {
                            // An exception thrown inside the success consumer is passed to the
                            // error consumer, which logs it and toasts its message.
                            throw new Exception(message);
                        }
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取超期检验数据失败", e);
                    Toast.makeText(getActivity(), String.format("获取超期检验数据失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing cancels requests still in flight, so their callbacks do not touch the views of
        // a destroyed activity.
        compositeDisposable.dispose();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SVInspectRemindActivity.class);
        context.startActivity(starter);
    }
}
