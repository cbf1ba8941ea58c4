package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.ClueFlowNewActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.IndexActivity;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.OptionListActivityDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.create.ConsultantPaths;
import com.galnovex.dms.cyx.fragments.IntentionFragmentRecetionNew;
import com.galnovex.dms.cyx.mine.MineTestSupport;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs, on a phone-sized screen: the customer detail with its 客户信息 tab filled on first open and
 * its contact-record timeline, and a follow-up recorded from it ("continue", its way picked in the
 * 跟进方式 picker) that the stand-in stores and the timeline then shows; the form's close button; a
 * 预约 follow-up, which her consultant's and the front desk's appointment lists then show.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CustomerDetailFollowUpTest extends ClueTestBase {

    @Test
    public void detailTimelineAndAContinuedFollowUp() throws Exception {
        CustomerInfoDetailActivity detail = detailOf("李娜");
        assertEquals("跟进中", ((TextView) detail.findViewById(R.id.tv_clue_state)).getText().toString());
        assertEquals("13800000002", ((TextView) detail.findViewById(R.id.cif_tv_phone)).getText().toString());
        // her level (15191002) reads as the follow-up form picks it below: B
        assertEquals("B", ((TextView) detail.findViewById(R.id.tv_user_level)).getText().toString());
        // she is not defeated: the 下表 step reads grey as the others
        assertEquals(0xFF666666, ((TextView) detail.findViewById(R.id.tv_defeat)).getCurrentTextColor());

        tap(detail.findViewById(R.id.rbt_base_two));
        waitUntil(() -> detail.findViewById(R.id.recycle_view) != null);
        RecyclerView timeline = detail.findViewById(R.id.recycle_view);
        waitUntil(() -> timeline.getAdapter().getItemCount() >= 1);
        // her test drive shows its time and consultant; an order row offers no recording to play
        // (rows are read as they are found: the timeline is rebuilt while its sources arrive)
        String[] drive = new String[1], order = new String[1];
        waitUntil(() -> !(order[0] = text(ConsultantPaths.row(timeline, "订单"))).isEmpty()
                && !(drive[0] = text(ConsultantPaths.row(timeline, "试驾"))).isEmpty());
        int before = timeline.getAdapter().getItemCount();
        assertTrue(drive[0], drive[0].matches("试驾\\|.*\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|张顾问\\|.*"));
        assertFalse(order[0].contains("播放"));

        tap(detail.findViewById(R.id.tv_plan));
        Intent plan = nextStarted();
        assertEquals("6002", plan.getStringExtra("customerBusinessId"));
        assertEquals("15191002", plan.getStringExtra("intentLevel"));
        ClueFlowNewActivity flow = launch(plan);
        waitUntil(() -> ((ListView) flow.findViewById(R.id.lv_car_select)).getAdapter() != null);
        // the four levels side by side, hers (B) picked
        RecyclerView levels = (RecyclerView) ((android.view.ViewGroup) flow.findViewById(R.id.cfna_ogv_intentLevel)).getChildAt(0);
        waitUntil(() -> "A|B|C|D|".equals(text(levels)));
        assertTrue(levels.getChildAt(1).isSelected() && levels.getChildAt(3).getGlobalVisibleRect(new android.graphics.Rect()));
        tap(flow.findViewById(R.id.cfna_tv_followupMode));
        Intent modesIntent = nextStarted();
        OptionListActivityDialog modes = launch(modesIntent);
        RecyclerView modeRows = modes.findViewById(R.id.olad_recyclerView);
        tap(modeRows.getChildAt(1));
        tap(modes.findViewById(R.id.olad_tv_ok));
        shadowOf(flow).receiveResult(modesIntent, Activity.RESULT_OK, shadowOf(modes).getResultIntent());
        assertEquals("短信", ((TextView) flow.findViewById(R.id.cfna_tv_followupMode)).getText().toString());
        tap(flow.findViewById(R.id.tv_flow_continue));
        tap(flow.findViewById(R.id.tv_save));
        assertEquals("本次跟进记录必填", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) flow.findViewById(R.id.et_this_plan_remark)).setText("客户想周末来试驾");
        Thread.sleep(1000); // the save button takes one tap a second
        tap(flow.findViewById(R.id.tv_save));
        waitUntil(flow::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(flow).getResultCode());
        assertTrue(StubServer.startInProcess().store.find("followRecords",
                o -> "6002".equals(o.get("customerBusinessId").getAsString())
                        && "客户想周末来试驾".equals(o.get("scene").getAsString())
                        && "15161004".equals(o.get("factActionMode").getAsString())).size() == 1);

        waitUntil(() -> timeline.getAdapter().getItemCount() == before + 1);
        tap(detail.findViewById(R.id.tv_plan));
        ClueFlowNewActivity closed = launch(nextStarted());
        tap(closed.findViewById(R.id.iv_close));
        assertTrue(closed.isFinishing());

        // 预约 for tomorrow: her consultant's 将来 and the front desk's 预约 list her
        tap(detail.findViewById(R.id.tv_plan));
        ClueFlowNewActivity appoint = launch(nextStarted());
        waitUntil(() -> ((ListView) appoint.findViewById(R.id.lv_car_select)).getAdapter() != null);
        tap(appoint.findViewById(R.id.tv_tel));
        tap(appoint.findViewById(R.id.tv_flow_appoint));
        tap(appoint.findViewById(R.id.ll_appoint_time_layout));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ClueFlowNewActivity.pvTimeArrive.setDate(tomorrow);
        tap(ClueFlowNewActivity.pvTimeArrive.getDialogContainerLayout().findViewById(R.id.btn_ok));
        ((EditText) appoint.findViewById(R.id.et_this_plan_remark)).setText("客户明天回店");
        tap(appoint.findViewById(R.id.tv_save));
        waitUntil(appoint::isFinishing);
        // the app started again: 将来预约 lists her
        Robolectric.buildActivity(IndexActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        MainActivityNew main = launch(nextStarted());
        shown(main, WslIntentionH5Fragment.class).goToNextPage("{\"body\":\"14\",\"value\":\"\"}");
        RecyclerView later = ((Activity) launch(nextStarted())).findViewById(R.id.recycle_view);
        waitUntil(() -> ConsultantPaths.row(later, "李娜") != null);
        // signed out, and in as the front desk: her 预约 lists her
        tap(MineTestSupport.mineTab(main).getView().findViewById(R.id.re_setting));
        tap(((Activity) launch(nextStarted())).findViewById(R.id.re_exit_login));
        tap(((Activity) launch(nextStarted())).findViewById(R.id.tv_exit_ok));
        submitLogin(launch(nextStarted()), "qt01", PASSWORD);
        IntentionFragmentRecetionNew desk = shown(launch(nextStarted()), IntentionFragmentRecetionNew.class);
        tap(desk.getView().findViewById(R.id.ll_two));
        RecyclerView booked = ConsultantPaths.receptionPage(desk, 1);
        waitUntil(() -> ConsultantPaths.row(booked, "李娜") != null);
    }

    /** His walk-in shows in his timeline: a first visit, with its consultant and head count. */
    @Test
    public void aWalkInShowsInTheTimeline() {
        CustomerInfoDetailActivity detail = detailOf("张伟");
        // his reached 到店 step looks unlike the 试驾 he has not reached; the checked tab unlike the other
        assertNotEquals(look(detail.findViewById(R.id.img_test_drive)), look(detail.findViewById(R.id.img_inshop)));
        tap(detail.findViewById(R.id.rbt_base_two));
        assertNotEquals(look(detail.findViewById(R.id.rbt_base_one)), look(detail.findViewById(R.id.rbt_base_two)));
        waitUntil(() -> detail.findViewById(R.id.recycle_view) != null);
        RecyclerView timeline = detail.findViewById(R.id.recycle_view);
        String[] visit = new String[1];
        waitUntil(() -> !(visit[0] = text(ConsultantPaths.row(timeline, "到店"))).isEmpty());
        assertTrue(visit[0], visit[0].contains("|张顾问(2人)|") && visit[0].contains("|首次到店|"));
        // back to 客户信息 while the timeline still loads: its later requests go out without the tab (no crash)
        Throwable[] crash = new Throwable[1];
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        tap(detail.findViewById(R.id.rbt_base_one));
        tap(detail.findViewById(R.id.rbt_base_two));
        tap(detail.findViewById(R.id.rbt_base_one));
        long settled = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        assertEquals(null, crash[0]);
    }

    @Test
    public void aCustomerWithoutIntentLevelOpensAndActs() {
        JsonObject her = server().store.byField("potentialCustomers", "customerName", "李娜");
        JsonElement level = her.remove("intentLevel");
        try {
            CustomerInfoDetailActivity detail = detailOf("李娜");
            tap(detail.findViewById(R.id.tv_plan));
            assertEquals(ClueFlowNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            her.add("intentLevel", level);
        }
    }
}
