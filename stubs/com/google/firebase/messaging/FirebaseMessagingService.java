/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no registry reachable
 * here serves: a plain Android Service; a sender delivers a push by calling onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
