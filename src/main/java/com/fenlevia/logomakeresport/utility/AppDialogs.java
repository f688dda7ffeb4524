/*
 * Two kinds of dialog live here. The prompts share setUp and the app_dialog layout, and their
 * buttons call a listener or finish the Activity. The loading dialogs extend WorkDialog, which
 * runs work() on a new thread when shown, updates its progress text, and posts every result back
 * through GetServerItems.onMain, so listeners always run on the UI thread. The three loaders fit
 * together by their data: the rows from MetaDataConnectionDialog feed the other two, and the
 * bitmaps from LoadingDialog feed LoadingBitmapDialog.
 */
package com.fenlevia.logomakeresport.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenlevia.logomakeresport.R;

import org.json.JSONArray;

/**
 * The app's dialogs: connection and exit prompts, and the three loading steps of the easy logo
 * screen, which work off the main thread and report back on it.
 */
public class AppDialogs {

    public interface ConnectionListener {
        void retryListener();

        void closeListener();
    }

    public interface MetaDataListener {
        void onDataLoaded(String[][] data);

        void onDataLoadingError(String s);
    }

    public interface AppLoadingListener {
        void getServerBitmaps(Bitmap[] bitmaps);

        void getFinalBitmaps(Bitmap[] bitmaps);
    }

    /**
     * Fills app_dialog: its message and its two buttons.
     */
    static void setUp(Dialog dialog, String message, String positive, View.OnClickListener onPositive,
                      String negative, View.OnClickListener onNegative) {
        dialog.setContentView(R.layout.app_dialog);
        // Not cancelable, so back presses and outside taps do nothing; only a button closes it.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        Button button = dialog.findViewById(R.id.positive);
        button.setText(positive);
        button.setOnClickListener(onPositive);
        button = dialog.findViewById(R.id.negative);
        button.setText(negative);
        button.setOnClickListener(onNegative);
    }

    public static class ConnectionDialog extends Dialog {
        ConnectionListener connectionListener;

        /**
         * An empty message shows the plain "no connection" text.
         */
        public ConnectionDialog(Context context, String message) {
            super(context);
            // message must be non-null since isEmpty is called on it; the button lambdas read
            // connectionListener only when pressed, so it must be set before any tap.
            setUp(this, message.isEmpty() ? "No internet connection" : message,
                    "Retry", v -> connectionListener.retryListener(),
                    "Close", v -> connectionListener.closeListener());
        }

        public void setConnectionListener(ConnectionListener connectionListener) {
            this.connectionListener = connectionListener;
        }
    }

    public static class ExitDialog extends Dialog {
        public ExitDialog(final Activity activity) {
            super(activity);
            // Dismissing before finish keeps the dialog window from outliving the Activity.
            setUp(this, "Do you want to exit?", "Yes", v -> {
                dismiss();
                activity.finish();
            }, "No", v -> dismiss());
        }
    }

