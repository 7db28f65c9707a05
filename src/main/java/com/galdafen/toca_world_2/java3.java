/*
 * Shows a fixed sequence of text pages, each reached only through an interstitial ad, and hands
 * off to java4 after the last page. onCreate starts Unity Mediation, binds the views, fills data
 * through loadData and shows page 0 through loadPage. loadPage disables the skip button and calls
 * loadAd, and the ad's load callback enables it again. Pressing skip runs nextPage, which opens a
 * loading dialog and after a short delay shows the ad; the show callbacks advance current_page and
 * either draw the next page or leave for java4. The callbacks share current_page, isAdLoaded,
 * interstitialAd and dialog, and checkNetworkConnectionStatus opens java6 whenever no connection
 * is active.
 */
package com.galdafen.toca_world_2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;

import java.util.ArrayList;
import java.util.List;

public class java3 extends AppCompatActivity {
    private static final String TAG = "MainActivity3";
    /**
     * Index into data of the page on screen. Only the ad show callbacks in nextPage advance it,
     * and they compare it with data.size() to decide when to leave for java4.
     */
    private int current_page = 0;
    /**
     * Filled by loadData and indexed by current_page, so it must hold pages before loadPage runs.
     */
    private List<Page> data;
    private TextView text;
    private ImageView image;
    /**
     * Created without a Looper argument, so it posts to the thread that built the activity, the
     * main thread, where the view updates in nextPage's runnable must run.
     */
    private final Handler handler = new Handler();
    Button skip;
    /**
     * Replaced by a new instance on every loadAd call; nextPage shows whichever instance was
     * created last.
     */
    InterstitialAd interstitialAd;
    /**
     * Set true by the load callback and false only by the failed-load callback; nextPage reads it
     * to choose between showing the ad and just redrawing the page.
     */
    private boolean isAdLoaded = false;

