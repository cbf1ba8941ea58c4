package com.galnovex.dms.cyx.managers;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.WslTelManagerDefeatFragment;
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waiting (the screens join the build with the main screen's chain). Jobs 4 and 6: the online-sales
 * manager approves a defeated clue from the approval tabs; the showroom manager assigns clues of his
 * list to a consultant in the consultant picker.
 */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class ClueApprovalTest {

    private static String audit(StubServer server, String clueId) {
        return Store.str(server.store.byField("clueAudits", "clueId", clueId), "auditStatus");
    }

    @Test
    public void onlineSalesManagerApprovesADefeatedClue() throws Exception {
        StubServer server = signIn("1004", "10061019");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WslTelManagerCheckActivity.class).putExtra("status", "1");
        WslTelManagerCheckActivity a = Robolectric.buildActivity(WslTelManagerCheckActivity.class, intent).setup().visible().get();
        View page = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof WslTelManagerDefeatFragment) page = f.getView();
        }
        RecyclerView list = page.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_check).performClick();
        page.findViewById(R.id.ll_examine).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.ll_approve).performClick();
        waitFor(() -> "approved".equals(audit(server, "8101")));
        assertEquals("pending", audit(server, "8102"));
    }

    @Test
    public void showroomManagerAssignsCluesToAConsultant() throws Exception {
        StubServer server = signIn("1002", "10061013");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSalesActivity.class)
                .putExtra("isFrom", "CustomerManagementManagerActivityNew").putExtra("clueRecordIds", "5001,5002").putExtra("clueTypes", "1,1");
        SelectSalesActivity a = Robolectric.buildActivity(SelectSalesActivity.class, intent).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);

        // the consultants of both positions: 1001 张顾问 (showroom) is the first
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        a.findViewById(R.id.ll_examine).performClick();
        waitFor(a::isFinishing);
        assertEquals("1001", Store.str(server.store.byField("potentialCustomers", "potentialCustomersId", "5001"), "consultant"));
    }
}
