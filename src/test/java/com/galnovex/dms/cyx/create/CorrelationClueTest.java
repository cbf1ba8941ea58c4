/*
 * Opens a seeded customer's detail by phone, goes through the more-menu to the related-clue dialog
 * and waits for its list to show rows. It then expects exactly one clue with that same phone.
 */
package com.galnovex.dms.cyx.create;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.clue.CorrelationClueDialogActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job: the customer detail's related clues show the other customers with the same phone. */
public class CorrelationClueTest extends ConsultantPaths {

    @Test
    public void listsTheOtherClueOfThePhone() {
        CustomerInfoDetailActivity detail = detail("13800000001");
        tap(detail.findViewById(R.id.ll_more_clue));
        pause();
        tap(popup().findViewById(R.id.re_clue_relevant));
        CorrelationClueDialogActivity dialog = launch(nextStarted());
        RecyclerView list = dialog.findViewById(R.id.rv_related_potential);
        // The list can hold rows without a phone view at first, so the wait requires a row with
        // tv_phone before counting.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_phone) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("13800000001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
    }
}
