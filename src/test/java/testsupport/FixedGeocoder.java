/*
 * Robolectric shadow that replaces Geocoder's reverse lookup with a fixed list.
 */
package testsupport;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Every Geocoder answers the addresses a test sets.
 */
@Implements(Geocoder.class)
public class FixedGeocoder {
    public static List<Address> addresses = List.of();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Ignores the coordinates and maxResults, so the list can be longer than maxResults.
        return addresses;
    }
}
