/*
 * Checks the main screen's one-off location flow, with every platform input supplied here: a
 * connected Wi-Fi network, a GPS last-known fix, and a Geocoder shadow that names one fixed place.
 * The test runs the main looper two seconds past startup and confirms the location permissions
 * were requested with code 0 before anything was reported. It then grants them and reads back the
 * stored USER_LOCATION and the device report the app logged under the mars24 tag. A class-wide
 * ProxySelector keeps all connections on the local backend's host.
 */
package com.taldatec.mars24.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.utils.PrefsUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * J3: two seconds after start the main screen locates the device once (asking for the location
 * permissions first), stores the place in USER_LOCATION, stops the client and sends the device
 * report to analytics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.PlaceGeocoder.class)
public class LocationTest {
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String REPORT = "上传日志 --- ";

    /** The platform geocoder of a device: it names the given place for any fix. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Set in setUp before each test; getFromLocation ignores the coordinates and maxResults
         * and always returns this one address.
         */
        static Address place;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks isPresent goes on to geocode.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return Collections.singletonList(place);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The analytics package sends to its own hosts: from here on this run connects to the backend
     * stand-in only, and any other host is refused before a connection is made.
     */
    @BeforeClass
    public static void refuseOtherHosts() {
        // Starting the backend here yields its host name, the only host the selector lets through.
        final String backend = URI.create(TestBackend.start().baseUrl()).getHost();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (backend.equals(uri.getHost())) {
                    // The backend is reached directly, without a proxy.
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                throw new IllegalArgumentException("not the backend stand-in: " + uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Before
    public void setUp() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network; the report's ",WIFI" part depends on it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.96);
        fix.setLongitude(116.31);
        // Timestamped now, so the last-known fix is current when the client reads it.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The four fields that make up USER_LOCATION, in the order they are stored.
        PlaceGeocoder.place = new Address(Locale.CHINA);
        PlaceGeocoder.place.setCountryName("中国");
        PlaceGeocoder.place.setAdminArea("北京市");
        PlaceGeocoder.place.setLocality("北京市");
        PlaceGeocoder.place.setSubLocality("海淀区");
    }

    private static MainActivity startAndWaitTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper's work for two simulated seconds, reaching the delayed location
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    /** The stored location, once the location client has delivered one. */
    private String storedLocation() {
        // Waits because the client delivers asynchronously; an empty string means nothing has been
        // stored yet.
        assertTrue(Screens.waitUntil(() -> !PrefsUtils.getString(app, "USER_LOCATION").isEmpty()));
        return PrefsUtils.getString(app, "USER_LOCATION");
    }

    /** The last device report the app logged on its way to analytics, or null. */
    private static String lastReport() {
        String report = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mars24")) {
            // Keeps the last matching message with its prefix removed, so a later report replaces
            // an earlier one.
            if (item.msg.startsWith(REPORT)) {
                report = item.msg.substring(REPORT.length());
            }
        }
        return report;
    }

    @Test
    public void mainAsksForLocationThenStoresThePlaceStopsAndReportsIt() {
        MainActivity main = startAndWaitTwoSeconds();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Request code 0, which the permission result below passes back.
        assertEquals(0, asked.requestCode);
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        // Nothing is reported before the permissions are granted.
        assertNull(lastReport());

        shadowOf(app).grantPermissions(PERMISSIONS);
        // The grant is delivered by calling the callback directly, with the same code and
        // permissions as the request.
        main.onRequestPermissionsResult(0, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Country, admin area, locality and sub-locality, each wrapped in "|": |中国|北京市|北京市|海淀区|.
        assertEquals("|中国|北京市|北京市|海淀区|", storedLocation());
        // The client is stopped after this one fix.
        assertFalse(main.locationClient.isStarted());
        // The report ends with the network type and then the same place string.
        assertTrue(lastReport(), lastReport().endsWith(",WIFI|中国|北京市|北京市|海淀区|"));
    }
}
