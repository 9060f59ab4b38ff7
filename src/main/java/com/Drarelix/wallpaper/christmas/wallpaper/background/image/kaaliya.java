package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

/**
 * Pairs a parsed settings object with a long value.
 */
public class kaaliya
{
    public scotland broker;
    public long contrary;
}
