// Stand-in for the ad SDK's AdListener (the ad service is not rebuilt here): only the member that
// the app calls.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's, it has no failure or close callbacks.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
