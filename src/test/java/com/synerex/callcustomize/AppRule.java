package com.synerex.callcustomize;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.source.DataSource;
import com.synerex.callcustomize.services.CallReceiver;
import com.synerex.callcustomize.stubs.StubBillingService;
import com.synerex.callcustomize.stubs.StubContactsProvider;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hands the app the stand-ins of stubs/ the way the device would: the billing service for the
 * billing bind intent and the contacts provider. The content server is the build's
 * callcustomize.content.url setting, a local port where nothing listens unless a test serves it.
 */
public class AppRule extends ExternalResource {
    public final StubBillingService billing = new StubBillingService();

    public Application app;

    @Override
    protected void before() {
        app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "Billing"), billing);
        StubContactsProvider.clear();
        Robolectric.setupContentProvider(StubContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /**
     * The data repository that the application was handed.
     */
    public DataSource data() {
        return ((MainApplication) app).dataRepository;
    }

    /**
     * Stores a content config as the splash screen does.
     */
    public void store(ContentConfig config) {
        data().saveConfig(config);
        run(data().persistConfig(config));
    }

    /**
     * Runs a data source call to its end off the main thread, as the app does.
     */
    public static void run(Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * The cipher key from the app's private native getToken, as CallReceiver asks for it.
     */
    public static String tokenKey(String appKey, boolean encrypt) throws Exception {
        Method getToken = CallReceiver.class.getDeclaredMethod("getToken", String.class, boolean.class);
        getToken.setAccessible(true);
        return (String) getToken.invoke(new CallReceiver(), appKey, encrypt);
    }

    /**
     * The value of a data source call, read off the main thread as the app does.
     */
    public static <T> T get(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Runs the main looper, a tenth of a second of its clock at a time, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }
}
