package com.talrelio.app.ui.home;

import static android.os.Looper.getMainLooper;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.AdView;
import com.talrelio.app.ui.home.fragments.*;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import adapters.StationsAdapter;
import models.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import storage.TokenStore;
import today.khmerpress.khmertvs.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    static final String STATIONS = "[{\"name\":\"News\"},{\"name\":\"TV1\",\"url\":\"u\"}]";
    final MockWebServer server = new MockWebServer();
    final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    {
        System.setProperty("api.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String name(Fragment fragment, int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    void setting(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, value).commit();
    }

    <F extends Fragment> F show(F fragment, String answer) {
        server.enqueue(new MockResponse().setBody(answer));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    StationsFragment stations(String type, String answer) throws Exception {
        StationsFragment fragment = show(StationsFragment.newInstance(new ContentType(type, "")), answer);
        await(() -> !fragment.isLoading);
        return fragment;
    }

    @Test
    public void stationsByTypeFillTheGridWithHeadingsAcrossTheRow() throws Exception {
        StationsFragment fragment = stations("2", STATIONS);
        assertEquals("/stations?type=6808", server.takeRequest().getPath());
        assertEquals("TV1", name(fragment, 1));
        assertEquals(3, fragment.layoutManager.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, fragment.layoutManager.getSpanSizeLookup().getSpanSize(1));
    }

    @Test
    public void myStationsSendTheStoredToken() throws Exception {
        setting("token_key", "abc");
        TokenStore.init(activity);
        stations("1", STATIONS);
        assertEquals("abc", server.takeRequest().getHeader("token"));
    }

    @Test
    public void pullToRefreshReplacesTheList() throws Exception {
        StationsFragment fragment = stations("2", STATIONS);
        server.enqueue(new MockResponse().setBody("[{\"name\":\"TV9\",\"url\":\"u9\"}]"));
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        fragment.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.refreshLayout)).onRefresh();
        await(() -> !fragment.isLoading);
        assertEquals("TV9", name(fragment, 0));
        assertFalse(fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void browseTogglesTheMenuAndImportAddsTheTypedUrl() throws Exception {
        StationsFragment fragment = stations("2", STATIONS);
        fragment.browseText.performClick();
        assertEquals(VISIBLE, fragment.menuLayout.getVisibility());
        fragment.browseText.performClick();
        assertEquals(GONE, fragment.menuLayout.getVisibility());
        fragment.importButton.performClick();
        assertNotNull(fragment.urlInput.getError());
        assertEquals(2, fragment.adapter.getItemCount());
        fragment.urlInput.setText("http://tv");
        fragment.importButton.performClick();
        await(() -> true);
        assertEquals("http://tv", name(fragment, 2));
        assertEquals("", fragment.urlInput.getText().toString());
    }

    @Test
    public void stationAdsFollowTheSettings() throws Exception {
        setting("ad_status", "0");
        StationsFragment hidden = stations("2", "[]");
        assertEquals(GONE, hidden.topAdLayout.getVisibility());
        assertEquals(GONE, hidden.bottomAdLayout.getVisibility());
        setting("ad_status", "1");
        setting("ad_type", "1");
        StationsFragment popped = stations("2", "[]");
        assertTrue(popped.popTopAdLayout.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(popped.popBottomAdLayout.getChildAt(0) instanceof AdView);
        setting("ad_type", "2");
        StationsFragment nativeAds = stations("2", "[]");
        assertEquals(VISIBLE, nativeAds.adLayout.getVisibility());
        assertEquals(VISIBLE, nativeAds.bottomAdLayout.getVisibility());
        assertTrue(nativeAds.bottomAdLayout.getChildAt(0) instanceof AdView);
    }

    @Test
    public void pagesAreListedBetweenTwoBanners() throws Exception {
        PagesFragment fragment = show(PagesFragment.newInstance(null), "[{\"name\":\"A\"},{\"name\":\"B\"}]");
        await(() -> fragment.items != null);
        assertEquals("/pages?type=6808", server.takeRequest().getPath());
        assertEquals("B", name(fragment, 1));
        assertEquals(1, fragment.topAdLayout.getChildCount());
        assertEquals(1, fragment.bottomAdLayout.getChildCount());
    }

    @Test
    public void moviesOfPlacementOneAreListedAndAdsHiddenUnlessEnabled() throws Exception {
        MoviesFragment fragment = show(MoviesFragment.newInstance(null), "[{\"name\":\"Film\"}]");
        await(() -> fragment.items != null);
        assertEquals("/movies?type=6808&placement=1", server.takeRequest().getPath());
        assertEquals("Film", name(fragment, 0));
        assertEquals(VISIBLE, fragment.topAdLayout.getVisibility());
        setting("ad_status", "2");
        MoviesFragment hidden = show(MoviesFragment.newInstance(null), "[]");
        assertEquals(GONE, hidden.topAdLayout.getVisibility());
        assertEquals(GONE, hidden.bottomAdLayout.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndStopsLoading() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        StationsFragment fragment = stations("2", "[]");
        assertEquals("HTTP 500 Server Error", fragment.infoView.messageText.getText().toString());
        assertEquals(GONE, fragment.infoView.progressBar.getVisibility());
    }

    @Test
    public void homeShowsFourTitledPagesAndListsMyStations() throws Exception {
        server.enqueue(new MockResponse().setBody(STATIONS));
        server.enqueue(new MockResponse().setBody(STATIONS));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("My stations", pager.getAdapter().getPageTitle(0));
        StationsFragment first = (StationsFragment) home.getSupportFragmentManager().getFragments().get(0);
        await(() -> !first.isLoading);
        assertEquals("1", first.types.id);
        assertEquals("TV1", name(first, 1));
    }

    /** Starts the app against the server at api.url and prints what each page shows; the README's start command runs it. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void run() throws Exception {
            HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
            ViewPager pager = home.findViewById(R.id.pager);
            for (int page = 0; page < 4; page++) {
                pager.setCurrentItem(page);
                ViewGroup root = (ViewGroup) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
                RecyclerView list = root.findViewById(R.id.recycler_view);
                await(() -> list.getAdapter() != null);
                String out = pager.getAdapter().getPageTitle(page) + ":";
                for (Item item : ((StationsAdapter) list.getAdapter()).items) {
                    out += " [" + item.name + "]";
                }
                out += "\n  ads in:";
                for (int i = 0; i < root.getChildCount(); i++) {
                    View slot = root.getChildAt(i);
                    String id = home.getResources().getResourceEntryName(slot.getId());
                    if (id.contains("_ad") && slot.getVisibility() == VISIBLE && ((ViewGroup) slot).getChildCount() > 0) {
                        out += " " + id;
                    }
                }
                System.out.println(out);
            }
        }
    }
}
