/*
 * Lists saved images as URIs from GetSavedFiles in a three-column grid. Tapping an item opens
 * SliderActivity at that position with request code 444. On any activity result, the list is read
 * again and a new adapter replaces the old one. The no_image text is hidden when the first load
 * finds files, and it is shown again when a reload finds none.
 */
package com.fenlevia.logomakeresport.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.AdsLib.AdsHelper;
import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.adapter.LibraryAdapter;
import com.fenlevia.logomakeresport.adapter.RecyclerItemClickListener;
import com.fenlevia.logomakeresport.constant_value;
import com.fenlevia.logomakeresport.utility.AppConstants;
import com.fenlevia.logomakeresport.utility.GetSavedFiles;

import java.util.ArrayList;

public class SavedRasterActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    ArrayList<Uri> libraryFiles;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_raster);

        new AdsHelper(this).showUnityBanner(constant_value.bnr_fb);

        textView = findViewById(R.id.no_image);

        libraryFiles = new GetSavedFiles(this).GetAllSavedFiles();

        // A null or empty list leaves the empty-state text visible.
        if (libraryFiles != null && libraryFiles.size() > 0)
            textView.setVisibility(View.GONE);

        mRecyclerView = findViewById(R.id.recycleView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The adapter gets the list as loaded; a null list from GetSavedFiles is passed through
        // unchanged.
        LibraryAdapter actionAdapter = new LibraryAdapter(libraryFiles, this);
        mRecyclerView.setAdapter(actionAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openShareActivity(position);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The reload ignores requestCode and resultCode, so any returning activity refreshes the
        // grid.
        libraryFiles = new GetSavedFiles(this).GetAllSavedFiles();

        LibraryAdapter actionAdapter = new LibraryAdapter(libraryFiles, this);
        mRecyclerView.setAdapter(actionAdapter);

        if (libraryFiles.size() < 1) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void openShareActivity(int position) {
        Intent sliderIntent = new Intent(SavedRasterActivity.this, SliderActivity.class);
        // Only the grid position is passed, not the URI; it indexes the list as loaded when the
        // tap happened.
        sliderIntent.putExtra(AppConstants.IMG_ID, position);
        startActivityForResult(sliderIntent, 444);
    }
}
