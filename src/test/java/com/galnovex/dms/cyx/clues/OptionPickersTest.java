/*
 * Drives the two option-picker dialogs with the same three-code list from codes(). Each dialog is
 * launched with its extras and read back through the result intent that Robolectric records. The
 * single picker gets a chosen code and must show that row selected and return it as one
 * OptionEntity. The multi picker gets an earlier code as history, has rows tapped, and must return
 * a list that merges the earlier code with the new one.
 */
package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.galnovex.dms.cyx.OptionListActivityDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ShangJiOptionActivityDialog;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.OptionEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The follow-up's option pickers: a single pick starts on the code already chosen; the business
 * analysis keeps the clue's earlier codes ticked and returns them with the new ones.
 */
public class OptionPickersTest extends ClueTestBase {

    /**
     * Builds a fresh list on each call, so each launch intent carries its own list; the three
     * entries share the third field 7043 and differ only in code, which is what the tests match
     * on.
     */
    private static ArrayList<Dictdata_TCCodeBean> codes() {
        ArrayList<Dictdata_TCCodeBean> codes = new ArrayList<>();
        codes.add(new Dictdata_TCCodeBean("70431001", "价格因素", "7043"));
        codes.add(new Dictdata_TCCodeBean("70431002", "竞品对比", "7043"));
        codes.add(new Dictdata_TCCodeBean("70431003", "家人意见", "7043"));
        return codes;
    }

    @Test
    public void singlePickStartsOnTheChosenCode() {
        OptionListActivityDialog dialog = launch(screen(OptionListActivityDialog.class)
                .putExtra(OptionListActivityDialog.optionData, codes())
                .putExtra(OptionListActivityDialog.optionTitle, "预约类型")
                .putExtra(OptionListActivityDialog.selectedData, "70431002"));
        RecyclerView rows = dialog.findViewById(R.id.olad_recyclerView);
        // Row 1 holds the second code, 70431002, which matches the selectedData extra, so the
        // dialog must mark that row before any tap.
        assertTrue(rows.getChildAt(1).isSelected());
        // OK is tapped without touching a row, so the returned entity can only come from the
        // preselection.
        tap(dialog.findViewById(R.id.olad_tv_ok));
        OptionEntity picked = (OptionEntity) shadowOf(dialog).getResultIntent().getSerializableExtra(OptionListActivityDialog.selResult);
        assertEquals("70431002", picked.getCode());
    }

    @Test
    public void businessAnalysisKeepsTheEarlierCodes() {
        ShangJiOptionActivityDialog dialog = launch(screen(ShangJiOptionActivityDialog.class)
                .putExtra(ShangJiOptionActivityDialog.optionData, codes())
                .putExtra(ShangJiOptionActivityDialog.historyData, "70431001"));
        RecyclerView rows = dialog.findViewById(R.id.olad_recyclerView);
        // Row 0 is the code already in the history; tapping it must not remove it, because the
        // assertions below still expect 70431001.
        tap(rows.getChildAt(0));
        tap(rows.getChildAt(2));
        tap(dialog.findViewById(R.id.olad_tv_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        @SuppressWarnings("unchecked")
        List<OptionEntity> picked = (List<OptionEntity>) shadowOf(dialog).getResultIntent().getSerializableExtra(ShangJiOptionActivityDialog.selResult);
        List<String> picks = new ArrayList<>();
        for (OptionEntity e : picked) picks.add(e.getCode());
        // Exactly two codes must come back: the history code and row 2's code, with no duplicate
        // from tapping row 0 and nothing from the untapped row 1.
        assertEquals(2, picks.size());
        assertTrue(picks.contains("70431001"));
        assertTrue(picks.contains("70431003"));
    }
}
