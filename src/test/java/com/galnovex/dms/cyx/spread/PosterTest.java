/*
 * Tests the user's posters against the in-process server's "spreadPosters" table: a poster
 * template's button opens the create screen, which adds a row; the delete button on my posters
 * removes the shown poster; and a seventh poster beyond a first page of six is loaded through the
 * pager's load-more page. Each test counts the rows for user "1001" before and after acting, and
 * waits for the pager's adapter to reach the page count that the row count implies.
 */
package com.galnovex.dms.cyx.spread;

import static com.galnovex.dms.cyx.spread.SpreadTestSupport.store;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.adapter.MyPosterPagerAdapter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CreatePosterActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MyPosterActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.PosterFragment;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

/**
 * Posters: a template made into one of my posters from the poster tab, and my posters, where the
 * shown one is deleted.
 */
public class PosterTest extends AppTestBase {

    @Before
    public void signIn() {
        openMain("gw01", null);
    }

    /**
     * Counts the rows for user "1001" while holding the store's monitor, which every store read in
     * this class also takes.
     */
    private static int myPosters() {
        synchronized (store()) {
            return store().find("spreadPosters", o -> "1001".equals(Store.str(o, "userId"))).size();
        }
    }

    @Test
    public void templateBecomesMyPoster() {
        PosterFragment tab = SpreadTestSupport.host(new PosterFragment());
        int before = myPosters();
        // The button does nothing until the templates have come.
        waitUntil(() -> {
            // The tap is retried on each turn of the wait, because until the templates arrive a
            // tap starts nothing; peek leaves the started intent in place for the next line to
            // take.
            tap(tab.getView().findViewById(R.id.pf_ll_created_myPoster));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreatePosterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://assets.example/spread/t1.png", next.getStringExtra("imageUrl"));

        // Builds the create screen from the very intent the tab started, so it gets the same
        // "imageUrl" extra.
        CreatePosterActivity create = Robolectric.buildActivity(CreatePosterActivity.class, next).setup().get();
        tap(create.findViewById(R.id.cpa_tv_create));
        // The screen finishes only after its create call is answered, so by then the row count can
        // be checked.
        waitUntil(create::isFinishing);
        assertEquals(before + 1, myPosters());
    }

    @Test
    public void shownPosterIsDeleted() {
        MyPosterActivity mine = Robolectric.buildActivity(MyPosterActivity.class).setup().get();
        ViewPager pager = mine.findViewById(R.id.mpa_viewPager);
        int before = myPosters();
        // A page for each poster up to six, plus one load-more page when there are more; for
        // example, 3 posters give 3 pages and 9 give 6 + 1 = 7.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == Math.min(before, 6) + (before > 6 ? 1 : 0));
        String shown;
        synchronized (store()) {
            // The pager opens at position 0, which the test takes to show the store's first poster
            // for this user.
            shown = Store.str(store().find("spreadPosters", o -> "1001".equals(Store.str(o, "userId"))).get(0), "postersId");
        }

        tap(mine.findViewById(R.id.mpa_ll_delete));
        waitUntil(() -> myPosters() == before - 1);
        synchronized (store()) {
            assertNull(store().byField("spreadPosters", "postersId", shown));
        }
        // The pager loses one page: with 7 posters that is 7 pages before and 6 after.
        waitUntil(() -> pager.getAdapter().getCount() == Math.min(before, 6) + (before > 6 ? 1 : 0) - 1);
    }

    @Test
    public void posterBeyondAFullFirstPageLoads() {
        // seven posters: a first page of six, then the load-more page for the seventh
        synchronized (store()) {
            // Tops the user up to seven posters, starting from the current count, so nothing is
            // added if there are already seven; myPosters re-enters the same monitor.
            for (int i = myPosters(); i < 7; i++) {
                JsonObject poster = new JsonObject();
                poster.addProperty("postersId", "539" + i);
                poster.addProperty("imgUrl", "http://assets.example/spread/p1.png");
                poster.addProperty("userId", "1001");
                store().table("spreadPosters").add(poster);
            }
        }
        MyPosterActivity mine = Robolectric.buildActivity(MyPosterActivity.class).setup().get();
        ViewPager pager = mine.findViewById(R.id.mpa_viewPager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 7);
        pager.setCurrentItem(6, false);
        // One loop turn, plus the extra idle in SpreadTestSupport.waitUntil, lets the pager lay
        // out the pages around item 6.
        waitUntil(() -> true);
        View loadMore = null;
        // Pager children are not in adapter order, so every child is searched, and the last one
        // whose load-more view shows is kept.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View more = pager.getChildAt(i).findViewById(R.id.iv_poster_loadMore);
            if (more.getVisibility() == View.VISIBLE) loadMore = more;
        }
        tap(loadMore);
        // The seventh item gets an id only once the load-more reply replaces the placeholder.
        waitUntil(() -> ((MyPosterPagerAdapter) pager.getAdapter()).getData().get(6).getPostersId() != null);
        // With exactly seven posters, no further load-more page is added after the load.
        assertEquals(7, pager.getAdapter().getCount());
    }
}
