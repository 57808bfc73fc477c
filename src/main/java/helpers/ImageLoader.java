/*
 * Keeps one shared instance per process, created on the first request.
 */
package helpers;

import android.content.Context;

/**
 * The process's one image loader, bound to the application context.
 */
public final class ImageLoader {
    private static ImageLoader instance;
    public final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so a passed-in activity
            // is not held past its life.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }
}
