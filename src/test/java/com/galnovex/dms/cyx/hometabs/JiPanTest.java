/*
 * Drives the consultant's base-customer screens under Robolectric. The home fragment's bridge call
 * with body "18" opens WslJiPanNewActivity, a row there opens the customer page, and that page
 * leads to the follow-up, contact and filter screens, whose effects are then read back from the
 * stub server's store. Each started activity is taken with nextStarted and launched by hand, and
 * any result is passed back with receiveResult, because the tests stand in for the system between
 * screens. Most tests begin with openCustomer, which checks the seed customer 吴静 with id "4001".
 * One test removes a seed row and adds it back in a finally block.
 */
package com.galnovex.dms.cyx.hometabs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.OptionListActivityDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanAddContractActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanRelationDialogActivity;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.ss.wsl.ui.WslJiPanNewActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.server.Store;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 6: the consultant's base-customer tasks, the customer's page and a follow-up. */
public class JiPanTest extends AppTestBase {

    /** 基盘任务 lists today's base-customer care of the consultant; a row opens the customer. */
    private JiPanIndexActivity openCustomer() {
        // The JSON mimics what the H5 page sends through the bridge: body "18" picks the screen
        // that the next line launches, and value stays empty.
        shown(openMain("gw01", null), WslIntentionH5Fragment.class).goToNextPage("{\"body\":\"18\",\"value\":\"\"}");
        WslJiPanNewActivity tasks = launch(nextStarted());
        RecyclerView list = tasks.findViewById(R.id.recycle_view);
        // The wait checks the adapter for null before counting, because right after launch the
        // list may not have one yet.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // HomeTabsSupport.row scrolls to the position and idles the main looper, so the row is
        // laid out before its text is read.
        assertTrue(text(HomeTabsSupport.row(list, 0)).contains("吴静"));
        assertFalse(HomeTabsSupport.row(list, 0).findViewById(R.id.ll_reach).isShown()); // 已触达: this page never tells
        // The tap only asks the system to start the detail, so the started intent is captured and
        // launched by hand on the next lines.
        tap(HomeTabsSupport.row(list, 0));
        Intent detail = nextStarted();
        assertEquals("4001", detail.getStringExtra("potentialCustomersId"));
        JiPanIndexActivity customer = launch(detail);
        TextView name = customer.findViewById(R.id.ji_pan_index_tv_customer_name);
        waitUntil(() -> name.getText().toString().contains("吴静"));
        assertEquals("0台", ((TextView) customer.findViewById(R.id.tv_client_renewal)).getText().toString()); // none renewed
        assertEquals("北京市朝阳区建国路88号", ((TextView) customer.findViewById(R.id.tv_client_address)).getText().toString());
        return customer;
    }

