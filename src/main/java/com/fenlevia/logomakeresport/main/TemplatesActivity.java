/*
 * Builds the template URLs from two extras, the backgrounds' folder name and count, shows them
 * three to a row through a web-loading CatAdapter, and on a tap starts PosterActivity. The editor
 * gets every extra this screen was started with, plus a square ratio and the tapped URL, so the
 * category data travels on to the editor's own logo browser.
 */
package com.fenlevia.logomakeresport.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.adapter.CatAdapter;
import com.fenlevia.logomakeresport.adapter.RecyclerItemClickListener;
import com.fenlevia.logomakeresport.utility.AppConstants;

/**
 * The server's templates (the backgrounds) in a grid; a tap opens the logo editor on one.
 */
public class TemplatesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(AppConstants.BACKGROUNDS_NAMES);
        final String[] urls = new String[getIntent().getIntExtra(AppConstants.BACKGROUNDS_LENGTHS, 0)];
        // URLs are numbered from 1: with name "bg" and length 3 they run from WEB_PREFIX +
        // "bg/bg1" + WEB_EXE to "bg/bg3"; a missing length gives an empty grid.
        for (int k = 1; k <= urls.length; k++)
            urls[k - 1] = AppConstants.WEB_PREFIX + name + "/" + name + k + AppConstants.WEB_EXE;

        RecyclerView recyclerView = new RecyclerView(this);
        setContentView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new CatAdapter(urls, this, true));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TemplatesActivity.this, PosterActivity.class);
                intent.putExtras(getIntent().getExtras());
                // "1:1" makes PosterActivity set the canvas height equal to the screen width.
                intent.putExtra("ratio", "1:1");
                intent.putExtra("template", urls[position]);
                startActivity(intent);
            }
        }));
    }
}
