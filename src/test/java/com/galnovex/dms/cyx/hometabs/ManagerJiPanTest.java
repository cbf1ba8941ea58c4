/*
 * Drives the showroom manager's base-customer screens, signed in as "jl01" with the role 展厅销售经理.
 * openFromHome sends a bridge body to the manager's home fragment and launches what it starts: "2"
 * opens the assignment list and "5" opens the loss-review list. Tests pick customers and
 * consultants, approve, reject or reassign losses through the review detail, and use the list
 * filters, then check the stub server's store. Results between screens are passed with
 * receiveResult by hand. rowOf does two jobs: it waits for a list to load and finds a customer's
 * row.
 */
package com.galnovex.dms.cyx.hometabs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanCheckActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanCheckDetailActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.ui.jipan.SingleSelectSalesActivity;
import com.galnovex.dms.cyx.ss.wsl.ui.WslManagerJiPanActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.widget.JiPanInvalidApprovalDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.Store;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 7: the showroom manager assigns base customers and reviews their losses. */
public class ManagerJiPanTest extends AppTestBase {

    /**
     * T is inferred from the variable the caller assigns to, so one helper opens each screen as
     * its own type.
     */
    private <T extends Activity> T openFromHome(String body) {
        IntentionFragmentSaleManagerNew home = shown(openMain("jl01", "展厅销售经理"), IntentionFragmentSaleManagerNew.class);
        home.goToNextPage("{\"body\":\"" + body + "\",\"value\":\"\"}");
        return launch(nextStarted());
    }

    /** The position of the row showing this name, once the list has loaded. */
    private static int rowOf(RecyclerView list, String name) {
        // The array lets the lambda record the position, and the wait polls until the name shows.
        int[] at = {-1};
        waitUntil(() -> {
            if (list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Each row is scrolled in and laid out before its text is read, so rows off screen
                // are found too; if several rows hold the name, the last one wins.
                if (text(HomeTabsSupport.row(list, i)).contains(name)) at[0] = i;
            }
            return at[0] >= 0;
        });
        return at[0];
    }

    /** 基盘分配 from the home page, in its select mode, with a tap on this customer's row. */
    private WslManagerJiPanActivity tapInSelectMode(String name) {
        WslManagerJiPanActivity screen = openFromHome("2");
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // rowOf runs before select mode is switched on, so the list has loaded and the row's
        // position is known before the tap.
        int row = rowOf(list, name);
        // wmjpa_iv_more switches the list into select mode, so the row tap that follows selects
        // the customer instead of opening it.
        tap(screen.findViewById(R.id.wmjpa_iv_more));
        tap(HomeTabsSupport.row(list, row));
        return screen;
    }

    /**
     * 马超 (customer "4004") is picked in select mode and assigned to 张顾问. SelectSalesActivity is
     * started with a count of 1 for one picked customer, and afterwards the store holds consultant
     * "1001" and the list row shows the new consultant's name.
     */
    @Test
    public void assignsABaseCustomerToAConsultant() {
        WslManagerJiPanActivity screen = tapInSelectMode("马超");
        tap(screen.findViewById(R.id.wmjpa_tv_fenpei));
        Intent opened = nextStarted();
        assertEquals(SelectSalesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("count", 0));

        SelectSalesActivity sales = launch(opened);
        RecyclerView consultants = sales.findViewById(R.id.recycle_view);
        tap(HomeTabsSupport.row(consultants, rowOf(consultants, "张顾问")));
        tap(sales.findViewById(R.id.ll_examine));
        // The picker's result code and intent go back to the list by hand, which then sends the
        // assignment.
        shadowOf(screen).receiveResult(opened, shadowOf(sales).getResultCode(), shadowOf(sales).getResultIntent());
        JsonObject customer = server().store.byField("jipanCustomers", "potentialCustomersId", "4004");
        // The wait polls the store until the assignment request has been handled.
        waitUntil(() -> "1001".equals(Store.str(customer, "consultant")));
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        waitUntil(() -> text(HomeTabsSupport.row(list, rowOf(list, "马超"))).contains("张顾问"));
    }

