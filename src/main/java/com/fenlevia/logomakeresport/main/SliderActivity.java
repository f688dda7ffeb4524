/*
 * Reads the saved-file list once from GetSavedFiles and pages through it with a ViewPager whose
 * adapter creates one ImageView per page and removes it when the pager drops that page. The
 * pager's current index picks the entry in files that share and delete act on, so the list and the
 * pager must stay in step; a change to the folder shows only after the screen is opened again.
 */
package com.fenlevia.logomakeresport.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.utility.AppConstants;
import com.fenlevia.logomakeresport.utility.GetSavedFiles;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved pictures one at a time, from the one tapped; share or delete the one shown.
 */
public class SliderActivity extends AppCompatActivity {
    ViewPager pager;
    ArrayList<Uri> files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        files = new GetSavedFiles(this).GetAllSavedFiles();
        pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView returned from instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(SliderActivity.this);
                // setImageURI decodes the file on the main thread as the page is created.
                image.setImageURI(files.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // IMG_ID is an index into files; a missing extra opens the first picture.
        pager.setCurrentItem(getIntent().getIntExtra(AppConstants.IMG_ID, 0));
    }

    public void shareFunc(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        // The shared stream is the file Uri, from Uri.fromFile, of the page shown.
        share.putExtra(Intent.EXTRA_STREAM, files.get(pager.getCurrentItem()));
        startActivity(Intent.createChooser(share, "Share logo"));
    }

    /**
     * Deletes the picture shown and closes, so the list reloads.
     */
    public void deleteFunc(View view) {
        // getPath turns the file Uri back into a path so File can delete it.
        new File(files.get(pager.getCurrentItem()).getPath()).delete();
        setResult(RESULT_OK);
        finish();
    }
}
