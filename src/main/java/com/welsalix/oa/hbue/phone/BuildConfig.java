package com.welsalix.oa.hbue.phone;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
