/*
 * A text view that, when clicked, builds a fresh popup list from the names of the current items
 * and reports the tapped row's index. setData copies the items and sets where the list appears;
 * the index the listener receives follows the order of those items. Clicking while the list is
 * open closes it instead of opening a second one.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galnovex.cyximextendlib.ui.spread.bean.DropBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择按钮：点击后在 anchor 下方列出各项名称，选中一项回调其位置
 */
public class DropdownButton extends AppCompatTextView {

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int pos);
    }

    /**
     * The button's own copy of the items; setData replaces its contents, so later changes to the
     * caller's list are not seen.
     */
    private final List<DropBean> mData = new ArrayList<>();
    private View mAnchor;
    private PopupWindow mPopupWindow;
    private OnDropItemSelectListener mListener;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDropList());
    }

    /**
     * @param anchor 下拉列表显示在它的下方
     */
    public void setData(List<DropBean> data, View anchor) {
        mData.clear();
        // A null list throws here.
        mData.addAll(data);
        mAnchor = anchor;
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        mListener = listener;
    }

    private void showDropList() {
        if (mData.isEmpty()) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        List<String> names = new ArrayList<>();
        for (DropBean bean : mData) {
            names.add(bean.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // Full-width and focusable; the height wraps the rows. Data changes take effect because
        // the list is rebuilt on each opening.
        mPopupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The list is dismissed first; the position then passed on is also the index into the
            // list given to setData.
            mPopupWindow.dismiss();
            if (mListener != null) {
                mListener.onDropItemSelect(position);
            }
        });
        // Without an anchor, the list drops below the button itself.
        mPopupWindow.showAsDropDown(mAnchor != null ? mAnchor : this);
    }
}
