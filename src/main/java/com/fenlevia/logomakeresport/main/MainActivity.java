/*
 * Home screen: a splash layout shows for 4.5 seconds, then hides, and the user is asked for camera
 * and storage permissions until all three are granted. A GetServerItems fetch starts in onCreate.
 * The poster and templates rows pass its category and background lists to the next screen, or show
 * a connection dialog when both category lists are null. Retrying in that dialog builds a new
 * GetServerItems with this activity as listener, and OnConnected then reopens the screen recorded
 * in reconnectState. Back presses are counted in dialog_prefs to choose between two exit dialogs.
 */
package com.fenlevia.logomakeresport.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlevia.logomakeresport.AdsLib.AdsHelper;
import com.fenlevia.logomakeresport.AdsLib.AdsInitializer;
import com.fenlevia.logomakeresport.R;
import com.fenlevia.logomakeresport.constant_value;
import com.fenlevia.logomakeresport.utility.AppConstants;
import com.fenlevia.logomakeresport.utility.AppDialogs;
import com.fenlevia.logomakeresport.utility.GetServerItems;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, AppDialogs.ConnectionListener, GetServerItems.ServerListener {
    Typeface ttf, ttfText;
    /**
     * Set once a request leaves any permission missing; from then on permissionDialog also shows
     * the settings button.
     */
    private boolean isPermissionDenied = false;
    AdsHelper interstitialAd;
    SharedPreferences.Editor editor;
    SharedPreferences prefs, remove_ad_pref, dialog_prefs;
    GetServerItems getServerItems;
    AppDialogs.ConnectionDialog connectionDialog;
    /**
     * Records which screen a retried fetch should open: 0 for the poster screen, 1 for templates.
     * OnConnected reads it.
     */
    int reconnectState = 0;
    LinearLayout splashLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // No listener is set on this instance; only retryListener attaches this activity, so
        // OnConnected and OnServerError come only from retried fetches.
        getServerItems = new GetServerItems(this, false);

        new AdsInitializer(this).setAdsInitializer();

        new AdsHelper(this).showRecBanner();

        interstitialAd = new AdsHelper(this, constant_value.int_fb);
        // Loaded here so the ad can be shown later, right after a screen is started from a row
        // tap.
        interstitialAd.loadFbInterstitialAd();
        splashLayout =  findViewById(R.id.splash);

        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= 18)
                builder.detectFileUriExposure();
        } catch (Exception e) {
            // Any exception during policy setup is printed and ignored, so startup continues.
            e.printStackTrace();
        }

        editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        // Read in onResume for the "isAdsDisabled" flag.
        remove_ad_pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Holds the back-press counter used by onBackPressed.
        dialog_prefs = getSharedPreferences("MY_DIALOG_KEY", MODE_PRIVATE);

        // A listener makes the splash clickable, so it consumes taps while visible; onClick has no
        // case for it and falls to default.
        findViewById(R.id.splash).setOnClickListener(this);
        RelativeLayout lay_poster = findViewById(R.id.lay_poster);
        RelativeLayout lay_template = findViewById(R.id.lay_template);
        RelativeLayout lay_photos = findViewById(R.id.lay_photos);
        RelativeLayout lay_more = findViewById(R.id.lay_more);

        lay_poster.setOnClickListener(this);
        lay_template.setOnClickListener(this);
        lay_photos.setOnClickListener(this);
        lay_more.setOnClickListener(this);

        ttf = Constants.getHeaderTypeface(MainActivity.this);
        Constants.getFirstPageTypeface(MainActivity.this);
        ttfText = Constants.getTextTypeface(MainActivity.this);

        TextView privacypolicy = findViewById(R.id.privacypolicy);
        privacypolicy.setTypeface(ttfText);

        splashFunc();
    }

    /**
     * Uses a Handler on the calling thread's looper, which is the main thread when onCreate calls
     * this, so hideSplash touches views on the UI thread.
     */
    public void splashFunc() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSplash();
            }
        }, 4500);

    }

    public void hideSplash() {
        splashLayout.setVisibility(View.GONE);

        // Below API 23, permissions are granted at install, so no check is needed there.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionDialog();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so a flag set in another screen hides frameLayout on return.
        if (remove_ad_pref.getBoolean("isAdsDisabled", false)) {
            findViewById(R.id.frameLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_poster:
                // The poster screen always opens with a "1:1" ratio from here.
                openPosterActivity("1:1");
                // Set after the call because a failed load only shows the dialog; the retry later
                // reads this value.
                reconnectState = 0;
                break;

            case R.id.lay_photos:
                startActivity(new Intent(MainActivity.this, SavedRasterActivity.class));
                interstitialAd.showFbInterstitialAd();
                break;

            case R.id.lay_template:
                openTemplatesActivity();
                reconnectState = 1;
                break;

            case R.id.lay_more:
                startActivity(new Intent(MainActivity.this, EasyTextActivity.class));
                break;

            // Opens the URL held in the privacypolicy string resource in whatever app handles
            // ACTION_VIEW.
            case R.id.privacypolicy:
                Intent intentPrivacy = new Intent(Intent.ACTION_VIEW);
                intentPrivacy.setData(Uri.parse(getString(R.string.privacypolicy)));
                startActivity(intentPrivacy);
                break;

            default:
                break;
        }
    }

    /**
     * The bundle is built first, even when the lists are null, and is only used if the lists are
     * loaded.
     */
    private void openTemplatesActivity() {
        final Bundle categoryBundle = new Bundle();
        categoryBundle.putStringArray(AppConstants.CATEGORY_NAMES, getServerItems.getCategoryNameList());
        categoryBundle.putIntArray(AppConstants.CATEGORY_LENGTHS, getServerItems.getCategoryLengthList());
        categoryBundle.putString(AppConstants.BACKGROUNDS_NAMES, getServerItems.getBackgroundsNameList());
        categoryBundle.putInt(AppConstants.BACKGROUNDS_LENGTHS, getServerItems.getBackgroundsLengthList());

        // The lists count as not loaded only when both category lists are null; if just one is
        // null, the screen still opens.
        if (getServerItems.getCategoryLengthList() == null && getServerItems.getCategoryNameList() == null) {
            connectionDialog = new AppDialogs.ConnectionDialog(this, "");
            connectionDialog.setConnectionListener(this);
            connectionDialog.show();
        } else {
            Intent myIntent = new Intent(this, TemplatesActivity.class);
            myIntent.putExtras(categoryBundle);
            startActivity(myIntent);

            // The interstitial is shown after startActivity, so it appears over the new screen.
            interstitialAd.showFbInterstitialAd();
        }
    }

    /**
     * Same load check as openTemplatesActivity, plus fixed extras: the given ratio, "no" for
     * profile and hex, and loadUserFrame true.
     */
    private void openPosterActivity(String ratio) {
        final Bundle categoryBundle = new Bundle();
        categoryBundle.putStringArray(AppConstants.CATEGORY_NAMES, getServerItems.getCategoryNameList());
        categoryBundle.putIntArray(AppConstants.CATEGORY_LENGTHS, getServerItems.getCategoryLengthList());
        categoryBundle.putString(AppConstants.BACKGROUNDS_NAMES, getServerItems.getBackgroundsNameList());
        categoryBundle.putInt(AppConstants.BACKGROUNDS_LENGTHS, getServerItems.getBackgroundsLengthList());

        if (getServerItems.getCategoryLengthList() == null && getServerItems.getCategoryNameList() == null) {
            connectionDialog = new AppDialogs.ConnectionDialog(MainActivity.this, "");
            connectionDialog.setConnectionListener(this);
            connectionDialog.show();
        } else {
            Intent myIntent = new Intent(this, PosterActivity.class);
            myIntent.putExtra("ratio", ratio);
            myIntent.putExtra("profile", "no");
            myIntent.putExtra("hex", "no");
            myIntent.putExtra("loadUserFrame", true);
            myIntent.putExtras(categoryBundle);
            startActivity(myIntent);
            interstitialAd.showFbInterstitialAd();
        }
    }

    @Override
    public void onBackPressed() {
        // The counter starts at 0 when no value is stored.
        int noOfTime = dialog_prefs.getInt(AppConstants.DIALOG_KEY, 0);
        // While the server lists are not loaded, the plain exit dialog shows and the counter is
        // left unchanged.
        if (getServerItems.getCategoryLengthList() == null && getServerItems.getCategoryNameList() == null) {
            new AppDialogs.ExitDialog(MainActivity.this).show();
        } else if (noOfTime >= 5) {
            SharedPreferences.Editor editor = dialog_prefs.edit();
            editor.putInt(AppConstants.DIALOG_KEY, 0);
            editor.apply();

            new AppDialogs.ExitDialog(MainActivity.this).show();
        } else {
            noOfTime++;
            SharedPreferences.Editor editor = dialog_prefs.edit();
            editor.putInt(AppConstants.DIALOG_KEY, noOfTime);
            editor.apply();
            new AppDialogs.AdExitDialog(MainActivity.this, getServerItems).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 101 is the return from the app settings screen opened in permissionDialog;
        // if anything is still missing, the dialog shows again.
        if (requestCode == 101) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionDialog();
                }
            }
        }
    }

    public void permissionDialog() {
        // The dialog is rebuilt on each call, so the settings button reflects isPermissionDenied
        // at that moment.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.setContentView(R.layout.permissionsdialog);

        dialog.setTitle(getResources().getString(R.string.permission));
        // Not cancelable, so back or an outside tap cannot dismiss it; only the buttons can.
        dialog.setCancelable(false);

        Button button = dialog.findViewById(R.id.ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 23) {

                    // Request code 100 routes the answer to onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                }
                dialog.dismiss();
            }
        });

        // The settings button is hidden by the layout on the first request and shown once a request
        // was denied, so that permissions denied for good can still be granted there.
        if (isPermissionDenied) {
            Button btn_setting = dialog.findViewById(R.id.settings);
            btn_setting.setVisibility(View.VISIBLE);
            btn_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", MainActivity.this.getPackageName(), null));
                    // Request code 101 brings the user back through onActivityResult, which
                    // rechecks the permissions.
                    MainActivity.this.startActivityForResult(intent, 101);
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }

    /**
     * Any permission still missing sets isPermissionDenied and shows the dialog again, so the user
     * cannot get past it until all three are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 100: {
                // An empty array, which the platform sends when a request is interrupted, counts as
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // grantResults[0] covers only the first permission asked for, so all three are
                    // read again here.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            isPermissionDenied = true;
                            permissionDialog();
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            isPermissionDenied = true;
                            permissionDialog();
                        }
                    }
                }
            }
            // Other request codes are ignored.
            return;
        }
    }


    /**
     * The dialog closes first; the new fetch then reports through OnConnected or OnServerError.
     */
    @Override
    public void retryListener() {
        connectionDialog.dismiss();
        getServerItems = new GetServerItems(MainActivity.this, true);
        getServerItems.setServerListener(this);
    }

    @Override
    public void closeListener() {
        // Declining to retry closes the home screen.
        connectionDialog.dismiss();
        finish();
    }

    @Override
    public void OnServerError() {
        Toast.makeText(MainActivity.this, "Not connected", Toast.LENGTH_SHORT).show();
        // The same dialog object is shown again, so the user can retry once more or close.
        connectionDialog.show();
    }

    @Override
    public void OnConnected() {
        // Example: a failed templates tap set reconnectState to 1, so a successful retry calls
        // openTemplatesActivity, which now finds the lists loaded.
        if (reconnectState == 0)
            openPosterActivity("1:1");
        else
            openTemplatesActivity();
    }
}
