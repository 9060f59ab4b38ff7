/*
 * Checks how aided parses a comma-separated ad record into eight fields, and that any malformed
 * record leaves every number at 0 and both strings empty.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class AidedTest {

    private static Object[] fields(aided record) {
        // Fields are listed in record order: six numbers, then the ad type and the unit id.
        return new Object[] {record.maxShowsPerDay, record.countdownMs, record.maxClicksPerDay, record.showAfter, record.period, record.cap, record.adType, record.adUnitId};
    }

    @Test
    public void parsesAGoodRecordWithoutBlanksAndLowerCasesTheType() {
        // Blanks are dropped, so " 1 2" becomes 12 and "Ad Mob" becomes "admob". A period of 0
        // comes back as 1, the unit keeps its case, and a ninth field is ignored.
        assertArrayEquals(new Object[] {12L, 0L, 3L, 1L, 1L, 9L, "admob", "Unit#A"},
                fields(new aided(" 1 2,0,3,1,0,9,Ad Mob,Unit#A,ignored")));
    }

    @Test
    public void badRecordsGiveZeros() {
        Object[] zeros = {0L, 0L, 0L, 0L, 0L, 0L, "", ""};
        // Seven fields are too few. A non-number, an empty numeric field or an empty string also
        // leaves every value at zero.
        assertArrayEquals(zeros, fields(new aided("1,2,3,4,5,6,admob")));
        assertArrayEquals(zeros, fields(new aided("x,2,3,4,5,6,admob,unit")));
        assertArrayEquals(zeros, fields(new aided("1,2,3,,5,6,admob,unit")));
        assertArrayEquals(zeros, fields(new aided("1,2,3,x,5,6,admob,unit")));
        assertArrayEquals(zeros, fields(new aided("1,2,3,4,5,,admob,unit")));
        assertArrayEquals(zeros, fields(new aided("")));
    }
}
