/*
 * Drives the managers' clue screens against a stub server and checks the server's store to see
 * what the app sent. Each test opens a screen as a given user, then taps through lists, popup
 * filters, approval popups and the consultant picker. Helpers find pending audits by kind, wait
 * for a page to show a given row count, filter a tab by series and pick a consultant by search.
 * Tests that first set every audit of a kind to pending save the old statuses and put them back in
 * finally, which leaves the store as it was.
 */
package com.galnovex.dms.cyx.managers;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.fragments.SaleDefeatFragment;
import com.galnovex.dms.cyx.fragments.SaleDistributeFragment;
import com.galnovex.dms.cyx.fragments.WslTelManagerAvailFragment;
import com.galnovex.dms.cyx.fragments.WslTelManagerDefeatFragment;
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.ManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.ui.clue.ClueAddActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.SingleSelectSalesActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.server.Store;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3 to 6: the managers' clue approvals (defeat, reactivation), the audit detail's reject, and
 * picking the consultant a clue goes to.
 */
public class ClueApprovalTest extends ManagerTestBase {

    /**
     * Tests keep the objects this returns and read them again after the app acts, to see the
     * status and fields the server wrote.
     */
    private List<JsonObject> pending(String kind) {
        return server().store.find("clueAudits", o -> kind.equals(Store.str(o, "auditKind")) && "pending".equals(Store.str(o, "auditStatus")));
    }

