/*
 * Runs product searches from three sources (a typed keyword, a hot-search brand and a past
 * keyword) and keeps a short keyword history in preferences. Every source ends in search, which
 * rewrites the stored history before opening SearchListActivity with the keyword. readHistory is
 * the only reader of that store, and onResume reloads the history list from it, so a keyword
 * searched just before shows up on return. The hot list is fetched once, from initViewAndData.
 */
package com.dalvanix.slyuopinproject.specific.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.app.BaseData;
import com.dalvanix.slyuopinproject.component.base.BaseActivity;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.PreferenceUtil;
import com.dalvanix.slyuopinproject.component.utils.ToastUtils;
import com.dalvanix.slyuopinproject.specific.home.adapter.HotSearchAdapter;
import com.dalvanix.slyuopinproject.specific.home.adapter.LocSearchAdapter;
import com.dalvanix.slyuopinproject.specific.home.module.BrandInfoData;
import com.dalvanix.slyuopinproject.specific.home.module.LocalSearch;
import com.dalvanix.slyuopinproject.specific.home.module.LuxBrandRespons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索：热门搜索和本机的搜索历史，选中或输入的词打开搜索结果
 */
public class SearchActivity extends BaseActivity {
    /**
     * 搜索历史在 PreferenceUtil 里的键，值为 LocalSearch 数组的 JSON，最近的在前
     */
    private static final String SEARCH_HISTORY = "search_history";
    /**
     * Upper bound on stored keywords; search trims the list to this size after putting the new
     * keyword first.
     */
    private static final int MAX_HISTORY = 10;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.hot_recyclerview)
    RecyclerView hotRecyclerview;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.history_recyclerview)
    RecyclerView historyRecyclerview;

    private HotSearchAdapter hotAdapter;
    private LocSearchAdapter historyAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewAndData() {
        // Both lists show four tags per row.
        hotRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        hotAdapter = new HotSearchAdapter();
        hotRecyclerview.setAdapter(hotAdapter);
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A hot brand's name is searched, and recorded in the history, in the same way as
                // a typed keyword.
                search(((BrandInfoData) adapter.getData().get(position)).getBrandName());
            }
        });
        historyRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        historyAdapter = new LocSearchAdapter();
        historyRecyclerview.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Searching a past keyword moves it back to the front of the history.
                search(((LocalSearch) adapter.getData().get(position)).getName());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput();
                    return true;
                }
                return false;
            }
        });
        loadHotWords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than once, because search writes to the store just
        // before opening the results page, and coming back runs this again.
        historyAdapter.setNewData(readHistory());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                searchInput();
                break;
            case R.id.tv_clear:
                // Clears the stored history and the visible list at the same time.
                PreferenceUtil.write(SEARCH_HISTORY, "");
                historyAdapter.setNewData(null);
                break;
        }
    }

    private void searchInput() {
        // The text is trimmed, so a keyword made only of spaces counts as empty and is rejected
        // with a toast.
        String keyword = etSearch.getText().toString().trim();
        if (DataUtil.isEmpty(keyword)) {
            ToastUtils.showShortToast(R.string.pls_edit_product_name);
        } else {
            search(keyword);
        }
    }

    //记入历史（去重，最近的在前），打开搜索结果
    private void search(String keyword) {
        // readHistory returns a mutable copy, so the removals and the insert below are allowed.
        List<LocalSearch> history = readHistory();
        // Walks backwards so that removing index i does not shift entries not yet checked, and
        // every earlier copy is dropped. For example, [b, a, c] with keyword a becomes [b, c] and
        // then [a, b, c].
        for (int i = history.size() - 1; i >= 0; i--) {
            if (keyword.equals(history.get(i).getName())) {
                history.remove(i);
            }
        }
        LocalSearch localSearch = new LocalSearch();
        localSearch.setName(keyword);
        history.add(0, localSearch);
        // With 10 stored keywords and a new one the list holds 11, and subList keeps the first 10,
        // dropping the oldest; the view is serialized right away.
        if (history.size() > MAX_HISTORY) {
            history = history.subList(0, MAX_HISTORY);
        }
        // The history is saved before the results page opens, so a keyword is remembered whatever
        // the search then finds.
        PreferenceUtil.write(SEARCH_HISTORY, GsonUtil.toJson(history));
        Bundle bundle = new Bundle();
        bundle.putString(BaseData.DATE_TYPE, keyword);
        readyGo(SearchListActivity.class, bundle);
    }

    private List<LocalSearch> readHistory() {
        // A null parse gives an empty list. Otherwise the array is copied into an ArrayList,
        // because Arrays.asList is fixed-size and search both removes and inserts.
        LocalSearch[] history = GsonUtil.fromJson(PreferenceUtil.readString(SEARCH_HISTORY), LocalSearch[].class);
        return history == null ? new ArrayList<LocalSearch>() : new ArrayList<>(Arrays.asList(history));
    }

    //热门搜索
    private void loadHotWords() {
        // No progress dialog is shown for this call; a failure only toasts and leaves the hot list
        // as it was.
        OkGo.<String>post("https://203.0.113.10//phone/product/hotSearch.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LuxBrandRespons respons = GsonUtil.fromJson(response.body(), LuxBrandRespons.class);
                        if (respons.getStatus() == 200) {
                            // On status 200 the data goes straight to the adapter, including a
                            // null or empty list.
                            hotAdapter.setNewData(respons.getData());
                        } else {
                            ToastUtils.showShortToast(respons.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShortToast(getString(R.string.service_err));
                    }
                });
    }
}
