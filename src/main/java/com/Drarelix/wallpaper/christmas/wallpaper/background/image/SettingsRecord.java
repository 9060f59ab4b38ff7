/*
 * A plain record that Gson fills from the JSON stored under "against". The screens read the chef
 * strings for their ad gates, and sportswear, amlankusum and insured for their rating and store
 * rules.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

// Field names match the keys of the stored JSON.
public class SettingsRecord
{
    public String amlankusum;
    public String chef11;
    public String chef12;
    public String chef21;
    public String chef22;
    public String chef31;
    public String chef32;
    public String chef41;
    public String chef42;
    public String insured;
    public String jaidayal;
    public long krishnachandra;
    public long marshal;
    public long mostly;
    public String pushes;
    public long sportswear;
    public long uniquely;
}
