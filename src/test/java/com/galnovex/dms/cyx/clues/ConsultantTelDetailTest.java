package com.galnovex.dms.cyx.clues;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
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

        click(detail.findViewById(R.id.tv_more));
        PopupWindow contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(contact.getContentView().findViewById(R.id.re_msg));
        Intent sms = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000004", sms.getDataString());
    }
}
