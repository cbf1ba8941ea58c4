/*
 * The screen collects a car price quote for one potential customer and submits it. Customer
 * details arrive as intent extras and are shown in the header. The car is chosen through picker
 * activities, and their results fill the brand, series, model, package and color ids; picking a
 * color also seeds the guide price and the naked price. Price fields update each other through
 * compute, and sum redraws the total using a formula that depends on paymentMode. On submit,
 * toUploadPic uploads any photos and stores the returned URLs, then addBaoJia checks the form,
 * posts everything as one JSON body and closes with RESULT_OK.
 */
package com.galnovex.dms.cyx

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.google.gson.JsonObject
import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity
import com.galnovex.baselibrary.base.activity.BaseActivity
import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.baselibrary.utils.AppUtil
import com.galnovex.baselibrary.utils.StatusBarUtil
import com.galnovex.baselibrary.utils.ToastUtil
import com.galnovex.cyximextendlib.core.network.RxUtils
import com.galnovex.dms.cyx.Api.CarApi
import com.galnovex.dms.cyx.Api.CustomerApi
import com.galnovex.dms.cyx.Api.Login_Api
import com.galnovex.dms.cyx.adapters.ShowPhotoAdapter
import com.galnovex.dms.cyx.bean.BrandsallBean
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean
import com.galnovex.dms.cyx.bean.ColorsallBean
import com.galnovex.dms.cyx.bean.ModelsdictBean
import com.galnovex.dms.cyx.bean.MorePicBean
import com.galnovex.dms.cyx.bean.RefreshCustomerInfoEvent
import com.galnovex.dms.cyx.bean.SeriessdictBean
import com.galnovex.dms.cyx.followup.presenter.CallRecordPresenter
import com.galnovex.dms.cyx.ss.ui.order.OrderAddPictureDialogActivity
import com.galnovex.dms.cyx.utils.CommonSubscriber
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils
import com.galnovex.dms.cyx.utils.NetUtil
import com.galnovex.dms.cyx.utils.RetrofitUtils
import com.galnovex.dms.cyx.utils.singleClick
import com.galnovex.dms.cyx.widget.DoublePrecisionEditText

import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_add_bao_jia.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The activity is itself the input-finish listener for twelve of its price fields, and
 * onInputFinish tells them apart by view id.
 */
class AddBaoJiaActivity : BaseActivity<CallRecordPresenter>(), DoublePrecisionEditText.OnInputFinishListener {
    private var potentialCustomersId: String? = null
    private var customerName: String? = null
    private var mobilePhone: String? = null
    private var sex: String? = null
    private var intentLevel: String? = null
    private var actionId: String? = null// 操作ID
    private var intentBrand: String? = null// 意向品牌ID---品牌ID
    private var intentSeries: String? = null// 意向品牌ID---系列ID
    /**
     * onActivityResult resets the model, package and color ids to null on every car-picker result.
     * It then refills only the levels that the result carries, so levels left open are sent as
     * null by addBaoJia.
     */
    private var intentModel: String? = null// 意向车型
    private var intentColor: String? = null// 意向颜色
    private var intentPackage: String? = null// 意向配置
    /**
     * The chosen beans are kept so that each result branch can rebuild the car label from the
     * brand and series names plus whatever deeper levels it read.
     */
    private var brandsallBean: BrandsallBean? = null
    private var seriessdictBean: SeriessdictBean? = null
    private var modelsdictBean: ModelsdictBean? = null
    private var colorsallBean: ColorsallBean? = null
    private var configsdictBean: Carinfo_ConfigsdictBean? = null
    /**
     * Stays empty until the brand request in initEventAndData answers. The car-model click checks
     * its size to decide which picker to open.
     */
    private var brands: List<BrandsallBean> = emptyList()// 品牌
    /**
     * Holds local file paths of the chosen photos. onActivityResult caps it at four, and
     * toUploadPic reads it on submit.
     */
    internal val picPaths by lazy { mutableListOf<String>() }
    /**
     * url1 to url4 receive the uploaded photo URLs in response order and go out as priceUrl1 to
     * priceUrl4. They stay empty when no photos are chosen.
     */
    private var url1 = ""
    private var url2 = ""
    private var url3 = ""
    private var url4 = ""

