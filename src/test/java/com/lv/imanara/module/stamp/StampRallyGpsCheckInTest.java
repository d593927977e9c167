/*
 * Checks the rally's GPS check-in by fixing the last known GPS location at a rally point before
 * login, then tapping the rally's check-in button twice. The first tap must be accepted and the
 * second refused, each shown by the text of the latest dialog.
 */
package com.lv.imanara.module.stamp;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The GPS check-in the seed's rally takes: at a check point the rally is checked in, and a second
 * check-in there within the interval is refused with the server's message (not silently).
 */
@RunWith(RobolectricTestRunner.class)
public class StampRallyGpsCheckInTest extends TestServer {
    @Test
    public void gpsCheckInAtRallyPointThenRepeatIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The fix is set as the last known GPS location before the rally opens, so it is there
        // when the check-in reads the position.
        Location nikko = new Location(LocationManager.GPS_PROVIDER);
        nikko.setLatitude(36.7475);
        nikko.setLongitude(139.6195);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, nikko);
        HomeActivity home = TestServer.logIn();
        new Logic(home).transStampRally(new HashMap<>());
        StampRallyActivity rally = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(1500);

        // The check-in sends the fixed location; idle waits for the server's answer dialog.
        rally.findViewById(R.id.square_check_in_button).performClick();
        TestServer.idle(1500);
        // The success message starts with the rally's name.
        assertEquals("日光・鬼怒川スタンプラリー：チェックインしました", message(ShadowDialog.getLatestDialog()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Same place, right after the first check-in, so it falls inside the interval.
        rally.findViewById(R.id.square_check_in_button).performClick();
        TestServer.idle(1500);
        assertEquals("このチェックポイントではすでにチェックインしています", message(ShadowDialog.getLatestDialog()));
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
