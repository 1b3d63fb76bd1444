// Stand-in for Firebase Cloud Messaging's service: a plain Service that turns each intent it is started with
// (extras "gcm.notification.title" and "gcm.notification.body", as the messaging server sends them) into a
// RemoteMessage for onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Here onMessageReceived runs on the main thread, while the SDK calls it from a background
        // thread.
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
