/*
 * Drives the launch sync of the remote VersionedSettings record: with none, the bundled one is
 * uploaded; another version replaces "against" and the "carnival" cache, while 11 again or 999
 * leave them; offline, a cache below the bundled "ahijit" version leaves "wherein" true.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import static com.Drarelix.wallpaper.christmas.wallpaper.background.image.App.*;
import static org.junit.Assert.*;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote settings sync of dialog.onCreate; an applied record with marshal 0 clears "wherein". */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @After
    public void clearRemote() {
        // Empties the remote record so the next test starts with nothing there.
        remote().setValue(null);
    }

    /**
     * Builds a record whose broker has marshal 0, so applying it shows as "wherein" turning false.
     */
    private static VersionedSettings closing(long version) {
        VersionedSettings record = record(version, "", "");
        record.broker.marshal = 0;
        return record;
    }

    @Test
    public void withNoRemoteRecordTheDefaultIsUploadedAndApplied() {
        launch();
        long bundled = Long.parseLong(setting("ahijit"));
        VersionedSettings uploaded = read(remote(), VersionedSettings.class);

        assertEquals(bundled, uploaded.contrary);
        // The "against" setting holds the broker as JSON text, so the uploaded broker is compared
        // as Gson output.
        assertEquals(setting("against"), new Gson().toJson(uploaded.broker));
        assertEquals(bundled, prefs().getLong("carnival", 0));
    }

    @Test
    public void anotherVersionIsDownloadedTheSameOneOr999KeepsTheCache() {
        launch();
        VersionedSettings first = closing(11);
        relaunchWith(first);
        assertEquals(new Gson().toJson(first.broker), setting("against"));
        assertEquals(11, prefs().getLong("carnival", 0));
        assertFalse(prefs().getBoolean("wherein", true));

        // These records keep the default marshal, so an unchanged "against" and a still-false
        // "wherein" show that neither was applied.
        for (long version : new long[] {11, 999}) {
            VersionedSettings changed = record(version, "", "");
            remote().setValue(changed);
            launch();
            assertEquals(new Gson().toJson(first.broker), setting("against"));
            assertFalse(prefs().getBoolean("wherein", true));
        }
    }

    @Test
    public void offlineTheCacheIsAppliedOnlyFromTheBundledVersionOn() {
        launch();
        relaunchWith(closing(11));
        offline();
        launch();
        assertFalse(prefs().getBoolean("wherein", true));

        prefs().edit().putLong("carnival", Long.parseLong(setting("ahijit")) - 1).commit();
        launch();
        assertTrue(prefs().getBoolean("wherein", false));
    }
}
