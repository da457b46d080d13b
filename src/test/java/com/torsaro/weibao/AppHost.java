package com.torsaro.weibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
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
        this(dataFile, true);
    }

    /**
     * The server list (ServerManagerV2.getServiceInfoManager) is pointed at the backend by the
     * system property serviceInfoUrl. With debugServiceUrl false the app's debug service URL is
     * left unset, so the app uses the server that its server list gives, as on a phone.
     */
    public AppHost(Path dataFile, boolean debugServiceUrl) throws IOException {
        server = StubServer.start(0, dataFile);
        System.setProperty("serviceInfoUrl", server.getBaseUrl());
        if (debugServiceUrl) {
            LocalCache.saveDebugServiceUrl(server.getBaseUrl());
            ServerManagerV2.INS.forceRefreshRetrofit();
        }
    }

    public void stop() {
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
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                // As Android does: the activities above a running one of the class finish, and it
                // gets the intent.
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
                boolean ended = c.get().isDestroyed();
                if (c.get().isFinishing() && !ended) {
                    end(c);
                    ended = true;
                }
                if (ended) {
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

    public void type(String idName, String text) {
        EditText e = (EditText) view(idName);
        e.requestFocus();
        e.setText(text);
        settle();
    }

    /** Taps the view: it is pressed while its click runs, as under a finger. */
    public void click(String idName) {
        View v = view(idName);
        v.setPressed(true);
        if (!v.performClick()) {
            v.callOnClick();
        }
        v.setPressed(false);
        settle();
    }

    /**
     * Clicks the first visible view showing this text, in the dialog on top if one shows, else on
     * the top activity; an item of a list is clicked as the list's item.
     */
    public void clickText(String text) {
        Dialog dialog = topDialog();
        View v = dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            v = findText(current().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new IllegalArgumentException("No view shows \"" + text + "\"");
        }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** The last shown dialog that still shows, or null. */
    public Dialog topDialog() {
        List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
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
        Dialog dialog = topDialog();
        if (dialog != null) {
            lines.add("-- dialog --");
            collect(dialog.getWindow().getDecorView(), null, lines, 1);
        }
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
