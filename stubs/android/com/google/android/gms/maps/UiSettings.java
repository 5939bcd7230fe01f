// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings (Play services not served here).
package com.google.android.gms.maps;

/** Nothing is drawn, so the settings change nothing. */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
