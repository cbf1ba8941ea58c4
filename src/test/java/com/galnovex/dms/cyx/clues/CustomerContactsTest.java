/*
 * One test walks the contact list from start to end. It opens CustomerContactActivity with the
 * customer's type, phone and an empty contact list, adds a contact through AddContactActivity,
 * picks a known one in SelectContactActivity, then leaves and reads the list it returns. Each
 * child screen is launched from the intent the list started, and its result is fed back to the
 * list by hand. pickFirstInWheel confirms the wheel popup that the contact-type field opens.
 */
package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddContactActivity;
import com.galnovex.dms.cyx.CustomerContactActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.SelectContactActivity;
import com.galnovex.dms.cyx.bean.CustomerContactBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the customer's contacts — add one through the form, pick existing ones known for the
 * customer's phone, and hand the list back.
 */
public class CustomerContactsTest extends ClueTestBase {

    @Test
    public void addAContactThenPickExistingOnes() {
        signIn("gw01", null);
        Intent open = screen(CustomerContactActivity.class)
                .putExtra("customerType", "15231001")
                .putExtra("potentialCustomerPhone", "13800000001")
                .putExtra("customerContactinfoDTOList", new ArrayList<CustomerContactBean.DataBean>());
        CustomerContactActivity list = launch(open);
        ListView rows = list.findViewById(R.id.my_list_view);

        tap(list.findViewById(R.id.tv_add));
        Intent addIntent = nextStarted();
        assertTrue(addIntent.getBooleanExtra("isAdd", false));
        AddContactActivity form = launch(addIntent);
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13912345678");
        tap(form.findViewById(R.id.rbt_save));
        // A name and a phone alone don't save: the contact type is required, so the wheel is
        // opened and its first option confirmed.
        assertEquals("请选择联系人类型", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.re_contact_type));
        pickFirstInWheel();
        tap(form.findViewById(R.id.rbt_save));
        assertTrue(form.isFinishing());
        // The form is finishing, so its result intent is set; handing it to the list with the add
        // intent appends the new contact.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // Idling the main looper lets the list refresh its adapter before the rows are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("主要联系人", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_main)).getText().toString());

        tap(list.findViewById(R.id.tv_ok));
        Intent pickIntent = nextStarted();
        // The confirm button opens the picker with the customer's phone, for which the stub server
        // lists the known contacts.
        assertEquals("13800000001", pickIntent.getStringExtra("potentialCustomerPhone"));
        SelectContactActivity pick = launch(pickIntent);
        RecyclerView known = pick.findViewById(R.id.mRecyclerView);
        // Two known contacts are listed for this phone; the tap on child 1 picks the second, which
        // ends up second in the returned list.
        waitUntil(() -> known.getChildCount() == 2);
        tap(known.getChildAt(1));
        tap(pick.findViewById(R.id.tv_ok));
        // The picker returns result code 10 rather than RESULT_OK, and the list is handed that
        // same code.
        assertEquals(10, shadowOf(pick).getResultCode());
        shadowOf(list).receiveResult(pickIntent, 10, shadowOf(pick).getResultIntent());
        assertEquals(2, rows.getAdapter().getCount());

        tap(list.findViewById(R.id.tv_left));
        // Leaving also returns code 10, with the whole list under data in its order: the added
        // contact first, the picked one second.
        assertEquals(10, shadowOf(list).getResultCode());
        @SuppressWarnings("unchecked")
        List<CustomerContactBean.DataBean> back = (List<CustomerContactBean.DataBean>) shadowOf(list).getResultIntent().getSerializableExtra("data");
        assertEquals("李四", back.get(0).getContactName());
        // 70341001 is the type code the form stored for the wheel's first option.
        assertEquals("70341001", back.get(0).getContactType());
        assertEquals("王助理", back.get(1).getContactName());
    }

    /** Confirms the bottom wheel picker on its first option. */
    static void pickFirstInWheel() {
        // The wheel is a popup window, fetched as the application's latest one; confirming it
        // without scrolling keeps the first option.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.wv_btn_sure));
    }
}
