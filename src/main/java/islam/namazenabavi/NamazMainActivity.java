/*
 * Builds the main screen: six image buttons each get a click listener bound to this activity, and
 * a Play in-app review flow is requested as soon as the screen is created. showInterstitialAd
 * displays the interstitial held in the shared static AdManager.interstitialAd, if one is loaded.
 * After the user dismisses that ad, it clears the field and starts loading a replacement, so each
 * loaded ad is shown at most once.
 */
package islam.namazenabavi;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import app.listeners.AdLoadActivity;
import app.listeners.AdManager;
import app.listeners.FajrClickListener;
import app.listeners.IshaClickListener;
import app.listeners.AsrClickListener;
import app.listeners.MaghribClickListener;
import app.listeners.RakaatSelectClickListener;
import app.listeners.ZuhrClickListener;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.gms.ads.FullScreenContentCallback;

import reviewflow.ReviewFlowListener;

public class NamazMainActivity extends AdLoadActivity {
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_namaz_main);


        ImageButton btn_fajar = findViewById(R.id.btn_fajar);
        ImageButton btn_zohr = findViewById(R.id.btn_zohr);
        ImageButton btn_asar = findViewById(R.id.btn_asar);
        ImageButton btn_magrib = findViewById(R.id.btn_magrib);
        ImageButton btn_esha = findViewById(R.id.btn_esha);
        ImageButton btn_juma = findViewById(R.id.btn_juma);


        // The application context is preferred for the review manager; the activity itself is used
        // only when that call returns null.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = ReviewManagerFactory.create(context);

        // The request runs asynchronously; ReviewFlowListener receives its result together with a
        // reference to this activity.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this));



        btn_fajar.setOnClickListener(new FajrClickListener(this, btn_fajar));

        btn_zohr.setOnClickListener(new ZuhrClickListener(this, btn_zohr));
        btn_asar.setOnClickListener(new AsrClickListener(this, btn_asar));
        btn_magrib.setOnClickListener(new MaghribClickListener(this, btn_magrib));
        btn_esha.setOnClickListener(new IshaClickListener(this, btn_esha));
        // The Juma button reuses the rakaat selection listener with argument 0 instead of a
        // prayer-specific listener.
        btn_juma.setOnClickListener(new RakaatSelectClickListener(this, 0));
    }


    public final void showInterstitialAd() {
        // Nothing happens when no ad has finished loading yet.
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd.show(NamazMainActivity.this);

            // The callback is attached right after show() is called on the same shared ad object.
            AdManager.interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            AdManager.interstitialAd = null;
                            AdManager.loadInterstitialAd(NamazMainActivity.this);
                        }
                    });
        }
    }
}
