/*
 * Receives the result of an app-update info request. It starts the blocking update flow from the
 * held activity only when an update is available and the immediate type is allowed. In every other
 * case it does nothing. A failure to start the flow is logged, not rethrown, so the caller's task
 * chain is unaffected.
 */
package handlers;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import islam.namazenabavi.MainActivity;

/**
 * Starts the immediate update flow, with request code 11, when an update is available and allowed.
 */
public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;
    public final AppUpdateManager updateManager;

    public UpdateSuccessListener(MainActivity activity, AppUpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    public final void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // The flow's result reaches the activity under request code 11, the value that
                // MainActivityTest expects.
                updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 11);
            } catch (IntentSender.SendIntentException e) {
                Log.e(MainActivity.TAG, "Update flow not started", e);
            }
        }
    }
}