    /**
     * A follow-up with the first outcome button marks clue task "6001" finished in the store and
     * returns RESULT_OK, and the customer page finishes on that result. Reopened, the page's
     * records tab must list the follow-up.
     */
    @Test
    public void aPendingFollowUpClosesTheTask() {
        JiPanIndexActivity customer = openCustomer();
        tap(customer.findViewById(R.id.tv_plan));
        Intent opened = nextStarted();
        // The intent is kept because receiveResult below must be given the same intent that the
        // customer page started.
        JiPanRelationDialogActivity followUp = launch(opened);
        tap(followUp.findViewById(R.id.radio_button_follow_one));
        tap(followUp.findViewById(R.id.ll_together));
        // pick launches the option list that the last tap started, taps the given rows and feeds
        // the dialog's result back into followUp by hand.
        pick(followUp, 1); // the first purpose is ticked already
        tap(followUp.findViewById(R.id.ll_follow_up));
        pick(followUp, 0);
        tap(followUp.findViewById(com.galnovex.dms.isuzu.R.id.tv_confirm));
        // Waiting for isFinishing before the store is read gives the screen's save request time to
        // reach the stub server.
        waitUntil(() -> followUp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(followUp).getResultCode());
        JsonObject task = server().store.byField("clueTasks", "actionId", "6001");
        assertEquals("10041001", Store.str(task, "isItFinished"));
        assertEquals("70521001", Store.str(task, "clueStatus"));
        // Robolectric does not carry results between activities by itself, so the follow-up's
        // RESULT_OK is delivered here, and the customer page finishing in response is what is
        // asserted next.
        shadowOf(customer).receiveResult(opened, Activity.RESULT_OK, null);
        assertTrue(customer.isFinishing());
        // opened again, the customer's 接触记录 shows the follow-up (维系, 待定)
        JiPanIndexActivity again = launch(customer.getIntent());
        // the records tab answers once the customer has loaded (a user sees the name first)
        TextView name = again.findViewById(R.id.ji_pan_index_tv_customer_name);
        waitUntil(() -> name.getText().toString().contains("吴静"));
        tap(again.findViewById(R.id.rbt_base_two));
        // the records tab's own list, in its fragment (the screen has another, hidden, list of that id)
        RecyclerView[] records = new RecyclerView[1];
        // The one-element array lets the lambda hand the found list out, and the wait retries
        // until the records fragment has been attached.
        waitUntil(() -> (records[0] = again.findViewById(R.id.fragment_container).findViewById(R.id.recycle_view)) != null);
        waitUntil(() -> {
            // The loop condition rechecks the adapter on every pass, so with no adapter yet the
            // loop ends at once and the wait tries again.
            for (int i = 0; records[0].getAdapter() != null && i < records[0].getAdapter().getItemCount(); i++) {
                // The pattern needs 维系 somewhere before 待定 in the row's text, so the two labels
                // may come from separate views.
                if (text(HomeTabsSupport.row(records[0], i)).matches(".*维系.*待定.*")) return true;
            }
            return false;
        });
    }

