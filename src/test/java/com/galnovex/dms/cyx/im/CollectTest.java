package com.galnovex.dms.cyx.im;

import static com.galnovex.dms.cyx.im.ImTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * My favourites, from the Mine tab: the list, opening one in the web page, an item taken off the
 * shelf does not open.
 */
public class CollectTest extends AppTestBase {

    /** Taps the item a view belongs to (the swipe list listens on the item inside its menu frame). */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void favouritesListAndOpenOne() {
        com.galnovex.dms.cyx.MainActivityNew main = openMain("gw01", null);
        ImTestSupport.tapTab(main, ImTestSupport.MINE_TAB);
        shown(main, MineFragment.class).getView().findViewById(com.galnovex.dms.cyx.R.id.re_collect).performClick();
        CollectActivity activity = launch(nextStarted());
        RecyclerView list = activity.findViewById(R.id.rv_content);
        waitUntil(() -> row(list, R.id.tv_collect_name, "远航X3 冬季保养指南") != null);

        tap(row(list, R.id.tv_collect_name, "星辰S7 车主口碑报告").findViewById(R.id.tv_collect_name));
        assertEquals("该内容已下架", ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the system's permission request
        }

        tap(row(list, R.id.tv_collect_name, "远航X3 冬季保养指南").findViewById(R.id.tv_collect_name));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(52, web.getIntExtra("fromType", 0));
        assertEquals(true, web.getStringExtra("platDataUrl").contains("h5/spread/materiel?userToken="));
        assertEquals(true, web.getStringExtra("platDataUrl").contains("&newsId=5102"));
    }
}
