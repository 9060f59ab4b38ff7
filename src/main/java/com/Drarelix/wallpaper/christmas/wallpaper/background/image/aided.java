/*
 * Turns one comma-separated ad settings record into six long limits, an ad type and an ad unit id.
 * The constructor removes every space from each field, checks the first six with isNumeric, then
 * parses them; otherwise all fields become zero or empty.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

public class aided {
    long period,maxShowsPerDay,countdownMs,maxClicksPerDay,showAfter,cap;
    String adUnitId,adType;
    // Parses a comma-separated record of at least eight fields; invalid input leaves all fields zero/empty
    public aided(String record){
        String[] fields=record.split(",");
        // Index 7 is read, so at least eight fields are needed; any extra fields are ignored.
        if(fields.length>7){
            // A single non-numeric field, such as "3,x,...", rejects the whole record.
            if(isNumeric(fields[0].replace(" ","")) && isNumeric(fields[1].replace(" ","")) && isNumeric(fields[2].replace(" ","")) && isNumeric(fields[3].replace(" ","")) && isNumeric(fields[4].replace(" ","")) && isNumeric(fields[5].replace(" ","")))
            {
                maxShowsPerDay=Long.parseLong(fields[0].replace(" ",""));
                countdownMs=Long.parseLong(fields[1].replace(" ",""));
                maxClicksPerDay=Long.parseLong(fields[2].replace(" ",""));
                showAfter=Long.parseLong(fields[3].replace(" ",""));
                period=Long.parseLong(fields[4].replace(" ",""));
                // Only valid records are clamped, so "0" or "-5" becomes 1, while rejected records
                // keep a period of 0.
                if(period<1){
                    period=1;
                }
                cap=Long.parseLong(fields[5].replace(" ",""));
                // Only the type is lowercased; adUnitId keeps its case.
                adType=fields[6].replace(" ","").toLowerCase();
                adUnitId=fields[7].replace(" ","");
            }
            else{
                period=0;
                maxShowsPerDay=0;
                countdownMs=0;
                maxClicksPerDay=0;
                showAfter=0;
                cap=0;
                adUnitId="";
                adType="";
            }
        }else{
            period=0;
            maxShowsPerDay=0;
            countdownMs=0;
            maxClicksPerDay=0;
            showAfter=0;
            cap=0;
            adUnitId="";
            adType="";
        }
    }
    /**
     * Signed values like "-3" pass, but decimals and values beyond the long range return false.
     */
    public boolean isNumeric(String s) {
        try {
            Long.parseLong(s);
        } catch( NumberFormatException e ) {
            return false;
        }
        return true;
    }

}
