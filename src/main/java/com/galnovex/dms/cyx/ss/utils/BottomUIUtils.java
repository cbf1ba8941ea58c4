/*
 * Builds and shows one-off popup windows for choosing an action, entering a remark, picking from a
 * list or wheel, and multi-selecting list items. Each static method inflates a layout, wires its
 * clicks to a callback interface supplied by the caller, and shows the popup at once. No popup
 * outlives its call; every listener captures that call's local PopupWindow and dismisses only it.
 * All methods except followPopView cast the context to an Activity and anchor to the first child
 * of its content view. Callers learn the outcome only through the callback, which fires on a
 * confirmed choice and never on any dismiss path.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.BottomMultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.LoseCarListBean;
import com.galnovex.dms.cyx.ss.wheel.ArrayWheelAdapter;
import com.galnovex.dms.cyx.ss.wheel.WheelView;
import com.galnovex.dms.cyx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members; the one shared piece of state is the static input filter used by the
 * rejection-remark popup.
 */
public class BottomUIUtils {

    //电销经理确认
    public static void telManagerSelectView(Context context, final OnTelManagerSelectViewClick click) {
        // A new popup is created on each call and captured by every listener below, so each
        // handler closes this instance only.
        final PopupWindow mPopupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_tel_manager_check, null);
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        LinearLayout llApprove = (LinearLayout) view.findViewById(R.id.ll_approve);
        LinearLayout llReject = (LinearLayout) view.findViewById(R.id.ll_reject);
        LinearLayout llDistribute = (LinearLayout) view.findViewById(R.id.ll_distribute);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);

        // Clicks on the container's own background, outside its child rows, close the popup
        // without a callback.
        llContainer.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The callback receives 1 for the approve row, 2 for reject and 3 for distribute, and it
        // runs before the popup is dismissed.
        llApprove.setOnClickListener(v -> {
            click.onClick(1);
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llReject.setOnClickListener(v -> {
            click.onClick(2);
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llDistribute.setOnClickListener(v -> {
            click.onClick(3);
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llCancel.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Returning true consumes every touch that reaches the root view, meaning touches not
        // taken by a clickable child. A release above the top edge of ll_container dismisses the
        // popup. For example, with the container top at 900 px, a release at y 400 closes it and a
        // release at y 950 does not.
        view.setOnTouchListener((v, event) -> {
            int containerTop = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP && y < containerTop) {
                mPopupWindow.dismiss();
            }
            return true;
        });

        mPopupWindow.setContentView(view);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // An empty BitmapDrawable gives the popup a non-null background, which PopupWindow uses
        // together with setOutsideTouchable for outside-touch dismissal.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Needs an Activity context, since any other Context makes this cast throw
        // ClassCastException. The content frame must already have a child, so setContentView must
        // have run before this call.
        mPopupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    //接口类
    public interface OnTelManagerSelectViewClick {
        /**
         * Receives 1, 2 or 3 for the three action rows; cancel, container and outside taps never
         * call it.
         */
        void onClick(int position);
    }

    //修改WSL结果弹窗
    public static void wslSelectView(Context context, final OnWSLSelectViewClick click) {
        // Same structure as the three-action popup, with two choice rows.
        final PopupWindow mPopupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wsl_select, null);
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        LinearLayout llOne = (LinearLayout) view.findViewById(R.id.ll_one);
        LinearLayout llTwo = (LinearLayout) view.findViewById(R.id.ll_two);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);

        llContainer.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // llOne reports 1 and llTwo reports 2, each before dismissing.
        llOne.setOnClickListener(v -> {
            click.onClick(1);
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llTwo.setOnClickListener(v -> {
            click.onClick(2);
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llCancel.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Same rule as the other sheets: consumes touches reaching the root and closes on a
        // release above ll_container.
        view.setOnTouchListener((v, event) -> {
            int containerTop = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP && y < containerTop) {
                mPopupWindow.dismiss();
            }
            return true;
        });

        mPopupWindow.setContentView(view);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same Activity-only, centered anchor as the three-action popup.
        mPopupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    //接口类
    public interface OnWSLSelectViewClick {
        /**
         * Receives 1 or 2; cancel, container and outside taps never call it.
         */
        void onClick(int position);
    }

    /**
     * A single filter instance is shared by every remark field it is installed on, which works
     * because it keeps no per-field data.
     */
    static InputFilter inputFilter = new InputFilter() {
        // Compiled once with the filter and reused for every edit.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Searches the whole source sequence, not only the start..end range, for any character
            // in the pattern's ranges.
            Matcher matcher = emoji.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(),"不支持输入表情");
                // Returning an empty string drops the entire inserted chunk, so pasted text
                // containing one matching character inserts nothing. The toast uses the app-wide
                // context from ContextHelper because the filter has no view of its own.
                return "";
            }

            // Returning null tells the framework to accept the inserted text unchanged.
            return null;
        }
    };

    /**
     * 电销经理驳回弹窗
     * @param context
     * @param click
     */
    public static void telManagerSelectRejectView(Context context, final OnTelManagerSelectRejectViewClick click) {
        // In this remark-entry popup, the confirm button passes the typed remark to the callback
        // and only then closes.
        final PopupWindow mPopupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_tel_manager_reject_check, null);
        ImageView img_qc = (ImageView) view.findViewById(R.id.img_qc);
        EditText ed_mark = (EditText) view.findViewById(R.id.ed_mark);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(v -> {
            // The watcher below runs only after the first edit. Before any typing, this check
            // alone keeps an empty remark from being sent, and with empty text the popup stays
            // open.
            if (!TextUtils.isEmpty(ed_mark.getText().toString())) {
                click.onClick(ed_mark.getText().toString());
                mPopupWindow.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ed_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the confirm button's selected and enabled states tied to whether the field
                // holds any text.
                if (editable.length() == 0) {
                    tvOk.setSelected(false);
                    tvOk.setEnabled(false);
                }else {
                    tvOk.setSelected(true);
                    tvOk.setEnabled(true);
                }
            }
        });
        // Filters run in array order: the emoji filter first, then LengthFilter, which caps the
        // field at 256 characters by trimming input that would exceed it.
        ed_mark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(256)});

        // The close image dismisses without calling back.
        img_qc.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // ll_container must exist in this layout, or the lookup returns null before getTop. A
        // release above it dismisses the popup.
        view.setOnTouchListener((v, event) -> {
            int containerTop = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP && y < containerTop) {
                mPopupWindow.dismiss();
            }
            return true;
        });

        mPopupWindow.setContentView(view);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Activity-only anchor, centered like the other dialogs.
        mPopupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    //接口类
    public interface OnTelManagerSelectRejectViewClick {
        /**
         * Gets the non-empty remark from the field, at most 256 characters after filtering.
         */
        void onClick(String remark);
    }

    //适合长度过大的数据
    public static void followPopView(Context context, View view_anchor, int touchX, int touchY, List<String> mList, final OnPopupItemViewClick click) {
        // This popup has no root touch listener; outside taps close it through the focusable
        // constructor flag and the shadow background set below.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_content_layout, null);
        // Width is a fixed 400 px, not derived from the touch point. Focusable true lets an outside
        // touch or back press dismiss it.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, 400, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView mListView = (ListView) contentView.findViewById(R.id.lv);
        mListView.setAdapter(new CommonAdapter<String>(context, mList, R.layout.popup_item) {
            @Override
            public void convert(ViewHolder viewHolder, String item, int position) {
                // Each row shows the string at its position; a null entry in mList would throw
                // here.
                viewHolder.setText(R.id.tv, item.toString());
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the bottom sheets, this popup closes before calling back with the tapped
                // index.
                mPopupWindow.dismiss();
                click.onClick(position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_shadow));
        // Disabling clipping lets the popup be placed partly outside the screen bounds instead of
        // being pushed back inside.
        mPopupWindow.setClippingEnabled(false);

        // The helper's first two array entries are used as the x and y offsets from the top-start
        // corner of the anchor's window.
        int[] posonScreen = PopupWindowUtils.calculatePopWindowPos(view_anchor, contentView, touchX, touchY);
        mPopupWindow.showAtLocation(view_anchor, Gravity.TOP | Gravity.START, posonScreen[0], posonScreen[1]);
    }

    //接口类
    public interface OnPopupItemViewClick {
        /**
         * Receives the zero-based index of the tapped row in the list passed in.
         */
        void onClick(int position);
    }

    //BottomWheelView
    public static void alertBottomWheelOption(Context context, final String title,final List<?> options, final OnWheelViewClick click) {
        // In this bottom wheel picker, the wheel lists the options and confirm reports the index
        // currently under the wheel.
        final PopupWindow mPopupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wheel_option, null);
        final TextView wvBtnSure = (TextView) view.findViewById(R.id.wv_btn_sure);
        final TextView wvtvTitle = (TextView) view.findViewById(R.id.wv_tv_title);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        final WheelView wv_option = (WheelView) view.findViewById(R.id.wv_option);
        // ArrayWheelAdapter takes the raw list, so any element type is accepted, and the adapter
        // decides the text shown for each item.
        wv_option.setAdapter(new ArrayWheelAdapter(options));//设置显示数据
        wv_option.setCyclic(false);//是否能循环滚动
        wv_option.setTextSize(16);//设置文字大小
        wvtvTitle.setText(title);//设置标题

        wvBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismisses first, then calls back only when options has entries, so a null or
                // empty list closes silently. The value sent is the wheel's current index, for
                // example 2 after scrolling to the third option.
                mPopupWindow.dismiss();
                if (options != null && options.size() > 0) {
                    click.onClick(v, wv_option.getCurrentItem());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mPopupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Same release-above-ll_container dismissal as the other sheets.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int containerTop = v.findViewById(R.id.ll_container).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y < containerTop) {
                    mPopupWindow.dismiss();
                }
                return true;
            }
        });

        mPopupWindow.setContentView(view);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // At full-screen height, taps above ll_container land on this popup's root and reach the
        // touch listener above rather than the outside-touch path.
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at the bottom with a y offset equal to the navigation bar height.
        // SOFT_INPUT_ADJUST_RESIZE set above lets the popup resize when the keyboard opens.
        mPopupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM, 0, UIUtils.getNavigationBarHeight(ContextHelper.getContext()));
    }

    public interface OnWheelViewClick {
        /**
         * v is the confirm button and select is the zero-based option index.
         */
        void onClick(View v, int select);
    }

    /**
     * 订单控制驳回、同意弹窗（销售经理）
     * @param context
     * @param action
     * @param click
     */
    public static void saleManagerRejectOrAgree(Context context, String action, final OnSaleManagerRejectAgreeViewClick click) {
        // The popup's mode comes from action. Only the exact strings "驳回" and "同意" are handled;
        // any other value leaves the layout defaults, and confirm then does nothing but track the
        // click.
        final PopupWindow mPopupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.order_manager_dialog_activity, null);
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        ImageView img_close = (ImageView) view.findViewById(R.id.reason_wx);
        TextView tvReasonTitle = (TextView) view.findViewById(R.id.tv_reason_title);
        LinearLayout llReject = (LinearLayout) view.findViewById(R.id.ll_reject_remark);
        TextView tvAgree = (TextView) view.findViewById(R.id.tv_agree_remark);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        EditText etRemark = (EditText) view.findViewById(com.galnovex.dms.isuzu.R.id.et_remark);

        if ("驳回".equals(action)) {
            //驳回
            tvReasonTitle.setText("驳回原因");
            // In "驳回" mode the reject remark area is shown and confirm starts disabled until text
            // is entered.
            llReject.setVisibility(View.VISIBLE);
            tvAgree.setVisibility(View.GONE);
            tvOk.setSelected(false);
            tvOk.setEnabled(false);
        }else if ("同意".equals(action)) {
            //同意
            tvReasonTitle.setText("审核同意");
            // In "同意" mode the agree text is shown instead and confirm starts enabled, so an empty
            // remark can be sent.
            llReject.setVisibility(View.GONE);
            tvAgree.setVisibility(View.VISIBLE);
            tvOk.setSelected(true);
            tvOk.setEnabled(true);
        }

        tvOk.setOnClickListener(v -> {
            if ("驳回".equals(action)) {
                // "驳回" requires a non-empty remark; with empty text the popup stays open and no
                // callback fires.
                if (!TextUtils.isEmpty(etRemark.getText().toString())) {
                    click.onClick(etRemark.getText().toString());
                    mPopupWindow.dismiss();
                }
            }else if ("同意".equals(action)) {
                // "同意" sends whatever is in the field, including an empty string.
                click.onClick(etRemark.getText().toString());
                mPopupWindow.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Applies in both modes: typing and then clearing the field disables confirm, even
                // in "同意" mode where it started enabled.
                if (editable.length() == 0) {
                    tvOk.setSelected(false);
                    tvOk.setEnabled(false);
                }else {
                    tvOk.setSelected(true);
                    tvOk.setEnabled(true);
                }
            }
        });

        llContainer.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        img_close.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        view.setOnTouchListener((v, event) -> {
            int containerTop = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP && y < containerTop) {
                mPopupWindow.dismiss();
            }
            return true;
        });

        mPopupWindow.setContentView(view);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Activity-only anchor, centered like the other dialogs.
        mPopupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    //接口类
    public interface OnSaleManagerRejectAgreeViewClick {
        /**
         * Receives the typed remark, which can be empty only in "同意" mode.
         */
        void onClick(String remark);
    }

    /**
     * bottom--->ListView  车辆 多选
     * @param context
     * @param mlist
     * @param click
     */
    public static void bottomListView(Context context, List<LoseCarListBean> mlist, final OnListItemViewClick click) {
        // One-element arrays give the lambdas below mutable slots: the item listener writes the
        // joined ids and vins, and the confirm listener reads them.
        final String[] soVinid = new String[1];
        final String[] soVin = new String[1];
        View view = LayoutInflater.from(context).inflate(R.layout.popup_bottom_list_layout, null);

        // The constructor already sets full-screen size and focusable; the setters further down
        // repeat these settings.
        final PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ListView listview = (ListView) view.findViewById(R.id.lv);

        TextView tvConfirm = (TextView) view.findViewById(com.galnovex.dms.isuzu.R.id.tv_confirm);
        ImageView img_close = (ImageView) view.findViewById(R.id.ji_pan_img_delete);

        // The adapter shares mlist with this method, so toggling an element's select flag below
        // changes what the adapter draws after notifyDataSetChanged.
        BottomMultipleChoiceAdapter adapter = new BottomMultipleChoiceAdapter(context,mlist);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener((parent, view1, position, id) -> {
            // Each tap flips the tapped item's flag, so tapping twice deselects it. mlist itself
            // is mutated, so the caller's list keeps the final flags after the popup closes.
            mlist.get(position).setSelect(!mlist.get(position).isSelect());
            adapter.notifyDataSetChanged();

            // Both strings are rebuilt from scratch on every tap, appending each selected item's
            // value followed by a comma, in list order.
            StringBuilder soVinIdBuilder = new StringBuilder();
            StringBuilder soVinBuilder = new StringBuilder();
            for (int i = 0; i < mlist.size(); i++) {
                Log.e("==choice", "" + mlist.get(i).isSelect());
                if (mlist.get(i).isSelect()) {
                    soVinIdBuilder.append(mlist.get(i).getSoVinId());
                    soVinIdBuilder.append(",");
                    soVinBuilder.append(mlist.get(i).getVin());
                    soVinBuilder.append(",");
                }

            }
            // Strips the trailing comma. One selection, "A,", splits into one part and has its
            // comma removed, giving "A". Two selections, "A,B,", split into two parts and lose the
            // last character, giving "A,B". No selection gives "" through the first branch,
            // because splitting "" yields one empty part.
            if (soVinIdBuilder.toString().split(",").length == 1) {
                soVinid[0] = soVinIdBuilder.toString().replace(",", "");
                Log.e("==soVinId111",""+soVinid[0]);
            }else {
                soVinid[0] = soVinIdBuilder.substring(0, soVinIdBuilder.length() - 1);
                Log.e("==soVinIdId",""+soVinid[0]);
            }
            // Applies the same trailing-comma rule to the vin string.
            if (soVinBuilder.toString().split(",").length == 1) {
                soVin[0] = soVinBuilder.toString().replace(",", "");
                Log.e("==soVin111",""+soVin[0]);
            }else {
                soVin[0] = soVinBuilder.substring(0, soVinBuilder.length() - 1);
                Log.e("==soVin",""+soVin[0]);
            }

            // Confirm is enabled only while the joined id string is non-empty, that is, while at
            // least one item with an id is selected.
            if (TextUtils.isEmpty(soVinid[0])) {
                tvConfirm.setSelected(false);
                tvConfirm.setEnabled(false);
            }else {
                tvConfirm.setSelected(true);
                tvConfirm.setEnabled(true);
            }

            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The callback runs only when the list is non-empty and both joined strings are
                // non-empty. It receives the vin list first and the id list second, each
                // comma-separated.
                if (mlist != null && mlist.size() > 0 && !TextUtils.isEmpty(soVin[0]) && !TextUtils.isEmpty(soVinid[0])) {
                    click.onClick(soVin[0],soVinid[0]);
                    popupWindow.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A release above ll_container dismisses without calling back; selections already toggled
        // in mlist remain.
        view.setOnTouchListener((v, event) -> {
            int containerTop = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP && y < containerTop) {
                popupWindow.dismiss();
            }
            return true;
        });

        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Shown bottom-aligned at full-screen size, with the same Activity-only anchor as the
        // others.
        popupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    //接口类
    public interface OnListItemViewClick {
        /**
         * soVin and soVinId are comma-separated lists of the selected items' vin and soVinId
         * values, in the same order.
         */
        void onClick(String soVin,String soVinId);
    }
}
