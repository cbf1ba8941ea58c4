/*
 * Drives the competitor form through Robolectric. Each test signs in as gw01, launches the form
 * from a bare intent, and plays the pickers' part itself: it launches each intent the form started
 * and feeds the picker's result intent back to the form by hand. pickRow is the shared step for
 * the brand and series lists, while the focus-point dialog is handled inline. Besides the full
 * save, the tests cover a new brand clearing the earlier series, and edited entries (full or
 * brand-only) handing their brand's id to the series picker.
 */
package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddCompteActivity;
import com.galnovex.dms.cyx.AddCompteActivityEditArchive;
import com.galnovex.dms.cyx.BuyCarHobbyActivityDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.ss.ui.carSource.CompeteBrandActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: a competitor entry — brand, then that brand's series, then the focus points; the form
 * refuses to save without them and returns the entry as "competitorDTO".
 */
public class CompetitorEntryTest extends ClueTestBase {

    @Test
    public void pickBrandSeriesAndFocusPointsThenSave() {
        signIn("gw01", null);
        AddCompteActivity form = launch(screen(AddCompteActivity.class)
                .putExtra("title", "新增竞品"));
        // Saving the empty form stops at the first missing field, so the toast names the brand;
        // each later save moves the check one field on.
        tap(form.findViewById(R.id.rbt_save));
        assertEquals("请选择竞争品牌", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.re_brand));
        Intent brands = nextStarted();
        // Row index 1 is the second brand; its id F2 is what the series picker receives below, and
        // its name is what the form and the saved entry show.
        pickRow(form, brands, 1);
        tap(form.findViewById(R.id.rbt_save));
        assertEquals("请选择竞争车系", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.re_chexi));
        Intent series = nextStarted();
        // The series picker is opened with the chosen brand's id, not with any model id.
        assertEquals("F2", series.getStringExtra("brandId"));
        pickRow(form, series, 0);
        tap(form.findViewById(R.id.rbt_save));
        assertEquals("请选择竞品关注点", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.re_guanzhu));
        Intent factors = nextStarted();
        BuyCarHobbyActivityDialog dialog = launch(factors);
        RecyclerView options = dialog.findViewById(R.id.olad_recyclerView);
        // The dialog's options arrive asynchronously; waiting for all four laid-out children keeps
        // the taps below from hitting an empty list.
        waitUntil(() -> options.getChildCount() == 4);
        // The two taps select the first two options, which gives the two-item competitor list
        // asserted after the save.
        tap(options.getChildAt(0));
        tap(options.getChildAt(1));
        tap(dialog.findViewById(R.id.olad_tv_ok));
        // The dialog's result reaches the form only through this call, matched by the intent the
        // form started.
        shadowOf(form).receiveResult(factors, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        assertEquals("竞品乙", ((TextView) form.findViewById(R.id.tv_brand)).getText().toString());

        tap(form.findViewById(R.id.rbt_save));
        // Saving puts the entry in the result intent as a serializable extra; F21 comes from
        // series row 0 picked above, and picking row 1 in the edit test yields F22.
        SelectFailModelDTOBean entry = (SelectFailModelDTOBean) shadowOf(form).getResultIntent().getSerializableExtra("competitorDTO");
        assertEquals("竞品乙", entry.getFailBrand());
        assertEquals("乙C2", entry.getFailSeries());
        assertEquals("F21", entry.getFailModelId());
        assertEquals(2, entry.getCompetitorList().size());
        // The second item of the list matches the option in the dialog's second row.
        assertEquals("油耗", entry.getCompetitorList().get(1).getBasedataName());
    }

    /** Opens the brand/series list the form started, taps row index and hands the pick back. */
    private static void pickRow(Activity form, Intent started, int index) {
        CompeteBrandActivity picker = launch(started);
        ListView rows = picker.findViewById(R.id.lv);
        // The list loads asynchronously, and tapItem needs a row at this index to exist.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > index);
        tapItem(rows, index);
        // Without this call the form never learns the pick, since the picker's result is not
        // delivered to it otherwise.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Brand, its series, then a different brand: the save check stops at the series again, so
     * changing the brand dropped the series picked for the first.
     */
    @Test
    public void anotherBrandDropsTheSeriesOfTheFirst() {
        signIn("gw01", null);
        AddCompteActivity form = launch(screen(AddCompteActivity.class).putExtra("title", "新增竞品"));
        tap(form.findViewById(R.id.re_brand));
        pickRow(form, nextStarted(), 1);
        tap(form.findViewById(R.id.re_chexi));
        pickRow(form, nextStarted(), 0);
        tap(form.findViewById(R.id.re_brand));
        pickRow(form, nextStarted(), 0);
        tap(form.findViewById(R.id.rbt_save));
        assertEquals("请选择竞争车系", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditedEntryListsTheSeriesOfItsBrand() {
        signIn("gw01", null);
        SelectFailModelDTOBean entry = new SelectFailModelDTOBean();
        entry.setFailBrand("竞品乙");
        entry.setFailSeries("乙C2");
        entry.setLevel("2");
        entry.setParentId("F2");
        entry.setFailModelId("F21");
        // A level-2 entry carries its brand as parentId F2 and its series as model id F21.
        AddCompteActivity form = launch(screen(AddCompteActivity.class).putExtra("title", "修改竞品").putExtra("data", entry));
        tap(form.findViewById(R.id.re_chexi));
        Intent series = nextStarted();
        // The form passes the parent brand F2 as brandId, not the entry's own model id.
        assertEquals("F2", series.getStringExtra("brandId"));
        pickRow(form, series, 1);
        // The assertions read the change on the test's own entry object: series row 1 sets the
        // model id F22 and leaves the parent at F2.
        assertEquals("F22", entry.getFailModelId());
        assertEquals("F2", entry.getParentId());
    }

    @Test
    public void anEditedBrandOnlyEntryListsTheSeriesOfItsBrand() {
        signIn("gw01", null);
        SelectFailModelDTOBean entry = new SelectFailModelDTOBean();
        entry.setFailBrand("竞品乙");
        entry.setLevel("1");
        // A brand-only entry (level 1) holds the brand's id F2 as its model id and has no
        // parentId.
        entry.setFailModelId("F2");
        AddCompteActivityEditArchive form = launch(screen(AddCompteActivityEditArchive.class).putExtra("title", "修改竞品").putExtra("data", entry));
        tap(form.findViewById(R.id.re_chexi));
        Intent series = nextStarted();
        // The archive form passes that model id as brandId, and after a series pick it records F2
        // as the parent.
        assertEquals("F2", series.getStringExtra("brandId"));
        pickRow(form, series, 0);
        assertEquals("F2", entry.getParentId());
    }
}
