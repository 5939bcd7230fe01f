// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (Play services not served here).
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
}
