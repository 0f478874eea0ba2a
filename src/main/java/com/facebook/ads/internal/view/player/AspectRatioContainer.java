/*
 * Fills the container with a player backend's view and sizes the container itself to the video's
 * aspect ratio. onMeasure reads the backend's video dimensions, shrinks one side to keep the
 * ratio, then notifies a weakly held SizeChangeListener. onLayout stretches the player view, and
 * any overlay registered through addOverlay, over the whole measured area.
 */
package com.facebook.ads.internal.view.player;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.common.util.view.ViewUtils;
import com.facebook.ads.internal.view.player.media.PlayerBackend;
import com.facebook.ads.internal.view.player.overlays.AspectOverlay;
import com.facebook.ads.internal.view.player.plugins.PluginView;

import java.lang.ref.WeakReference;

/**
 * Sizes the player view to the video's aspect ratio and lays out an optional overlay on top of it.
 */
public class AspectRatioContainer extends RelativeLayout {
    private final PlayerBackend player;
    private AspectOverlay overlay;
    /**
     * Held weakly, so the container never keeps the listener alive; once it is collected,
     * notifications are skipped.
     */
    private WeakReference<SizeChangeListener> listener;

    public AspectRatioContainer(final Context context, final PlayerBackend player) {
        super(context);
        this.player = player;
        // Detaches the backend from any earlier parent before its view is added here, since an
        // Android view can have only one parent.
        ViewUtils.removeFromParent((View) this.player);

        addView(this.player.getView(), new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));
    }

    public void addOverlay(final PluginView view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Requires an AspectOverlay; a second call replaces this reference while both views stay
        // children.
        overlay = (AspectOverlay) view;
    }

    public void removeOverlay(final PluginView view) {
        ViewUtils.removeFromParent(view);
        // Clears the reference whatever view is passed, so onLayout stops positioning the overlay.
        overlay = null;
    }

    /**
     * The aspect fit comes from this container's own measured size; both children simply fill it.
     */
    @Override
    protected void onLayout(final boolean changed, final int left, final int top,
                            final int right, final int bottom) {
        ((View) player).layout(0, 0, getWidth(), getHeight());
        if (overlay != null) {
            overlay.layout(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int videoWidth = this.player.getVideoWidth();
        final int videoHeight = this.player.getVideoHeight();
        // These values survive only while a video dimension is unknown: getDefaultSize gives the
        // spec size for AT_MOST or EXACTLY and the video size for UNSPECIFIED.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);

        boolean sizeChanged = false;
        // fit to the video's aspect ratio
        if (videoWidth > 0 && videoHeight > 0) {

            sizeChanged = true;
            final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);

            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                // the size is fixed
                final int widthByWay = videoWidth * height;
                final int heightByWay = width * videoHeight;
                // Cross products compare the ratios without division: a 1920x1080 video in an
                // exact 1000x1000 box gives 1,920,000 > 1,080,000, so height = 1,080,000 / 1920 =
                // 562.
                if (widthByWay < heightByWay) {
                    width = widthByWay / videoHeight;
                } else if (widthByWay > heightByWay) {
                    height = heightByWay / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // Height follows the fixed width, e.g. width 1080 with a 1920x1080 video gives
                // 607, kept unless an AT_MOST height is smaller.
                final int desiredHeight = width * videoHeight / videoWidth;
                if (heightSpecMode != MeasureSpec.AT_MOST || desiredHeight <= height) {
                    height = desiredHeight;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                final int desiredWidth = height * videoWidth / videoHeight;
                if (widthSpecMode != MeasureSpec.AT_MOST || desiredWidth <= width) {
                    width = desiredWidth;
                }
            } else {
                // Clamps the native size to each AT_MOST bound in turn, keeping the ratio:
                // 1920x1080 under AT_MOST 500x500 becomes 888x500, then 500x281.
                int videoWidthMeasure = videoWidth;
                int videoHeightMeasure = videoHeight;
                if (heightSpecMode == MeasureSpec.AT_MOST && videoHeightMeasure > height) {
                    videoWidthMeasure = height * videoWidth / videoHeight;
                    videoHeightMeasure = height;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST && videoWidthMeasure > width) {
                    videoHeightMeasure = width * videoHeight / videoWidth;
                    videoWidthMeasure = width;
                }
                width = videoWidthMeasure;
                height = videoHeightMeasure;
            }
        }

        setMeasuredDimension(width, height);
        // Fires on every pass with known video dimensions, even when the resulting size is
        // unchanged.
        if (sizeChanged && listener != null && listener.get() != null) {
            listener.get().onAspectChanged();
        }
    }
}
