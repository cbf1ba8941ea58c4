/*
 * Edits archives in two ways. The first goes through the customer detail's menu via edit, checks
 * the loaded fields, the stored gender and remark and the detail's reloaded name, then edits again
 * to see the stored values and put the name back. The second launches the form directly as if from
 * the order edit screen, and the form must return the customer as a SearchOrderAddBean.
 */
package com.galnovex.dms.cyx.create;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.EditArchievActivityTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the consultant edits a customer's archive from the customer detail's menu, which shows and
 * keeps the stored name, gender and remark, and the detail shows the new name (and from the order
 * form, which gets the customer back).
 */
public class EditArchiveTest extends ConsultantPaths {

    @Test
    public void editsTheArchiveAndTheStandInKeepsIt() {
        CustomerInfoDetailActivity detail = detail("13800000005");
        EditArchievActivityTel form = edit(detail);
        EditText name = form.findViewById(R.id.et_user_name);
        // The form fills the stored archive after it opens, so the name is waited for before
        // anything is read or changed.
        waitUntil(() -> "陈静".equals(name.getText().toString()));
        // text joins every shown text under the view with |, so the intended-series row reads as
        // its label, the series and an empty text.
        assertEquals("意向车型|星辰S7|", text(form.findViewById(R.id.ll_channel)));
        assertTrue(form.findViewById(R.id.tv_female).isSelected());
        name.setText("陈静怡");
        // The tv_no choice is expected to be stored as gender 10021003, as asserted below.
        tap(form.findViewById(R.id.tv_no));
        ((EditText) form.findViewById(R.id.et_remark)).setText("周末再来看车");
        tap(form.findViewById(R.id.tv_save));
        waitUntil(form::isFinishing);
        JsonObject saved = server().store.byField("potentialCustomers", "customerBusinessId", "6005");
        assertEquals("10021003", saved.get("gender").getAsString());
        assertEquals("周末再来看车", saved.get("remark").getAsString());
        // the detail reloads with the new name
        TextView shown = detail.findViewById(R.id.tv_user_name);
        // The detail is not reopened; it must reload its name itself after the form finishes.
        waitUntil(() -> "陈静怡".contentEquals(shown.getText()));

        // Waits out the double-click guard before tapping the same menu again.
        pause();
        EditArchievActivityTel again = edit(detail);
        EditText remark = again.findViewById(R.id.et_remark);
        waitUntil(() -> "周末再来看车".equals(remark.getText().toString()));
        // The second edit must load the saved gender and remark rather than the form's defaults.
        assertTrue(again.findViewById(R.id.tv_no).isSelected());
        // her name back, for the other jobs that look for her
        ((EditText) again.findViewById(R.id.et_user_name)).setText("陈静");
        tap(again.findViewById(R.id.tv_save));
        // The restore is waited for, so later tests find the customer under the original name.
        waitUntil(() -> "陈静".contentEquals(shown.getText()));
    }

    @Test
    public void theOrderFormGetsTheEditedCustomer() {
        signIn("gw01", null);
        EditArchievActivityTel form = launch(new Intent(RuntimeEnvironment.getApplication(), EditArchievActivityTel.class)
                .putExtra("clueType", "").putExtra("customerBusinessId", "6004").putExtra("isFrom", "EditSaleOrderActivity"));
        EditText name = form.findViewById(R.id.et_user_name);
        waitUntil(() -> "刘洋".equals(name.getText().toString()));
        // Saving without changes must return the stored name and phone and keep the stored gender.
        tap(form.findViewById(R.id.tv_save));
        waitUntil(form::isFinishing);
        SearchOrderAddBean back = (SearchOrderAddBean) shadowOf(form).getResultIntent().getSerializableExtra("searchOrderEdit");
        assertEquals("刘洋", back.getCustomerName());
        assertEquals("13800000004", back.getMobilePhone());
        assertEquals("10021002", server().store.byField("potentialCustomers", "customerBusinessId", "6004").get("gender").getAsString());
    }

    /** The archive edit, from the customer detail's menu. */
    private static EditArchievActivityTel edit(CustomerInfoDetailActivity detail) {
        // Opens the more-menu, waits out the guard and taps the edit entry; the caller gets the
        // activity launched from the next started intent.
        tap(detail.findViewById(R.id.ll_more_clue));
        pause();
        tap(popup().findViewById(R.id.re_edit_clue));
        return launch(nextStarted());
    }
}