    /**
     * Adds grouping commas and always two decimals, for example 1234567.5 becomes "1,234,567.50".
     * The numeric helpers therefore strip commas before parsing any field text.
     */
    private val dFormat by lazy { DecimalFormat("#,##0.00") }// 格式化

    private var paymentMode = 1// 是否分期1，分期   2，全款
    /**
     * The three request codes let onActivityResult tell car-picker, photo-picker and voice results
     * apart.
     */
    companion object {
        private const val REQUEST_CODE = 0x0101
        private const val REQUEST_CODE_PHOTO = 0x0102
        private const val REQUEST_CODE_VOICE = 0x0103
    }
    override fun getLayoutId(): Int = R.layout.activity_add_bao_jia

    override fun initToolbar() {
        StatusBarUtil.setStatusColor(window, ContextCompat.getColor(this, R.color.zeplin_deep_sky_blue), 1f)
        abja_tv_back.setOnClickListener { finish() }

        potentialCustomersId = intent.getStringExtra("potentialCustomersId")
        customerName = intent.getStringExtra("customerName")
        mobilePhone = intent.getStringExtra("mobilePhone")
        intentLevel = intent.getStringExtra("intentLevel")
        sex = intent.getStringExtra("sex")
        // Only actionId falls back to an empty string. The other extras stay null when missing,
        // and addBaoJia sends them as they are.
        actionId = intent.getStringExtra("actionId") ?: ""

        // 客户信息
        abja_tv_userName.text = customerName
        abja_tv_mobilePhone.text = mobilePhone
        abja_iv_userImg.setGender(sex)// 性别
        abja_iv_gender.setGender(sex)
        abja_tv_userName.text = customerName
        abja_tv_intentLevel.setIntentLevel(intentLevel)// 意向等级
    }

