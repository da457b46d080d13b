package com.torsaro.weibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
    /** The simple names of the activities started so far, in order. */
    public final List<String> started = new ArrayList<>();

    public AppHost(Path dataFile) throws IOException {
        server = StubServer.start(0, dataFile);
        LocalCache.saveDebugServiceUrl(server.getBaseUrl());
        ServerManagerV2.INS.forceRefreshRetrofit();
    }

    public void stop() {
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
                if (next.getComponent() != null) {
                    start(next);
                }
            }
            for (int j = stack.size() - 1; j >= 0; j--) {
                ActivityController<? extends Activity> c = stack.get(j);
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
                if (c.get().isDestroyed()) {
                    stack.remove(j);
                    if (j == stack.size() && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).start().resume();
                    }
                }
            }
        }
    }

    /** The visible view with this id name (e.g. "et_phone") on the top activity. */
    public View view(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("No view " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    /** Clicks the n-th (from 1) visible view with this id, in tree order (e.g. an icon of a grid). */
    public void click(String idName, int n) {
        Activity a = current();
        List<View> found = new ArrayList<>();
        withId(a.getWindow().getDecorView(), a.getResources().getIdentifier(idName, "id", a.getPackageName()), found);
        if (found.size() < n) {
            throw new IllegalArgumentException("No view " + idName + " number " + n + " on " + a.getClass().getSimpleName());
        }
        found.get(n - 1).performClick();
        settle();
    }

    private static void withId(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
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
        View v = findText(current().getWindow().getDecorView(), text);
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
        collect(current().getWindow().getDecorView(), out, null, 0);
        return out;
    }

    /** One line a visible view: class, id and text, indented by depth. */
    public String describe() {
        List<String> lines = new ArrayList<>();
        collect(current().getWindow().getDecorView(), null, lines, 0);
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
