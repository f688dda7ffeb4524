/*
 * Tests the saved-pictures list and the slider that opens from it. savePicture writes small PNGs
 * into the folder GetSavedFiles reads and sets their modified times, so the list order is fixed
 * with the newer file at position 0. The slider is built from the intent the list started for a
 * result. Its delete result is then handed back to the list to check that the list reloads.
 */
package com.fenlevia.logomakeresport.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.utility.GetSavedFiles;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

public class SavedRasterActivityTest extends AppTest {

    /**
     * Writes a blank 20 by 20 PNG and then sets its modified time; mkdirs creates the folder on
     * first use. The time is set after the stream closes, because the write itself would change
     * it.
     */
    static File savePicture(String name, long time) throws Exception {
        File file = new File(GetSavedFiles.getSaveFolder(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        return file;
    }

    @Test
    public void noImageLabelShowsWhenNothingIsSaved() {
        SavedRasterActivity activity = Robolectric.buildActivity(SavedRasterActivity.class).setup().get();
        // With no files the label shows and the grid is empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_image).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter().getItemCount());
    }

    @Test
    public void savedPicturesOpenInTheSliderWhichSharesAndDeletes() throws Exception {
        File older = savePicture("logo_1.png", 1000000);
        File newer = savePicture("logo_2.png", 2000000);
        SavedRasterActivity list = Robolectric.buildActivity(SavedRasterActivity.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.no_image).getVisibility());
        RecyclerView grid = list.findViewById(R.id.recycleView);
        assertEquals(2, grid.getAdapter().getItemCount());
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the older file, stamped 1000000 ms against 2000000 ms for the newer one.
        tap(grid, 1);
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        // The tapped index goes as "M_IMG_ID", and the slider opens on that page.
        assertEquals(1, open.getIntExtra("M_IMG_ID", -1));

        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, open).setup().get();
        ViewPager pager = slider.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        slider.shareFunc(null);
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        // Sharing page 1 sends the older file as a PNG stream inside a chooser.
        assertEquals(Uri.fromFile(older), share.getParcelableExtra(Intent.EXTRA_STREAM));

        pager.setCurrentItem(0);
        // Deleting page 0 removes only the newer file, then the slider finishes with RESULT_OK.
        slider.deleteFunc(null);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertTrue(slider.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(slider).getResultCode());

        // Handing that result back makes the list reload, now with one picture.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
