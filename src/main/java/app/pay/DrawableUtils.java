/*
 * Turns an encoded string into a screen-scaled image: the string is decrypted to bytes, the bytes
 * are decoded by BitmapFactory, and the result is wrapped as a BitmapDrawable for the activity's
 * resources.
 */
package app.pay;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;

import codec.PayloadDecoder;

public final class DrawableUtils {

    public static BitmapDrawable loadDrawable(Activity context, String data) {
        BitmapDrawable bitmapDrawable = null;
        ByteArrayInputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(PayloadDecoder.decrypt(data));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bitmap is treated as drawn at 480 dpi and scaled to the device's densityDpi, so
            // on a 240 dpi screen each side is halved.
            options.inDensity = 480;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            bitmapDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(inputStream, null, options));
        } catch (Throwable ignored) {
        }

        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Throwable ignored) {
        }

        // Null when decryption or decoding threw.
        return bitmapDrawable;
    }

}
