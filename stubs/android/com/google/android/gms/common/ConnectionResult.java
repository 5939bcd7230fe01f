// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (not served here).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    /** Result when the stand-in services cannot run on this device (no Play services at all). */
    public static final int SERVICE_MISSING = 1;
}
