/*
 * Offers three publish entries, each opening a publishing screen once the user is signed in. The
 * root view is inflated at most once while it is retained, and ButterKnife binds the click handler
 * each time a view is requested. onDestroyView unbinds and drops the root. Taps are ignored when
 * the base class reports a rapid click, and signed-out users are sent to login instead.
 */
package com.xp.taocheyizhan.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralmevan.basics.ui.mvc.fragment.BaseFragment;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.ui.activity.info.PublishBuyCarActivity;
import com.xp.taocheyizhan.ui.activity.info.PublishSellCarActivity;
import com.xp.taocheyizhan.ui.activity.login.LoginActivity;
import app.AppContextHolder;

public class MainPublishFragment extends BaseFragment {
    Unbinder unbinder;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A retained root is reused, but it is bound again in both branches because each
        // onDestroyView clears the previous binding.
        if (rootView == null) {
            // attachToRoot is false, so the container only supplies layout params and the fragment
            // attaches the view itself.
            rootView = inflater.inflate(R.layout.fragment_main_publish_layout, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    public void pageReStart() {
    }

    @OnClick({R.id.llMcGroup, R.id.llBhqGroup, R.id.llMaicheGroup})
    public void onViewClicked(View view) {
        // isRapidClick is checked first, so a rapid tap returns before any login redirect.
        if (isRapidClick() || !isLoggedIn()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llMcGroup: {
                // Both buy entries open the same activity: openType is 0 for llMcGroup and 1 for
                // llBhqGroup.
                Intent intent = new Intent(getActivity(), PublishBuyCarActivity.class);
                intent.putExtra("openType", 0);
                startActivity(intent);
                break;
            }
            case R.id.llBhqGroup: {
                Intent intent = new Intent(getActivity(), PublishBuyCarActivity.class);
                intent.putExtra("openType", 1);
                startActivity(intent);
                break;
            }
            case R.id.llMaicheGroup:
                startActivity(new Intent(getActivity(), PublishSellCarActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 检查登录
     */
    private boolean isLoggedIn() {
        // Opens login when signed out. The flag is then read again for the return value, so a
        // signed-out user gets false.
        if (!AppContextHolder.getInstance().loggedIn) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        return AppContextHolder.getInstance().loggedIn;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws on a second call, so this relies on a fresh bind in each onCreateView.
        unbinder.unbind();
        // Dropping the root means the next onCreateView after destruction always inflates a new
        // layout.
        rootView = null;
    }
}
