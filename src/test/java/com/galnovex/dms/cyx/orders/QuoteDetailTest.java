package com.galnovex.dms.cyx.orders;

import android.content.Intent;

import com.galnovex.dms.cyx.BaojiaDetailActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

/** Job 6: a quote's detail (报价详情), as the customer's timeline opens it. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class QuoteDetailTest {

    @Test
    public void manualQuoteShowsItsPrices() throws Exception {
        signIn("1001", "10061015");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaojiaDetailActivity.class).putExtra("priceId", "4001").putExtra("priceMode", "22501002");
        BaojiaDetailActivity a = Robolectric.buildActivity(BaojiaDetailActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.tv_user_name);
        waitFor(() -> "张伟".contentEquals(name.getText()));
        String shown = text(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("星辰T5 2024款 两驱 舒适型 珍珠白") && shown.contains("129,800.00")
                && shown.contains("144,787.00") && shown.contains("8,333.33") && shown.contains("客户倾向分期"));
    }
}
