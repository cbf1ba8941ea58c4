/*
 * Robolectric tests that walk the intended-car pickers one level at a time: each screen is opened
 * from the Intent its parent started for result, and a row is chosen by the text of its tv_name
 * view. The last level's OK result is then fed back up through the screens in reverse order, with
 * each one finishing on the result it builds from the deeper one. So the test can check that every
 * level's bean reaches the brand list's result. A list of activities holds the levels by depth.
 * The static helpers at the end are shared with the other catalogue test.
 */
package com.galnovex.dms.cyx.catalogue;

import com.galnovex.dms.cyx.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnovex.dms.cyx.CarSeriessdictActivity;
import com.galnovex.dms.cyx.CarSeriessdictActivityTwo;
import com.galnovex.dms.cyx.Car_Colorsall_Activity;
import com.galnovex.dms.cyx.Car_Colorsall_ActivityTwo;
import com.galnovex.dms.cyx.Car_Models_Activity;
import com.galnovex.dms.cyx.Car_Models_ActivityTwo;
import com.galnovex.dms.cyx.ConfiguresallActivity;
import com.galnovex.dms.cyx.ConfiguresallActivityTwo;
import com.galnovex.dms.cyx.LikeCarTypeActivity;
import com.galnovex.dms.cyx.LikeCarTypeActivityTwo;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The intended-car pickers (brand → series → model → package → colour) as the clue and order
 * screens open them, against the stand-in's catalogue.
 */
public class CarPickerTest extends AppTestBase {

    /** A showroom consultant (gw01) signed in from the app's start. */
    @Before
    public void signInAsConsultant() {
        openMain("gw01", null);
    }

    /** Clue screens: five levels, the result handed back up the chain to the brand list's caller. */
    @Test
    public void pickIntendedCarThroughFiveLevels() {
        // Index i holds level i: 0 brands, 1 series, 2 models, 3 packages, 4 colours; passBack
        // later walks indexes 3 down to 0.
        List<Activity> chain = new ArrayList<>();
        chain.add(open(LikeCarTypeActivity.class, new Intent().putExtra("isto_model", true).putExtra("isto_color", false)));
        assertEquals(2, rows(chain.get(0)).size());
        // picks[i] is the row clicked on chain[i] and next[i] the screen that click must start, so
        // the two arrays must stay the same length and in the same order.
        String[] picks = {"远航", "远航X3", "远航X3 2024款 四驱", "豪华型"};
        Class<?>[] next = {CarSeriessdictActivity.class, Car_Models_Activity.class, ConfiguresallActivity.class, Car_Colorsall_Activity.class};
        for (int i = 0; i < picks.length; i++) {
            chain.add(pickAndFollow(chain.get(i), picks[i], next[i]));
        }
        Activity colours = chain.get(4);
        assertEquals(3, rows(colours).size());
        Intent result = pickResult(colours, "星河蓝");
        // Index 3, the packages screen, receives the colour result first, then each screen
        // receives the result of the one below it; after i = 0 the Intent is what the brand list
        // finishes with.
        for (int i = 3; i >= 0; i--) {
            result = passBack(chain.get(i), result);
        }
        assertEquals("远航", ((BrandsallBean) result.getSerializableExtra("brandsall")).getBrandName());
        assertEquals(202L, ((SeriessdictBean) result.getSerializableExtra("seriessdict")).getSeriesId());
        assertEquals("远航X3 2024款 四驱", ((ModelsdictBean) result.getSerializableExtra("modelsdict")).getModelName());
        assertEquals("豪华型", ((Carinfo_ConfigsdictBean) result.getSerializableExtra("configsdict")).getConfigName());
        assertEquals("星河蓝", ((ColorsallBean) result.getSerializableExtra("colorsallpojo")).getColorName());
        // The brand list's result also carries the "come" string beside the five beans.
        assertEquals("ColorsallBean", result.getStringExtra("come"));
    }

    /** Order screens: the same chain without "any" choices, ending in the colour. */
    @Test
    public void pickOrderCarThroughTheSecondChain() {
        List<Activity> chain = new ArrayList<>();
        chain.add(open(LikeCarTypeActivityTwo.class, new Intent().putExtra("isto_model", true).putExtra("isto_color", false)));
        String[] picks = {"星辰", "星辰S7", "星辰S7 2024款 两驱", "舒适型"};
        Class<?>[] next = {CarSeriessdictActivityTwo.class, Car_Models_ActivityTwo.class, ConfiguresallActivityTwo.class, Car_Colorsall_ActivityTwo.class};
        for (int i = 0; i < picks.length; i++) {
            chain.add(pickAndFollow(chain.get(i), picks[i], next[i]));
        }
        // Same shape as the first chain: a colour row finishes the last level, and passBack
        // carries the result from index 3 up to index 0.
        Intent result = pickResult(chain.get(4), "曜石黑");
        for (int i = 3; i >= 0; i--) {
            result = passBack(chain.get(i), result);
        }
        assertEquals(102L, ((SeriessdictBean) result.getSerializableExtra("seriessdict")).getSeriesId());
        assertEquals(10211L, ((Carinfo_ConfigsdictBean) result.getSerializableExtra("configsdict")).getPackageId());
        assertEquals(102112L, ((ColorsallBean) result.getSerializableExtra("colorsallpojo")).getColorId());
    }

