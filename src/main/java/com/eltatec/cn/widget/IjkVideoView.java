/*
 * Plays one video path into a TextureView through an IMediaPlayer, which here is an
 * AndroidMediaPlayer. setVideoPath replaces any current player and prepares asynchronously. Player
 * callbacks update currentState, while start and pause record the request in targetState, so a
 * start made before preparation is carried out by the prepared listener. The surface is kept in a
 * field because the texture and the player can become ready in either order, and whichever comes
 * second attaches it. RenderView reads videoWidth and videoHeight, set once the video is prepared,
 * to keep the aspect ratio.
 */
package com.eltatec.cn.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Video view after ijkplayer's example widget: a TextureView over an IMediaPlayer. setVideoPath
 * prepares at once; start before prepared plays as soon as it is prepared.
 */
public class IjkVideoView extends FrameLayout {
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private String path;
    private IMediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * What the player is doing now, as one of the STATE_ values.
     */
    private int currentState = STATE_IDLE;
    /**
     * What callers last asked for; the prepared listener reads it to start playback late.
     */
    private int targetState = STATE_IDLE;
    /**
     * Stays zero until the video is prepared, which makes RenderView take the full size it is
     * given.
     */
    private int videoWidth;
    private int videoHeight;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RenderView renderView = new RenderView(context);
        renderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // If the texture is ready after the player exists, the surface is attached now; if
                // there is no player yet, openVideo attaches it later.
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture. The player is
                // detached first, and the Surface wrapping the texture is released just above.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        this.path = path;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    private void openVideo() {
        // A null or empty path returns before release, so any current player keeps going.
        if (path == null || path.isEmpty()) {
            return;
        }
        // Passing false keeps targetState, so a start asked for before this path was set still
        // plays once it is prepared.
        release(false);
        mediaPlayer = new AndroidMediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            currentState = STATE_PREPARED;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            requestLayout();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            // A start requested while preparing is carried out here, and it now runs because
            // currentState is PREPARED.
            if (targetState == STATE_PLAYING) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // Returning true marks the error as handled by this listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
            // The state is set only after prepareAsync returns; a failure above jumps to the catch
            // before reaching it.
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            // A path the player cannot open leaves the view in the error state, as ijk's widget does.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
        }
    }

    private boolean isInPlaybackState() {
        // True for PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED, which are the states in which
        // start and pause are passed to the player.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // The request is recorded even when the player is not ready, for the prepared listener to
        // act on.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        // The pause is recorded even when nothing is playing, so a later prepare does not start
        // playback on its own.
        targetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /** Frees the player; with clearTargetState a later prepare does not start playing by itself. */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // reset runs before release, and the reference is then dropped so that
            // isInPlaybackState returns false.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    /** Keeps the video's aspect ratio inside the space the parent gives. */
    private final class RenderView extends TextureView {
        RenderView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                // The aspect ratios are compared by cross-multiplying in long, which avoids int
                // overflow and division. Example: a 1920x1080 video in 1080x1920 of space gives
                // 3686400 > 1166400, so the height becomes 1080*1080/1920 = 607 (truncated) and
                // the width stays 1080.
                if ((long) videoWidth * height > (long) width * videoHeight) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    // When the video is relatively taller, the height stays and the width shrinks.
                    // For example, a 1080x1920 video in 1080x1080 of space gives a width of
                    // 1080*1080/1920 = 607.
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
