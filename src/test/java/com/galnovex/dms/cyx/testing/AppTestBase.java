package com.galnovex.dms.cyx.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.IndexActivity;
import com.galnovex.dms.cyx.LoginActivity;
import com.galnovex.dms.cyx.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stub.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the stand-in, waiting for the network, following the screens the app
 * starts, and signing in through the real start (IndexActivity, then the login screen).
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    protected static final String PASSWORD = "123456";

    /**
     * Each test is a fresh start of the app, but app classes keep their statics between tests: the
     * tap guard's last tap (UIUtils, half a second) would otherwise swallow a first tap.
     */
    @Before
    public void freshTapGuard() throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.galnovex.dms.cyx.ss.utils.UIUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // ButterKnife's click guard waits for a main-loop pass that an earlier test may have dropped
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected StubServer server() {
        try {
            return StubServer.startInProcess();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started (waiting for it), or fails. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // system screens (the permission request) have no component: they are passed over
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /** Creates and shows the activity an intent names, as the system would for a started screen. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            shadowOf(getMainLooper()).idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher screen; returns the login screen it opens. */
    protected static LoginActivity startAtLogin() {
        Robolectric.buildActivity(IndexActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = nextStarted();
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
        return launch(next);
    }

    /** Signs in as the seeded user with the role and shows the main screen the app opens. */
    protected com.galnovex.dms.cyx.MainActivityNew openMain(String user, String role) {
        return launch(signIn(user, role));
    }

    /** The fragment of this type the screen shows (e.g. the main screen's home tab). */
    public static <T> T shown(android.support.v4.app.FragmentActivity screen, Class<T> type) {
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    /** Fills in and sends the login form. */
    protected static void submitLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_activity_login_username_input)).setText(user);
        ((EditText) login.findViewById(R.id.et_activity_login_password_input)).setText(password);
        login.findViewById(R.id.btn_activity_login_login).performClick();
    }

    /**
     * Signs in from the app's start as this seeded user and, for a user with several roles, picks
     * the role; returns the main screen's intent as the app started it.
     */
    protected Intent signIn(String user, String role) {
        server();
        LoginActivity login = startAtLogin();
        submitLogin(login, user, PASSWORD);
        Intent next = nextStarted();
        if (next.getComponent().getClassName().endsWith("RoleSelectionActivity")) {
            Activity roles = launch(next);
            android.support.v7.widget.RecyclerView list = roles.findViewById(R.id.rsa_recyclerView);
            waitUntil(() -> list.getChildCount() > 0);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView name = row.findViewById(R.id.rsa_item_roleName);
                if (role == null || name.getText().toString().equals(role)) {
                    row.performClick();
                    break;
                }
            }
            next = nextStarted();
        }
        assertNotNull(next);
        return next;
    }
}
