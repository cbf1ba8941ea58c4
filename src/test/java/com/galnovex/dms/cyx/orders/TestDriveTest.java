package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TestDriveActivity;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 7: a test drive registered from the customer's detail (试驾, hidden in "wsl": started as the
 * detail does): car, licence photos, route and disclaimer.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TestDriveTest extends OrderTestBase {

    /** Picks a photo for the slot from the album, as the photo sheet offers it. */
    private static void photo(TestDriveActivity a, int slot, String name) throws IOException {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(a.findViewById(slot));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dbo_tv_second));
        Intent album = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // the upload's spinner shows once the photo is compressed and closes when the stand-in answered
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogCenterLoading && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void driveIsRegisteredForTheCustomer() throws Exception {
        // 试驾 is hidden in "wsl": the form is started as the customer's detail starts it
        TestDriveActivity a = launch(startedBy(customer("陈静"), TestDriveActivity.class, "potentialCustomersId", "potentialCustomersIdNew",
                "modelId", "modelId", "customerBusinessId", "customerBusinessId").putExtra("comeFrom", "CustomerInfoDetailActivity"));
        TextView name = a.findViewById(R.id.tv_name);
        deviceHasAnAlbum();
        waitUntil(() -> "陈静".contentEquals(name.getText()));
        assertEquals("返回|试驾登记|", OrderTestSupport.bar(a));

        Intent picker = nextStartedBy(a, R.id.ll_drive_car);
        Activity cars = launch(picker);
        RecyclerView rows = cars.findViewById(R.id.recycle_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        tap(rows.getChildAt(0));
        shadowOf(a).receiveResult(picker, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        ((EditText) a.findViewById(R.id.tv_idcard)).setText("310115199001000005");
        GridView ways = a.findViewById(R.id.my_gv);
        tapItem(ways, 1);
        // each type tapped clears the photo slots, which keep their size to be picked again
        tap(a.findViewById(R.id.tv_trial_ride));
        tap(a.findViewById(R.id.tv_test_drive));

        int before = server().store.table("testDrivePlans").size();
        tap(a.findViewById(R.id.rbt_save_add));
        assertEquals("请上传驾驶证正面照片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server().store.table("testDrivePlans").size());

        photo(a, R.id.img_idcard_front, "licence_front.jpg");
        photo(a, R.id.img_idcard_back, "licence_back.jpg");
        photo(a, R.id.re_responsible, "disclaimer.jpg");
        tap(a.findViewById(R.id.rbt_save_add));
        waitUntil(a::isFinishing);
        List<JsonObject> mine = server().store.find("testDrivePlans", p -> "6005".equals(Store.str(p, "customerNo")));
        assertEquals(1, mine.size());
        JsonObject plan = mine.get(0);
        assertEquals("20211001", Store.str(plan, "driveStatus"));
        assertEquals("20261002", Store.str(plan, "driveType"));
        assertEquals("高速道路", Store.str(plan, "wayName"));
        assertEquals("星辰T5 2024款 两驱 试驾车", Store.str(plan, "carInfoName"));
        assertEquals("310115199001000005", Store.str(plan, "driverCard"));
    }

    /** Taps the view and returns the screen it started. */
    private static Intent nextStartedBy(Activity screen, int button) {
        tap(screen.findViewById(button));
        return nextStarted();
    }
}
