/*
 * Decodes an image stream at a power-of-two sample size, so the decoded bitmap fits within size
 * limits. A bounds-only first pass reads the dimensions; the stream is then reset and decoded for
 * real.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
    /**
     * While zero, the preferred maxima passed in are used; when positive, these cap them.
     */
    static int maxTextureHeight = 0;
    static int maxTextureWidth = 0;

    private static int calculateSampleSize(BitmapFactory.Options options, int preferredMaxWidth, int preferredMaxHeight) {
        int sampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        int maxWidth = maxTextureWidth > 0 ? maxTextureWidth : preferredMaxWidth;
        int maxHeight = maxTextureHeight > 0 ? maxTextureHeight : preferredMaxHeight;
        if (preferredMaxWidth > maxWidth) {
            preferredMaxWidth = maxWidth;
        }
        if (preferredMaxHeight <= maxHeight) {
            maxHeight = preferredMaxHeight;
        }
        // Double the sample size until the decoded image fits within the limits
        while (height / sampleSize > maxHeight || width / sampleSize > preferredMaxWidth) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public static Bitmap decodeSampled(InputStream is) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        options.inSampleSize = calculateSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;
        try {
            // The stream must be resettable to the image start, or the second decode reads from
            // where the bounds pass stopped; a failed reset is only logged.
            is.reset();
        } catch (IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }
        return BitmapFactory.decodeStream(is, null, options);
    }
}
