/*
 * Drives the manual quote form against the stub server. open() reaches the customer detail, starts
 * the quote sheet as the detail would, and opens the form. It then picks a car through five picker
 * screens and hands each result back up. Each test types amounts through type() and reads the
 * computed fields through shown(), checking the figures derived from the list price and, on
 * confirm, the row added to customerPrices.
 */
package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddBaoJiaActivity;
import com.galnovex.dms.cyx.LikeCarTypeActivity;
import com.galnovex.dms.cyx.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: a manual quote (customer detail → 报价 → 填写), with its price arithmetic. 报价 is hidden in
 * "wsl": the sheet is started as the detail starts it, after the sign-in.
 */
public class AddQuoteTest extends OrderTestBase {

    /**
     * Set by open(), so each test can count and search the stub's tables afterwards.
     */
    private StubServer server;

    private AddBaoJiaActivity open() {
        server = server();
        Activity sheet = launch(quoteSheet(customer("李娜")));
        tap(sheet.findViewById(R.id.ll_fill_in));
        AddBaoJiaActivity a = launch(nextStarted());
        // 购买车型: brand → series → model → package → colour, as the follow-up's intended car
        List<Activity> screens = new ArrayList<>();
        List<Intent> started = new ArrayList<>();
        follow(a, R.id.abja_tv_carModel, screens, started, "星辰", "星辰T5", "星辰T5 2024款 两驱", "舒适型", "珍珠白");
        assertEquals(LikeCarTypeActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Taking the colour screen off leaves five screens (form first) beside the five intents
        // that started the pickers. handBack then gives each screen the result of the intent at
        // the same index, starting with the colour screen's own result.
        Activity colours = screens.remove(screens.size() - 1);
        handBack(screens, started, shadowOf(colours).getResultIntent());
        assertEquals("星辰 星辰T5 星辰T5 2024款 两驱 舒适型 珍珠白", shown(a, R.id.abja_tv_carModel));
        return a;
    }

    /**
     * Focus is taken before setText and dropped after it, so the field goes through the same focus
     * changes as a user's edit.
     */
    private static void type(AddBaoJiaActivity a, int id, String text) {
        EditText et = a.findViewById(id);
        et.requestFocus();
        et.setText(text);
        et.clearFocus();
    }

    private static String shown(AddBaoJiaActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void instalmentQuoteIsWorkedOutAndStored() {
        AddBaoJiaActivity a = open();
        assertEquals("139,800.00", shown(a, R.id.abja_et_zdj));
        type(a, R.id.abja_et_lcj, "129800");
        // The saving is the list price less the bare price: 139,800 − 129,800 = 10,000. Likewise
        // the loan is 129,800 − 29,800 = 100,000 and the instalment is 100,000 / 12 = 8,333.33.
        assertEquals("10,000.00", shown(a, R.id.abja_et_yhje));
        type(a, R.id.abja_et_sfje, "29800");
        assertEquals("100,000.00", shown(a, R.id.abja_et_dke));
        type(a, R.id.abja_et_fqqs, "12");
        assertEquals("8,333.33", shown(a, R.id.abja_et_mqhk));
        type(a, R.id.abja_et_bxf, "3000");
        // 8,333.33 × 12 = 99,999.96 → 100,000.0, plus the down payment and the insurance
        assertEquals("132,800.00", shown(a, R.id.abja_tv_sum));

        int before = server.store.table("customerPrices").size();
        tap(a.findViewById(R.id.abja_btn_confirm));
        waitUntil(a::isFinishing);
        // The test takes the last match for this customer business as the row the confirm added.
        List<JsonObject> quotes = server.store.find("customerPrices", p -> Store.str(p, "customerBusinessId").equals("6002"));
        assertEquals(before + 1, server.store.table("customerPrices").size());
        JsonObject q = quotes.get(quotes.size() - 1);
        assertEquals("14261002", Store.str(q, "purchaseMode"));
        assertEquals(129800.0, Double.parseDouble(Store.str(q, "nakedCarPrice")), 0.001);
        assertEquals(8333.33, Double.parseDouble(Store.str(q, "monthlySupply")), 0.001);
        assertEquals(132800.0, Double.parseDouble(Store.str(q, "totalPrice")), 0.001);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void fullPaymentLeavesOutTheFinanceFeeAndABarePriceIsNeeded() {
        AddBaoJiaActivity a = open();
        tap(a.findViewById(R.id.abja_rb_qk));
        type(a, R.id.abja_et_bxf, "3000");
        type(a, R.id.abja_et_jrf, "2000");
        // The bare price was not typed here, so the sum starts from 139,800. Adding the 3,000
        // insurance gives 142,800, with the 2,000 finance fee left out.
        assertEquals("142,800.00", shown(a, R.id.abja_tv_sum));

        type(a, R.id.abja_et_lcj, "");
        int before = server.store.table("customerPrices").size();
        tap(a.findViewById(R.id.abja_btn_confirm));
        // The toast is read right after the tap, with no wait, so the missing price is caught
        // before anything is stored and the table keeps its size.
        assertEquals("请填写裸车价", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.table("customerPrices").size());
    }

    @Test
    public void largeAmountsKeepTheirCents() {
        AddBaoJiaActivity a = open();
        type(a, R.id.abja_et_lcj, "139800");
        type(a, R.id.abja_et_sfje, "7800.99");
        // 139,800 − 7,800.99 = 131,999.01. Under full payment the sum is 139,800 + 3,000.1 =
        // 142,800.10, so cents survive both the subtraction and a six-figure total.
        assertEquals("131,999.01", shown(a, R.id.abja_et_dke));
        tap(a.findViewById(R.id.abja_rb_qk));
        type(a, R.id.abja_et_bxf, "3000.1");
        assertEquals("142,800.10", shown(a, R.id.abja_tv_sum));
    }
}
