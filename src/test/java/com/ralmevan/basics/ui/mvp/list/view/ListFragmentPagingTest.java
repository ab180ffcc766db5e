/*
 * Runs a BaseListPackageFragment subclass against a com.sun HttpServer on a loopback port. The
 * server answers any path with a JSON car list whose length depends on the page requested. Each
 * server call records its page in pagesAsked. Tests drive the fragment's SmartRefreshLayout with
 * autoRefresh and autoLoadMore, then poll with waitUntil. waitUntil advances the main looper and
 * also sleeps, so the server thread and the main-thread callbacks both progress. firstPageRows,
 * lastFullPage and laterPageRows shape the answers and may be changed before show().
 */
package com.ralmevan.basics.ui.mvp.list.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.http.HttpUtils;
import base.lib.core.util.thread.MainThreadExecutor;

import com.lzy.okgo.request.base.Request;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;
import com.xp.taocheyizhan.entity.bean.info.CarListItemEntity;
import com.xp.taocheyizhan.entity.response.info.ResponseCarListItemEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A list fragment pages through a local server: first page, pulls and load-mores that each end so
 * the next one goes out (the page index the request carries), the short last page turning
 * load-more off, and the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class ListFragmentPagingTest {
    private HttpServer server;
    private String url;
    /**
     * The list is synchronized because the server's handler thread appends while the test thread
     * reads its size and entries.
     */
    private final List<String> pagesAsked = Collections.synchronizedList(new ArrayList<>());
    /** Rows the server answers for page 0, pages 1 to lastFullPage, and any later page. */
    private int firstPageRows = 10;
    private int lastFullPage = 1;
    private int laterPageRows = 3;

    /**
     * The class must be public static so the fragment manager can create it; show() sets url
     * before the fragment is added, because createRequest reads it.
     */
    public static class CarPagesFragment extends BaseListPackageFragment<CarListItemEntity, BaseRecyclerAdaHolder> {
        String url;

        @Override
        protected void bindViewHolder(BaseRecyclerAdaHolder holder, int position, CarListItemEntity item) {
            ((TextView) holder.itemView).setText(String.valueOf(item.carId));
        }

        @Override
        protected BaseRecyclerAdaHolder createViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerAdaHolder(new TextView(parent.getContext()));
        }

        @Override
        protected Request createRequest(int type, int pageIndex) {
            // The request sends page as pageIndex - 1, so the first page goes out as page=0, which
            // the tests expect; size comes from the presenter's pageSize.
            return HttpUtils.get(url).params("page", pageIndex - 1).params("size", presenter.pageSize);
        }

        @Override
        protected String getItemTag(int type) {
            return url;
        }

        @Override
        protected Class<?> getItemClass(int type) {
            return ResponseCarListItemEntity.class;
        }

        @Override
        protected void onItemClick(View view, int position) {
        }
    }

    @Before
    public void setUp() throws Exception {
        // Waits, up to 20 seconds, until MainThreadExecutor has run a task, so it is working
        // before any request callback needs it.
        CountDownLatch initDone = new CountDownLatch(1);
        MainThreadExecutor.execute(initDone::countDown);
        assertTrue(initDone.await(20, TimeUnit.SECONDS));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The greedy .* takes the last page= in the body; with none, the whole body comes back
            // unchanged and parseInt below throws.
            String page = read(exchange.getRequestBody()).replaceAll(".*page=(\\d+).*", "$1");
            synchronized (pagesAsked) {
                pagesAsked.add(page);
            }
            // With the defaults, page 0 gets 10 rows, page 1 (not above lastFullPage) gets 10, and
            // page 2 gets 3.
            int rows = "0".equals(page) ? firstPageRows : Integer.parseInt(page) <= lastFullPage ? 10 : laterPageRows;
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < rows; i++) {
                // carId runs from 1 to rows within each page, so ids repeat across pages; the
                // tests count rows, not ids.
                list.append(i == 0 ? "" : ",").append("{\"carId\":").append(i + 1).append('}');
            }
            byte[] bytes = ("{\"status\":200,\"message\":\"ok\",\"data\":{\"list\":[" + list + "]}}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, matching what is written.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The "/" context matches this path as well, so its exact value only matters to the
        // fragment's tag.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/sysCarInfoTable/getCarList";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void pullsAndLoadMoresEndSoTheNextOneGoesOutUntilTheShortLastPage() throws Exception {
        CarPagesFragment fragment = show();
        // The first page loads by itself once the fragment is shown: page 0, 10 rows, with
        // load-more still on.
        waitUntil(() -> pagesAsked.size() == 1 && fragment.adapter.getItemCount() == 10);
        assertEquals("0", pagesAsked.get(0));
        assertTrue(loadMoreEnabled(fragment));

        // Each pull must finish, back to state None, before the next; each asks page 0 again and
        // replaces the rows rather than appending.
        for (int pull = 2; pull <= 3; pull++) {
            fragment.refreshLayout.autoRefresh();
            // The loop variable is copied into an effectively final local for the lambda.
            int asked = pull;
            waitUntil(() -> pagesAsked.size() == asked && fragment.refreshLayout.getState() == RefreshState.None);
            assertEquals("0", pagesAsked.get(pull - 1));
            assertEquals(10, fragment.adapter.getItemCount());
        }

        fragment.refreshLayout.autoLoadMore();
        // Load-more asks page 1 (10 rows, 20 total), then page 2 (3 rows, 23 total); the short
        // page turns load-more off while the list is not empty, so the empty image stays hidden.
        waitUntil(() -> fragment.adapter.getItemCount() == 20 && fragment.refreshLayout.getState() == RefreshState.None);
        fragment.refreshLayout.autoLoadMore();
        waitUntil(() -> fragment.adapter.getItemCount() == 23 && fragment.refreshLayout.getState() == RefreshState.None);
        assertEquals(List.of("1", "2"), pagesAsked.subList(3, 5));
        assertFalse(loadMoreEnabled(fragment));
        assertEquals(View.GONE, fragment.emptyImage.getVisibility());

        // A pull after the short page asks page 0 again and replaces the 23 rows with 10.
        fragment.refreshLayout.autoRefresh();
        waitUntil(() -> pagesAsked.size() == 6 && fragment.adapter.getItemCount() == 10);
        assertEquals("0", pagesAsked.get(5));
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyImage() throws Exception {
        // Set before show(), so the very first answer is an empty list.
        firstPageRows = 0;
        CarPagesFragment fragment = show();
        waitUntil(() -> fragment.emptyImage.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getItemCount());
        assertFalse(loadMoreEnabled(fragment));
    }

    private CarPagesFragment show() {
        // Each call builds its own activity; commitNow adds the fragment synchronously, so its
        // views exist before the first wait.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CarPagesFragment fragment = new CarPagesFragment();
        fragment.url = url;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static boolean loadMoreEnabled(CarPagesFragment fragment) throws Exception {
        // mEnableLoadMore is a private field of SmartRefreshLayout, read by reflection to get its
        // current value.
        Field field = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        field.setAccessible(true);
        return field.getBoolean(fragment.refreshLayout);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Waits are capped at 10 seconds of wall time; each round advances the looper clock by 20
        // ms and also sleeps 20 ms for the server thread.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read blocks until at least one byte or end of stream, so the loop ends at -1.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