    /**
     * The exit dialog with room for an ad, which the ads stand-in leaves empty.
     */
    public static class AdExitDialog extends ExitDialog {
        public AdExitDialog(Activity activity, GetServerItems serverItems) {
            super(activity);
            findViewById(R.id.ad_frame).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows its progress while work() runs off the main thread; the work starts when it is shown.
     */
    abstract static class WorkDialog extends Dialog {
        final TextView progressText;

        WorkDialog(Context context) {
            super(context);
            // The user cannot cancel; the dialog stays until the code that shows it dismisses it.
            setCancelable(false);
            progressText = new TextView(context);
            progressText.setPadding(60, 60, 60, 60);
            progressText.setText("Loading");
            setContentView(progressText);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // A fresh thread on each onStart, so showing the same dialog twice runs work() twice.
            new Thread(this::work).start();
        }

        void progress(int done, int total) {
            // Posted to the main thread, the only thread that may change a TextView; e.g. "Loading
            // 3 / 10".
            GetServerItems.onMain(() -> progressText.setText("Loading " + done + " / " + total));
        }

        abstract void work();
    }

    /**
     * Loads EASY_META_DATA_URL: rows of logo file, background, outline and text colour.
     */
    public static class MetaDataConnectionDialog extends WorkDialog {
        MetaDataListener metaDataListener;

        public MetaDataConnectionDialog(Context context) {
            super(context);
        }

        public void setMetaDataListener(MetaDataListener metaDataListener) {
            this.metaDataListener = metaDataListener;
        }

        @Override
        void work() {
            try {
                // The download and parse run on the worker thread; any failure in the network
                // read, the UTF-8 decoding or the JSON parsing falls to the catch.
                JSONArray rows = new JSONArray(new String(GetServerItems.download(AppConstants.EASY_META_DATA_URL), "UTF-8"));
                // Each inner array is sized to its own JSON row, so rows may differ in length;
                // getString also turns numbers into text.
                String[][] data = new String[rows.length()][];
                for (int i = 0; i < data.length; i++) {
                    JSONArray row = rows.getJSONArray(i);
                    data[i] = new String[row.length()];
                    for (int j = 0; j < data[i].length; j++) data[i][j] = row.getString(j);
                }
                GetServerItems.onMain(() -> metaDataListener.onDataLoaded(data));
            } catch (Exception e) {
                // Any failure gives the same fixed message; the exception's detail is dropped.
                GetServerItems.onMain(() -> metaDataListener.onDataLoadingError("Could not load the logo styles"));
            }
        }
    }

    /**
     * Downloads the logos of rows min..max; a slot whose row does not exist stays null.
     */
    public static class LoadingDialog extends WorkDialog {
        final String[][] data;
        final int min, max;
        AppLoadingListener loadingListener;

        public LoadingDialog(Context context, String[][] data, int min, int max) {
            super(context);
            this.data = data;
            this.min = min;
            this.max = max;
        }

        public void setLoadingListener(AppLoadingListener loadingListener) {
            this.loadingListener = loadingListener;
        }

        @Override
        void work() {
            // One slot per row from min to max inclusive: min 10 and max 19 give 10 slots.
            Bitmap[] bitmaps = new Bitmap[max - min + 1];
            // Stops at the data's end: with 15 rows, min 10 and max 19 only 5 downloads run and
            // slots 5 to 9 stay null; min at or past the end gives zero downloads.
            int count = Math.min(bitmaps.length, data.length - min);
            for (int i = 0; i < count; i++) {
                // downloadBitmap returns null on failure, so a failed logo also leaves its slot
                // null.
                bitmaps[i] = GetServerItems.downloadBitmap(AppConstants.EASY_LOGOS_URL + data[min + i][0]);
                // Progress counts against count, not the slot total.
                progress(i + 1, count);
            }
            // loadingListener is read when this posted task runs, so it must be set before the
            // work ends.
            GetServerItems.onMain(() -> loadingListener.getServerBitmaps(bitmaps));
        }
    }

    /**
     * Makes the page's tiles: each existing row's logo on its background colour.
     */
    public static class LoadingBitmapDialog extends WorkDialog {
        /**
         * Tiles are 300 by 300 pixels.
         */
        static final int TILE = 300;
        final int page;
        final String[][] data;
        final Bitmap[] bitmaps;
        AppLoadingListener loadingListener;

        public LoadingBitmapDialog(Context context, int page, String[][] data, Bitmap[] bitmaps) {
            super(context);
            this.page = page;
            this.data = data;
            this.bitmaps = bitmaps;
        }

        public void setLoadingListener(AppLoadingListener loadingListener) {
            this.loadingListener = loadingListener;
        }

        @Override
        void work() {
            Bitmap[] tiles = new Bitmap[bitmaps.length];
            // bitmaps[i] is taken as the logo of row first + i, so the bitmaps must have been
            // loaded starting at this same row.
            int first = AppConstants.MIN_VALUES[page];
            int count = Math.min(tiles.length, data.length - first);
            for (int i = 0; i < count; i++) {
                tiles[i] = Bitmap.createBitmap(TILE, TILE, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tiles[i]);
                // Column 1 of a row is its background colour.
                canvas.drawColor(Color.parseColor(data[first + i][1]));
                // A missing logo still gives a plain colour tile, so tiles has no gap where
                // bitmaps had one.
                if (bitmaps[i] != null)
                    canvas.drawBitmap(bitmaps[i], null, new Rect(TILE / 8, TILE / 8, TILE * 7 / 8, TILE * 7 / 8), null);
                progress(i + 1, count);
            }
            GetServerItems.onMain(() -> loadingListener.getFinalBitmaps(tiles));
        }
    }
}
