/*
 * Presents an app update prompt that downloads a new APK and hands it to the system installer.
 * Callers set downloadUrl, buttonText and forceUpdate before showing the dialog. reset applies
 * styling and, when forceUpdate is set, hides confirmText and blocks cancelling. Tapping the
 * update control hides the message, shows the progress bar and creates a fresh file under the
 * cache apks directory. It then starts HttpDownloader with a VersionUpdateCallback that holds this
 * dialog and that file. installApk launches the installer, or runs permissionCallback when
 * installs from this app are not allowed.
 */
package app.pay2;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseFragment;
import com.eltatec.cn.databinding.DialogVersionUpdateBinding;

import java.io.File;

import app.camera.HttpDownloader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import drawable.DrawableFactory;

public final class UpdateDialog extends app.pay2.BaseBindingDialog<com.eltatec.cn.databinding.DialogVersionUpdateBinding> {
    public java.lang.String downloadUrl;

    public java.lang.String apkPath;

    public java.lang.String buttonText;

    public boolean forceUpdate;

    public final com.eltatec.cn.base.BaseFragment fragment;

    /**
     * Runs instead of the installer when Android 8.0 or later reports that this app may not
     * request package installs.
     */
    public final Function0<Unit> permissionCallback;

    public UpdateDialog(com.eltatec.cn.base.BaseFragment fragment, Function0<Unit> permissionCallback) {
        super(fragment.requireContext());
        this.fragment = fragment;
        this.permissionCallback = permissionCallback;
        apkPath = "";
        downloadUrl = "";
        // Default button label, applied by both reset and show.
        buttonText = "\u7acb\u5373\u66f4\u65b0";
    }

    @java.lang.Override()
    public final void initData() {
    }

    @java.lang.Override()
    public final void setClickListeners() {
        getBinding().titleText.setOnClickListener(this);
        getBinding().confirmText.setOnClickListener(this);
    }

    @java.lang.Override()
    public final void configureWindow(android.view.Window window) {
    }

    @java.lang.Override()
    public final int getLayoutId() {
        return 2131427394;
    }

    public final void installApk(java.io.File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (file != null && file.exists()) {
            int sdk = Build.VERSION.SDK_INT;
            // From API 24, file URIs in intents are rejected, so the APK is shared through the
            // app's FileProvider authority with read access granted to the receiving installer.
            if (sdk >= 24) {
                // FLAG_GRANT_READ_URI_PERMISSION for the FileProvider uri
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(getContext(),
                        getContext().getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive");
                // On API 26 and later, an app without the install-packages permission only
                // triggers the callback and returns without starting anything.
                if (sdk >= 26 && !getContext().getPackageManager().canRequestPackageInstalls()) {
                    permissionCallback.invoke();
                    return;
                }
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starts the installer only when some activity can handle the intent, which avoids
            // ActivityNotFoundException.
            if (getContext().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                getContext().startActivity(intent);
            }
        }
    }

    @java.lang.Override()
    public final void onClickId(java.lang.Integer btn) {
        try {
            // The first id starts the download and the second dismisses; any other id, or a null
            // view, does nothing.
            if (btn == null || btn.intValue() != 2131231279) {
                if (btn != null && btn.intValue() == 2131231235) {
                    dismiss();
                }
            } else {
                View content = getBinding().messageText;
                content.setVisibility(View.GONE);
                View progressBar = getBinding().progressBar;
                progressBar.setVisibility(View.VISIBLE);
                View bottom = getBinding().contentLayout;
                bottom.setVisibility(View.GONE);
                String dirPath = getContext().getCacheDir().getAbsolutePath() + File.separator + "apks";
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Naming by the current milliseconds gives each attempt a new file. The delete
                // runs only when a file with that exact name already exists.
                File apkFile = new File(dirPath, System.currentTimeMillis() + ".apk");
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                apkFile.createNewFile();
                String absolutePath = apkFile.getAbsolutePath();
                apkPath = absolutePath;
                // Lazily creates the shared HttpDownloader instance the first time a download is
                // requested.
                if (HttpDownloader.instance == null) {
                    HttpDownloader.instance = new HttpDownloader();
                }
                HttpDownloader.instance.download(downloadUrl,
                        apkFile.getAbsolutePath(), new VersionUpdateCallback(this, apkFile));
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from createNewFile, leave this method
            // unchanged through the helper.
            throw sneakyThrow(thrown);
        }
    }

    @java.lang.Override()
    public final void reset() {
        ((TextView) findViewById(R.id.tv_sure)).setText(buttonText);
        getBinding().rootLayout
                .setBackground(DrawableFactory.createRoundedDrawable(30.0F, null, -1));
        getBinding().confirmText
                .setBackground(DrawableFactory.createRoundedDrawable(10.0F, null,
                Color.parseColor("#F5F5F5")));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // With forceUpdate, back presses and outside touches cannot dismiss the dialog; otherwise
        // both cancel it.
        setCancelable(!forceUpdate);
        if (forceUpdate) {
            getBinding().confirmText.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    @java.lang.Override()
    public final void show() {
        // Writing the label again after showing makes later changes to buttonText appear on every
        // show, not only at creation.
        super.show();
        ((TextView) findViewById(R.id.tv_sure)).setText(buttonText);
    }

    // Rethrows checked exceptions (file creation) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
