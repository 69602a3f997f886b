// Stand-in for the AppLovin ad service (see README): nothing is contacted.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
