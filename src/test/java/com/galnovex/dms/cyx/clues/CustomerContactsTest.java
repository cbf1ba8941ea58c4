package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddContactActivity;
import com.galnovex.dms.cyx.CustomerContactActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.SelectContactActivity;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the customer's contacts — add one through the form, pick existing ones known for the
 * customer's phone, and hand the list back.
 */
public class CustomerContactsTest extends AppTestBase {

    @Test
    public void addAContactThenPickExistingOnes() {
        signIn("gw01", null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerContactActivity.class)
                .putExtra("customerType", "15231001")
                .putExtra("potentialCustomerPhone", "13800000001")
                .putExtra("customerContactinfoDTOList", new ArrayList<CustomerContactBean.DataBean>());
        CustomerContactActivity list = launch(open);
        ListView rows = list.findViewById(R.id.my_list_view);

        list.findViewById(R.id.tv_add).performClick();
        Intent addIntent = nextStarted();
        assertTrue(addIntent.getBooleanExtra("isAdd", false));
        AddContactActivity form = launch(addIntent);
        ((EditText) form.findViewById(R.id.et_contact_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13912345678");
        form.findViewById(R.id.rbt_save).performClick();
        assertEquals("请选择联系人类型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.re_contact_type).performClick();
        pickFirstInWheel();
        form.findViewById(R.id.rbt_save).performClick();
        assertTrue(form.isFinishing());
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("主要联系人", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_main)).getText().toString());

        list.findViewById(R.id.tv_ok).performClick();
        Intent pickIntent = nextStarted();
        assertEquals("13800000001", pickIntent.getStringExtra("potentialCustomerPhone"));
        SelectContactActivity pick = launch(pickIntent);
        RecyclerView known = pick.findViewById(R.id.mRecyclerView);
        waitUntil(() -> known.getChildCount() == 2);
        known.getChildAt(1).performClick();
        pick.findViewById(R.id.tv_ok).performClick();
        assertEquals(10, shadowOf(pick).getResultCode());
        shadowOf(list).receiveResult(pickIntent, 10, shadowOf(pick).getResultIntent());
        assertEquals(2, rows.getAdapter().getCount());

        list.findViewById(R.id.tv_left).performClick();
        assertEquals(10, shadowOf(list).getResultCode());
        @SuppressWarnings("unchecked")
        List<CustomerContactBean.DataBean> back = (List<CustomerContactBean.DataBean>) shadowOf(list).getResultIntent().getSerializableExtra("data");
        assertEquals("李四", back.get(0).getContactName());
        assertEquals("70341001", back.get(0).getContactType());
        assertEquals("王助理", back.get(1).getContactName());
    }

    /** Confirms the bottom wheel picker on its first option. */
    static void pickFirstInWheel() {
        PopupWindow popup = ShadowApplication.getInstance().getLatestPopupWindow();
        View sure = popup.getContentView().findViewById(R.id.wv_btn_sure);
        sure.performClick();
    }
}
