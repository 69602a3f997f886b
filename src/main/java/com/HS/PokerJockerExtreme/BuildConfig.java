package com.HS.PokerJockerExtreme;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
