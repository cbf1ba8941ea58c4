/*
 * Both tests reach the online-sales detail through telDetailOf, which signs in as wx01 and opens a
 * customer from a tapped push. The screen's popups are fetched each time as the application's
 * latest popup window. One test checks the clue state and the contact popup's hide and message
 * entries. The other transfers the customer through the more-menu and reads the result back from
 * the stub server's store.
 */
package com.galnovex.dms.cyx.clues;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.check.SelectSalesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the online-sales consultant's customer detail — the customer, its clue state, and a
 * message from the contact popup.
 */
public class ConsultantTelDetailTest extends ClueTestBase {

    @Test
    public void customerAndTheContactPopup() {
        CustomerInfoDetailActivityConsultantTel detail = telDetailOf("6004", "刘洋");
        assertEquals("跟进中", ((TextView) detail.findViewById(R.id.tv_clue_state)).getText().toString());

        // This is set up before the popup is used, because the message entry starts an
        // ACTION_SENDTO intent for an smsto: address.
        deviceHandles(new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:")));
        tap(detail.findViewById(R.id.tv_more));
        PopupWindow contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(contact.getContentView().findViewById(R.id.tv_hide));
        // Hiding dismisses the popup, so it is opened again and fetched afresh before the message
        // entry is tapped.
        assertFalse(contact.isShowing());
        tap(detail.findViewById(R.id.tv_more));
        contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(contact.getContentView().findViewById(R.id.re_msg));
        // nextIntent is used because this intent is a system one with no component, which the
        // launch helpers are not given.
        Intent sms = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The number after smsto: is customer 6004's phone, as the detail loaded it.
        assertEquals("smsto:13800000004", sms.getDataString());
    }

    /** Job: the customer handed to another consultant from the more-menu (a permitted action). */
    @Test
    public void transferToAnotherConsultant() {
        CustomerInfoDetailActivityConsultantTel detail = telDetailOf("6006", "赵磊");
        tap(detail.findViewById(R.id.ll_more_clue));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.re_transfer));
        SelectSalesActivity pick = launch(nextStarted());
        RecyclerView list = pick.findViewById(R.id.recycle_view);
        // Waiting for more than one consultant before searching shows that the search below really
        // narrows the list.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        EditText search = pick.findViewById(R.id.et_search);
        search.setText("李经理");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The view holder must exist, meaning the row is laid out, before its itemView can be
        // tapped.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        tap(pick.findViewById(R.id.ll_examine));
        waitUntil(pick::isFinishing);
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        // Once the picker has finished, the store holds 1002 as customer 6006's consultant, the
        // one picked by name above.
        assertEquals("1002", Store.str(server().store.byField("potentialCustomers", "customerBusinessId", "6006"), "consultant"));
    }
}
