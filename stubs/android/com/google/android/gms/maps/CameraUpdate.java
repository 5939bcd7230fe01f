// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate (Play services not served here).
package com.google.android.gms.maps;

public class CameraUpdate {
}
