/*
 * Stores the ReviewInfo from a successful request on NamazMainActivity without launching anything.
 * A failed request is only logged under the ReviewFlow tag and leaves the activity's field as it
 * was.
 */
package reviewflow;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import islam.namazenabavi.NamazMainActivity;

/**
 * Keeps the requested ReviewInfo in the activity, for the Fajr button to launch the flow with.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final NamazMainActivity activity;

    public ReviewFlowListener(NamazMainActivity activity) {
        this.activity = activity;
    }

    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
        } else {
            Log.w("ReviewFlow", "Review flow request failed", task.getException());
        }
    }
}
