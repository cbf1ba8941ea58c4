package com.galnovex.dms.cyx.create;

import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.AddCustomerActivityWsl;
import com.galnovex.dms.cyx.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Job: a walk-in registered from the consultant's clue list ("more"), with the duplicate-phone
 * check; "save & follow" opens the archive form for it, which refuses a phone that has an archive.
 * Rules: at least one person, and a leave time.
 */
public class WalkInTest extends ConsultantPaths {

    @Test
    public void registersAWalkInOfAKnownClue() {
        AddCustomerActivityWsl form = fromMore(clueList(), R.id.ll_one);
        ((EditText) form.findViewById(R.id.et_phone_wsl)).setText("13800000002");
        EditText name = form.findViewById(R.id.et_user_name_wsl);
        waitUntil(() -> "李娜".equals(name.getText().toString()));
        assertEquals("该客户已是线索客户", ShadowToast.getTextOfLatestToast());
        assertFalse(form.findViewById(R.id.et_phone_wsl).isEnabled());
        TextView consultant = form.findViewById(R.id.tv_sale_name_wsl);
        waitUntil(() -> "张顾问".equals(consultant.getText().toString()));
        form.findViewById(R.id.tv_add_wsl).performClick();
        form.findViewById(R.id.re_leave_time_layout_wsl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        pause();
        form.findViewById(R.id.tv_saveAndFlow_wsl).performClick();

        AddArchievActivity archive = launch(nextStarted());
        JsonObject saved = server().store.byField("receptions", "mobilePhone", "13800000002");
        assertEquals("李娜", saved.get("customerName").getAsString());
        assertEquals("2", saved.get("peopleNum").getAsString());
        assertEquals("1001", saved.get("consultant").getAsString());
        assertFalse(saved.get("leaveTime").getAsString().isEmpty());

        assertEquals("13800000002", ((TextView) archive.findViewById(R.id.et_phone)).getText().toString());
        TextView source = archive.findViewById(R.id.tv_channel);
        waitUntil(() -> !source.getText().toString().isEmpty());
        int before = server().store.table("potentialCustomers").size();
        archive.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "该手机号已在您名下建档".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server().store.table("potentialCustomers").size());
        assertNull(org.robolectric.Shadows.shadowOf(archive).getResultIntent());
    }

    @Test
    public void aWalkInNeedsOnePersonAndALeaveTime() {
        AddCustomerActivityWsl form = fromMore(clueList(), R.id.ll_one);
        int before = server().store.table("receptions").size();
        form.findViewById(R.id.tv_minus_wsl).performClick();
        assertEquals("不能再减少了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) form.findViewById(R.id.et_num_wsl)).getText().toString());
        form.findViewById(R.id.tv_saveAndFlow_wsl).performClick();
        assertEquals("离店时间不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server().store.table("receptions").size());
    }
}
