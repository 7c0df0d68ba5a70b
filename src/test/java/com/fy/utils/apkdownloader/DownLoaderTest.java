/*
 * Robolectric tests of the APK downloader, seen from outside. setUp starts the game activity in a
 * fresh process, and startDownload asks for a download and waits for the dialog. Each test then
 * plays the system's part by moving the ShadowDownloadManager request through sizes and statuses.
 * Replies reach the dialog only as messages posted to the main looper, so every check goes through
 * AppHost.await.
 */
package com.fy.utils.apkdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fy.tdj.AppHost;
import com.fy.utils.FyUtil;
import com.fy.utils.R;
import com.seldenix.unity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownLoaderTest {

    private ShadowDownloadManager downloads;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        // The DownloadManager shadow comes from the game activity itself, so the requests the
        // downloader enqueues show up in it.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        downloads = shadowOf((DownloadManager) game.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The instanceof check keeps any other dialog shown last from counting.
        return dialog instanceof DownloadDialog && dialog.isShowing();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mTextView)).getText().toString();
    }

    /** Starts a download and answers for the system until the dialog shows. */
    private ShadowDownloadManager.ShadowRequest startDownload() throws InterruptedException {
        assertTrue(DownLoader.getInstance().download("http://localhost/update.apk", "7"));
        assertTrue(AppHost.await(DownLoaderTest::dialogShowing, 5000));
        // Request 0 belongs to this download, because setUp enqueues nothing.
        return shadowOf(downloads.getRequest(0));
    }

    @Test
    public void aDownloadShowsItsProgressAndDismissesTheDialogAtSuccess() throws Exception {
        ShadowDownloadManager.ShadowRequest request = startDownload();
        assertEquals("http://localhost/update.apk", request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/Download/7.apk"));

        request.setTotalSize(2048);
        request.setBytesSoFar(1024);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        // Traced through DownLoadRunnable, 1024 of 2048 bytes gives 1024 * 100 / 2048 = 50, which
        // must appear both as the text and as the bar's value.
        assertTrue(AppHost.await(() -> dialogText().equals("50%"), 5000));
        assertEquals(50, ((ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.mProgressBar)).getProgress());

        request.setBytesSoFar(2048);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Success is detected as the dialog closing. The runnable sends no percent with success,
        // yet the text is expected to read 100%.
        assertTrue(AppHost.await(() -> !dialogShowing(), 5000));
        assertEquals("100%", dialogText());
    }

    @Test
    public void aFailedDownloadDismissesTheDialog() throws Exception {
        // On its next poll the runnable reads STATUS_FAILED, sends it once and stops; the dialog
        // must then close.
        startDownload().setStatus(DownloadManager.STATUS_FAILED);

        assertTrue(AppHost.await(() -> !dialogShowing(), 5000));
    }

    @Test
    public void theConfigCanTurnTheDownloaderOff() throws Exception {
        // With hasDownloader false in the loaded config, download returns false and nothing is
        // enqueued.
        FyUtil.getInstance().getAppCfg().put("hasDownloader", false);

        assertFalse(DownLoader.getInstance().download("http://localhost/update.apk", "7"));
        assertEquals(0, downloads.getRequestCount());
    }

    /** An activity whose package holds no assets. */
    public static class WithoutAssets extends Activity {
        @Override
        public AssetManager getAssets() {
            return new AssetManager();
        }
    }

    @Test
    public void withoutItsConfigTheLibraryStartsAndTheDownloaderIsOff() throws Exception {
        // A second reset drops the state setUp built, so init sees only the activity without
        // assets.
        AppHost.newProcess();
        FyUtil.getInstance().init(Robolectric.buildActivity(WithoutAssets.class).get());

        // init must not throw here, and the downloader must come out turned off.
        assertFalse(DownLoader.getInstance().download("http://localhost/update.apk", "7"));
    }
}
