// Stands in for play-services-location's LocationRequest: its priorities.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_LOW_POWER = 104;
}
