/*
 * Shows a search box with search and cancel controls. ButterKnife binds the views in onCreate,
 * both clicks arrive at onViewClicked, and onDestroy releases the bindings. A non-blank search
 * text is packed into a lobby request, turned into JSON and handed to CarsLobbyActivity as an
 * intent extra.
 */
package com.xp.taocheyizhan.ui.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.page.info.RequestCarsLobbyListEntity;

import app.util.ToastUtil;
import lib.basics.core.json.JsonUtil;
import lib.basics.core.util.statusbar.StatusBarUtils;

/**
 * Search by text: the typed words go to the car lobby as its searchCarText filter, which lists the
 * matching cars; cancel closes the screen.
 */
public class SearchCarsActivity extends ProjectBaseActivity {
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * Kept from bind in onCreate so that onDestroy can clear the view fields and click listeners.
     * Binding looks the views up in the inflated layout, so setContentView must come before it.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cars_layout);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setLightStatusBar(this);
    }

    @OnClick({R.id.tvSearch, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // Trimmed so that input made only of spaces counts as empty. For example, "  suv "
                // is sent as "suv".
                String text = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToast("请输入搜索内容");
                    return;
                }
                // Only searchCarText is set, so every other field keeps the value a new
                // RequestCarsLobbyListEntity starts with.
                RequestCarsLobbyListEntity request = new RequestCarsLobbyListEntity();
                request.searchCarText = text;
                Intent intent = new Intent(this, CarsLobbyActivity.class);
                intent.putExtra("requestEntityStr", JsonUtil.toJson(request));
                // This screen is not finished, so going back from the lobby returns to the search
                // box.
                startActivity(intent);
                break;
            case R.id.tvCancel:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super clears the view fields and listeners, and the binding throws if
        // it is unbound a second time.
        unbinder.unbind();
        super.onDestroy();
    }
}
