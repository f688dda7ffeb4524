/*
 * Builds one tile per downloaded logo bitmap of a page: a FrameLayout holding the bitmap with the
 * user's text stacked over it by addStyledText, which EasyEditorActivity also calls so the editor
 * matches the tile. Each tile's row in data is found by offsetting its position with
 * AppConstants.MIN_VALUES[page], and its font comes from FONTS_LIST[page][position]. A tap sends
 * the row's logo address, colours, font and a running click count to the listener.
 */
package com.fenlevia.logomakeresport.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.utility.AppConstants;

/**
 * The styles of one easy logo page: each tile with the user's text in the style's font and colours.
 */
public class LogosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface LogosListener {
        void onLogoClicked(String logoAddress, int backColor, int outlineColor, int textColor, int fontN, int clickCount);
    }

    final String userText;
    final int page;
    final String[][] data;
    final Bitmap[] bitmaps;
    final Context context;
    LogosListener logosListener;
    /**
     * Shared by all tiles and incremented before each report, so the first tap on any tile reports
     * 1, the next 2, and so on.
     */
    int clickCount = 0;

    public LogosAdapter(String userText, int page, String[][] data, Bitmap[] bitmaps, Context context) {
        this.userText = userText;
        this.page = page;
        this.data = data;
        this.bitmaps = bitmaps;
        this.context = context;
    }

    public void setLogosListener(LogosListener logosListener) {
        this.logosListener = logosListener;
    }

    /**
     * Adds the text to the frame twice, centred: an outline behind, the filled text on top.
     */
    public static void addStyledText(FrameLayout frame, String text, int font, int textColor, int outlineColor, float size) {
        Typeface typeface = ResourcesCompat.getFont(frame.getContext(), font);
        for (int layer = 0; layer < 2; layer++) {
            TextView view = new TextView(frame.getContext());
            view.setText(text);
            view.setTextSize(size);
            view.setTypeface(typeface);
            view.setTextColor(layer == 0 ? outlineColor : textColor);
            if (layer == 0) {
                view.getPaint().setStyle(Paint.Style.STROKE);
                // Stroke width follows the size argument: size 24 gives a 3-pixel stroke, size 40
                // gives 5.
                view.getPaint().setStrokeWidth(size / 8);
            }
            // -2 is WRAP_CONTENT; both layers get the same size and centre, so the outline lines
            // up under the fill.
            frame.addView(view, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout tile = new FrameLayout(context);
        // -1 is MATCH_PARENT; the height is 160 dp converted to pixels.
        tile.setLayoutParams(new RecyclerView.LayoutParams(-1, (int) (160 * context.getResources().getDisplayMetrics().density)));
        tile.setPadding(6, 6, 6, 6);
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row index is the page's first row plus the position, e.g. with MIN_VALUES[page] at
        // 20, position 3 reads data[23]; bitmaps and fonts are indexed by position alone.
        final String[] row = data[AppConstants.MIN_VALUES[page] + position];
        final int font = AppConstants.FONTS_LIST[page][position];
        FrameLayout tile = (FrameLayout) holder.itemView;
        // Cells are recycled, so the previous image and text views are removed first; otherwise
        // texts would pile up on reuse.
        tile.removeAllViews();
        ImageView image = new ImageView(context);
        image.setImageBitmap(bitmaps[position]);
        tile.addView(image);
        // Row columns used: [0] logo file, [1] background, [2] outline and [3] text colour;
        // Color.parseColor throws on a colour string it cannot read.
        addStyledText(tile, userText, font, Color.parseColor(row[3]), Color.parseColor(row[2]), 24);
        // logosListener is read only at tap time, so it may be set after binding but must be
        // non-null before any tap.
        tile.setOnClickListener(v -> logosListener.onLogoClicked(AppConstants.EASY_LOGOS_URL + row[0],
                Color.parseColor(row[1]), Color.parseColor(row[2]), Color.parseColor(row[3]), font, ++clickCount));
    }

    /**
     * The tiles run from slot 0 up to the first empty slot.
     */
    @Override
    public int getItemCount() {
        // Counting stops at the first null, so a gap hides every later bitmap too: for [a, b,
        // null, d] the count is 2.
        int count = 0;
        while (count < bitmaps.length && bitmaps[count] != null) count++;
        return count;
    }
}
