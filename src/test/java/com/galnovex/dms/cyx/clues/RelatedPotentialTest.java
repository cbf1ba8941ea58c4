/*
 * Follows the related-customers path from a seeded customer's detail. The more-menu popup entry
 * must start a screen that carries the customer's phone. That screen shows one row once its list
 * answers, and tapping the row opens another detail tagged with where it came from.
 */
package com.galnovex.dms.cyx.clues;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the potential customers related to one customer (same phone), from the detail's more-menu;
 * a row opens that customer's detail.
 */
public class RelatedPotentialTest extends ClueTestBase {

    @Test
    public void samePhoneCustomersFromTheMoreMenu() {
        CustomerInfoDetailActivity detail = detailOf("张伟");
        tap(detail.findViewById(R.id.ll_more_clue));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.re_related_potential));
        Intent related = nextStarted();
        // The related list is keyed by phone, so the intent must carry the detail customer's
        // mobile number.
        assertEquals("13800000001", related.getStringExtra("mobilePhone"));

        android.app.Activity list = launch(related);
        RecyclerView rows = list.findViewById(R.id.rv_related_potential);
        // the list shows its empty view until the answer comes
        waitUntil(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_user_name) != null);
        assertEquals("张伟", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        tap(rows.getChildAt(0));
        Intent other = nextStarted();
        assertEquals("6013", other.getStringExtra("potentialCustomersId"));
        // The opened detail must carry this screen's name as isFrom, alongside the tapped row's
        // customer id.
        assertEquals("RelatedPotentialActivity", other.getStringExtra("isFrom"));
        // Tapping reason_wx must close the list screen.
        tap(list.findViewById(R.id.reason_wx));
        assertTrue(list.isFinishing());
    }
}
