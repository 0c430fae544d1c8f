package com.elrenor.winback;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WinbackService extends Service {

    static final String TAG = "Winback";

    Context context;
    volatile Preferences preferences;
    final ExecutorService executor = Executors.newSingleThreadExecutor(new AsyncTaskThreadFactory());
    GlobalReceiver globalReceiver;

    private List<UriHandler> handlers;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        globalReceiver = new GlobalReceiver();
        handlers = Arrays.asList(
                new ServiceStartHandler(this),
                new SyncHandler(this),
                new EulaChangedHandler(this),
                new GlobalMasterHandler(this),
                new GlobalUninstallHandler(this),
                new ShowEulaHandler(this),
                new UserIdUpdateHandler(this),
                new UserSegmentRemoveHandler(this),
                new UserSegmentResetHandler(this),
                new UserSegmentUpdateHandler(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            for (UriHandler handler : handlers) {
                if (handler.matches(intent.getData(), intent.getAction(), intent.getExtras())) {
                    handler.execute(intent.getData(), intent.getAction(), intent.getExtras());
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static Intent createIntent(Context context, Uri data, String action, Bundle extras) {
        Intent intent = new Intent(context, WinbackService.class);
        intent.setAction(action);
        intent.setData(data);
        if (extras != null) intent.putExtras(extras);
        return intent;
    }
}
