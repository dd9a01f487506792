package com.valtevex.simulator.subway.train;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
