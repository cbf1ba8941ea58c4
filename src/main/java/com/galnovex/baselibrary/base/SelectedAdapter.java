/*
 * Adapter that tracks selection by row position. Single-select keeps one index; multi-select keeps
 * an insertion-ordered set. Each bind sets itemView's selected state from the store the current
 * mode uses. A row click updates the selection and rebinds the whole list, then passes the click
 * on to the item click listener.
 */
package com.galnovex.baselibrary.base;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 可选中的列表：点击行即选中（单选时换选，多选时切换），选中行的 itemView.isSelected() 为 true。
 * 行点击仍会交给 setOnItemClickListener 设置的监听。
 */
public class SelectedAdapter<T> extends BaseRVAdapter<T> {

    private boolean mSelectable = true;
    private boolean mMultiSelect = false;
    /**
     * Single-select store; -1 means no row is selected.
     */
    private int mSelectedIndex = -1;
    /**
     * Multi-select store; LinkedHashSet keeps positions in the order they were picked.
     */
    private final Set<Integer> mSelectedList = new LinkedHashSet<>();

    public SelectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * @param selectable  点击是否改变选中
     * @param multiSelect true 多选，false 单选
     */
    public void setSelectMode(boolean selectable, boolean multiSelect) {
        // Switching mode neither clears the other store nor rebinds the list.
        mSelectable = selectable;
        mMultiSelect = multiSelect;
    }

    /**
     * 默认选中的位置，-1 为不选
     */
    public void setDefSelectedIndex(int index) {
        // Both stores are set, so the default shows in either mode.
        mSelectedIndex = index;
        mSelectedList.clear();
        if (index >= 0) {
            mSelectedList.add(index);
        }
        notifyDataSetChanged();
    }

    public int getDefSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * 单选时的选中位置，未选为 -1
     */
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * 多选时的选中位置
     */
    public Set<Integer> getSelectedList() {
        // Returns the live set, so a caller's changes alter the selection directly.
        return mSelectedList;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        int position = helper.getLayoutPosition();
        // Positions are stored as plain indexes, so inserting or removing rows does not move the
        // selection with its data.
        helper.itemView.setSelected(mMultiSelect ? mSelectedList.contains(position) : position == mSelectedIndex);
        // A new listener replaces whatever click listener itemView had on every bind. The item
        // click listener is therefore called by hand below.
        helper.itemView.setOnClickListener(v -> {
            // The position is read at click time because the one from bind may be stale. It is
            // negative while the row is being removed, and the click is then ignored.
            int clicked = helper.getAdapterPosition();
            if (clicked < 0) {
                return;
            }
            if (mSelectable) {
                select(clicked);
            }
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(SelectedAdapter.this, v, clicked);
            }
        });
        // super.convert hands the row on to onBindVH.
        super.convert(helper, item);
    }

    private void select(int position) {
        if (mMultiSelect) {
            // remove returns false when the position was not selected, so one click toggles:
            // unselected becomes selected, selected becomes unselected.
            if (!mSelectedList.remove(position)) {
                mSelectedList.add(position);
            }
        } else {
            // In single mode, clicking the already selected row keeps it selected.
            mSelectedIndex = position;
        }
        // The whole list is rebound so the previously selected row also drops its state.
        notifyDataSetChanged();
    }
}
