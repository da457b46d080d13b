package com.torsaro.weibao.lib_base.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions of the main tabs and the rescue screen.
 */
public final class FragmentUtil {

    private FragmentUtil() {
    }

    /** Puts the fragment in the container, replacing what was there. */
    public static void startFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Shows the fragment tagged tag in the container and hides the container's other fragments.
     * The fragment is made by the callback and added the first time; later calls show the same
     * instance again, so each tab keeps its state.
     */
    public static void startFragment(FragmentManager fragmentManager, @IdRes int containerId, String tag,
                                     NewFragmentCallback callback) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment shown : fragmentManager.getFragments()) {
            if (shown.getId() == containerId && !tag.equals(shown.getTag())) {
                transaction.hide(shown);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = callback.newFragment();
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Removes the fragment. */
    public static void deleteFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    /** Makes the fragment of a tab the first time it is shown. */
    public interface NewFragmentCallback {
        Fragment newFragment();
    }
}
