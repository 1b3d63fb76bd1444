/*
 * Completes the in-app review request for the PDF screen. On success it launches the review flow
 * at once with the returned ReviewInfo. On failure it logs the task's exception under the
 * ReviewFlow tag.
 */
package reviewflow;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import islam.namazenabavi.PDFActivity;

/**
 * Launches the review flow for the PDF activity once it is granted.
 */
public final class PdfReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final PDFActivity activity;
    public final ReviewManager reviewManager;

    public PdfReviewFlowListener(PDFActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, because reading the result of a failed
            // task throws.
            reviewManager.launchReviewFlow(activity, task.getResult());
        } else {
            Log.w("ReviewFlow", "Review flow request failed", task.getException());
        }
    }
}
