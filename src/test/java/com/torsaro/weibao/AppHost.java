package com.torsaro.weibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSurfaceView;

import stubserver.StubServer;

/**
 * The host's part of running the app under Robolectric, as a phone would: it starts the stand-in
 * backend, points the app's debug service URL at it, starts the launcher activity from the
 * manifest, starts every activity the app asks for and hands each result back to the screen
 * that asked for it, lets time pass, and carries out a person's actions (type, click, back) and
 * what the device hands the app (a scanned code, a location fix, a camera photo); it also plays the
 * map renderer's part (MapRenderer). It holds no job logic.
 */
public class AppHost {

    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The services the app has started and not stopped, by class name. */
    public final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId;
    /** The simple names of the activities started so far, in order. */
    public final List<String> started = new ArrayList<>();
    /** Intents the app started for other apps (the camera, the dialler, ...), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /** For each started intent: the screen that started it and the request code (-1: no result asked). */
    private final Map<Intent, Caller> callers = new IdentityHashMap<>();
    private final Map<Activity, Intent> startIntents = new IdentityHashMap<>();
    /** The page each WebView has loaded so far. */
    private final Map<WebView, String> loadedPages = new IdentityHashMap<>();
    /** An intent started with FLAG_ACTIVITY_FORWARD_RESULT: the intent whose result it answers. */
    private final Map<Intent, Intent> forwarded = new IdentityHashMap<>();
    /** The device's position (WGS-84), reported again at every step once set. */
    private Location position;

    private record Caller(Activity activity, int requestCode) {
    }

    public AppHost(Path dataFile) throws IOException {
        this(dataFile, true);
    }

