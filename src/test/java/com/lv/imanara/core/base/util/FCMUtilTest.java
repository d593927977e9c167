/*
 * Follows a push opening under Robolectric. The push extras go through
 * OpeningActivity.createNewTaskIntent, and the started opening screen requests POST_NOTIFICATIONS.
 * The test grants the permission and replays the permission result by hand. It then walks each
 * next screen from the opening screen to HomeActivity and on to CommonCouponActivity. The last
 * check reads the member state kept by TestServer and expects push id 401 among the opened ones.
 */
package com.lv.imanara.core.base.util;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lv.imanara.module.basic.OpeningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import jp.co.galrezo.filter.coupon.CommonCouponActivity;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push-opening job: the app started with a push's extras (as OpeningActivity.createNewTaskIntent
 * builds them) asks for the notification permission; granted, FCMUtil keeps the payload and the top
 * screen runs its command (common_coupon: the coupons) and sends the opening to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMUtilTest extends TestServer {
    @Test
    public void aCommonCouponPushOpensTheCouponsAndTheServerRecordsTheOpening() throws Exception {
        TestServer.logIn();
        Bundle extras = new Bundle();
        extras.putString("push_id", "401");
        extras.putString("push_id_type", "1");
        extras.putString(FCMUtil.MAIN_CONTENT, "クーポンが届きました");
        extras.putString(FCMUtil.FCM_COMMAND, "common_coupon");
        Intent launch = OpeningActivity.createNewTaskIntent(RuntimeEnvironment.getApplication(), extras);

        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class, launch).setup().get();
        // Robolectric records a permission request as a started activity carrying the system's
        // request-permissions action, so that is the first thing the opening screen starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(opening).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(opening).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // Granting on the application first makes later permission checks pass. Robolectric
        // delivers no result by itself, so the callback is invoked directly with the request's own
        // code and permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        opening.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        HomeActivity home = TestServer.open(nextScreen(opening));
        Intent coupons = nextScreen(home);
        assertEquals(CommonCouponActivity.class.getName(), coupons.getComponent().getClassName());
        TestServer.open(coupons);
        TestServer.idle(1000);
        // The whole state text is the failure message. 401 is the push_id put in the extras, so
        // the check ties the recorded opening to this push.
        assertTrue(TestServer.state("member_state"), TestServer.state("member_state").contains("\"opened\": [401]"));
    }
}
