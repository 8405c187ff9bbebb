/*
 * Runs as a started service that collects a log file off the main thread, refreshes and activates
 * remote config, and then hands the file, message and contacts to an upload listener. start packs
 * the message and contacts into the intent. onStartCommand goes foreground on newer platforms and
 * builds an RxJava Single chain by hand: the file is produced on the I/O scheduler and the result
 * is delivered on the main thread. Success and failure both lead into fetchAndSend, which runs the
 * config fetch and activation tasks before the listener receives the file.
 */
package com.torranix.driverapp.utils;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import com.torranix.driverapp.DriverApp;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn$SubscribeOnObserver;

import java.io.File;

import unnamed.ActivateContinuation;
import unnamed.AppConstants;
import unnamed.BackgroundSchedulers;
import unnamed.CarrierLicenceSubscription;
import unnamed.ColorStateLists;
import unnamed.FetchContinuation;
import unnamed.FetchHandler;
import unnamed.IgnoreResultContinuation;
import unnamed.LogFileSource;
import unnamed.LogUploadListener;
import unnamed.MainThreadScheduler;
import unnamed.RemoteConfig;
import unnamed.RxErrors;
import unnamed.RxHookFunction;
import unnamed.RxHooks;
import unnamed.RxScheduler;
import unnamed.SingleResultObserver;

public class LoggingService extends Service {

    public static final int DEFAULT_ID = 0;
    /**
     * Shared config instance whose fetch handler and executor fetchAndSend uses.
     */
    public RemoteConfig remoteConfig = RemoteConfig.getInstance();

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is unsupported; the service is only started.
        return null;
    }

    /**
     * On API 26+ the service is started as foreground, which obliges onStartCommand to call
     * startForeground, as it does below.
     */
    public static void start(Context context, String slackMessage, String driverContacts) {
        Intent intent = new Intent(context, LoggingService.class);
        intent.putExtra("slack_message", slackMessage);
        intent.putExtra("driver_contacts", driverContacts);
        Object lock = ColorStateLists.lock;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = DriverApp.instance.notificationHelper.createNotification("Acme Logging Service");
            startForeground(4, notification);
        }

        int logLevel = AppConstants.logLevel;
        // Collect the log file on an I/O thread and deliver the result on the main thread
        RxHookFunction singleAssemblyHook = RxHooks.onSingleAssembly;
        LogFileSource source = LogFileSource.INSTANCE;
        // The source is wrapped unsubscribed; nothing runs until the I/O scheduler executes the
        // observer below.
        SingleCreate create = new SingleCreate<>(source);
        RxScheduler ioScheduler = BackgroundSchedulers.io;
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        RxScheduler mainScheduler = MainThreadScheduler.get();
        // Success and error both call fetchAndSend; on error the file is null, so the upload still
        // proceeds without a log file.
        SingleResultObserver resultObserver = new SingleResultObserver() {
            @Override
            public void onSuccess(Object result) {
                File file = (File) result;
                fetchAndSend(LoggingService.this, intent.getStringExtra("slack_message"), intent.getStringExtra("driver_contacts"), file);
            }

            @Override
            public void onError(Throwable e) {
                fetchAndSend(LoggingService.this, intent.getStringExtra("slack_message"), intent.getStringExtra("driver_contacts"), null);
            }

            @Override
            public void onSubscribe(CarrierLicenceSubscription d) {
                int logLevel = AppConstants.logLevel;
            }
        };
        try {
            // The observe-on wrapper moves results to the main thread; it must get onSubscribe
            // before the task is scheduled.
            SingleResultObserver observeOnObserver = new SingleObserveOn.ObserveOnSingleObserver<>(resultObserver, mainScheduler);
            try {
                SingleSubscribeOn$SubscribeOnObserver observer = new SingleSubscribeOn$SubscribeOnObserver<>(observeOnObserver, create);
                observeOnObserver.onSubscribe(observer);
                CarrierLicenceSubscription subscription = ioScheduler.scheduleDirect(observer);
                // Storing the scheduled task lets disposing the chain cancel the pending I/O work.
                observer.task.replace(subscription);
                // START_REDELIVER_INTENT asks the system to restart the service if it is killed,
                // passing the original intent again.
                return START_REDELIVER_INTENT;
            } catch (NullPointerException e) {
                // NullPointerExceptions pass through unchanged; other throwables go through
                // throwIfFatal, and any that are not rethrown there are wrapped in a new
                // NullPointerException with the original as cause.
                throw e;
            } catch (Throwable e) {
                RxErrors.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            RxErrors.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    public static void fetchAndSend(LoggingService loggingService, String slackMessage, String driverContacts,
                                     File file) {

        RemoteConfig remoteConfig = loggingService.remoteConfig;

        FetchHandler settings = remoteConfig.fetchHandler;
        long defaultIntervalSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        SharedPreferences prefs = settings.metadata.prefs;
        // The interval comes from stored preferences, falling back to the handler's default
        // constant.
        long fetchInterval = prefs.getLong("minimum_fetch_interval_in_seconds", defaultIntervalSeconds);
        // Developer mode forces an interval of 0, so each fetch goes to the server instead of
        // using a cached result.
        if (settings.metadata.prefs.getBoolean("is_developer_mode_enabled", false)) {
            fetchInterval = 0;
        }

        // Fetch and activate the remote config, then hand the log file to the upload listener
        settings.configCache.get().continueWithTask(settings.executor, new FetchContinuation(settings, fetchInterval))
                .onSuccessTask(IgnoreResultContinuation.INSTANCE).onSuccessTaskOn(remoteConfig.executor, new ActivateContinuation(remoteConfig))
                .addOnCompleteListener(new LogUploadListener(loggingService, slackMessage, driverContacts, file));
    }
}
