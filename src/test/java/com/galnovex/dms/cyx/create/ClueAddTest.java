package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.ss.ui.clue.ClueAddActivity;
import com.galnovex.dms.cyx.ss.ui.clue.ClueResourceActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import stub.server.StubServer;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.nextStarted;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: an online-sales consultant adds a personal clue by the form. */
@RunWith(AppTestRunner.class)
public class ClueAddTest {

    @Test
    public void addsAPersonalClue() throws IOException {
        signedInAs("1006", "10061012");
        ClueAddActivity form = launch(screen(ClueAddActivity.class));
        form.findViewById(R.id.radio_button_client_type_one).performClick();
        ((EditText) form.findViewById(R.id.et_client_name)).setText("林晓");
        form.findViewById(R.id.radio_button_sex_two).performClick();
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13900008888");

        form.findViewById(R.id.ll_channel).performClick();
        Intent sources = nextStarted();
        assertEquals(ClueResourceActivity.class.getName(), sources.getComponent().getClassName());
        shadowOf(form).receiveResult(sources, Activity.RESULT_OK, new Intent().putExtra("ids", "302").putExtra("clueName", "电话来电"));
        SeriessdictBean series = new SeriessdictBean();
        series.setSeriesId(101);
        series.setSeriesName("星辰T5");
        form.findViewById(R.id.ll_car_type).performClick();
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("anyway", "车型不限").putExtra("seriessdict", series));
        assertEquals("电话来电", ((TextView) form.findViewById(R.id.tv_channel)).getText().toString());

        form.findViewById(R.id.ll_save).performClick();
        waitUntil(form::isFinishing);
        JsonObject saved = StubServer.startInProcess().store.byField("potentialCustomers", "mobilePhone", "13900008888");
        assertEquals("林晓", saved.get("customerName").getAsString());
        assertEquals("10021002", saved.get("gender").getAsString());
        assertEquals("15231001", saved.get("customerType").getAsString());
        assertEquals("302", saved.get("clueSourceId").getAsString());
        assertEquals("101", saved.get("intentSeriesId").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
