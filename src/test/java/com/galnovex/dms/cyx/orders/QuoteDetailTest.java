/*
 * Opens a quote's detail from the customer's timeline row found by its creation time. It waits
 * until the detail has loaded the customer's name, then checks each labelled value in the joined
 * view text.
 */
package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.DateUtil;

import org.junit.Test;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertTrue;

/** Job 6: a quote's detail (报价详情), as the customer's timeline opens it. */
public class QuoteDetailTest extends OrderTestBase {

    @Test
    public void manualQuoteShowsItsPrices() {
        // The row is matched by this text, so the fixed instant is formatted with the same pattern
        // the timeline shows.
        String made = DateUtil.longToDateString(1796742000000L, "yyyy-MM-dd HH:mm");
        tap(timelineRow(customer("张伟"), made).findViewById(R.id.ll_records_state_layout));
        Activity a = launch(nextStarted());
        TextView name = a.findViewById(R.id.tv_user_name);
        waitUntil(() -> "张伟".contentEquals(name.getText()));
        String shown = text(a.getWindow().getDecorView());
        // each price beside the name of what it is
        assertTrue(shown, shown.contains("购买车型|星辰T5 2024款 两驱 舒适型 珍珠白") && shown.contains("裸车价(元)|129,800.00")
                && shown.contains("报价总额(元)|144,787.00") && shown.contains("每期还款(元)|8,333.33") && shown.contains("备注|客户倾向分期"));
    }
}
