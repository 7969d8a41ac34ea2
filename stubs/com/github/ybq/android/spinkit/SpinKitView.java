// Stand-in for com.github.ybq.android.spinkit.SpinKitView (Android-SpinKit, not served):
// an indeterminate ProgressBar, which is all the layouts and callers (visibility) need.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // SpinKit style and color attributes are ignored; the library's view draws that animation.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
