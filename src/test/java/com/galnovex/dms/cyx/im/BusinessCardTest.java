package com.galnovex.dms.cyx.im;

import static com.galnovex.dms.cyx.im.ImTestSupport.text;
import static com.galnovex.dms.cyx.im.ImTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardActivity;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessSmallProgramActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The Mine tab's business card and its mini-program code.
 */
@RunWith(AppTestRunner.class)
public class BusinessCardTest {

    @Before
    public void signIn() {
        ImTestSupport.signedInToRong();
    }

    @Test
    public void businessCardAndItsMiniProgramCode() {
        BussinessCardActivity card = Robolectric.buildActivity(BussinessCardActivity.class).setup().get();
        TextView name = card.findViewById(R.id.tv_name);
        waitUntil(() -> "张顾问".equals(name.getText().toString()));
        assertEquals("13800001001", text(card.getWindow().getDecorView(), R.id.tv_phone_num));
        assertEquals("zhang_gw", text(card.getWindow().getDecorView(), R.id.tv_wechat_num));

        card.findViewById(R.id.iv_small_program).performClick();
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals("张顾问", ((BrokerInfoBean) next.getParcelableExtra("bussinessCardEntity")).getUserName());
        BussinessSmallProgramActivity code = Robolectric.buildActivity(BussinessSmallProgramActivity.class, next).setup().get();
        ImageView qr = code.findViewById(R.id.iv_erweima);
        waitUntil(() -> qr.getDrawable() != null);
        assertEquals("张顾问", text(code.getWindow().getDecorView(), R.id.tv_name));
    }
}
