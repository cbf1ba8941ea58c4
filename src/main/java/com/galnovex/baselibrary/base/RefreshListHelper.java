/*
 * Static helpers shared by the list pages. They find the page's RecyclerView and
 * SmartRefreshLayout by depth-first search, set up pull-to-refresh, a default layout manager and a
 * drawn divider. They then apply each loaded page to the adapter. Refresh is driven by
 * SmartRefreshLayout while load-more is driven by BaseQuickAdapter. setLoadData ends both states
 * after page 1 arrives; setLoadMore ends only the adapter's.
 */
package com.galnovex.baselibrary.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * RefreshActivity 与 RefreshFragment 共用的列表与刷新操作
 */
public class RefreshListHelper {

    /**
     * 在 root 下按层级顺序找第一个 type 类型的 View
     */
    public static <T extends View> T findFirst(View root, Class<T> type) {
        // A null root ends that branch of the recursion.
        if (root == null) {
            return null;
        }
        // The root is tested before its children, and earlier children before later ones. The
        // match nearest the top of the layout, in child order, wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 下拉刷新时执行 onRefresh；加载更多由列表适配器负责，这里关闭
     */
    public static void initRefreshLayout(SmartRefreshLayout refreshLayout, Runnable onRefresh) {
        if (refreshLayout == null) {
            return;
        }
        // With load-more disabled here, the layout never calls onLoadMore below, so only onRefresh
        // does anything.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // onRefresh is run on every pull, so it must not be null.
                onRefresh.run();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
            }
        });
    }

    /**
     * 还没有 LayoutManager 时用纵向 LinearLayoutManager
     */
    public static void initRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    /**
     * 每行下方一条 heightDp 高、colorRes 颜色的分割线
     */
    public static void addItemDecoration(RecyclerView recyclerView, int colorRes, float heightDp) {
        // Converted to pixels once and captured by the decoration below.
        final int height = CommonUtils.dp2px(recyclerView.getContext(), heightDp);
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(recyclerView.getContext(), colorRes));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row, the last one included, reserves height pixels under itself, and
                // onDraw paints into that gap.
                outRect.set(0, 0, 0, height);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    // The bar starts at the child's bottom edge and spans the list width inside
                    // its left and right padding. Only children currently attached to the
                    // RecyclerView are drawn.
                    c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                            parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
                }
            }
        });
    }

    /**
     * 第一页：替换数据；不足一页时不再加载更多
     */
    @SuppressWarnings("unchecked")
    public static void setLoadData(SmartRefreshLayout refreshLayout, BaseQuickAdapter adapter, List list, int pageCount) {
        if (refreshLayout != null) {
            // Stops the pull-to-refresh animation before the new first page replaces the adapter's
            // data.
            refreshLayout.finishRefresh();
        }
        adapter.setNewData(list);
        finishLoadMore(adapter, list, pageCount);
    }

    /**
     * 后续页：追加数据；不足一页时不再加载更多
     */
    @SuppressWarnings("unchecked")
    public static void setLoadMore(BaseQuickAdapter adapter, List list, int pageCount) {
        // A null page leaves the data as it is, but load-more is still ended below.
        if (list != null) {
            adapter.addData(list);
        }
        finishLoadMore(adapter, list, pageCount);
    }

    private static void finishLoadMore(BaseQuickAdapter adapter, List list, int pageCount) {
        // With pageCount 10, a page of 10 items allows another load. A page of 7 items or null
        // calls loadMoreEnd, so the adapter stops requesting more.
        if (list == null || list.size() < pageCount) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