    /** 全选 after a tap on a lower consultant selects no more consultants than customers picked. */
    @Test
    public void selectAllKeepsToTheNumberOfCustomers() {
        openMain("jl01", "展厅销售经理");
        // as 基盘分配 sends it for two picked customers (the seed has one assignable)
        SelectSalesActivity sales = launch(new Intent(RuntimeEnvironment.getApplication(), SelectSalesActivity.class).putExtra("count", 2));
        RecyclerView consultants = sales.findViewById(R.id.recycle_view);
        waitUntil(() -> consultants.getAdapter() != null && consultants.getAdapter().getItemCount() > 2);
        // Row 2 is ticked before 全选, so select-all must not add to it: the button must read 确定(2)
        // for a count of 2, not more.
        tap(HomeTabsSupport.row(consultants, 2));
        tap(sales.findViewById(R.id.ll_all));
        assertEquals("确定(2)", ((TextView) sales.findViewById(R.id.tv_examine)).getText().toString());
        tap(sales.findViewById(R.id.ll_examine));
        // consultantIds is comma-joined, so the length of the split is the number of consultants
        // picked.
        assertEquals(2, shadowOf(sales).getResultIntent().getStringExtra("consultantIds").split(",").length);
    }

    /** A customer whose loss waits for review cannot be picked for assignment until the review is done. */
    @Test
    public void aCustomerUnderReviewCannotBeAssigned() {
        // The pending reviews come from the store; the first one's name below only serves to wait
        // until the list has loaded.
        List<JsonObject> underReview = server().store.find("jipanReviews", v -> "70631001".equals(Store.str(v, "reviewStatus")));
        WslManagerJiPanActivity screen = openFromHome("2");
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        rowOf(list, Store.str(underReview.get(0), "customerName"));
        tap(screen.findViewById(R.id.wmjpa_iv_more));
        for (JsonObject review : underReview) {
            // Resetting before each tap makes the assert read this tap's toast, not one left over
            // from an earlier row.
            ShadowToast.reset();
            tap(HomeTabsSupport.row(list, rowOf(list, Store.str(review, "customerName"))));
            // The first argument is the failure message, naming the customer whose tap was let
            // through.
            assertEquals(Store.str(review, "customerName"), "请先进行审核，再分配", ShadowToast.getTextOfLatestToast());
        }
        // The button uses full-width parentheses, unlike 确定(2) in the picker, so the text must
        // match exactly.
        assertEquals("分配（0）", ((TextView) screen.findViewById(R.id.wmjpa_tv_fenpei)).getText().toString());
    }

    /** 全选 picks only the customers a tap could pick (the seed has one assignable); a second 全选 drops them. */
    @Test
    public void selectAllLeavesOutTheCustomersUnderReview() {
        WslManagerJiPanActivity screen = openFromHome("2");
        rowOf(screen.findViewById(R.id.recycle_view), "马超");
        tap(screen.findViewById(R.id.wmjpa_iv_more));
        TextView assign = screen.findViewById(R.id.wmjpa_tv_fenpei);
        tap(screen.findViewById(R.id.wmjpa_tv_allSelect));
        assertEquals("分配（1）", assign.getText().toString());
        // A second 全选 clears the selection instead of selecting again, bringing the count back to
        // zero.
        tap(screen.findViewById(R.id.wmjpa_tv_allSelect));
        assertEquals("分配（0）", assign.getText().toString());
    }

    /** Outside the select mode a row opens the customer for the manager to read: no follow-up plan, no actions. */
    @Test
    public void theManagerReadsACustomerWithoutItsActions() {
        WslManagerJiPanActivity screen = openFromHome("2");
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        tap(HomeTabsSupport.row(list, rowOf(list, "马超")));
        Intent opened = nextStarted();
        // The list sends isVisible "0" when it opens the customer for reading; the page then hides
        // the plan and bottom action layouts checked below.
        assertEquals("0", opened.getStringExtra("isVisible"));
        JiPanIndexActivity customer = launch(opened);
        TextView name = customer.findViewById(R.id.ji_pan_index_tv_customer_name);
        waitUntil(() -> name.getText().toString().contains("马超"));
        assertEquals(View.GONE, customer.findViewById(R.id.ll_plan).getVisibility());
        assertEquals(View.GONE, customer.findViewById(R.id.ll_bottom_layout).getVisibility());
    }

