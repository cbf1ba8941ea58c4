/*
 * Exercises the archive form opened from the clue list's more sheet along three paths: a full save
 * checked against the stub server's store, a voice dialog whose text fills the form, and the order
 * in which the save button refuses. The clue source is picked by pickSource, which walks the
 * nested source screens. tapSource and position find a source row by its name once the list's
 * adapter holds it.
 */
package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.ClueSourceBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: a showroom consultant creates a customer archive from the clue list's "more" menu, picking
 * the clue source two levels deep. Rule: a name, a mobile number, a company name for a company
 * and a source are needed.
 */
public class AddArchiveTest extends ConsultantPaths {

    @Test
    public void createsAnArchiveThatTheClueListHolds() {
        AddArchievActivity form = fromMore(clueList(), R.id.ll_two);
        ((EditText) form.findViewById(R.id.et_user_name)).setText("周新");
        tap(form.findViewById(R.id.tv_female));
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900009999");

        tap(form.findViewById(R.id.ll_channel));
        Intent opened = nextStarted();
        // The two names pick one source on the first level and one on the second; the joined label
        // and the 3031 id asserted below come back through both levels.
        Intent picked = pickSource(opened, "车展活动", "春季车展");
        // The form only sees the source once the first level's result is fed back as the answer to
        // the intent the form started.
        shadowOf(form).receiveResult(opened, Activity.RESULT_OK, picked);
        assertEquals("车展活动-春季车展", ((TextView) form.findViewById(R.id.tv_channel)).getText().toString());

        tap(form.findViewById(R.id.tv_save));
        waitUntil(form::isFinishing);
        JsonObject saved = server().store.byField("potentialCustomers", "mobilePhone", "13900009999");
        assertEquals("周新", saved.get("customerName").getAsString());
        // The female tap is expected to be stored as 10021002.
        assertEquals("10021002", saved.get("gender").getAsString());
        assertEquals("3031", saved.get("clueSourceId").getAsString());
        assertEquals("1001", saved.get("consultant").getAsString());
        // The form hands the new customer's business id back to its caller, and that id must match
        // the one the server stored.
        assertEquals(saved.get("customerBusinessId").getAsString(),
                shadowOf(form).getResultIntent().getStringExtra("customerBusinessId"));
    }

    @Test
    public void spokenCustomerFillsTheForm() {
        AddArchievActivity form = fromMore(clueList(), R.id.ll_two);
        tap(form.findViewById(R.id.tv_speak));
        android.app.Dialog voice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) voice.findViewById(R.id.vrd_et_speech)).setText("customerName=钱多\nsex=女\nmobile=13900006666\ncustomerType=公司");
        // The finish tap hands the dialog's key=value lines to the form: sex=女 should select the
        // female button, and customerType=公司 the company button, which also shows the company-name
        // field.
        tap(voice.findViewById(R.id.vrd_tv_finish));
        assertEquals("钱多", ((EditText) form.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("13900006666", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
        assertEquals(true, form.findViewById(R.id.tv_female).isSelected());
        assertEquals(true, form.findViewById(R.id.tv_user_company).isSelected());
        assertEquals(true, form.findViewById(R.id.et_company_name).isShown());
    }

    @Test
    public void anArchiveNeedsANameAPhoneACompanyAndASource() {
        AddArchievActivity form = fromMore(clueList(), R.id.ll_two);
        // Each save attempt records the latest toast, so the array keeps the order of the
        // refusals: name, then phone, then company name, then source.
        String[] refused = new String[4];
        tap(form.findViewById(R.id.tv_save));
        // Nothing is filled yet, so the name check refuses first.
        refused[0] = ShadowToast.getTextOfLatestToast();
        ((EditText) form.findViewById(R.id.et_user_name)).setText("吴刚");
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345678901"); // 11 digits, no mobile number
        tap(form.findViewById(R.id.tv_save));
        // 12345678901 has eleven digits but is still refused, so the phone check tests more than
        // length.
        refused[1] = ShadowToast.getTextOfLatestToast();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900007777");
        tap(form.findViewById(R.id.tv_user_company));
        // Choosing company makes a company name required, even with a valid phone.
        tap(form.findViewById(R.id.tv_save));
        refused[2] = ShadowToast.getTextOfLatestToast();
        ((EditText) form.findViewById(R.id.et_company_name)).setText("吴氏物流");
        tap(form.findViewById(R.id.tv_save));
        refused[3] = ShadowToast.getTextOfLatestToast();
        assertArrayEquals(new String[]{"请填写客户姓名", "请填写正确的手机号", "请填写公司名称", "请选择线索来源"}, refused);
        // None of the refused saves may reach the server, so no customer with the last phone may
        // exist.
        assertNull(server().store.byField("potentialCustomers", "mobilePhone", "13900007777"));
    }

    /** Walks the clue-source screens by name and returns what the first level hands back. */
    private static Intent pickSource(Intent first, String... names) {
        // Each level but the last is pushed with the intent it started, so results can be passed
        // back up in reverse order.
        java.util.ArrayDeque<Activity> levels = new java.util.ArrayDeque<>();
        java.util.ArrayDeque<Intent> opened = new java.util.ArrayDeque<>();
        Activity level = launch(first);
        for (int i = 0; i < names.length; i++) {
            tapSource(level, names[i]);
            // The last name only picks a row; only the earlier levels are expected to start a
            // further screen.
            if (i < names.length - 1) {
                Intent next = nextStarted();
                levels.push(level);
                opened.push(next);
                level = launch(next);
            }
        }
        // The deepest level's result is the seed. Each parent then receives it as the answer to
        // its own started intent, and the parent's result replaces it. With two names, the first
        // level's result is built from the second-level pick.
        Intent result = shadowOf(level).getResultIntent();
        while (!levels.isEmpty()) {
            Activity up = levels.pop();
            shadowOf(up).receiveResult(opened.pop(), Activity.RESULT_OK, result);
            result = shadowOf(up).getResultIntent();
        }
        return result;
    }

    /** Taps the clue-source row of this name once the level's list shows it. */
    static void tapSource(Activity level, String name) {
        ListView lv = level.findViewById(R.id.lv);
        // The list fills after loading, so the row is waited for; position returns -1 while the
        // adapter is null or does not hold the name.
        waitUntil(() -> position(lv, name) >= 0);
        int p = position(lv, name);
        tapItem(lv, p);
    }

    private static int position(ListView lv, String name) {
        // The adapter is checked for null on every pass, so an unset adapter ends the loop at once
        // and gives -1.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (name.equals(((ClueSourceBean) lv.getAdapter().getItem(i)).getClueName())) return i;
        }
        return -1;
    }
}
