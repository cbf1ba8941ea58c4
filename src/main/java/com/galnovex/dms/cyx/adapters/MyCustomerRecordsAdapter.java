/*
 * Turns a list of customer activity records into RecyclerView rows, each laid out by the kind of
 * record its action status code encodes. onBindViewHolder calls setDataToView, which picks one
 * setter from the first four characters of that code. Every setter writes the shared time, level,
 * person, status and remark views and hides the ones it does not use, because a recycled holder
 * still shows the previous row's state. Merge records also build a nested grid of merged clues;
 * tapping one opens a detail screen chosen by the role string stored in shared preferences. Only
 * after the setter has run does onBindViewHolder decide, from tv_next, whether the row forwards
 * taps to the registered OnItemViewClickListener.
 */
package com.galnovex.dms.cyx.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.RecordsNewBean;
import com.galnovex.dms.cyx.bean.combineClueListDTOBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

 public class MyCustomerRecordsAdapter extends RecyclerView.Adapter<MyCustomerRecyclerViewHolder> {
     /**
      * Records shown, one per row. Every setter reads its row by position from this list, so the
      * entry for any bound position must exist and be non-null.
      */
     private List<RecordsNewBean> recordListBean;
     private Context context;
     private LayoutInflater inflater;
     private OnItemViewClickListener onItemClickListener;
     /**
      * Opened in the constructor. setDataToAdapter reads its currentRole string on each tap on a
      * merged clue, so the role in effect at tap time decides which screen opens.
      */
     protected SharedPreferences sp;
     /**
      * Filled by getDrawables on every bind: the icon is loaded and given bounds equal to its
      * minimum width and height.
      */
     private Drawable drawableRight;
     /**
      * Id of the merged clue last tapped in any row's nested grid. It is written just before the
      * Intent that carries it is built, so the whole adapter holds one value at a time.
      */
     private String idClick;
     /**
      * Scratch value for setClueChangeDataMerge. Each main entry the loop meets overwrites it, so
      * with two main entries the later one wins.
      */
     private String mainClueName;
     /**
      * Layout manager most recently created by setDataToAdapter. Each call makes a new instance
      * and attaches it to that row's nested RecyclerView, so the field only refers to the latest
      * one.
      */
     private GridLayoutManager manager;

     /**
      * The list is kept by reference. getItemCount reads its size live, and setDataToAdapter
      * removes entries from copies of the lists nested inside it.
      */
     public MyCustomerRecordsAdapter(List<RecordsNewBean> recordListBean, Context context) {
         this.recordListBean = recordListBean;
         this.context = context;
         this.inflater = LayoutInflater.from(context);
         // Private-mode preferences named userinfo. Only the currentRole key is read, with an
         // empty-string default, so a missing role matches none of the role checks in
         // setDataToAdapter.
         this.sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
     }

     @Override
     public MyCustomerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated with no parent and not attached; RecyclerView adds the view itself once the
         // holder is returned.
         View view = inflater.inflate(R.layout.item_contanct_records_fragment_new, null);
         return new MyCustomerRecyclerViewHolder(view);
     }

     /**
      * Binding runs in two steps, and their order matters. setDataToView first decides whether
      * tv_next is visible for this record, and only then is the click listener attached or left
      * off. The position captured here is the bind-time index; if items move without a rebind, the
      * listener reports the old index.
      */
     @Override
     public void onBindViewHolder(final MyCustomerRecyclerViewHolder holder, final int position) {
         setDataToView(holder, position);
         // Removes any listener left by the row this holder showed before, so a holder moving from
         // a clickable record to a non-clickable one stops forwarding taps.
         holder.ll_records_state_layout.setOnClickListener(null);
         if (onItemClickListener != null) {
             // Only setCustomerPriceData, setTestDriveData and setSaleOrderData make tv_next
             // visible. The other setters either hide it or hide the whole
             // ll_records_state_layout, so only quote, test-drive and order rows can be tapped.
             if (holder.tv_next.getVisibility() == View.VISIBLE) {
                 holder.ll_records_state_layout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     @SensorsDataInstrumented
                     public void onClick(View v) {
                         // The field is read at tap time, not bind time, so replacing the listener
                         // later changes what rows already bound will call.
                         onItemClickListener.onClick(v, position);
                         // The listener runs first; then the analytics helper records the click on
                         // the same view.
                         SensorsDataAutoTrackHelper.trackViewOnClick(v);
                     }
                 });
             }

         }
     }

     /**
      * An empty or null action status collapses the row and fills nothing else. Otherwise the two
      * text views that only the 7053 and 1517 setters use are hidden up front, and the first four
      * characters select the setter. A prefix that matches no branch sets no label and no fields,
      * so the holder keeps whatever the previous row left in them.
      */
     private void setDataToView(MyCustomerRecyclerViewHolder holder, int position) {
         getDrawables();
         if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
             holder.ll_item_root.setVisibility(View.VISIBLE);
             holder.ll_two_layout.setVisibility(View.VISIBLE);
             holder.tv_lost_purpose.setVisibility(View.GONE);
             holder.tv_remark_one.setVisibility(View.GONE);
             //已跟进客户
             if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("1517")) {
                 holder.tv_recorders_type.setText("跟进");
                 setActionedData(holder, position);

                 //车牌维系
             } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7053")) {
                 holder.tv_recorders_type.setText("维系");
                 setActionedPlateData(holder, position);

                 //线索变更
                 //70451007 合并
             } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7045")) {
                 // Within the 7045 group, only this exact full code gets the merge layout. Every
                 // other 7045 code goes to setClueChangeData, which sets the type label itself.
                 // Example: 70451007 shows the merged-clue grid, while 70451003 gets the plain
                 // change layout.
                 if ("70451007".equals(recordListBean.get(position).getActionStatus())) {//合并
                     holder.tv_recorders_type.setText("合并");
                     setClueChangeDataMerge(holder, position);
                 } else {
                     setClueChangeData(holder, position);
                 }


                 //客户到店
             } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7003")) {
                 holder.tv_recorders_type.setText("到店");

                 setPassengerFlowData(holder, position);

                 //试乘试驾
             } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("2026")) {
                 // This group's label is not fixed text but the looked-up name of the full status
                 // code, so different codes with the same prefix show different labels.
                 holder.tv_recorders_type.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
                 setTestDriveData(holder, position);

                 //客户审批
             } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7021")) {
                 holder.tv_recorders_type.setText("审批");
                 setAuditData(holder, position);

                 //客户订单
             } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("1404")) {
                 holder.tv_recorders_type.setText("订单");
                 setSaleOrderData(holder, position);


                 //线索回访
             } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("1572")) {
                 holder.tv_recorders_type.setText("回访");
                 setVisitData(holder, position);

                 //报价
             } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("2250")) {
                 holder.tv_recorders_type.setText("报价");

                 setCustomerPriceData(holder, position);
             }
         } else {
             // The row collapses but still counts as an item; none of its child views are reset
             // here.
             holder.ll_item_root.setVisibility(View.GONE);
             holder.ll_two_layout.setVisibility(View.GONE);
         }

     }

     /**
      * Fills a row from the 7053 group. It takes the time from the fact action date, always hides
      * the level badge and never shows tv_next, so these rows cannot be tapped. The remark block
      * appears only when at least one of purpose, scene or loss reason is present.
      */
     private void setActionedPlateData(MyCustomerRecyclerViewHolder holder, int position) {
         //时间
         if (!TextUtils.isEmpty(recordListBean.get(position).getFactActionDate())) {
             // The value is parsed as a long and formatted by DateUtil with the pattern yyyy-MM-dd
             // HH:mm; a non-numeric string throws NumberFormatException. When the date is empty
             // the time view is not written, so a recycled holder keeps the previous row's time,
             // and every setter below behaves the same way.
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getFactActionDate()),
                     "yyyy-MM-dd HH:mm"));
         }
         holder.tv_user_level.setVisibility(View.GONE);

         if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
             holder.tv_sales_name.setText(recordListBean.get(position).getConsultant());
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);
         }
         if (!TextUtils.isEmpty(recordListBean.get(position).getActionModeName())) {
             holder.tv_flow_method.setVisibility(View.VISIBLE);
             holder.tv_flow_method.setText(recordListBean.get(position).getActionModeName());
             // The shown text comes from actionModeName, but the call icon follows a different
             // field, planActionMode, and appears only for that one exact code.
             if ("15161001".equals(recordListBean.get(position).getPlanActionMode())) {
                 holder.tv_call_play.setVisibility(View.VISIBLE);
             } else {
                 holder.tv_call_play.setVisibility(View.GONE);
             }
         } else {
             holder.tv_flow_method.setVisibility(View.GONE);
             holder.tv_call_play.setVisibility(View.GONE);
         }
         //跟进状态
         if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
             // setDataToView calls this only with a non-empty status, so this branch always runs
             // here. The else branch would use INVISIBLE, which keeps the layout's space, rather
             // than GONE.
             holder.ll_records_state_layout.setVisibility(View.VISIBLE);
             holder.tv_next.setVisibility(View.GONE);
             holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
             holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
         } else {
             holder.tv_next.setVisibility(View.GONE);
             holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
         }
         //状态较多，判断是否展示下面布局
         if (TextUtils.isEmpty(recordListBean.get(position).getPurposeReturn())
                 && TextUtils.isEmpty(recordListBean.get(position).getScene())
                 && TextUtils.isEmpty(recordListBean.get(position).getResuleReason())) {
             holder.ll_remark_layout.setVisibility(View.GONE);
         } else {
             holder.ll_remark_layout.setVisibility(View.VISIBLE);
             if (!TextUtils.isEmpty(recordListBean.get(position).getPurposeReturn())) {
                 holder.tv_lost_purpose.setVisibility(View.VISIBLE);
                 // Several purpose codes are split on commas, each looked up on its own and joined
                 // again with commas; then the final comma is cut off. Example: A,B builds name(A)
                 // + "," + name(B) + ",", and substring drops the last character to leave
                 // name(A),name(B). A single code is looked up once as a whole string.
                 String[] purposeReturnStr = recordListBean.get(position).getPurposeReturn().split(",");
                 String purposeReturn = null;
                 if (purposeReturnStr.length > 1) {
                     StringBuilder stringBuilder = new StringBuilder();
                     for (String str : purposeReturnStr) {
                         stringBuilder.append(SqlLiteUtil.getTcNameByCode(context, str));
                         stringBuilder.append(",");
                     }
                     purposeReturn = stringBuilder.substring(0, stringBuilder.length() - 1);
                 } else {
                     purposeReturn = SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getPurposeReturn());
                 }
                 holder.tv_lost_purpose.setText("维系目的：" + purposeReturn);
             } else {
                 holder.tv_lost_purpose.setVisibility(View.GONE);
             }
             if (!TextUtils.isEmpty(recordListBean.get(position).getScene())) {
                 holder.tv_car_style.setVisibility(View.VISIBLE);
                 holder.tv_car_style.setText("经过情形：" + recordListBean.get(position).getScene());
             } else {
                 holder.tv_car_style.setVisibility(View.GONE);
             }
             if (!TextUtils.isEmpty(recordListBean.get(position).getResuleReason())) {
                 holder.tv_remark_one.setVisibility(View.VISIBLE);
                 // Unlike the scene text, which is shown as stored, the loss reason is shown as
                 // its looked-up name.
                 holder.tv_remark_one.setText("流失原因：" + SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getResuleReason()));
             } else {
                 holder.tv_remark_one.setVisibility(View.GONE);
             }
             // Only setActionedData fills the picture strip, so this setter hides it whenever its
             // remark block is shown.
             holder.ll_img_layout.setVisibility(View.GONE);
         }
         holder.tv_time_length.setVisibility(View.GONE);
         holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
     }

     /**
      * Fills a row for the exact merge code. The time comes from createdAt and the person from
      * personnelName, and the status layout is hidden, so the row cannot be tapped. When the
      * record has merged clues, the remark block switches to the nested merge list and the heading
      * names the main clue. getCombineClueListDTO must not return null, because its size is read
      * directly.
      */
     private void setClueChangeDataMerge(MyCustomerRecyclerViewHolder holder, int position) {
         //时间
         if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()),
                     "yyyy-MM-dd HH:mm"));
         }
         //意向级别
         if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {
             holder.tv_user_level.setVisibility(View.VISIBLE);
             holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));
         } else {
             holder.tv_user_level.setVisibility(View.GONE);
         }
         if (!TextUtils.isEmpty(recordListBean.get(position).getPersonnelName())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
             holder.tv_sales_name.setText(recordListBean.get(position).getPersonnelName());
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);
         }
         if (recordListBean.get(position).getCombineClueListDTO().size() > 0) {
             holder.ll_remark_layout.setVisibility(View.VISIBLE);
             holder.tv_car_style.setVisibility(View.GONE);
             holder.tv_appoint_time.setVisibility(View.GONE);
             holder.ll_img_layout.setVisibility(View.GONE);
             holder.ll_merge_layout_remark_records.setVisibility(View.VISIBLE);
             mainClueName = null;
             // Each entry does one of two jobs. A main entry supplies mainClueName; every other
             // entry triggers a full rebuild of the nested list from a fresh copy. Example: with
             // entries main, X and Y, the nested adapter is built twice, each time showing X and
             // Y, and the last build stays attached.
             for (int i = 0; i < recordListBean.get(position).getCombineClueListDTO().size(); i++) {
                 // setDataToAdapter is given a copy, so this list keeps its main entry and the
                 // main name is read wherever it sits. getIsMainClue must not be null for any
                 // entry.
                 if (recordListBean.get(position).getCombineClueListDTO().get(i).getIsMainClue().equals("10041001")) {
                     mainClueName = recordListBean.get(position).getCombineClueListDTO().get(i).getCustomerBusinessName();
                 } else {
                     setDataToAdapter(holder, new ArrayList<>(recordListBean.get(position).getCombineClueListDTO()));
                 }
             }
             // mainClueName is one adapter field shared by every row and is cleared before the loop.
             // When this row yields no main name, the row shows no name.
             if (!TextUtils.isEmpty(mainClueName)) {
                 holder.tv_is_main_name.setText("合并入 " + mainClueName);
             } else {
                 holder.tv_is_main_name.setText("合并入");
             }
         } else {
             holder.tv_car_style.setVisibility(View.GONE);
             holder.ll_remark_layout.setVisibility(View.GONE);
             holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
         }
         holder.ll_records_state_layout.setVisibility(View.GONE);
         holder.tv_flow_method.setVisibility(View.GONE);
         holder.tv_time_length.setVisibility(View.GONE);
     }

     /**
      * Builds the nested grid of merged clues for one row. After the main entries are removed, the
      * remaining count sets the number of columns. A fresh HorizontalAdapter is attached with that
      * layout manager and given a tap handler that opens a detail screen. The handler indexes
      * namesList, the filtered copy, so a tapped position matches the list the grid shows.
      */
     private void setDataToAdapter(MyCustomerRecyclerViewHolder holder, final List<combineClueListDTOBean> namesList) {

         // Removes the main-clue entries from the list it is given. The caller passes a copy, so
         // the record's own list keeps its main entry for later binds.
         Iterator it = namesList.iterator();
         // The explicit Iterator lets entries be removed during the loop; removing through the
         // list itself while iterating would throw ConcurrentModificationException.
         while (it.hasNext()) {
             combineClueListDTOBean item = (combineClueListDTOBean) it.next(); // 得到每一个元素
             if (item.getIsMainClue().equals("10041001")) { // 删除元素
                 it.remove();
             }
         }
         // Zero or one remaining clue gives one column; two or more give two. Example: main, X and
         // Y leave X and Y, so two columns; main and X leave only X, so one column.
         if (namesList.size() < 2) {
             manager = new GridLayoutManager(context, 1);
         } else {
             manager = new GridLayoutManager(context, 2);
         }

         holder.ll_merge_layout_remark_name_records.setLayoutManager(manager);
         // 创建Adapter，并指定数据集
         HorizontalAdapter mAdapter = new HorizontalAdapter(R.layout.merge_records_item);
         // 设置Adapter
         holder.ll_merge_layout_remark_name_records.setAdapter(mAdapter);
         // 设置数据集
         mAdapter.setNewData(namesList);
         // The role string chooses the screen. An exact match for one code opens
         // CustomerInfoDetailTelManagerActivity; a substring match for either of two codes opens
         // CustomerInfoDetailActivity; an exact match for a fourth code opens
         // CustomerInfoDetailActivityConsultantTel. The checks run in that order and the first hit
         // wins. A role that fits none, including the empty default, opens nothing, and each
         // Intent carries isFrom set to MERGE.
         mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // position here is the tapped index within namesList, not the outer record's
                 // position.
                 idClick = namesList.get(position).getCustomerBusinessId();
                 // Preferences are read again on each tap rather than cached, so a role change
                 // takes effect on the next tap.
                 if (sp.getString("currentRole", "").equals("10061019")) {
                     //线索专员详情页
                     Intent ItSpecialistTel2;
                     ItSpecialistTel2 = new Intent(context, CustomerInfoDetailTelManagerActivity.class);
                     ItSpecialistTel2.putExtra("actionId", idClick);
                     ItSpecialistTel2.putExtra("dataType", "");
                     ItSpecialistTel2.putExtra("action", "");
                     ItSpecialistTel2.putExtra("isFrom", "MERGE");
                     context.startActivity(ItSpecialistTel2);
                 } else if (sp.getString("currentRole", "").contains("10061015") || sp.getString("currentRole", "").contains("10061013")) {
                     //经理详情页,销售经理详情页
                     Intent ItManager;
                     // This screen gets the id under potentialCustomersId, while the other two
                     // screens get it under actionId.
                     ItManager = new Intent(context, CustomerInfoDetailActivity.class);
                     ItManager.putExtra("potentialCustomersId", idClick);
                     ItManager.putExtra("isFrom", "MERGE");
                     context.startActivity(ItManager);
                 } else if (sp.getString("currentRole", "").equals("10061012")) {
                     //销售顾问详情页
                     //判断角色，如果是角色为10061012则跳转到销售电话拜访信息页面CustomerInfoDetailActivityConsultantTel
                     Intent ItCustomerContacts;
                     ItCustomerContacts = new Intent(context, CustomerInfoDetailActivityConsultantTel.class);
                     ItCustomerContacts.putExtra("actionId", idClick);
                     ItCustomerContacts.putExtra("clueType", "");
                     ItCustomerContacts.putExtra("isFrom", "MERGE");
                     context.startActivity(ItCustomerContacts);
                 }
             }
         });

     }

     /**
      * Fills a row from the 2250 group. It is the only setter that shows tv_next without checking
      * any field, so every such row can be tapped. Its status text is a fixed word, not a
      * looked-up name.
      */
     private void setCustomerPriceData(MyCustomerRecyclerViewHolder holder, int position) {
         //时间
         if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()),
                     "yyyy-MM-dd HH:mm"));
         }
         //意向级别
         if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {
             holder.tv_user_level.setVisibility(View.VISIBLE);
             holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));
             // The badge text turns white only when the running app's package name equals one of
             // two fixed names. The package name does not change while the app runs, so either
             // every row of this kind gets white text or none does; no other setter sets this
             // colour.
             if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test")||
                     BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")){
                 holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.white));
             }
         } else {
             holder.tv_user_level.setVisibility(View.GONE);
         }
         if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
             holder.tv_sales_name.setText(recordListBean.get(position).getConsultant());
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);
         }
         holder.ll_records_state_layout.setVisibility(View.VISIBLE);
         holder.tv_next.setVisibility(View.VISIBLE);
         // Rows that can be tapped use this grey for the status text, while the non-tappable kinds
         // use customer_appoint.
         holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
         holder.tv_recorder_state.setText("明细");
         holder.tv_flow_method.setVisibility(View.GONE);
         holder.ll_remark_layout.setVisibility(View.GONE);
         holder.tv_time_length.setVisibility(View.GONE);
         holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
     }

     /**
      * Fills a row from the 1572 group. The person comes from employeeName, the method text from
      * the looked-up careWay, the status from careStatus and the remark from satisfaction. An
      * empty care status leaves the status layout INVISIBLE, so it keeps its space.
      */
     private void setVisitData(MyCustomerRecyclerViewHolder holder, int position) {
         //时间
         if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()),
                     "yyyy-MM-dd HH:mm"));
         }

         if (!TextUtils.isEmpty(recordListBean.get(position).getCustomerLevel())) {
             holder.tv_user_level.setVisibility(View.GONE);
             holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getCustomerLevel()));
         } else {
             holder.tv_user_level.setVisibility(View.GONE);
         }
         if (!TextUtils.isEmpty(recordListBean.get(position).getEmployeeName())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
             holder.tv_sales_name.setText(recordListBean.get(position).getEmployeeName());
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);
         }
         if (!TextUtils.isEmpty(recordListBean.get(position).getCareWay())) {
             holder.tv_flow_method.setVisibility(View.VISIBLE);
             holder.tv_flow_method.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getCareWay()));
             // Unlike the 7053 and 1517 setters, the call icon here follows careWay, the same
             // field whose name is shown, and appears for one exact code.
             if ("15871003".equals(recordListBean.get(position).getCareWay())) {
                 holder.tv_call_play.setVisibility(View.VISIBLE);
             } else {
                 holder.tv_call_play.setVisibility(View.GONE);
             }
         } else {
             holder.tv_flow_method.setVisibility(View.GONE);
             holder.tv_call_play.setVisibility(View.GONE);
         }
         //跟进状态
         if (!TextUtils.isEmpty(recordListBean.get(position).getCareStatus())) {
             holder.ll_records_state_layout.setVisibility(View.VISIBLE);
             holder.tv_next.setVisibility(View.GONE);
             holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
             holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getCareStatus()));
         } else {
             holder.tv_next.setVisibility(View.GONE);
             holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
         }
         //满意：
         if (!TextUtils.isEmpty(recordListBean.get(position).getSatisfaction())) {
             holder.ll_remark_layout.setVisibility(View.VISIBLE);
             holder.tv_appoint_time.setVisibility(View.VISIBLE);
             holder.ll_img_layout.setVisibility(View.GONE);
             holder.tv_car_style.setVisibility(View.GONE);
             holder.tv_appoint_time.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getSatisfaction()));

             // The branch tests the shown text, not the code: once the satisfaction code is turned
             // into its name, a name containing 不满意 shows dissatisfactionreason below it. Any
             // change to that looked-up text changes which branch runs.
             if (holder.tv_appoint_time.getText().toString().contains("不满意")) {
                 holder.tv_car_style.setVisibility(View.VISIBLE);
                 holder.tv_car_style.setText(recordListBean.get(position).getDissatisfactionreason());
             } else {
                 holder.tv_car_style.setVisibility(View.GONE);
             }
         } else {
             holder.ll_remark_layout.setVisibility(View.GONE);
         }
         holder.tv_time_length.setVisibility(View.GONE);
         holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
     }

     /**
      * Fills a row from the 2026 group. The status text is the looked-up driveStatus even though
      * the branch tests actionStatus. Since every row that reaches here has a non-empty
      * actionStatus, the status layout and tv_next are always visible and the row can be tapped.
      * The series name fills the remark block, and the duration comes from the drive start and end
      * times.
      */
     @SuppressLint("SetTextI18n")
     private void setTestDriveData(MyCustomerRecyclerViewHolder holder, int position) {
         //时间
         if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()),
                     "yyyy-MM-dd HH:mm"));
         }
         //意向级别
         if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {
             holder.tv_user_level.setVisibility(View.VISIBLE);
             holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));
         } else {
             holder.tv_user_level.setVisibility(View.GONE);

         }

         if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);

             holder.tv_sales_name.setText(recordListBean.get(position).getConsultant());
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);
         }
         //试驾状态,
         if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
             holder.ll_records_state_layout.setVisibility(View.VISIBLE);
             holder.tv_next.setVisibility(View.VISIBLE);
             holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
             holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getDriveStatus()));
         } else {
             holder.ll_records_state_layout.setVisibility(View.GONE);
         }
         //车系
         if (!TextUtils.isEmpty(recordListBean.get(position).getSeriesName())) {
             holder.ll_remark_layout.setVisibility(View.VISIBLE);
             holder.tv_appoint_time.setVisibility(View.GONE);
             holder.ll_img_layout.setVisibility(View.GONE);
             holder.tv_car_style.setVisibility(View.VISIBLE);
             if (!TextUtils.isEmpty(recordListBean.get(position).getDriveEKm()) &&
                     !TextUtils.isEmpty(recordListBean.get(position).getDriveSKm())) {
                 holder.tv_car_style.setText(recordListBean.get(position).getSeriesName());
             } else {
                 holder.tv_car_style.setText(recordListBean.get(position).getSeriesName());
             }
         } else {
             holder.ll_remark_layout.setVisibility(View.GONE);
         }

         //试驾时长
         if (!TextUtils.isEmpty(recordListBean.get(position).getDriveSAt())
                 && !TextUtils.isEmpty(recordListBean.get(position).getDriveEAt())
         ) {
             holder.tv_time_length.setVisibility(View.VISIBLE);
             // End minus start, which getGapTime treats as milliseconds; both values must parse as
             // longs. Example: start 1,000,000 and end 6,400,000 give 5,400,000, shown as 1时30分钟.
             long dateBetween = Long.parseLong(recordListBean.get(position).getDriveEAt()) - Long.parseLong(recordListBean.get(position).getDriveSAt());
             holder.tv_time_length.setText(getGapTime(dateBetween));
         } else {
             holder.tv_time_length.setVisibility(View.GONE);
         }
         holder.tv_flow_method.setVisibility(View.GONE);
         holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
     }

     /**
      * Fills a row from the 1404 group. The level comes from intentLevelOrder rather than
      * intentLevel and the person from createdBy, and tv_next is shown, so the row can be tapped.
      * The remark block, method text and duration are always hidden.
      */
     private void setSaleOrderData(MyCustomerRecyclerViewHolder holder, int position) {
         //时间
         if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()),
                     "yyyy-MM-dd HH:mm"));
         }
         //意向级别
         if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevelOrder())) {
             holder.tv_user_level.setVisibility(View.VISIBLE);
             holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevelOrder()));
         } else {
             holder.tv_user_level.setVisibility(View.GONE);
         }
         //sales_name
         if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedBy())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
             holder.tv_sales_name.setText(recordListBean.get(position).getCreatedBy());
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);
         }
         //订单状态
         if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
             holder.ll_records_state_layout.setVisibility(View.VISIBLE);
             holder.tv_next.setVisibility(View.VISIBLE);
             holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
             holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
         } else {
             holder.ll_records_state_layout.setVisibility(View.GONE);
         }
         holder.ll_remark_layout.setVisibility(View.GONE);
         holder.tv_flow_method.setVisibility(View.GONE);
         holder.tv_time_length.setVisibility(View.GONE);
         holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
     }

     /**
      * Fills a row from the 7021 group. The person is reviewPerson and the remark text is
      * reviewOpinion. Unlike most setters, it shows the review status as stored instead of looking
      * it up, and it keeps tv_next hidden, so the row cannot be tapped.
      */
     private void setAuditData(MyCustomerRecyclerViewHolder holder, int position) {
         //时间
         if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()),
                     "yyyy-MM-dd HH:mm"));
         }
         //意向级别
         if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {
             holder.tv_user_level.setVisibility(View.VISIBLE);
             holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));
         } else {
             holder.tv_user_level.setVisibility(View.GONE);
         }
         //人名
         if (!TextUtils.isEmpty(recordListBean.get(position).getReviewPerson())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
             holder.tv_sales_name.setText(recordListBean.get(position).getReviewPerson());
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);
         }

         holder.tv_flow_method.setVisibility(View.GONE);
         holder.tv_call_play.setVisibility(View.GONE);
         //审批状态
         if (!TextUtils.isEmpty(recordListBean.get(position).getReviewStatus())) {
             holder.ll_records_state_layout.setVisibility(View.VISIBLE);
             holder.tv_next.setVisibility(View.GONE);
             holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
             holder.tv_recorder_state.setText(recordListBean.get(position).getReviewStatus());
         } else {
             holder.tv_next.setVisibility(View.GONE);
             holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
         }
         //审核建议
         if (!TextUtils.isEmpty(recordListBean.get(position).getReviewOpinion())) {
             holder.ll_remark_layout.setVisibility(View.VISIBLE);
             holder.tv_appoint_time.setVisibility(View.GONE);
             holder.ll_img_layout.setVisibility(View.GONE);
             holder.tv_car_style.setVisibility(View.VISIBLE);
             holder.tv_car_style.setText(recordListBean.get(position).getReviewOpinion());

         } else {
             holder.ll_remark_layout.setVisibility(View.GONE);
         }
         //时长
         holder.tv_time_length.setVisibility(View.GONE);
         holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
     }

     /**
      * Fills a row from the 7003 group. Both the time and the duration start from arriveDate, so
      * when it is empty neither is written. One exact status code gives one fixed status text, and
      * every other code in the group gives the other.
      */
     private void setPassengerFlowData(MyCustomerRecyclerViewHolder holder, int position) {
         //时间 arriveDate
         if (!TextUtils.isEmpty(recordListBean.get(position).getArriveDate())) {
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getArriveDate()),
                     "yyyy-MM-dd HH:mm"));
         }
         //意向级别
         holder.tv_user_level.setVisibility(View.GONE);
         if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
             // The count is appended as returned, inside parentheses after the name and followed
             // by 人.
             holder.tv_sales_name.setText(recordListBean.get(position).getConsultant() + "(" + recordListBean.get(position).getArrivePeopleNum() + "人)");
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);
         }
         //跟进状态
         if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
             holder.ll_records_state_layout.setVisibility(View.VISIBLE);
             holder.tv_next.setVisibility(View.GONE);
             holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
             if ("70031001".equals(recordListBean.get(position).getActionStatus())) {
                 holder.tv_recorder_state.setText("首次到店");
             } else {
                 holder.tv_recorder_state.setText("再次到店");
             }
         } else {
             holder.tv_next.setVisibility(View.GONE);
             holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
         }
         //备注
         if (!TextUtils.isEmpty(recordListBean.get(position).getRemark())) {
             holder.ll_remark_layout.setVisibility(View.VISIBLE);
             holder.ll_img_layout.setVisibility(View.GONE);
             holder.tv_appoint_time.setVisibility(View.GONE);
             holder.tv_car_style.setVisibility(View.VISIBLE);
             holder.tv_car_style.setText(recordListBean.get(position).getRemark());
         } else {
             holder.ll_remark_layout.setVisibility(View.GONE);
         }
         //时长
         if (!TextUtils.isEmpty(recordListBean.get(position).getArriveDate()) && !TextUtils.isEmpty(recordListBean.get(position).getLeaveTime())) {
             holder.tv_time_length.setVisibility(View.VISIBLE);
             // leaveTime minus arriveDate goes to getGapTime. Example: arriving at 0 and leaving
             // at 3,900,000 gives 1时05分钟.
             long dateBetween = Long.parseLong(recordListBean.get(position).getLeaveTime()) - Long.parseLong(recordListBean.get(position).getArriveDate());
             holder.tv_time_length.setText(getGapTime(dateBetween));
         } else {
             holder.tv_time_length.setVisibility(View.GONE);
         }
         holder.tv_flow_method.setVisibility(View.GONE);
         holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
     }

     //计算时间差
     public String getGapTime(long dateBetween) {
         // Formats a millisecond span as hours and minutes and drops any leftover seconds.
         // Example: 119,999 ms gives h = 0 and m = 1, so 1分钟.
         String rtn = "";
         long h = 0;
         long m = 0;

         // Java long division truncates toward zero. Example: 5,400,000 gives h = 1, a remainder
         // of 1,800,000 and m = 30. A negative span, such as an end 90,000 ms before the start,
         // gives h = 0 and m = -1, shown as -1分钟.
         h = dateBetween / (3600000L);//小时
         m = (dateBetween - (h * 3600000L)) / (60000L);


         // With at least one hour, minutes below ten get a leading zero: 3,900,000 ms gives h = 1,
         // m = 5 and the text 1时05分钟. Under an hour only unpadded minutes are shown: 1,500,000 ms
         // gives 25分钟.
         if (h > 00) {
             if (m < 10) {
                 rtn = h + "时" + 0 + m + "分钟";
             } else {
                 rtn = h + "时" + m + "分钟";
             }

         } else {
             rtn = m + "分钟";
         }
         return rtn;
     }

     /**
      * Fills a non-merge row from the 7045 group, and sets the type label here rather than in
      * setDataToView. The status layout is always hidden, so the row cannot be tapped, and the
      * remark is shown as stored.
      */
     private void setClueChangeData(MyCustomerRecyclerViewHolder holder, int position) {
         //时间
         if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()),
                     "yyyy-MM-dd HH:mm"));
         }
         //标题
         if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
             // This code also gets the merge label, but it is laid out as a plain change row,
             // without the merged-clue grid that only the exact merge code receives.
             if ("70451008".equals(recordListBean.get(position).getActionStatus())) {
                 holder.tv_recorders_type.setText("合并");
             } else if ("70451003".equals(recordListBean.get(position).getActionStatus())) {
                 holder.tv_recorders_type.setText("编辑");
             } else {
                 // substring(0, 2) needs a looked-up name of at least two characters; a shorter or
                 // null result throws.
                 holder.tv_recorders_type.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()).substring(0, 2));
             }
         }
         //意向级别
         if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {
             holder.tv_user_level.setVisibility(View.VISIBLE);
             holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));
         } else {
             holder.tv_user_level.setVisibility(View.GONE);
         }
         //人名
         if (!TextUtils.isEmpty(recordListBean.get(position).getPersonnelName())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
             holder.tv_sales_name.setText(recordListBean.get(position).getPersonnelName());
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);
         }
         if (!TextUtils.isEmpty(recordListBean.get(position).getRemark())) {
             holder.ll_remark_layout.setVisibility(View.VISIBLE);
             holder.tv_car_style.setVisibility(View.VISIBLE);
             holder.tv_appoint_time.setVisibility(View.GONE);
             holder.ll_img_layout.setVisibility(View.GONE);
             holder.tv_car_style.setText(recordListBean.get(position).getRemark());
         } else {
             holder.tv_car_style.setVisibility(View.GONE);
             holder.ll_remark_layout.setVisibility(View.GONE);
         }
         holder.ll_records_state_layout.setVisibility(View.GONE);
         holder.tv_flow_method.setVisibility(View.GONE);
         //时长
         holder.tv_time_length.setVisibility(View.GONE);
         holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
     }

     /**
      * Fills a row from the 1517 group, the most detailed layout. The remark block can hold an
      * appointment line, up to three pictures, scene or task text, and an annotation.
      */
     @SuppressLint("SetTextI18n")
     private void setActionedData(MyCustomerRecyclerViewHolder holder, int position) {
         //时间
         if (!TextUtils.isEmpty(recordListBean.get(position).getFactActionDate())) {
             holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getFactActionDate()),
                     "yyyy-MM-dd HH:mm"));
         }
         //意向级别
         if (!TextUtils.isEmpty(recordListBean.get(position).getFactIntentLevel())) {
             holder.tv_user_level.setVisibility(View.VISIBLE);
             holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getFactIntentLevel()));
         } else if (!TextUtils.isEmpty(recordListBean.get(position).getTemperature())) {
             // Checked only when factIntentLevel is empty, so a present fact level always wins
             // over temperature.
             holder.tv_user_level.setVisibility(View.VISIBLE);
             holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getTemperature()));
         } else {
             holder.tv_user_level.setVisibility(View.GONE);
         }

         if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
             holder.tv_sales_name.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
             holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
             holder.tv_sales_name.setText(recordListBean.get(position).getConsultant());
         } else {
             holder.tv_sales_name.setVisibility(View.GONE);
             holder.view_sale_fenge_one.setVisibility(View.GONE);
             holder.view_sale_fenge_two.setVisibility(View.GONE);

         }


         if (!TextUtils.isEmpty(recordListBean.get(position).getActionModeName())) {
             holder.tv_flow_method.setVisibility(View.VISIBLE);
             holder.tv_flow_method.setText(recordListBean.get(position).getActionModeName());
             if ("15161001".equals(recordListBean.get(position).getPlanActionMode())) {
                 holder.tv_call_play.setVisibility(View.VISIBLE);
             } else {
                 holder.tv_call_play.setVisibility(View.GONE);
             }
         } else {
             holder.tv_flow_method.setVisibility(View.GONE);
             holder.tv_call_play.setVisibility(View.GONE);
         }
         //跟进状态
         if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
             holder.ll_records_state_layout.setVisibility(View.VISIBLE);
             holder.tv_next.setVisibility(View.GONE);
             holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
             holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
         } else {
             holder.tv_next.setVisibility(View.GONE);

             holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
         }
         //跟进备注
         if (!(!TextUtils.isEmpty(recordListBean.get(position).getBookingDate())
                 || !TextUtils.isEmpty(recordListBean.get(position).getScene())
                 || !TextUtils.isEmpty(recordListBean.get(position).getTaskName())
                 || !TextUtils.isEmpty(recordListBean.get(position).getFollowPicture()))) {

             // By De Morgan, this holds only when booking date, scene, task name and picture are
             // all empty. Markup alone does not open the remark block, so an annotation without
             // any of those four fields is not shown.
             holder.ll_remark_layout.setVisibility(View.GONE);

         } else {
             holder.ll_remark_layout.setVisibility(View.VISIBLE);

             if (!TextUtils.isEmpty(recordListBean.get(position).getBookingDate())) {
                 holder.tv_appoint_time.setVisibility(View.VISIBLE);
                 if (!TextUtils.isEmpty(recordListBean.get(position).getAppointmentType())) {
                     // When an appointment type is present, its looked-up name comes first, then
                     // two spaces, then the booking time. The booking date must parse as a long.
                     holder.tv_appoint_time.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getAppointmentType()) + "  " +
                             DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getBookingDate()), "yyyy-MM-dd HH:mm"));
                 } else {
                     holder.tv_appoint_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getBookingDate()),
                             "yyyy-MM-dd HH:mm"));
                 }
             } else {
                 holder.tv_appoint_time.setVisibility(View.GONE);
             }
             if (!TextUtils.isEmpty(recordListBean.get(position).getFollowPicture())) {
                 holder.ll_img_layout.setVisibility(View.VISIBLE);
                 String pictureString = recordListBean.get(position).getFollowPicture();
                 // Pictures are comma-separated. Exactly two or three parts fill that many slots;
                 // any other count, including four or more, shows only the first. Example: a,b,c,d
                 // splits into four parts, so only a loads and the second and third slots are
                 // hidden. With a trailing comma, as in a, the split gives one part, because
                 // String.split drops trailing empty strings.
                 if (pictureString.contains(",")) {

                     final String[] pictureArrayString = pictureString.split(",");
                     if (pictureArrayString.length == 2) {
                         ImageLoader.getInstance().loadImage(context, pictureArrayString[0], holder.iv_one);
                         holder.re_two.setVisibility(View.VISIBLE);
                         ImageLoader.getInstance().loadImage(context, pictureArrayString[1], holder.iv_two);
                         holder.re_three.setVisibility(View.GONE);
                     } else {
                         if (pictureArrayString.length == 3) {
                             ImageLoader.getInstance().loadImage(context, pictureArrayString[0], holder.iv_one);
                             holder.re_two.setVisibility(View.VISIBLE);
                             ImageLoader.getInstance().loadImage(context, pictureArrayString[1], holder.iv_two);
                             holder.re_three.setVisibility(View.VISIBLE);
                             ImageLoader.getInstance().loadImage(context, pictureArrayString[2], holder.iv_three);
                         } else {
                             ImageLoader.getInstance().loadImage(context, pictureArrayString[0], holder.iv_one);
                             holder.re_two.setVisibility(View.GONE);
                             holder.re_three.setVisibility(View.GONE);
                         }
                     }

                 } else {
                     ImageLoader.getInstance().loadImage(context, pictureString, holder.iv_one);
                     holder.re_two.setVisibility(View.GONE);
                     holder.re_three.setVisibility(View.GONE);
                 }
             } else {
                 holder.ll_img_layout.setVisibility(View.GONE);
             }
             //经过情形或任务名称
             if (TextUtils.isEmpty(recordListBean.get(position).getScene()) && TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                 holder.tv_car_style.setVisibility(View.GONE);
             } else {
                 holder.tv_car_style.setVisibility(View.VISIBLE);
                 // When both are present the scene wins; the task name shows only if the scene is
                 // empty.
                 if (!TextUtils.isEmpty(recordListBean.get(position).getScene()) && !TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                     holder.tv_car_style.setText(recordListBean.get(position).getScene());
                 } else {
                     if (TextUtils.isEmpty(recordListBean.get(position).getScene()) && !TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                         holder.tv_car_style.setText(recordListBean.get(position).getTaskName());
                     } else if (!TextUtils.isEmpty(recordListBean.get(position).getScene()) && TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                         holder.tv_car_style.setText(recordListBean.get(position).getScene());
                     }
                 }

             }

             if (!TextUtils.isEmpty(recordListBean.get(position).getMarkup())) {
                 holder.tv_remark_one.setVisibility(View.VISIBLE);
                 // setDataToView hid tv_remark_one before this setter ran, so with no markup it
                 // stays hidden either way.
                 holder.tv_remark_one.setText("跟进批注:" + recordListBean.get(position).getMarkup());
             } else {
                 holder.tv_remark_one.setVisibility(View.GONE);
             }

         }
         //时长
         holder.tv_time_length.setVisibility(View.GONE);
         holder.ll_merge_layout_remark_records.setVisibility(View.GONE);
     }

     /**
      * Runs at the start of every bind, so the icon is loaded again each time a row is bound.
      */
     private void getDrawables() {
         drawableRight = context.getResources().getDrawable(R.mipmap.icon_cell_next);
         /// 这一步必须要做,否则不会显示.
         drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

     }

     @Override
     public int getItemCount() {
         // Counts the caller's list directly, so after the owner changes that list it must call a
         // notify method for the rows to match.
         return recordListBean.size();
     }

     /**
      * Tap callback for rows. It fires only for rows whose tv_next was visible at bind time, with
      * the position captured then.
      */
     public interface OnItemViewClickListener {
         void onClick(View view, int position);
     }

     /**
      * A row bound while no listener was set gets no click handler until it is bound again.
      */
     public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
         this.onItemClickListener = onItemClickListener;
     }


 }
