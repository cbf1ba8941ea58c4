package com.galnovex.dms.cyx.clues;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.click;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.nextStarted;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the online-sales consultant's customer detail — the customer, its clue state, and a call
 * or a message from the contact popup.
 */
@RunWith(AppTestRunner.class)
public class ConsultantTelDetailTest {

    @Test
    public void customerAndTheContactPopup() {
        signedInAs("1006", "10061012");
        CustomerInfoDetailActivityConsultantTel detail = launch(screen(CustomerInfoDetailActivityConsultantTel.class)
                .putExtra("isFrom", "String").putExtra("actionId", "6003").putExtra("clueType", "1"));
        TextView name = detail.findViewById(R.id.tv_user_name);
        waitUntil(() -> "王强".equals(name.getText().toString()));
        assertEquals("跟进中", ((TextView) detail.findViewById(R.id.tv_clue_state)).getText().toString());

        click(detail.findViewById(R.id.tv_more));
        PopupWindow contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(contact.getContentView().findViewById(R.id.re_msg));
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000003", sms.getDataString());
    }
}
