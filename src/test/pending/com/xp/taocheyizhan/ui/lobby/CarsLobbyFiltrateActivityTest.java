package com.xp.taocheyizhan.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.page.info.RequestCarsLobbyListEntity;
import com.xp.taocheyizhan.ui.activity.info.CarsLobbyFiltrateActivity;

import lib.basics.core.json.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarsLobbyFiltrateActivityTest {

    private CarsLobbyFiltrateActivity open() {
        RequestCarsLobbyListEntity set = new RequestCarsLobbyListEntity();
        set.sort = "createDate,desc";
        set.priceStr = "3.0,12.5";
        set.levelId = 3;
        set.emissionCode = 6;
        set.vehicleColorId = 4;
        set.shopType = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarsLobbyFiltrateActivity.class)
                .putExtra("requestEntityStr", JsonUtil.toJson(set));
        return Robolectric.buildActivity(CarsLobbyFiltrateActivity.class, intent).setup().get();
    }

    private static RequestCarsLobbyListEntity confirm(CarsLobbyFiltrateActivity activity) {
        activity.findViewById(R.id.tvNext).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return JsonUtil.fromJson(shadowOf(activity).getResultIntent().getStringExtra("requestEntityStr"),
                RequestCarsLobbyListEntity.class);
    }

    @Test
    public void restoresWhatWasSetAndReturnsTheChosenFilters() {
        CarsLobbyFiltrateActivity activity = open();
        assertEquals(0, activity.getGridViewZnpx().getClickItemPosition());
        assertEquals(8, activity.getGridViewJiage().getClickItemPosition());
        assertEquals("12.5", ((EditText) activity.findViewById(R.id.edtJgMax)).getText().toString());
        assertEquals(3, activity.getGridViewCheXing().getClickItemPosition());
        assertEquals("国六", activity.getGridViewPaiFang().getClickItemEntity().name);
        assertEquals("白色", activity.getGridViewColor().getClickItemEntity().name);

        // price descending, 国七, red
        activity.getGridViewZnpx().performItemClick(null, 2, 2);
        activity.getGridViewPaiFang().performItemClick(null, 1, 1);
        activity.getGridViewColor().performItemClick(null, 6, 6);
        RequestCarsLobbyListEntity chosen = confirm(activity);
        assertEquals("price,desc", chosen.sort);
        assertEquals("3.0,12.5", chosen.priceStr);
        assertEquals(Integer.valueOf(3), chosen.levelId);
        assertEquals(Integer.valueOf(7), chosen.emissionCode);
        assertEquals(Integer.valueOf(7), chosen.vehicleColorId);
        assertEquals(Integer.valueOf(1), chosen.shopType);
    }

    @Test
    public void resetClearsEveryFilter() {
        CarsLobbyFiltrateActivity activity = open();
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.item_menu_view, 0);
        RequestCarsLobbyListEntity chosen = confirm(activity);
        assertNull(chosen.sort);
        assertNull(chosen.priceStr);
        assertNull(chosen.levelId);
        assertNull(chosen.emissionCode);
        assertNull(chosen.vehicleColorId);
        assertNull(chosen.shopType);
    }
}
