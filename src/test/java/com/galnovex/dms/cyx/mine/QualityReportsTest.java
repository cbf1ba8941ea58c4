package com.galnovex.dms.cyx.mine;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddFirActivity;
import com.galnovex.dms.cyx.EditFirActivity;
import com.galnovex.dms.cyx.FirDetailActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.cjz.views.FormSelectLayout;
import com.galnovex.dms.cyx.fragments.FirFragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: quality reports of the FIR role: list and search, detail, edit. */
public class QualityReportsTest extends AppTestBase {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void firRoleSearchesOpensAndEditsAReport() throws Exception {
        StubServer server = server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the quality role's main screen opens on its reports tab
        FragmentActivity host = openMain("fir01", null);
        FirFragment fir = shown(host, FirFragment.class);
        RecyclerView list = fir.getView().findViewById(R.id.mRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        ((EditText) fir.getView().findViewById(R.id.et_search)).setText("发动机");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        String shown = text(laidOut(list));
        assertTrue(shown, shown.contains("发动机异响|待处理|车系：|瑞迈|"));
        waitUntil(() -> {
            laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
            return shadowOf(host).peekNextStartedActivity() != null;
        });
        Intent detailIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(FirDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        FirDetailActivity detail = Robolectric.buildActivity(FirDetailActivity.class, detailIntent).setup().get();
        waitUntil(() -> text(detail.getWindow().getDecorView()).contains("LWLDAA1G8ML012345"));
        assertTrue(text(detail.getWindow().getDecorView()).contains("手动变速箱"));
        detail.findViewById(R.id.common_toolbar_right_iv).performClick();
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditFirActivity.class.getName(), editIntent.getComponent().getClassName());

        EditFirActivity edit = Robolectric.buildActivity(EditFirActivity.class, editIntent).setup().get();
        FormSelectLayout mileage = edit.findViewById(R.id.vehicle_mileage);
        waitUntil(() -> "35000".equals(mileage.getEt_input().getText().toString()));
        mileage.getEt_input().setText("36000");
        edit.findViewById(R.id.tv_save_add).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("36000", Store.str(server.store.byField("qualityInfos", "qualityId", "8001"), "mileage"));
        // the picked codes loaded with the report are sent back unchanged
        assertEquals("70801001", Store.str(server.store.byField("qualityInfos", "qualityId", "8001"), "gearbox"));
    }

    private static void pick(AddFirActivity a, int row) {
        a.findViewById(row).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_btn_sure).performClick();
    }

    @Test
    public void newReportFindsTheVehicleByVinAndIsSaved() throws Exception {
        StubServer server = server();
        int before = server.store.table("qualityInfos").size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shown(openMain("fir01", null), FirFragment.class).getView().findViewById(R.id.tv_add).performClick();
        AddFirActivity a = launch(nextStarted());
        ((FormSelectLayout) a.findViewById(R.id.title_name)).getEt_input().setText("刹车异响");
        ((FormSelectLayout) a.findViewById(R.id.fault_name)).getEt_input().setText("刹车片");
        pick(a, R.id.fault_at);
        pick(a, R.id.fault_link);
        EditText vin = a.findViewById(R.id.et_input_vin);
        vin.setText("ML067890");
        vin.onEditorAction(EditorInfo.IME_ACTION_GO);
        FormSelectLayout series = a.findViewById(R.id.vehicle_system);
        waitUntil(() -> "铃拓".equals(series.getTv_content().getText().toString()));
        assertEquals("LWLDAA1G8ML067890", vin.getText().toString());
        for (int row : new int[]{R.id.transmission_case, R.id.driven_cleft, R.id.engine_displacement, R.id.emission_standard, R.id.vehicle_status}) {
            pick(a, row);
        }
        ((FormSelectLayout) a.findViewById(R.id.vehicle_mileage)).getEt_input().setText("1200");
        ((FormSelectLayout) a.findViewById(R.id.informant_name)).getEt_input().setText("钱质量");
        ((FormSelectLayout) a.findViewById(R.id.informant_phone)).getEt_input().setText("13800001005");
        a.findViewById(R.id.failure_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        ((EditText) a.findViewById(R.id.et_customer_description)).setText("踩刹车有异响");
        ((EditText) a.findViewById(R.id.et_dealer_description)).setText("刹车片磨损");
        ((EditText) a.findViewById(R.id.et_dealer_demand)).setText("更换刹车片");
        a.findViewById(R.id.tv_save_add).performClick();
        waitUntil(a::isFinishing);

        JsonObject saved = server.store.table("qualityInfos").get(before).getAsJsonObject();
        assertEquals("刹车异响", Store.str(saved, "title"));
        assertEquals("S02", Store.str(saved, "seriesCode"));
        assertEquals("70781001", Store.str(saved, "faultOccurred"));
        assertEquals("D1001", Store.str(saved, "dealerCode"));
    }
}
