package com.torsaro.weibao.module_task.modules.rescue;

/**
 * Actions the rescue page's fragments ask of the page: navigate, arrive, and open the out-site
 * arrival dialog.
 */
public interface RescueFragmentListener {

    /**
     * Starts navigation to the lift; true opens the voice-guided navigation map.
     */
    void navi(boolean fromScheme);

    /**
     * Reports arrival; true when it was triggered automatically.
     */
    void arrived(boolean releasePoint);

    void showOutSiteDialog();
}
