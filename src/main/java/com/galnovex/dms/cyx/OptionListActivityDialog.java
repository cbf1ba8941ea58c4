/*
 * A dialog-style activity, three quarters of the screen tall and pinned to the bottom, that lists
 * OptionEntity items from its launching intent and returns what was chosen. The caller passes the
 * items, a title, a multi-select flag and the code of an already chosen item under the static
 * keys. initToolbar reads these and works out defaultSel, and initEventAndData uses mData and
 * defaultSel, so it relies on initToolbar running first. OK returns the choice under selResult
 * with RESULT_OK, and close finishes without setting a result.
 */
package com.galnovex.dms.cyx;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.adapters.OptionSelectedAdapter;
import com.galnovex.dms.cyx.bean.OptionEntity;
import com.galnovex.dms.cyx.utils.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OptionListActivityDialog extends BaseActivity {
    /**
     * Keys that callers use for the intent extras and for reading the result back.
     */
    public static String optionData = "optionData";
    public static String optionTitle = "optionTitle";
    public static String optionMultiSel = "MultiSelected";
    public static String selResult = "selResult";
    public static String selectedData = "selectedData";
    @BindView(R.id.olad_tv_title)
    TextView oladTvTitle;
    @BindView(R.id.olad_recyclerView)
    RecyclerView oladRecyclerView;
    @BindView(R.id.olad_et_remark)
    EditText oladEtRemark;

    private List<OptionEntity> mData;
    private OptionSelectedAdapter mAdapter;
    private boolean isMultiSel = false;
    /**
     * Stays 0 when no code matches or no code is given, so the first option is preselected.
     */
    private int defaultSel = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_list_dialog;
    }

    @Override
    protected void initToolbar() {
        int screenHeightInPx = AppUtil.getScreenHeightPx(this);
        // Divides before multiplying: a 2000 px screen gives 2000/4*3 = 1500, and a 2001 px screen
        // also gives 1500.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,screenHeightInPx/4*3);
        getWindow().getAttributes().gravity= Gravity.BOTTOM ;
        if(this.getIntent().getExtras() !=null){
            // The cast assumes the extra holds a List of OptionEntity. Without extras, mData stays
            // null and the title is not set.
            mData = (List<OptionEntity>) this.getIntent().getExtras().getSerializable(optionData);
            isMultiSel = this.getIntent().getExtras().getBoolean(optionMultiSel);
            String title  =this.getIntent().getExtras().getString(optionTitle);
            oladTvTitle.setText(title);
            String selectedCode = this.getIntent().getExtras().getString(selectedData);
            getDefaultSel(selectedCode);
        }
    }

    private void getDefaultSel(String selectedCode) {
        if(mData != null && selectedCode !=null){
            // The loop does not stop at a match, so when codes repeat, the last matching index
            // wins.
            for(int i=0;i<mData.size();i++){
                if(selectedCode.equals(mData.get(i).getCode())){
                    defaultSel = i;
                }
            }
        }
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new OptionSelectedAdapter(R.layout.item_option_layout);
        mAdapter.setSelectMode(true,isMultiSel);
        mAdapter.setDefSelectedIndex(defaultSel);
        oladRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mData);

    }

    @OnClick({R.id.olad_iv_close, R.id.olad_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.olad_iv_close:
                finish();
                break;
            case R.id.olad_tv_ok:
                Bundle mBundle =new Bundle();
                List<OptionEntity> mResult = new ArrayList<>();
                if(isMultiSel){
                    // The adapter's selected indices are used as positions in mData, and the
                    // result follows the set's iteration order.
                    Set<Integer> setList = mAdapter.getSelectedList();
                    Iterator i = setList.iterator();
                    while(i.hasNext()) {
                        int index= (int) i.next();
                        mResult.add(mData.get(index));
                    }
                    mBundle.putSerializable(selResult,(Serializable)mResult);
                }else{
                    // Single mode stores one entity rather than a list, so the type under
                    // selResult depends on the flag the caller passed.
                    int selIndex = mAdapter.getSelectedIndex();
                    OptionEntity entity = mData.get(selIndex);
                    mBundle.putSerializable(selResult,entity);
                }
                Intent data = new Intent();
                data.putExtras(mBundle);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Works like getDefaultSel but sets the adapter directly, so mAdapter must already exist. It
     * calls equals on each item's code, so each item needs a non-null code, and the last match
     * wins.
     */
    public void setDefaultSelIndex(String selCode){
        if(mData != null && mData.size()>0){
            for(int i=0; i<mData.size();i++){
                if(mData.get(i).getCode().equals(selCode)){
                    mAdapter.setDefSelectedIndex(i);
                }
            }
        }
    }
}
