// Stand-in for the Chartboost ad service (see README): no session is opened and no ad is shown.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
    private static final Chartboost sharedChartboost = new Chartboost();

    public static Chartboost sharedChartboost() {
        return sharedChartboost;
    }

    public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
    }

    public void onStart(Activity activity) {
    }

    public void startSession() {
    }

    public void showInterstitial() {
    }
}
