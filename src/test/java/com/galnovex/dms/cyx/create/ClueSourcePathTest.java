package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.ClueSourceBean;
import com.galnovex.dms.cyx.ss.ui.clue.ClueResourceActivity;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.nextStarted;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rule: a clue-source level left without a pick drops out of the returned path. */
@RunWith(AppTestRunner.class)
public class ClueSourcePathTest {

    @Test
    public void aCancelledLevelLeavesThePath() {
        signedInAs("1001", "10061015");
        Activity first = launch(screen(ClueResourceActivity.class).putExtra("dataType", ""));
        tap(first, "网络平台");
        Activity second = launch(nextStarted());
        tap(second, "汽车之家");
        shadowOf(second).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        tap(second, "懂车帝");
        Intent result = shadowOf(second).getResultIntent();
        assertEquals("3042", result.getStringExtra("ids"));
        assertEquals("网络平台-懂车帝", result.getStringExtra("clueName"));
    }

    private static void tap(Activity level, String name) {
        ListView lv = level.findViewById(R.id.lv);
        waitUntil(() -> position(lv, name) >= 0);
        int p = position(lv, name);
        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
    }

    private static int position(ListView lv, String name) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (name.equals(((ClueSourceBean) lv.getAdapter().getItem(i)).getClueName())) return i;
        }
        return -1;
    }
}
