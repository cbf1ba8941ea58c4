/*
 * Builds the location screen through its whole lifecycle, waits for its address view to fill in,
 * and checks that the view shows the address of the location service's fix.
 */
package com.galnovex.dms.cyx.im;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.baidu.activity.LocationActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The location screen shows the address of the location service's fix.
 */
@RunWith(AppTestRunner.class)
public class LocationTest {

    @Test
    public void showsTheAddressOfTheFix() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        TextView address = activity.findViewById(R.id.tv_address);
        // The address arrives after setup has returned, so the test polls until any text shows
        // instead of reading the view at once.
        ImTestSupport.waitUntil(() -> address.getText().length() > 0);
        assertEquals("北京市东城区天安门", address.getText().toString());
    }
}
