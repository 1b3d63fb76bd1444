/*
 * Robolectric tests of the home screen. Setup clears AdManager's static ad slots, then builds
 * MainActivity and drains the main looper. That way the subscription callback and both ad loads
 * have finished, and any ad a test sees came from this activity. Tests drive the toolbar toggle,
 * the home buttons, the drawer menu, the exit dialog and the update listener. They check the
 * intents started, the dialogs shown and the ads reloaded.
 */
package islam.namazenabavi;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import app.listeners.AdManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import handlers.UpdateSuccessListener;

import java.security.Permission;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Static fields are not reset by building a new activity, so clearing them keeps one
        // test's ads from satisfying another test's checks.
        AdManager.interstitialAd = null;
        AdManager.nativeAd = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void homeSubscribesToTheTopicAndLoadsBothAds() {
        assertNotNull(activity.getSupportActionBar());
        assertTrue(FirebaseMessaging.getInstance().topics.contains("namaz"));
        assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream().anyMatch(l -> l.msg.equals("Subscribed to topic")));
        assertNotNull(AdManager.interstitialAd);
        assertNotNull(AdManager.nativeAd);
    }

    /** Lets the drawer's slide finish: its scroller moves on when the window is drawn. */
    private void settle() {
        // Idling lets posted animation steps run. Drawing the decor view into an offscreen bitmap
        // of the same size drives the scroll computation, and the last idle runs whatever that
        // posts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void toggleOpensAndClosesTheDrawer() {
        Toolbar toolbar = activity.findViewById(R.id.toolBar);
        View navigation = null;
        // The navigation icon is an ImageButton child of the toolbar. The loop keeps the last one
        // it finds.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) navigation = toolbar.getChildAt(i);
        }
        navigation.performClick();
        settle();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        navigation.performClick();
        settle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        activity.learnButton.performClick();
        // getNextStartedActivity pops recorded intents in order, so each assertion matches the
        // button clicked just before it.
        assertEquals(NamazMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.masailButton.performClick();
        assertEquals(PDFActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.imageButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=islam.namazenabavi", store.getDataString());
    }

    @Test
    public void drawerItemsShareTheStoreLinkAndShowAboutThenCloseTheDrawer() {
        activity.drawerLayout.openDrawer(GravityCompat.START);
        settle();
        // performIdentifierAction goes through the NavigationView listener just as a tap would.
        activity.navView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=islam.namazenabavi", share.getStringExtra(Intent.EXTRA_TEXT));
        settle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        activity.navView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // OK uses the shared dismiss listener, so the dialog is gone once the looper runs.
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(about.isShowing());
    }

    @Test
    public void backShowsTheExitDialogWithTheAdAndNoClosesItAndLoadsANewAd() {
        NativeAd shown = AdManager.nativeAd;
        // Back shows the exit dialog with the preloaded native ad placed in the template. No
        // closes it and clears AdManager.nativeAd at once. The fresh load lands only after idling
        // and yields a different instance.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TemplateView template = dialog.findViewById(R.id.ad_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertSame(shown, template.nativeAd);

        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(AdManager.nativeAd);
        shadowOf(getMainLooper()).idle();
        assertNotNull(AdManager.nativeAd);
        assertNotSame(shown, AdManager.nativeAd);
    }

    @Test
    public void exitDialogHidesTheAdAreaWithoutANativeAd() {
        // With no native ad, the template area is GONE rather than left empty.
        AdManager.nativeAd = null;
        activity.onBackPressed();
        View template = ShadowDialog.getLatestDialog().findViewById(R.id.ad_template);
        assertEquals(View.GONE, template.getVisibility());
    }

    @Test
    @SuppressWarnings("removal")
    public void yesSendsTheHomeIntentAndFinishes() {
        activity.onBackPressed();
        View yes = ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes);
        // The Yes handler ends in System.exit(0), which would stop the test JVM. This manager
        // turns the exit into a SecurityException carrying the status, and its empty
        // checkPermission allows every other check.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            yes.performClick();
            fail("System.exit not reached");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Clearing it in finally restores normal behaviour for later tests, even when an
            // assertion above fails.
            System.setSecurityManager(null);
        }
        // The home intent is started before the exit call, so it is already recorded.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    /** Records the request code with which the update flow is started. */
    static final class RecordingUpdateManager extends FakeAppUpdateManager {
        /**
         * This stays null until a flow starts, so a null result means no flow began.
         */
        Integer requestCode;

        RecordingUpdateManager(Context context) {
            super(context);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            this.requestCode = requestCode;
            // Delegating keeps the fake's own state, such as isImmediateFlowVisible, in step.
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }
    }

    private Integer updateFlowRequestCode(RecordingUpdateManager manager) {
        // Registers the real listener on the fake's info task and drains the looper, so onSuccess
        // has run before the recorded code is read.
        manager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(activity, manager));
        shadowOf(getMainLooper()).idle();
        return manager.requestCode;
    }

    @Test
    public void updateFlowStartsWithCode11OnlyForAnAllowedImmediateUpdate() {
        RecordingUpdateManager immediate = new RecordingUpdateManager(activity);
        // An update that allows immediate starts the flow with 11. One that allows only flexible
        // does not, and neither does a fake with no update set.
        immediate.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        assertEquals(Integer.valueOf(11), updateFlowRequestCode(immediate));
        assertTrue(immediate.isImmediateFlowVisible());

        RecordingUpdateManager flexibleOnly = new RecordingUpdateManager(activity);
        flexibleOnly.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        assertNull(updateFlowRequestCode(flexibleOnly));

        assertNull(updateFlowRequestCode(new RecordingUpdateManager(activity)));
    }
}
