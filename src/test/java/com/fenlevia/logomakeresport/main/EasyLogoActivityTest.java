/*
 * Drives the easy-logo flow screen by screen: the text screen's checks and hand-off, the style
 * grid's paging and tap, the dialog shown when the asset server cannot be reached, and the
 * editor's saved picture. Each test builds its activity with Robolectric from a start intent that
 * carries the text "Team" under "M_U_T". It then uses AppTest's waitFor to let background loads
 * finish on the main looper before asserting. The editor test reads its result through
 * PosterActivityTest.newestSaved, which expects exactly one saved file.
 */
package com.fenlevia.logomakeresport.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.utility.AppConstants;
import com.fenlevia.logomakeresport.utility.AppDialogs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EasyLogoActivityTest extends AppTest {

    /**
     * Builds the start intent for the given screen; "Team" is the value later compared on the
     * tiles and on the intents passed on.
     */
    static Intent withText(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("M_U_T", "Team");
    }

    @Test
    public void textOfOneToFifteenCharactersGoesOnWithoutOneTrailingSpace() {
        EasyTextActivity activity = Robolectric.buildActivity(EasyTextActivity.class).setup().get();
        // nextFunc is called directly with a null view; with the field still empty it must start
        // nothing.
        activity.nextFunc(null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        EditText text = activity.findViewById(R.id.user_text);
        // Sixteen characters, one over the limit, start nothing and show the length toast.
        text.setText("ABCDEFGHIJKLMNOP");
        activity.nextFunc(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Text length should be less than 15", ShadowToast.getTextOfLatestToast());

        // "Team " goes on as "Team", so the trailing space is dropped before the text is passed to
        // the style grid.
        text.setText("Team ");
        activity.nextFunc(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyLogoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Team", next.getStringExtra("M_U_T"));
    }

    @Test
    public void pagesShowTheStylesWithTheTextAndATapOpensTheEditor() throws Exception {
        EasyLogoActivity activity = Robolectric.buildActivity(EasyLogoActivity.class, withText(EasyLogoActivity.class)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.logos_rv);
        // The adapter is set only once the styles have loaded in the background, so the count
        // waits for it; the first page holds 30 styles.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(30, grid.getAdapter().getItemCount());

        // The page buttons sit beside text_btn in the same parent and are found by tag; tag "1" is
        // the second page, which holds 5 styles.
        TextView page2 = ((View) activity.findViewById(R.id.text_btn).getParent()).findViewWithTag("1");
        page2.performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 5);
        // The selected page's label turns white, and text_btn brings back the 30 styles of the
        // first page.
        assertEquals(Color.WHITE, page2.getCurrentTextColor());
        activity.findViewById(R.id.text_btn).performClick();
        assertEquals(30, grid.getAdapter().getItemCount());

        // Cells exist only after layout on the looper; the text is the tile's third child.
        waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null);
        FrameLayout tile = (FrameLayout) grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Team", ((TextView) tile.getChildAt(2)).getText().toString());
        tile.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Team", editor.getStringExtra("M_U_T"));
        // Position 2 opens "logo3.png", so the image number here is the position plus one (2 + 1 =
        // 3).
        assertEquals(AppConstants.EASY_LOGOS_URL + "logo3.png", editor.getStringExtra("M_L_S"));
        assertEquals(Color.parseColor("#1B5E20"), editor.getIntExtra("M_L_B_C", 0));
        assertEquals(Color.parseColor("#FF6F00"), editor.getIntExtra("M_L_O_C", 0));
        assertEquals(Color.parseColor("#212121"), editor.getIntExtra("M_L_T_C", 0));
        assertEquals(AppConstants.FONTS_LIST[0][2], editor.getIntExtra("M_L_F_N", 0));
    }

    /**
     * With the proxy port pointed where nothing listens, the load fails and a ConnectionDialog
     * appears. Its positive button retries, which fails again and shows a new dialog, and that
     * dialog's negative button finishes the activity.
     */
    @Test
    public void failedLoadShowsTheConnectionDialogWhoseCloseLeaves() throws Exception {
        serverUp(false);
        EasyLogoActivity activity = Robolectric.buildActivity(EasyLogoActivity.class, withText(EasyLogoActivity.class)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppDialogs.ConnectionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive).performClick();
        // Comparing against the first dialog makes the wait end only on the dialog from the retry,
        // not on the first one.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof AppDialogs.ConnectionDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editorShowsTheStyleAndSavesIt() throws Exception {
        Intent start = withText(EasyEditorActivity.class)
                .putExtra("M_L_S", AppConstants.EASY_LOGOS_URL + "logo2.png")
                .putExtra("M_L_B_C", Color.parseColor("#0D47A1"))
                .putExtra("M_L_O_C", Color.WHITE)
                .putExtra("M_L_T_C", Color.YELLOW)
                .putExtra("M_L_F_N", AppConstants.FONTS_LIST[0][1]);
        EasyEditorActivity activity = Robolectric.buildActivity(EasyEditorActivity.class, start).setup().get();
        ImageView logo = activity.findViewById(R.id.editor_logo);
        // Saving waits for the logo drawable; without it the picture would lack the style image.
        waitFor(() -> logo.getDrawable() != null);
        activity.saveFunc(null);
        android.graphics.Bitmap picture = PosterActivityTest.newestSaved(1);
        // Pixel (3, 3) carries the background colour passed as "M_L_B_C".
        assertEquals(Color.parseColor("#0D47A1"), picture.getPixel(3, 3));
        assertEquals(Color.rgb(255, 193, 7), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 4));
        int yellow = 0;
        for (int x = 0; x < picture.getWidth(); x++)
            if (picture.getPixel(x, picture.getHeight() / 2) == Color.YELLOW) yellow++;
        assertTrue(yellow > 0);
    }
}
