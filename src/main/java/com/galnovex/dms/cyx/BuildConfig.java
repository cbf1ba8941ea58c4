package com.galnovex.dms.cyx;

/**
 * The build's constants, as the Android build would generate them for the "wsl" flavour.
 */
public final class BuildConfig {
    public static final String FLAVOR = "wsl";
    /** The WeChat mini-program the business card is shared to. */
    public static final String WX_SMALL_APP = "wsl";
    /** The folder of the H5 pages on the backend (the business card's share page). */
    public static final String H5_ID = "im_h5";
}
