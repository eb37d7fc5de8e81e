/*
 * Keeps one shared LocationListener that reads the device's last known position and registers for
 * updates from the network and GPS providers. getLocationManager creates the static instance on
 * first use and reruns initLocationService on later calls. That rerun is when lastLocation and the
 * latitude and longitude strings are refreshed, since the listener callbacks leave them untouched.
 * stopLocationListener unregisters the listener.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class LocationService implements LocationListener {
    public Location lastLocation;
    public LocationManager locationManager;
    public boolean gpsEnabled = false;
    public static LocationService instance;
    /**
     * Decimal degrees from Location, turned into text with String.valueOf; null until a last known
     * location is found.
     */
    public String latitude;
    public String longitude;

    public void initLocationService(Context context) {

        // Returns without registering unless at least one of fine or coarse location permission is
        // granted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            this.locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            if (locationManager != null) {
                this.gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // The arguments are the minimum time between updates in milliseconds (10) and
                    // the minimum distance in meters (10000).
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            10,
                            10000,
                            this);
                    if (locationManager != null) {
                        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        // A provider without a fix leaves the earlier lastLocation in place, so
                        // older coordinates stay until a newer fix appears.
                        if (location != null)
                            lastLocation = location;
                        if (lastLocation != null) {
                            LocationService.this.longitude = String.valueOf(lastLocation.getLongitude());
                            LocationService.this.latitude = String.valueOf(lastLocation.getLatitude());
                        }
                    }
                }

                // Runs after the network block, so when both providers have a last known location,
                // the GPS one wins.
                if (this.gpsEnabled) {
                    this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            10,
                            10000,
                            this);
                    if (locationManager != null) {
                        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null)
                            lastLocation = location;
                        if (lastLocation != null) {
                            LocationService.this.longitude = String.valueOf(lastLocation.getLongitude());
                            LocationService.this.latitude = String.valueOf(lastLocation.getLatitude());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Covers a SecurityException from the permission-guarded calls and any other failure;
            // fields set before the failure keep their values.
            LogUtils.e("LocationService", "Error creating location service: " + e.getMessage());
        }
    }

    /**
     * Initializes at once, so a new instance already holds whatever last known location the
     * providers report.
     */
    public LocationService(Context context) {
        initLocationService(context);
        LogUtils.e("LocationService", "LocationService: ");
    }

    /**
     * The first call creates the instance. Every later call reruns initLocationService with the
     * given context, registering again and re-reading the last known locations.
     */
    public static LocationService getLocationManager(Context context) {
        if (instance == null) {
            instance = new LocationService(context);
        } else {
            instance.initLocationService(context);
        }
        return instance;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public Location getLocation() {
        return this.lastLocation;
    }

    public String getLongitude() {
        return this.longitude;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Unregisters this listener from every provider it was registered with; a later
     * getLocationManager call registers it again.
     */
    public void stopLocationListener() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }
}
