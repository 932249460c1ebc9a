/*
 * Decides whether BLE scanning may go ahead as far as location permission is concerned, and
 * otherwise starts the system permission request. The caller learns the outcome later, through its
 * activity's permission result callback, which receives REQUEST_CODE_LOCATION.
 */
package com.elnera.multimeter.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location permission for BLE scanning. From Android 12 on scanning needs the Bluetooth
 * permissions instead, so location counts as given there.
 */
public class LocationPermissionChecker {
    /**
     * This code comes back with the user's answer, so the activity can tell this request apart
     * from others.
     */
    public static final int REQUEST_CODE_LOCATION = 1001;

    public static boolean checkLocationPermission(Context context) {
        // VERSION_CODES.S is Android 12.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }
        // Only fine location is checked. Coarse location alone does not count, even though both
        // are requested below.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when scanning may start. Otherwise the permission is asked for (when context is an
     * activity) and false returned; the caller scans again after the answer.
     */
    public static boolean askForLocationPermission(Context context) {
        if (checkLocationPermission(context)) {
            return true;
        }
        // A dialog cannot be shown without an activity, so a plain context just gets false and no
        // request is made.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
        }
        return false;
    }
}
