// Part of the stand-in for the kotlin-android-extensions synthetic views of layout fragment_video:
// the lookup returns a platform type (null once the view is gone), as the plugin's properties did.
package kotlinx.android.synthetic.main.fragment_video;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Static helper only; the private constructor keeps it from being instantiated.
 */
public final class FragmentVideoViews {
    private FragmentVideoViews() {
    }

    /**
     * Gives null when the fragment has no root view, otherwise the child under id, or null if the
     * root holds none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        // The cast to T is erased and never fails here; a mismatched type fails at the caller's
        // assignment.
        return root == null ? null : (T) root.findViewById(id);
    }
}
