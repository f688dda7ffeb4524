/*
 * Tests the logo browser: the category grid, the search hints that switch category, the result
 * returned to the caller, and how back handles the search view. categories builds the start intent
 * by hand with three categories and their image counts. These tests therefore do not depend on the
 * home screen's load, and PosterActivityTest reuses the intent and PREFIX. The grid shows the
 * first category's 4 images until a hint picks another category.
 */
package com.fenlevia.logomakeresport.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LogoActivityTest extends AppTest {
    /**
     * The returned image URL starts with this, followed by the category name and the file name.
     */
    static final String PREFIX = "http://assets.example/esport_logomaker2/";

    /**
     * Names and counts are parallel arrays: "Gaming" has 4 images, "Animals" 3 and "Shields" 3.
     */
    static Intent categories(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("CATEGORY_NAMES", new String[]{"Gaming", "Animals", "Shields"})
                .putExtra("CATEGORY_LENGTHS", new int[]{4, 3, 3});
    }

    @Test
    public void hintPicksACategoryAndATapReturnsItsImage() throws Exception {
        LogoActivity activity = Robolectric.buildActivity(LogoActivity.class, categories(LogoActivity.class)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycleView);
        assertEquals(4, grid.getAdapter().getItemCount());

        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("Ani", false);
        ListView hints = activity.findViewById(R.id.listView);
        // setQuery with false only types; "Ani" matches "Animals" alone, so one hint shows.
        waitFor(() -> hints.getCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hint_box).getVisibility());
        hints.performItemClick(hints.getAdapter().getView(0, null, hints), 0, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.hint_box).getVisibility());
        // Picking the hint hides the hint box and loads Animals with its 3 images; its tab at
        // position 1 takes the dark background and the others stay light.
        assertEquals(3, grid.getAdapter().getItemCount());
        RecyclerView tabs = activity.findViewById(R.id.recyclerView);
        waitFor(() -> tabs.findViewHolderForAdapterPosition(1) != null);
        assertEquals(0xFF37474F, ((ColorDrawable) tabs.findViewHolderForAdapterPosition(1).itemView.getBackground()).getColor());
        assertEquals(0xFFE8E8E8, ((ColorDrawable) tabs.findViewHolderForAdapterPosition(0).itemView.getBackground()).getColor());

        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        tap(grid, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Position 0 of Animals, which has 3 images, returns Animals3.webp together with the
        // tapped position.
        assertEquals(PREFIX + "Animals/Animals3.webp", shadowOf(activity).getResultIntent().getStringExtra("Cat"));
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("POSITION", -1));
    }

    @Test
    public void unmatchedSubmitToastsAndBackClosesTheSearchFirst() {
        LogoActivity activity = Robolectric.buildActivity(LogoActivity.class, categories(LogoActivity.class)).setup().get();
        SearchView search = activity.findViewById(R.id.searchView);
        search.setIconified(false);
        // Submitting "animals", which differs from "Animals" in case, shows "No Match found" and
        // leaves the 4-image Gaming grid.
        search.setQuery("animals", true);
        assertEquals("No Match found", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter().getItemCount());

        // The first back closes the open search view without leaving; only the second finishes.
        activity.onBackPressed();
        assertTrue(search.isIconified());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
