package com.galnovex.dms.cyx.ss.ui.search;

import com.galnovex.dms.cyx.QitanTaiSearchActivity;

/**
 * The walk-in form's look-up of a name or phone (the "search" extra) among potential customers,
 * clues and walk-ins; searched at once on opening.
 */
public class SearchFlowActivity extends QitanTaiSearchActivity {

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        String search = getIntent().getStringExtra("search");
        editSearchFlow.setText(search);
        search(search == null ? "" : search);
    }
}
