// Stand-in for the ad SDK's InterstitialAd (the ad service is not rebuilt here). It reaches no
// network: loadAd finishes later on the main thread and tells the listener set by then, and show
// only writes a log line.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    public static final String TAG = "InterstitialAd";

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * Only logs, loaded or not; the SDK displays a loaded ad.
     */
    public void show() {
        Log.i(TAG, "interstitial shown: " + adUnitId);
    }
}
