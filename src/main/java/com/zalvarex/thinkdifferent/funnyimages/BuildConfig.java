package com.zalvarex.thinkdifferent.funnyimages;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
