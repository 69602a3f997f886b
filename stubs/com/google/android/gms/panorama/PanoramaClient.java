// Stand-in for Google Play services' panorama client (see README): connecting reports success at
// once; nothing is contacted.
package com.google.android.gms.panorama;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

public class PanoramaClient {
    private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

    public PanoramaClient(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
            GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
        this.callbacks = callbacks;
    }

    public void connect() {
        callbacks.onConnected(null);
    }

    public void disconnect() {
    }
}
