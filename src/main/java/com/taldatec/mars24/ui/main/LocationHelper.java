/*
 * Checks for coarse and fine location permission and starts location on the activity at once when
 * both are held, otherwise asks for them with request code 0; the grant callback starts location
 * only for that code when every result is granted.
 */
package com.taldatec.mars24.ui.main;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

final class LocationHelper{

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    static void requestLocation(MainActivity activity){
        if(permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)){
            activity.startLocation();
        }else{
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 0);
        }
    }

    static void onPermissionResult(MainActivity activity, int requestCode, int[] grantResults){
        if (requestCode == 0 && permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
            activity.startLocation();
        }
    }
}
