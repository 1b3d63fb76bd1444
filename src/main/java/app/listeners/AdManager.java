package app.listeners;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import c6.c70;
import c6.m10;

import islam.namazenabavi.R;

/**
 * Holds loaded ads in static fields that every activity shares; both stay null until a load
 * succeeds.
 */
public final class AdManager {
    /**
     * Null until a load succeeds; it is cleared again after a failed load or by PdfAdReloader.
     */
    public static c5.a_2 interstitialAd;
    /**
     * Only replaced by a newer loaded ad; a failed native load leaves the previous one in place.
     */
    public static g5.b_2 nativeAd;

    public static void loadInterstitialAd(Context context) {
        Log.d("--->admob", "Google Mobile Ads SDK Version: " + jd.q_2.h());
        jd.q_2.i(context, NoOpCallback.instance);
        s4.e_2.a_2 builder = new s4.e_2.a_2();
        s4.e_2 adRequest = new s4.e_2(builder);
        // The ad unit id is read from string resources on every call.
        c5.a_2.b(context, context.getString(R.string.interstitialadunit), adRequest, new c5.b_2() {
            @Override
            public final void z(s4.i_2 loadAdError) {
                Log.d("--->admob", loadAdError.toString());
                // Cleared on failure, so a failed reload leaves no earlier interstitial behind.
                interstitialAd = null;
            }

            @Override
            public final void A(Object o) {
                interstitialAd = (c5.a_2) o;
                Log.i("--->admob", "interstitial AdLoaded");
            }
        });
    }

    public static void loadNativeAd(Context context) {
        Log.d("--->NativeAd---AdmobAct", "Google Mobile Ads SDK Version: " + jd.q_2.h());
        jd.q_2.i(context, NoOpCallback.instance);
        s4.d_2.a_2 builder = new s4.d_2.a_2(context, "ca-app-pub-0000000000000000/0000000000");
        g5.b_2.c_2 onNativeAdLoadedListener = new g5.b_2.c_2() {
            @Override
            public final void a(g5.b_2 nativeAd) {
                Log.d("--->NativeAd---AdmobAct", "NativeAd Loaded");
                AdManager.nativeAd = nativeAd;
            }
        };
        // A RemoteException here is logged and the load still runs, just without the loaded-ad
        // callback.
        try {
            builder.b.N0(new m10(onNativeAdLoadedListener));
        } catch (RemoteException e) {
            c70.h("Failed to add google native ad listener", e);
        }
        s4.c_2 adListener = new s4.c_2() {
            @Override
            public final void c(s4.i_2 loadAdError) {
                Log.d("--->NativeAd---AdmobAct", "NativeAd Failed to Load");
            }
        };
        builder.b(adListener);
        g5.c_2 nativeAdOptions = new g5.c_2.a_2().a();
        builder.c(nativeAdOptions);
        s4.d_2 adLoader = builder.a();
        s4.e_2.a_2 builder2 = new s4.e_2.a_2();
        s4.e_2 adRequest = new s4.e_2(builder2);
        // Every call starts a new load; nothing stops loads from overlapping.
        adLoader.a(adRequest);
    }
}
