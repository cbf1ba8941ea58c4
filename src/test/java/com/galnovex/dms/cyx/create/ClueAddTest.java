/*
 * Covers the online-sales clue form after signIn. The full add gets its source, series and clue
 * type back from result intents and a popup, is checked in the stub store, and is then found in
 * the telephone-flow list once that list's filter is reset. Two shorter tests check the save toast
 * when no client type is chosen and that the voice button opens its dialog. pause spaces the taps
 * so the app's double-click guard lets them through.
 */
package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.ss.ui.clue.ClueAddActivity;
import com.galnovex.dms.cyx.ss.ui.clue.ClueResourceActivity;
import com.galnovex.dms.cyx.ss.ui.clue.TelFlowListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: an online-sales consultant adds a personal clue by the form, which the telephone-flow
 * clue list then shows and opens (nothing the seeded users reach starts these two screens: they
 * open from the intents their callers send, after the real sign-in).
 */
public class ClueAddTest extends ConsultantPaths {

    @Test
    public void addsAPersonalClue() {
        signIn("jl01", "网络销售顾问");
        ClueAddActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ClueAddActivity.class));
        tap(form.findViewById(R.id.radio_button_client_type_one));
        ((EditText) form.findViewById(R.id.et_client_name)).setText("林晓");
        tap(form.findViewById(R.id.radio_button_sex_two));
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900008888");

        tap(form.findViewById(R.id.ll_channel));
        Intent sources = nextStarted();
        assertEquals(ClueResourceActivity.class.getName(), sources.getComponent().getClassName());
        // The source screen is not run; its result is faked with the ids and clueName extras the
        // form reads, which is why 302 and that name show up below.
        shadowOf(form).receiveResult(sources, Activity.RESULT_OK, new Intent().putExtra("ids", "302").putExtra("clueName", "电话来电"));
        SeriessdictBean series = new SeriessdictBean();
        series.setSeriesId(101);
        series.setSeriesName("星辰T5");
        tap(form.findViewById(R.id.ll_car_type));
        // The series and an anyway label arrive the same way; the bean's series id 101 is what the
        // store must hold as intentSeriesId.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("anyway", "车型不限").putExtra("seriessdict", series));
        assertEquals("电话来电", ((TextView) form.findViewById(R.id.tv_channel)).getText().toString());
        // the clue types come with the dictionary the sign-in stores
        waitUntil(() -> !com.galnovex.dms.cyx.utils.SqlLiteUtil.getTcCodeListByType(form, "7019").isEmpty());
        tap(form.findViewById(R.id.ll_clue_type));
        // Confirming the popup without scrolling takes its first entry, expected to show 普通 and be
        // saved as 70191001.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_btn_sure));
        assertEquals("普通", ((TextView) form.findViewById(R.id.tv_clue_type)).getText().toString());

        tap(form.findViewById(R.id.ll_save));
        waitUntil(form::isFinishing);
        JsonObject saved = server().store.byField("potentialCustomers", "mobilePhone", "13900008888");
        assertEquals("林晓", saved.get("customerName").getAsString());
        assertEquals("10021002", saved.get("gender").getAsString());
        // The first client-type radio is expected to be stored as 15231001.
        assertEquals("15231001", saved.get("customerType").getAsString());
        assertEquals("302", saved.get("clueSourceId").getAsString());
        assertEquals("101", saved.get("intentSeriesId").getAsString());
        assertEquals("70191001", saved.get("clueType").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        TelFlowListActivity flows = launch(new Intent(RuntimeEnvironment.getApplication(), TelFlowListActivity.class));
        RecyclerView rows = flows.findViewById(R.id.recycle_view);
        waitUntil(() -> rows.getChildCount() > 0);
        // the list opens with its preselected levels A-D; the new clue has no level yet
        assertNotEquals("13900008888", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
        tap(flows.findViewById(R.id.img_filter));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Resetting drops the preselected levels, after which the new clue is expected at the top
        // of the list.
        tap(filter.findViewById(R.id.btn_reset));
        tap(filter.findViewById(R.id.btn_ok));
        waitUntil(() -> rows.getChildCount() > 0
                && "13900008888".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString()));
        assertEquals("13900008888", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
        // Waits out the double-click guard so the row tap is not dropped after the filter taps.
        pause();
        tap(rows.getChildAt(0));
        Intent detail = nextStarted();
        assertEquals(CustomerInfoDetailActivityConsultantTel.class.getName(), detail.getComponent().getClassName());
        // The row's business id must reach the detail as actionId.
        assertEquals(saved.get("customerBusinessId").getAsString(), detail.getStringExtra("actionId"));
    }

    /** A save with no client type checked says what is missing. */
    @Test
    public void aSaveWithoutAClientTypeAsksForOne() {
        signIn("jl01", "网络销售顾问");
        ClueAddActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ClueAddActivity.class));
        ((EditText) form.findViewById(R.id.et_client_name)).setText("林晓");
        // A name alone is not enough: the client-type check refuses the save.
        tap(form.findViewById(R.id.ll_save));
        assertEquals("请选择客户类型", ShadowToast.getTextOfLatestToast());
    }

    /** The first tap on 语音录入 opens the voice dialog. */
    @Test
    public void theVoiceEntryOpensOnTheFirstTap() {
        signIn("jl01", "网络销售顾问");
        ClueAddActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ClueAddActivity.class));
        // The pause keeps the double-click guard from swallowing this first tap.
        pause();
        tap(form.findViewById(R.id.aaa_tv_voice_convert));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
