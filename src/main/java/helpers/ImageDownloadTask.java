/*
 * Fetches a picture off the main thread. doInBackground opens the URL and decodes the stream, and
 * onPostExecute then sets the result on imageView back on the main thread. imageView must be set
 * before execute.
 */
package helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the picture at the URL given to execute into imageView. A picture that cannot be read
 * leaves the view as it was.
 */
@SuppressWarnings("deprecation")
public final class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
    public ImageView imageView;

    @Override
    protected final Bitmap doInBackground(String... urls) {
        // Only the first URL is read. The stream closes on success and failure alike, and any
        // failure is logged and yields null.
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.w("ImageDownloadTask", e);
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
