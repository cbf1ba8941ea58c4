/*
 * Maintains a customer's contact list for editing. The list arrives as an intent extra; rows can
 * be deleted, edited, marked as main, added through AddContactActivity or picked through
 * SelectContactActivity, and the back label returns the whole list. Request codes 1, 2 and 3 pair
 * each launch with its branch in onActivityResult, which merges the returned contacts into list.
 * After a deletion, an addition or a pick, the code makes sure a non-empty list has a row carrying
 * the main value "10041001". The adapter works on the same list object, so every change is
 * followed by notifyDataSetChanged.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.adapters.CustomerContactAdapter;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.views.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerContactActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Points at the most recently created instance; set in onCreate and cleared in onDestroy.
     */
    public static CustomerContactActivity instance;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.my_list_view)
    MyListView myListView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private CustomerContactAdapter adapter;
    /**
     * Replaced in onCreate by the list from the intent; the adapter and every branch below work on
     * that object, and the back label returns it.
     */
    private List<CustomerContactBean.DataBean> list = new ArrayList<>();
    private String potentialCustomerPhone;
    private String customerType;
    private List<CustomerContactBean.DataBean> listNew = new ArrayList<>();
    private int editPosition;
    private Intent intent;
    private int requestCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_contact_activity);
        ButterKnife.bind(this);
        //修改状态栏字体颜色
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);

        instance = this;
        customerType = getIntent().getStringExtra("customerType");
        potentialCustomerPhone = getIntent().getStringExtra("potentialCustomerPhone");
        // The caller must supply this extra, since the adapter and the click handlers read list
        // without a null check.
        list = (List<CustomerContactBean.DataBean>) getIntent().getSerializableExtra("customerContactinfoDTOList");

        adapter = new CustomerContactAdapter(this, list);
        myListView.setAdapter(adapter);

        tvLeft.setOnClickListener(this);
        tvAdd.setSelected(true);
        tvOk.setSelected(false);
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not erase a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initListener() {
        tvAdd.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        adapter.setListener(new CustomerContactAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int postion) {
                if (view.getId() == R.id.ll_delete) {
                    // The row is flagged deleted and then removed from the list itself, so the
                    // list returned on back no longer contains it.
                    list.get(postion).setDeleted(true);
                    list.remove(postion);
                    // isHaveMain reports true for an empty list, so get(0) runs only when rows
                    // remain and none is main; the first remaining row then becomes main.
                    if (!isHaveMain()) {
                        list.get(0).setIsMain("10041001");
                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ll_item) {
                    // Only unselected rows open for editing. editPosition records the row that the
                    // request-code-2 result replaces.
                    if (!list.get(postion).isSelected()) {
                        editPosition = postion;
                        intent = new Intent(CustomerContactActivity.this, AddContactActivity.class);
                        intent.putExtra("isAdd", false);
                        intent.putExtra("data", (Serializable) list.get(postion));
                        startActivityForResult(intent, 2);
                    }
                } else if (view.getId() == R.id.ll_main) {
                    // The tapped row becomes the only main one: it gets "10041001" and every other
                    // row gets "10041002".
                    adapter.setChecked(postion, true);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(postion).setIsMain("10041001");
                        if (i != postion) {
                            list.get(i).setIsMain("10041002");
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 是否包含主要联系人（空列表视为包含）
     */
    private boolean isHaveMain() {
        // A null or empty isMain counts as not main; TextUtils.isEmpty keeps equals from running
        // on null.
        for (CustomerContactBean.DataBean dataBean : list) {
            if (!TextUtils.isEmpty(dataBean.getIsMain()) && dataBean.getIsMain().equals("10041001")) {
                return true;
            }
        }
        return list.isEmpty();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add) {
            // tvAdd and tvOk work as a pair, and the one pressed last is shown selected.
            tvAdd.setSelected(true);
            tvOk.setSelected(false);
            intent = new Intent(this, AddContactActivity.class);
            intent.putExtra("isAdd", true);
            startActivityForResult(intent, 1);
        } else if (id == com.galnovex.dms.isuzu.R.id.tv_left) {
            // Back returns the current list with result code 10 rather than RESULT_OK, the same
            // code this screen accepts from SelectContactActivity.
            intent = new Intent();
            intent.putExtra("data", (Serializable) list);
            setResult(10, intent);
            finish();
        } else if (id == R.id.tv_ok) {
            tvAdd.setSelected(false);
            tvOk.setSelected(true);
            intent = new Intent(this, SelectContactActivity.class);
            intent.putExtra("customerType", customerType);
            intent.putExtra("potentialCustomerPhone", potentialCustomerPhone);
            intent.putExtra("data", (Serializable) list);
            startActivityForResult(intent, 3);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            requestCodes = 1;
            CustomerContactBean.DataBean bean = (CustomerContactBean.DataBean) data.getSerializableExtra("bean");
            if (list.size() == 0) {
                list.add(bean);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (bean.getContactorPhone().equals(list.get(i).getContactorPhone())) {
                        list.remove(bean);
                    }
                }
                list.add(bean);
            }
            // Removes rows with duplicate phones and keeps the last occurrence, so the newly
            // appended bean replaces an older row with its number. For phones A, B, A: at i=0, j=2
            // matches, index 0 is removed and i steps back, leaving B, A.
            for(int i = 0; i < list.size()-1; i++){
                for(int j = list.size()-1; j > i; j--){
                    if(list.get(j).getContactorPhone().equals(list.get(i).getContactorPhone())){
                        list.remove(i);
                        i--;
                        break;
                    }
                }
            }
            if (!isHaveMain()) {
                list.get(0).setIsMain("10041001");
            }
            adapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            CustomerContactBean.DataBean editedBean = (CustomerContactBean.DataBean) data.getSerializableExtra("bean");
            // The edited bean keeps main status if the row it replaces was main. A null isMain
            // counts as not main. The edited entry moves to the end of the list.
            if("10041001".equals(list.get(editPosition).getIsMain())){
                editedBean.setIsMain("10041001");
            }
            list.remove(editPosition);
            list.add(editedBean);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 10 && requestCode == 3) {
            listNew = (List<CustomerContactBean.DataBean>) data.getSerializableExtra("data");
            List<CustomerContactBean.DataBean> contains = new ArrayList<>();
            List<CustomerContactBean.DataBean> noContains = new ArrayList<>();
            // A picked contact is appended only when no row in list has the same contactId. With
            // existing ids 1, 2 and picked 2, 3, only 3 is added, giving 1, 2, 3.
            for (int i = 0; i < listNew.size(); i++) {
                CustomerContactBean.DataBean listNewBean = listNew.get(i);
                int index = 0;
                for (int j = 0; j < list.size(); j++) {
                    //已勾选的集合与已有联系人集合比较
                    CustomerContactBean.DataBean listBean = list.get(j);
                    if (listNewBean.getContactId().equals(listBean.getContactId())) {
                        contains.add(listNewBean);
                        ++index;
                    }
                }
                if (index == 0) {
                    noContains.add(listNewBean);
                }
            }
            for (int i = 0; i < noContains.size(); i++) {
                list.add(noContains.get(i));
            }
            if (!isHaveMain()) {
                list.get(0).setIsMain("10041001");
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes later entries that are equal by equals to an earlier one, keeping the first. Walking
     * j downward means a removal never shifts an index still to be checked. It changes the given
     * list in place and returns that same list.
     */
    public List removeDuplicate(List<CustomerContactBean.DataBean> list) {
        for  ( int  i  =   0 ; i  < list.size()  -   1 ; i ++ )  {
            for  ( int  j  =  list.size()  -   1 ; j  >  i; j -- )  {
                if  (list.get(j).equals(list.get(i)))  {
                    list.remove(j);
                }
            }
        }
        return list;
    }

}