    /**
     * The server list (ServerManagerV2.getServiceInfoManager) is pointed at the backend by the
     * system property serviceInfoUrl. With debugServiceUrl false the app's debug service URL is
     * left unset, so the app uses the server that its server list gives, as on a phone.
     */
    public AppHost(Path dataFile, boolean debugServiceUrl) throws IOException {
        try {
            // FileProvider caches its roots in a static, which would keep an earlier test's app directory
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server = StubServer.start(0, dataFile);
        System.setProperty("serviceInfoUrl", server.getBaseUrl());
        if (debugServiceUrl) {
            LocalCache.saveDebugServiceUrl(server.getBaseUrl());
            ServerManagerV2.INS.forceRefreshRetrofit();
        }
    }

    public void stop() {
        for (ServiceController<? extends Service> c : new ArrayList<>(services.values())) {
            c.destroy();
        }
        services.clear();
        for (ActivityController<? extends Activity> c : stack) {
            if (!c.get().isDestroyed()) {
                end(c);
            }
        }
        stack.clear();
        server.stop();
        System.clearProperty("serviceInfoUrl");
    }

    /**
     * Ends an activity. One that the manifest puts in a process of its own ends with that process
     * (on a phone its onDestroy kills the process, which here would end the host's JVM).
     */
    private static void end(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        try {
            if (!a.getPackageManager().getActivityInfo(a.getComponentName(), 0).processName.equals(a.getApplicationInfo().processName)) {
                c.pause().stop();
                // its window goes with the process
                a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
                return;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        c.pause().stop().destroy();
    }

    /**
     * Starts the launcher activity, as a tap on the app's icon does. The person answers the
     * permission prompts with "allow": every permission the manifest asks for is granted.
     */
    public Activity launch() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        try {
            String[] asked = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(pkg, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // the phone's camera app, which answers ACTION_IMAGE_CAPTURE (see photo())
            ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
            IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
            // the phone's back and front cameras with their 480p recording profile (see recordVideo()),
            // and its media player, which plays any file or URL as a 10-second clip
            for (int cameraId = 0; cameraId < 2; cameraId++) {
                android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
                info.facing = cameraId;
                info.orientation = 90;
                org.robolectric.shadows.ShadowCamera.addCameraInfo(cameraId, info);
                org.robolectric.shadows.ShadowCamcorderProfile.addProfile(cameraId, android.media.CamcorderProfile.QUALITY_480P,
                        org.robolectric.shadows.ShadowCamcorderProfile.createProfile(30, android.media.CamcorderProfile.QUALITY_480P,
                                android.media.MediaRecorder.OutputFormat.MPEG_4, android.media.MediaRecorder.VideoEncoder.H264,
                                2_000_000, 30, 720, 480, android.media.MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1));
            }
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                    source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10_000, 0));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        start(intent);
        settle();
        return current();
    }

    /** Finishes every activity and launches the app again; stored data stays, as on a phone. */
    public Activity restart() {
        for (ActivityController<? extends Activity> c : stack) {
            if (!c.get().isDestroyed()) {
                c.get().finish();
            }
        }
        settle();
        return launch();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && (intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
                // the starting screen hands the result it owes on to the new screen, as Android does
                Intent asked = startIntents.remove(current());
                if (asked != null) {
                    forwarded.put(intent, asked);
                }
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                // As Android does for FLAG_ACTIVITY_CLEAR_TOP and for an activity the manifest makes
                // singleTask: the activities above a running one of the class finish, and it gets the intent.
                for (int j = stack.size() - 1; j >= 0; j--) {
                    if (stack.get(j).get().getClass() == cls && !stack.get(j).get().isFinishing()) {
                        for (int k = j + 1; k < stack.size(); k++) {
                            stack.get(k).get().finish();
                        }
                        stack.get(j).newIntent(intent);
                        return;
                    }
                }
            }
            if (!stack.isEmpty() && !current().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            started.add(cls.getSimpleName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            startIntents.put(controller.get(), intent);
            stack.add(controller.setup());
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets about two seconds of app time pass in small steps, with real time for the background
     * threads and the backend, starting the activities the app asks for and closing finished ones.
     */
    public void settle() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (int i = 0; i < 40; i++) {
            if (position != null) {
                feedPosition();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            if (current() != null) {
                try {
                    MapRenderer.render(current().getWindow().getDecorView());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (current() != null) {
                finishPageLoads(current().getWindow().getDecorView());
                ShadowActivity.IntentForResult asked;
                while ((asked = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                    callers.put(asked.intent, new Caller(current(), asked.requestCode));
                }
            }
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // an activity may ask for another while it starts: its requests are taken before the next start
                if (current() != null) {
                    ShadowActivity.IntentForResult asked;
                    while ((asked = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                        callers.put(asked.intent, new Caller(current(), asked.requestCode));
                    }
                }
                if (next.getComponent() != null && pkg.equals(next.getComponent().getPackageName())) {
                    start(next);
                } else {
                    outside.add(next);
                }
            }
            runServices();
            for (int j = stack.size() - 1; j >= 0; j--) {
                ActivityController<? extends Activity> c = stack.get(j);
                boolean ended = c.get().isDestroyed();
                if (c.get().isFinishing() && !ended) {
                    end(c);
                    ended = true;
                }
                if (ended) {
                    stack.remove(j);
                    returnResult(c.get());
                    if (j == stack.size() && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).start().resume();
                    }
                }
            }
        }
    }

    /**
     * Runs the services the app starts, as Android does: the first start creates the service,
     * each start hands it the intent; stopService and stopSelf destroy it.
     */
    @SuppressWarnings("unchecked")
    private void runServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            try {
                if (c == null) {
                    c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    services.put(name, c);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            c.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = app.getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = services.remove(intent.getComponent().getClassName());
            if (c != null) {
                c.destroy();
            }
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
            }
        }
    }

    /** Lets this many seconds of real time pass, settling all along. */
    public void waitSeconds(int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            settle();
        }
    }

    /**
     * The window a person sees on top: the last dialog or popup shown over the top activity that
     * is still open, else the activity's own window.
     */
    public View top() {
        View decor = current().getWindow().getDecorView();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            List<?> roots = new ArrayList<>((List<?>) field.get(global));
            int base = roots.indexOf(decor);
            for (int i = roots.size() - 1; base >= 0 && i > base; i--) {
                View root = (View) roots.get(i);
                if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) {
                    return root;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return decor;
    }

    /**
     * The web engine's part: a page that a WebView was asked to load has loaded, and its client
     * hears so, as a phone's engine tells it (Robolectric's WebView loads and draws nothing).
     */
    private void finishPageLoads(View v) {
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(loadedPages.put(web, url)) && shadowOf(web).getWebViewClient() != null) {
                shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                finishPageLoads(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Hands a finished activity's result to the screen that started it for a result, as Android does. */
    private void returnResult(Activity finished) {
        Intent intent = startIntents.remove(finished);
        intent = intent == null || !forwarded.containsKey(intent) ? intent : forwarded.remove(intent);
        Caller caller = intent == null ? null : callers.remove(intent);
        if (caller != null && caller.requestCode() >= 0 && !caller.activity().isDestroyed()) {
            ShadowActivity shadow = shadowOf(finished);
            shadowOf(caller.activity()).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    /**
     * The camera app takes a photo: it answers the app's latest ACTION_IMAGE_CAPTURE intent by
     * writing a small JPEG to the intent's EXTRA_OUTPUT and returning RESULT_OK to the screen that
     * asked.
     */
    public void photo() throws IOException {
        Intent capture = null;
        for (Intent intent : outside) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                capture = intent;
            }
        }
        if (capture == null) {
            throw new IllegalStateException("The app has not asked the camera for a photo");
        }
        outside.remove(capture);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(70, 130, 180));
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath())
                : RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Caller caller = callers.remove(capture);
        if (caller != null && caller.requestCode() >= 0) {
            shadowOf(caller.activity()).receiveResult(capture, Activity.RESULT_OK, null);
        }
        settle();
    }

    /**
     * The WeChat app's answer to the app's login request: the auth code, sent to the app's
     * WXEntryActivity over the WeChat SDK's message channel, as the WeChat app sends it.
     */
    public void wechat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        settle();
    }

    /** The camera decodes a code: its text is handed to the scanner view's callback on the top screen. */
    public void scan(String text) {
        DecoratedBarcodeView scanner = find(current().getWindow().getDecorView(), DecoratedBarcodeView.class);
        if (scanner == null || !scanner.deliverDecodedText(text)) {
            throw new IllegalStateException("No scanner is waiting for a code on " + current().getClass().getSimpleName());
        }
        settle();
    }

    /**
     * The phone is at this GPS position (WGS-84): from now on its GPS and network providers report
     * it through Android's LocationManager, where AMap's location client picks it up.
     */
    public void location(double latitude, double longitude) {
        position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        position.setAccuracy(5f);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        settle();
    }

    private void feedPosition() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(position);
            fix.setProvider(provider);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /**
     * A finger stroke across the drawing surface on the screen (a signature pad). The window
     * system first gives the surface to its view, as a phone's does when the view is shown.
     */
    public void stroke() {
        SurfaceView pad = find(top(), SurfaceView.class);
        if (pad == null) {
            throw new IllegalArgumentException("No drawing surface on " + current().getClass().getSimpleName());
        }
        SurfaceHolder holder = pad.getHolder();
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView) Shadow.extract(pad)).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        long t = SystemClock.uptimeMillis();
        float w = pad.getWidth();
        float h = pad.getHeight();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.2f + 0.06f * i), h * (i % 2 == 0 ? 0.7f : 0.3f), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f, 0));
        settle();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view with this id name (e.g. "et_phone") on the top window. */
    public View view(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : findShown(top(), id);
        if (v == null) {
            throw new IllegalArgumentException("No view " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    private static View findShown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE || !onPage(v)) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShown(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the n-th (from 1) visible view with this id on the top window, in tree order (e.g. an icon of a grid). */
    public void click(String idName, int n) {
        Activity a = current();
        List<View> found = new ArrayList<>();
        withId(top(), a.getResources().getIdentifier(idName, "id", a.getPackageName()), found);
        if (found.size() < n) {
            throw new IllegalArgumentException("No view " + idName + " number " + n + " on " + a.getClass().getSimpleName());
        }
        if (found.get(n - 1).isEnabled()) {
            found.get(n - 1).performClick();
        }
        settle();
    }

    private static void withId(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE || !onPage(v)) {
            return;
        }
        if (id != 0 && v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                withId(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** Pulls this view down with a finger, as a person does to refresh a list. */
    public void pull(String idName) {
        View v = view(idName);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 60; y <= 620; y += 40) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, x, 620, 0));
        settle();
    }

    public void type(String idName, String text) {
        EditText e = (EditText) view(idName);
        e.requestFocus();
        e.setText(text);
        settle();
    }

    /** Taps the view: it is pressed while its click runs, as under a finger; a disabled view takes no tap. */
    public void click(String idName) {
        View v = view(idName);
        if (!v.isEnabled()) {
            return;
        }
        v.setPressed(true);
        if (!v.performClick()) {
            v.callOnClick();
        }
        v.setPressed(false);
        settle();
    }

    /** Clicks the first visible view showing this text. */
    public void clickText(String text) {
        View v = findText(top(), text);
        if (v == null) {
            throw new IllegalArgumentException("No view shows \"" + text + "\"");
        }
        // a row of a list (a popup menu, a dialog's choices) is clicked through its list, unless
        // the row or a view in it takes the tap itself
        for (View row = v; row.getParent() instanceof View && !row.isClickable(); row = (View) row.getParent()) {
            if (row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v.isEnabled()) {
            v.performClick();
        }
        settle();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || !onPage(v)) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the item at this position of a spinner or list. */
    public void select(String idName, int position) {
        ((android.widget.AdapterView<?>) view(idName)).setSelection(position);
        settle();
    }

    /** Sets the date dialog that is showing to this date (yyyy-MM-dd) and presses its OK, as a person would. */
    public void pickDate(String date) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new IllegalStateException("No date dialog is showing");
        }
        java.time.LocalDate day = java.time.LocalDate.parse(date);
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The text of the latest toast, or null. */
    public String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    /** The visible texts of the top activity's views, then of a dialog or popup over it, in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out, null, 0);
        if (top() != current().getWindow().getDecorView()) {
            collect(top(), out, null, 0);
        }
        return out;
    }

    /** One line a visible view: class, id and text, indented by depth. */
    public String describe() {
        List<String> lines = new ArrayList<>();
        collect(current().getWindow().getDecorView(), null, lines, 0);
        if (top() != current().getWindow().getDecorView()) {
            lines.add("-- over it:");
            collect(top(), null, lines, 0);
        }
        String toast = lastToast();
        return "== " + current().getClass().getName() + (toast == null ? "" : "  (last toast: \"" + toast + "\")")
                + "\n" + String.join("\n", lines);
    }

    /** False for the pages of a ViewPager other than its current one (pages sit side by side, a width apart). */
    private static boolean onPage(View v) {
        if (!(v.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            return true;
        }
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) v.getParent();
        return v.getLeft() == pager.getCurrentItem() * pager.getWidth();
    }

    private static void collect(View v, List<String> texts, List<String> lines, int depth) {
        if (v.getVisibility() != View.VISIBLE || !onPage(v)) {
            return;
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (texts != null && !text.isEmpty()) {
            texts.add(text);
        }
        if (lines != null) {
            String id = "";
            if (v.getId() != View.NO_ID) {
                try {
                    id = " #" + v.getResources().getResourceEntryName(v.getId());
                } catch (Resources.NotFoundException e) {
                    id = "";
                }
            }
            if (!id.isEmpty() || !text.isEmpty()) {
                lines.add("  ".repeat(depth) + v.getClass().getSimpleName() + id + (text.isEmpty() ? "" : " \"" + text + "\"")
                        + (v.isEnabled() ? "" : " (disabled)"));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts, lines, depth + 1);
            }
        }
    }

    /** Draws the top activity's window into a PNG file. */
    public void screenshot(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A page script's call of a Weex module (host event "weex"): the call goes to the page instance of
     * the top screen, with the arguments of a JSON array; a string given for a callback parameter is
     * the page's function id, under which the answers show on the page. Returns the method's answer.
     */
    public Object pageCall(String module, String method, String jsonArgs) throws Exception {
        org.apache.weex.WXSDKInstance page = org.apache.weex.WXSDKInstance.of(current());
        if (page == null) {
            throw new IllegalStateException("No Weex page on " + current().getClass().getSimpleName());
        }
        List<?> args = new com.google.gson.Gson().fromJson(jsonArgs == null || jsonArgs.isEmpty() ? "[]" : jsonArgs, List.class);
        Object answer = org.apache.weex.WXSDKEngine.callModuleMethod(page, module, method, args.toArray());
        settle();
        return answer;
    }

    /**
     * The camera's recorder records a clip (host event "video"): every MediaRecorder of the top
     * screen that is recording writes a few bytes to its output file, as the device would.
     */
    public void recordVideo() throws Exception {
        for (Class<?> c = current().getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.getType() == android.media.MediaRecorder.class) {
                    field.setAccessible(true);
                    android.media.MediaRecorder recorder = (android.media.MediaRecorder) field.get(current());
                    if (recorder != null && shadowOf(recorder).getState() == org.robolectric.shadows.ShadowMediaRecorder.STATE_RECORDING) {
                        java.nio.file.Files.write(java.nio.file.Paths.get(shadowOf(recorder).getOutputPath()),
                                new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
                    }
                }
            }
        }
        settle();
    }
}
