// Stand-in for Google's ad SDK (not served by a registry): AdListener;
// e(), g() and j() are the other callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void e() {
    }

    public void onAdLoaded() {
    }

    public void g() {
    }

    public void j() {
    }
}
