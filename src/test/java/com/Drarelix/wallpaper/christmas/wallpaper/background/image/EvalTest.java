/*
 * Opens eval the way the launcher's Set button does, then checks its texts, the rating prompt, the
 * unlock button, the routes the Rate button takes, and whether a resume closes the screen.
 * afterSet clicks Set, builds eval from the intent the launcher started, and runs the looper. The
 * prefs counters yadavesvara and jokes, together with the smith string, decide what eval shows and
 * does. The remote record is cleared after each test.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import static com.Drarelix.wallpaper.christmas.wallpaper.background.image.App.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The after-action screen, opened by the launcher's Set button. */
@RunWith(RobolectricTestRunner.class)
public class EvalTest {

    @After
    public void clearRemote() {
        remote().setValue(null);
    }

    /**
     * Each call clicks Set again, which also counts one more action for the launcher.
     */
    private static ActivityController<eval> afterSet(dialog screen) {
        screen.findViewById(R.id.curriculum).performClick();
        ActivityController<eval> controller = Robolectric.buildActivity(eval.class, started(screen)).setup();
        idle();
        return controller;
    }

    private static String text(eval screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsItsTextsAndTheRatingPromptUntilARatingOrFiveHides() {
        dialog screen = launch();
        eval shown = afterSet(screen).get();
        assertEquals(setting("shrubs"), text(shown, R.id.titan));
        assertEquals(setting("colts"), text(shown, R.id.priya));
        assertEquals(setting("seasons"), text(shown, R.id.ethiopian));
        assertEquals(setting("underworld"), text(shown, R.id.azeez));
        assertEquals(setting("inclined"), text(shown, R.id.implied));
        // The rating prompt is visible at first; a click on dragging closes the screen.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.outrageous).getVisibility());
        shown.findViewById(R.id.dragging).performClick();
        assertTrue(shown.isFinishing());

        // Either counter at 5 swaps the implied text to dynasty and hides the prompt. Each is
        // reset to 0 so that the next case tests only the other counter.
        for (String counter : new String[] {"yadavesvara", "jokes"}) {
            prefs().edit().putLong(counter, 5).commit();
            shown = afterSet(screen).get();
            assertEquals(setting("dynasty"), text(shown, R.id.implied));
            assertEquals(View.GONE, shown.findViewById(R.id.outrageous).getVisibility());
            prefs().edit().putLong(counter, 0).commit();
        }
    }

    @Test
    public void unlockHidesOnceEnoughActionsAreDoneAndCountsIt() {
        dialog screen = launch();
        // After one Set click the unlock button still shows; a second Set click hides it.
        assertEquals(View.VISIBLE, afterSet(screen).get().findViewById(R.id.azeez).getVisibility());

        eval shown = afterSet(screen).get();
        assertEquals(View.GONE, shown.findViewById(R.id.azeez).getVisibility());
        RelativeLayout.LayoutParams rate = (RelativeLayout.LayoutParams) shown.findViewById(R.id.ethiopian).getLayoutParams();
        // With unlock gone, Rate is centred instead of aligned right.
        assertEquals(RelativeLayout.TRUE, rate.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(0, rate.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        // jokes counts the times unlock was hidden.
        assertEquals(1, prefs().getLong("jokes", 0));
    }

    @Test
    public void rateOpensTheOwnStorePageFirstThenTheList() {
        eval shown = afterSet(launch()).get();
        shown.findViewById(R.id.ethiopian).performClick();
        // The first Rate click opens the app's own store page and records the rating in
        // yadavesvara.
        assertEquals(Uri.parse(setting("pillow") + app().getPackageName()), started(shown).getData());
        assertEquals(1, prefs().getLong("yadavesvara", 0));

        shown.findViewById(R.id.ethiopian).performClick();
        // Once yadavesvara is set, Rate opens the list screen instead.
        assertEquals(scenery.class.getName(), started(shown).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreAppWhenItHandlesTheLink() {
        eval shown = afterSet(launch()).get();
        // The link handled here is the one built from "pacific", not the "pillow" page link opened
        // when no store app handles it.
        storeHandles(setting("pacific") + app().getPackageName());

        shown.findViewById(R.id.ethiopian).performClick();
        Intent opened = started(shown);
        assertEquals(setting("turned"), opened.getComponent().getPackageName());
        assertNotEquals(0, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void rateOpensTheDeveloperLinkWhenTheRecordSaysSo() {
        launch();
        VersionedSettings record = record(11, "", "");
        // Setting insured to "mukut" sends Rate to the developer link instead of the list.
        record.broker.insured = setting("mukut");
        dialog screen = relaunchWith(record).get();
        prefs().edit().putLong("yadavesvara", 1).commit();
        eval shown = afterSet(screen).get();

        shown.findViewById(R.id.ethiopian).performClick();
        Intent opened = started(shown);
        assertEquals(Uri.parse(setting("spinning") + setting("prasun")), opened.getData());
        // The flags must equal the number stored in "vance" exactly, not just include it.
        assertEquals(Integer.parseInt(setting("vance")), opened.getFlags());
        assertEquals(setting("extractor"), setting("smith"));
    }

    @Test
    public void unlockShowsARewardAdWhenItsGateAndDingPassElseCloses() {
        dialog screen = launch();
        eval shown = afterSet(screen).get();
        shown.findViewById(R.id.azeez).performClick();
        // Without a reward record in chef32, unlock simply closes.
        assertTrue(shown.isFinishing());

        VersionedSettings record = record(11, "", "");
        record.broker.chef32 = ad("pals", 0, "admob-unlock");
        shown = afterSet(relaunchWith(record).get()).get();
        shown.findViewById(R.id.azeez).performClick();
        assertFalse(shown.isFinishing());
        // The reward ad counts one show under the "tying" placement and sets smith to hotmail.
        assertEquals(1, today("thangam", "tying"));
        assertEquals(setting("hotmail"), setting("smith"));
    }

    @Test
    public void onResumeStaysOrClosesAsSmithSays() {
        dialog screen = launch();
        // The resume checks below apply to the "tying" placement marked as shown.
        alkaline.shownPlacement = setting("tying");
        String[][] cases = {{"kaustubh", "stays"}, {"dont", "stays"}, {"hotmail", "closes"}, {"conserved", "closes"}};
        for (String[] resumed : cases) {
            ActivityController<eval> controller = afterSet(screen);
            prefs().edit().putString("smith", setting(resumed[0])).commit();
            controller.pause().resume();
            // kaustubh and dont keep eval open, while hotmail and conserved close it; every resume
            // resets smith to dont.
            assertEquals(resumed[0], resumed[1].equals("closes"), controller.get().isFinishing());
            assertEquals(setting("dont"), setting("smith"));
        }
    }
}
