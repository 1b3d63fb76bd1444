/*
 * Robolectric tests that feed Firebase message-event intents into MyFirebaseMessagingService and
 * then inspect the shadow notification manager. Each delivery creates the service and calls
 * startCommand, so the service parses the gcm notification extras itself.
 */
package islam.namazenabavi;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));

    private void receive(Intent message) {
        // Each call builds a new service instance and starts it with flags 0 and startId 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private static Intent message(String title, String body) {
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body);
    }

    @Test
    public void eachMessageReplacesNotification101() {
        receive(message("A", "B"));
        Notification notification = notifications.getNotification(101);
        assertEquals("A", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("B", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's channel must exist, because Android 8 and later drop notifications
        // posted to an unknown channel.
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));

        // The second message reuses id 101, so it replaces the first and the count stays at one.
        receive(message("C", "D"));
        assertEquals(1, notifications.size());
        assertEquals("C", notifications.getNotification(101).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aMessageWithoutNotificationIsNotShown() {
        // An intent with no action and no notification extras makes delivery throw
        // NullPointerException, and nothing is posted.
        assertThrows(NullPointerException.class, () -> receive(new Intent().putExtra("from", "/topics/namaz")));
        assertEquals(0, notifications.size());
    }
}
