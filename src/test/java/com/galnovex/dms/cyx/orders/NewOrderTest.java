package com.galnovex.dms.cyx.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;
import com.galnovex.dms.cyx.ss.ui.order.SaleOrderAddActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.signIn;
import static com.galnovex.dms.cyx.orders.OrderTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: a new sales order for a customer, as the customer detail opens the form (新增销售订单), submitted for the manager's check. */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public class NewOrderTest {

    /** The last view with this id under v (the date picker adds its sheet on top of the form). */
    private static View last(View v, int id, View found) {
        if (v.getId() == id) found = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found = last(((ViewGroup) v).getChildAt(i), id, found);
        }
        return found;
    }

    private static void pickFirst(Activity a, int field) {
        a.findViewById(field).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_btn_sure).performClick();
    }

    @Test
    public void orderForTheCustomerIsSubmitted() throws Exception {
        StubServer server = signIn("1001", "10061015");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleOrderAddActivity.class)
                .putExtra("isFrom", "CustomerInfoDetailActivity").putExtra("customerName", "王强").putExtra("mobilePhone", "13800000003")
                .putExtra("customerId", "5003").putExtra("customerBusinessId", "6003").putExtra("address", "上海市浦东新区世纪大道8号")
                .putExtra("certificateNo", "11010519491231002X").putExtra("ctCode", "15081001")
                .putExtra("provinceId", "310000").putExtra("provinceName", "上海市").putExtra("cityId", "310100").putExtra("cityName", "上海市")
                .putExtra("areaId", "310115").putExtra("areaName", "浦东新区").putExtra("industry", "70301001")
                .putExtra("gender", "10021001").putExtra("customerType", "15231001");
        SaleOrderAddActivity a = Robolectric.buildActivity(SaleOrderAddActivity.class, intent).setup().get();

        a.findViewById(R.id.tv_user_birth).performClick();
        last(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_ok, null).performClick();
        pickFirst(a, R.id.tv_order_scene_type);
        pickFirst(a, R.id.ll_vehicle);
        Thread.sleep(600); // taps less than half a second apart count as repeats and are dropped
        a.findViewById(R.id.ll_car_type).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        List<OrderVehicleListBean> cars = new ArrayList<>();
        cars.add(new OrderVehicleListBean(String.valueOf(System.currentTimeMillis() + 86400000L * 20), "", "", "", "", "1011", "10111", "139800",
                "101111", "星辰T5 2024款 两驱 舒适型 珍珠白", "", "", "101", "", 129800, "", "", "星辰T5 舒适型 珍珠白", "1"));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("vehicleList", (Serializable) cars));
        a.findViewById(R.id.radio_button_pay_three).performClick();

        int before = server.store.table("customerOrders").size();
        Thread.sleep(600);
        a.findViewById(R.id.ll_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals(before + 1, server.store.table("customerOrders").size());
        JsonObject o = server.store.find("customerOrders", x -> "5003".equals(Store.str(x, "customerId"))).get(0);
        for (JsonObject x : server.store.find("customerOrders", x -> "5003".equals(Store.str(x, "customerId")))) {
            if (Long.parseLong(Store.str(x, "sheetCreateDate")) > Long.parseLong(Store.str(o, "sheetCreateDate"))) o = x;
        }
        assertEquals("14041002", Store.str(o, "soStatus"));
        assertEquals("14261001", Store.str(o, "payMode"));
        assertEquals(129800.0, o.get("orderSum").getAsDouble(), 0.001);
        assertEquals("王强", Store.str(o, "customerName"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
