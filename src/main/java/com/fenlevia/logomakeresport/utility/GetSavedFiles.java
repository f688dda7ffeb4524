package com.fenlevia.logomakeresport.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Owns the saved folder: lists its pictures and saves new ones.
 */
public class GetSavedFiles {

    public GetSavedFiles(Context context) {
    }

    public static File getSaveFolder() {
        return new File(Environment.getExternalStorageDirectory() + AppConstants.LOGO_SAVE_FOLDER);
    }

    /**
     * The folder's image files, newest first; an empty list when there are none.
     */
    public ArrayList<Uri> GetAllSavedFiles() {
        ArrayList<Uri> uris = new ArrayList<>();
        File[] files = getSaveFolder().listFiles((dir, name) -> name.toLowerCase().matches(".+\\.(png|jpe?g|webp)"));
        if (files == null) return uris;
        Arrays.sort(files, (a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : b.getName().compareTo(a.getName()));
        for (File file : files) uris.add(Uri.fromFile(file));
        return uris;
    }

    /**
     * The one save routine of both editors: draws the view into a new PNG in the saved folder and
     * toasts where it went; null when it could not be written.
     */
    public static File saveView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File folder = getSaveFolder();
        folder.mkdirs();
        File file;
        for (long time = System.currentTimeMillis(); (file = new File(folder, "logo_" + time + AppConstants.PNG_EXE)).exists(); time++) ;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(view.getContext(), "Could not save the logo", Toast.LENGTH_SHORT).show();
            return null;
        }
        Toast.makeText(view.getContext(), "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        return file;
    }
}
