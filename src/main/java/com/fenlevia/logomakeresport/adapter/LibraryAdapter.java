/*
 * Shows saved pictures by turning each Uri into its string form and passing the array to
 * CatAdapter with isWeb false, so cells read local files through setImageURI.
 */
package com.fenlevia.logomakeresport.adapter;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Thumbnails of the saved pictures.
 */
public class LibraryAdapter extends CatAdapter {

    public LibraryAdapter(ArrayList<Uri> files, Context context) {
        super(toStrings(files), context, false);
    }

    /**
     * Copies in list order, so grid position i shows files.get(i); an empty list gives an empty
     * array and no cells.
     */
    static String[] toStrings(ArrayList<Uri> files) {
        String[] uris = new String[files.size()];
        for (int i = 0; i < uris.length; i++) uris[i] = files.get(i).toString();
        return uris;
    }
}
