/*
 * Drives the quick-quote flow from the quote sheet to the server's store. It launches the sheet
 * for a customer, writes a tiny file to the cache and hands its URI back as the album's pick. It
 * then waits for the screen to close and checks the store.
 */
package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galnovex.dms.cyx.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: a quick quote from a photo of the price sheet (customer detail → 报价, hidden in "wsl": started as the detail does → 从相册选择). */
public class QuickQuoteTest extends OrderTestBase {

    @Test
    public void pickedPhotoBecomesAQuote() throws IOException {
        Activity a = launch(quoteSheet(customer("刘洋")));
        // Set up before the picture row is tapped, because that tap starts the picker whose intent
        // is read two lines later.
        deviceHasAnAlbum();
        File photo = new File(a.getCacheDir(), "price_sheet.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        tap(a.findViewById(R.id.ll_picture));
        Intent picker = shadowOf(a).getNextStartedActivity();
        // Returns the file's URI as the picker's result, as the system would after a pick; the
        // screen then uploads it and closes.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(a::isFinishing);
        // Exactly one price record must match business id 6004, so a repeated submit would fail
        // the size check.
        List<JsonObject> quotes = server().store.find("customerPrices", p -> Store.str(p, "customerBusinessId").equals("6004"));
        assertEquals(1, quotes.size());
        assertEquals("22501001", Store.str(quotes.get(0), "priceMode"));
        assertTrue(Store.str(quotes.get(0), "priceUrl1"), Store.str(quotes.get(0), "priceUrl1").contains("price_sheet.jpg"));
    }
}
