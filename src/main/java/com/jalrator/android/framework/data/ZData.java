package com.jalrator.android.framework.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Entry of the data layer. Set it up once at start with init(…), give it the signed-in user's
 * token with setTokenSupplier(…), then get a Miners implementation with create(XxxMiners.class):
 * each call of one of its methods returns a DataMiner for that request, which execute() runs.
 */
public class ZData {

    /**
     * Supplies the signed-in user's access token (null when nobody is signed in). It goes with
     * every request to the Java domain.
     */
    public interface TokenSupplier {
        String getToken();
    }

    private static Context context;
    private static String key;
    private static DefaultParamsProvider javaParamsProvider;
    private static DefaultParamsProvider nodeJsParamsProvider;
    private static TokenSupplier tokenSupplier;
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    static final OkHttpClient CLIENT = new OkHttpClient();
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * @param javaParamsProvider   default values for the Java domain (@JavaApi), may be null
     * @param nodeJsParamsProvider default values for the NodeJs domain, may be null
     */
    public static void init(Context context, String key, DefaultParamsProvider javaParamsProvider,
                            DefaultParamsProvider nodeJsParamsProvider) {
        ZData.context = context.getApplicationContext();
        ZData.key = key;
        ZData.javaParamsProvider = javaParamsProvider;
        ZData.nodeJsParamsProvider = nodeJsParamsProvider;
        // The default loading dialog goes over the activity in front.
        ((Application) ZData.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }

            public void onActivityPaused(Activity activity) {
                if (resumedActivity.get() == activity) {
                    resumedActivity = new WeakReference<>(null);
                }
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void setTokenSupplier(TokenSupplier tokenSupplier) {
        ZData.tokenSupplier = tokenSupplier;
    }

    public static Context getContext() {
        return context;
    }

    public static String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public static <T extends MinerFactory> T create(final Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    return "equals".equals(method.getName()) ? proxy == args[0]
                            : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : clazz.getName();
                }
                return new DataMiner(method, args);
            }
        });
    }

    static DefaultParamsProvider getParamsProvider(boolean javaApi) {
        return javaApi ? javaParamsProvider : nodeJsParamsProvider;
    }

    static String getToken() {
        return tokenSupplier == null ? null : tokenSupplier.getToken();
    }

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static Activity getResumedActivity() {
        return resumedActivity.get();
    }
}
