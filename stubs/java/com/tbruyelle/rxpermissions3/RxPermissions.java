// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3; not served on Maven Central), written
// from its callers: new RxPermissions(FragmentActivity).request(String...). The permissions not yet
// granted are asked from Android through an androidx activity-result launcher
// (RequestMultiplePermissions) registered on a headless fragment added to the activity.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks for runtime permissions and emits one Boolean: true when all of them are granted.
 */
public class RxPermissions {

    private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions3.RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits true at once when every permission is already granted. Otherwise asks Android for the
     * missing ones when subscribed (on the main thread) and emits true only if all are granted,
     * then completes.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            permissionFragment().ask(missing.toArray(new String[0]), granted -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(granted);
                    emitter.onComplete();
                }
            });
        });
    }

    private PermissionFragment permissionFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof PermissionFragment) {
            return (PermissionFragment) fragment;
        }
        PermissionFragment created = new PermissionFragment();
        manager.beginTransaction().add(created, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return created;
    }

    /** Receives the grant result of one request. */
    interface ResultCallback {
        void onResult(boolean granted);
    }

    /**
     * Headless fragment that owns the permission launcher. Answers arrive in the order of the
     * requests, so pending requests are kept in a queue.
     */
    public static class PermissionFragment extends Fragment {

        private final Deque<Pending> pending = new ArrayDeque<>();

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);

        void ask(String[] permissions, ResultCallback callback) {
            pending.addLast(new Pending(permissions, callback));
            launcher.launch(permissions);
        }

        private void onPermissionResult(Map<String, Boolean> result) {
            Pending request = pending.pollFirst();
            if (request == null) {
                return;
            }
            boolean granted = true;
            for (String permission : request.permissions) {
                if (!Boolean.TRUE.equals(result.get(permission))) {
                    granted = false;
                    break;
                }
            }
            request.callback.onResult(granted);
        }

        private static final class Pending {
            final String[] permissions;
            final ResultCallback callback;

            Pending(String[] permissions, ResultCallback callback) {
                this.permissions = permissions;
                this.callback = callback;
            }
        }
    }
}
