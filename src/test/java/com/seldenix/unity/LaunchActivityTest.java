/*
 * Robolectric tests of the launcher's gate. Each test starts from a fresh process, builds
 * LaunchActivity and answers its storage permission request. It then checks whether MainActivity
 * was started, whether the launcher is finishing and whether a toast appeared. If a game is
 * already running, the launcher asks nothing and closes.
 */
package com.seldenix.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.fy.tdj.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private LaunchActivity launch;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
    }

    private ShadowActivity.PermissionsRequest launchAndAnswer(int grantResult) {
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        // Only one result is passed, which matches the single permission the first test expects; a
        // longer request would need one result per permission.
        launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {grantResult});
        return request;
    }

    private boolean gameStarted() {
        return AppHost.startedGame(launch) != null;
    }

    @Test
    public void grantedPermissionsStartTheGameAndCloseTheLauncher() {
        ShadowActivity.PermissionsRequest request = launchAndAnswer(PackageManager.PERMISSION_GRANTED);

        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertTrue(gameStarted());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void deniedPermissionsShowAToastAndNoGame() {
        launchAndAnswer(PackageManager.PERMISSION_DENIED);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Authorization failed to play games"));
        assertFalse(gameStarted());
        // A denial leaves the launcher open behind the toast instead of finishing it.
        assertFalse(launch.isFinishing());
    }

    @Test
    public void aRunningGameClosesTheLauncherAtOnce() {
        // Setting the static mActivity stands for a game that is already alive in this process;
        // newProcess in setUp clears it for the other tests.
        MainActivity.mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();

        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertTrue(launch.isFinishing());
        // The launcher finishes before it asks for any permission or starts a game.
        assertNull(shadowOf(launch).getLastRequestedPermission());
        assertFalse(gameStarted());
    }
}
