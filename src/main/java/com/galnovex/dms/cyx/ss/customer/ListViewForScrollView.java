/*
 * Adds nothing of its own. Both constructors pass straight to MyListView, so code and layouts can
 * use either name, as IntentionSearchActivity does.
 */
package com.galnovex.dms.cyx.ss.customer;

import android.content.Context;
import android.util.AttributeSet;

import com.galnovex.dms.cyx.views.MyListView;

/**
 * 放在 ScrollView 里、高度展开到全部行的 ListView（即 MyListView）
 */
public class ListViewForScrollView extends MyListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
