/*
 * Shows full-screen interstitial ads. The context constructor loads one and shows it at once,
 * while AddCount counts its calls and loads and shows one on every tenth. Showing is driven by the
 * onAdLoaded callback, so an ad appears only after it has finished loading.
 */
package info.ready.hazirmesajturkce;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAdd {
    private InterstitialAd interstitial;
    private int count=0;
    private AdRequest adRequest;
    Context context;

    public AdmobAdd(Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adRequest = new AdRequest.Builder().build();
        displayInterstitial();
    }

    public AdmobAdd()
    {

    }


    public void AddCount(Context context)
    {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adRequest = new AdRequest.Builder().build();
        count++;
        // Calls 1 to 9 only count. The 10th resets count to 0 and shows an ad, so ads appear on
        // calls 10, 20, 30 and so on.
        if(count==10) {
            count=0;
            displayInterstitial();
        }
    }

    public void displayInterstitial() {
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });

    }



}