    /**
     * The row at position i must already be laid out, because findViewHolderForAdapterPosition
     * gives null for a row with no view holder.
     */
    private static String rowText(RecyclerView list, int i) {
        return text(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /** A page's list once its rows show. */
    private static RecyclerView rows(Fragment page, int count) {
        RecyclerView list = page.getView().findViewById(R.id.recycle_view);
        // Waits on both the count and a laid-out first row, since the adapter can hold the rows
        // before layout has made a holder for position 0, and callers read or tap that holder at
        // once.
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** Opens a tab's filter, picks the series of that name and confirms. */
    private static void filterBySeries(View filterButton, int grid, int ok, String name) {
        tap(filterButton);
        // The filter opens as a popup window, so its views are reached through the latest popup
        // rather than the activity.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView series = filter.findViewById(grid);
        // Waits for more than one series entry before the scan below reads the entries.
        waitUntil(() -> series.getAdapter() != null && series.getAdapter().getCount() > 1);
        // Entries are matched with contains, so an entry's text may hold more than the series
        // name.
        int at = 0;
        while (!text(series.getAdapter().getView(at, null, series)).contains(name)) at++;
        tapItem(series, at);
        tap(filter.findViewById(ok));
    }

    /** Sets the audits pending and gives back the statuses they had, for {@link #restore}. */
    private static List<String> allPending(List<JsonObject> audits) {
        // The statuses are recorded in the list's own order so that restore can put each one back
        // by index.
        List<String> was = new java.util.ArrayList<>();
        for (JsonObject o : audits) {
            was.add(Store.str(o, "auditStatus"));
            o.addProperty("auditStatus", "pending");
        }
        return was;
    }

    private static void restore(List<JsonObject> audits, List<String> was) {
        // Relies on audits and was having the same length and order that allPending gave them.
        for (int i = 0; i < audits.size(); i++) audits.get(i).addProperty("auditStatus", was.get(i));
    }

    /** The consultant picker as the screen started it: searches a consultant by name, picks him and confirms. */
    private static void pickConsultant(String name) {
        // The picker is the activity that the calling screen just started, launched from that
        // intent so the test holds the instance.
        SelectSalesActivity pick = launch(nextStarted());
        RecyclerView list = pick.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        EditText search = pick.findViewById(R.id.et_search);
        search.setText(name);
        // Fires the keyboard's search action, as the user's search key would, after the name is
        // typed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one row must remain, so the name has to match a single consultant.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        tap(pick.findViewById(R.id.ll_examine));
        // Confirming finishes the picker, and callers read the store as soon as this returns, so
        // the wait holds until the picker is finishing.
        waitUntil(pick::isFinishing);
    }

    @Test
    public void onlineSalesManagerApprovesADefeatedClueInTheApprovalTabs() {
        // Signs in through the main screen first, so the user is set before the approval tabs
        // load.
        openMain("wxjl01", null);
        // nothing in this brand's screens starts the approval tabs: started as the other brands' dashboard link does
        WslTelManagerCheckActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), WslTelManagerCheckActivity.class).putExtra("status", "1"));
        List<JsonObject> lose = pending("lose");
        Fragment page = shown(a, WslTelManagerDefeatFragment.class);
        // The page must show as many rows as the store holds pending defeat audits.
        RecyclerView list = rows(page, lose.size());

        // ll_check marks only row 0; the approve choice comes from the popup that ll_examine
        // opens.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_check));
        tap(page.getView().findViewById(R.id.ll_examine));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_approve));
        waitUntil(() -> "approved".equals(Store.str(lose.get(0), "auditStatus")));
        // The second audit staying pending shows that only the checked row was approved; this
        // needs at least two pending defeats in the store.
        assertEquals("pending", Store.str(lose.get(1), "auditStatus"));
    }

    @Test
    public void onlineSalesManagerApprovesAnInvalidClueToAConsultant() {
        openMain("wxjl01", null);
        WslTelManagerCheckActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), WslTelManagerCheckActivity.class).putExtra("status", "2"));
        List<JsonObject> invalid = pending("invalid");
        // This page is made after the activity starts, so the wait looks for it in the fragment
        // manager before shown reads it.
        waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WslTelManagerAvailFragment));
        Fragment page = shown(a, WslTelManagerAvailFragment.class);
        RecyclerView list = rows(page, invalid.size());

        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_check));
        tap(page.getView().findViewById(R.id.ll_examine));
        pickConsultant("孙网销");
        assertEquals("approved", Store.str(invalid.get(0), "auditStatus"));
        // The audit's consults field must hold 1006, the id of the consultant picked.
        assertEquals("1006", Store.str(invalid.get(0), "consults"));
    }

    /** jl01's clue approvals (线索审批 on his dashboard). */
    private ManagerCheckActivity approvals() {
        // A body of 3 with an empty value is the dashboard link to the clue approvals, and the
        // screen it starts is launched from nextStarted.
        shown(openMain("jl01", "展厅销售经理"), com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew.class)
                .goToNextPage("{\"body\":\"3\",\"value\":\"\"}");
        return launch(nextStarted());
    }

    /** Picks the 激活再分配 tab and lets its page slide in. */
    private static SaleDistributeFragment distributeTab(ManagerCheckActivity a) {
        Fragment page = shown(a, SaleDistributeFragment.class);
        // the tab loads once when made and again when picked: the second load waits for the first
        waitUntil(() -> ((RecyclerView) page.getView().findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0);
        // ll_three is the header of the reassign tab, the third tab.
        tap(a.findViewById(R.id.ll_three));
        // the pager slides to the tab as the screen draws its frames
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            a.getWindow().getDecorView().draw(frame);
        }
        return (SaleDistributeFragment) page;
    }

    /** A reactivated clue's detail names its customer; 确认指派 hands the clue to the consultant picked. */
    @Test
    public void showroomManagerReassignsAReactivatedClue() {
        ManagerCheckActivity a = approvals();
        List<JsonObject> reactivated = pending("activation");
        // The reassign tab must list every pending activation audit.
        RecyclerView list = rows(distributeTab(a), reactivated.size());
        // The row text is the failure message, so a failed check shows what the row held.
        assertTrue(rowText(list, 0), rowText(list, 0).contains("下表城市|" + Store.str(reactivated.get(0), "defeatParvinceName")));
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the row starts the detail screen, which is taken from the next started intent.
        CustomerInfoDetailTelManagerActivity detail = launch(nextStarted());
        TextView name = detail.findViewById(R.id.tv_user_name);
        // The name loads after the screen opens, so the wait holds until it equals the audit's
        // customerName.
        waitUntil(() -> Store.str(reactivated.get(0), "customerName").equals(name.getText().toString()));

        // ll_order opens the consultant picker for this clue.
        tap(detail.findViewById(R.id.ll_order));
        pickConsultant("张顾问");
        assertEquals("approved", Store.str(reactivated.get(0), "auditStatus"));
        assertEquals("1001", Store.str(reactivated.get(0), "consults"));
    }

    /** 全选 on 激活再分配, then a filter: the picks go, so 分配 sends no clue the filter hides. */
    @Test
    public void filterAfterSelectAllClearsTheReassignPicks() {
        // Takes every activation audit, whatever its status, and sets all of them pending, so the
        // tab's row count equals this list's size.
        List<JsonObject> reactivated = server().store.find("clueAudits", o -> "activation".equals(Store.str(o, "auditKind")));
        List<String> was = allPending(reactivated);
        try {
            ManagerCheckActivity a = approvals();
            SaleDistributeFragment page = distributeTab(a);
            rows(page, reactivated.size());
            // ll_all picks every row before the filter is applied.
            tap(page.getView().findViewById(R.id.ll_all));
            filterBySeries(a.findViewById(R.id.img_filter_three), R.id.series_status_distribute, R.id.btn_ok_distribute, "星辰S7");
            // Counts the audits of series 102, the series that the filter's name stands for, so
            // the wait knows how many rows to expect.
            long s7 = reactivated.stream().filter(o -> "102".equals(Store.str(o, "seriesId"))).count();
            RecyclerView list = page.getView().findViewById(R.id.recycle_view);
            waitUntil(() -> list.getAdapter().getItemCount() == s7 && list.findViewHolderForAdapterPosition(0) != null);

            // After the filter the pick count reads zero and the assign button is disabled, so no
            // hidden clue can be sent.
            assertEquals("分配(0)", ((TextView) page.getView().findViewById(R.id.tv_examine)).getText().toString());
            assertTrue(!page.getView().findViewById(R.id.ll_examine).isEnabled());
        } finally {
            // Runs whether the test passes or fails, putting back the statuses the audits had
            // before.
            restore(reactivated, was);
        }
    }

    /** Each approval tab keeps its own filter: a series picked on 下表审批 leaves 激活再分配 whole. */
    @Test
    public void eachApprovalTabKeepsItsOwnFilter() {
        ManagerCheckActivity a = approvals();
        Fragment defeat = shown(a, SaleDefeatFragment.class);
        // pending is called again here, each call a fresh find on the store.
        RecyclerView loseRows = rows(defeat, pending("lose").size());
        // a 战败 names the competitor it lost to
        assertTrue(rowText(loseRows, 0), rowText(loseRows, 0).contains("战败竞品|" + Store.str(pending("lose").get(0), "loseModel")));
        // only the open tab shows its filter and underline; a dot tells that defeats wait
        assertEquals(View.GONE, a.findViewById(R.id.img_filter_three).getVisibility());
        // An alpha of 0 on the third tab's underline means the underline is hidden while another
        // tab is open.
        assertEquals(0, ((android.graphics.drawable.ColorDrawable) a.findViewById(R.id.img_line_three).getBackground().getCurrent()).getAlpha());
        // Waits until the waiting-defeats dot shows with its image set.
        waitUntil(() -> a.findViewById(R.id.img_two).isShown() && ((android.widget.ImageView) a.findViewById(R.id.img_two)).getDrawable() != null);
        // a series no reactivated clue holds: the other tab would show none of them
        filterBySeries(a.findViewById(R.id.img_filter_defeat), R.id.series_status_defeat, R.id.btn_ok_defeat, "星辰M3");
        // Series 103 is the series that the filter's name picks.
        long m3 = pending("lose").stream().filter(o -> "103".equals(Store.str(o, "seriesId"))).count();
        RecyclerView lose = defeat.getView().findViewById(R.id.recycle_view);
        // Waits only on the count, with no first-row check, so a filter that leaves zero rows
        // still passes.
        waitUntil(() -> lose.getAdapter().getItemCount() == m3);

        List<JsonObject> reactivated = pending("activation");
        // The reassign tab still lists every pending activation, which shows that the defeat
        // filter did not reach it.
        RecyclerView list = rows(distributeTab(a), reactivated.size());
        // series 102 is 星辰S7 in the approvals too
        for (int i = 0; i < reactivated.size(); i++) {
            // Row i is compared with audit i, so the tab is expected to list activations in the
            // store's order.
            if ("102".equals(Store.str(reactivated.get(i), "seriesId"))) assertTrue(rowText(list, i), rowText(list, i).contains("星辰S7"));
        }
    }

    /** 全选, then a filter: 审批 takes only the defeats the filter shows, not all those picked before it. */
    @Test
    public void selectAllThenFilterApprovesOnlyTheDefeatsShown() {
        List<JsonObject> lose = server().store.find("clueAudits", o -> "lose".equals(Store.str(o, "auditKind")));
        // Every defeat audit is forced pending, so select-all picks all of them before the filter.
        List<String> was = allPending(lose);
        try {
            ManagerCheckActivity a = approvals();
            Fragment defeat = shown(a, SaleDefeatFragment.class);
            rows(defeat, lose.size());
            tap(defeat.getView().findViewById(R.id.ll_all));
            // Waits for the dot to be drawn before opening the filter, as in the test above.
            waitUntil(() -> a.findViewById(R.id.img_two).isShown() && ((android.widget.ImageView) a.findViewById(R.id.img_two)).getDrawable() != null);
            filterBySeries(a.findViewById(R.id.img_filter_defeat), R.id.series_status_defeat, R.id.btn_ok_defeat, "星辰S7");
            long s7 = lose.stream().filter(o -> "102".equals(Store.str(o, "seriesId"))).count();
            RecyclerView list = defeat.getView().findViewById(R.id.recycle_view);
            waitUntil(() -> list.getAdapter().getItemCount() == s7);

            tap(defeat.getView().findViewById(R.id.ll_examine));
            tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_approve));
            // Waits until any audit turns approved, then checks each one: series 102 approved and
            // every other audit still pending, with the clue id as the failure message.
            waitUntil(() -> lose.stream().anyMatch(o -> "approved".equals(Store.str(o, "auditStatus"))));
            for (JsonObject o : lose) {
                assertEquals(Store.str(o, "clueId"), "102".equals(Store.str(o, "seriesId")) ? "approved" : "pending", Store.str(o, "auditStatus"));
            }
        } finally {
            restore(lose, was);
        }
    }

    @Test
    public void onlineSalesManagerRejectsADefeatWithAReasonFromTheClueDetail() {
        // The online sales manager reaches the same approvals screen through the same body 3 link,
        // from his own dashboard.
        shown(openMain("wxjl01", null), IntentionFragmentTelManager.class).goToNextPage("{\"body\":\"3\",\"value\":\"\"}");
        ManagerCheckActivity a = launch(nextStarted());
        List<JsonObject> lose = pending("lose");
        RecyclerView list = rows(shown(a, SaleDefeatFragment.class), lose.size());
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        CustomerInfoDetailTelManagerActivity detail = launch(nextStarted());
        TextView name = detail.findViewById(R.id.tv_user_name);
        waitUntil(() -> Store.str(lose.get(0), "customerName").equals(name.getText().toString()));

        // ll_baojia opens the reject sheet as a popup.
        tap(detail.findViewById(R.id.ll_baojia));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first OK is tapped with the reason still empty.
        tap(sheet.findViewById(R.id.tv_ok));
        // a reject needs its reason: nothing is sent without one
        assertTrue(sheet.isShown() && !detail.isFinishing());
        ((EditText) sheet.findViewById(R.id.ed_mark)).setText("客户仍有意向");
        // The second OK, now with a reason, sends the reject and finishes the detail screen.
        tap(sheet.findViewById(R.id.tv_ok));
        waitUntil(detail::isFinishing);
        assertEquals("rejected", Store.str(lose.get(0), "auditStatus"));
        // The reason typed into the sheet is stored on the audit as auditReason.
        assertEquals("客户仍有意向", Store.str(lose.get(0), "auditReason"));
    }

    @Test
    public void showroomManagerAssignsAClueFromHisWaitingList() {
        CustomerManagementManagerActivityNew a = clueList("{\"body\":\"1\",\"value\":\"\"}", "马超");
        ListView rows = a.findViewById(R.id.recycle_view_assign);
        // Tapping the row's linear area picks the row.
        tap(shownRow(rows, 0).findViewById(R.id.linear));
        // the picked row's check box shows it picked
        View box = shownRow(rows, 0).findViewById(R.id.check_box);
        // Being picked shows as a selected check box whose background has a current drawable.
        assertTrue(box.isSelected() && box.getBackground() != null && box.getBackground().getCurrent() != null);
        tap(a.findViewById(R.id.tv_assignment));
        pickConsultant("李经理");
        // Clue 5103 must now carry consultant 1002, the id of the consultant picked.
        JsonObject clue = server().store.byField("potentialCustomers", "potentialCustomersId", "5103");
        assertEquals("1002", Store.str(clue, "consultant"));
    }

    @Test
    public void showroomManagerTransfersAClueToAnotherConsultant() {
        CustomerManagementManagerActivityNew a = clueList("1", "何平");
        // re_transfer switches the list to transfer mode, where the action button reads 转移 with
        // its count.
        mode(a, R.id.re_transfer);
        ListView rows = a.findViewById(R.id.recycle_view_assign);
        // Waits until the list has rows and row 0 holds the customer's name.
        waitUntil(() -> rows.getAdapter().getCount() > 0 && rowText(rows, 0).contains("何平"));
        tap(shownRow(rows, 0).findViewById(R.id.linear));
        // A single pick makes the count 1.
        assertEquals("转移(1)", ((TextView) a.findViewById(R.id.tv_assignment)).getText().toString());
        tap(a.findViewById(R.id.tv_assignment));
        // a showroom manager transfers to showroom consultants only
        pickConsultant("张顾问");
        // the list is newest first: 5102
        assertEquals("1001", Store.str(server().store.byField("potentialCustomers", "potentialCustomersId", "5102"), "consultant"));
    }

    @Test
    public void clueFormPicksItsOnlineSalesConsultant() {
        // Signs in directly with a role rather than through the main screen.
        signIn("jl01", "网络销售顾问");
        // nothing the seeded users reach starts the clue form: started as its callers would
        ClueAddActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ClueAddActivity.class));
        tap(form.findViewById(R.id.ll_counselor));
        // The opening intent is kept so that the picker's result can be handed back against it.
        Intent opened = nextStarted();
        SingleSelectSalesActivity pick = launch(opened);
        RecyclerView list = pick.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        // Takes whichever of the first two rows holds the consultant's name, which is why the wait
        // needs holders for both.
        int row = rowText(list, 0).contains("孙网销") ? 0 : 1;
        tap(list.findViewHolderForAdapterPosition(row).itemView);
        tap(pick.findViewById(R.id.tv_examine));
        // tv_examine finishes the picker at once, so this check needs no wait.
        assertTrue(pick.isFinishing());

        // The picker's result code and intent are handed to the form by hand, matched to the
        // intent that started the picker.
        shadowOf(form).receiveResult(opened, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("孙网销", ((TextView) form.findViewById(R.id.tv_user_consultant)).getText().toString());
        // The result's userIds extra carries 1006, the picked consultant's id.
        assertEquals("1006", shadowOf(pick).getResultIntent().getStringExtra("userIds"));
    }
}
