package com.fenlevia.logomakeresport.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.utility.GetSavedFiles;
import com.fenlevia.logomakeresport.utility.GetServerItems;

/**
 * Logo editor: a canvas of the given ratio, on a template when started from one, with a logo
 * picked in the category browser and the user's text; Save writes the canvas to the saved folder.
 */
public class PosterActivity extends AppCompatActivity {
    static final int PICK_LOGO = 1;
    View canvas;
    ImageView logo;
    EditText posterText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        canvas = findViewById(R.id.poster_canvas);
        logo = findViewById(R.id.logo);
        posterText = findViewById(R.id.poster_text);

        // "w:h" sets the canvas height from the screen width.
        String[] ratio = getIntent().getStringExtra("ratio").split(":");
        canvas.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels
                * Integer.parseInt(ratio[1]) / Integer.parseInt(ratio[0]);

        String template = getIntent().getStringExtra("template");
        if (template != null)
            GetServerItems.loadImage(template, findViewById(R.id.background));
    }

    /**
     * Opens the category browser with the category names and lengths this screen was given.
     */
    public void logoFunc(View view) {
        Intent intent = new Intent(this, LogoActivity.class);
        intent.putExtras(getIntent().getExtras());
        startActivityForResult(intent, PICK_LOGO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_LOGO && resultCode == RESULT_OK && data != null)
            GetServerItems.loadImage(data.getStringExtra("Cat"), logo);
    }

    /**
     * Saves the canvas without the text field's hint and cursor.
     */
    public void saveFunc(View view) {
        CharSequence hint = posterText.getHint();
        posterText.setHint(null);
        posterText.setCursorVisible(false);
        GetSavedFiles.saveView(canvas);
        posterText.setHint(hint);
        posterText.setCursorVisible(true);
    }
}
