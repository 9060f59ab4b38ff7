package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

public class aided {
    long ushakanta,orange,bearing,orlando,carpet,excl;
    String kaamil,melting;
    // Parses a comma-separated record of at least eight fields; invalid input leaves all fields zero/empty
    public aided(String st){
        // Fields past index 7 are ignored, and blanks inside each field are removed before
        // parsing, so " 1 2" reads as 12.
        String[] txt=st.split(",");
        if(txt.length>7){
            if(isNumeric(txt[0].replace(" ","")) && isNumeric(txt[1].replace(" ","")) && isNumeric(txt[2].replace(" ","")) && isNumeric(txt[3].replace(" ","")) && isNumeric(txt[4].replace(" ","")) && isNumeric(txt[5].replace(" ","")))
            {
                orange=Long.parseLong(txt[0].replace(" ","").toString());
                bearing=Long.parseLong(txt[1].replace(" ","").toString());
                orlando=Long.parseLong(txt[2].replace(" ","").toString());
                carpet=Long.parseLong(txt[3].replace(" ","").toString());
                ushakanta=Long.parseLong(txt[4].replace(" ","").toString());
                // On a parsed record this value is never below 1, so a zero here only ever marks a
                // rejected record.
                if(ushakanta<1){
                    ushakanta=1;
                }
                excl=Long.parseLong(txt[5].replace(" ","").toString());
                // Only this field is lower-cased; field 7 keeps its case.
                melting=txt[6].replace(" ","").toLowerCase();
                kaamil=txt[7].replace(" ","");
            }
            else{
                ushakanta=0;
                orange=0;
                bearing=0;
                orlando=0;
                carpet=0;
                excl=0;
                kaamil="";
                melting="";
            }
        }else{
            ushakanta=0;
            orange=0;
            bearing=0;
            orlando=0;
            carpet=0;
            excl=0;
            kaamil="";
            melting="";
        }
    }
    /**
     * Accepts a leading sign; the empty string and values outside the long range return false.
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
