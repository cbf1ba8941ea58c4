package com.galnovex.dms.cyx;

/**
 * The test-drive car picker under the name TestDriveActivity starts it by; the screen is
 * TestDriveCarSeriessdictActivity.
 */
public class TestDriveCarInfoActivity extends TestDriveCarSeriessdictActivity {
}
