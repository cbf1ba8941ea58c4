/*
 * Robolectric tests for the car-source pickers used by orders and competitors, and for the stock
 * query screen. The order chain goes brand, series, model, package and colour, and a colour row
 * then starts the car's quantity and price screen. One activity serves both competitor levels,
 * chosen by the level and brandId extras. The stock tests wait for exact list sizes and read the
 * tip text, then change tab, popup filter or VIN search and wait for the new size. The row helpers
 * come from CarPickerTest; waitForList and waitForCount are local.
 */
package com.galnovex.dms.cyx.catalogue;

import static com.galnovex.dms.cyx.catalogue.CarPickerTest.click;
import static com.galnovex.dms.cyx.catalogue.CarPickerTest.open;
import static com.galnovex.dms.cyx.catalogue.CarPickerTest.pickAndFollow;
import static com.galnovex.dms.cyx.catalogue.CarPickerTest.rows;
import static com.galnovex.dms.cyx.catalogue.CarPickerTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.ss.ui.carSource.CarBrandActivity;
import com.galnovex.dms.cyx.ss.ui.carSource.CarColorActivity;
import com.galnovex.dms.cyx.ss.ui.carSource.CarPackageActivity;
import com.galnovex.dms.cyx.ss.ui.carSource.CarSeriesActivity;
import com.galnovex.dms.cyx.ss.ui.carSource.CarTypeActivity;
import com.galnovex.dms.cyx.ss.ui.carSource.CompeteBrandActivity;
import com.galnovex.dms.cyx.ss.ui.order.OrderAddCarIndexActivity;
import com.galnovex.dms.cyx.ss.ui.query.InventoryQueryActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The car-source pickers of quotes, competitors and orders, and the stock query, against the
 * stand-in.
 */
public class CarSourceAndInventoryTest extends AppTestBase {

    /** A showroom consultant (gw01) signed in from the app's start. */
    @Before
    public void signInAsConsultant() {
        openMain("gw01", null);
    }

    /** Orders: brand → series → model → package → colour, then the car's quantity and price screen, which asks for a price left empty. */
    @Test
    public void pickOrderCarFromCarSource() {
        // The brand screen needs no extras to list its brands.
        Activity brands = open(CarBrandActivity.class, new Intent());
        Activity series = pickAndFollow(brands, "星辰", CarSeriesActivity.class);
        Activity models = pickAndFollow(series, "星辰M3", CarTypeActivity.class);
        assertEquals("款式", ((TextView) models.findViewById(R.id.tv_title)).getText().toString());
        Activity packages = pickAndFollow(models, "星辰M3 2024款 四驱", CarPackageActivity.class);
        Activity colours = pickAndFollow(packages, "豪华型", CarColorActivity.class);
        // The colour row starts the order car screen instead of finishing, so click and the
        // started Intent are checked rather than pickResult.
        click(colours, "珍珠白");
        Intent next = shadowOf(colours).getNextStartedActivityForResult().intent;
        assertEquals(OrderAddCarIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Long.valueOf(1032L), ((ModelsdictBean) next.getSerializableExtra("modelsdict")).getModelId());
        assertEquals(103221L, ((ColorsallBean) next.getSerializableExtra("colorsallpojo")).getColorId());
        // The started screen is launched as a fresh activity from the Intent the colour screen
        // built.
        Activity car = launch(next);
        ((EditText) car.findViewById(R.id.et_car_price_single)).setText("");
        tap(car.findViewById(com.galnovex.dms.isuzu.R.id.ll_save));
        // Saving with an empty unit price shows this toast and keeps the screen open, as the next
        // assertion checks.
        assertEquals("请输入销售单价", ShadowToast.getTextOfLatestToast());
        assertFalse(car.isFinishing());
    }

