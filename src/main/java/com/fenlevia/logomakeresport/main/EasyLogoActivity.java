/*
 * Shows a two-column grid of logo previews built from the user's text, loaded through a chain of
 * dialogs. onCreate opens the metadata dialog. onDataLoaded stores the string table and opens a
 * loading dialog for the current page's value range. getServerBitmaps passes the fetched bitmaps
 * to a second dialog, and getFinalBitmaps fills the grid and caches that page's bitmaps. A load
 * error shows a connection dialog whose retry restarts the chain and whose close ends the screen.
 * Page buttons switch pageIndex and reuse cached rows, and tapping a logo opens the editor with
 * the chosen styling.
 */
package com.fenlevia.logomakeresport.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.logomakeresport.AdsLib.AdsHelper;
import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.adapter.LogosAdapter;
import com.fenlevia.logomakeresport.constant_value;
import com.fenlevia.logomakeresport.utility.AppConstants;
import com.fenlevia.logomakeresport.utility.AppDialogs;

public class EasyLogoActivity
        extends AppCompatActivity
        implements LogosAdapter.LogosListener, AppDialogs.AppLoadingListener, AppDialogs.MetaDataListener, AppDialogs.ConnectionListener
{
    RecyclerView logosRv;
    String[][] logosData;
    /**
     * One row per page, five pages. A row counts as loaded once its first element is non-null.
     */
    Bitmap [][]bitmapCache;

    AppDialogs.LoadingDialog loadingDialog;
    AppDialogs.LoadingBitmapDialog loadingBitmapDialog;
    AppDialogs.ConnectionDialog connectionDialog;
    AppDialogs.MetaDataConnectionDialog metaDataConnectionDialog;

    String userText = "";
    /**
     * The page button that is currently highlighted. It starts as the text_btn view and is
     * replaced on each page tap.
     */
    View textBtnItem;
    /**
     * Indexes bitmapCache and the MIN_VALUES/MAX_VALUES constant arrays. It is set from the tapped
     * button's tag.
     */
    int pageIndex = 0;

    AdsHelper interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_logo);

        // ------------------ { Ads } for FB ----------------------------------------- {Ads loading}
        interstitialAd = new AdsHelper(this, constant_value.int_fb);
        // Loaded here so that onLogoClicked, the only place it is shown, can use it later.
        interstitialAd.loadFbInterstitialAd();

        // getStringExtra gives null when the extra is absent, and the value is passed on unchanged
        // to the adapter and the editor.
        userText = getIntent().getStringExtra(AppConstants.TEXT_KEY);

        logosRv = findViewById(R.id.logos_rv);

        // Starts the loading chain. The grid stays empty until both bitmap dialogs have reported
        // back.
        setMetaDataConnectionDialog();

        textBtnItem = findViewById(R.id.text_btn);

        // getFinalBitmaps replaces a whole row with the array it receives, so a row's real length
        // follows that array.
        bitmapCache = new Bitmap[5][AppConstants.LOGO_INTERVAL];
    }

    public void pageIndexFunc(View view)
    {
        btnFilter(view);
        // The tag must parse as an int from 0 to 4. Otherwise parsing or the cache lookup throws.
        int index = Integer.parseInt(view.getTag().toString());

        pageIndex = index;

        // For example, tag "2" with bitmapCache[2] already filled rebuilds the grid with no
        // dialog. An empty row starts a fresh load for the new range.
        if(bitmapCache[index][0] != null)
        {
            setLogosAdapter(bitmapCache[index]);
        }
        else
        {
            setLoadingDialog();
        }
    }

    public void btnFilter(View view)
    {
        TextView textBtn = (TextView) view;

        // A button that already shows white text is left as it is.
        if (textBtn.getCurrentTextColor() != Color.WHITE)
        {
            view.setBackgroundColor(Color.parseColor("#2196F3"));
            textBtn.setTextColor(Color.WHITE);
        }

        // Tags are compared, so tapping the selected button again keeps it highlighted instead of
        // greying it.
        if (!view.getTag().equals(textBtnItem.getTag()))
        {
            textBtnItem.setBackgroundColor(Color.parseColor("#E8E8E8"));
            ((TextView) textBtnItem).setTextColor(Color.GRAY);
        }

        textBtnItem = view;
    }

    public void setMetaDataConnectionDialog()
    {
        metaDataConnectionDialog = new AppDialogs.MetaDataConnectionDialog(this);
        metaDataConnectionDialog.setMetaDataListener(this);
        metaDataConnectionDialog.show();
    }

    @Override
    public void onDataLoaded(String[][] data)
    {
        // Dialogs are only touched while the activity is not closing.
        if(!isFinishing())
        {
            metaDataConnectionDialog.dismiss();

            logosData = data;
            setLoadingDialog();
        }
    }

    public void setLoadingDialog()
    {
        // The bounds come from parallel constant arrays at pageIndex. logosData is still null if
        // this runs before onDataLoaded.
        loadingDialog = new AppDialogs.LoadingDialog(this, logosData, AppConstants.MIN_VALUES[pageIndex], AppConstants.MAX_VALUES[pageIndex]);
        loadingDialog.setLoadingListener(this);

        if(!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
    }

    @Override
    public void onDataLoadingError(String s)
    {
        if(!isFinishing())
            metaDataConnectionDialog.dismiss();

        connectionDialog = new AppDialogs.ConnectionDialog(this, s);
        connectionDialog.setConnectionListener(this);

        if(!connectionDialog.isShowing())
        {
            connectionDialog.show();
        }
    }

    @Override
    public void retryListener()
    {
        if(!isFinishing())
        {
            // Retrying rebuilds the chain from the metadata step, not from the failed bitmap step.
            connectionDialog.dismiss();
            setMetaDataConnectionDialog();
        }
    }

    @Override
    public void closeListener()
    {
        if(!isFinishing())
        {
            connectionDialog.dismiss();
            finish();
        }
    }

    @Override
    public void getServerBitmaps(Bitmap[] bitmaps)
    {

        if(!isFinishing())
        {
            loadingDialog.dismiss();
            // Second stage: takes the server bitmaps plus pageIndex and the table, and reports
            // back through getFinalBitmaps.
            loadingBitmapDialog = new AppDialogs.LoadingBitmapDialog(this, pageIndex, logosData, bitmaps);
            loadingBitmapDialog.setLoadingListener(this);

            if(!loadingBitmapDialog.isShowing())
            {
                loadingBitmapDialog.show();
            }
        }
    }

    @Override
    public void getFinalBitmaps(Bitmap[] bitmaps)
    {
        if(!isFinishing())
        {
            loadingBitmapDialog.dismiss();

            setLogosAdapter(bitmaps);

            // Stored under the pageIndex current when the callback arrives, so later taps on that
            // page skip the dialogs.
            bitmapCache[pageIndex] = bitmaps;
        }
    }

    public void setLogosAdapter(Bitmap[] bitmaps)
    {
        // A new adapter and layout manager are built on every call, from cache hits and fresh
        // loads alike.
        LogosAdapter adapter = new LogosAdapter(userText, pageIndex, logosData, bitmaps, this);
        adapter.setLogosListener(this);
        logosRv.setLayoutManager(new GridLayoutManager(this, 2));
        logosRv.setAdapter(adapter);
    }

    @Override
    public void onLogoClicked(String logoAddress, int backColor, int outlineColor, int textColor, int fontN, int clickCount)
    {
        // TEXT_KEY is the same key EasyTextActivity uses to pass the user's text into this screen.
        Intent intent = new Intent(EasyLogoActivity.this, EasyEditorActivity.class);

        intent.putExtra(AppConstants.TEXT_KEY, userText);
        intent.putExtra(AppConstants.LOGO_ADDRESS, logoAddress);
        intent.putExtra(AppConstants.LOGO_BACK_COLOR, backColor);
        intent.putExtra(AppConstants.LOGO_OUTLINE_COLOR, outlineColor);
        intent.putExtra(AppConstants.LOGO_TEXT_COLOR, textColor);
        intent.putExtra(AppConstants.LOGO_FONT_NAME, fontN);

        startActivity(intent);

        // clickCount comes from the adapter. The interstitial is requested only at 5 or more,
        // after the editor has already been started.
        if(clickCount >= 5)
        {
            interstitialAd.showFbInterstitialAd();
        }
    }
}