    /** The filter's 失效 "是" lists the customers whose loss was approved instead of the others. */
    @Test
    public void theFilterListsTheLostCustomers() {
        WslManagerJiPanActivity screen = openFromHome("2");
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        rowOf(list, "马超");
        tap(screen.findViewById(R.id.tv_tag_search));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView invalid = filter.findViewById(R.id.list_invalid_popup);
        tapItem(invalid, 0);
        tap(filter.findViewById(R.id.btn_ok));
        // The expected count is the store rows with invalid "Y"; rowOf then waits until a lost
        // customer shows, and the count wait follows.
        long lost = server().store.find("jipanCustomers", c -> "Y".equals(Store.str(c, "invalid"))).size();
        rowOf(list, "孙燕");
        waitUntil(() -> list.getAdapter().getItemCount() == lost);
    }

    /** The filter's 出库日期 take a picked start date; the empty fields say what they take. */
    @Test
    public void theFilterTakesAStockOutDate() {
        WslManagerJiPanActivity screen = openFromHome("2");
        rowOf(screen.findViewById(R.id.recycle_view), "马超");
        tap(screen.findViewById(R.id.tv_tag_search));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView from = filter.findViewById(R.id.tv_out_stock_start_time), to = filter.findViewById(R.id.tv_out_stock_end_time);
        // Only the end date's text is checked here, because the start date is picked and checked
        // below.
        assertEquals("", to.getText().toString());
        assertEquals("开始日期 结束日期", from.getHint() + " " + to.getHint());
        tap(filter.findViewById(R.id.ll_out_stock_start_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals(DateUtil.getToday(), from.getText().toString());
    }

    /** The 出库日期 take a range of one day, and 重置 empties them. */
    @Test
    public void theFilterTakesAOneDayStockOutRangeAndResetsIt() {
        WslManagerJiPanActivity screen = openFromHome("2");
        rowOf(screen.findViewById(R.id.recycle_view), "马超");
        tap(screen.findViewById(R.id.tv_tag_search));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // the filter's option grids fill from the backend, moving the rows below them
        waitForReplies();
        TextView from = filter.findViewById(R.id.tv_out_stock_start_time), to = filter.findViewById(R.id.tv_out_stock_end_time);
        // The end date is picked first and the start date second, both at today, which gives a
        // one-day range.
        tap(filter.findViewById(R.id.ll_out_stock_end_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        tap(filter.findViewById(R.id.ll_out_stock_start_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals(DateUtil.getToday() + " " + DateUtil.getToday(), from.getText() + " " + to.getText());
        // Reset must empty both fields together, checked by joining their texts.
        tap(filter.findViewById(R.id.btn_reset));
        assertEquals("", from.getText().toString() + to.getText());
    }

    /** 基盘流失审核 from the home page, and the review of this customer's loss opened from its row. */
    private JiPanCheckDetailActivity reviewOf(String name) {
        JiPanCheckActivity screen = openFromHome("5");
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        tap(HomeTabsSupport.row(list, rowOf(list, name)));
        JiPanCheckDetailActivity detail = launch(nextStarted());
        // The detail's first tap comes right after the row tap that opened it, so pausing keeps
        // that tap from being dropped.
        HomeTabsSupport.pause();
        return detail;
    }

    /** 转派 hands the lost customer's care to the consultant picked, which settles the review. */
    @Test
    public void reassignsALostCustomer() {
        JiPanCheckDetailActivity detail = reviewOf("朱琳");
        tap(detail.findViewById(R.id.ll_distribute));
        Intent picker = nextStarted();
        assertEquals("JiPanCheckDetailActivity", picker.getStringExtra("isFrom"));
        SingleSelectSalesActivity sales = launch(picker);
        RecyclerView consultants = sales.findViewById(R.id.recycle_view);
        tap(HomeTabsSupport.row(consultants, rowOf(consultants, "张顾问")));
        tap(sales.findViewById(R.id.tv_examine));
        waitUntil(sales::isFinishing);
        // The picker returns no data, only its result code, so null is passed as the intent.
        shadowOf(detail).receiveResult(picker, shadowOf(sales).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Review "6005" belongs to 朱琳; after the reassignment its audit result changes and
        // customer "4005" moves to consultant "1001".
        JsonObject review = server().store.byField("jipanReviews", "actionId", "6005");
        assertEquals("70641003", Store.str(review, "auditResult"));
        assertEquals("1001", Store.str(server().store.byField("jipanCustomers", "potentialCustomersId", "4005"), "consultant"));
    }

    /** Once the last review that 待审核 shows is handled, the list it reloads shows none (马超's loss, asked again, turned down). */
    @Test
    public void theHandledReviewLeavesThePendingList() throws InterruptedException {
        // Review "6104" is set to the status that aCustomerUnderReviewCannotBeAssigned counts as
        // under review; the finally block writes fixed values back into both fields.
        JsonObject review = server().store.byField("jipanReviews", "actionId", "6104");
        review.addProperty("reviewStatus", "70631001");
        try {
            JiPanCheckActivity screen = openFromHome("5");
            EditText search = screen.findViewById(R.id.et_search);
            search.setText("马超");
            // Sending IME_ACTION_SEARCH to the field runs the screen's search as the keyboard's
            // search key would.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            settleReplies(); // the search's list replaces the first one before a row is picked
            RecyclerView list = screen.findViewById(R.id.recycle_view);
            tap(HomeTabsSupport.row(list, rowOf(list, "马超")));
            Intent opened = nextStarted();
            JiPanCheckDetailActivity detail = launch(opened);
            HomeTabsSupport.pause();
            tap(detail.findViewById(R.id.ll_reject));
            // The reject dialog is shown on the detail screen; a comment is entered because
            // confirm refuses empty content, as approvesALossWithAnOpinion shows.
            JiPanInvalidApprovalDialog dialog = shown(detail, JiPanInvalidApprovalDialog.class);
            ((EditText) dialog.getView().findViewById(R.id.et_approve_comments)).setText("同意");
            tap(dialog.getView().findViewById(R.id.tv_confirm));
            waitUntil(detail::isFinishing);
            shadowOf(screen).receiveResult(opened, shadowOf(detail).getResultCode(), null);
            // The empty-result view shows once the reloaded list has come back without rows, so
            // the count is read after that.
            waitUntil(() -> screen.findViewById(R.id.ll_no_search).isShown());
            assertEquals(0, list.getAdapter().getItemCount());
        } finally {
            review.addProperty("reviewStatus", "70631002");
            review.addProperty("auditResult", "70641002");
        }
    }

    /**
     * An approval needs a comment. After it, review "6002" stores a new status, audit result and
     * remark, and customer "4002" gets invalid "Y", the field that theFilterListsTheLostCustomers
     * filters on.
     */
    @Test
    public void approvesALossWithAnOpinion() {
        JiPanCheckDetailActivity detail = reviewOf("徐刚");
        tap(detail.findViewById(R.id.ll_check));
        // Idling lets the dialog be shown before shown() looks it up on the detail screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        JiPanInvalidApprovalDialog dialog = shown(detail, JiPanInvalidApprovalDialog.class);
        tap(dialog.getView().findViewById(R.id.tv_confirm));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.getView().findViewById(R.id.et_approve_comments)).setText("客户已换车");
        tap(dialog.getView().findViewById(R.id.tv_confirm));
        waitUntil(detail::isFinishing);
        JsonObject review = server().store.byField("jipanReviews", "actionId", "6002");
        assertEquals("70631002", Store.str(review, "reviewStatus"));
        assertEquals("70641001", Store.str(review, "auditResult"));
        assertEquals("客户已换车", Store.str(review, "remark"));
        assertEquals("Y", Store.str(server().store.byField("jipanCustomers", "potentialCustomersId", "4002"), "invalid"));
    }
}
