/*
 * Logs under MainActivity's tag whether a topic subscription task succeeded or failed.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import islam.namazenabavi.MainActivity;

/**
 * Single shared instance; logs how the topic subscription ended.
 */
public final class TopicSubscribeListener implements OnCompleteListener<Void> {
    /**
     * The listener has no fields, so this one instance can be attached to any number of tasks.
     */
    public static final TopicSubscribeListener INSTANCE = new TopicSubscribeListener();

    public final void onComplete(Task<Void> task) {
        Log.d(MainActivity.TAG, task.isSuccessful() ? "Subscribed to topic" : "Topic subscription failed");
    }
}
