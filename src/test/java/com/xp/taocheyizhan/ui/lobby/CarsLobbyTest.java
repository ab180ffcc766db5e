/*
 * Runs CarsLobbyActivity against a fresh test backend and reads its list straight from the
 * RecyclerView adapter's data. The first test lists one level, checks the card layout, then
 * shrinks the page size to force two pages. The second taps a car's heart and alters the list
 * before the answer arrives. The third goes from a text search to the lobby. waitUntil from
 * MainSelectListTest pumps the main looper while the HTTP answers come in.
 */
package com.xp.taocheyizhan.ui.lobby;

import static com.xp.taocheyizhan.ui.activity.my.MyTabScreensTest.login;
import static com.xp.taocheyizhan.ui.lobby.MainSelectListTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;
import backend.TestBackend;
import base.common.app.ui.mvp.list.presenter.ListRequestParams;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.taocheyizhan.R;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.ui.activity.info.CarsLobbyActivity;
import com.xp.taocheyizhan.ui.activity.info.SearchCarsActivity;
import com.xp.taocheyizhan.ui.fragment.info.CarsLobbyListFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The car lobby with a home tile's filter, and a text search into the lobby. */
@RunWith(RobolectricTestRunner.class)
public class CarsLobbyTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.fresh();
    }

    @After
    public void logOut() {
        // Only the flag is cleared here, since login here comes from MyTabScreensTest.
        AppContextHolder.getInstance().loggedIn = false;
    }

    private static CarsLobbyActivity lobby(String requestEntityStr) {
        // The intent names no component; buildActivity supplies the activity class.
        Intent intent = new Intent().putExtra("requestEntityStr", requestEntityStr);
        return Robolectric.buildActivity(CarsLobbyActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<CarListItemEntity> cars(CarsLobbyActivity lobby) {
        RecyclerView list = lobby.findViewById(R.id.base_recycler);
        // Until the first answer there is no adapter, and an empty list stands in for it.
        // Otherwise the adapter's own data list is returned, so changing it changes what the
        // adapter holds.
        return list.getAdapter() == null ? List.of() : ((BaseRecyclerAdapter<?, CarListItemEntity>) list.getAdapter()).data;
    }

    @Test
    public void aLevelTileListsOnlyThatLevelPageByPage() throws Exception {
        CarsLobbyActivity lobby = lobby("{\"levelId\":2}");
        // levelId 2 yields four cars on the first page.
        waitUntil(() -> cars(lobby) != null && cars(lobby).size() == 4);
        // two cards a row: each car's name runs across its card, under the photo
        View card = ((RecyclerView) lobby.findViewById(R.id.base_recycler)).getLayoutManager().findViewByPosition(0);
        // In a two-column grid, a name wider than half the card must span the card's own width.
        assertTrue(card.findViewById(R.id.tvCarName).getWidth() > card.getWidth() / 2);

        CarsLobbyListFragment fragment = (CarsLobbyListFragment) lobby.getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        ((ListRequestParams<?>) fragment.presenter).pageSize = 3;
        fragment.reloadFirstPage();
        waitUntil(() -> cars(lobby).size() == 3);
        fragment.onLoadMore((SmartRefreshLayout) lobby.findViewById(R.id.refreshLayout));
        waitUntil(() -> cars(lobby).size() == 4);

        Set<Long> ids = new HashSet<>();
        for (CarListItemEntity car : cars(lobby)) {
            assertEquals(2, car.levelId);
            ids.add(car.carId);
        }
        // Four distinct ids show that the two pages do not overlap.
        assertEquals(4, ids.size());
    }

    @Test
    public void aHeartTappedBeforeTheListShrinksCollectsItsOwnCar() throws Exception {
        login("13800000003");
        CarsLobbyActivity lobby = lobby("{\"levelId\":2}");
        waitUntil(() -> cars(lobby) != null && cars(lobby).size() == 4);
        // The car object itself is kept, not its position.
        CarListItemEntity second = cars(lobby).get(1);
        ((RecyclerView) lobby.findViewById(R.id.base_recycler)).getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.ivCollect).performClick();
        // a refresh drops the first car before the answer comes
        cars(lobby).remove(0);
        // Only the tapped car object is marked collected; the car that moved into index 1 stays at
        // 0.
        waitUntil(() -> second.isCollection == 1);
        assertEquals(0, cars(lobby).get(1).isCollection);
    }

    @Test
    public void aSearchByTextListsTheMatchingCar() throws Exception {
        SearchCarsActivity search = Robolectric.buildActivity(SearchCarsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("卡罗拉");
        // The search tap starts the lobby with the search text inside requestEntityStr, which is
        // then built directly.
        search.findViewById(R.id.tvSearch).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CarsLobbyActivity.class.getName(), next.getComponent().getClassName());

        CarsLobbyActivity lobby = lobby(next.getStringExtra("requestEntityStr"));
        waitUntil(() -> cars(lobby) != null && !cars(lobby).isEmpty());
        assertEquals(1, cars(lobby).size());
        assertTrue(cars(lobby).get(0).carInfoName.contains("卡罗拉"));
    }
}
