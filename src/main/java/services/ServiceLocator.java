/*
 * Holds one process-wide set of helper objects and exposes them through static getters. The static
 * initializer builds the single instance when the class is first initialized, and the constructor
 * creates every held object at that moment. Each field is final, so the objects never change after
 * startup. Every getter returns the same object on each call, so any state inside those objects is
 * shared by all callers.
 */
package services;

import android.os.Build;

import com.google.android.gms.ads.internal.util.f0_2;
import com.google.android.gms.ads.internal.util.q0_2;
import com.google.android.gms.ads.internal.util.w_2;
import com.google.android.gms.internal.ads.ar0;
import com.google.android.gms.internal.ads.bl0;
import com.google.android.gms.internal.ads.gd0;
import com.google.android.gms.internal.ads.go;
import com.google.android.gms.internal.ads.hd0;
import com.google.android.gms.internal.ads.jl0;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.lo0;
import com.google.android.gms.internal.ads.m80;
import com.google.android.gms.internal.ads.of0;
import com.google.android.gms.internal.ads.qi0;
import com.google.android.gms.internal.ads.qz1;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.rz1;
import com.google.android.gms.internal.ads.s90;
import com.google.android.gms.internal.ads.sy;
import com.google.android.gms.internal.ads.tj0;
import com.google.android.gms.internal.ads.z60;

import k1.o_2;
import k1.x_2;
import k1.y_2;

import l1.t_2;
import l1.u_2;

import z1.d_2;

public final class ServiceLocator {
    /**
     * Assigned once by the static initializer; the JVM runs that initializer under its
     * class-initialization lock, so every thread sees the same instance.
     */
    private static final ServiceLocator instance;
    private final k1.a_2 adSettings;
    private final of0 networkInfo;
    private final y_2 viewRegistry;
    private final ar0 requestFactory;
    private final f0_2 appInfo;
    private final tj0 cookieStore;
    private final q0_2 utilHelper;
    private final qi0 sessionTracker;
    private final jm gmsSdkInfo;
    private final u_2 cacheManager;
    private final bl0 messaging;
    private final sy adsHelper;
    private final rn eventLogger;
    private final l1.b_2 deviceInfo;
    private final jl0 logger;
    private final w_2 utilityHelper;
    private final lo0 timer;
    private final m80 adStorage;
    private final com.google.android.gms.ads.internal.c_2 adsContext;
    private final z1.d_2 threadPool;
    private final x_2 eventSink;
    private final t_2 lifecycleCallbacks;
    private final l1.c_2 timeHelper;
    private final go webViewPool;
    private final hd0 bundleBuilder;
    /**
     * Builds every held object in one pass, so their constructors run during class initialization,
     * before the first getter returns. Protected, so only this package or a subclass can create
     * another instance, and the static getters still read the single one.
     */
    protected ServiceLocator() {
        this.adSettings = new k1.a_2();
        this.signals = new o_2();
        this.utilHelper = new q0_2();
        this.requestFactory = new ar0();
        // Chosen by the SDK level of the device running the code, through a static factory rather
        // than a constructor.
        this.deviceInfo = l1.b_2.r(Build.VERSION.SDK_INT);
        this.gmsSdkInfo = new jm();
        this.cookieStore = new tj0();
        this.timeHelper = new l1.c_2();
        this.eventLogger = new rn();
        // Obtained from a static factory method rather than created directly.
        this.threadPool = z1.g_2.d();
        this.adsContext = new com.google.android.gms.ads.internal.c_2();
        this.adsHelper = new sy();
        this.utilityHelper = new w_2();
        this.networkInfo = new of0();
        new z60();
        this.messaging = new bl0();
        this.adStorage = new m80();
        this.lifecycleCallbacks = new t_2();
        this.eventSink = new x_2();
        this.viewRegistry = new y_2();
        this.clockProvider = new s90();
        this.cacheManager = new u_2();
        // Declared as hd0 but built as an rz1 that wraps a qz1 and a gd0, so rz1 must be
        // assignable to hd0.
        this.bundleBuilder = new rz1(new qz1(), new gd0());
        this.webViewPool = new go();
        this.sessionTracker = new qi0();
        this.appInfo = new f0_2();
        this.timer = new lo0();
        this.logger = new jl0();
    }
    /**
     * Declared after the constructor, but the constructor still assigns it; Java allows a final
     * field to be assigned in any constructor, wherever it is declared.
     */
    private final k1.o_2 signals;

    private final s90 clockProvider;

    /**
     * Every getter reads the shared instance, so repeated calls return the same object, and no
     * getter creates or replaces anything.
     */
    public static jl0 getLogger() {
        return instance.logger;
    }

    public static qi0 getSessionTracker() {
        return instance.sessionTracker;
    }

    public static k1.a_2 getAdSettings() {
        return instance.adSettings;
    }

    public static o_2 getSignals() {
        return instance.signals;
    }

    public static q0_2 getUtilHelper() {
        return instance.utilHelper;
    }

    public static ar0 getRequestFactory() {
        return instance.requestFactory;
    }

    public static l1.b_2 getDeviceInfo() {
        return instance.deviceInfo;
    }

    public static jm getGmsSdkInfo() {
        return instance.gmsSdkInfo;
    }

    public static tj0 getCookieStore() {
        return instance.cookieStore;
    }

    public static l1.c_2 getTimeHelper() {
        return instance.timeHelper;
    }

    public static rn getEventLogger() {
        return instance.eventLogger;
    }

    /**
     * Returns the object from the static factory call in the constructor, not a fresh one.
     */
    public static d_2 getThreadPool() {
        return instance.threadPool;
    }

    public static com.google.android.gms.ads.internal.c_2 getAdsContext() {
        return instance.adsContext;
    }

    public static sy getAdsHelper() {
        return instance.adsHelper;
    }

    public static w_2 getUtilityHelper() {
        return instance.utilityHelper;
    }


    public static of0 getNetworkInfo() {
        return instance.networkInfo;
    }

    public static bl0 getMessaging() {
        return instance.messaging;
    }

    public static m80 getAdStorage() {
        return instance.adStorage;
    }

    public static t_2 getLifecycleCallbacks() {
        return instance.lifecycleCallbacks;
    }

    /**
     * The declared return type is hd0, though the held object was built as an rz1.
     */
    public static hd0 getBundleBuilder() {
        return instance.bundleBuilder;
    }

    public static x_2 getEventSink() {
        return instance.eventSink;
    }

    public static y_2 getViewRegistry() {
        return instance.viewRegistry;
    }

    public static s90 getClockProvider() {
        return instance.clockProvider;
    }

    public static u_2 getCacheManager() {
        return instance.cacheManager;
    }

    public static go getWebViewPool() {
        return instance.webViewPool;
    }

    public static f0_2 getAppInfo() {
        return instance.appInfo;
    }

    public static lo0 getTimer() {
        return instance.timer;
    }
    static {
        // Runs once, when the class is first initialized, which happens before any getter body
        // runs.
        instance = new ServiceLocator();
    }
}
