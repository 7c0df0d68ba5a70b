package com.fy.utils.apkdownloader;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

/**
 * Enqueues one APK with Android's DownloadManager, saved as "<id>.apk" in the public Download
 * folder, then follows it and sends the handler DownloadManager's status codes as msg.what:
 * STATUS_PENDING once queued, STATUS_RUNNING with the Integer percent done as msg.obj whenever it
 * changes, and STATUS_SUCCESSFUL or STATUS_FAILED once at the end.
 */
public class DownLoadRunnable implements Runnable {

    private static final long POLL_MILLIS = 100;

    private final Activity activity;
    private final String url;
    private final Handler handler;
    private final int id;

    public DownLoadRunnable(Activity activity, String url, Handler handler, int id) {
        this.activity = activity;
        this.url = url;
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void run() {
        DownloadManager manager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.id + ".apk");
        long downloadId = manager.enqueue(request);
        this.handler.obtainMessage(DownloadManager.STATUS_PENDING).sendToTarget();

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        int percent = -1;
        while (true) {
            int status = DownloadManager.STATUS_FAILED;
            long done = 0;
            long total = 0;
            // A download that is gone from the manager (removed or cancelled) counts as failed.
            try (Cursor cursor = manager.query(query)) {
                if (cursor != null && cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                }
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                this.handler.obtainMessage(status).sendToTarget();
                return;
            }
            int now = total > 0 ? (int) (done * 100 / total) : percent;
            if (status == DownloadManager.STATUS_RUNNING && now != percent) {
                percent = now;
                this.handler.obtainMessage(DownloadManager.STATUS_RUNNING, percent).sendToTarget();
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
