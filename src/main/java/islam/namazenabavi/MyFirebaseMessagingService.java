package islam.namazenabavi;

import android.app.Notification;
import android.os.Bundle;

import b0.q_2;
import b0.u_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import ea.w_2;

import java.util.Objects;

/**
 * Builds a notification from each incoming message's title and body.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void d(w_2 remoteMessage) {
        // Throws NullPointerException when g() returns null, so messages without it are not shown.
        String messageTitle = Objects.requireNonNull(remoteMessage.g()).a;
        String messageBody = remoteMessage.g().b;

        q_2 notificationCompat = new q_2(this, "myFirebaseChannel");
        notificationCompat.s.icon = R.drawable.ic_baseline_notifications_active_24;
        notificationCompat.e(messageTitle);
        notificationCompat.d(messageBody);
        notificationCompat.c(true);

        u_2 notificationManager = new u_2(this);
        Notification notification = notificationCompat.a();
        Bundle extras = notification.extras;
        // side-channel notifications are queued to the side-channel service instead of posted directly
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            u_2.a_2 notifyTask = new u_2.a_2(getPackageName(), notification);
            synchronized (u_2.f) {
                if (u_2.g == null) {
                    u_2.g = new u_2.c_2(getApplicationContext());
                }
                u_2.g.r.obtainMessage(0, notifyTask).sendToTarget();
            }
            notificationManager.b_4.cancel(null, 101);
        } else {
            // The tag is null and the id is always 101, so each message replaces the previous
            // notification instead of adding a new one.
            notificationManager.b_4.notify(null, 101, notification);
        }
    }
}
