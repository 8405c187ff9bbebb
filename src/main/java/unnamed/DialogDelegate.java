/*
 * Defines the abstract delegate that an activity or dialog forwards its lifecycle, content-view,
 * menu and configuration calls to, along with static state shared by all delegates. Both factories
 * return DelegateImpl. Live delegates are tracked by weak reference in activeDelegates. When
 * SdkLevel.supportsLocaleManager() holds, the first of them with a context supplies the locale
 * service that getAppLocales queries. Otherwise locales are kept in requestedLocales and
 * storedLocales, which syncStoredLocales reconciles with LocaleStorage under storageLock.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.ActionBar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class DialogDelegate {
    public static LocaleStorage.SequentialExecutor localeExecutor = new LocaleStorage.SequentialExecutor(new LocaleStorage.NewThreadExecutor());
    /**
     * Starts at -100, the same value getNightMode returns by default; nothing in this class
     * assigns it afterwards.
     */
    public static int defaultNightMode = -100;
    /**
     * In-memory locales used when the locale manager is not supported; null means nothing was
     * requested yet, which lets syncStoredLocales load them from storage.
     */
    public static AppLocaleList requestedLocales = null;
    /**
     * Last list read from or written to LocaleStorage; syncStoredLocales compares requestedLocales
     * with it to decide whether to write.
     */
    public static AppLocaleList storedLocales = null;
    /**
     * Cached result of readAutoStoreFlag; null until the app metadata has been read.
     */
    public static Boolean autoStoreLocales = null;
    /**
     * Set by storeLocales once the framework sync returns; checked before another sync is
     * scheduled.
     */
    public static boolean storeScheduled = false;

    /**
     * Weak references keep registration from holding delegates alive; entries whose delegate was
     * collected are pruned whenever removeDelegateLocked walks the set.
     */
    public static final CompactSet<WeakReference<DialogDelegate>> activeDelegates = new CompactSet<WeakReference<DialogDelegate>>();
    public static final Object activeDelegatesLock = new Object();
    public static final Object storageLock = new Object();

    public static DialogDelegate createForActivity(Activity activity, DelegateCallback callback) {
        return new DelegateImpl(activity, callback);
    }

    public static DialogDelegate createForDialog(Dialog dialog, DelegateCallback callback) {
        return new DelegateImpl(dialog, callback);
    }

    public static void setNightModeFlag(boolean nightMode) {
        VectorResourceSupport.setEnabled(nightMode);
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    public static AppLocaleList getStoredLocales() {
        return storedLocales;
    }

    /**
     * Removes any earlier entry for the same delegate before adding, so a delegate is listed at
     * most once; the same pass drops collected entries.
     */
    public static void registerDelegate(DialogDelegate delegate) {
        synchronized (activeDelegatesLock) {
            removeDelegateLocked(delegate);
            activeDelegates.add(new WeakReference<>(delegate));
        }
    }

    public static void removeDelegate(DialogDelegate delegate) {
        synchronized (activeDelegatesLock) {
            removeDelegateLocked(delegate);
        }
    }

    /**
     * Locking again is harmless because Java monitors are reentrant, so callers already holding
     * activeDelegatesLock can call this. Delegates are matched by identity, not equals.
     */
    public static void removeDelegateLocked(DialogDelegate delegate) {
        synchronized (activeDelegatesLock) {
            Iterator<WeakReference<DialogDelegate>> iter = activeDelegates.iterator();
            while (iter.hasNext()) {
                DialogDelegate item = iter.next().get();
                if (item == delegate || item == null) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * On locale-manager SDKs, if no live delegate has a context there is no manager and the result
     * is empty even when requestedLocales is set. On older SDKs an unset requestedLocales also
     * gives an empty list.
     */
    public static AppLocaleList getAppLocales() {
        if (SdkLevel.supportsLocaleManager()) {
            Object localeManager = getSystemLocaleService();
            if (localeManager != null)
                return AppLocaleList.wrap(Api33Impl.getApplicationLocales2(localeManager));
        } else if (requestedLocales != null) {
            return requestedLocales;
        }
        return AppLocaleList.empty();
    }

    public static Object getSystemLocaleService() {
        // Takes the first live delegate with a non-null context, in set iteration order; the base
        // getDelegateContext returns null, so only subclasses overriding it can supply the
        // service.
        for (WeakReference<DialogDelegate> delegateRef : activeDelegates) {
            DialogDelegate delegate = delegateRef.get();
            if (delegate != null) {
                Context context = delegate.getDelegateContext();
                if (context != null)
                    return context.getSystemService("locale");
            }
        }
        return null;
    }

    public static void syncStoredLocales(Context context) {
        // Does nothing unless the app's metadata enables autoStoreLocales.
        if (!readAutoStoreFlag(context))
            return;

        if (SdkLevel.supportsLocaleManager()) {
            // The sync runs on a background executor, at most until it has completed once
            if (!storeScheduled)
                localeExecutor.execute(() -> storeLocales(context));
        } else {
            // Restore the requested locales from storage, or persist them if they changed
            synchronized (storageLock) {
                // Example: with nothing requested and storage holding "fr,de", both fields become
                // that list. If storage yields an empty list, requestedLocales stays null, and
                // storedLocales keeps the empty list so storage is not read again.
                if (requestedLocales == null) {
                    if (storedLocales == null)
                        storedLocales = AppLocaleList.fromLanguageTags(LocaleStorage.readLocales(context));
                    if (!storedLocales.isEmpty()) {
                        requestedLocales = storedLocales;
                    }
                }
                else if (!requestedLocales.equals(storedLocales)) {
                    // Reached only when the requested list differs from the stored one, so
                    // repeated calls with unchanged locales write nothing.
                    storedLocales = requestedLocales;
                    LocaleStorage.writeLocales(context, requestedLocales.toLanguageTags());
                }
            }
        }
    }

    /**
     * Reads the boolean on the first call and caches it; Bundle.getBoolean gives false for an
     * absent key, and a missing package caches false.
     */
    public static boolean readAutoStoreFlag(Context context) {
        if (autoStoreLocales == null) {
            try {
                Bundle metaData = MetadataHolder.getInfo(context).metaData;
                if (metaData != null) {
                    autoStoreLocales = metaData.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException e) {
                autoStoreLocales = Boolean.FALSE;
            }
        }
        return autoStoreLocales;
    }

    /**
     * Runs on localeExecutor; storeScheduled is set only after syncToFramework returns, so if that
     * call throws, the flag stays false.
     */
    public static void storeLocales(Context context) {
        LocaleStorage.syncToFramework(context);
        storeScheduled = true;
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onPostCreate(Bundle savedInstanceState);

    /**
     * Base delegates have no context, so getSystemLocaleService skips them.
     */
    public Context getDelegateContext() {
        return null;
    }

    public abstract ActionBar getSupportActionBar();

    public abstract MenuInflater getMenuInflater();

    public abstract <T extends View> T findViewById(int id);

    public abstract void setContentView(int resId);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void onStart();

    public abstract void onPostResume();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void setTitle(CharSequence title);

    public abstract void invalidateOptionsMenu();

    @Deprecated
    public void attachBaseContext(Context context) {
    }

    /**
     * Runs the deprecated attachBaseContext hook and hands back the same context object unchanged.
     */
    public Context wrapContext(Context context) {
        attachBaseContext(context);
        return context;
    }

    public int getNightMode() {
        return -100;
    }

    public void setTheme(int resId) {
    }

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract boolean requestFeature(int featureId);

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) {
    }

    /**
     * Takes the manager as Object and casts it, so any other object passed in throws
     * ClassCastException.
     */
    public static class Api33Impl {
        public static LocaleList getApplicationLocales2(Object localeManager) {
            LocaleManager lm = (LocaleManager) localeManager;
            return lm.getApplicationLocales();
        }

        public static void setApplicationLocales2(Object localeManager, LocaleList locales) {
            LocaleManager lm = (LocaleManager) localeManager;
            lm.setApplicationLocales(locales);
        }
    }

    public static class LocaleListHelper {
        public static LocaleList forLanguageTags(String list) {
            return LocaleList.forLanguageTags(list);
        }
    }
}
