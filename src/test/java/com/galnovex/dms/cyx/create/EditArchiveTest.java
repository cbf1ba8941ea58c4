package com.galnovex.dms.cyx.create;

import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.EditArchievActivityTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.testing.AppTestRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import stub.server.StubServer;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * Job: the consultant edits a customer's archive from the customer detail (and from the order
 * form, which gets the customer back).
 */
@RunWith(AppTestRunner.class)
public class EditArchiveTest {

    @Test
    public void editsTheArchiveAndTheStandInKeepsIt() throws IOException {
        signedInAs("1001", "10061015");
        EditArchievActivityTel form = launch(screen(EditArchievActivityTel.class).putExtra("clueType", "1")
                .putExtra("customerBusinessId", "6005").putExtra("isFrom", "CustomerInfoDetailActivity"));
        EditText name = form.findViewById(R.id.et_user_name);
        waitUntil(() -> "陈静".equals(name.getText().toString()));
        assertEquals("星辰S7", ((TextView) form.findViewById(R.id.tv_channel)).getText().toString());
        form.findViewById(R.id.tv_no).performClick();
        ((EditText) form.findViewById(R.id.et_remark)).setText("周末再来看车");
        form.findViewById(R.id.tv_save).performClick();
        waitUntil(form::isFinishing);
        JsonObject saved = StubServer.startInProcess().store.byField("potentialCustomers", "customerBusinessId", "6005");
        assertEquals("10021003", saved.get("gender").getAsString());
        assertEquals("周末再来看车", saved.get("remark").getAsString());
    }

    @Test
    public void theOrderFormGetsTheEditedCustomer() {
        signedInAs("1001", "10061015");
        EditArchievActivityTel form = launch(screen(EditArchievActivityTel.class).putExtra("clueType", "")
                .putExtra("customerBusinessId", "6004").putExtra("isFrom", "EditSaleOrderActivity"));
        EditText name = form.findViewById(R.id.et_user_name);
        waitUntil(() -> "刘洋".equals(name.getText().toString()));
        form.findViewById(R.id.tv_save).performClick();
        waitUntil(form::isFinishing);
        SearchOrderAddBean back = (SearchOrderAddBean) org.robolectric.Shadows.shadowOf(form).getResultIntent()
                .getSerializableExtra("searchOrderEdit");
        assertEquals("刘洋", back.getCustomerName());
        assertEquals("13800000004", back.getMobilePhone());
    }
}
