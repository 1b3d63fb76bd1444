/*
 * Home screen. It subscribes to the "namaz" messaging topic, starts an app-update check, and wires
 * the image button, the two main buttons and the navigation drawer to their listeners. Pressing
 * back shows an exit dialog instead of leaving. That dialog shows AdManager's preloaded native ad
 * if one exists. Choosing no there swaps it for a newly requested ad for the next time.
 */
package islam.namazenabavi;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import callbacks.TopicSubscribeListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.listeners.AdLoadActivity;
import app.listeners.AdManager;
import app.listeners.AdStyles;
import app.listeners.MultiActionClickListener;
import app.listeners.OpenNamazClickListener;
import app.listeners.OpenPdfClickListener;

import handlers.NavigationSelectListener;
import handlers.UpdateSuccessListener;

import java.util.Objects;

public class MainActivity extends AdLoadActivity {
    public static final String TAG = "MainActivity";
    /**
     * Static, and filled in onCreate from the application context. It stays null until an instance
     * has been created.
     */
    public static String packageName;
    public NavigationView navView;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public Button masailButton;
    public Button learnButton;
    public ImageButton imageButton;

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.exit_dialog, null);
        Button btnNo = dialogView.findViewById(R.id.btn_no);
        Button btnYes = dialogView.findViewById(R.id.btn_yes);

        // The ad view starts hidden. It is only filled and shown when AdManager already holds a
        // loaded native ad, and no ad is requested at this point.
        TemplateView ad_template = dialogView.findViewById(R.id.ad_template);
        ad_template.setVisibility(View.GONE);
        if (AdManager.nativeAd != null) {
            AdStyles styles = new AdStyles();
            ad_template.setStyles(styles);
            ad_template.setNativeAd(AdManager.nativeAd);
            ad_template.setVisibility(View.VISIBLE);
        }
        alert.setView(dialogView);

        final AlertDialog dialog = alert.create();

        // A touch outside the dialog does not close it, so it is closed through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Yes sends the user to the home screen, finishes this activity, and ends the
                // whole process with System.exit.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                MainActivity.this.finish();
                System.exit(0);

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No destroys the ad just shown and asks AdManager for a new one, so the next
                // dialog can show a fresh ad. Then it closes the dialog.
                if (AdManager.nativeAd != null) {
                    AdManager.nativeAd.destroy();
                    AdManager.nativeAd = null;
                }

                AdManager.loadNativeAd(MainActivity.this);
                dialog.cancel();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The policies are set before super.onCreate, so that setup work is also checked.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        StrictMode.enableDefaults();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FirebaseAnalytics.getInstance(this);
        packageName = this.getApplicationContext().getPackageName();
        imageButton = findViewById(R.id.imagebutton);
        learnButton = findViewById(R.id.btn_learn_namaz);
        masailButton = findViewById(R.id.btn_ahkaam_o_masail_old);

        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // Only completion of the subscription is observed, through the shared
        // TopicSubscribeListener instance.
        firebaseMessaging.subscribeToTopic("namaz").addOnCompleteListener(TopicSubscribeListener.INSTANCE);

        // create the update manager once and reuse it
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();

        // The result is handled on the main thread by a listener that gets the same manager. No
        // failure listener is attached here.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateSuccessListener(this, updateManager));

        imageButton.setOnClickListener(new MultiActionClickListener(this, 0));
        learnButton.setOnClickListener(new OpenNamazClickListener(this));
        masailButton.setOnClickListener(new OpenPdfClickListener(this));

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        ActionBar actionbar = getSupportActionBar();
        // requireNonNull throws if there is no action bar. setSupportActionBar just above supplies
        // one from the toolbar.
        Objects.requireNonNull(actionbar).setDisplayHomeAsUpEnabled(true);

        navView = findViewById(R.id.nvMenu);
        drawerLayout = findViewById(R.id.drawer);

        // Ties the drawer to the toolbar's navigation button and to the open and close
        // descriptions.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        // sync the toggle icon with the current state of the start drawer
        drawerToggle.syncState();

        navView.setNavigationItemSelectedListener(new NavigationSelectListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 11 is handled. A debug line is logged whatever the resultCode is, and
        // the intent is not read.
        if (requestCode == 11) {
            Log.d("fail", "Update Flow Failed" + requestCode);
        }

    }

}
