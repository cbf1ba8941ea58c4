/*
 * Builds two older screens directly and reads what each hands back to its caller. The introducer
 * search is run for a phone number, and tapping its single result must set RESULT_OK with the
 * customer's name and id. The kept-vehicle form, opened with a title extra and filled in, must
 * return a KeepingVehiclesDTOBean carrying the series and mileage typed.
 */
package com.galnovex.dms.cyx.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galnovex.dms.cyx.IntroduceActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ReservedvehicleActivity;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the introducer search and the kept-vehicle form hand their pick back to the caller. */
public class LegacyScreensTest extends AppTestBase {

    @Test
    public void introducerIsFoundByPhoneAndKeptVehicleIsReturned() throws Exception {
        // The main screen is opened as gw01 before either screen is built.
        openMain("gw01", null);
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        ((EditText) intro.findViewById(R.id.et_search)).setText("13800000002");
        tap(intro.findViewById(R.id.tv_tag_search));
        ListView list = intro.findViewById(R.id.recycle_view);
        // Waits for the laid-out child as well as the adapter count, because the next line taps
        // child 0.
        waitUntil(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(R.id.ll_item_introduce));
        ShadowActivity shadow = shadowOf(intro);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("李娜", shadow.getResultIntent().getStringExtra("introducCustomerName"));
        assertEquals("5002", shadow.getResultIntent().getStringExtra("introducCustomerId"));

        // The form gets only a title extra, so the vehicle it returns is made from the typed
        // fields alone.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ReservedvehicleActivity.class).putExtra("title", "添加保有车辆");
        ReservedvehicleActivity car = Robolectric.buildActivity(ReservedvehicleActivity.class, add).setup().get();
        ((EditText) car.findViewById(R.id.et_brand_name)).setText("星辰");
        ((EditText) car.findViewById(R.id.et_chexi_name)).setText("T5");
        ((EditText) car.findViewById(R.id.et_mile)).setText("32000");
        tap(car.findViewById(R.id.rbt_save));
        // Saving puts the vehicle in the result intent as the Serializable extra
        // "keepingVehiclesDTO".
        KeepingVehiclesDTOBean kept = (KeepingVehiclesDTOBean) shadowOf(car).getResultIntent().getSerializableExtra("keepingVehiclesDTO");
        assertEquals("T5", kept.getKeepVehiclesSeries());
        assertEquals("32000", kept.getDrivingMileage());
    }
}
