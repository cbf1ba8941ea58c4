package com.galnovex.dms.cyx.managers;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

    private List<JsonObject> pending(String kind) {
        return server().store.find("clueAudits", o -> kind.equals(Store.str(o, "auditKind")) && "pending".equals(Store.str(o, "auditStatus")));
    }

    private static String rowText(RecyclerView list, int i) {
        return text(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /** A page's list once its rows show. */
    private static RecyclerView rows(Fragment page, int count) {
        RecyclerView list = page.getView().findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** The consultant picker as the screen started it: searches a consultant by name, picks him and confirms. */
    private static void pickConsultant(String name) {
        SelectSalesActivity pick = launch(nextStarted());
        RecyclerView list = pick.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        EditText search = pick.findViewById(R.id.et_search);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick.findViewById(R.id.ll_examine).performClick();
        waitUntil(pick::isFinishing);
    }

    @Test
    public void onlineSalesManagerApprovesADefeatedClueInTheApprovalTabs() {
        openMain("wxjl01", null);
        // nothing in this brand's screens starts the approval tabs: started as the other brands' dashboard link does
        WslTelManagerCheckActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), WslTelManagerCheckActivity.class).putExtra("status", "1"));
        List<JsonObject> lose = pending("lose");
        Fragment page = shown(a, WslTelManagerDefeatFragment.class);
        RecyclerView list = rows(page, lose.size());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_check).performClick();
        page.getView().findViewById(R.id.ll_examine).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_approve).performClick();
        waitUntil(() -> "approved".equals(Store.str(lose.get(0), "auditStatus")));
        assertEquals("pending", Store.str(lose.get(1), "auditStatus"));
    }

    @Test
    public void onlineSalesManagerApprovesAnInvalidClueToAConsultant() {
        openMain("wxjl01", null);
        WslTelManagerCheckActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), WslTelManagerCheckActivity.class).putExtra("status", "2"));
        List<JsonObject> invalid = pending("invalid");
        waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WslTelManagerAvailFragment));
        Fragment page = shown(a, WslTelManagerAvailFragment.class);
        RecyclerView list = rows(page, invalid.size());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_check).performClick();
        page.getView().findViewById(R.id.ll_examine).performClick();
        pickConsultant("孙网销");
        assertEquals("approved", Store.str(invalid.get(0), "auditStatus"));
        assertEquals("1006", Store.str(invalid.get(0), "consults"));
    }

    @Test
    public void showroomManagerReassignsAReactivatedClue() {
        shown(openMain("jl01", "展厅销售经理"), com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew.class)
                .goToNextPage("{\"body\":\"3\",\"value\":\"\"}");
        ManagerCheckActivity a = launch(nextStarted());
        List<JsonObject> reactivated = pending("activation");
        Fragment page = shown(a, SaleDistributeFragment.class);
        // the tab loads once when made and again when picked: the second load waits for the first
        waitUntil(() -> ((RecyclerView) page.getView().findViewById(R.id.recycle_view)).getAdapter().getItemCount() == reactivated.size());
        a.findViewById(R.id.ll_three).performClick();
        RecyclerView list = rows(page, reactivated.size());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_check).performClick();
        page.getView().findViewById(R.id.ll_examine).performClick();
        pickConsultant("张顾问");
        assertEquals("approved", Store.str(reactivated.get(0), "auditStatus"));
        assertEquals("1001", Store.str(reactivated.get(0), "consults"));
    }

    @Test
    public void onlineSalesManagerRejectsADefeatWithAReasonFromTheClueDetail() {
        shown(openMain("wxjl01", null), IntentionFragmentTelManager.class).goToNextPage("{\"body\":\"3\",\"value\":\"\"}");
        ManagerCheckActivity a = launch(nextStarted());
        List<JsonObject> lose = pending("lose");
        RecyclerView list = rows(shown(a, SaleDefeatFragment.class), lose.size());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CustomerInfoDetailTelManagerActivity detail = launch(nextStarted());
        TextView name = detail.findViewById(R.id.tv_user_name);
        waitUntil(() -> Store.str(lose.get(0), "customerName").equals(name.getText().toString()));

        detail.findViewById(R.id.ll_baojia).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.tv_ok).performClick();
        // a reject needs its reason: nothing is sent without one
        assertTrue(sheet.isShown() && !detail.isFinishing());
        ((EditText) sheet.findViewById(R.id.ed_mark)).setText("客户仍有意向");
        sheet.findViewById(R.id.tv_ok).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("rejected", Store.str(lose.get(0), "auditStatus"));
        assertEquals("客户仍有意向", Store.str(lose.get(0), "auditReason"));
    }

    @Test
    public void showroomManagerAssignsAClueFromHisWaitingList() {
        CustomerManagementManagerActivityNew a = clueList("{\"body\":\"1\",\"value\":\"\"}", "马超");
        ListView rows = a.findViewById(R.id.recycle_view_assign);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.linear).performClick();
        a.findViewById(R.id.tv_assignment).performClick();
        pickConsultant("李经理");
        JsonObject clue = server().store.byField("potentialCustomers", "potentialCustomersId", "5103");
        assertEquals("1002", Store.str(clue, "consultant"));
    }

    @Test
    public void showroomManagerTransfersAClueToAnotherConsultant() {
        CustomerManagementManagerActivityNew a = clueList("1", "何平");
        mode(a, R.id.re_transfer);
        ListView rows = a.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter().getCount() > 0 && rowText(rows, 0).contains("何平"));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.linear).performClick();
        assertEquals("转移(1)", ((TextView) a.findViewById(R.id.tv_assignment)).getText().toString());
        a.findViewById(R.id.tv_assignment).performClick();
        // a showroom manager transfers to showroom consultants only
        pickConsultant("张顾问");
        // the list is newest first: 5102
        assertEquals("1001", Store.str(server().store.byField("potentialCustomers", "potentialCustomersId", "5102"), "consultant"));
    }

    @Test
    public void clueFormPicksItsOnlineSalesConsultant() {
        signIn("jl01", "网络销售顾问");
        // nothing the seeded users reach starts the clue form: started as its callers would
        ClueAddActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ClueAddActivity.class));
        form.findViewById(R.id.ll_counselor).performClick();
        Intent opened = nextStarted();
        SingleSelectSalesActivity pick = launch(opened);
        RecyclerView list = pick.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        int row = rowText(list, 0).contains("孙网销") ? 0 : 1;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        pick.findViewById(R.id.tv_examine).performClick();
        assertTrue(pick.isFinishing());

        shadowOf(form).receiveResult(opened, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("孙网销", ((TextView) form.findViewById(R.id.tv_user_consultant)).getText().toString());
        assertEquals("1006", shadowOf(pick).getResultIntent().getStringExtra("userIds"));
    }
}
