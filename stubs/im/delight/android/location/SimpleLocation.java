// Stand-in for Android-SimpleLocation (not served here): position updates from android.location.LocationManager, the last fix as latitude / longitude.
package im.delight.android.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

/**
 * Keeps the latest fix from android.location.LocationManager: beginUpdates seeds it from the last
 * known location, then listens on the main looper via the network provider, else GPS, else
 * passive; a missing permission just means no updates, and getLatitude and getLongitude give 0.0
 * until a fix exists.
 */
public class SimpleLocation {

    public interface Listener {
        void onPositionChanged();
    }

    private static final long INTERVAL_MS = 10 * 60 * 1000;
    private static final float MIN_DISTANCE_M = 10f;

    private final LocationManager locationManager;
    private Location position;
    private Listener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            position = location;
            if (listener != null) listener.onPositionChanged();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public SimpleLocation(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Starts listening (the network provider, else GPS); until the first update the last known fix stands. */
    public void beginUpdates() {
        if (locationManager == null) return;
        String provider = provider();
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) position = last;
            locationManager.requestLocationUpdates(provider, INTERVAL_MS, MIN_DISTANCE_M, updates, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no location permission or no such provider: no updates
        }
    }

    public void endUpdates() {
        if (locationManager != null) locationManager.removeUpdates(updates);
    }

    public double getLatitude() {
        return position == null ? 0.0 : position.getLatitude();
    }

    public double getLongitude() {
        return position == null ? 0.0 : position.getLongitude();
    }

    private String provider() {
        List<String> enabled = locationManager.getProviders(true);
        if (enabled.contains(LocationManager.NETWORK_PROVIDER)) return LocationManager.NETWORK_PROVIDER;
        if (enabled.contains(LocationManager.GPS_PROVIDER)) return LocationManager.GPS_PROVIDER;
        return LocationManager.PASSIVE_PROVIDER;
    }
}
