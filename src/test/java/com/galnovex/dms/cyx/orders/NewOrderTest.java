package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.order.SaleOrderAddActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: a new sales order from the customer's detail (订单; a customer not in the shop is asked
 * about first), its car picked brand → series → model → package → colour → quantity and price,
 * submitted for the manager's check; the form's customer can come from the clue search
 * (SearchOrderClueActivity). The order list's 新增销售订单 is hidden in "wsl".
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NewOrderTest extends OrderTestBase {

    /** The last view with this id under v (the date picker adds its sheet on top of the form). */
    private static View last(View v, int id, View found) {
        if (v.getId() == id) found = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found = last(((ViewGroup) v).getChildAt(i), id, found);
        }
        return found;
    }

    private static void pickFirst(Activity a, int field) {
        tap(a.findViewById(field));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_btn_sure));
    }

    /** Follows the car pickers the form opens, row by row, then hands each screen's result back up. */
    private static void pickCar(Activity form, String price, String... picks) {
        List<Activity> screens = new ArrayList<>();
        List<Intent> started = new ArrayList<>();
        follow(form, R.id.ll_car_type, screens, started, picks);
        started.add(nextStarted());
        Activity cars = launch(started.get(started.size() - 1));
        assertEquals("返回|添加车辆|", OrderTestSupport.bar(cars));
        ((EditText) cars.findViewById(R.id.et_car_price_single)).setText(price);
        tap(cars.findViewById(com.galnovex.dms.isuzu.R.id.ll_save));
        handBack(screens, started, shadowOf(cars).getResultIntent());
    }

    /** The colour a choice (男/女) is filled with. */
    private static int fill(View choice) {
        return ((GradientDrawable) choice.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void orderForTheCustomerIsSubmitted() {
        StubServer server = server();
        tap(customer("王强").findViewById(R.id.ll_order));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_neg));
        SaleOrderAddActivity a = launch(nextStarted());
        assertEquals("返回|新增销售订单|", OrderTestSupport.bar(a));

        pickFirst(a, R.id.ll_document_type);
        ((EditText) a.findViewById(R.id.et_user_document_number)).setText("11010519491231002X");
        tap(a.findViewById(R.id.tv_user_birth));
        tap(last(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_ok, null));
        pickFirst(a, R.id.tv_user_industry_type);
        pickFirst(a, R.id.tv_order_scene_type);
        tap(a.findViewById(R.id.tv_user_city));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pca_tv_sure));
        // a filled row still names its field; the picked gender looks picked
        TextView city = a.findViewById(R.id.tv_user_city);
        assertTrue(OrderTestSupport.text((View) city.getParent()).contains("所在城市|" + city.getText() + "|"));
        tap(a.findViewById(R.id.tv_female));
        assertTrue(a.findViewById(R.id.tv_female).isSelected());
        assertNotEquals(fill(a.findViewById(R.id.tv_male)), fill(a.findViewById(R.id.tv_female)));
        ((EditText) a.findViewById(R.id.et_user_address)).setText("上海市浦东新区世纪大道8号");
        pickFirst(a, R.id.ll_vehicle);
        pickCar(a, "129800", "星辰", "星辰T5", "星辰T5 2024款 两驱", "舒适型", "珍珠白");
        // the car's line opens its details, each beside its name; 保存 keeps its price
        tapItem((ListView) a.findViewById(com.galnovex.dms.isuzu.R.id.lv_car), 0);
        Intent line = nextStarted();
        Activity car = launch(line);
        assertEquals("返回|车辆信息|", OrderTestSupport.bar(car));
        waitUntil(() -> OrderTestSupport.text(car.getWindow().getDecorView()).contains("指导价|139,800.00 元|")); // the list price comes from the backend
        String shown = OrderTestSupport.text(car.getWindow().getDecorView());
        assertTrue(shown, shown.contains("指导价|139,800.00 元|") && shown.contains("销售单价|129,800.00|"));
        tap(car.findViewById(com.galnovex.dms.isuzu.R.id.ll_save));
        shadowOf(a).receiveResult(line, shadowOf(car).getResultCode(), shadowOf(car).getResultIntent());
        tap(a.findViewById(R.id.radio_button_pay_three));

        int before = server.store.table("customerOrders").size();
        tap(a.findViewById(R.id.ll_submit));
        waitUntil(a::isFinishing);
        assertEquals(before + 1, server.store.table("customerOrders").size());
        JsonObject o = server.store.find("customerOrders", x -> "5003".equals(Store.str(x, "customerId"))).get(0);
        for (JsonObject x : server.store.find("customerOrders", x -> "5003".equals(Store.str(x, "customerId")))) {
            if (Long.parseLong(Store.str(x, "sheetCreateDate")) > Long.parseLong(Store.str(o, "sheetCreateDate"))) o = x;
        }
        assertEquals("14041002", Store.str(o, "soStatus"));
        assertEquals("14261001", Store.str(o, "payMode"));
        assertEquals(129800.0, o.get("orderSum").getAsDouble(), 0.001);
        assertEquals("王强", Store.str(o, "customerName"));
        assertEquals("11010519491231002X", Store.str(o, "certificateNo"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** A contract amount that is no number (a lone ".") is refused on the car's details, which stay open with the edits. */
    @Test
    public void carLineRefusesAContractAmountThatIsNoNumber() {
        tap(customer("王强").findViewById(R.id.ll_order));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_neg));
        SaleOrderAddActivity a = launch(nextStarted());
        pickCar(a, "129800", "星辰", "星辰T5", "星辰T5 2024款 两驱", "舒适型", "珍珠白");
        tapItem((ListView) a.findViewById(com.galnovex.dms.isuzu.R.id.lv_car), 0);
        Activity car = launch(nextStarted());
        ((EditText) car.findViewById(R.id.et_user_contract_number)).setText(".");
        tap(car.findViewById(com.galnovex.dms.isuzu.R.id.ll_save));
        assertEquals("请输入正确的合同金额", ShadowToast.getTextOfLatestToast());
        assertFalse(car.isFinishing());
    }

    @Test
    public void formFindsItsCustomerThroughTheSearch() {
        tap(customer("王强").findViewById(R.id.ll_order));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_neg));
        SaleOrderAddActivity a = launch(nextStarted());
        tap(a.findViewById(R.id.img_user_name_search));
        Intent search = nextStarted();
        Activity clues = launch(search);
        EditText query = clues.findViewById(R.id.edit_search_flow);
        query.setText("李娜");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(row((RecyclerView) clues.findViewById(R.id.recycle_view), "13800000002"));
        shadowOf(a).receiveResult(search, shadowOf(clues).getResultCode(), shadowOf(clues).getResultIntent());
        assertEquals("李娜", ((TextView) a.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("13800000002", ((TextView) a.findViewById(R.id.et_user_phone)).getText().toString());
    }
}
