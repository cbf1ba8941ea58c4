package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.MileInputActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TestDriveCancelReasonActivity;
import com.galnovex.dms.cyx.TestDriveDetailsActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: a planned test drive's detail, ended with the mileage or cancelled with a reason, as the customer's timeline opens it. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class TestDriveDetailTest {

    private TestDriveDetailsActivity open(String itemId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestDriveDetailsActivity.class).putExtra("itemId", itemId);
        TestDriveDetailsActivity a = Robolectric.buildActivity(TestDriveDetailsActivity.class, intent).setup().get();
        TextView state = a.findViewById(R.id.tv_state);
        waitFor(() -> state.getText().length() > 0);
        return a;
    }

    /** Runs the screen the detail started and hands its result back, as the system does. */
    private static Intent result(TestDriveDetailsActivity a, Activity sub, Intent started) {
        Intent data = shadowOf(sub).getResultIntent();
        shadowOf(a).receiveResult(started, shadowOf(sub).getResultCode(), data);
        return data;
    }

    @Test
    public void endingTheDriveStoresTheMileage() throws Exception {
        StubServer server = signIn("1001", "10061015");
        TestDriveDetailsActivity a = open("9001");
        a.findViewById(R.id.tv_close).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        MileInputActivity mile = Robolectric.buildActivity(MileInputActivity.class, started).setup().get();
        ((EditText) mile.findViewById(R.id.et_end_mile)).setText("1230.5");
        mile.findViewById(R.id.tv_ok).performClick();
        result(a, mile, started);
        waitFor(a::isFinishing);
        assertEquals("20211003", Store.str(server.store.byField("testDrivePlans", "itemId", "9001"), "driveStatus"));
        assertEquals(30.5, Double.parseDouble(Store.str(server.store.byField("testDrivePlans", "itemId", "9001"), "driveRunKm")), 0.001);
    }

    @Test
    public void cancellingNeedsAReasonAndStoresIt() throws Exception {
        StubServer server = signIn("1001", "10061015");
        server.store.byField("testDrivePlans", "itemId", "9002").addProperty("driveStatus", "20211001");
        TestDriveDetailsActivity a = open("9002");
        a.findViewById(R.id.tv_cancel).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        TestDriveCancelReasonActivity reasons = Robolectric.buildActivity(TestDriveCancelReasonActivity.class, started).setup().get();
        ListView list = reasons.findViewById(R.id.lv_reason);
        waitFor(() -> list.getAdapter().getCount() == 3);
        reasons.findViewById(R.id.tv_ok).performClick();
        assertEquals(null, shadowOf(reasons).getResultIntent());
        list.performItemClick(null, 1, 1);
        reasons.findViewById(R.id.tv_ok).performClick();
        result(a, reasons, started);
        waitFor(a::isFinishing);
        assertEquals("20211002", Store.str(server.store.byField("testDrivePlans", "itemId", "9002"), "driveStatus"));
        assertEquals("天气原因", Store.str(server.store.byField("testDrivePlans", "itemId", "9002"), "cancelExplain"));
    }
}
