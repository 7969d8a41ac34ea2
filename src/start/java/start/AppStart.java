/*
 * Drives the app's cold start from a plain main method. A StandinServer is started, Run is
 * executed as a Robolectric JUnit test, and the server is stopped whatever the outcome. Run walks
 * the guide page, the first-run agreement when it appears, and the enter button into MainActivity.
 * show() renders each screen's view tree into a PNG and prints the texts still visible. The
 * process exit code reports whether the test passed.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltatec.cn.activity.GuidePageActivity;
import com.eltatec.cn.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.pay2.AgreementDialog;
import standin.StandinServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (its host here): starts the stand-in backend, then the app
 * as Android would: MyApplication, the launcher GuidePageActivity, the agreement dialog of a
 * first run (accepted), the enter button and MainActivity. Saves a PNG of each screen under target/start/ and
 * prints the texts shown. Run: mvn -q test-compile exec:java (see README).
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        StandinServer server = new StandinServer();
        server.start();
        Result result;
        try {
            // Test failures come back inside the Result rather than as exceptions; only an error
            // in running the tests skips straight to finally.
            result = JUnitCore.runClasses(Run.class);
        } finally {
            // Stopping in finally means a throwing run still shuts the server down.
            server.stop();
        }
        // Traces print after the server is down, and exit code 1 on any failure lets a calling
        // script see it.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            Activity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
            show(guide.getWindow().getDecorView(), "1-guide-page");

            // Only a first run shows the agreement; otherwise the latest dialog is absent or
            // another one, and this step is skipped.
            Dialog agreement = ShadowDialog.getLatestDialog();
            if (agreement instanceof AgreementDialog && agreement.isShowing()) {
                show(agreement.getWindow().getDecorView(), "2-agreement");
                ((AgreementDialog) agreement).getBinding().titleText.performClick();
                // Runs what the accept click posted to the main thread before the enter button is
                // pressed.
                ShadowLooper.idleMainLooper();
            }
            guide.findViewById(com.eltatec.cn.R.id.tv_enter).performClick();
            Intent next = shadowOf(guide).getNextStartedActivity();
            // A null intent means the click started nothing. Throwing here fails the test with a
            // readable message instead of building MainActivity without the guide's intent.
            if (next == null) throw new AssertionError("the guide page did not go on to MainActivity");
            // Built from the guide's intent, so MainActivity gets the same extras a real start
            // would pass.
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();
            show(main.getWindow().getDecorView(), "3-main");
        }

        private static void show(View root, String name) throws Exception {
            ShadowLooper.idleMainLooper();
            // A root not yet laid out reports 0, and the size then falls back to 720x1280; a
            // laid-out root keeps its own size.
            int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
            // Layout is forced only when the width is 0. The EXACTLY specs make the root take
            // exactly w by h before it is drawn.
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, w, h);
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start/" + name + ".png");
            // Creates target/start/ on first use; the return value is ignored because an existing
            // directory also returns false.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            // Prints, for example, == 3-main (target/start/3-main.png): [A] [B] for two visible
            // texts A and B.
            System.out.println("== " + name + " (" + file + "):" + texts);
        }

        private static void collectTexts(View view, StringBuilder out) {
            // An invisible or gone view is skipped together with all its children, so only texts
            // actually on screen are printed.
            if (view.getVisibility() != View.VISIBLE) return;
            // Empty texts are dropped; subclasses of TextView, such as Button, are included.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(" [").append(((TextView) view).getText()).append(']');
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Depth-first in child order, so texts come out in view-tree order.
                for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
