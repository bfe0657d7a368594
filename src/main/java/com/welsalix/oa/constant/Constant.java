/*
 * App-wide constants: a server path for fetching system info, preference keys, three
 * external-storage folders, a debug switch and the names of the menu actions.
 */
package com.welsalix.oa.constant;

import android.os.Environment;

public class Constant {
    public final static String URLSTR = "domcfg.nsf/getSysInfoForMobile.ag?openagent";

    public static final String APP_VERSION = "Version", APP_PATH = "App_Path";

    /**
     * The folders nest, each inside the one before it, and all three are built once from the
     * external storage root when the class loads.
     */
    public static final String DIRECTORY1        = Environment.getExternalStorageDirectory() + "/examplesoft";
    public static final String DIRECTORY2        = Environment.getExternalStorageDirectory() + "/examplesoft/moa";
    public static final String DIRECTORY = Environment.getExternalStorageDirectory() + "/examplesoft/moa/download";


    public static final boolean ISDEUBG = false;
    
    public static final String MENU_HOME = "home";
    public static final String MENU_APP = "apps";
    public static final String MENU_LOGOUT = "logout";
    public static final String MENU_SETTING = "setting";

}
