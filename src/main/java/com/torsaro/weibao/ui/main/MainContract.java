package com.torsaro.weibao.ui.main;

import androidx.fragment.app.FragmentManager;

import java.util.List;

/** What the main screen and its presenter call on each other. */
public interface MainContract {

    interface View {
        /** Builds the bottom bar from the menus and opens the tab at selectIndex. */
        void initBottomNavigation(List<MainPresenter.Navigation_Menu> menus, int selectIndex);

        /** Builds the bottom bar from the menus and opens the tab whose code is selectCode. */
        void initBottomNavigation(List<MainPresenter.Navigation_Menu> menus, String selectCode);

        /** Marks the tab named tabName as the selected one. */
        void changeTab(String tabName);

        /** Shows or hides the new-task mark on the mine tab. */
        void showMineTaskPopup(boolean show);
    }

    interface Presenter {
        void created();

        void init(FragmentManager fragmentManager);

        void jump(String code);

        void detach();
    }
}
