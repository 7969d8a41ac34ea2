/*
 * Loads images into an ImageView through Glide, tying each request to the Activity or Fragment
 * passed in. A null host skips the load and leaves the view unchanged. The methods differ only in
 * caching, cropping and decode options, and none of them animates the swap.
 */
package app.image;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader {
    public static void loadActivityImage(Activity activity, ImageView imageView, String url) {
        if (activity != null) {
            // Caches original and transformed images on disk and keeps the memory cache, then
            // crops the result into a circle.
            Glide.with(activity).asDrawable().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .dontAnimate()
                    .into(imageView);
        }
    }

    public static void loadFragmentImage(Fragment fragment, ImageView imageView, String url) {
        if (fragment != null) {
            // Bypasses the memory cache, so every load decodes again, and asks for full 32-bit
            // ARGB decoding.
            Glide.with(fragment).asDrawable().load(url)
                    .skipMemoryCache(true)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    public static void loadResourceImage(Activity activity, ImageView imageView, int resId) {
        if (activity != null) {
            // load(Integer) keys the cache by the app version and night mode itself.
            Glide.with(activity).asDrawable().load(resId)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imageView);
        }
    }
}
