/*
 * Opens a customer's test-drive detail from the timeline and drives its end and cancel flows. Each
 * flow taps a button on the detail, launches the screen that tap started (sub) and fills it in. It
 * then hands that screen's result back to the detail (back) and waits for the detail to finish
 * before reading the plan record in the store. A third test checks that a cancelled plan hides
 * both actions.
 */
package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TestDriveDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: a test drive's detail from the customer's timeline, ended with the mileage or cancelled with a reason. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TestDriveDetailTest extends OrderTestBase {

    /**
     * Takes the timeline row whose text holds 试驾|, then waits until the state label has any text,
     * which marks the detail's data as loaded.
     */
    private TestDriveDetailsActivity open(String customer) {
        CustomerInfoDetailActivity detail = customer(customer);
        tap(timelineRow(detail, "试驾|").findViewById(R.id.ll_records_state_layout));
        TestDriveDetailsActivity a = launch(nextStarted());
        TextView state = a.findViewById(R.id.tv_state);
        waitUntil(() -> state.getText().length() > 0);
        return a;
    }

    /** Runs the screen the detail started and hands its result back, as the system does. */
    private static <T extends Activity> T sub(TestDriveDetailsActivity a, int button) {
        tap(a.findViewById(button));
        // peek rather than get, so the started intent stays queued and back() can take that same
        // intent to deliver the result against it.
        return launch(shadowOf(a).peekNextStartedActivity());
    }

    private static void back(TestDriveDetailsActivity a, Activity sub) {
        Intent started = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(started, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        // The detail finishing is the sign that it acted on the result.
        waitUntil(a::isFinishing);
    }

    @Test
    public void endingTheDriveStoresTheMileage() {
        TestDriveDetailsActivity a = open("张伟");
        assertEquals("试驾中", ((TextView) a.findViewById(R.id.tv_state)).getText().toString());
        // each value beside the name of what it is
        String shown = OrderTestSupport.text(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("试驾车辆|星辰T5 2024款 两驱 试驾车") && shown.contains("试驾路线|城市道路"));
        Activity mile = sub(a, R.id.tv_close);
        ((EditText) mile.findViewById(R.id.et_end_mile)).setText("1230.5");
        tap(mile.findViewById(R.id.tv_ok));
        back(a, mile);
        // Ending sets driveStatus to 20211003; the stored run of 30.5 from an entered end mileage
        // of 1230.5 is 1200 less than the entry.
        assertEquals("20211003", Store.str(server().store.byField("testDrivePlans", "itemId", "9001"), "driveStatus"));
        assertEquals(30.5, Double.parseDouble(Store.str(server().store.byField("testDrivePlans", "itemId", "9001"), "driveRunKm")), 0.001);
    }

    @Test
    public void cancellingNeedsAReasonAndStoresIt() {
        // Sets plan 9002 to 20211001 whatever the seed held, so the detail opens in the state the
        // cancel flow needs.
        server().store.byField("testDrivePlans", "itemId", "9002").addProperty("driveStatus", "20211001");
        TestDriveDetailsActivity a = open("李娜");
        Activity reasons = sub(a, R.id.tv_cancel);
        ListView list = reasons.findViewById(R.id.lv_reason);
        // Three reasons are expected; the wait covers their loading.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        tap(reasons.findViewById(R.id.tv_ok));
        // Confirming with no reason picked must leave no result intent; after item 1 is picked,
        // the second confirm stores 天气原因.
        assertEquals(null, shadowOf(reasons).getResultIntent());
        tapItem(list, 1);
        tap(reasons.findViewById(R.id.tv_ok));
        back(a, reasons);
        assertEquals("20211002", Store.str(server().store.byField("testDrivePlans", "itemId", "9002"), "driveStatus"));
        assertEquals("天气原因", Store.str(server().store.byField("testDrivePlans", "itemId", "9002"), "cancelExplain"));
    }

    @Test
    public void cancelledDriveOffersNeitherCancelNorEnd() {
        TestDriveDetailsActivity a = open("王强");
        // isShown is false when the view or any ancestor is not visible, so a button hidden
        // through its parent counts as hidden too.
        assertFalse(a.findViewById(R.id.tv_cancel).isShown() || a.findViewById(R.id.tv_close).isShown());
        // the screen's own title bar alone (no window action bar over it): 返回 closes it
        assertNull(a.getSupportActionBar());
        tap(a.findViewById(R.id.tv_left));
        assertTrue(a.isFinishing());
    }
}
