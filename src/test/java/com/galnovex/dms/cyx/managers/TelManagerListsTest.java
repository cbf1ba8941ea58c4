/*
 * Drives the online-sales manager's clue, task and appointment screens from his dashboard (account
 * wxjl01) through the same bridge calls the page makes. Expected row counts come from the stub
 * server's store through predicates over its records, so they follow whatever data the store
 * holds. Some tests change one store record before opening a screen and put the old value back in
 * a finally block, which keeps later tests on the unchanged data. Rows are reached through
 * shownRow, and every wait also requires the adapter or view holder the next step reads.
 */
package com.galnovex.dms.cyx.managers;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.EditArchievActivityTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TelManagerCustomerManagementActivity;
import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.ss.ui.TelManagerSubscribeActivity;
import com.galnovex.dms.cyx.ss.ui.TelManagerTaskActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stub.server.Store;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 7: the online-sales manager's clue list, task list and appointments, from his dashboard. */
public class TelManagerListsTest extends ManagerTestBase {

    /**
     * Each call opens a fresh main screen as wxjl01 with no role name.
     */
    private IntentionFragmentTelManager dashboard() {
        return shown(openMain("wxjl01", null), IntentionFragmentTelManager.class);
    }

    /** 待分配线索, from the dashboard. */
    private TelManagerCustomerManagementActivity waitingClues() {
        dashboard().goToNextPage("{\"body\":\"1\",\"value\":\"\"}");
        return launch(nextStarted());
    }

    @Test
    public void clueListSearchOpensTheClueDetail() {
        // The clue list is reached here by gotoAppPage("1"), not by the body-1 JSON that
        // waitingClues uses.
        dashboard().gotoAppPage("1");
        TelManagerCustomerManagementActivity a = launch(nextStarted());
        ListView rows = a.findViewById(R.id.recycle_view_assign);
        // The list must be loaded with more than one row before searching, so the search is seen
        // to narrow it.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("李娜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching 李娜 must leave exactly one row, which the next step opens.
        waitUntil(() -> rows.getAdapter().getCount() == 1);

        tap(shownRow(rows, 0).findViewById(R.id.linear));
        CustomerInfoDetailTelManagerActivity detail = launch(nextStarted());
        TextView name = detail.findViewById(R.id.tv_user_name);
        waitUntil(() -> "李娜".equals(name.getText().toString()));
        // 编辑 opens the archive edit on this customer
        tap(detail.findViewById(R.id.tv_build_order));
        // The edit screen must show the same customer's name, so the customer reached it from the
        // detail screen.
        EditArchievActivityTel edit = launch(nextStarted());
        TextView editName = edit.findViewById(R.id.et_user_name);
        waitUntil(() -> "李娜".equals(editName.getText().toString()));
    }

