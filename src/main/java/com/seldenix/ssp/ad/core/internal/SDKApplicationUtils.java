/*
 * Keeps process-wide weak references to the Application and a Context, and measures how long each
 * activity stays resumed, reporting every interval to a caller-supplied callback. The single
 * instance comes from getInstance; setApplication or setContext must run before
 * registerApplicationCycle, because registration is skipped while no Application is known.
 * getContext tries the stored Context, then the stored Application, then a reflective lookup.
 * Resume timestamps live in actTimers, written on resume and read on pause, while eTime covers a
 * pause that has no recorded resume.
 */
package com.seldenix.ssp.ad.core.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class SDKApplicationUtils {

    /**
     * Running total in milliseconds of every interval measured on pause; nothing in this class
     * resets it.
     */
    private long eTimeCost = 0;

    /**
     * Baseline for a pause with no recorded resume; set when the instance is built and moved to
     * the pause time each time that fallback is taken.
     */
    private long eTime;

    private static final SDKApplicationUtils instance = new SDKApplicationUtils();

    private SDKApplicationUtils() {
        eTime = SDKApplicationUtils.elapsedRealtimeMS();
    }

    /**
     * Resume timestamps keyed by activity hashCode; an entry is removed only by the matching
     * pause.
     */
    private final Map<Integer, Long> actTimers = new HashMap<>();

    /**
     * Weak so this singleton never keeps the Application alive; getApplication may return null
     * once it is collected.
     */
    private WeakReference<Application> applicationWeakReference;

    private WeakReference<Context> mContextWeakReference;

    // Reads the application from ActivityThread.mInitialApplication via reflection.
    private static Context doGetApplicationContext() {
        // Any reflective failure is printed and falls through to return null, as does a null
        // mInitialApplication.
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object at = activityThread.getMethod("currentActivityThread").invoke(null);
            Field field = activityThread.getDeclaredField("mInitialApplication");
            field.setAccessible(true);
            Application mInitialApplication = (Application) field.get(at);
            if (mInitialApplication != null) {
                return mInitialApplication.getApplicationContext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public Application getApplication() {
        if (applicationWeakReference == null) {
            return null;
        }
        return applicationWeakReference.get();
    }

    /**
     * Falls back in order: stored Context, the stored Application's application context, then the
     * reflective lookup, so the result can still be null.
     */
    public Context getContext() {
        if (mContextWeakReference != null && mContextWeakReference.get() != null) {
            return mContextWeakReference.get();
        }
        if (applicationWeakReference != null && applicationWeakReference.get() != null) {
            return applicationWeakReference.get().getApplicationContext();
        }
        return doGetApplicationContext();
    }


    public void registerApplicationCycle(final AppLifecycleCallbacks callback) {
        // Each call adds one more listener, so two calls with callbacks make every pause report
        // twice.
        if (callback == null || getApplication() == null) {
            return;
        }
        getApplication()
                .registerActivityLifecycleCallbacks(
                        new Application.ActivityLifecycleCallbacks() {
                            @Override
                            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            }

                            @Override
                            public void onActivityStarted(Activity activity) {
                            }

                            @Override
                            public void onActivityResumed(Activity activity) {
                                // A second resume of the same activity overwrites the earlier
                                // timestamp.
                                actTimers.put(activity.hashCode(), elapsedRealtimeMS());
                            }

                            @Override
                            public void onActivityPaused(Activity activity) {
                                int code = activity.hashCode();
                                Long at = actTimers.get(code);
                                long t0;
                                // Example: instance built at 1000 ms, first pause at 4000 ms with
                                // no stored resume gives t0 = 3000 and moves eTime to 4000.
                                if (at == null) {
                                    t0 = elapsedRealtimeMS() - eTime;
                                    eTimeCost += t0;
                                    eTime = elapsedRealtimeMS();
                                } else {
                                    // Example: resumed at 5000 ms, paused at 7500 ms gives t0 =
                                    // 2500; removing the entry lets the next pause without a
                                    // resume use eTime.
                                    t0 = elapsedRealtimeMS() - at;
                                    eTimeCost += t0;
                                    actTimers.remove(code);
                                }
                                callback.onActivityActiveTimeInterval(t0);
                            }

                            @Override
                            public void onActivityStopped(Activity activity) {
                            }

                            @Override
                            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                            }

                            @Override
                            public void onActivityDestroyed(Activity activity) {
                            }
                        });
    }

    public void setApplication(Application application) {
        if (applicationWeakReference == null) {
            applicationWeakReference = new WeakReference<>(application);
        } else {
            applicationWeakReference.clear();
            applicationWeakReference = new WeakReference<>(application);
        }
    }

    public void setContext(Context context) {
        if (mContextWeakReference == null) {
            mContextWeakReference = new WeakReference<>(context);
        } else {
            mContextWeakReference.clear();
            mContextWeakReference = new WeakReference<>(context);
        }
        // Passing an Application also sets the application reference, so setContext alone is
        // enough for registerApplicationCycle.
        if (context instanceof Application) {
            this.setApplication((Application) context);
        }
    }

    public interface AppLifecycleCallbacks {
        void onActivityActiveTimeInterval(long t);
    }

    public static long elapsedRealtimeMS() {
        // Time since boot including deep sleep, integer-divided to milliseconds; 2_500_999_999 ns
        // gives 2500.
        return SystemClock.elapsedRealtimeNanos() / 1_000_000;
    }

    public static SDKApplicationUtils getInstance() {
        return instance;
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
