package com.galnovex.dms.cyx.catalogue;

import static com.galnovex.dms.cyx.catalogue.CarPickerTest.open;
import static com.galnovex.dms.cyx.catalogue.CarPickerTest.signedIn;
import static com.galnovex.dms.cyx.catalogue.CarPickerTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.carSource.CompeteBrandActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The car-source pickers of quotes, competitors and orders, and the stock query, against the
 * stand-in.
 */
@RunWith(AppTestRunner.class)
public class CarSourceAndInventoryTest {

    /** A showroom consultant's session, stored as the login screen stores it. */
    @Before
    public void signInAsConsultant() {
        signedIn();
    }

    /** Competitors: the brand list, then the series of the brand picked. */
    @Test
    public void pickCompetitorBrandThenSeries() {
        Activity brands = open(CompeteBrandActivity.class, new Intent().putExtra("title", "竞争品牌").putExtra("level", "1").putExtra("brandId", ""));
        ListView list = waitForList(brands, 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent result = shadowOf(brands).getResultIntent();
        assertEquals("F2", result.getStringExtra("failModelId"));
        assertEquals("竞品乙", result.getStringExtra("failModelDesc"));

        Activity series = open(CompeteBrandActivity.class, new Intent().putExtra("title", "竞争车系").putExtra("level", "2").putExtra("brandId", "F2"));
        list = waitForList(series, 2);
        assertEquals("乙C2", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_brand)).getText().toString());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("乙C4", shadowOf(series).getResultIntent().getStringExtra("failModelDesc"));
    }

    static ListView waitForList(Activity activity, int count) {
        ListView list = activity.findViewById(R.id.lv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }
}