    /** "Any" at the model and colour levels ends the pick there, with "" under the deeper keys. */
    @Test
    public void anyChoiceEndsThePickAtThatLevel() {
        // Starts at the series list with a brand built by brandIntent instead of the brand screen,
        // so only the model level is exercised.
        Activity models = pickAndFollow(open(CarSeriessdictActivity.class, brandIntent(1, "星辰")), "星辰T5", Car_Models_Activity.class);
        // Called only to wait until the models list has loaded before tapping tv_anyway; the
        // returned rows are not used.
        rows(models);
        tap(models.findViewById(R.id.tv_anyway));
        Intent result = shadowOf(models).getResultIntent();
        assertEquals("车型不限", result.getStringExtra("anyway"));
        assertEquals("星辰T5", ((SeriessdictBean) result.getSerializableExtra("seriessdict")).getSeriesName());
        // The deeper key holds the String "" rather than a ModelsdictBean, so a reader of this
        // result must check the extra's type before casting it.
        assertEquals("", result.getSerializableExtra("modelsdict"));
        assertTrue(models.isFinishing());

        // The models screen is opened directly with a brand and a series bean from series(), so
        // this half does not depend on the screen finished above.
        Activity packages = pickAndFollow(open(Car_Models_Activity.class, brandIntent(1, "星辰").putExtra("seriessdict", series(101, "星辰T5"))), "星辰T5 2024款 两驱", ConfiguresallActivity.class);
        Activity colours = pickAndFollow(packages, "舒适型", Car_Colorsall_Activity.class);
        rows(colours);
        tap(colours.findViewById(R.id.tv_anyway));
        result = shadowOf(colours).getResultIntent();
        assertEquals("颜色不限", result.getStringExtra("anyway"));
        assertEquals("舒适型", ((Carinfo_ConfigsdictBean) result.getSerializableExtra("configsdict")).getConfigName());
        assertEquals("", result.getSerializableExtra("colorsallpojo"));
    }

    /** The second chain's series list returns the series at once when no model is asked for. */
    @Test
    public void seriesOnlyPickReturnsAtOnce() {
        // With isto_model false, a series row finishes the screen instead of starting the models
        // level, which is why pickResult and not pickAndFollow is used.
        Activity series = open(CarSeriessdictActivityTwo.class, brandIntent(2, "远航").putExtra("isto_model", false));
        assertEquals(2, rows(series).size());
        Intent result = pickResult(series, "远航X1");
        assertEquals(201L, ((SeriessdictBean) result.getSerializableExtra("seriessdict")).getSeriesId());
        // Brand id 2 is the one brandIntent put into the brandsall bean, returned unchanged by the
        // series screen.
        assertEquals(2, ((BrandsallBean) result.getSerializableExtra("brandsall")).getBrandId());
    }

    // ---------------------------------------------------------------- helpers

    static Intent brandIntent(int id, String name) {
        BrandsallBean brand = new BrandsallBean();
        brand.setBrandId(id);
        brand.setBrandName(name);
        // The brand goes in twice, as the serialized bean under "brandsall" and as its int id
        // under "brandId".
        return new Intent().putExtra("brandsall", brand).putExtra("brandId", id);
    }

    static SeriessdictBean series(long id, String name) {
        SeriessdictBean s = new SeriessdictBean();
        s.setSeriesId(id);
        s.setSeriesName(name);
        return s;
    }

    /**
     * setup() takes the activity through create, start and resume, and idling the main looper then
     * runs work posted during startup before the test reads any view.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the list to load, lays it out as the screen shows it and returns its rows. */
    static List<View> rows(Activity activity) {
        // recycle_view is the list id every picker level uses, so rows works on any of them.
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // A level whose list stays empty never satisfies this wait.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring at the list's current size and laying it out at its current bounds makes the
        // RecyclerView create its row views; only rows that fit in that height are returned, so
        // rows().size() counts laid-out rows, not adapter items.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Matches tv_name text exactly and taps only the first matching row; when no row matches it
     * fails with an AssertionError naming the screen.
     */
    static void click(Activity activity, String text) {
        for (View row : rows(activity)) {
            if (text.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + activity.getClass().getSimpleName());
    }

    /** Clicks a row and opens the screen it starts, checking which one it is. */
    static Activity pickAndFollow(Activity activity, String text, Class<?> expected) {
        click(activity, text);
        // peek leaves the started Intent queued, so passBack later consumes this same request with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // asSubclass turns the Class<?> into an Activity class for open, and throws
        // ClassCastException if expected is not an Activity.
        return open(expected.asSubclass(Activity.class), started.intent);
    }

    /** Clicks a row of a final level and returns the result it finishes with. */
    static Intent pickResult(Activity activity, String text) {
        click(activity, text);
        // A final level must finish itself on the click with RESULT_OK; a level that starts
        // another screen instead fails here.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    /** Delivers the deeper level's OK result to the screen that started it; returns what it finishes with. */
    static Intent passBack(Activity activity, Intent deeperResult) {
        // Consumes the request that pickAndFollow only peeked, so receiveResult gets the Intent
        // the screen itself started.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, deeperResult);
        // Each level must finish once it has relayed the deeper result; the returned Intent
        // becomes the input for the level above.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }
}
