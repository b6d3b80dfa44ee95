/*
 * Sets the Robolectric LocationManager shadow to report an enabled network provider whose last
 * known fix is at the given coordinates, timestamped now. When an address is given, it also
 * fetches a Geocoder through LocationClient's static geocoder(Context) and makes that Geocoder's
 * shadow answer location lookups with just that address. With a null address, the geocoder is left
 * as it was.
 */
package com.alvebex.pltpsuper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.LocationClient;

import java.util.Collections;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Puts the device at a place: the network fix the location stand-in reports and, unless null, the Geocoder's address of it. */
public final class DeviceLocation {

    private DeviceLocation() {
    }

    public static void set(Context context, double latitude, double longitude, Address address) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // Enabling the provider and setting its last fix both go through the shadow. A real
        // LocationManager offers no way to do either.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        if (address != null) {
            // callStaticMethod reaches the method whatever its access level, and passes the
            // context as its single Context argument.
            Geocoder geocoder = ReflectionHelpers.callStaticMethod(LocationClient.class, "geocoder",
                    ClassParameter.from(Context.class, context));
            // Sets the one-element list that this Geocoder's getFromLocation returns.
            shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        }
    }
}
