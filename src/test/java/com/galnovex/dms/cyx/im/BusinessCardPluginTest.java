package com.galnovex.dms.cyx.im;

import static com.galnovex.dms.cyx.im.ConversationTest.lastSent;
import static com.galnovex.dms.cyx.im.ImTestSupport.text;
import static com.galnovex.dms.cyx.im.ImTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.net.URL;
import java.util.Arrays;
import io.rong.message.TextMessage;
import io.rong.imlib.RongHost;

/**
 * The chat's business card plugin sends the card's picture, drawn with native graphics so that its
 * pixels can be read; it runs in a JVM of its own, with the other native-graphics tests (pom.xml).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessCardPluginTest extends AppTestBase {

    @Test
    public void businessCardPluginSendsTheCard() throws Exception {
        RongHost.receive("openid-6003", text("加个联系方式"));
        ConversationActivity chat = launch(ImTestSupport.tapChat(openMain("gw01", null), "王强"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImTestSupport.tapPlugin(chat, "名片");
        waitUntil(() -> ((TextMessage) lastSent("openid-6003").getContent()).getExtra().contains("\"linkType\":\"11\""));
        JsonObject card = JsonParser.parseString(((TextMessage) lastSent("openid-6003").getContent()).getExtra()).getAsJsonObject();
        assertEquals("张顾问的名片", card.get("title").getAsString());
        assertTrue(card.get("dataUrl").getAsString().contains("api/file/oss/files/"));
        // the card's picture: light, with the name, job and company drawn dark on it
        Bitmap picture = BitmapFactory.decodeStream(new URL(card.get("dataUrl").getAsString()).openStream());
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        assertTrue(Arrays.stream(pixels).filter(p -> Color.red(p) > 200).count() > pixels.length * 0.7);
        assertTrue(Arrays.stream(pixels).filter(p -> Color.red(p) < 128).count() > 500);
    }
}
