package com.galnovex.dms.cyx.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.IndexActivity;
import com.galnovex.dms.cyx.LoginActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.OkhttpClient;

import org.junit.After;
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

    /** Each test is a fresh start of the app, with its screens resolved against the manifest. */
    @Before
    public void freshStart() {
        openTapGuards();
        // as a device does, a started screen must be declared in the manifest
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        deviceHandles(new Intent(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS).setPackage(pm.getPermissionControllerPackageName()));
    }

    /** The app's replies still on their way land in this test, not in the next one's set-up. */
    @After
    public void settleReplies() throws InterruptedException {
        // a finished call's answer is still read and handed to the main thread: three quiet looks, 50 ms apart
        for (int quiet = 0; quiet < 3; ) {
            waitForReplies();
            Thread.sleep(50);
            quiet = runningCalls() == 0 ? quiet + 1 : 0;
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until none of the app's calls to the backend is running. */
    protected static void waitForReplies() {
        waitUntil(() -> runningCalls() == 0);
    }

    private static int runningCalls() {
        return OkhttpClient.getInstance(RuntimeEnvironment.getApplication()).getOkHttpClient().dispatcher().runningCallsCount();
    }

    /** A system screen that a device has for this intent (the permission request, a dialer, a picker). */
    protected static void deviceHandles(Intent intent) {
        String system = intent.getPackage() != null ? intent.getPackage() : "android";
        android.content.ComponentName screen = new android.content.ComponentName(system, system + ".SystemScreen");
        android.content.IntentFilter filter = new android.content.IntentFilter(intent.getAction());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (intent.getScheme() != null) filter.addDataScheme(intent.getScheme());
        try {
            if (intent.getType() != null) filter.addDataType(intent.getType().split("/")[0] + "/*");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(screen);
        pm.addIntentFilterForActivity(screen, filter);
    }

    /**
     * A user's taps are apart in time, but app classes keep their statics between tests and the
     * tests tap at once: the tap guard's last tap (UIUtils, half a second) would swallow a tap, and
     * ButterKnife's click guard waits for a main-loop pass that an earlier test may have dropped.
     */
    private static void openTapGuards() {
        try {
            java.lang.reflect.Field last = com.galnovex.dms.cyx.ss.utils.UIUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field filter = com.galnovex.baselibrary.utils.ClickFilterUtil.class.getDeclaredField("lastClickTime");
            filter.setAccessible(true);
            filter.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a view as a user does: scrolls it into sight where its screen scrolls, fails unless it
     * shows, is enabled, has a size on the laid-out screen and says what it does (a word, a hint,
     * a description or a picture), then clicks it and runs the main loop.
     */
    public static void tap(View view) {
        assertCanTap(view);
        openTapGuards();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Presses a view long, as a user does, with the same checks as a tap. */
    public static void longPress(View view) {
        assertCanTap(view);
        openTapGuards();
        view.performLongClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row at this position of a list (scrolled into sight), as a user picks an item. */
    public static void tapItem(AdapterView<?> list, int position) {
        shadowOf(getMainLooper()).idle();
        list.setSelection(position);
        shadowOf(getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " is not on the screen", row);
        assertCanTap(row);
        openTapGuards();
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(getMainLooper()).idle();
    }

    private static void assertCanTap(View view) {
        shadowOf(getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId());
        assertTrue(name + " does not show", view.isShown());
        assertTrue(name + " is not enabled", view.isEnabled());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " is off the screen", view.getGlobalVisibleRect(new Rect()));
        assertTrue(name + " does not say what it does", saysWhatItDoes(view));
    }

    private static boolean saysWhatItDoes(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) return true;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().toString().trim().length() > 0 || (text.getHint() != null && text.getHint().length() > 0)) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (saysWhatItDoes(group.getChildAt(i))) return true;
            }
        }
        return false;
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
        tap(login.findViewById(R.id.btn_activity_login_login));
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
                    tap(row);
                    break;
                }
            }
            next = nextStarted();
        }
        assertNotNull(next);
        return next;
    }
}
