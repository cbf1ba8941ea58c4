package com.galnovex.dms.cyx.start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galnovex.dms.cyx.IndexActivity;
import com.galnovex.dms.cyx.LoginActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start (also the README's start command): the launcher screen routes by the stored
 * session, and a screenshot of what shows is saved to target/start.png. With -Dstart.user=NAME
 * that seeded user signs in first.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void launchRoutesBySession() throws Exception {
        String user = System.getProperty("start.user", "");
        android.app.Activity shown;
        if (user.isEmpty()) {
            // no stored token: the launcher goes straight to login
            shown = startAtLogin();
            assertTrue(shown instanceof LoginActivity);
        } else {
            shown = launch(signIn(user, null));
        }
        screenshot(shown, new File("target/start.png"));

        if (user.isEmpty()) {
            // a signed-in user with one role comes back to the main screen from the launcher
            launch(signIn("gw01", null));
            Robolectric.buildActivity(IndexActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
            assertEquals("com.galnovex.dms.cyx.MainActivityNew", nextStarted().getComponent().getClassName());
        }
    }

    private static void screenshot(android.app.Activity activity, File file) throws Exception {
        waitUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