    override fun initEventAndData() {
        abja_et_lcj.setOnInputFinishListener(this)// 裸车价
        abja_et_yhje.setOnInputFinishListener(this)
        abja_et_gzs.setOnInputFinishListener(this)
        abja_et_bxf.setOnInputFinishListener(this)
        abja_et_spf.setOnInputFinishListener(this)
        abja_et_jpzh.setOnInputFinishListener(this)
        abja_et_qtfy.setOnInputFinishListener(this)
        abja_et_jrf.setOnInputFinishListener(this)
        abja_et_sfje.setOnInputFinishListener(this)
        abja_et_dke.setOnInputFinishListener(this)
        abja_et_dkll.setOnInputFinishListener(this)
        abja_et_mqhk.setOnInputFinishListener(this)
        // The brand list loads asynchronously. Until it answers, brands is empty and the car-model
        // click falls through to the general picker.
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi::class.java).getBrandsallNew()
                .compose(NetworkTransformer())
                .subscribe(object : CommonSubscriber<List<BrandsallBean>>() {
                    override fun onNext(result: List<BrandsallBean>) {
                        brands = result
                    }
                })
        // A single brand skips the brand step by handing that bean straight to the series screen.
        // An empty or longer list opens the full picker instead.
        abja_tv_carModel.singleClick(800) {
            // This replaces the activity's intent field. The customer extras have already been
            // read in initToolbar, so nothing still depends on the old value.
            // As the follow-up's intended car: one brand opens its series, else the brand picker.
            intent = if (brands.size == 1) Intent(this, CarSeriessdictActivity::class.java).putExtra("brandsall", brands[0])
            else Intent(this, LikeCarTypeActivity::class.java)
            intent.putExtra("isto_model", true)
            intent.putExtra("isto_color", false)
            startActivityForResult(intent, REQUEST_CODE)
        }
        // The branch is chosen from the group's checked id. paymentMode is set before sum runs, so
        // the total already uses the new formula.
        abja_rg_group.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                // 分期
                R.id.abja_rb_fq -> {
                    paymentMode = 1
                    abja_ll_fqLayout.visibility = View.VISIBLE
                    abja_tv_qkje.visibility = View.VISIBLE
                }
                // 全款
                R.id.abja_rb_qk -> {
                    paymentMode = 2
                    abja_ll_fqLayout.visibility = View.GONE
                    abja_tv_qkje.visibility = View.GONE
                }
            }
            // The total is recalculated on every mode switch because its formula depends on paymentMode.
            abja_tv_sum.text = sum(paymentMode)
        }
        // Only the loss of focus triggers the work. dispatchTouchEvent clears focus when the user
        // taps outside an EditText, so tapping away from the instalment field also runs this
        // block.
        abja_et_fqqs.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {// 失去焦点
                    // An empty field or the exact text "0" is replaced with "1" before the
                    // instalment is recomputed. The division in compute therefore gets a divisor
                    // of at least 1 through this path.
                    if (abja_et_fqqs.text.isNotEmpty() && abja_et_fqqs.text.toString() != "0") {
                    } else {
                        abja_et_fqqs.setText("1")// 赋值  期数
                    }
                    abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))// 每期还款金额
                    abja_tv_sum.text = sum(paymentMode)
                }
            }
        })
        // 添加现场照片
        abja_tv_upload.singleClick(800) {
            // The picked paths come back under REQUEST_CODE_PHOTO and are merged into picPaths in
            // onActivityResult.
            intent = Intent(this@AddBaoJiaActivity, OrderAddPictureDialogActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_PHOTO)
        }
        // 提交
        abja_btn_confirm.singleClick(800) {
            // Submitting always goes through toUploadPic. addBaoJia runs its field checks only
            // after that, either at once or once the upload answers.
            toUploadPic(picPaths)
        }
        // 上传备注语音
        abja_tv_remark_voice.singleClick(800) {
            intent = Intent(this@AddBaoJiaActivity, BaiDuOcrSpeechActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_VOICE)
        }
    }

    /**
     * Edits cascade down one chain: naked price and discount feed the loan amount (naked price
     * minus down payment), which feeds the per-instalment amount (loan amount divided by
     * instalment count), which feeds the total. Each branch recomputes only from the edited field
     * downward.
     */
    override fun onInputFinish(view: View, input: String) {
        when (view.id) {
            // 裸车价
            R.id.abja_et_lcj -> {
                // Example: guide "150,000.00" and naked "142,000.00" give a discount of
                // "8,000.00". A down payment of "42,000.00" then gives a loan of "100,000.00",
                // which is divided by the instalment count.
                abja_et_yhje.setText(compute(abja_et_zdj, 2, abja_et_lcj))// 优惠金额
                abja_et_dke.setText(compute(abja_et_lcj, 2, abja_et_sfje))// 贷款额
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))// 每期还款金额
                abja_tv_sum.text = sum(paymentMode)
            }
            // 优惠金额
            R.id.abja_et_yhje -> {
                // This is the reverse direction: the naked price becomes guide minus discount. For
                // example, "150,000.00" minus "5,000.00" gives "145,000.00", and the loan and
                // instalment are then rebuilt from that.
                abja_et_lcj.setText(compute(abja_et_zdj, 2, abja_et_yhje))
                abja_et_dke.setText(compute(abja_et_lcj, 2, abja_et_sfje))// 贷款额
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))// 每期还款金额
                abja_tv_sum.text = sum(paymentMode)
            }
            // 首付金额
            R.id.abja_et_sfje -> {
                abja_et_dke.setText(compute(abja_et_lcj, 2, abja_et_sfje))// 贷款额
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))// 每期还款金额
                abja_tv_sum.text = sum(paymentMode)
            }
            // 贷款额
            R.id.abja_et_dke -> {
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))// 每期还款金额
                abja_tv_sum.text = sum(paymentMode)
            }
            // 期数
            R.id.abja_et_fqqs -> {
                abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))// 每期还款金额
                abja_tv_sum.text = sum(paymentMode)
            }
            else -> {
                // Tax, insurance, licensing, decoration, other, finance, rate and
                // instalment-amount edits only refresh the total. The loan rate is not used by any
                // compute call.
                abja_tv_sum.text = sum(paymentMode)// 订单总额
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 回调车型
        if (requestCode == REQUEST_CODE && data != null) {
            // When both extras are present, "anyway" takes precedence. Its three values mark the
            // deepest level the user fixed before choosing "any" for the rest.
            val anyway = data.getStringExtra("anyway")
            val come = data.getStringExtra("come")
            brandsallBean = data.getSerializableExtra("brandsall") as BrandsallBean// 品牌
            seriessdictBean = data.getSerializableExtra("seriessdict") as SeriessdictBean// 系列
            // Brand and series are read from every car result. The deeper ids are cleared first,
            // so a new pick never keeps the model, package or color of an earlier one.
            intentBrand = brandsallBean?.brandId.toString()
            intentSeries = seriessdictBean?.seriesId.toString()
            intentModel = null
            intentPackage = null
            intentColor = null
            if (!TextUtils.isEmpty(anyway)) {// ---------------选择不限
                when (anyway) {
                    "车型不限" -> {
                        abja_tv_carModel.text = brandsallBean?.brandName + " " + seriessdictBean?.seriesName
                    }
                    "配置不限" -> {
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean// 车型
                        intentModel = modelsdictBean?.modelId.toString()
                        abja_tv_carModel.text = brandsallBean?.brandName + " " + seriessdictBean?.seriesName + " " + modelsdictBean?.modelName
                    }
                    "颜色不限" -> {
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean// 车型
                        intentModel = modelsdictBean?.modelId.toString()
                        configsdictBean = data.getSerializableExtra("configsdict") as Carinfo_ConfigsdictBean// 配置
                        intentPackage = configsdictBean?.packageId.toString()
                        abja_tv_carModel.text = brandsallBean?.brandName + " " + seriessdictBean?.seriesName + " " + modelsdictBean?.modelName + " " + configsdictBean?.configName
                    }
                }
            } else if (come != null) {// -------------------------选择 车型、配置、颜色  界面回来
                // "come" names the screen the user finished on. Each deeper screen adds one more
                // bean to read and one more name to the label.
                when (come) {
                    "ModelsdictBean" -> {
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean// 车型
                        intentModel = modelsdictBean?.modelId.toString()
                        abja_tv_carModel.text = brandsallBean?.brandName + " " + seriessdictBean?.seriesName + " " + modelsdictBean?.modelName
                    }
                    "Carinfo_ConfigsdictBean" -> {
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean// 车型
                        intentModel = modelsdictBean?.modelId.toString()
                        configsdictBean = data.getSerializableExtra("configsdict") as Carinfo_ConfigsdictBean// 配置
                        intentPackage = configsdictBean?.packageId.toString()
                        abja_tv_carModel.text = brandsallBean?.brandName + " " + seriessdictBean?.seriesName + " " + modelsdictBean?.modelName + " " + configsdictBean?.configName
                    }
                    "ColorsallBean" -> {
                        modelsdictBean = data.getSerializableExtra("modelsdict") as ModelsdictBean// 车型
                        intentModel = modelsdictBean?.modelId.toString()
                        configsdictBean = data.getSerializableExtra("configsdict") as Carinfo_ConfigsdictBean// 配置
                        intentPackage = configsdictBean?.packageId.toString()
                        colorsallBean = data.getSerializableExtra("colorsallpojo") as ColorsallBean// 颜色
                        intentColor = colorsallBean?.colorId.toString()
                        var oemDirectivePrice = colorsallBean?.oemDirectivePrice
                        abja_tv_carModel.text = brandsallBean?.brandName + " " + seriessdictBean?.seriesName + " " + modelsdictBean?.modelName  + " " + configsdictBean?.configName + " " + colorsallBean?.colorName
                        // 厂商指导价（转换）、裸车价  赋值
                        guidancePrice(oemDirectivePrice)
                    }
                }
            }
        }
        // 回调上传图片
        if (requestCode == REQUEST_CODE_PHOTO && data != null) {
            val paths = data.getSerializableExtra("paths") as List<String>
            // New picks are accepted only while fewer than four are held, and the merged list is
            // then cut to its first four. For example, 2 held plus 3 new gives 5, so the 2 old
            // paths and the first new one are kept, followed by a toast.
            if (picPaths.size < 4) {
                picPaths.addAll(paths)

                if (picPaths.size > 4) {
                    val listData = ArrayList(picPaths)
                    picPaths.clear()
                    picPaths.addAll(listData.subList(0, 4))
                    ToastUtil.s("最多选择四张图片")
                }
            } else {
                ToastUtil.s("最多选四张图片")
            }

            /**********
             * 通过适配器显示到界面
             */
            val adapter = ShowPhotoAdapter(R.layout.item_selector_photo_layout)
            // A new adapter is attached on every photo result and fed the whole picPaths list. The
            // grid therefore always shows the full current selection.
            abja_recyclerView.adapter = adapter
            adapter.setNewData(picPaths)// 设置数据适配器
        }

        // 回调语音识别结果
        if (requestCode == REQUEST_CODE_VOICE && data != null) {
            // The recognised text replaces any remark already typed instead of being appended to
            // it.
            abja_et_remark.setText(data.getStringExtra("resultTest"))
        }
    }

    /**
     * 厂商指导价（转换）、裸车价  赋值
     */
    private fun guidancePrice(oemDirectivePrice: String?) {
        // Example: "150000" sets the guide and naked prices to "150,000.00", which makes the
        // discount "0.00". The loan equals the naked price minus the down payment (an empty field
        // counts as 0). With the instalment count still empty, the divisor is zero, so the
        // instalment shows "0.00".
        if (!TextUtils.isEmpty(oemDirectivePrice)) {
            abja_et_zdj.text = dFormat.format(oemDirectivePrice?.toDouble())
            abja_et_lcj.setText(dFormat.format(oemDirectivePrice?.toDouble()))
            abja_et_yhje.setText(compute(abja_et_zdj, 2, abja_et_lcj))
            abja_et_dke.setText(compute(abja_et_lcj, 2, abja_et_sfje))// 贷款额
            abja_et_mqhk.setText(compute(abja_et_dke, 4, abja_et_fqqs))// 每期还款金额
            abja_tv_sum.text = sum(paymentMode)
        }
    }

    /**
     * 上传图片
     * @param list
     */
    internal fun toUploadPic(list: List<String>?) {
        // Without photos there is nothing to upload, so the quote is submitted straight away.
        if (list == null || list.isEmpty()) {
            addBaoJia()
        } else {
            // Each local path becomes one multipart part, and all parts go out in a single upload
            // request in list order.
            val parts = ArrayList<MultipartBody.Part>()
            for (i in list.indices) {
                val file = File(list[i])
                val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                // Every part uses the same form field name "file". Parts are distinguished only by
                // their file names.
                val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
                parts.add(part)
            }
            RetrofitUtils.getInstance(this@AddBaoJiaActivity).getRetrofit().create(Login_Api::class.java)
                    .uplodesMoreHeadImg(parts)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(object : CommonSubscriber<MorePicBean>() {
                        override fun onNext(result: MorePicBean) {
                            // addBaoJia runs only when the response lists at least one URL. An
                            // empty or null list ends the submit without a toast.
                            if (result.data != null && result.data!!.isNotEmpty()) {
                                var i = 0
                                for (bean in result.data!!) {
                                    // The position in the response decides which URL field a URL
                                    // lands in. Entries after the fourth are read but not stored.
                                    when (i) {
                                        0 -> url1 = bean.url
                                        1 -> url2 = bean.url
                                        2 -> url3 = bean.url
                                        3 -> url4 = bean.url
                                    }
                                    i++
                                }
                                // 上传图片成功后，添加报价单
                                addBaoJia()

                            }
                        }

                        override fun onError(mThrowable: Throwable) {
                            super.onError(mThrowable)
                            ToastUtil.s("图片上传出错")
                        }
                    })
        }
    }

    /**
     * 添加报价单
     */
    internal fun addBaoJia() {
        // The map is filled before the checks below. When a check fails, the method returns and
        // the map is dropped without any request.
        val map = HashMap<String, Any?>()
        map["brandId"] = intentBrand// 意向品牌ID---品牌ID
        map["seriesId"] = intentSeries// 意向品牌ID---系列ID
        map["modelId"] = intentModel// 意向车型
        map["packageId"] = intentPackage// 意向配置
        map["colorId"] = intentColor// 意向颜色
        map["customerBusinessId"] = actionId// 操作ID
        map["potentialCustomersId"] = potentialCustomersId// 集客ID
        map["customerName"] = customerName// 姓名
        map["gender"] = sex// 性别
        map["mobilePhone"] = mobilePhone// 手机
        map["intentLevel"] = intentLevel// 意向等级
        map["priceId"] = ""// ID
        map["priceMode"] = "22501002"
        map["purchaseMode"] = if (paymentMode == 1) "14261002" else "14261001"// 购买方式 14261001：全款    14261002：分期
        map["salesGuidancePrice"] = toNumber(abja_et_zdj.text.toString())// 厂商指导价（转换）
        map["nakedCarPrice"] = toNumber(abja_et_lcj.text.toString())// 裸车价
        map["discountPrice"] = toNumber(abja_et_yhje.text.toString())// 优惠金额
        map["purchaseTax"] = toNumber(abja_et_gzs.text.toString())// 购置税
        map["insurancePremiumPrice"] = toNumber(abja_et_bxf.text.toString())// 保险费
        map["licensingFeePrice"] = toNumber(abja_et_spf.text.toString())// 上牌服务费
        map["fineDecorationPrice"] = toNumber(abja_et_jpzh.text.toString())// 精品装潢费
        map["otherPrice"] = toNumber(abja_et_qtfy.text.toString())// 其他费用
        map["financeProductPrice"] = toNumber(abja_et_jrf.text.toString())// 金融产品费
        map["downPayments"] = toNumber(abja_et_sfje.text.toString())// 首付
        map["loanAmountPrice"] = toNumber(abja_et_dke.text.toString())// 贷款额
        // An instalment-mode submit cannot reach this line with an empty count, because the checks
        // below reject it. The default of 6 therefore applies only in full-payment mode.
        map["monthlyNumber"] = if (abja_et_fqqs.text.toString().isEmpty()) 6 else Integer.parseInt(abja_et_fqqs.text.toString())// 每月期数
        map["loanRate"] = toNumber(abja_et_dkll.text.toString())// 贷款利率
        map["monthlySupply"] = toNumber(abja_et_mqhk.text.toString())// 每期还款
        map["totalPrice"] = toNumber(abja_tv_sum.text.toString())// 总价
        map["priceUrl1"] = url1
        map["priceUrl2"] = url2
        map["priceUrl3"] = url3
        map["priceUrl4"] = url4
        map["remark"] = abja_et_remark.text.toString()
        // The checks run in order: car chosen, naked price at least 1, then three instalment
        // fields in instalment mode. Only the first failure is toasted.
        if (abja_tv_carModel.text.toString().isEmpty()) {
            ToastUtil.s("请选择购买车型")
            return
        }
        // Because toNumber turns unparseable or empty text into 0.0, such input and any value
        // below 1 such as "0.50" are all rejected here.
        if (toNumber(abja_et_lcj.text.toString()) < 1) {
            ToastUtil.s("请填写裸车价")
            return
        }

        // 分期
        if (paymentMode == 1) {
            if (abja_et_sfje.text.toString().isEmpty()) {
                ToastUtil.s("请填写首付金额")
                return
            }
            if (abja_et_fqqs.text.toString().isEmpty()) {
                ToastUtil.s("请填写分期期数")
                return
            }
            if (abja_et_mqhk.text.toString().isEmpty()) {
                ToastUtil.s("请填每期还款金额")
                return
            }
        }

        // NetUtil.mapToJsonBody turns the map into the request body, and null entries go to it as
        // they are.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi::class.java)
                .insertCustomerPrice(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(object : CommonSubscriber<JsonObject>() {
                    override fun onNext(jsonObject: JsonObject) {

                        Toast.makeText(this@AddBaoJiaActivity, "新增报价成功", Toast.LENGTH_SHORT).show()
                        val intent = Intent();
                        // The caller gets RESULT_OK with an empty intent. The refresh event
                        // carries potentialCustomersId so that customer views can reload.
                        setResult(Activity.RESULT_OK, intent);
                        GlobalAppUpdateUtils.toRefreshCustomerInfo(RefreshCustomerInfoEvent(potentialCustomersId))
                        finish()
                    }
                })
    }

    /**
     * 计算
     */
    private fun compute(tv1: TextView, type: Int, tv2: TextView): String {
        val empty = tv1.text.isEmpty().toString()
        // Commas are stripped because the fields hold dFormat output. Empty text counts as "0.00",
        // so an operand the user never filled in counts as zero.
        var a = tv1.text.toString().replace(",", "")
        var b = tv2.text.toString().replace(",", "")
        if (a.isEmpty()) {
            a = "0.00"
        }
        if (b.isEmpty()) {
            b = "0.00"
        }
        val a1 = BigDecimal(a)
        val b1 = BigDecimal(b)

        var c = BigDecimal(0.00)
        when (type) {
            // 加
            1 -> {
                c = a1.add(b1)
            }
            // 减
            2 -> {
                c = a1.subtract(b1)
            }
            // 乘
            3 -> {
                c = a1.multiply(b1)
            }
            // 除，按被除数的小数位数截断
            4 -> {
                // The quotient is rounded down and keeps the dividend's scale.
                // For example, "100,000.00" / "12" gives 8333.33, not 8333.34.
                c = if (b1.signum() == 0) BigDecimal.ZERO else a1.divide(b1, BigDecimal.ROUND_DOWN)
            }
            else -> {
                c = a1.add(b1)
            }
        }
        // Every result is rounded half-up to two places before formatting, so a product such as 3
        // × 1.005 = 3.015 becomes "3.02".
        var value = c.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        return dFormat.format(BigDecimal(value))// 格式化
    }


    /**
     * 总金额
     */
    private fun sum(paymentMode: Int): String {
        // In instalment mode the total is the instalment amount times the count, plus the down
        // payment and fees. Example: 8,333.33 × 12 = 99,999.96, which rounds to 100,000.0. Adding
        // 50,000 down, 13,000 tax and 5,000 insurance gives "168,000.00".
        val a1 = toNumber(abja_et_lcj.text.toString())
        val a2 = toNumber(abja_et_gzs.text.toString())
        val a3 = toNumber(abja_et_bxf.text.toString())
        val a4 = toNumber(abja_et_spf.text.toString())
        val a5 = toNumber(abja_et_jpzh.text.toString())
        val a6 = toNumber(abja_et_qtfy.text.toString())
        val a7 = toNumber(abja_et_jrf.text.toString())
        val a8 = toNumber(abja_et_sfje.text.toString())
        val a9 = toNumber(abja_et_mqhk.text.toString())
        // The instalment count is read as a whole number, and an empty field counts as zero.
        // The focus listener on abja_et_fqqs normally leaves it holding at least "1" before it
        // gets here.
        val qs = toNumber(abja_et_fqqs.text.toString()).toInt()

        val sum: Double
        if (paymentMode == 1) {
            // In this mode the naked price is not added directly, because it is covered by the
            // down payment plus the instalments. The finance product fee is added only in this
            // mode.
            sum = BigDecimal(a9.toString()).multiply(BigDecimal(qs)).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble() + a8 + a2 + a3 + a4 + a5 + a6 + a7
        } else {
            // Full payment adds the naked price and the five fees other than finance. For example,
            // 150,000 + 13,000 + 5,000 gives 168,000.
            sum = a1 + a2 + a3 + a4 + a5 + a6
        }

        // The total is rounded to one decimal and then shown with two, so 12,345.67 is displayed
        // as "12,345.70".
        var value = BigDecimal(sum).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        value = dFormat.format(BigDecimal(value))// 格式化

        // The full-payment figure is refreshed on every call, whatever the mode. The radio
        // listener shows this label only in instalment mode.
        abja_tv_qkje.text = "全款金额" + dFormat.format(a1 + a2 + a3 + a4 + a5 + a6) + "元"
        return value
    }

    /**
     * 字符串转Double
     */
    private fun toNumber(str: String): Double {
        // Commas are removed and empty text becomes "0". Any text that still fails to parse leaves
        // 0.0, so "1,234.50" gives 1234.5 and "abc" gives 0.0.
        var number = 0.0
        try {
            var substitute = if (str.isNotEmpty()) str else "0"
            substitute = substitute.replace(",", "")
            number = substitute.toDouble()
        } catch (e: Exception) {

        }
        return number
    }

    /**
     * 监听手指触摸屏幕事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the first touch-down of a gesture is checked. The result of
        // super.dispatchTouchEvent is always returned, so the tap still reaches the view under the
        // finger.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                // 隐藏键盘
                AppUtil.hideSoftKeyboard(v)
                // 清除焦点
                v?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据布局坐标,判断点击事件发生的区域 是否在视图内
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // The method returns true only when an EditText holds focus and the touch lies outside its
        // on-screen rectangle. A null focus or any other view type returns false.
        if (v != null && v is EditText) {
            val intArray = intArrayOf(0, 0)
            v.getLocationInWindow(intArray)
            // The rectangle is taken from the view's window position and size. Because the checks
            // are strict, a touch exactly on an edge counts as outside.
            val left = intArray[0]
            val top = intArray[1]
            val bottom = top + v.height
            val right = left + v.width
            // 保留 EditText 区域
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

}
