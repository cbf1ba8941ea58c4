package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;

import java.util.List;

/**
 * Pages are the given fragments in list order, and the page count is the list size. getTabView
 * reads the tab titles given to the three-argument constructor.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> mTitleList) {
        this(fm, mFragmentList);
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);

    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Builds one tab view. showRedMarker shows or hides the red marker, and the dark text colour
     * marks the tab whose position equals nowPoisition.
     */
    public View getTabView(Context context, int position, int nowPoisition, boolean showRedMarker) {
        // With a null root, the layout's own root layout params are dropped.
        View view = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.title_text_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab_title);
        ImageView iv_tab_red = (ImageView) view.findViewById(R.id.iv_tab_red);
        if (showRedMarker) {
            iv_tab_red.setVisibility(View.VISIBLE);
        } else {
            iv_tab_red.setVisibility(View.GONE);
        }
        // Both branches set the same text and size, and only the colour differs.
        if (position == nowPoisition) {
            tv.setText(mTitleList.get(position));
            tv.setTextSize(15);
            tv.setTextColor(context.getResources().getColor(R.color.color_17212E));
        } else {
            tv.setText(mTitleList.get(position));
            tv.setTextSize(15);
            tv.setTextColor(context.getResources().getColor(R.color.color_70767F));
        }
        return view;
    }
}
