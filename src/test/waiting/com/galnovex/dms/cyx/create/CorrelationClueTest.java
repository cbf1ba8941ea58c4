package com.galnovex.dms.cyx.create;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.clue.CorrelationClueDialogActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** Job: the customer detail's related clues show the other customers with the same phone. */
@RunWith(AppTestRunner.class)
public class CorrelationClueTest {

    @Test
    public void listsTheOtherClueOfThePhone() {
        signedInAs("1001", "10061015");
        CorrelationClueDialogActivity dialog = launch(screen(CorrelationClueDialogActivity.class)
                .putExtra("customerBusinessId", "6001").putExtra("mobilePhone", "13800000001"));
        RecyclerView list = dialog.findViewById(R.id.mRecyclerView);
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_phone) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("13800000001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
    }
}
