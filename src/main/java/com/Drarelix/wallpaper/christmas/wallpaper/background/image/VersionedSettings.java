package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

/**
 * Pairs a settings record with its version number. Field names match the keys of the remote node.
 */
public class VersionedSettings
{
    public SettingsRecord broker;
    /**
     * Tests publish a higher number for each new record, such as 11 and then 12.
     */
    public long contrary;
}
