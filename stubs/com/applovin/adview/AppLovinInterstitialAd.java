// Stand-in for the AppLovin ad service (see README): no ad is shown.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
    public static void show(Activity activity) {
    }
}
