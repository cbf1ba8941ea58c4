package com.galnovex.dms.cyx.spread;

import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rowText;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rows;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.text;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.ui.spread.view.HorizontalBarChartView;
import com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The marketing report as the home tab's page opens it (the bridge's goToSpreadTable): a picked
 * month shows the card figures, the share channels and the ranking, which re-sorts by the tapped
 * header; a showroom manager sees the promoters' figures instead of the staff's.
 */
public class MarketingReportTest extends AppTestBase {

    /** Opens the report from the page's link and picks December 2026. */
    private static MarketingReportActivity pickMonth(MarketingReportActivity report) {
        tap(report.findViewById(R.id.common_toolbar_right_tv));
        List<NumberPicker> pickers = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(1);
        pickers.get(1).setValue(2026);
        pickers.get(2).setValue(12);
        SpreadTestSupport.clickPositive();
        return report;
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void pickedMonthShowsFiguresChannelsAndRankingSortedByTappedHeader() {
        shown(openMain("gw01", null), WslIntentionH5Fragment.class).goToSpreadTable();
        MarketingReportActivity report = pickMonth(launch(nextStarted()));
        assertEquals("2026年12月", text(report.getWindow().getDecorView(), R.id.common_toolbar_right_tv));
        waitUntil(() -> "24".equals(text(report.getWindow().getDecorView(), R.id.rfa_tv_share)));
        assertEquals("99", text(report.getWindow().getDecorView(), R.id.rfa_tv_browse));
        HorizontalBarChartView bars = report.findViewById(R.id.rfa_hbc_bar_chart);
        waitUntil(() -> bars.getValues()[0] == 24);
        assertArrayEquals(new int[]{24, 11, 6, 3}, bars.getValues());

        RecyclerView ranking = report.findViewById(R.id.rpf_rv_recyclerView);
        waitUntil(() -> rows(ranking) == 3 && "王顾问".equals(rowText(ranking, 0, R.id.irl_tv_name)));
        // the page opens on the current month, which may be the picked one, so the picked month's
        // ranking may look the same when it comes: a user reads the page a moment before tapping a
        // header, and both have come
        long read = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - read >= 500);
        tap(report.findViewById(R.id.rpf_tv_zxl));
        waitUntil(() -> "李顾问".equals(rowText(ranking, 0, R.id.irl_tv_name)));
        assertEquals("9", rowText(ranking, 0, R.id.irl_tv_zxl));
    }

    @Test
    public void managerSeesPromotersFigures() {
        shown(openMain("jl01", "展厅销售经理"), IntentionFragmentSaleManagerNew.class).goToSpreadTable();
        MarketingReportActivity report = pickMonth(launch(nextStarted()));
        waitUntil(() -> "13".equals(text(report.getWindow().getDecorView(), R.id.rfa_tv_share)));
        RecyclerView ranking = report.findViewById(R.id.rpf_rv_recyclerView);
        waitUntil(() -> rows(ranking) == 2 && "钱推广".equals(rowText(ranking, 0, R.id.irl_tv_name)));
    }
}
