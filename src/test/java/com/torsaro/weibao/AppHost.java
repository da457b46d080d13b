package com.torsaro.weibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import stubserver.StubServer;

/**
 * The host's part of running the app under Robolectric, as a phone would: it starts the stand-in
 * backend, points the app's debug service URL at it, starts the launcher activity from the
 * manifest, starts every activity the app asks for, lets time pass, and carries out a person's
 * actions (type, click, back). It holds no job logic.
 */
public class AppHost {

    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For an activity started for a result: the activity that asked, and its request code. */
    private final Map<ActivityController<? extends Activity>, Object[]> resultCallers = new java.util.HashMap<>();
    /** The services the app has started and not stopped, by class name. */
    public final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId;
    /** The simple names of the activities started so far, in order. */
    public final List<String> started = new ArrayList<>();

    public AppHost(Path dataFile) throws IOException {
        server = StubServer.start(0, dataFile);
        LocalCache.saveDebugServiceUrl(server.getBaseUrl());
        ServerManagerV2.INS.forceRefreshRetrofit();
    }

    public void stop() {
        for (ServiceController<? extends Service> c : new ArrayList<>(services.values())) {
            c.destroy();
        }
        services.clear();
        for (ActivityController<? extends Activity> c : stack) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        stack.clear();
        server.stop();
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
            if (!stack.isEmpty() && !current().isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            started.add(cls.getSimpleName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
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
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null
                        : shadowOf(current()).getNextStartedActivityForResult();
                if (next.getComponent() != null) {
                    ActivityController<? extends Activity> caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                    start(next);
                    if (caller != null && forResult != null && forResult.requestCode >= 0) {
                        resultCallers.put(stack.get(stack.size() - 1), new Object[]{caller, forResult.requestCode});
                    }
                }
            }
            runServices();
            for (int j = stack.size() - 1; j >= 0; j--) {
                ActivityController<? extends Activity> c = stack.get(j);
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
                if (c.get().isDestroyed()) {
                    stack.remove(j);
                    deliverResult(c);
                    if (j == stack.size() && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).start().resume();
                    }
                }
            }
        }
    }

    /** Hands a finished activity's result to the activity that started it for one, as Android does. */
    @SuppressWarnings("unchecked")
    private void deliverResult(ActivityController<? extends Activity> finished) {
        Object[] caller = resultCallers.remove(finished);
        if (caller != null && !((ActivityController<? extends Activity>) caller[0]).get().isDestroyed()) {
            org.robolectric.shadows.ShadowActivity result = shadowOf(finished.get());
            shadowOf(((ActivityController<? extends Activity>) caller[0]).get())
                    .callOnActivityResult((Integer) caller[1], result.getResultCode(), result.getResultIntent());
        }
    }

    /**
     * Runs the services the app starts, as Android does: the first start creates the service,
     * each start hands it the intent; stopService and stopSelf destroy it.
     */
    @SuppressWarnings("unchecked")
    private void runServices() {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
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

    /** What the person sees on top: a dialog showing over the top activity, else the activity. */
    private View topWindow() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.content.Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return owner == current() && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** The visible view with this id name (e.g. "et_phone") on the top activity. */
    public View view(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : topWindow().findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("No view " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    public void type(String idName, String text) {
        EditText e = (EditText) view(idName);
        e.requestFocus();
        e.setText(text);
        settle();
    }

    public void click(String idName) {
        View v = view(idName);
        if (!v.performClick()) {
            v.callOnClick();
        }
        settle();
    }

    /** Clicks the first visible view showing this text. */
    public void clickText(String text) {
        View v = findText(topWindow(), text);
        if (v == null) {
            throw new IllegalArgumentException("No view shows \"" + text + "\"");
        }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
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

    /** The text of the latest toast, or null. */
    public String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    /** The visible texts of the top activity's views, in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(topWindow(), out, null, 0);
        return out;
    }

    /** One line a visible view: class, id and text, indented by depth. */
    public String describe() {
        List<String> lines = new ArrayList<>();
        collect(topWindow(), null, lines, 0);
        String toast = lastToast();
        return "== " + current().getClass().getName() + (toast == null ? "" : "  (last toast: \"" + toast + "\")")
                + "\n" + String.join("\n", lines);
    }

    private static void collect(View v, List<String> texts, List<String> lines, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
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
                lines.add("  ".repeat(depth) + v.getClass().getSimpleName() + id + (text.isEmpty() ? "" : " \"" + text + "\""));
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
}
