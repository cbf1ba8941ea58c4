/*
 * Builds a new sale order: customer fields are pre-filled from the launching intent or from a
 * chosen clue, and the user picks vehicles and pictures and sets the document type, then saves or
 * submits after validation. initToolbar copies intent extras into fields, and initEventAndData
 * then writes them into the views, so it depends on initToolbar having run first. Child screens
 * are opened with request codes 1 to 5. onActivityResult routes their results into the shared
 * carList and listPicture, refreshes the two adapters and rebuilds the price label from carList.
 * Save and submit run the same checks and differ only in the status code they pass to postPicture.
 */
package com.galnovex.dms.cyx.ss.ui.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity
import com.galnovex.baselibrary.base.activity.BaseActivity
import com.galnovex.baselibrary.utils.ToastUtil
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.CallRecordPagingData
import com.galnovex.dms.cyx.followup.contract.CallRecordContract
import com.galnovex.dms.cyx.ss.adapter.OrderIndexPicAdapter
import com.galnovex.dms.cyx.ss.base.CommonAdapter
import com.galnovex.dms.cyx.ss.base.ViewHolder
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean
import com.galnovex.dms.cyx.ss.presenter.SaleOrderAddPresenter
import com.galnovex.dms.cyx.ss.ui.carSource.CarBrandActivity
import com.galnovex.dms.cyx.ss.ui.clue.SearchClueActivity
import com.galnovex.dms.cyx.ss.ui.pub.PhotoViewActivity
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils
import com.galnovex.dms.cyx.ss.utils.ContextHelper
import com.galnovex.dms.cyx.ss.utils.NumberUtils
import com.galnovex.dms.cyx.ss.utils.UIUtils
import com.galnovex.dms.cyx.utils.DateUtil
import com.galnovex.dms.cyx.utils.IDCard
import com.galnovex.dms.cyx.utils.SqlLiteUtil
import com.galnovex.dms.cyx.views.DialogCenterLoading

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_sale_order_add_new.*

import okhttp3.MultipartBody

/**
 * Every clickable view is registered with this activity as listener, so all taps go through
 * onClick. The CallRecordContract.IView callback is implemented with an empty body.
 */
class SaleOrderAddNewActivity : BaseActivity<SaleOrderAddPresenter>(), View.OnClickListener, CallRecordContract.IView {
    override fun getLayoutId(): Int {
        return R.layout.activity_sale_order_add_new
    }

    /**
     * Created in initToolbar and shown by postPicture.
     */
    var mLoading: DialogCenterLoading? = null
    var ctDocumentCode: String? = null          // 证件类型 代码
    var ctDocumentName: String? = null          // 证件类型 名称
    /**
     * Sent unchanged as the "search" extra each time SearchClueActivity is opened.
     */
    val search = ""
    var customerId: String? = null
    /**
     * When this equals "clue", the name and phone search icons do nothing, so the customer given
     * by the intent cannot be swapped for another clue.
     */
    var isFrom: String? = null
    var customerName: String? = null
    var address: String? = null
    var mobilePhone: String? = null
    var certificateNo: String? = null
    var contractEarnest: Double = 0.0
    var vehicleUse: Int = 0
    var invoiceMode: Int = 0
    var payMode: Int = 0
    var deliveryMode: Int = 0


