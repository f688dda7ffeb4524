/*
 * Builds each tab in code as a vertical LinearLayout with an ImageView then a TextView, and binds
 * by fetching those children at index 0 and 1, so the build order and the lookups must stay in
 * step. Icons are fetched through GetServerItems.loadImage; names fix the item count, so icons
 * needs at least as many entries. The selected index is fixed at construction, so marking another
 * tab takes a new adapter.
 */
package com.fenlevia.logomakeresport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.utility.GetServerItems;

import java.util.ArrayList;

/**
 * The category tabs, icon and name each; the selected one is set apart by its colours.
 */
public class TabItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    final ArrayList<String> icons, names;
    final int selected;

    public TabItemsAdapter(Context context, ArrayList<String> icons, ArrayList<String> names, int selected) {
        this.context = context;
        this.icons = icons;
        this.names = names;
        this.selected = selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 48 dp in pixels, used as the icon's width and height.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setPadding(12, 6, 12, 6);
        tab.addView(new ImageView(context), size, size);
        tab.addView(new TextView(context), -2, -2);
        return new RecyclerView.ViewHolder(tab) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout tab = (LinearLayout) holder.itemView;
        GetServerItems.loadImage(icons.get(position), (ImageView) tab.getChildAt(0));
        TextView name = (TextView) tab.getChildAt(1);
        name.setText(names.get(position));
        // The selected tab gets white text on a dark background, every other tab grey on light
        // grey; a selected value outside 0..size-1 marks none.
        name.setTextColor(position == selected ? Color.WHITE : Color.GRAY);
        tab.setBackgroundColor(Color.parseColor(position == selected ? "#37474F" : "#E8E8E8"));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
