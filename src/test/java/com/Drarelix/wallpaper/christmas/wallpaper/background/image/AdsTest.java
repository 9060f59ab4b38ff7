/*
 * Drives the launcher through published remote records and checks what alkaline's ad gates let
 * through: which network's SDK logs, which daily counters rise, and whether ding reports a loaded
 * ad for a screen. Each test first calls launch() so the bundled settings sit in prefs before
 * record() and ad() read them. relaunchWith then publishes the record and starts the launcher
 * again. Counters are read through today(), keyed by counter name, today's date and a placement
 * setting.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import static com.Drarelix.wallpaper.christmas.wallpaper.background.image.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The launcher's ads through the three networks' stand-ins, the countdown screen and alkaline's rules. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void clearRemote() {
        // Removing the record after each test keeps the next test's first launch from picking up
        // this test's settings.
        remote().setValue(null);
    }

    /**
     * The tests use the tags "AudienceNetwork" and "UnityAds" to tell that those networks were
     * reached.
     */
    private static boolean shown(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    /** Moves the gallery's selection from end to end, as a user scrolling it. */
    private static void scroll(dialog screen, int moves) {
        // The gallery needs at least two items, because the formula below divides by last.
        Gallery gallery = screen.findViewById(R.id.acquires);
        int last = gallery.getCount() - 1;
        for (int i = 1; i <= moves; i++) {
            // i / last counts completed sweeps: even sweeps climb to i % last, odd ones fall from
            // last. With last = 4, moves 1 to 8 select 1, 2, 3, 4, 3, 2, 1, 0, so the selection
            // bounces between both ends.
            gallery.setSelection((i / last) % 2 == 0 ? i % last : last - i % last);
            // Running the looper after each move lets the selection listener and any ad work
            // finish before the next move.
            idle();
        }
    }

    @Test
    public void admobShowsOnLoadPreloadsShowsOnScrollingAndPreloadsOnResume() {
        launch();
        // The second argument fills chef21 and the third fills chef22, both AdMob records with no
        // countdown.
        VersionedSettings record = record(11, ad("pals", 0, "admob-open"), ad("pals", 0, "admob-scroll"));
        // Lowers krishnachandra from record()'s 1000 to 5, which the scroll counts below rely on.
        record.broker.krishnachandra = 5;
        ActivityController<dialog> controller = relaunchWith(record);
        dialog screen = controller.get();
        assertEquals(1, today("thangam", "points"));
        // After an ad is shown, smith holds the hotmail setting; EvalTest shows that this value
        // makes a resumed eval close.
        assertEquals(setting("hotmail"), setting("smith"));
        // The shown ad was followed by a preload, so a loaded ad waits for this screen.
        assertTrue(alkaline.ding(screen));

        assertEquals(0, today("thangam", "suspense"));
        // Twelve moves bounce the selection across the gallery several times, yet only one scroll
        // show is counted.
        scroll(screen, 12);
        assertEquals(1, today("thangam", "suspense"));
        assertEquals(2, today("thangam", "paired"));
        // The scroll show used up the preloaded ad.
        assertFalse(alkaline.ding(screen));

        // Resuming preloads again, and the launcher stays open.
        controller.pause().resume();
        idle();
        assertFalse(screen.isFinishing());
        assertTrue(alkaline.ding(screen));
    }

    @Test
    public void facebookShowsOnLoadAndDildoReleasesItsPreload() {
        launch();
        dialog screen = relaunchWith(record(11, ad("museums", 0, "fb-open"), ad("museums", 0, "fb-scroll"))).get();
        assertTrue(shown("AudienceNetwork"));
        assertTrue(alkaline.ding(screen));

        // dildo releases the preload, so ding turns false straight after it.
        alkaline.dildo(screen);
        assertFalse(alkaline.ding(screen));
    }

    @Test
    public void unityShowsWhenReadyAndCountsTheFinishedAd() {
        launch();
        // An empty chef22 leaves only the open placement, and the Unity record's show and click
        // counters each reach 1.
        relaunchWith(record(11, ad("bella", 0, "game#open"), ""));
        assertTrue(shown("UnityAds"));
        assertEquals(1, today("publisher", "points"));
        assertEquals(1, today("publisher", "paired"));
    }

    @Test
    public void countdownReturnsOkAndTheOpenerShowsTheWaitingAd() {
        launch();
        // A countdown of 1500 ms makes the opener wait on the countdown screen before the ad
        // shows.
        dialog screen = relaunchWith(record(11, ad("pals", 1500, "admob-open"), "")).get();
        // While the countdown runs, smith holds kaustubh; after the ad is shown it changes to
        // hotmail.
        assertEquals(setting("kaustubh"), setting("smith"));
        Intent countdown = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ralph.class.getName(), countdown.getComponent().getClassName());

        ActivityController<ralph> controller = Robolectric.buildActivity(ralph.class, countdown).setup();
        ralph shown = controller.get();
        // The countdown screen's view is a layout whose first child is the centred text.
        ViewGroup layout = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) layout.getChildAt(0);
        assertEquals(setting("devya"), text.getText().toString());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) text.getLayoutParams()).getRule(RelativeLayout.CENTER_IN_PARENT));
        assertNotEquals(0, shown.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // At 1000 ms of the 1500 ms countdown the screen is still open; another 500 ms ends it
        // with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(shown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());

        // Passing the result back to the launcher triggers the waiting ad, and that show sets
        // smith to hotmail.
        shadowOf(screen).receiveResult(countdown, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        assertEquals(setting("hotmail"), setting("smith"));
    }

    @Test
    public void noAdPassesTheGatesWithoutWhereinWithARatingOrInBirdMode() {
        launch();
        VersionedSettings closed = record(12, ad("pals", 0, "admob-open"), "");
        // A marshal of 0 closes the gate even though record() leaves wherein on.
        closed.broker.marshal = 0;
        relaunchWith(closed);
        VersionedSettings bird = record(13, ad("pals", 0, "admob-open"), "");
        // Setting jaidayal to the "cached" setting switches on bird mode, which the prefs flag
        // below records.
        bird.broker.jaidayal = setting("cached");
        relaunchWith(bird);
        assertTrue(prefs().getBoolean("bird", false));
        // A yadavesvara above 0 stands for a rating already given (EvalTest's Rate click sets it
        // to 1).
        prefs().edit().putLong("yadavesvara", 1).commit();
        relaunchWith(record(14, ad("pals", 0, "admob-open"), ""));
        // None of the three relaunches counted a show.
        assertEquals(0, today("thangam", "points"));
    }

    @Test
    public void tickboxesOpensEveryPeriodAfterTheFirstCallsUnderTheCap() {
        dialog screen = launch();
        // capped's butts value equals the cap argument 5, while open's is 2.
        prefs().edit().putLong("buttsopen", 2).putLong("buttscapped", 5).commit();
        StringBuilder calls = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            calls.append(alkaline.tickboxes(screen, "open", 2L, 3L, 5L) ? 'T' : 'F');
            calls.append(alkaline.tickboxes(screen, "capped", 2L, 3L, 5L) ? 'T' : 'F');
        }
        // Read in pairs, "open" passes only on its 3rd and 6th call, three calls apart, and
        // "capped" never passes.
        assertEquals("FFFFTFFFFFTFFFFF", calls.toString());
        // scaleopen counts every call to tickboxes for "open", whether it passed or not.
        assertEquals(8, prefs().getLong("scaleopen", 0));
    }

    @Test
    public void dailyCountersAreReadForTodayOnly() {
        dialog screen = launch();
        String today = day(System.currentTimeMillis());
        // 86,400,000 ms is one day, so these keys carry yesterday's yyyymmdd.
        String yesterday = day(System.currentTimeMillis() - 86_400_000L);
        prefs().edit().putLong("thangam" + today + "x", 3).putLong("thangam" + yesterday + "y", 4)
                .putLong("publisher" + today + "x", 2).putLong("publisher" + yesterday + "y", 5).commit();
        // unsure reads "thangam" keys and accountant reads "publisher" keys, each only under
        // today's date; yesterday's "y" values give 0.
        assertEquals(3, alkaline.unsure(screen, "x"));
        assertEquals(0, alkaline.unsure(screen, "y"));
        assertEquals(2, alkaline.accountant(screen, "x"));
        assertEquals(0, alkaline.accountant(screen, "y"));
    }

    @Test
    public void dingNeedsALoadedAdOfTheSameScreen() {
        launch();
        // A chef22 record with an empty unit loads no ad, so ding is false.
        dialog screen = relaunchWith(record(11, "", ad("pals", 0, ""))).get();
        assertFalse(alkaline.ding(screen));

        screen = relaunchWith(record(12, "", ad("pals", 0, "admob-scroll"))).get();
        assertTrue(alkaline.ding(screen));
        // A loaded ad belongs to the screen that loaded it; another activity gets false.
        assertFalse(alkaline.ding(Robolectric.buildActivity(scenery.class).create().get()));
    }
}
