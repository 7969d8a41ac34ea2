/*
 * Draws a horizontal bar whose filled width is currentProgress percent of the view's width, with
 * one ValueAnimator at a time pushing currentProgress up. startAnim(false) creeps towards 90 over
 * 8 s, and setProgress jumps ahead with the real progress. setWebProgress(100) switches to a 300
 * ms run to 100 that hides the view when it ends. Progress only moves forward, because both the
 * animator updates and setProgress keep the larger value.
 */
package com.eltatec.cn.widget.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Thin page-load bar over a web view. startAnim(false) starts it; it creeps towards 90 % while the page loads,
 * follows the real progress, and runs to 100 % and hides when setWebProgress(100) says the page is done.
 */
public class WebProgress extends FrameLayout {
    public boolean isStarted;
    /** 0..100. */
    public float currentProgress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * At most one animator runs at a time, because every startAnim cancels the previous one first.
     */
    private ValueAnimator animator;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view group skips onDraw by default, and without this call the bar would not paint.
        setWillNotDraw(false);
        paint.setColor(0xFF3E7BFA);
    }

    public void hide() {
        isStarted = false;
        if (animator != null) {
            // Cancelling a running finish animation makes its listener see the cancel, so hide is
            // not called a second time.
            animator.cancel();
        }
        setVisibility(View.GONE);
    }

    /** finished: run quickly to 100 % and hide; else creep slowly towards 90 %. */
    public void startAnim(final boolean finished) {
        if (animator != null) {
            animator.cancel();
        }
        float target = finished ? 100.0F : 90.0F;
        // The creep is not restarted once progress is already at or past 90, and the old animator
        // stays cancelled.
        if (!finished && currentProgress >= target) {
            return;
        }
        animator = ValueAnimator.ofFloat(currentProgress, target);
        animator.setDuration(finished ? 300L : 8000L);
        animator.addUpdateListener(animation -> {
            // Math.max keeps any real progress set in the meantime. If setProgress moved the bar
            // to 60 while the animator is at 40, the bar stays at 60.
            currentProgress = Math.max(currentProgress, (Float) animation.getAnimatedValue());
            invalidate();
        });
        if (finished) {
            animator.addListener(new AnimatorListenerAdapter() {
                // ValueAnimator calls onAnimationEnd after onAnimationCancel too, and this flag
                // stops a cancelled finish, such as one replaced by a new startAnim, from hiding
                // the bar.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        hide();
                    }
                }
            });
        }
        animator.start();
    }

    /** The page's real progress: 100 finishes the bar. */
    public void setWebProgress(int newProgress) {
        if (newProgress >= 100) {
            startAnim(true);
        } else {
            setProgress(newProgress);
        }
    }

    /** Moves the bar forward to progress (it never goes back while loading). */
    public void setProgress(int progress) {
        if (progress > currentProgress) {
            // The value is capped at 100, and an update at or below the current value is ignored.
            currentProgress = Math.min(progress, 100);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a view 1080 px wide at 45 % fills from 0 to 486 px.
        canvas.drawRect(0, 0, getWidth() * currentProgress / 100.0F, getHeight(), paint);
    }
}
