package com.torsanix.huandian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ServerStandIn;

/** Runs the app under Robolectric against the server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ServerStandIn.start();
    }

    /** As a phone does, the network state is a sticky broadcast that a receiver gets when it registers. */
    @Before
    public void networkUp() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Starts the screen the launcher starts, as the manifest names it. */
    protected static Activity launch() throws Exception {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Runs what the test left queued (e.g. the re-enabling of debounced taps), then closes its screens as a phone would. */
    @org.junit.After
    public void drain() {
        shadowOf(Looper.getMainLooper()).idle();
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen the test had already closed
            }
        }
        started.clear();
    }

    /** Leaves a screen with back, and closes it as a phone does. */
    protected static void close(Activity screen) {
        screen.onBackPressed();
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : started) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Leaves a screen for another one and comes back to it, as a phone stops and resumes it. */
    protected static void leaveAndReturn(Activity screen) {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : started) {
            if (controller.get() == screen) {
                controller.pause().stop().restart().resume();
            }
        }
    }

    /** Asks a list for its next page while the phone has no network, then brings the network back. */
    protected static void loadMoreOffline(com.scwang.smartrefresh.layout.SmartRefreshLayout refresh) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo up = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            refresh.autoLoadmore();
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(up);
        }
        pass(1000);
    }

    /** Starts the app as someone who has seen the guide before, and returns the home. */
    protected static com.torsanix.huandian.activity.home.HomeActivity home() throws Exception {
        HuanDianApplication.sDataKeeper.put("iffirststring", "1.2.0");
        Activity launch = launch();
        pass(2000);
        Activity home = next(launch);
        until(() -> !HuanDianApplication.sDataKeeper.get("authorize_object_cv", "").isEmpty());
        return (com.torsanix.huandian.activity.home.HomeActivity) home;
    }

    private static int users;

    /** A user the server knows, with the given programmes bound, logged in on this phone. */
    protected static ServerStandIn.User loggedIn(String... boundPointIds) {
        ServerStandIn.User user = new ServerStandIn.User();
        user.phone = String.format("+86 136%08d", users++);
        user.seq = "3" + users;
        user.inviteCv = "U" + users;
        user.userNo = "77" + users;
        server.users.put(user.phone, user);
        for (String id : boundPointIds) {
            server.bind(user, id);
        }
        HuanDianApplication.sDataKeeper.put("token", server.newSession(user));
        HuanDianApplication.sDataKeeper.put("userseq", user.seq);
        HuanDianApplication.sDataKeeper.put("userinvitecv", user.inviteCv);
        HuanDianApplication.sDataKeeper.put("islogin", "islogin");
        HuanDianApplication.sDataKeeper.put("realnamestring", "NO");
        return user;
    }

    /** Calls the app from a screen's page as the page's script does, through the bridge object of its web view. */
    protected static String callFromPage(Activity screen, String method, String argJson) {
        wendu.dsbridge.DWebView web = screen.findViewById(R.id.id_webview);
        wendu.dsbridge.DWebView.Bridge bridge = (wendu.dsbridge.DWebView.Bridge) shadowOf(web).getJavascriptInterface("_dsbridge");
        String reply = bridge.call(method, argJson);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** Hands the result a finished screen set to the screen that started it for a result. */
    protected static void answer(Activity caller, Activity finished) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(caller).getNextStartedActivityForResult();
        } while (!asked.intent.getComponent().getClassName().equals(finished.getClass().getName()));
        shadowOf(caller).receiveResult(asked.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Whether a list's load-more has been marked finished (its last page reached). */
    protected static boolean loadmoreFinished(com.scwang.smartrefresh.layout.SmartRefreshLayout refresh) throws Exception {
        java.lang.reflect.Field field = refresh.getClass().getDeclaredField("loadmoreFinished");
        field.setAccessible(true);
        return field.getBoolean(refresh);
    }

    /** Taps a tab of the home's tab bar. */
    protected static void tab(Activity home, int index) {
        ((ViewGroup) home.findViewById(R.id.id_cl_home)).getChildAt(index).performClick();
    }

    /** Taps a view of the screen, then lets the main thread run (taps are debounced until it does). */
    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a text field. */
    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The text of the last toast shown. */
    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Makes a partner app with a launcher screen installed. */
    protected static void installApp(String packageName) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    /** Starts, resumes and shows the screen an intent names. */
    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(0, controller);
        return controller.get();
    }

    /** Starts the app screen that was asked to start last. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = null;
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) {
                intent = started;
            }
        }
        if (intent == null) {
            throw new AssertionError(from.getLocalClassName() + " started no screen");
        }
        return start(intent);
    }

    /** Lets the main thread run for the given time of the app's clock. */
    protected static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the main thread until the condition holds (replies come from the server in the meantime). */
    protected static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        boolean offScreen = view.getWidth() > 0 && root.getWidth() > 0
                && (at[0] >= root.getWidth() || at[1] >= root.getHeight() || at[0] + view.getWidth() <= 0);
        if (view.getVisibility() != View.VISIBLE || offScreen) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view.getContentDescription() != null) {
            out.add(view.getContentDescription().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
