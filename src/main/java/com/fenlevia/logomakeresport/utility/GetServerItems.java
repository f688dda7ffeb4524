/*
 * Each instance starts one background thread that downloads the category JSON and parses its
 * categories array of name and length pairs plus a backgrounds object. The parsed values are
 * stored by one task posted through onMain, so a reader on the main thread sees none of them or
 * all of them. The static helpers are the shared network path: download reads a URL to bytes,
 * downloadBitmap decodes them, and loadImage binds the result to an ImageView for any adapter or
 * screen.
 */
package com.fenlevia.logomakeresport.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the category list (AppConstants.JSON_URL) in the background. The getters give null (0 for
 * the backgrounds' count) until it has loaded. One made for a retry reports to its listener.
 */
public class GetServerItems {

    public interface ServerListener {
        void OnConnected();

        void OnServerError();
    }


    private final boolean isRetry;
    private ServerListener serverListener;
    private String[] categoryNameList;
    private int[] categoryLengthList;
    private String backgroundsName;
    private int backgroundsLength;

    public GetServerItems(Context context, boolean isRetry) {
        this.isRetry = isRetry;
        new Thread(() -> {
            try {
                // A missing key or wrong type throws JSONException and lands in the catch, so no
                // field is set.
                JSONObject json = new JSONObject(new String(download(AppConstants.JSON_URL), "UTF-8"));
                JSONArray categories = json.getJSONArray("categories");
                String[] names = new String[categories.length()];
                int[] lengths = new int[names.length];
                for (int i = 0; i < names.length; i++) {
                    names[i] = categories.getJSONObject(i).getString("name");
                    lengths[i] = categories.getJSONObject(i).getInt("length");
                }
                JSONObject backgrounds = json.getJSONObject("backgrounds");
                onMain(() -> {
                    // optString and optInt give "" and 0 when backgrounds lacks those keys, while
                    // getJSONObject above requires the object itself.
                    backgroundsName = backgrounds.optString("name");
                    backgroundsLength = backgrounds.optInt("length");
                    categoryLengthList = lengths;
                    categoryNameList = names;
                    // Only a retry instance reports. If the constructor runs on the main thread, a
                    // listener set right after it is in place here, because this posted task runs
                    // only after the current main-thread work returns.
                    if (this.isRetry && serverListener != null) serverListener.OnConnected();
                });
            } catch (Exception e) {
                onMain(() -> {
                    // A first-load instance fails silently; its getters keep returning null and 0.
                    if (this.isRetry && serverListener != null) serverListener.OnServerError();
                });
            }
        }).start();
    }

    public void setServerListener(ServerListener serverListener) {
        this.serverListener = serverListener;
    }

    public String[] getCategoryNameList() {
        return categoryNameList;
    }

    public int[] getCategoryLengthList() {
        return categoryLengthList;
    }

    public String getBackgroundsNameList() {
        return backgroundsName;
    }

    public int getBackgroundsLengthList() {
        return backgroundsLength;
    }

    static void onMain(Runnable runnable) {
        // Creates a Handler on the main Looper for each call, so it can be called from any thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The app's one download routine: the whole body of an http GET, or an IOException.
     */
    public static byte[] download(String url) throws IOException {
        // For an HTTP status of 400 or above getInputStream throws an IOException, so error bodies
        // are never returned.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read gives -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            // disconnect runs even when reading fails, after try-with-resources has closed the
            // stream.
            connection.disconnect();
        }
    }

    public static Bitmap downloadBitmap(String url) {
        try {
            byte[] data = download(url);
            // decodeByteArray returns null for bytes it cannot decode, so callers get null both
            // for network errors and for replies that are not images.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Downloads the image off the main thread and shows it on the main thread, unless the view was
     * given another URL meanwhile (a recycled cell).
     */
    public static void loadImage(final String url, final ImageView view) {
        // The tag is set before the thread starts, so a later call on the same view replaces it
        // and this download's result is dropped.
        view.setTag(url);
        // Clearing first keeps a recycled cell from showing its old image while the new one loads.
        view.setImageDrawable(null);
        new Thread(() -> {
            Bitmap bitmap = downloadBitmap(url);
            onMain(() -> {
                // The check runs on the main thread, where tags are also set, so it cannot race
                // with a new bind; a null bitmap leaves the view empty.
                if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
            });
        }).start();
    }
}
