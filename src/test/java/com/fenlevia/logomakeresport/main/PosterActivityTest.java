/*
 * Tests the poster editor's save path: a logo picked through the browser, typed text, and a start
 * from a template background. Saved pictures are read back from the save folder through
 * GetSavedFiles. newestSaved asserts the file count each time, so a test expects an empty folder
 * at its start and one more file per save. Pixel checks read fixed spots whose colours come from
 * the served images.
 */
package com.fenlevia.logomakeresport.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.utility.GetSavedFiles;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class PosterActivityTest extends AppTest {

    /**
     * Asserts that the folder holds exactly count files and decodes entry 0, which callers treat
     * as the latest save; EasyLogoActivityTest uses it too.
     */
    static Bitmap newestSaved(int count) {
        ArrayList<Uri> saved = new GetSavedFiles(null).GetAllSavedFiles();
        assertEquals(count, saved.size());
        return BitmapFactory.decodeFile(saved.get(0).getPath());
    }

    /** Pixels in the canvas's bottom band, where the text goes, that are not white. */
    static int inkInTextBand(Bitmap picture) {
        // The band is the bottom fifth in integer maths: for a 500-pixel-high picture, rows 400 to
        // 499.
        int ink = 0;
        for (int y = picture.getHeight() * 4 / 5; y < picture.getHeight(); y++)
            for (int x = 0; x < picture.getWidth(); x++)
                if (picture.getPixel(x, y) != Color.WHITE) ink++;
        return ink;
    }

    @Test
    public void logoFromTheBrowserAndTypedTextAreSaved() throws Exception {
        // Reuses the hand-built categories and adds the "1:1" ratio, which gives a square save.
        Intent start = LogoActivityTest.categories(PosterActivity.class).putExtra("ratio", "1:1");
        PosterActivity activity = Robolectric.buildActivity(PosterActivity.class, start).setup().get();
        activity.logoFunc(null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogoActivity.class.getName(), browser.getComponent().getClassName());
        // The category counts are passed on to the browser unchanged.
        assertArrayEquals(new int[]{4, 3, 3}, browser.getIntArrayExtra("CATEGORY_LENGTHS"));

        // Feeds back the result the browser would return; the logo then loads from that URL
        // through the asset server.
        shadowOf(activity).receiveResult(browser, Activity.RESULT_OK,
                new Intent().putExtra("Cat", LogoActivityTest.PREFIX + "Animals/Animals2.webp"));
        ImageView logo = activity.findViewById(R.id.logo);
        waitFor(() -> logo.getDrawable() != null);

        activity.saveFunc(null);
        Bitmap picture = newestSaved(1);
        assertEquals(picture.getWidth(), picture.getHeight());
        // The centre pixel is the logo's colour, rgb(27, 94, 32), the same value as "#1B5E20".
        assertEquals(Color.rgb(27, 94, 32), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        // With no text typed, the text band is all white; after "GG" the second file has ink
        // there.
        assertEquals(0, inkInTextBand(picture));

        ((EditText) activity.findViewById(R.id.poster_text)).setText("GG");
        activity.saveFunc(null);
        assertTrue(inkInTextBand(newestSaved(2)) > 0);
    }

    @Test
    public void templateTapOpensTheEditorOnIt() throws Exception {
        Intent start = LogoActivityTest.categories(TemplatesActivity.class)
                .putExtra("BACKGROUNDS_NAME", "backgrounds").putExtra("BACKGROUNDS_LENGTH", 3);
        TemplatesActivity templates = Robolectric.buildActivity(TemplatesActivity.class, start).setup().get();
        // The templates grid has no id here and is taken as the content view's first child.
        RecyclerView grid = (RecyclerView) ((ViewGroup) templates.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, grid.getAdapter().getItemCount());
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        tap(grid, 1);

        Intent editor = shadowOf(templates).getNextStartedActivity();
        // The tapped template opens the editor with the "1:1" ratio and the category lengths
        // passed on, where index 2 is 3.
        assertEquals("1:1", editor.getStringExtra("ratio"));
        assertEquals(3, editor.getIntArrayExtra("CATEGORY_LENGTHS")[2]);
        PosterActivity activity = Robolectric.buildActivity(PosterActivity.class, editor).setup().get();
        ImageView background = activity.findViewById(R.id.background);
        waitFor(() -> background.getDrawable() != null);
        activity.saveFunc(null);
        // The corner pixel of the save shows the template background's colour.
        assertEquals(Color.rgb(255, 204, 128), newestSaved(1).getPixel(5, 5));
    }
}
