package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.WslDefeatCarActivity;
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The defeat reason "bought another car": the own series, then the defeat models of that series;
 * the picked model goes back to the follow-up as "resultData".
 */
public class DefeatCarPickerTest extends ClueTestBase {

    @Test
    public void seriesThenModelGoesBackToTheFollowUp() {
        signIn("gw01", null);
        WslDefeatCarActivity series = launch(screen(WslDefeatCarActivity.class));
        RecyclerView seriesRows = series.findViewById(R.id.mRecyclerView);
        waitUntil(() -> seriesRows.getChildCount() > 1);
        seriesRows.getChildAt(0).performClick();
        Intent models = nextStarted();
        assertEquals("101", models.getStringExtra("subBrandCode"));

        Activity picker = launch(models);
        RecyclerView modelRows = picker.findViewById(R.id.mRecyclerView);
        waitUntil(() -> modelRows.getChildCount() == 2);
        modelRows.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(series).receiveResult(models, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(series.isFinishing());
        DefeatModelBean picked = shadowOf(series).getResultIntent().getParcelableExtra("resultData");
        assertEquals(144, picked.getFailModelId());
        assertEquals("其他车型", picked.getFailSeries());
    }
}
