package com.torsaro.weibao.module_task.modules.rescue;

import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;

/**
 * Contract between the rescue page and its presenter.
 */
public interface RescueContract {

    interface Presenter {
        void navi(boolean auto);

        void arrived(boolean auto);

        void showOutSiteDialog();

        void outSiteArrive(OutSiteArriveRequest outSiteArriveRequest);
    }
}
