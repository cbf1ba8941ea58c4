package com.galnovex.dms.cyx.spread;

import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rowText;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rows;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.PromoteActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picking an activity to send into a chat, as the chat's activity plugin opens the list: a search
 * narrows it, and the confirmed pick goes back with result 53.
 */
@RunWith(AppTestRunner.class)
public class PromoteActivityTest {

    @Test
    public void searchedActivityIsSentBackToTheChat() {
        SpreadTestSupport.signedIn();
        PromoteActivity promote = Robolectric.buildActivity(PromoteActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), PromoteActivity.class.getName())).setup().get();
        RecyclerView list = promote.findViewById(R.id.refresh_list_view);
        waitUntil(() -> rows(list) == 3);

        EditText search = promote.findViewById(R.id.common_toolbar_search_etv);
        search.setText("直播");
        shadowOf(search).getOnEditorActionListener().onEditorAction(search, EditorInfo.IME_NULL,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> rows(list) == 1 && "年终购车节 线上直播".equals(rowText(list, 0, R.id.tv_activity_item_title)));

        list.getLayoutManager().findViewByPosition(0).performClick();
        SpreadTestSupport.clickPositive();
        ShadowActivity shadow = shadowOf(promote);
        assertEquals(53, shadow.getResultCode());
        ActivityListBean.RecordsBean picked = shadow.getResultIntent().getParcelableExtra("promoteBean");
        assertEquals("5202", picked.getActivityId());
    }
}
