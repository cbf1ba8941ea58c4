package com.galnovex.dms.cyx.spread;

import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rowText;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rows;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.text;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.ui.spread.view.HorizontalBarChartView;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The marketing report as the Mine tab opens it: a picked month shows the card figures, the share
 * channels and the ranking, which re-sorts by the tapped header; a showroom manager sees the
 * promoters' figures instead of the staff's.
 */
@RunWith(AppTestRunner.class)
public class MarketingReportTest {

    private static MarketingReportActivity open(boolean manager) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketingReportActivity.class)
                .putExtra("IS_MANAGER_SALES_NAME", manager);
        MarketingReportActivity report = Robolectric.buildActivity(MarketingReportActivity.class, intent).setup().get();
        report.findViewById(R.id.common_toolbar_right_tv).performClick();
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
        MarketingReportActivity report = open(false);
        assertEquals("2026年12月", text(report.getWindow().getDecorView(), R.id.common_toolbar_right_tv));
        waitUntil(() -> "24".equals(text(report.getWindow().getDecorView(), R.id.rfa_tv_share)));
        assertEquals("99", text(report.getWindow().getDecorView(), R.id.rfa_tv_browse));
        HorizontalBarChartView bars = report.findViewById(R.id.rfa_hbc_bar_chart);
        waitUntil(() -> bars.getValues()[0] == 24);
        assertArrayEquals(new int[]{24, 11, 6, 3}, bars.getValues());

        RecyclerView ranking = report.findViewById(R.id.rpf_rv_recyclerView);
        waitUntil(() -> rows(ranking) == 3 && "王顾问".equals(rowText(ranking, 0, R.id.irl_tv_name)));
        report.findViewById(R.id.rpf_tv_zxl).performClick();
        waitUntil(() -> "李顾问".equals(rowText(ranking, 0, R.id.irl_tv_name)));
        assertEquals("9", rowText(ranking, 0, R.id.irl_tv_zxl));
    }

    @Test
    public void managerSeesPromotersFigures() {
        MarketingReportActivity report = open(true);
        waitUntil(() -> "13".equals(text(report.getWindow().getDecorView(), R.id.rfa_tv_share)));
        RecyclerView ranking = report.findViewById(R.id.rpf_rv_recyclerView);
        waitUntil(() -> rows(ranking) == 2 && "钱推广".equals(rowText(ranking, 0, R.id.irl_tv_name)));
    }
}