    /** 待分配线索 lists the clues no consultant has yet. */
    @Test
    public void waitingCluesHaveNoConsultant() {
        TelManagerCustomerManagementActivity a = waitingClues();
        ListView rows = a.findViewById(R.id.recycle_view_assign);
        // The expected count is every clue whose consultant field reads empty through Store.str.
        int waiting = server().store.find("potentialCustomers", o -> Store.str(o, "consultant").isEmpty()).size();
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == waiting);
    }

    /** A pull to refresh drops the rows picked before it: the next pick is the only one. */
    @Test
    public void refreshingTheWaitingCluesDropsTheEarlierPick() {
        TelManagerCustomerManagementActivity a = waitingClues();
        ListView rows = a.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        // The label shows the number of picked rows as 分配(n).
        TextView assign = a.findViewById(R.id.tv_assignment);
        tap(shownRow(rows, 0).findViewById(R.id.linear));
        assertEquals("分配(1)", assign.getText().toString());

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = a.findViewById(R.id.smart_refresh_layout);
        // A refresh is started in code, and the wait covers both its end and the reloaded rows.
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing() && rows.getAdapter().getCount() > 1);
        tap(shownRow(rows, 1).findViewById(R.id.linear));
        // Still 分配(1) after picking a second row: had the first pick survived the refresh it would
        // read 分配(2).
        assertEquals("分配(1)", assign.getText().toString());
    }

    @Test
    public void todaysTasksAndAppointmentsOpenFromTheDashboard() {
        IntentionFragmentTelManager tab = dashboard();
        tab.goToNextPage("{\"body\":\"6\",\"value\":\"\"}");
        TelManagerTaskActivity tasks = launch(nextStarted());
        List<String> types = Arrays.asList("70211001", "70211010", "70211011", "70211012", "70211013");
        // Today's tasks are clueTasks with one of the five action types, planDay "0" and isBasal
        // "10041002"; the list must show exactly that many.
        int today = server().store.find("clueTasks", t -> types.contains(Store.str(t, "actionType")) && "0".equals(Store.str(t, "planDay"))
                && "10041002".equals(Store.str(t, "isBasal"))).size();
        RecyclerView taskList = tasks.findViewById(R.id.recycle_view);
        waitUntil(() -> taskList.getAdapter() != null && taskList.getAdapter().getItemCount() == today && taskList.findViewHolderForAdapterPosition(0) != null);
        // none of the consultant's row parts this page neither fills nor handles (拨打, 已触达, 意向车型：)
        View row = taskList.findViewHolderForAdapterPosition(0).itemView;
        // The first row is checked for 拨打, 已触达 and 意向车型：, none of which may be shown.
        assertFalse(row.findViewById(R.id.tv_call).isShown() || row.findViewById(R.id.ll_reach).isShown() || row.findViewById(R.id.ll_car_index).isShown());
        // a task opens its customer
        tap(taskList.findViewHolderForAdapterPosition(0).itemView);
        CustomerInfoDetailTelManagerActivity customer = launch(nextStarted());
        TextView name = customer.findViewById(R.id.tv_user_name);
        // Tapping the first task must open the detail of 张伟, the customer the test expects first
        // in the stub data.
        waitUntil(() -> "张伟".equals(name.getText().toString()));

        tab.goToNextPage("{\"body\":\"13\",\"value\":\"\"}");
        TelManagerSubscribeActivity visits = launch(nextStarted());
        // Body 13's appointments are those whose invitationsDay is "0".
        int booked = server().store.find("appointments", v -> "0".equals(Store.str(v, "invitationsDay"))).size();
        RecyclerView visitList = visits.findViewById(R.id.recycle_view);
        waitUntil(() -> visitList.getAdapter() != null && visitList.getAdapter().getItemCount() == booked);
        // Both counts must be positive, or empty lists would match zero counts and prove nothing.
        assertTrue(today > 0 && booked > 0);
    }

    /** 基盘任务 lists today's base-customer care with each customer's car and phone (no field reads "null"); a series chip keeps that series' rows. */
    @Test
    public void baseCustomerTasksShowTheCarAndPhone() {
        dashboard().goToNextPage("{\"body\":\"18\",\"value\":\"\"}");
        TelManagerTaskActivity tasks = launch(nextStarted());
        RecyclerView list = tasks.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        // The row count before filtering, used as the count expected after the T5 chip is picked.
        int shown = list.getAdapter().getItemCount();
        String row = text(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row, row.contains("意向车型：星辰T5") && row.contains("客户电话：1380000") && !row.contains("null"));

        tap(tasks.findViewById(R.id.ll_filter));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView series = filter.findViewById(R.id.series_status);
        int t5 = 0;
        while (!text(series.getAdapter().getView(t5, null, series)).contains("星辰T5")) t5++;
        tapItem(series, t5);
        tap(filter.findViewById(R.id.btn_ok));
        // Picking T5 must keep the count unchanged, consistent with every row already showing
        // 意向车型：星辰T5.
        waitUntil(() -> list.getAdapter().getItemCount() == shown);
    }

    /** 将来未完成 (body 8): the 未完成 chip it shows chosen keeps a finished task out of the list. */
    @Test
    public void futureUnfinishedTasksLeaveOutTheFinished() {
        IntentionFragmentTelManager tab = dashboard();
        com.google.gson.JsonObject done = server().store.find("clueTasks", t -> "赵磊".equals(Store.str(t, "customerName"))).get(0);
        // The test treats "10041001" as finished; the finally block sets "10041002" back.
        done.addProperty("isItFinished", "10041001");
        try {
            tab.goToNextPage("{\"body\":\"8\",\"value\":\"\"}");
            TelManagerTaskActivity tasks = launch(nextStarted());
            RecyclerView list = tasks.findViewById(R.id.recycle_view);
            // With 赵磊's task finished, exactly one row must remain, and the next lines expect it
            // to be 刘洋's.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
            String row = text(list.findViewHolderForAdapterPosition(0).itemView);
            assertTrue(row, row.contains("刘洋"));
        } finally {
            done.addProperty("isItFinished", "10041002");
        }
    }

    /** 我的预约: a phone consultant picked in the filter keeps only his appointments of the day. */
    @Test
    public void theConsultantFilterNarrowsTheAppointments() {
        com.google.gson.JsonObject his = server().store.byField("appointments", "actionId", "5502");
        // Appointment 5502 is given consultant 1004 here and handed back to 1001 in the finally
        // block.
        his.addProperty("consultant", "1004");
        try {
            dashboard().goToNextPage("{\"body\":\"13\",\"value\":\"\"}");
            TelManagerSubscribeActivity visits = launch(nextStarted());
            RecyclerView list = visits.findViewById(R.id.recycle_view);
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            tap(visits.findViewById(R.id.ll_filter));
            View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            GridView tel = filter.findViewById(R.id.tel_type);
            // The consultant filter must offer exactly one chip, which is then picked.
            waitUntil(() -> tel.getAdapter().getCount() == 1);
            tapItem(tel, 0);
            tap(filter.findViewById(R.id.btn_ok));
            waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
            // After filtering, the one remaining appointment must be 刘芳's.
            assertTrue(text(list.findViewHolderForAdapterPosition(0).itemView).contains("刘芳"));
        } finally {
            his.addProperty("consultant", "1001");
        }
    }
}
