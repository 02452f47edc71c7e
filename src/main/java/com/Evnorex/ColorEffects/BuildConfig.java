package com.Evnorex.ColorEffects;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
