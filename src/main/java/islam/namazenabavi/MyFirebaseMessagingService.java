package islam.namazenabavi;

import android.app.Notification;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

/**
 * Builds a notification from each incoming message's title and body.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Throws NullPointerException when getNotification() returns null, so messages without it
        // are not shown.
        String messageTitle = Objects.requireNonNull(remoteMessage.getNotification()).getTitle();
        String messageBody = remoteMessage.getNotification().getBody();

        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this, "myFirebaseChannel");
        notificationCompat.setSmallIcon(R.drawable.ic_baseline_notifications_active_24);
        notificationCompat.setContentTitle(messageTitle);
        notificationCompat.setContentText(messageBody);
        notificationCompat.setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Android 8 and later post a notification only on a channel that the app has created.
        notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder("myFirebaseChannel",
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build());
        Notification notification = notificationCompat.build();
        // The id is always 101, so each message replaces the previous notification instead of
        // adding a new one.
        notificationManager.notify(101, notification);
    }
}
