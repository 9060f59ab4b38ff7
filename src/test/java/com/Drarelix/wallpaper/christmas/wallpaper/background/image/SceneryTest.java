/*
 * Reaches the list screen through eval's Rate button and checks its title, the eight app entries
 * and where a click on each leads. It also checks the Exit button, a start without stored
 * settings, and the list placement's own ad. The four arrays are matched by index: image view,
 * name view, name setting and package setting of each entry.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import static com.Drarelix.wallpaper.christmas.wallpaper.background.image.App.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list screen, as eval's Rate button opens it. */
@RunWith(RobolectricTestRunner.class)
public class SceneryTest {

    private static final int[] IMAGES = {R.id.glue, R.id.vatsal, R.id.lynch, R.id.beings, R.id.unanswered, R.id.lifestyles, R.id.signed, R.id.haadiya};
    private static final int[] NAMES = {R.id.haritbaran, R.id.mozart, R.id.lakshmikanta, R.id.herpes, R.id.faded, R.id.legally, R.id.horn, R.id.ferguson};
    private static final String[] NAME_KEYS = {"gangeya", "packed", "targeted", "capacitor", "haze", "treatment", "insulated", "pumped"};
    private static final String[] PACKAGE_KEYS = {"configure", "serenity", "pinaki", "digits", "bowie", "ravinandan", "myanmar", "clutch"};

    @After
    public void clearRemote() {
        remote().setValue(null);
    }

    private static scenery open() {
        // With jokes at 5, the first Rate click opens the list instead of the store page.
        prefs().edit().putLong("jokes", 5).commit();
        eval after = Robolectric.buildActivity(eval.class).setup().get();
        after.findViewById(R.id.ethiopian).performClick();
        Intent list = started(after);
        assertEquals(scenery.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(scenery.class, list).setup().get();
    }

    @Test
    public void eachAppOpensItsStorePageInTheStoreAppOrByLink() {
        launch();
        // Only the "digits" package is handled by the store app; the other entries fall back to
        // the "pillow" link.
        storeHandles(setting("pacific") + setting("digits"));
        scenery list = open();

        assertEquals(setting("katy"), ((TextView) list.findViewById(R.id.sums)).getText().toString());
        for (int i = 0; i < IMAGES.length; i++) {
            ImageView image = list.findViewById(IMAGES[i]);
            assertNotNull(image.getDrawable());
            assertEquals(setting(NAME_KEYS[i]), ((TextView) list.findViewById(NAMES[i])).getText().toString());
            image.performClick();
            Intent opened = started(list);
            if (PACKAGE_KEYS[i].equals("digits")) {
                assertEquals(setting("turned"), opened.getComponent().getPackageName());
            } else {
                assertEquals(Uri.parse(setting("pillow") + setting(PACKAGE_KEYS[i])), opened.getData());
            }
        }
    }

    @Test
    public void exitCloses() {
        launch();
        scenery list = open();
        list.findViewById(R.id.surge).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void opensWithoutACachedSettingsRecord() {
        // No launch runs first, so prefs hold no settings, and the list still opens.
        scenery list = Robolectric.buildActivity(scenery.class).setup().get();
        assertFalse(list.isFinishing());
    }

    @Test
    public void itsOwnGateShowsTheListAd() {
        launch();
        VersionedSettings record = record(11, "", "");
        // chef41 is the list screen's ad record; opening the list counts one show under "crossed".
        record.broker.chef41 = ad("pals", 0, "admob-list");
        relaunchWith(record);
        open();
        idle();
        assertEquals(1, today("thangam", "crossed"));
    }
}
