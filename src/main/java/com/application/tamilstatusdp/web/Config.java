package com.application.tamilstatusdp.web;

import com.application.tamilstatusdp.R;

/**
 * 1) SPLASH					| SET TRUE IF YOU WANT SPLASH SCREEN.
 * 2) ANALYTICS_ID				| SET YOUR GOOGLE ANALYTICS ID.
 * 3) PULL_TO_REFRESH			| SET IF YOU USE PULL TO REFRESH.
 * 4) LOAD_AS_PULL			| SET IF YOU USE PULL TO REFRESH.
 * 5) COLLAPSING_ACTIONBAR		| SET TRUE IF YOU WANT ACTIONBAR TO COLLAPSE WHEN SCROLLING.
 * 6) MULTI_WINDOWS    		    | SET TRUE TO OPEN NEW LINK IN NEW WINDOW
 * 7) DRAWER_ICON     		    | SET THE DRAWER ICON.
 * 8) TOOLBAR_ICON    		    | SET THE TOOLBARR ICON.
 */
public class Config {

    //** SPLASH SCREEN **//
    public static boolean SPLASH = true;
    public static int SPLASH_SCREEN_DELAY = 0; // SET THE SPLASH SCREEN DELAY

    //** ANALYTICS ***//
    public static String ANALYTICS_ID = ""; // E.G. UA-XXXXXXXX-X

    //** URLS ***/
    public static final String[] URLS = {
            "http://www.gameportal.example/index.php?params=playgame/507",
    };
    /**
     * The runtime type is String[], so storing anything other than a String here throws
     * ArrayStoreException despite the Object[] declaration.
     */
    public static final Object[] TITLES = new String[]{
            "Google",
    };
    public static final int[] ICONS = {
            0,
    };

    //** LINKS THAT ARE ALWAYS OPEN OUTSIDE THE APP. **//
    public static final String[] OPEN_OUTSIDE_WEBVIEW = {"geo:", "market://", "market://", "play.google", "vid:", "fb-messenger", "?target=external"};

    //** EXCEPTIONS THAT MUST OPEN INTO THE APP **//
    public static final String[] OPEN_ALL_OUTSIDE_EXCEPT = {};

    //** PERMISSIONS ***//
    public static String[] PERMISSIONS_REQUIRED = {};

    //** FEATURES ***//
    public static boolean USE_DRAWER = true;
    /**
     * Unlike the two INTERSTITIAL values, these flags are not final, so any code can change them
     * at runtime and every later reader sees the new value.
     */
    public static boolean HIDE_DRAWER_HEADER = false;
    public static boolean HIDE_TABS = false;
    public static boolean SHOW_NOTIFICATION_SETTINGS = true;
    public static boolean STATIC_TOOLBAR_TITLE = false;
    public static boolean PULL_TO_REFRESH = true;
    public static boolean LOAD_AS_PULL = true;
    public static boolean COLLAPSING_ACTIONBAR = false;
    public static boolean LIGHT_TOOLBAR_THEME = false;
    public static boolean HIDE_ACTIONBAR = false;
    public static boolean HIDE_MENU_NAVIGATION = false;
    public static boolean HIDE_MENU_SHARE = false;
    public static boolean HIDE_MENU_HOME = true;
    public static boolean MULTI_WINDOWS = false;
    /**
     * These two are compile-time constants, so Java copies their values into the classes that read
     * them, and changing them means recompiling those classes too.
     */
    public static final boolean INTERSTITIAL_PAGE_LOAD = true;
    public static final int INTERSTITIAL_INTERVAL = 2;
    public static String NO_CONNECTION_PAGE = "";

    //*** OTHER ***//
    public static int DRAWER_ICON = R.drawable.add;
    public static int TOOLBAR_ICON = 0;

}