    /** A success needs the purpose and the way; its next follow-up defaults to the level's interval (A类: 7 days) and is kept. */
    @Test
    public void aSuccessPlansTheNextFollowUpByTheLevel() {
        // The third outcome button is the success case checked below, which must prefill the next
        // date from the level's interval.
        tap(openCustomer().findViewById(R.id.tv_plan));
        JiPanRelationDialogActivity followUp = launch(nextStarted());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the levels' intervals have come
        tap(followUp.findViewById(R.id.radio_button_follow_three));
        // dayStart(7) is midnight seven days ahead; for example, run on the 3rd of a 31-day month,
        // this formats to the 10th of that month.
        String inAWeek = new SimpleDateFormat("yyyy-MM-dd").format(new Date(HomeTabsSupport.dayStart(7)));
        assertEquals(inAWeek, ((TextView) followUp.findViewById(R.id.ji_pan_tv_next_plan_date)).getText().toString());
        tap(followUp.findViewById(com.galnovex.dms.isuzu.R.id.tv_confirm));
        // Each confirm is tried with one field still missing, so the toasts show that the purpose
        // is checked before the way; only the third confirm, with both filled, finishes the
        // screen.
        assertEquals("请选择维系目的", ShadowToast.getTextOfLatestToast());
        tap(followUp.findViewById(R.id.ll_together));
        pick(followUp, 1);
        tap(followUp.findViewById(com.galnovex.dms.isuzu.R.id.tv_confirm));
        assertEquals("请选择跟进方式", ShadowToast.getTextOfLatestToast());
        tap(followUp.findViewById(R.id.ll_follow_up));
        pick(followUp, 1);
        tap(followUp.findViewById(com.galnovex.dms.isuzu.R.id.tv_confirm));
        waitUntil(followUp::isFinishing);
        JsonObject customer = server().store.byField("jipanCustomers", "potentialCustomersId", "4001");
        assertEquals("70521003", Store.str(customer, "actionStatus"));
        // The store keeps planActionDate as epoch millis in a string, so it is parsed and
        // formatted like the prefilled date to compare the two.
        assertEquals(inAWeek, new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(Store.str(customer, "planActionDate")))));
    }

    /** A level with no follow-up interval set opens no date picker; a level with one sets the date. */
    @Test
    public void aLevelWithoutAnIntervalLeavesTheDateToAnotherLevel() {
        // Index 0 is taken to be A类 in the seed. The finally block puts it back with add, which
        // appends, so afterwards it sits at the end of the table instead of the front.
        JsonElement levelA = server().store.table("jipanInvalidClues").remove(0); // A类, 吴静's level
        try {
            tap(openCustomer().findViewById(R.id.tv_plan));
            JiPanRelationDialogActivity followUp = launch(nextStarted());
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            tap(followUp.findViewById(R.id.radio_button_follow_three));
            // With no interval for the level, this tap must set no date, which the empty text
            // below confirms.
            tap(followUp.findViewById(R.id.ll_ji_pan_next_plan_date));
            TextView date = followUp.findViewById(R.id.ji_pan_tv_next_plan_date);
            assertEquals("", date.getText().toString());
            tap(followUp.findViewById(R.id.jpwx_fiv_clientLevel));
            // Picking A类 again still finds no interval, so the date stays empty; B类 then fills it
            // from its interval, as dayStart(15) computes.
            pick(followUp, 0); // A类 again
            assertEquals("", date.getText().toString());
            tap(followUp.findViewById(R.id.jpwx_fiv_clientLevel));
            pick(followUp, 1); // B类: 15 days
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(HomeTabsSupport.dayStart(15))), date.getText().toString());
        } finally {
            server().store.table("jipanInvalidClues").add(levelA);
        }
    }

    /** A loss names the car and the reason, and waits for the manager's review. */
    @Test
    public void aLossWaitsForTheManagersReview() {
        tap(openCustomer().findViewById(R.id.tv_plan));
        JiPanRelationDialogActivity followUp = launch(nextStarted());
        tap(followUp.findViewById(R.id.radio_button_follow_two));
        tap(followUp.findViewById(R.id.ll_together));
        pick(followUp, 1);
        tap(followUp.findViewById(R.id.ll_follow_up));
        pick(followUp, 1);
        tap(followUp.findViewById(com.galnovex.dms.isuzu.R.id.tv_confirm));
        assertEquals("请选择失效车辆", ShadowToast.getTextOfLatestToast());

        // The count is taken after the refused confirm, so the row at index before can only come
        // from the later successful submit, since new reviews are appended.
        int before = server().store.table("jipanReviews").size();
        tap(followUp.findViewById(R.id.ll_ji_pan_lose_car));
        // The car list opens as a popup window, so the wait holds until one exists before its
        // content is read.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View sheet = popup();
        ListView cars = sheet.findViewById(R.id.lv);
        tapItem(cars, 0);
        tap(sheet.findViewById(com.galnovex.dms.isuzu.R.id.tv_confirm));
        // The field shows the VIN followed by a count in parentheses, while the stored review
        // below holds the bare VIN.
        assertEquals("LWLDA000100000X(1)", ((TextView) followUp.findViewById(R.id.ji_pan_tv_lose_car)).getText().toString());
        tap(followUp.findViewById(R.id.ll_ji_pan_lose_reason));
        // The reason picker is confirmed as soon as it opens, so the test does not fix which
        // reason is saved and only checks it is non-empty.
        tap(popup().findViewById(R.id.wv_btn_sure));
        tap(followUp.findViewById(com.galnovex.dms.isuzu.R.id.tv_confirm));
        waitUntil(followUp::isFinishing);
        JsonObject review = server().store.table("jipanReviews").get(before).getAsJsonObject();
        assertEquals("4001", Store.str(review, "potentialCustomersId"));
        assertEquals("LWLDA000100000X", Store.str(review, "vin"));
        assertEquals("70631001", Store.str(review, "reviewStatus"));
        assertFalse(Store.str(review, "resultReason").isEmpty());
    }

    /**
     * The add-contact form refuses to save without a contact type; once saved, the new contact
     * must appear in customer "4001"'s customerContactinfoDTO array with the typed phone and the
     * male gender.
     */
    @Test
    public void aContactAddedOnTheCustomersPageIsKept() {
        JiPanIndexActivity customer = openCustomer();
        tap(customer.findViewById(R.id.ji_pan_ll_add));
        Intent opened = nextStarted();
        assertEquals("4001", opened.getStringExtra("potentialCustomersId"));
        JiPanAddContractActivity form = launch(opened);
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("吴强");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13900000123");
        tap(form.findViewById(R.id.rbt_save));
        assertEquals("请选择联系人类型", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.re_contact_type));
        tap(popup().findViewById(R.id.wv_btn_sure));
        tap(form.findViewById(R.id.rbt_sex_male));
        tap(form.findViewById(R.id.rbt_save));
        waitUntil(form::isFinishing);
        JsonObject added = null;
        // The contacts are searched by name because the new entry's position in the array is not
        // fixed; added stays null if no contact has that name.
        for (JsonElement e : server().store.byField("jipanCustomers", "potentialCustomersId", "4001").getAsJsonArray("customerContactinfoDTO")) {
            if ("吴强".equals(Store.str(e.getAsJsonObject(), "contactName"))) added = e.getAsJsonObject();
        }
        assertEquals("13900000123", Store.str(added, "contactorPhone"));
        assertEquals("10021001", Store.str(added, "gender"));
        assertFalse(Store.str(added, "contactType").isEmpty());
    }

    /** The filter's empty 出库日期 fields say what they take. */
    @Test
    public void theFilterNamesItsEmptyStockOutDates() {
        shown(openMain("gw01", null), WslIntentionH5Fragment.class).goToNextPage("{\"body\":\"18\",\"value\":\"\"}");
        WslJiPanNewActivity tasks = launch(nextStarted());
        tap(tasks.findViewById(R.id.tv_filter));
        TextView from = popup().findViewById(R.id.tv_out_stock_start_time), to = popup().findViewById(R.id.tv_out_stock_end_time);
        // Joining both texts checks that both fields are empty with a single assert.
        assertEquals("", from.getText().toString() + to.getText());
        assertEquals("开始日期 结束日期", from.getHint() + " " + to.getHint());
    }

    /** With no end date set, the filter takes a picked start date. */
    @Test
    public void theFilterTakesAStartDateWithoutAnEndDate() {
        shown(openMain("gw01", null), WslIntentionH5Fragment.class).goToNextPage("{\"body\":\"18\",\"value\":\"\"}");
        WslJiPanNewActivity tasks = launch(nextStarted());
        tap(tasks.findViewById(R.id.tv_filter));
        View filter = popup();
        // Reset empties the dates first, so the start date below is picked while no end date is
        // set.
        tap(filter.findViewById(R.id.btn_reset));
        tap(filter.findViewById(R.id.ll_start_time));
        // tv_finish confirms the date dialog at its initial value, which the assert expects to be
        // today.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals(DateUtil.getToday(), ((TextView) filter.findViewById(R.id.tv_start_time)).getText().toString());
    }

    /**
     * Each call reads whichever popup opened last, so callers use it right after the tap that
     * opened the one they want.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks these rows in the option list the screen opened and hands the choice back. */
    private static void pick(Activity from, int... rows) {
        // The last started activity must be the option list, so pick has to follow directly after
        // the tap that opens it.
        Intent started = nextStarted();
        OptionListActivityDialog dialog = launch(started);
        RecyclerView list = dialog.findViewById(R.id.olad_recyclerView);
        // getChildAt counts only laid-out children, so a row index must be one that is on screen.
        for (int r : rows) tap(list.getChildAt(r));
        tap(dialog.findViewById(R.id.olad_tv_ok));
        // The dialog's result is delivered to the opening screen by hand, and idling the looper
        // lets that screen update its fields before the caller goes on.
        shadowOf(from).receiveResult(started, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
