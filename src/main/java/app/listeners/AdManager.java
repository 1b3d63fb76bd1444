/*
 * Loads Google Mobile Ads interstitial and native ads into two static fields that other screens
 * read and clear. Each load method initializes the SDK, builds a default request and returns at
 * once. The result arrives later through a callback that writes the field, so until then a field
 * stays null or keeps its old value. After the interstitial is dismissed, a separate callback
 * nulls the field and calls the interstitial load again.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import islam.namazenabavi.R;

public final class AdManager {
    /**
     * Null until a load succeeds, and reset to null when a load fails, so readers must check for
     * null before showing it.
     */
    public static InterstitialAd interstitialAd;
    public static NativeAd nativeAd;

    public static void loadInterstitialAd(Context context) {
        Log.d("--->admob", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initializing here lets each load method be called on its own, with no separate setup
        // call before it.
        MobileAds.initialize(context, NoOpCallback.instance);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.interstitialadunit), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("--->admob", loadAdError.toString());
                interstitialAd = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("--->admob", "interstitial AdLoaded");
            }
        });
    }

    public static void loadNativeAd(Context context) {
        Log.d("--->NativeAd---AdmobAct", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(context, NoOpCallback.instance);
        AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");
        NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public final void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d("--->NativeAd---AdmobAct", "NativeAd Loaded");
                AdManager.nativeAd = nativeAd;
            }
        };
        builder.forNativeAd(onNativeAdLoadedListener);
        AdListener adListener = new AdListener() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed native load only logs, so any ad stored by an earlier success stays in
                // nativeAd.
                Log.d("--->NativeAd---AdmobAct", "NativeAd Failed to Load");
            }
        };
        builder.withAdListener(adListener);
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(nativeAdOptions);
        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once; nativeAd is set only when the loaded listener above runs.
        adLoader.loadAd(adRequest);
    }
}
