/*
 * Shows two tabs over one container and switches between a content ranking fragment and a team
 * ranking fragment by showing one and hiding the other. The constructor only inflates the layout.
 * initData must run before any tab click or refreshData, because it creates both fragments, adds
 * them to the host's fragment manager and wires the tabs. The view's context must be a
 * FragmentActivity, since initData and select cast it.
 */
package com.galnovex.cyximextendlib.ui.spread.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.RankingContentFragment;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.RankingTeamFragment;

/**
 * 营销报表的排名区：两个标签（名片传播排名 / 分销排名）切换 RankingContentFragment 与 RankingTeamFragment
 */
public class MarketingRankingView extends LinearLayout {

    private TextView mContentTab;
    private TextView mTeamTab;
    private FrameLayout mContainer;
    private RankingContentFragment mContentFragment;
    private RankingTeamFragment mTeamFragment;
    private boolean isManager;

    public MarketingRankingView(Context context) {
        this(context, null);
    }

    public MarketingRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_marketing_ranking, this, true);
        mContentTab = findViewById(R.id.mrv_tv_content);
        mTeamTab = findViewById(R.id.mrv_tv_team);
        mContainer = findViewById(R.id.mrv_fl_container);
        mContainer.setId(R.id.mrv_fl_container);
    }

    /**
     * @param isManager 经理看推广员名片排名，其余看员工名片排名
     */
    public void initData(boolean isManager) {
        this.isManager = isManager;
        mContentTab.setText(isManager ? "推广员排名" : "员工排名");
        mContentFragment = RankingContentFragment.newInstance(isManager);
        // Both fragments go into the same container. The transaction below hides the team fragment
        // and uses commitNow, so both are attached, with the content one showing, before initData
        // returns.
        mTeamFragment = new RankingTeamFragment();
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .add(mContainer.getId(), mContentFragment)
                .add(mContainer.getId(), mTeamFragment)
                .hide(mTeamFragment)
                .commitNow();
        mContentTab.setSelected(true);
        mContentTab.setOnClickListener(v -> select(mContentFragment, mTeamFragment));
        mTeamTab.setOnClickListener(v -> select(mTeamFragment, mContentFragment));
    }

    private void select(Fragment show, Fragment hide) {
        // Each tab's selected state comes from comparing against the stored fragments, so after
        // every click exactly one tab is selected.
        mContentTab.setSelected(show == mContentFragment);
        mTeamTab.setSelected(show == mTeamFragment);
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                .show(show).hide(hide).commit();
    }

    /**
     * Sends the picked period to both fragments, so the hidden one is refreshed too. isManager,
     * saved in initData, decides which role's ranking the content fragment asks for.
     */
    public void refreshData(int type, int year, int month) {
        mContentFragment.reqRoleRSpread(type, year, month, isManager);
        mTeamFragment.reqSelfCount(type, year, month);
    }
}
