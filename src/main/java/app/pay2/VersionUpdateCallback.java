/*
 * Reacts to an update APK download on behalf of an UpdateDialog. Progress updates move its
 * progress bar, and failure dismisses it. On success, a job launched through the dialog's fragment
 * reveals the message and content views, hides the progress bar, and installs the downloaded file.
 */
package app.pay2;

import android.view.View;

import app.camera.HttpDownloader;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 最新版本更新
 */
public final class VersionUpdateCallback implements HttpDownloader.DownloadCallback {
    public final UpdateDialog dialog;
    public final File apkFile;

    @Override
    public void onSuccess() {
        // The view changes and the install are not run directly in the callback. They are wrapped
        // in a block handed to the fragment's launchJob.
        dialog.fragment.launchJob(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                View messageText = dialog.getBinding().messageText;
                messageText.setVisibility(View.VISIBLE);
                View progressBar = dialog.getBinding().progressBar;
                progressBar.setVisibility(View.GONE);
                View contentLayout = dialog.getBinding().contentLayout;
                contentLayout.setVisibility(View.VISIBLE);
                dialog.installApk(apkFile);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onProgress(int i) {
        // The value goes to the progress bar unchanged, so its range must match the bar's maximum.
        this.dialog.getBinding().progressBar.setProgress(i);
    }

    @Override
    public void onFailure() {
        // Failure closes the dialog without any message, and nothing is installed.
        this.dialog.dismiss();
    }

    public VersionUpdateCallback(UpdateDialog updateDialog, File file) {
        this.dialog = updateDialog;
        this.apkFile = file;
    }
}
