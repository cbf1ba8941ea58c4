/*
 * Shows one price quote whose id arrives in the launching Intent under "priceId". Each time the
 * screen starts, onStart asks CustomerApi.selectPriceById for the quote, and the response handler
 * passes the returned bean to setViewToData, which fills the customer, price, payment and picture
 * views. The quote's price mode decides between a full itemised layout and a picture-only layout.
 * The picture URLs saved in pic1 to pic3 are shared with onClick, which forwards all three to
 * PapersPreviewActivity when any thumbnail is tapped.
 */
package com.galnovex.dms.cyx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.BaojiaDetailBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CornerTransform;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.widget.HeadGenderView;
import com.galnovex.dms.cyx.widget.IntentLevelTextView;

/**
 * The activity is its own click listener. Its view fields are injected by ButterKnife and stay
 * null until bind runs in onCreate.
 */
public class BaojiaDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Hidden in the picture-only branch of setViewToData, so the itemised customer and price block
     * only shows for the itemised price mode.
     */
    @BindView(R.id.ll_info_layout)
    LinearLayout llInfoLayout;
    @BindView(R.id.v_shadown)
    View vShadown;
    /**
     * This id and the one for etRemark are resolved through the R class of the
     * com.galnovex.dms.isuzu package rather than this package's R. onClick compares against that
     * same id, so both must change together.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.user_img)
    HeadGenderView userImg;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_level)
    IntentLevelTextView tvUserLevel;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_baojia_time)
    TextView tvBaojiaTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_baojiadan_layout)
    LinearLayout llBaojiadanLayout;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.ll_baojia_layout)
    LinearLayout llBaojiaLayout;
    @BindView(R.id.tv_build_order)
    TextView tvBuildOrder;
    @BindView(R.id.tv_guide_price)
    TextView tvGuidePrice;
    @BindView(R.id.tv_close_purchase)
    TextView tvClosePurchase;
    @BindView(R.id.tv_purchase_car_price)
    TextView tvPurchaseCarPrice;
    @BindView(R.id.tv_close_licensing)
    TextView tvCloseLicensing;
    @BindView(R.id.tv_licensing_price)
    TextView tvLicensingPrice;
    @BindView(R.id.tv_close_insurance)
    TextView tvCloseInsurance;
    @BindView(R.id.tv_insurance_price)
    TextView tvInsurancePrice;
    @BindView(R.id.tv_close_decoration)
    TextView tvCloseDecoration;
    @BindView(R.id.tv_decoration_price)
    TextView tvDecorationPrice;
    @BindView(R.id.tv_close_else)
    TextView tvCloseElse;
    @BindView(R.id.tv_else_price)
    TextView tvElsePrice;
    @BindView(R.id.tv_nake_car_price)
    TextView tvNakeCarPrice;
    @BindView(R.id.tv_close_nake)
    TextView tvCloseNake;
    @BindView(R.id.tv_lending_rate)
    TextView tvLendingRate;
    @BindView(R.id.tv_financial_product_fee)
    TextView tvFinancialProductFee;
    @BindView(R.id.tv_preferential_amount_price)
    TextView tvPreferentialAmountPrice;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.re_one)
    RelativeLayout reOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.re_two)
    RelativeLayout reTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.re_three)
    RelativeLayout reThree;
    @BindView(R.id.tv_baojia_image_title)
    TextView tv_baojia_image_title;
    /**
     * Thumbnail container. In the itemised mode it is hidden only when all three picture URLs are
     * empty.
     */
    @BindView(R.id.ll_small_iv_layout)
    LinearLayout llSmallIvLayout;
    @BindView(R.id.bjda_ll_imageLayout)
    LinearLayout bjda_ll_imageLayout;
    /**
     * Instalment block, hidden only when the purchase mode is the full-payment code.
     */
    @BindView(R.id.bjda_ll_fqLayout)
    LinearLayout bjda_ll_fqLayout;
    @BindView(R.id.et_first_pay)
    TextView etFirstPay;
    @BindView(R.id.et_mouth_pay)
    TextView etMouthPay;
    @BindView(R.id.et_mouth)
    TextView etMouth;
    @BindView(R.id.bjda_ll_remarkLayout)
    LinearLayout bjda_ll_remarkLayout;
    @BindView(R.id.et_loan_e)
    TextView etLoanE;

    @BindView(com.galnovex.dms.isuzu.R.id.et_remark)
    TextView etRemark;



    /**
     * Read once in onCreate and sent again on every onStart, so each reload asks for the same
     * quote.
     */
    private String priceId;
    /**
     * Set only when the matching URL is non-empty and never cleared, so after a reload they can
     * still hold values from an earlier response. onClick passes them, possibly null, to the
     * preview.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private CornerTransform transformation;
    /**
     * Replaced by a new Intent on every thumbnail tap.
     */
    private Intent intent;
    /**
     * Copied from the response before setViewToData runs.
     */
    private String priceMode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the extra before inflating is fine because it needs no views.
        priceId = getIntent().getStringExtra("priceId");
        setContentView(R.layout.baojia_detail_online_activity);
        // Must come after setContentView, because ButterKnife finds the annotated views in the
        // inflated layout; before that the views do not exist yet.
        ButterKnife.bind(this);
        textView2.setText("报价");
        tvState.setVisibility(View.GONE);
        StatusBarUtil.immersive(getWindow());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate reloads the quote whenever the screen becomes
        // visible again, for example after returning from the picture preview.
        selectPriceById(priceId);
        // setOnClickListener replaces any earlier listener, so repeating this on each start still
        // leaves exactly one listener per view.
        initListener();


    }


    private void initListener() {
        tvLeft.setOnClickListener(this);
        reOne.setOnClickListener(this);
        reTwo.setOnClickListener(this);
        reThree.setOnClickListener(this);

    }

    /**
     * Shows the base class's loading dialog, then runs the request with RxUtils' scheduler helper.
     * The CommonSubscriber is given that dialog and this activity, and only onNext is overridden
     * here.
     */
    private void selectPriceById(String priceId) {
        loading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .selectPriceById(priceId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaojiaDetailBean>(loading, this) {
                    @Override
                    public void onNext(BaojiaDetailBean baojiaDetailBean) {
                        // A null bean skips both the price-mode copy and the view fill, leaving
                        // the screen as it was.
                        if (baojiaDetailBean != null) {
                            priceMode = baojiaDetailBean.getData().getPriceMode();
                            setViewToData(baojiaDetailBean);
                        }
                    }

                });
    }

    /**
     * Converts dp to pixels with the screen density, adding 0.5 before the int cast so positive
     * values round to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28.0, which becomes 28.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Each view is written only when its source string is non-empty; otherwise it keeps its layout
     * text or the text from a previous load. Money strings go through Double.parseDouble and then
     * qianweifenge. A non-numeric string throws NumberFormatException, which stops the fill at
     * that field.
     */
    private void setViewToData(BaojiaDetailBean baojiaDetailBean) {
        //报价时间
        if (!TextUtils.isEmpty(baojiaDetailBean.getData().getCreatedAt())) {
            // createdAt is parsed as a long and formatted by DateUtil with the pattern yyyy-MM-dd
            // HH:mm. A value such as "abc" would throw here before any other field is set.
            tvBaojiaTime.setText(
                    DateUtil.longToDateString(Long.parseLong(baojiaDetailBean.getData().getCreatedAt()), "yyyy-MM-dd HH:mm"));
        }

        //总额
        if (!TextUtils.isEmpty(baojiaDetailBean.getData().getTotal())) {
            tvTotalPrice.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getTotal())));

        }

        //name
        if (!TextUtils.isEmpty(baojiaDetailBean.getData().getCustomerName())) {
            tvUserName.setText(baojiaDetailBean.getData().getCustomerName());
        }

        // The head view always gets the raw gender value, even when it is empty or null.
        userImg.setGender(baojiaDetailBean.getData().getGender());
        // An empty gender hides the sex badge, and the male and female codes show the matching
        // icon. Any other non-empty code that is not listed leaves the badge's visibility
        // unchanged.
        if (TextUtils.isEmpty(baojiaDetailBean.getData().getGender())) {
            tvSex.setVisibility(View.GONE);
        } else {
            if (String.valueOf(baojiaDetailBean.getData().getGender()).equals("10021001")) {//男

                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_male);


            } else if (String.valueOf(baojiaDetailBean.getData().getGender()).equals("10021002")) { //女
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_female);


            } else if (String.valueOf(baojiaDetailBean.getData().getGender()).equals("10021003")) {//未知
                tvSex.setVisibility(View.GONE);

            }

        }

        //意向等级
        tvUserLevel.setIntentLevel(baojiaDetailBean.getData().getIntentLevel());


        //电话
        if (!TextUtils.isEmpty(baojiaDetailBean.getData().getMobilePhone())) {
            tvPhone.setText(baojiaDetailBean.getData().getMobilePhone());
        }


        //车型
        if ("22501002".equals(baojiaDetailBean.getData().getPriceMode())) {
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getCarName())) {
                tvCarType.setText(baojiaDetailBean.getData().getCarName());
            }

            //标准指导
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getSalesGuidancePrice())) {
                tvGuidePrice.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getSalesGuidancePrice())));
            }

            //裸车价
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getNakedCarPrice())) {
                tvNakeCarPrice.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getNakedCarPrice())));
            }

            //购车税费
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getPurchaseTax())) {
                tvPurchaseCarPrice.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getPurchaseTax())));
            }

            // 保险
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getInsurancePremiumPrice())) {
                tvInsurancePrice.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getInsurancePremiumPrice())));
            }


            //上牌费用
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getLicensingFeePrice())) {
                tvLicensingPrice.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getLicensingFeePrice())));
            }

            // 精品费用

            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getFineDecorationPrice())) {
                tvDecorationPrice.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getFineDecorationPrice())));
            }

            //其它费用
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getOtherPrice())) {
                tvElsePrice.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getOtherPrice())));
            }
            //购买方式
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getPurchaseMode())) {
                // The code labelled 全款 hides the instalment block, and the one labelled 分期 keeps
                // it. Any other code shows a name looked up locally through
                // SqlLiteUtil.getTcNameByCode, and the block's visibility stays unchanged.
                if ("14261001".equals(baojiaDetailBean.getData().getPurchaseMode())) {
                    tvBuyType.setText("全款");
                    bjda_ll_fqLayout.setVisibility(View.GONE);

                } else if ("14261002".equals(baojiaDetailBean.getData().getPurchaseMode())) {
                    tvBuyType.setText("分期");

                } else {
                    tvBuyType.setText(SqlLiteUtil.getTcNameByCode(this, baojiaDetailBean.getData().getPurchaseMode()));
                }
            }
            //首付
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getDownPayments())) {
                etFirstPay.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getDownPayments())));
            }

            //月供
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getMonthlySupply())) {
                etMouthPay.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getMonthlySupply())));
            }

            //分期
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getMonthlyNumber())) {
                // The instalment count is shown as the raw string, without the money formatting
                // used for the other amounts.
                etMouth.setText(baojiaDetailBean.getData().getMonthlyNumber());
            }


            //备注
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getRemark())) {
                etRemark.setText(baojiaDetailBean.getData().getRemark());
            }


            //报价图片
            if (TextUtils.isEmpty(baojiaDetailBean.getData().getPriceUrl1())
                    && TextUtils.isEmpty(baojiaDetailBean.getData().getPriceUrl2())
                    && TextUtils.isEmpty(baojiaDetailBean.getData().getPriceUrl3())) {
                llSmallIvLayout.setVisibility(View.GONE);

            } else {
                llSmallIvLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(baojiaDetailBean.getData().getPriceUrl1())) {
                    reOne.setVisibility(View.VISIBLE);
                    pic1 = baojiaDetailBean.getData().getPriceUrl1();
                    // The image is loaded asynchronously into the tile through ImageLoader, with 8
                    // passed as the rounding argument; the same call is repeated for each tile.
                    ImageLoader.getInstance().loadRoundImage(this, baojiaDetailBean.getData().getPriceUrl1(), ivOne, 8);
                } else {
                    reOne.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(baojiaDetailBean.getData().getPriceUrl2())) {
                    reTwo.setVisibility(View.VISIBLE);
                    pic2 = baojiaDetailBean.getData().getPriceUrl2();
                    ImageLoader.getInstance().loadRoundImage(this, baojiaDetailBean.getData().getPriceUrl2(), ivTwo, 8);
                } else {
                    reTwo.setVisibility(View.GONE);

                }
                if (!TextUtils.isEmpty(baojiaDetailBean.getData().getPriceUrl3())) {
                    reThree.setVisibility(View.VISIBLE);
                    pic3 = baojiaDetailBean.getData().getPriceUrl3();
                    ImageLoader.getInstance().loadRoundImage(this, baojiaDetailBean.getData().getPriceUrl3(), ivThree, 8);
                } else {
                    reThree.setVisibility(View.GONE);
                }

            }
            // 贷款利率
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getLoanRate())) {
                // The loan rate is displayed unparsed, so a non-numeric rate cannot throw here,
                // unlike the amounts around it.
                tvLendingRate.setText(baojiaDetailBean.getData().getLoanRate());
            }
            // 金融费用
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getFinanceProductPrice())) {
                tvFinancialProductFee.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getFinanceProductPrice())));
            }
            // 优惠金额
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getDiscountPrice())) {
                // An empty or missing discount leaves the preferential-amount view untouched
                // rather than showing zero.
                tvPreferentialAmountPrice.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getDiscountPrice())));

            }

            //贷款额度
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getLoanAmountPrice())) {
                etLoanE.setText(qianweifenge(Double.parseDouble(baojiaDetailBean.getData().getLoanAmountPrice())));

            }


        } else {
            // Picture-only mode hides the itemised info, the image title and the remark block, and
            // it always shows the image layout and the thumbnail container. If all three URLs are
            // empty, the container is visible but holds no tiles.
            llInfoLayout.setVisibility(View.GONE);
            tv_baojia_image_title.setVisibility(View.GONE);
            bjda_ll_imageLayout.setVisibility(View.VISIBLE);
            bjda_ll_remarkLayout.setVisibility(View.GONE);

            llSmallIvLayout.setVisibility(View.VISIBLE);
            // Same per-tile handling as the itemised branch: a present URL shows its tile, stores
            // the URL for onClick and loads the rounded image.
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getPriceUrl1())) {
                reOne.setVisibility(View.VISIBLE);
                pic1 = baojiaDetailBean.getData().getPriceUrl1();
                ImageLoader.getInstance().loadRoundImage(this, baojiaDetailBean.getData().getPriceUrl1(), ivOne, 8);
            } else {
                reOne.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getPriceUrl2())) {
                reTwo.setVisibility(View.VISIBLE);
                pic2 = baojiaDetailBean.getData().getPriceUrl2();
                ImageLoader.getInstance().loadRoundImage(this, baojiaDetailBean.getData().getPriceUrl2(), ivTwo, 8);
            } else {
                reTwo.setVisibility(View.GONE);

            }
            if (!TextUtils.isEmpty(baojiaDetailBean.getData().getPriceUrl3())) {
                reThree.setVisibility(View.VISIBLE);
                pic3 = baojiaDetailBean.getData().getPriceUrl3();
                ImageLoader.getInstance().loadRoundImage(this, baojiaDetailBean.getData().getPriceUrl3(), ivThree, 8);
            } else {
                reThree.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Three ids are checked and nothing else happens for other views, since only the tiles and
        // tvLeft are registered in initListener.
        int id = v.getId();
        // Tapping any tile sends all three URLs, so the preview gets the full set whichever tile
        // was tapped. Missing entries arrive as null, or as a URL kept from an earlier load.
        if (id == R.id.re_one || id == R.id.re_three || id == R.id.re_two) {
            intent = new Intent(this, PapersPreviewActivity.class);
            intent.putExtra("pic1", pic1);
            intent.putExtra("pic2", pic2);
            intent.putExtra("pic3", pic3);
            // The preview screen receives the fixed label 报价 under the key driveType.
            intent.putExtra("driveType", "报价");
            startActivity(intent);
        } else if (id == com.galnovex.dms.isuzu.R.id.tv_left) {
            // The back control finishes only this activity, returning to whatever screen launched
            // it.
            finish();
        }
    }
}
