/*
 * Launches two picker activities by intent after signing in as gw01, and reads the activity result
 * each one sets. The channel picker spans two screens: a top-level source starts a second level,
 * which is launched from the captured intent. The follow-up type list loads asynchronously, so its
 * row is awaited before the tap.
 */
package com.galnovex.dms.cyx.create;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.galnovex.dms.cyx.FlowTypeActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.pub.InfoWaysActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.galnovex.dms.cyx.create.AddArchiveTest.tapSource;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The info-channel and follow-up-type pickers, which nothing in the app starts, opened by intent
 * after the real sign-in: a channel two levels deep, and a follow-up type from the dictionary.
 */
public class UnstartedPickersTest extends ConsultantPaths {

    @Test
    public void picksAChannelAndAFollowUpType() {
        signIn("gw01", null);
        Activity first = launch(new Intent(RuntimeEnvironment.getApplication(), InfoWaysActivity.class));
        tapSource(first, "网络媒体");
        Activity second = launch(nextStarted());
        tapSource(second, "短视频");
        Intent channel = shadowOf(second).getResultIntent();
        // The second level returns the leaf's id and a name joining both levels with a hyphen.
        assertEquals("4032", channel.getStringExtra("ids"));
        assertEquals("网络媒体-短视频", channel.getStringExtra("clueName"));

        FlowTypeActivity types = launch(new Intent(RuntimeEnvironment.getApplication(), FlowTypeActivity.class));
        RecyclerView list = types.findViewById(R.id.recycle_view);
        waitUntil(() -> row(list, "到店") != null);
        tap(row(list, "到店"));
        // The follow-up type returns both its dictionary id and its label.
        assertEquals("15161005", shadowOf(types).getResultIntent().getStringExtra("actionWayId"));
        assertEquals("到店", shadowOf(types).getResultIntent().getStringExtra("flowType"));
    }
}
