/*
 * A dialog with no title, built from the download_dialog layout; setProgress writes one value to
 * its bar and, with a percent sign added, to its text.
 */
package com.fy.utils.apkdownloader;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fy.utils.R;

/**
 * Shows a download's progress as a bar and as a percent.
 */
public class DownloadDialog extends Dialog {

    private ProgressBar mProgressBar = null;
    private TextView mTextView = null;

    public DownloadDialog(Activity activity) {
        super(activity);
        // Android needs window features requested before setContentView adds content, so this
        // order can't be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.download_dialog);
        this.mProgressBar = findViewById(R.id.mProgressBar);
        this.mTextView = findViewById(R.id.mTextView);
    }

    public void setProgress(int progress) {
        this.mProgressBar.setProgress(progress);
        this.mTextView.setText(progress + "%");
    }
}
