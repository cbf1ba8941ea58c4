/*
 * Walks two source levels by hand and cancels the screen that the second-level pick opened. It
 * then picks another second-level row and checks that the second level's result holds only the
 * first level and the new pick, with the id 3042.
 */
package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.content.Intent;

import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.R;

import org.junit.Test;

import static com.galnovex.dms.cyx.create.AddArchiveTest.tapSource;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rule: a clue-source level left without a pick drops out of the returned path. */
public class ClueSourcePathTest extends ConsultantPaths {

    @Test
    public void aCancelledLevelLeavesThePath() {
        AddArchievActivity form = fromMore(clueList(), R.id.ll_two);
        tap(form.findViewById(R.id.ll_channel));
        Activity first = launch(nextStarted());
        tapSource(first, "网络平台");
        Activity second = launch(nextStarted());
        tapSource(second, "汽车之家");
        // The cancelled answer carries no data, so the earlier second-level pick must not stay in
        // the path.
        shadowOf(second).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        tapSource(second, "懂车帝");
        Intent result = shadowOf(second).getResultIntent();
        assertEquals("3042", result.getStringExtra("ids"));
        assertEquals("网络平台-懂车帝", result.getStringExtra("clueName"));
    }
}
