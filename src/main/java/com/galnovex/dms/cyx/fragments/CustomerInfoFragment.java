/*
 * Writes one customer's details into text labels. onCreateView inflates the layout and shows the
 * bean from the arguments. setArguments shows a new bean at once only while a view exists;
 * otherwise the bean waits in the arguments for onCreateView. setDataToView fills each label
 * through setText and turns codes into names with SqlLiteUtil.
 */
package com.galnovex.dms.cyx.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

/**
 * 客户信息 tab of the customer detail screens: the customer's data from the argument
 * "customerInfoDetailBean", shown again whenever the detail hands it new arguments (each load) while
 * its view exists, as the detail calls setDataToView only while the tab is on the screen.
 */
public class CustomerInfoFragment extends Fragment {
    /**
     * Set in onCreateView; while it is null, setDataToView returns without doing anything.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.customer_info_fragment, container, false);
        // Without the key nothing is drawn, and the labels keep their layout text.
        if (getArguments() != null && getArguments().getSerializable("customerInfoDetailBean") != null) {
            setDataToView((CustomerInfoDetailBean.DataBean) getArguments().getSerializable("customerInfoDetailBean"));
        }
        return rootView;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A bundle without the key passes null here, which setDataToView ignores.
        if (args != null && getView() != null) {
            setDataToView((CustomerInfoDetailBean.DataBean) args.getSerializable("customerInfoDetailBean"));
        }
    }

    public void setDataToView(CustomerInfoDetailBean.DataBean bean) {
        if (rootView == null || bean == null) {
            return;
        }
        setText(R.id.cif_tv_name, bean.getCustomerName());
        setText(R.id.cif_tv_phone, bean.getMobilePhone());
        setText(R.id.cif_tv_gender, name(bean.getGender()));
        setText(R.id.cif_tv_customer_type, name(bean.getCustomerType()));
        setText(R.id.cif_tv_level, name(bean.getIntentLevel()));
        setText(R.id.cif_tv_clue_status, name(bean.getClueStatus()));
        // Intended cars from ClueIntentDTOList are joined with 、, so cars A and B give A、B. If the
        // list is null or empty, the bean's own intentCar is shown instead.
        StringBuilder cars = new StringBuilder();
        if (bean.getClueIntentDTOList() != null) {
            for (CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean car : bean.getClueIntentDTOList()) {
                if (cars.length() > 0) {
                    cars.append("、");
                }
                cars.append(car.getIntentCar());
            }
        }
        setText(R.id.cif_tv_intent_car, cars.length() > 0 ? cars.toString() : bean.getIntentCar());
        setText(R.id.cif_tv_consultant, bean.getCurrentConsultantName());
        // Province, city, area and address are joined with no separator and null parts are
        // dropped, so null, X, Y, Z gives XYZ.
        setText(R.id.cif_tv_address, (nonNull(bean.getProvinceName()) + nonNull(bean.getCityName()) + nonNull(bean.getAreaName()) + nonNull(bean.getAddress())));
        // An empty createdAt leaves the label empty. Otherwise it must parse as a long, or
        // parseLong throws NumberFormatException.
        setText(R.id.cif_tv_created, TextUtils.isEmpty(bean.getCreatedAt()) ? "" : DateUtil.longToDateString(Long.parseLong(bean.getCreatedAt()), "yyyy-MM-dd HH:mm"));
    }

    /**
     * A null or empty code gives empty text without a lookup.
     */
    private String name(String code) {
        return TextUtils.isEmpty(code) ? "" : SqlLiteUtil.getTcNameByCode(getContext(), code);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * The id must name a TextView in this layout, or the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) rootView.findViewById(id)).setText(text);
    }
}
