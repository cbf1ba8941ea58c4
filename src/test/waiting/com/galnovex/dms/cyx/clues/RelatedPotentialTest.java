package com.galnovex.dms.cyx.clues;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.click;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.nextStarted;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the potential customers related to one customer (same phone), from the detail's more-menu;
 * a row opens that customer's detail.
 */
@RunWith(AppTestRunner.class)
public class RelatedPotentialTest {

    @Test
    public void samePhoneCustomersFromTheMoreMenu() {
        signedInAs("1001", "10061015");
        CustomerInfoDetailActivity detail = launch(screen(CustomerInfoDetailActivity.class)
                .putExtra("isFrom", "String").putExtra("potentialCustomersId", "6001").putExtra("actionId", "7001"));
        TextView name = detail.findViewById(R.id.tv_user_name);
        waitUntil(() -> "张伟".equals(name.getText().toString()));
        click(detail.findViewById(R.id.ll_more_clue));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.re_related_potential));
        Intent related = nextStarted();
        assertEquals("13800000001", related.getStringExtra("mobilePhone"));

        android.app.Activity list = launch(related);
        RecyclerView rows = list.findViewById(R.id.rv_related_potential);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("赵磊", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        click(rows.getChildAt(0));
        Intent other = nextStarted();
        assertEquals("6006", other.getStringExtra("potentialCustomersId"));
        assertEquals("RelatedPotentialActivity", other.getStringExtra("isFrom"));
    }
}
