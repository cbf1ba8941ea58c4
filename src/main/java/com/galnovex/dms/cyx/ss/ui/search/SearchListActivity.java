/*
 * Base screen for searches that fill a single list. initEventAndData finds the views by id and
 * builds an adapter over list whose row binding and item clicks are handed to convertRow and
 * onRowClick. The keyboard's search key passes the trimmed bar text to search. A subclass's search
 * runs its query and calls show, which replaces list and switches between the list and the
 * no-result view. A subclass that overrides initEventAndData must call super before it touches the
 * view fields or mAdapter.
 */
package com.galnovex.dms.cyx.ss.ui.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screens with one result list: a search bar (name or phone, searched on the keyboard's
 * search key), the rows and the "no data" view. Subclasses run the query and fill the rows.
 */
public abstract class SearchListActivity<T> extends BaseActivity {
    /**
     * This and the other view fields are set by findViewById in initEventAndData and are null
     * until it runs.
     */
    protected EditText editSearchFlow;
    protected ImageView searchImgDelete;
    protected RecyclerView recycleView;
    protected LinearLayout llNoSearch;
    /**
     * Shared with mAdapter and changed only in place, so the adapter always reads the current
     * rows.
     */
    protected final List<T> list = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
    }

    @Override
    protected void initEventAndData() {
        editSearchFlow = findViewById(R.id.edit_search_flow);
        searchImgDelete = findViewById(R.id.search_img_delete);
        recycleView = findViewById(R.id.recycle_view);
        llNoSearch = findViewById(R.id.ll_no_search);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_search_row, list) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertRow(helper, item);
            }
        };
        recycleView.setAdapter(mAdapter);
        // position indexes list directly because the adapter was built on it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onRowClick(list.get(position)));
        findViewById(R.id.ll_cancel).setOnClickListener(v -> finish());
        // Clearing the text fires afterTextChanged below, which hides this button again; no new
        // search runs.
        searchImgDelete.setOnClickListener(v -> editSearchFlow.setText(""));
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the bar holds text, and this also covers
                // text that a subclass sets after super.
                searchImgDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        editSearchFlow.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, and search is called even when the bar is empty.
                search(editSearchFlow.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    /**
     * Called with the trimmed bar text; results appear only when the subclass passes them to show.
     */
    protected abstract void search(String keyword);

    protected abstract void convertRow(BaseViewHolder helper, T item);

    /**
     * Taps are ignored unless a subclass overrides this, as SearchActivity and SearchAllActivity
     * do.
     */
    protected void onRowClick(T item) {
    }

    /**
     * Replaces all rows, and null counts as none: show(null) empties list, hides recycleView and
     * shows llNoSearch.
     */
    protected void show(List<T> rows) {
        list.clear();
        if (rows != null) {
            list.addAll(rows);
        }
        mAdapter.notifyDataSetChanged();
        recycleView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        llNoSearch.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
