/*
 * Decodes a drawable resource at full size, then scales it with filtering to the size it is drawn
 * at.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a bitmap resource at the size it is drawn at.
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static Bitmap decodeScaled(Context context, int resId, float width, float height) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // Sizes are truncated to whole pixels and kept at least 1, since createScaledBitmap
        // rejects 0; a 0.6 by 40.9 request gives 1 by 40.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) width), Math.max(1, (int) height), true);
    }
}
