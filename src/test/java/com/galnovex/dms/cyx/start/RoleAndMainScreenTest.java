/*
 * Signs in as users with different roles and checks what the main screen does for the role. For
 * jl01, the role picked by name is stored on the device and reaches the server's user record, and
 * the bottom bar has three tabs. For fir01, the bottom bar has two tabs.
 */
package com.galnovex.dms.cyx.start;

import android.content.Intent;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Role selection for a user with several roles, and the main screen's tabs for the role. */
public class RoleAndMainScreenTest extends AppTestBase {

    @Test
    public void pickedRoleIsStoredAndSentByTheMainScreen() {
        // signIn taps the role row whose shown name matches this text on the role selection
        // screen.
        Intent main = signIn("jl01", "展厅销售经理");
        assertEquals("com.galnovex.dms.cyx.MainActivityNew", main.getComponent().getClassName());
        MainActivityNew screen = launch(main);
        assertEquals("10061013", screen.getSharedPreferences("userinfo", 0).getString("currentRole", ""));
        BottomNavigationBar bar = screen.findViewById(R.id.bottom_navigation_bar);
        // The server's user record changes only after the main screen sends the role, so the wait
        // waits for that call.
        waitUntil(() -> "10061013".equals(server().store.byField("users", "username", "jl01").getAsJsonObject("currentRole").get("role").getAsString()));
        // A bar with no children gives 0 here, so the assertion fails instead of looking for the
        // item container.
        assertEquals(3, bar.getChildCount() > 0 ? tabCount(bar) : 0);
    }

    @Test
    public void qualityReportRoleHasTwoTabs() {
        // With a null role, signIn taps the first row if a role screen appears.
        MainActivityNew screen = launch(signIn("fir01", null));
        assertEquals(2, tabCount(screen.findViewById(R.id.bottom_navigation_bar)));
    }

    /**
     * Each tab is one child of the library's item container.
     */
    private static int tabCount(BottomNavigationBar bar) {
        android.view.ViewGroup container = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        return container.getChildCount();
    }
}
