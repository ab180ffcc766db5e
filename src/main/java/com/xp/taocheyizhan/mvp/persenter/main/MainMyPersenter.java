package com.xp.taocheyizhan.mvp.persenter.main;

import com.ralmevan.basics.ui.mvp.presenter.BasePresenter;
import com.xp.taocheyizhan.ui.fragment.main.MainMyFragment;

/**
 * The my tab's presenter; the tab sends its own requests, so it holds only the view.
 */
public class MainMyPersenter extends BasePresenter<MainMyFragment> {
}
