/*
 * Starts APK downloads on background threads and shows their progress in one reused dialog. init
 * creates a Handler on the calling thread. Each worker made in download gets that Handler and
 * posts messages whose what is a DownloadManager status. handleMessage turns those messages into
 * show, update or dismiss calls on the dialog. download starts a worker only when the shared app
 * config enables the downloader.
 */
package com.fy.utils.apkdownloader;

import android.app.Activity;
import android.app.DownloadManager;
import android.os.Handler;
import android.os.Message;

import com.fy.utils.AppCfg;
import com.fy.utils.FyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DownLoader {

    private static DownLoader instance = null;
    private Activity activity = null;
    private DownloadDialog downloadDialog = null;
    private DownloadManager mDownloadManager = null;
    private Handler handler = null;

    public static DownLoader getInstance() {
        if (instance == null) {
            instance = new DownLoader();
        }

        return instance;
    }

    private DownLoader() {

    }

    public void init(Activity activity) {
        this.activity = activity;
        // The no-argument Handler binds to the looper of the thread that calls init, so init must
        // run on a looper thread, normally the UI thread.
        this.handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DownloadManager.STATUS_PENDING:
                        showDialog();
                        break;
                    // RUNNING and SUCCESSFUL use downloadDialog, so a PENDING must come first.
                    case DownloadManager.STATUS_RUNNING:
                        // For RUNNING, msg.obj must hold an Integer progress value, or the cast
                        // fails.
                        downloadDialog.setProgress((Integer) msg.obj);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        downloadDialog.setProgress(100);
                        dismissDialog();
                        break;
                    // Other status codes fall through the switch and are ignored.
                    case DownloadManager.STATUS_FAILED:
                        dismissDialog();
                }
            }
        };
    }

    /**
     * A non-numeric id makes Integer.parseInt throw NumberFormatException out of this call, for
     * example "7" becomes 7 but "a7" throws.
     */
    public boolean download(String url, String id) {
        JSONObject appcfg = FyUtil.getInstance().getAppCfg();

        try {
            // Returns false when the config, or the flag in it, is false or absent, even if init
            // was called.
            if (appcfg == null || !appcfg.getBoolean(AppCfg.HAS_DOWNLOADER)) {
                return false;
            }
        } catch (JSONException e) {
            return false;
        }

        (new Thread(new DownLoadRunnable(this.activity, url, this.handler, Integer.parseInt(id)))).start();

        return true;
    }

    /**
     * One dialog is reused. A repeated STATUS_PENDING while it is showing does nothing.
     */
    private void showDialog() {
        if (this.downloadDialog == null) {
            this.downloadDialog = new DownloadDialog(this.activity);
        }

        if (!this.downloadDialog.isShowing()) {
            this.downloadDialog.show();
        }
    }

    private void dismissDialog() {
        if (this.downloadDialog != null && this.downloadDialog.isShowing()) {
            this.downloadDialog.dismiss();
        }
    }
}
