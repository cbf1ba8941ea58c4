/*
 * Adds nothing to MyFragmentPagerAdapter: its one constructor passes the FragmentManager and the
 * Fragment list straight to it.
 */
package com.galnovex.dms.cyx.net.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galnovex.dms.cyx.ss.adapter.MyFragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面就是给定的 Fragment 列表（即 MyFragmentPagerAdapter）
 */
public class BaseViewpagerAdapter extends MyFragmentPagerAdapter {

    public BaseViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