    private TextView bottom_text;
    /**
     * Loading overlay created by showLoadingDialogue; every path in nextPage cancels it once the
     * page is redrawn or the activity leaves.
     */
    private Dialog dialog;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.homan3);

        // Mediation is started here, before loadPage triggers the first ad load through loadAd.
        // The failure callback does nothing, so a failed start only shows up later as failed ad
        // loads.
        UnityMediation.initialize(
                InitializationConfiguration.builder()
                        .setGameId("4878803")
                        .setInitializationListener(new IInitializationListener() {
                                                       @Override
                                                       public void onInitializationComplete() {
                                                           // Mediation has initialized successfully.
                                                           System.out.println("initialized.");
                                                       }

                                                       @Override
                                                       public void onInitializationFailed(SdkInitializationError initializationError, String message) {
                                                           // Mediation initialization failure; message provides details.
                                                       }
                                                   }
                        )
                        .build());


        // Full screen mode and hide navigation bar
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // Immersive sticky hides the navigation bar and lets it come back briefly on a swipe. The
      // same flags are set again in loadAd, loadData, loadPage and on the dialog so the bars stay
      // hidden after later view changes.
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

      bottom_text = findViewById(R.id.bottom_text);
      text = findViewById(R.id.text);
      image = findViewById(R.id.image);
      // The list must exist before loadData clears and fills it and before loadPage reads from it.
      data = new ArrayList<>();
      skip = findViewById(R.id.skip);

      // Load data
      loadData();

      // Back ends this activity without going to java4 and without advancing any page.
      findViewById(R.id.back).setOnClickListener(v -> finish());

      // Click to load next page
      skip.setOnClickListener(v -> nextPage());

      // Load first page
      loadPage();

        findViewById(R.id.rate).setOnClickListener(v -> rateApp());
    }

    /**
     * Opens this app's store page by package name. The market: scheme needs a store app to handle
     * it; when none does, startActivity throws ActivityNotFoundException and the web address is
     * opened instead.
     */
    private void rateApp() {
        try {
            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }



    /**
     * Builds a fresh interstitial for the placement "Interstitial_Android" and starts loading it.
     * The result only arrives through the listener, so callers must not assume an ad is ready when
     * this returns.
     */
    public void loadAd() {

        interstitialAd = new InterstitialAd(this, "Interstitial_Android");

        IInterstitialAdLoadListener loadListener = new IInterstitialAdLoadListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
                // On a loaded ad, mark it ready and turn the skip button from the grey, disabled
                // LOADING state set in loadPage into a white, enabled "+1" button.
                isAdLoaded = true;
                skip.setBackgroundColor(Color.WHITE);
                skip.setEnabled(true);
                skip.setText("+1");
            }

            @Override
            public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
                // On a failed load the flag is cleared and loadAd is called again at once, which
                // drops this instance and creates a new one. Skip stays disabled until a later
                // load succeeds.
                isAdLoaded = false;
                // Unity Mediation could not load an ad; retry loading.
                Log.e("AD", error.toString());
                loadAd();
            }
        };


        interstitialAd.load(loadListener);

      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Covers the screen with a full-screen dialog that is not cancelable, so the back key cannot
     * dismiss it; only the cancel calls in nextPage's paths close it.
     */
    public void showLoadingDialogue() {
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.homan5);
        dialog.setCancelable(false);
        dialog.show();
        // The flags are set on the dialog's own window after show(), because the dialog has a
        // decor view separate from the activity's.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Checks connectivity, shows the loading dialog, then after 40 ms either shows the
     * interstitial, whose callbacks advance the page, or, with no ad ready, redraws the current
     * page without advancing.
     */
    private void nextPage() {
      // Runs before the dialog appears. With no connection java6 is started, but this method still
      // goes on and posts the runnable.
      checkNetworkConnectionStatus();
      showLoadingDialogue();

      // Runs later on the main thread through handler, after the dialog has been shown.
      Runnable r = () -> {
          if (isAdLoaded) {
            IInterstitialAdShowListener showListener = new IInterstitialAdShowListener() {
                @Override
                public void onInterstitialShowed(InterstitialAd ad) {
                    // Unity Mediation displayed the ad to the user.
                    Log.d(TAG, "onUnityAdsShowComplete: ");
                    // Example: data holds 46 pages, indices 0 to 45. After page 45 the increment
                    // gives 46, which equals data.size(), so java4 opens instead of loadPage
                    // reading past the end.
                    current_page++;
                    if (current_page == data.size()) {
                        // The dialog is canceled before finish() ends this activity.
                        startActivity(new Intent(getApplicationContext(), java4.class));
                        dialog.cancel();
                        finish();
                    } else {
                        // loadPage also disables skip and starts the next ad load, so the next
                        // press waits for that load.
                        loadPage();
                        dialog.cancel();
                    }
                }

                @Override
                public void onInterstitialClicked(InterstitialAd ad) {
                    // The user clicked the ad.
                }

                // The page changes when the ad is shown rather than when it closes, so the new
                // page is already drawn behind the ad.
                @Override
                public void onInterstitialClosed(InterstitialAd ad) {
                    // Unity Mediation closed the ad.

                }

                @Override
                public void onInterstitialFailedShow(InterstitialAd ad, ShowError error,
                                                     String message) {
                    // The ad did not show.
                    current_page++;
                    // A failed show advances the page just like a shown ad, so the user still
                    // moves on; the toast only reports the failure.
                    Log.d(TAG, "onUnityAdsShowFailure: ");
                    Toast.makeText(java3.this, "failed", Toast.LENGTH_SHORT).show();
                    // Same end check as above. The return stops loadPage from reading index
                    // data.size().
                    if (current_page == data.size()) {
                        startActivity(new Intent(getApplicationContext(), java4.class));
                        dialog.cancel();
                        finish();
                        return;
                    }
                    loadPage();
                    dialog.cancel();
                }
            };

            // Shows the last loaded instance. The dialog stays up until one of the callbacks above
            // cancels it.
            interstitialAd.show(showListener);
          } else {
                  // Without a ready ad current_page is unchanged, so the same page is redrawn and
                  // loadPage starts another ad load.
                  loadPage();
                  dialog.cancel();
                  Log.d(TAG, "The interstitial ad wasn't ready yet.");
          }
      };
      handler.removeCallbacks(r);
      // Passing null removes every pending callback and message on handler, so a runnable from an
      // earlier press that has not run yet is dropped before the new one is posted.
      handler.removeCallbacksAndMessages(null);
      // The 40 ms delay hands control back to the main loop first, so the dialog shown above can
      // be drawn before the runnable runs.
      handler.postDelayed(r, 40);
    }

    /**
     * Clears data, resets current_page to 0, then adds 46 pages in display order: an intro page,
     * twenty counter pages, a second intro, story pages and five closing pages with empty bottom
     * text. Each Page takes the main text, a drawable id where 0 means no image, and the bottom
     * text.
     */
    public void loadData(){
      data.clear();
      current_page = 0;
      // Index 0, the page onCreate shows first, with "PRESS +1" as its bottom text.
      data.add(new Page("COLLECT 20 POINTS TO G-E-T TOCABOCA", R.drawable.bg1, "PRESS +1"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "1/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "2/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "3/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "4/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "5/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "6/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "7/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "8/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "9/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "10/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "11/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "12/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "13/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "14/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "15/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "16/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "17/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "18/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "19/20"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", 0, "20/20 - COMPLETED"));
      // Index 21, the second intro page, which follows the "20/20 - COMPLETED" counter page.
      data.add(new Page("GET 10 TO UN-LO-CK FEATURES", R.drawable.bg2, "From A-D-S"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("MOD: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      data.add(new Page("STORY: Ch. 2 also offers some details on how these experiments were conducted. Another note talks about an experiment performed on a rat, that involved feeding it some form of edible solution and preserving its body in mixture of flowers and a preservative gel. ", R.drawable.bg33, "UNCOMPLETED"));
      // The last five pages are indices 41 to 45. Skipping past index 45 opens java4.
      data.add(new Page("NAVIGATIONTOCABOCA LIFEWORLD targeting S+", 0, ""));
      data.add(new Page("NAVIGATIONTOCABOCA LIFEWORLD targeting S+", 0, ""));
      data.add(new Page("NAVIGATIONTOCABOCA LIFEWORLD targeting S+", 0, ""));
      data.add(new Page("NAVIGATIONTOCABOCA LIFEWORLD targeting S+", 0, ""));
      data.add(new Page("NAVIGATIONTOCABOCA LIFEWORLD targeting S+", 0, ""));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }


    @SuppressLint("SetTextI18n")
    private void loadPage(){
        checkNetworkConnectionStatus();
        skip.setBackgroundColor(0xFFB8ABAB);
        skip.setEnabled(false);
        skip.setText("LOADING");
        loadAd();
        bottom_text.setText(data.get(current_page).getBottom_text());
        text.setText(data.get(current_page).getText());
        // An image id of 0 marks a text-only page. GONE rather than INVISIBLE frees the image's
        // space for the text.
        if(data.get(current_page).getImage()!=0) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(data.get(current_page).getImage());
        }
        else
            image.setVisibility(View.GONE);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Opens java6 when no network is active or the active one is not connected. It does not stop
     * the caller, which carries on with its own steps.
     */
    private void checkNetworkConnectionStatus() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            startActivity(new Intent(getApplicationContext(), java6.class));
        }
    }
}
