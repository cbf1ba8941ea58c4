/*
 * Exercises the quality-report screens of the fir01 role: the reports tab that its main screen
 * opens on, search and filtering there, the detail, the edit form and the new-report form. Helpers
 * narrow the list to one title, open its first row, read five select rows from either form or
 * detail, pick the first option from a popup sheet, and collect a date dialog's NumberPicker
 * wheels. Saves are checked in the stub store's qualityInfos table, including the option codes
 * sent for each picked field. Location permissions are granted before adding or editing; the last
 * test grants only one of them and expects a permission request instead of the form.
 */
package com.galnovex.dms.cyx.mine;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddFirActivity;
import com.galnovex.dms.cyx.EditFirActivity;
import com.galnovex.dms.cyx.FirDetailActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.cjz.views.FormSelectLayout;
import com.galnovex.dms.cyx.cjz.views.FormSelectLayoutDetail;
import com.galnovex.dms.cyx.fragments.FirFragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: quality reports of the FIR role: list and search, detail, edit. */
public class QualityReportsTest extends AppTestBase {

    /** The reports tab of the quality role's main screen, its list searched for a title, with the one row found. */
    private static RecyclerView search(FirFragment fir, String title) {
        // Waits for at least two rows first, so the one row left after typing shows that the
        // search filtered the list.
        RecyclerView list = fir.getView().findViewById(R.id.mRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        ((EditText) fir.getView().findViewById(R.id.et_search)).setText(title);
        // The row's view holder must also exist, since open() taps its itemView.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** Opens the report of the list's first row. */
    private static FirDetailActivity open(RecyclerView list) {
        // The tap starts the detail through an intent that is then built into a real activity.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent detailIntent = nextStarted();
        assertEquals(FirDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        return launch(detailIntent);
    }

    /** What the detail's or the form's rows show for the fault link, gearbox, drive, emission standard and vehicle status. */
    private static String fields(android.app.Activity a) {
        // Rows are joined with "|" and no leading bar, e.g. "使用中|手动变速箱|两驱|国六|可行驶".
        StringBuilder sb = new StringBuilder();
        for (int row : new int[]{R.id.fault_link, R.id.transmission_case, R.id.driven_cleft, R.id.emission_standard, R.id.vehicle_status}) {
            // The form uses FormSelectLayout and the detail FormSelectLayoutDetail; any other view
            // type would fail the cast.
            View v = a.findViewById(row);
            sb.append(sb.length() == 0 ? "" : "|").append(v instanceof FormSelectLayout ? ((FormSelectLayout) v).getTv_content().getText()
                    : ((FormSelectLayoutDetail) v).getTv_content().getText());
        }
        return sb.toString();
    }

    @Test
    public void firRoleSearchesOpensAndEditsAReport() throws Exception {
        StubServer server = server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the quality role's main screen opens on its reports tab
        FragmentActivity host = openMain("fir01", null);
        FirFragment fir = shown(host, FirFragment.class);
        RecyclerView list = search(fir, "发动机");
        String shown = text(list);
        // The row text runs title, status, then a series label and value, in that order.
        assertTrue(shown, shown.contains("发动机异响|待处理|车系：|瑞迈|"));
        FirDetailActivity detail = open(list);
        waitUntil(() -> text(detail.getWindow().getDecorView()).contains("LWLDAA1G8ML012345"));
        // each field reads its own dictionary
        assertEquals("使用中|手动变速箱|两驱|国六|可行驶", fields(detail));
        // The toolbar's right icon starts the edit form, read from the detail activity's shadow.
        tap(detail.findViewById(R.id.common_toolbar_right_iv));
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditFirActivity.class.getName(), editIntent.getComponent().getClassName());

        EditFirActivity edit = Robolectric.buildActivity(EditFirActivity.class, editIntent).setup().get();
        FormSelectLayout mileage = edit.findViewById(R.id.vehicle_mileage);
        // The form fills from the saved report, so 35000 must be loaded before it is changed.
        waitUntil(() -> "35000".equals(mileage.getEt_input().getText().toString()));
        mileage.getEt_input().setText("36000");
        tap(edit.findViewById(R.id.tv_save_add));
        waitUntil(edit::isFinishing);
        // Only mileage was edited; the saved record shows 36000 while gearbox keeps 70811001, the
        // code loaded with the report.
        assertEquals("36000", Store.str(server.store.byField("qualityInfos", "qualityId", "8001"), "mileage"));
        // the picked codes loaded with the report are sent back unchanged
        assertEquals("70811001", Store.str(server.store.byField("qualityInfos", "qualityId", "8001"), "gearbox"));
    }

    private static void pick(AddFirActivity a, int row) {
        // Each select row opens its options as a popup window, read as the application's latest
        // one.
        tap(a.findViewById(row));
        android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // a touch that lifts on the sheet itself, not above it, leaves it open
        sheet.getContentView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(sheet.isShowing());
        // Confirming without turning the wheel takes the first option.
        tap(sheet.getContentView().findViewById(R.id.wv_btn_sure));
    }

    @Test
    public void newReportFindsTheVehicleByVinAndIsSaved() throws Exception {
        StubServer server = server();
        // The new report is expected at this index, appended after the rows already there.
        int before = server.store.table("qualityInfos").size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(shown(openMain("fir01", null), FirFragment.class).getView().findViewById(R.id.tv_add));
        AddFirActivity a = launch(nextStarted());
        ((FormSelectLayout) a.findViewById(R.id.title_name)).getEt_input().setText("刹车异响");
        ((FormSelectLayout) a.findViewById(R.id.fault_name)).getEt_input().setText("刹车片");
        pick(a, R.id.fault_at);
        pick(a, R.id.fault_link);
        EditText vin = a.findViewById(R.id.et_input_vin);
        vin.setText("ML067890");
        // IME_ACTION_GO sends the eight typed characters as a VIN lookup; the reply fills the full
        // VIN and the series.
        vin.onEditorAction(EditorInfo.IME_ACTION_GO);
        FormSelectLayout series = a.findViewById(R.id.vehicle_system);
        waitUntil(() -> "铃拓".equals(series.getTv_content().getText().toString()));
        // The full VIN LWLDAA1G8ML067890 replaces the eight typed characters ML067890.
        assertEquals("LWLDAA1G8ML067890", vin.getText().toString());
        for (int row : new int[]{R.id.transmission_case, R.id.driven_cleft, R.id.engine_displacement, R.id.emission_standard, R.id.vehicle_status}) {
            pick(a, row);
        }
        // each picker offers its own field's options (the first is taken)
        assertEquals("新车交付前|手动变速箱|两驱|国五|可行驶", fields(a));
        ((FormSelectLayout) a.findViewById(R.id.vehicle_mileage)).getEt_input().setText("1200");
        ((FormSelectLayout) a.findViewById(R.id.informant_name)).getEt_input().setText("钱质量");
        ((FormSelectLayout) a.findViewById(R.id.informant_phone)).getEt_input().setText("13800001005");
        tap(a.findViewById(R.id.failure_date));
        // Confirming the date dialog without changing it sets the failure date.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        ((EditText) a.findViewById(R.id.et_customer_description)).setText("踩刹车有异响");
        ((EditText) a.findViewById(R.id.et_dealer_description)).setText("刹车片磨损");
        ((EditText) a.findViewById(R.id.et_dealer_demand)).setText("更换刹车片");
        tap(a.findViewById(R.id.tv_save_add));
        waitUntil(a::isFinishing);

        // The saved record must hold the title typed, series S02 from the VIN lookup, dealer D1001
        // and the first option code of each picked field.
        JsonObject saved = server.store.table("qualityInfos").get(before).getAsJsonObject();
        assertEquals("刹车异响", Store.str(saved, "title"));
        assertEquals("S02", Store.str(saved, "seriesCode"));
        assertEquals("70781001", Store.str(saved, "faultOccurred"));
        assertEquals("D1001", Store.str(saved, "dealerCode"));
        assertEquals("70801001|70811001|70791001|70841001|70831001", Store.str(saved, "faultLink") + "|" + Store.str(saved, "gearbox") + "|"
                + Store.str(saved, "driveType") + "|" + Store.str(saved, "emissionStandard") + "|" + Store.str(saved, "vehicleStatus"));
    }

    /** Status 70771002 is a rejection: the list says so and the detail shows the reason. */
    @Test
    public void aRejectedReportShowsWhy() {
        // Searching 刹车跑偏 leaves only the rejected report, with 已驳回 as its status.
        RecyclerView list = search(shown(openMain("fir01", null), FirFragment.class), "刹车跑偏");
        assertTrue(text(list), text(list).contains("刹车跑偏|已驳回|"));
        FirDetailActivity detail = open(list);
        TextView reason = detail.findViewById(R.id.et_final_rejection);
        waitUntil(() -> "请补充故障照片".equals(reason.getText().toString()));
        // The reason must be loaded and also shown on screen, not only set on a hidden view.
        assertTrue(reason.isShown());
    }
    /** The picker's wheels in the open dialog, year first. */
    private static java.util.List<NumberPicker> wheels(View v, java.util.List<NumberPicker> out) {
        // Depth-first in child order, so the wheels come out in layout order; nested pickers
        // inside a NumberPicker are not searched.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** After reset, a filter picked alone is the only one applied: the end date set before is gone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aResetFilterDropsTheOldDateWhenAStateIsPicked() {
        FirFragment fir = shown(openMain("fir01", null), FirFragment.class);
        BaseQuickAdapter<?, ?> reports = (BaseQuickAdapter<?, ?>) ((RecyclerView) fir.getView().findViewById(R.id.mRecyclerView)).getAdapter();
        // The stub gives three reports for fir01 before any filter.
        waitUntil(() -> reports.getData().size() == 3);
        tap(fir.getView().findViewById(R.id.tv_tag_search));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(filter.findViewById(R.id.ll_end_time));
        java.util.List<NumberPicker> w = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new java.util.ArrayList<>());
        // Sets the end date to 2010-01-01 through the year, month and day wheels.
        w.get(0).setValue(2010);
        w.get(1).setValue(1);
        w.get(2).setValue(1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        tap(filter.findViewById(R.id.btn_ok));
        // No report falls on or before that end date, so the list must empty.
        waitUntil(() -> reports.getData().isEmpty());

        tap(fir.getView().findViewById(R.id.tv_tag_search));
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Reset clears the filter, including the end date just set.
        tap(again.findViewById(R.id.btn_reset));
        GridView states = again.findViewById(R.id.state);
        for (int i = 0; i < states.getAdapter().getCount(); i++) {
            // States are found by name, since the adapter's item order is not fixed here.
            if ("待处理".equals(((PopListBean) states.getAdapter().getItem(i)).getName())) tapItem(states, i);
        }
        tap(again.findViewById(R.id.btn_ok));
        // One report is 待处理; had the old end date stayed, the list would still be empty.
        waitUntil(() -> reports.getData().size() == 1);
    }
    /** With one location permission missing, add asks for it and opens no form yet. */
    @Test
    public void addAsksForTheMissingLocationPermissionFirst() {
        // Only fine location is granted, so the coarse permission is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FirFragment fir = shown(openMain("fir01", null), FirFragment.class);
        tap(fir.getView().findViewById(R.id.tv_add));
        // The tap must request the coarse location permission.
        assertTrue(java.util.Arrays.asList(shadowOf(fir.getActivity()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        // Every started intent is checked, not only the first; any with a component would be the
        // form opening too early.
        for (Intent started; (started = shadowOf(fir.getActivity()).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the system's permission request
        }
    }
}
