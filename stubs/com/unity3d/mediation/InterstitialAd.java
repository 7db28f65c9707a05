// Stand-in for the Unity Mediation ad SDK: load reports the ad loaded and show reports it showed,
// each on the main thread's next turn, as an ad network answers later. No ad is fetched or drawn.
package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(IInterstitialAdLoadListener listener) {
        Log.d("UnityMediation", "load " + adUnitId);
        handler.post(() -> listener.onInterstitialLoaded(this));
    }

    /**
     * Never reports closed here, unlike Unity Mediation, which does once the user dismisses the
     * ad.
     */
    public void show(IInterstitialAdShowListener listener) {
        handler.post(() -> listener.onInterstitialShowed(this));
    }
}
