/*
 * Draws a drawable divider after each RecyclerView child and reserves matching space for it
 * through item offsets. size() picks the drawable's intrinsic height for vertical lists or its
 * width for horizontal ones. onDraw and getItemOffsets both use that same thickness, so the drawn
 * line fits exactly into the gap reserved for it.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：用给定的 drawable 画在每项之后（竖排为下方，横排为右侧），竖排时左边留 marginLeft 像素
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    /**
     * Extra left inset in pixels, applied only to vertical lists.
     */
    private final int marginLeft;

    public CustomDecoration(Context context, int orientation, int drawableId, int marginLeft) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.orientation = orientation;
        this.marginLeft = marginLeft;
    }

    private int size() {
        // A drawable with no intrinsic size reports -1, so the clamp below still gives a 1 px
        // divider.
        int size = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return Math.max(size, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently laid out are visited, so items off screen get no divider drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the child's bottom margin: a bottom of 200 with a margin
                // of 8 draws from y 208 to 208 + size().
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft() + marginLeft, top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, including the last, matching onDraw, which also draws after
            // the last child.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }
}
