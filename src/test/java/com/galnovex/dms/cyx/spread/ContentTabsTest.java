/*
 * Signs in as a consultant before each test, then hosts one spread-content fragment on its own and
 * waits for its list. Each test taps the second row and checks the WebViewActivity intent that tap
 * starts. For a headline that is its fromType and a page URL carrying the token, news id and app
 * id; for a car type it is the series id. The car-type test also picks the third brand from the
 * popup and waits for the list to change.
 */
package com.galnovex.dms.cyx.spread;

import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rowText;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rows;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.CarTypeFragment;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.HeadlinesFragment;
import com.galnovex.dms.cyx.im.ImTestSupport;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The spread-content tabs: a headline opens its page with the user's token and the news id; the
 * car types follow the picked brand and open a series' page.
 */
public class ContentTabsTest extends AppTestBase {

    @Before
    public void signIn() {
        // Waits for the IM sign-in that the main screen starts to finish before any tab is hosted.
        ImTestSupport.waitForImSignIn(openMain("gw01", null));
    }

    /**
     * Fails at once if the next started screen is not the web page, and otherwise returns its
     * intent for the extras checks.
     */
    private static Intent pageStarted() {
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void headlineOpensItsPage() {
        HeadlinesFragment tab = SpreadTestSupport.host(new HeadlinesFragment());
        RecyclerView list = tab.getView().findViewById(R.id.refresh_list_view);
        // Checks both the count of three and the first title, so the wait ends only once the
        // seeded headlines are bound.
        waitUntil(() -> rows(list) == 3 && "星辰T5 新车上市 限时礼遇".equals(rowText(list, 0, R.id.tv_headline_item_title)));

        // Position 1 is the second row, so the expected newsId 5102 belongs to that row, not the
        // first.
        tap(list.getLayoutManager().findViewByPosition(1));
        Intent page = pageStarted();
        // 52 marks a headline page; the car-type test below expects 54 for a series page.
        assertEquals(52, page.getIntExtra("fromType", 0));
        assertTrue(page.getStringExtra("platDataUrl"), page.getStringExtra("platDataUrl")
                .endsWith("/h5/spread/materiel?userToken=cx-1001&newsId=5102&appId=wsl"));
    }

    @Test
    public void pickedBrandShowsItsSeries() {
        CarTypeFragment tab = SpreadTestSupport.host(new CarTypeFragment());
        RecyclerView list = tab.getView().findViewById(R.id.refresh_list_view);
        waitUntil(() -> rows(list) == 2 && "星辰T5".equals(rowText(list, 0, R.id.tv_carType_name)));
        assertEquals("9.98万-13.58万", rowText(list, 0, R.id.tv_carType_price));

        tap(tab.getView().findViewById(R.id.ctf_db_brand_select));
        PopupWindow brands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Index 2 is the third brand in the popup's list; the switch is complete when the first
        // row reads 远航X3.
        tapItem((ListView) brands.getContentView(), 2);
        waitUntil(() -> "远航X3".equals(rowText(list, 0, R.id.tv_carType_name)));

        tap(list.getLayoutManager().findViewByPosition(1));
        Intent page = pageStarted();
        assertEquals(54, page.getIntExtra("fromType", 0));
        // Only the series id is checked here, not the whole URL.
        assertTrue(page.getStringExtra("platDataUrl").contains("carserialId=202"));
    }
}
