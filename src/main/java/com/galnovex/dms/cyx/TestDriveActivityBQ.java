package com.galnovex.dms.cyx;

/**
 * The test-drive form under the name the customer detail starts for the "bq" brand; it takes the
 * same extras (comeFrom, potentialCustomersId, modelId, customerBusinessId) as TestDriveActivity,
 * which it is.
 */
public class TestDriveActivityBQ extends TestDriveActivity {
}
