/*
 * Stand-in for the retired kotlin-android-extensions synthetic properties of layout
 * activity_sale_order_add_new: one property per view that SaleOrderAddNewActivity uses, looked up by id.
 */
package kotlinx.android.synthetic.main.activity_sale_order_add_new

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView
import com.galnovex.dms.cyx.views.MyGridView
import com.galnovex.dms.cyx.R

/**
 * Each read repeats the findViewById lookup rather than caching the view, and the !! throws
 * NullPointerException when the current layout has no view with the id, for example when read
 * before setContentView.
 */
val Activity.tv_left: TextView get() = findViewById<TextView>(R.id.tv_left)!!
/**
 * Typed as TextView, not EditText, so callers see only TextView members; an EditText in the layout
 * still satisfies the lookup because EditText extends TextView, and the same holds for
 * et_user_phone.
 */
val Activity.et_user_name: TextView get() = findViewById<TextView>(R.id.et_user_name)!!
val Activity.img_user_name_search: ImageView get() = findViewById<ImageView>(R.id.img_user_name_search)!!
val Activity.et_user_phone: TextView get() = findViewById<TextView>(R.id.et_user_phone)!!
val Activity.img_user_phone_search: ImageView get() = findViewById<ImageView>(R.id.img_user_phone_search)!!
val Activity.ll_document_type: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_document_type)!!
val Activity.tv_user_document_type: TextView get() = findViewById<TextView>(R.id.tv_user_document_type)!!
/**
 * These fields are typed EditText, so callers get the editable text API directly, each listed next
 * to a plain TextView whose id ends in _delete.
 */
val Activity.et_user_document_number: EditText get() = findViewById<EditText>(R.id.et_user_document_number)!!
val Activity.document_number_delete: TextView get() = findViewById<TextView>(R.id.document_number_delete)!!
val Activity.et_user_address: EditText get() = findViewById<EditText>(R.id.et_user_address)!!
val Activity.user_address_delete: TextView get() = findViewById<TextView>(R.id.user_address_delete)!!
val Activity.et_user_contract_number: EditText get() = findViewById<EditText>(R.id.et_user_contract_number)!!
val Activity.contract_number_delete: TextView get() = findViewById<TextView>(R.id.contract_number_delete)!!
val Activity.et_user_contract_price: EditText get() = findViewById<EditText>(R.id.et_user_contract_price)!!
val Activity.contract_price_delete: TextView get() = findViewById<TextView>(R.id.contract_price_delete)!!
val Activity.ll_car_type: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_car_type)!!
val Activity.car_index_num_price: TextView get() = findViewById<TextView>(R.id.car_index_num_price)!!
/**
 * ListViewForScrollView and MyGridView are the app's own widget classes, so the layout must
 * declare these exact types (or subclasses) for the typed read to succeed.
 */
val Activity.lv_car: ListViewForScrollView get() = findViewById<ListViewForScrollView>(R.id.lv_car)!!
val Activity.tv_picture: TextView get() = findViewById<TextView>(R.id.tv_picture)!!
val Activity.gv_picture: MyGridView get() = findViewById<MyGridView>(R.id.gv_picture)!!
val Activity.tv_speak: TextView get() = findViewById<TextView>(R.id.tv_speak)!!
val Activity.ll_save: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_save)!!
val Activity.ll_submit: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_submit)!!