    /**
     * Reads the customer data handed over by the caller. The document type name is looked up from
     * the local code table using the passed "ctCode" extra rather than being passed itself.
     */
    override fun initToolbar() {
        mLoading = DialogCenterLoading(this)
        isFrom = intent.getStringExtra("isFrom")
        customerName = intent.getStringExtra("customerName")
        mobilePhone = intent.getStringExtra("mobilePhone")
        customerId = intent.getStringExtra("customerId")
        address = intent.getStringExtra("address")
        certificateNo = intent.getStringExtra("certificateNo")
        ctDocumentCode = intent.getStringExtra("ctCode")
        ctDocumentName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), ctDocumentCode)
    }

    override fun initEventAndData() {

        et_user_document_number?.let {
            et_user_document_number.setText(certificateNo)
        }

        tv_user_document_type.setText(ctDocumentName)

        et_user_address?.let {
            et_user_address.setText(address)
        }

        et_user_name?.let {
            et_user_name.setText(customerName)
        }
        et_user_phone?.let {
            et_user_phone.setText(mobilePhone)
        }

        //证件号输入监听
        et_user_document_number.addTextChangedListener(object : TextWatcher {
            // Each of the four text watchers shows its field's clear button only while the field
            // holds text. The clear buttons empty the field in onClick, and that fires this
            // watcher again to hide the button.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    document_number_delete.visibility = View.GONE
                } else {
                    document_number_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        //地址输入监听
        et_user_address.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    user_address_delete.visibility = View.GONE
                } else {
                    user_address_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        //合同编号输入监听
        et_user_contract_number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    contract_number_delete.visibility = View.GONE
                } else {
                    contract_number_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })


        //合同价格输入监听
        et_user_contract_price.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    contract_price_delete.visibility = View.GONE
                } else {
                    contract_price_delete.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        //输入框过滤表情
        et_user_contract_price.setFilters(arrayOf(inputFilter))

        // Binds one row per entry in carList. The delete icon removes that row and rebuilds the
        // total from the remaining cars.
        adapter = object : CommonAdapter<OrderVehicleListBean>(ContextHelper.getContext(), carList, R.layout.order_index_item_car) {
            override fun convert(holder: ViewHolder, item: OrderVehicleListBean, position: Int) {

                holder.setText(R.id.tv_car_style, item.carIndexName)

                Log.e("==getVehiclePrice", "" + item.vehiclePrice + "[=")

                // A price of exactly 0.0 is shown as fixed text instead of going through
                // NumberUtils.formatString.
                if (0.0 == item.vehiclePrice) {
                    holder.setText(R.id.tv_car_single_money, "销售单价  ￥0.00")

                } else {
                    holder.setText(R.id.tv_car_single_money, "销售单价  ￥" + NumberUtils.formatString(item.vehiclePrice))

                }

                if (TextUtils.isEmpty(item.deliveringDate)) {
                    holder.setText(R.id.tv_date, "预计交车时间 ")
                } else {
                    // deliveringDate is treated as epoch milliseconds held in a string. A
                    // non-numeric value makes Long.valueOf throw NumberFormatException.
                    holder.setText(R.id.tv_date, "预计交车时间 " + DateUtil.longToDateString(java.lang.Long.valueOf(item.deliveringDate), "yyyy-MM-dd"))
                }

                holder.setVisible(R.id.ll_delete, true)
                holder.setOnClickListener(R.id.img_delete, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // position is the one captured when this row was bound.
                        // notifyDataSetChanged rebinds every row, so the remaining rows get fresh
                        // positions after a removal.
                        carList.removeAt(position)
                        adapter?.notifyDataSetChanged()

                        // The total is summed again from scratch, not reduced by the removed
                        // price. For example, cars at 100000.0 and 150000.5 leave 250000.5 in
                        // price. When the last car is removed, the label reads "(数量0  ￥0.00)"
                        // instead of the plain label.
                        price = 0.0
                        for (i in 0 until carList.size) {
                            price += carList[i].vehiclePrice
                        }
                        if (0.0 == price) {
                            car_index_num_price.setText("选购车辆" + "(数量" + carList.size + "  ￥0.00)")

                        } else {
                            car_index_num_price.setText("选购车辆" + "(数量" + carList.size + "  ￥" + NumberUtils.formatString(price) + ")")
                        }
                    }
                })
            }
        }

        lv_car.adapter = adapter
        // Opens the configuration screen with request code 4 for the tapped car. The position is
        // sent as a string, and onActivityResult turns it back into an Int to replace the same
        // entry.
        lv_car.setOnItemClickListener { _, _, position, _ ->
            startActivityForResult(Intent(this@SaleOrderAddNewActivity, SaleOrderAddConfigCarActivity::class.java)
                    .putExtra("carListPosition", carList[position]).putExtra("position", "" + position.toString()), 4)
        }
        //订单提交添加图片

        pAdapter = OrderIndexPicAdapter(this, listPicture, "SaleOrderAddActivity")
        gv_picture.adapter = pAdapter

        // Repeated fast taps are ignored. Otherwise the whole picture list and the tapped index go
        // to the viewer.
        gv_picture.setOnItemClickListener { _, _, position, _ -> //图片点击事件
            if (UIUtils.isFastClick()) {
                return@setOnItemClickListener
            }

            val intent = Intent(this@SaleOrderAddNewActivity, PhotoViewActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("dataBean", listPicture)
            intent.putExtras(bundle)
            intent.putExtra("currentPosition", position)
            startActivity(intent)

        }

        // On a fresh screen carList is still empty, so the label starts without count or price.
        if (carList.size == 0) {
            car_index_num_price.setText("选购车辆")
        }
        ll_car_type.setOnClickListener(this)//点击选购车辆，跳转搜索车辆界面
        tv_left.setOnClickListener(this)//点击返回图片，跳转到上一界面
        ll_document_type.setOnClickListener(this)
        tv_speak.setOnClickListener(this)
        img_user_name_search.setOnClickListener(this)
        img_user_phone_search.setOnClickListener(this)

        contract_price_delete.setOnClickListener(this)
        contract_number_delete.setOnClickListener(this)
        user_address_delete.setOnClickListener(this)
        document_number_delete.setOnClickListener(this)

        tv_picture.setOnClickListener(this)//点击图片，跳转到图片添加界面
        ll_save.setOnClickListener(this)//点击保存，判断各种条件
        ll_submit.setOnClickListener(this)//点击提交，判断各种条件

    }

    /**
     * Called by save with 10041002 and by submit with 10041001, only after all checks pass. It
     * shows the loading dialog and empties urlHttp.
     */
    private fun postPicture(status: Int) {
        mLoading?.show()
        urlHttp.clear()
    }


    /**
     * Dispatches on the clicked view's id. Tap guards use UIUtils.isFastClick, where true means
     * the tap comes too soon and is dropped.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_car_type -> {
                if (!UIUtils.isFastClick()) {
                    val intent = Intent(this@SaleOrderAddNewActivity, CarBrandActivity::class.java)
                    intent.putExtra("isto_model", true)
                    intent.putExtra("isto_color", false)
                    startActivityForResult(intent, 2)
                }
            }
            R.id.tv_left -> finish()//返回
            R.id.ll_document_type -> {
                // Loads the local codes of type "1508" and builds the wheel labels plus a map from
                // label to code id. If two codes share a description, the map keeps only the last
                // code id for it.
                val tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this@SaleOrderAddNewActivity, "1508")
                val keyList = arrayListOf<String>()
                val map = HashMap<String, String>()
                for (i in tcCodeListByType.indices) {
                    keyList.add(tcCodeListByType[i].codeCnDesc)
                    map[tcCodeListByType[i].codeCnDesc] = tcCodeListByType[i].codeId
                }
                BottomUIUtils.alertBottomWheelOption(this@SaleOrderAddNewActivity, "证件类型", keyList, object : BottomUIUtils.OnWheelViewClick {
                    override fun onClick(view: View, postion: Int) {
                        ctDocumentName = keyList[postion]
                        // The chosen label's code is stored in ctDocumentCode, which save and
                        // submit require and later check against "15081001".
                        ctDocumentCode = map[keyList[postion]]
                        Log.e("ctDocumentCode", ctDocumentCode)
                        tv_user_document_type.setText(ctDocumentName)
                    }

                })

            }//选择证件类型
            // The speech screen returns its text under request code 1, and that text goes into the
            // remark field.
            R.id.tv_speak -> {
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(Intent(this@SaleOrderAddNewActivity, BaiDuOcrSpeechActivity::class.java), 1)
                }

            }//唤醒语音识别界面
            // Both search icons open the same clue search with request code 3. The result arrives
            // in UpData.
            R.id.img_user_name_search -> {
                if (!UIUtils.isFastClick()) {
                    if (!"clue".equals(isFrom)) {
                        startActivityForResult(Intent(this@SaleOrderAddNewActivity, SearchClueActivity::class.java)
                                .putExtra("search", search).putExtra("comeFrom", "SaleOrderAddActivity"), 3)
                    }
                }
            }//跳转到线索搜索界面
            R.id.img_user_phone_search -> {
                if (!UIUtils.isFastClick()) {
                    if (!"clue".equals(isFrom)) {
                        startActivityForResult(Intent(this@SaleOrderAddNewActivity, SearchClueActivity::class.java)
                                .putExtra("search", search).putExtra("comeFrom", "SaleOrderAddActivity"), 3)
                    }
                }
            }//跳转到线索搜索界面

            R.id.contract_price_delete -> {
                // Emptying the text fires the field's watcher, which hides this clear button
                // again.
                et_user_contract_price.text = Editable.Factory.getInstance().newEditable("")
                et_user_contract_price.hint = Editable.Factory.getInstance().newEditable("请选择")
            }
            R.id.contract_number_delete -> {
                et_user_contract_number.text = Editable.Factory.getInstance().newEditable("")
                et_user_contract_number.hint = Editable.Factory.getInstance().newEditable("请选择")
            }

            R.id.user_address_delete -> {
                et_user_address.text = Editable.Factory.getInstance().newEditable("")
                et_user_address.hint = Editable.Factory.getInstance().newEditable("请选择")
            }
            R.id.document_number_delete -> {
                et_user_document_number.text = Editable.Factory.getInstance().newEditable("")
                et_user_document_number.hint = Editable.Factory.getInstance().newEditable("请填写")
            }
            // The picture dialog returns chosen paths under request code 5, where the four-picture
            // limit is applied.
            R.id.tv_picture -> {
                if (!UIUtils.isFastClick()) {
                    startActivityForResult(Intent(this@SaleOrderAddNewActivity, OrderAddPictureDialogActivity::class.java), 5)//点击图片，跳转到图片添加界面
                }
            }
            R.id.ll_save -> {
                //点击保存
                if (!UIUtils.isFastClick()) {
                    // The checks run in this order and stop at the first failure with a toast. A
                    // clue must have been chosen, which sets customerId, and then name, phone,
                    // document type and document number must all be non-empty.
                    if (TextUtils.isEmpty(customerId)) {
                        ToastUtil.s("未选择线索信息，订单不能保存")
                    } else if (TextUtils.isEmpty(et_user_name.text.toString())) {
                        ToastUtil.s("请搜索客户名称")
                    } else if (TextUtils.isEmpty(et_user_phone.text.toString())) {
                        ToastUtil.s("请搜索手机号码")
                    } else if (TextUtils.isEmpty(ctDocumentCode)) {
                        ToastUtil.s("请选择证件类型")
                    } else if (TextUtils.isEmpty(et_user_document_number.text.toString())) {
                        ToastUtil.s("请填写证件号码")
                    } else {
                        // Only document type code "15081001" has its number checked with
                        // IDCard.isLegalId. Other types accept any non-empty number.
                        if ("15081001" == ctDocumentCode) {
                            if (!IDCard.isLegalId(et_user_document_number.text.toString())) {
                                ToastUtil.s("请输入正确的证件号码")
                                return
                            }
                        }
                        // At least one vehicle is required before postPicture runs, here with
                        // status 10041002.
                        if (carList.size == 0) {
                            ToastUtil.s("请选购车辆")
                        } else {
                            postPicture(10041002)
                        }
                    }
                }
            }
            R.id.ll_submit -> {
                //点击提交
                if (!UIUtils.isFastClick()) {


                    // The same checks as save, with only a different first message. Success passes
                    // 10041001 instead of 10041002.
                    if (TextUtils.isEmpty(customerId)) {
                        ToastUtil.s("未选择线索信息，订单不能保存并提交")
                    } else if (TextUtils.isEmpty(et_user_name.text.toString())) {
                        ToastUtil.s("请搜索客户名称")
                    } else if (TextUtils.isEmpty(et_user_phone.text.toString())) {
                        ToastUtil.s("请搜索手机号码")
                    } else if (TextUtils.isEmpty(ctDocumentCode)) {
                        ToastUtil.s("请选择证件类型")
                    } else if (TextUtils.isEmpty(et_user_document_number.text.toString())) {
                        ToastUtil.s("请填写证件号码")
                    } else {
                        if ("15081001" == ctDocumentCode) {
                            if (!IDCard.isLegalId(et_user_document_number.text.toString())) {
                                ToastUtil.s("请输入正确的证件号码")
                                return
                            }
                        }
                        if (carList.size == 0) {
                            ToastUtil.s("请选购车辆")
                        } else {
                            postPicture(10041001)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 2 brings a batch of vehicles from the brand picker. A batch that would push the
        // list past 99 is rejected whole. For example, 95 existing cars plus 5 new ones gives 100
        // and nothing is added, while 95 plus 4 gives 99 and all four are added.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            list = data?.getSerializableExtra("vehicleList") as List<OrderVehicleListBean>

            if (carList.size + list!!.size > 99) {
                ToastUtil.s("最多选择99辆车")
            } else {
                carList.addAll(list!!)
            }
            adapter?.notifyDataSetChanged()
            // The total is recomputed after any outcome, so the label always matches carList.
            price = 0.0
            for (i in 0 until carList.size) {
                price += carList[i].vehiclePrice
            }
            if (0.0 == price) {
                car_index_num_price.setText("选购车辆" + "(数量" + carList.size + "  ￥0.00)")
            } else {
                car_index_num_price.setText("选购车辆" + "(数量" + carList.size + "  ￥" + NumberUtils.formatString(price) + ")")
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            // Request 1 carries the recognized speech text under "resultTest".
            findViewById<EditText>(R.id.et_remark).setText(data?.getStringExtra("resultTest"))
        } else if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // Request 0 sets the document type directly from the "ctCode" and "ctName" extras.
            ctDocumentCode = data?.getStringExtra("ctCode")
            ctDocumentName = data?.getStringExtra("ctName")
            tv_user_document_type.setText(ctDocumentName)
            Log.e("==ctDocumentCode", ctDocumentCode)
            Log.e("==ctDocumentName", ctDocumentName)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            // Request 3 returns the chosen clue, which UpData copies into the form.
            val searchOrderAdd = data?.getSerializableExtra("searchOrderAdd") as SearchOrderAddBean
            UpData(searchOrderAdd)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            val carBeanConfig = data?.getSerializableExtra("carBeanConfig") as OrderVehicleListBean
            // The position comes back as the string that was sent from the item click. toInt
            // restores the index, and the configured car replaces the old entry in place.
            val position = data.getStringExtra("position").toInt()
            carList[position] = carBeanConfig
            adapter?.notifyDataSetChanged()
            price = 0.0
            for (i in 0 until carList.size) {
                price += carList[i].vehiclePrice
            }

            // The label format matches the other total updates, with an extra plain label for an
            // empty list.
            if (carList.size == 0) {
                car_index_num_price.setText("选购车辆")
            } else if (0.0 == price) {
                car_index_num_price.setText("选购车辆" + "(数量" + carList.size + "  ￥0.00)")
            } else {
                car_index_num_price.setText("选购车辆" + "(数量" + carList.size + "  ￥" + NumberUtils.formatString(price) + ")")
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            //图片数据API
            bListPicture = data?.getSerializableExtra("paths") as List<String>

            // Keeps the total at four pictures at most. With 0 existing, any batch is added. With
            // 1, only a batch of 4 is refused. With 2, batches of 3 or 4 are refused. With 3, only
            // a batch of 1 is added. With 4, everything is refused. For example, 2 existing plus 2
            // new gives 4 and is accepted.
            if (listPicture.size == 1 && bListPicture!!.size == 4) {
                ToastUtil.s("最多选择4张图片")
            } else if (listPicture.size == 2 && bListPicture!!.size == 3) {
                ToastUtil.s("最多选择4张图片")
            } else if (listPicture.size == 2 && bListPicture!!.size == 4) {
                ToastUtil.s("最多选择4张图片")
            } else if (listPicture.size == 3 && bListPicture!!.size == 1) {
                listPicture.addAll(bListPicture!!)
            } else if (listPicture.size == 3 && bListPicture!!.size != 1) {
                ToastUtil.s("最多选择4张图片")
            } else if (listPicture.size == 4) {
                ToastUtil.s("最多选择4张图片")
            } else if (listPicture.size == 0) {
                listPicture.addAll(bListPicture!!)
            } else if (listPicture.size == 1 || listPicture.size == 2) {
                listPicture.addAll(bListPicture!!)
            }

            // Refreshed even when the batch was refused, which leaves the grid unchanged.
            pAdapter?.notifyDataSetChanged()

        }

    }

    /**
     * Fills the form from a chosen clue. It sets customerId, which save and submit require, and
     * makes name and phone non-focusable so they cannot be edited by hand.
     */
    fun UpData(searchOrderAdd: SearchOrderAddBean) {
        customerId = searchOrderAdd.potentialCustomersId
        et_user_name.isFocusable = false
        et_user_name.isFocusableInTouchMode = false
        et_user_name.text = searchOrderAdd.customerName

        et_user_phone.isFocusable = false
        et_user_phone.isFocusableInTouchMode = false
        et_user_phone.text = searchOrderAdd.mobilePhone

        et_user_address.text = Editable.Factory.getInstance().newEditable(searchOrderAdd.address)
        // Setting the address fires its watcher, which shows the clear button when the address is
        // non-empty. This line must come after that so the button ends up hidden.
        user_address_delete.visibility = View.GONE

        ctDocumentCode = searchOrderAdd.documentType
        //证件类型
        if (searchOrderAdd.documentType.isNullOrEmpty()) {
            ctDocumentName = ""
            tv_user_document_type.setText(ctDocumentName)
            tv_user_document_type.hint = "请选择"
        } else {
            ctDocumentName = SqlLiteUtil.getTcNameByCode(this@SaleOrderAddNewActivity, searchOrderAdd.documentType)
            tv_user_document_type.setText(ctDocumentName)
        }
        //证件号码
        et_user_document_number.text = Editable.Factory.getInstance().newEditable(searchOrderAdd.documentNum)
        //使用类型
        val carUser = searchOrderAdd.carUser
        // The usage type code is turned into its name through the local code table, and that name
        // selects a radio button. Any name other than the three listed leaves the group as it was.
        if (!carUser.isNullOrEmpty()) {
            val tcNameByCode = SqlLiteUtil.getTcNameByCode(this@SaleOrderAddNewActivity, searchOrderAdd.carUser)
            when (tcNameByCode) {
                "家用" -> {
                    (findViewById(R.id.radio_group_user) as RadioGroup).check(R.id.radio_button_user_one)

                }
                "公车" -> {
                    (findViewById(R.id.radio_group_user) as RadioGroup).check(R.id.radio_button_user_two)

                }
                "租赁" -> {
                    (findViewById(R.id.radio_group_user) as RadioGroup).check(R.id.radio_button_user_three)

                }
            }
        }

    }

    /**
     * Holds the most recent vehicle batch from request 2 before it is merged into carList.
     */
    var list: List<OrderVehicleListBean>? = null


    override fun onCallRecordData(data: CallRecordPagingData?) {


    }

    /**
     * Backs lv_car. It is assigned in initEventAndData and refreshed after every change to
     * carList.
     */
    var adapter: CommonAdapter<OrderVehicleListBean>? = null
    /**
     * The single source for the vehicle rows, the 99-car limit and the price total.
     */
    val carList = arrayListOf<OrderVehicleListBean>()
    var pAdapter: OrderIndexPicAdapter? = null//图片对象
    /**
     * Running total that is rebuilt from carList on every change and only read to build the label.
     */
    var price: Double = 0.0//价钱
    /**
     * Shared by the picture grid adapter and the photo viewer, and capped at four entries by
     * onActivityResult.
     */
    val listPicture = ArrayList<String>()
    /**
     * Holds the last batch of paths from request 5 before the limit check.
     */
    var bListPicture: List<String>? = null


    /**
     * Emptied at the start of postPicture.
     */
    val urlHttp = arrayListOf<String>()

    val listPaths = java.util.ArrayList<MultipartBody.Part>()


    /**
     * Attached to the contract price field to block emoji. If the inserted text contains any
     * character in these ranges, the whole insertion is dropped, not just the emoji.
     */
    internal var inputFilter: InputFilter = object : InputFilter {
        var emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE
                or Pattern.CASE_INSENSITIVE)


        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Returning "" replaces the inserted chunk with nothing. Returning null keeps the
            // input as typed, following the InputFilter contract. For example, pasting "12😀" drops
            // all three characters and shows the toast.
            return if (emoji.matcher(source).find()) { //判断是否符合Emoji
                ToastUtil.s("不支持输入表情")
                ""
            } else {
                null
            }
        }
    }


}
