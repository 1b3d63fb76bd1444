package islam.namazenabavi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import c6.nd0;

import callbacks.TopicSubscribeListener;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import e8.w_2;

import app.listeners.AdLoadActivity;
import app.listeners.AdManager;
import app.listeners.AdStyles;
import app.listeners.MultiActionClickListener;
import app.listeners.OpenNamazClickListener;
import app.listeners.OpenPdfClickListener;

import handlers.NavigationSelectListener;
import handlers.UpdateSuccessListener;

import java.util.ArrayList;
import java.util.Objects;

import r8.e_2;

import y7.g_2;

/**
 * Home screen: entry buttons, a navigation drawer, an exit dialog, a messaging topic subscription
 * and an update check.
 */
public class MainActivity extends AdLoadActivity {
    public static String packageName;
    public com.google.android.material.navigation.NavigationView navView;
    public g.c_2 drawerToggle;
    public androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public android.widget.Button masailButton;
    public android.widget.Button learnButton;
    public android.widget.ImageButton imageButton;

    @Override
    public final void onBackPressed() {
        b_2.a_2 alert = new b_2.a_2(this);

        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.exit_dialog, null);
        Button btnNo = (Button) dialogView.findViewById(R.id.btn_no);
        Button btnYes = (Button) dialogView.findViewById(R.id.btn_yes);

        TemplateView ad_template = (TemplateView) dialogView.findViewById(R.id.ad_template);
        // The ad area stays hidden unless a native ad is already loaded, so the dialog never shows
        // an empty slot.
        ad_template.setVisibility(View.GONE);
        if (AdManager.nativeAd != null) {
            AdStyles styles = new AdStyles();
            ad_template.setStyles(styles);
            ad_template.setNativeAd(AdManager.nativeAd);
            ad_template.setVisibility(View.VISIBLE);
        }
        alert.a.o = dialogView;

        final b_2 dialog = alert.a();

        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // The home screen is brought forward before finishing. System.exit(0) then ends
                // the whole process, not just this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                MainActivity.this.finish();
                System.exit(0);

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The ad that was shown is cleared and a new load is started, so the next exit
                // dialog has a fresh ad.
                if (AdManager.nativeAd != null) {
                    AdManager.nativeAd.a();
                    AdManager.nativeAd = null;
                }

                AdManager.loadNativeAd(MainActivity.this);
                dialog.cancel();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // StrictMode is configured before super.onCreate, so violations during setup are also
        // logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        StrictMode.enableDefaults();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FirebaseAnalytics.getInstance(this);
        packageName = this.getApplicationContext().getPackageName();
        imageButton = (ImageButton) findViewById(R.id.imagebutton);
        learnButton = (Button) findViewById(R.id.btn_learn_namaz);
        masailButton = (Button) findViewById(R.id.btn_ahkaam_o_masail_old);

        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(e_2.c());
        }
        firebaseMessaging.j.p(new f4.c_2("namaz", 3)).c(TopicSubscribeListener.INSTANCE);

        // create the update manager once and reuse it
        nd0 updateComponent;
        synchronized (y7.d_2.class) {
            if (y7.d_2.q == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when no application context is available.
                g_2 contextWrapper = new g_2(applicationContext == null ? this : applicationContext);
                y7.d_2.q = new nd0(contextWrapper);
            }
            updateComponent = y7.d_2.q;
        }
        y7.b_2 updateManager = (y7.b_2) ((w_2) updateComponent.g).zza_3();
        j8.k_2 appUpdateInfoTask = updateManager.a();

        appUpdateInfoTask.b(j8.d_2.a, new UpdateSuccessListener(this, updateManager));

        imageButton.setOnClickListener(new MultiActionClickListener(this, 0));
        learnButton.setOnClickListener(new OpenNamazClickListener(this));
        masailButton.setOnClickListener(new OpenPdfClickListener(this));

        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolBar);
        C().z(toolbar);

        g.a_2 actionbar = D();
        // Throws if no action bar exists. The toolbar must be installed on the line above first.
        Objects.requireNonNull(actionbar).m();

        navView = (NavigationView) findViewById(R.id.nvMenu);
        drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) findViewById(R.id.drawer);

        drawerToggle = new g.c_2(this, drawerLayout, toolbar);
        // J may still be null. It is created before the toggle is appended, so existing entries
        // are kept.
        if (drawerLayout.J == null) {
            drawerLayout.J = new ArrayList<>();
        }
        drawerLayout.J.add(drawerToggle);

        // sync the toggle icon with the current state of the start drawer
        DrawerLayout toggleLayout = drawerToggle.b;
        // 8388611 is Gravity.START.
        View startDrawer = toggleLayout.e(8388611);
        // Progress is 1.0 when the start drawer is open and 0.0 when it is closed or missing.
        drawerToggle.e((startDrawer != null ? toggleLayout.n(startDrawer) : false) ? 1.0F : 0.0F);
        h.d_2 arrowDrawable = drawerToggle.c;
        DrawerLayout stateLayout = drawerToggle.b;
        View startDrawerView = stateLayout.e(8388611);
        // The accessibility description also follows the drawer's open state.
        int descriptionRes = (startDrawerView != null ? stateLayout.n(startDrawerView) : false) ? drawerToggle.e : drawerToggle.d;
        if (!drawerToggle.f && !drawerToggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            // Setting f after logging keeps this check from logging the warning a second time.
            drawerToggle.f = true;
        }
        drawerToggle.a.a(arrowDrawable, descriptionRes);

        navView.setNavigationItemSelectedListener(new NavigationSelectListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any result for request code 11 is logged, whatever resultCode is.
        if (requestCode == 11) {
            Log.d("fail", "Update Flow Failed" + requestCode);
        }

    }

}
