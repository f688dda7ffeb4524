/*
 * Feeds a RecyclerView with plain ImageViews built in code, one per string in urls. Each bind
 * either starts GetServerItems.loadImage, which blanks the view and fills it later, or sets the
 * picture at once from the parsed Uri. The array is kept as given, so the item count and every
 * position refer to it directly.
 */
package com.fenlevia.logomakeresport.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.utility.GetServerItems;

/**
 * Grid cells, one image each: downloaded from the server when isWeb, else read from a local Uri.
 */
public class CatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final String[] urls;
    final Context context;
    final boolean isWeb;

    public CatAdapter(String[] urls, Context context, boolean isWeb) {
        this.urls = urls;
        this.context = context;
        this.isWeb = isWeb;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Height is 110 dp in pixels: at a density of 2.0 the cell is 220 px tall, and the width
        // fills its grid column.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (110 * context.getResources().getDisplayMetrics().density)));
        // Padding is 6 raw pixels, not scaled by density.
        image.setPadding(6, 6, 6, 6);
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; no fields are needed,
        // since itemView is the ImageView itself.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        if (isWeb) GetServerItems.loadImage(urls[position], image);
        else image.setImageURI(Uri.parse(urls[position]));
    }

    @Override
    public int getItemCount() {
        return urls.length;
    }
}
