package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galnovex.dms.cyx.BaoJiaDialogActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: a quick quote from a photo of the price sheet (报价 sheet → 从相册选择), as the customer detail opens it. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class QuickQuoteTest {

    @Test
    public void pickedPhotoBecomesAQuote() throws Exception {
        StubServer server = signIn("1001", "10061015");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoJiaDialogActivity.class)
                .putExtra("potentialCustomersId", "6004").putExtra("customerName", "刘洋").putExtra("mobilePhone", "13800000004")
                .putExtra("intentLevel", "15191001").putExtra("sex", "10021002").putExtra("actionId", "7004");
        BaoJiaDialogActivity a = Robolectric.buildActivity(BaoJiaDialogActivity.class, intent).setup().get();
        File photo = new File(a.getCacheDir(), "price_sheet.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        a.findViewById(R.id.ll_picture).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(a::isFinishing);
        List<JsonObject> quotes = server.store.find("customerPrices", p -> Store.str(p, "customerBusinessId").equals("6004"));
        assertEquals(1, quotes.size());
        assertEquals("22501001", Store.str(quotes.get(0), "priceMode"));
        assertTrue(Store.str(quotes.get(0), "priceUrl1"), Store.str(quotes.get(0), "priceUrl1").contains("price_sheet.jpg"));
    }
}