    /** Competitors: the brand list, then the series of the brand picked. */
    @Test
    public void pickCompetitorBrandThenSeries() {
        Activity brands = open(CompeteBrandActivity.class, new Intent().putExtra("title", "竞争品牌").putExtra("level", "1").putExtra("brandId", ""));
        ListView list = waitForList(brands, 2);
        // Index 1 picks the second row; at both levels the result carries its id and text under
        // failModelId and failModelDesc.
        tapItem(list, 1);
        Intent result = shadowOf(brands).getResultIntent();
        assertEquals("F2", result.getStringExtra("failModelId"));
        assertEquals("竞品乙", result.getStringExtra("failModelDesc"));

        Activity series = open(CompeteBrandActivity.class, new Intent().putExtra("title", "竞争车系").putExtra("level", "2").putExtra("brandId", "F2"));
        list = waitForList(series, 2);
        // getView(0, null, list) builds the first row straight from the adapter, so its text is
        // read without laying out the ListView.
        assertEquals("乙C2", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_brand)).getText().toString());
        tapItem(list, 1);
        assertEquals("乙C4", shadowOf(series).getResultIntent().getStringExtra("failModelDesc"));
    }

    /** Stock: the first page, then the locked tab. */
    @Test
    public void queryInventoryByLockState() {
        Activity query = open(InventoryQueryActivity.class, new Intent());
        RecyclerView list = query.findViewById(R.id.recycle_view);
        // The first page holds 10 rows while the tip reports 20, so the tip counts the whole
        // result, not the page.
        waitForCount(list, 10);
        assertEquals("更新了20条新内容", ((TextView) query.findViewById(R.id.tv_tip_view_wsl)).getText().toString());
        tap(query.findViewById(R.id.tv_future));
        waitForCount(list, 6);
        // Lays out the list so that getChildAt(0) has a row view to read.
        rows(query);
        assertEquals("锁定", ((TextView) list.getChildAt(0).findViewById(R.id.tv_lock_state)).getText().toString());

        // the search finds a car by its VIN; its rows fill no warehouse, so they show no empty 仓库 line
        tap(query.findViewById(R.id.ll_img_search));
        Activity search = launch(nextStarted());
        EditText vin = search.findViewById(R.id.edit_search_flow);
        RecyclerView found = search.findViewById(R.id.recycle_view);
        // Waiting for the opening load first means the count of 1 awaited below comes from the VIN
        // search, not from that load.
        waitUntil(() -> found.getAdapter().getItemCount() > 0); // the screen opens on the whole stock
        vin.setText("880003");
        // onEditorAction with IME_ACTION_SEARCH runs the field's editor-action listener the way
        // the keyboard's search key would.
        vin.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForCount(found, 1);
        rows(search);
        assertEquals(View.GONE, found.getChildAt(0).findViewById(R.id.ll_storage_name).getVisibility());
    }

    /** A lock tab clears a series filter set in the popup, so the whole stock of that state shows. */
    @Test
    public void lockTabClearsPopupSeriesFilter() {
        Activity query = open(InventoryQueryActivity.class, new Intent());
        RecyclerView list = query.findViewById(R.id.recycle_view);
        waitForCount(list, 10);
        tap(query.findViewById(R.id.ll_filter));
        // The filter opens a PopupWindow rather than a screen, so its views are reached through
        // the latest popup recorded by Robolectric.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView seriesGrid = popup.getContentView().findViewById(R.id.series_status);
        // the series come by their own request: a user taps one once it shows
        waitUntil(() -> seriesGrid.getAdapter().getCount() > 0);
        tapItem(seriesGrid, 0);
        tap(popup.getContentView().findViewById(R.id.btn_ok));
        // With the first series picked the list narrows to 4 rows.
        waitForCount(list, 4);
        tap(query.findViewById(R.id.tv_today));
        waitForCount(list, 10);
        // The tip now reports 14 in all against 20 at opening, so the tab keeps its own filter
        // while the series filter is gone.
        assertEquals("更新了14条新内容", ((TextView) query.findViewById(R.id.tv_tip_view_wsl)).getText().toString());
    }

    /**
     * Waits for at least count rows, then asserts exactly count, so a list that fills beyond count
     * fails instead of waiting.
     */
    static ListView waitForList(Activity activity, int count) {
        ListView list = activity.findViewById(R.id.lv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    static void waitForCount(RecyclerView list, int count) {
        // Waits for an exact item count, so a list that settles on any other size keeps waiting;
        // the list must also be visible.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        assertTrue(list.getVisibility() == View.VISIBLE);
    }
}
