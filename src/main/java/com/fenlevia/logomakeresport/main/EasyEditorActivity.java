/*
 * Takes everything from the Intent extras: background colour, logo address, text, font resource
 * and two colours. The canvas is a FrameLayout, so the logo and the two stacked TextViews added by
 * LogosAdapter.addStyledText overlap, and saveFunc draws that whole canvas to a PNG through
 * GetSavedFiles.saveView.
 */
package com.fenlevia.logomakeresport.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.adapter.LogosAdapter;
import com.fenlevia.logomakeresport.utility.AppConstants;
import com.fenlevia.logomakeresport.utility.GetSavedFiles;
import com.fenlevia.logomakeresport.utility.GetServerItems;

/**
 * Shows a picked easy logo style with the user's text and saves it to the saved folder.
 */
public class EasyEditorActivity extends AppCompatActivity {
    FrameLayout canvas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_editor);
        Intent intent = getIntent();
        canvas = findViewById(R.id.editor_canvas);
        // A missing colour extra defaults to 0, which is fully transparent.
        canvas.setBackgroundColor(intent.getIntExtra(AppConstants.LOGO_BACK_COLOR, 0));
        GetServerItems.loadImage(intent.getStringExtra(AppConstants.LOGO_ADDRESS), findViewById(R.id.editor_logo));
        // Text size 40 here against 24 on the tiles, so the outline stroke is 5 px instead of 3.
        LogosAdapter.addStyledText(canvas, intent.getStringExtra(AppConstants.TEXT_KEY), intent.getIntExtra(AppConstants.LOGO_FONT_NAME, 0),
                intent.getIntExtra(AppConstants.LOGO_TEXT_COLOR, 0), intent.getIntExtra(AppConstants.LOGO_OUTLINE_COLOR, 0), 40);
    }

    /**
     * Has the single-View signature an XML onClick handler needs.
     */
    public void saveFunc(View view) {
        GetSavedFiles.saveView(canvas);
    }
}
