package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.clue.ClueResourceActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stub.server.StubServer;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.nextStarted;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: a showroom consultant creates a customer archive from the clue list's "more" menu, picking
 * the clue source two levels deep; a phone that already has an archive is refused.
 */
@RunWith(AppTestRunner.class)
public class AddArchiveTest {

    @Test
    public void createsAnArchiveThatTheClueListHolds() throws IOException {
        signedInAs("1001", "10061015");
        AddArchievActivity form = launch(screen(AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultant"));
        ((EditText) form.findViewById(R.id.et_user_name)).setText("周新");
        form.findViewById(R.id.tv_female).performClick();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900009999");

        form.findViewById(R.id.ll_channel).performClick();
        Intent picked = pickSource(nextStarted(), "车展活动", "春季车展");
        shadowOf(form).receiveResult(new Intent(form, ClueResourceActivity.class), Activity.RESULT_OK, picked);
        assertEquals("车展活动-春季车展", ((TextView) form.findViewById(R.id.tv_channel)).getText().toString());

        form.findViewById(R.id.tv_save).performClick();
        waitUntil(form::isFinishing);
        JsonObject saved = StubServer.startInProcess().store.byField("potentialCustomers", "mobilePhone", "13900009999");
        assertEquals("周新", saved.get("customerName").getAsString());
        assertEquals("10021002", saved.get("gender").getAsString());
        assertEquals("3031", saved.get("clueSourceId").getAsString());
        assertEquals("1001", saved.get("consultant").getAsString());
        assertEquals(saved.get("customerBusinessId").getAsString(),
                shadowOf(form).getResultIntent().getStringExtra("customerBusinessId"));
    }

    @Test
    public void aPhoneWithAnArchiveIsRefused() throws IOException {
        signedInAs("1001", "10061015");
        int before = StubServer.startInProcess().store.table("potentialCustomers").size();
        AddArchievActivity form = launch(screen(AddArchievActivity.class).putExtra("isFrom", "CustomerManagementGWActivity")
                .putExtra("bcd_clue_id", "302").putExtra("bcd_clue_name", "电话来电"));
        ((EditText) form.findViewById(R.id.et_user_name)).setText("张伟");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        form.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "该手机号已在您名下建档".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, StubServer.startInProcess().store.table("potentialCustomers").size());
        assertNull(shadowOf(form).getResultIntent());
    }

    /** Walks the clue-source screens by name and returns what the first level hands back. */
    private static Intent pickSource(Intent first, String... names) {
        java.util.ArrayDeque<Activity> levels = new java.util.ArrayDeque<>();
        java.util.ArrayDeque<Intent> opened = new java.util.ArrayDeque<>();
        Activity level = launch(first);
        for (int i = 0; i < names.length; i++) {
            ListView lv = level.findViewById(R.id.lv);
            String name = names[i];
            waitUntil(() -> position(lv, name) >= 0);
            int p = position(lv, name);
            lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
            if (i < names.length - 1) {
                Intent next = nextStarted();
                levels.push(level);
                opened.push(next);
                level = launch(next);
            }
        }
        Intent result = shadowOf(level).getResultIntent();
        while (!levels.isEmpty()) {
            Activity up = levels.pop();
            shadowOf(up).receiveResult(opened.pop(), Activity.RESULT_OK, result);
            result = shadowOf(up).getResultIntent();
        }
        return result;
    }

    private static int position(ListView lv, String name) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof com.galnovex.dms.cyx.ss.bean.ClueSourceBean
                    && name.equals(((com.galnovex.dms.cyx.ss.bean.ClueSourceBean) item).getClueName())) return i;
        }
        return -1;
    }
}
