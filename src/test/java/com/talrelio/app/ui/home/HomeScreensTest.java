/*
 * Robolectric tests that run the home screens against a MockWebServer: each test queues JSON
 * answers, attaches a fragment to a bare activity or launches HomeActivity, and waits in loaded
 * until the progress bar is gone. describe turns a page into one string of row texts and shown ad
 * slot ids, so most checks are a single equality. Launch prints the tour of all four tabs instead
 * of asserting.
 */
package com.talrelio.app.ui.home;

import static android.os.Looper.getMainLooper;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;
import androidx.fragment.app.*;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.talrelio.app.ui.home.fragments.*;
import com.talrelio.app.ui.views.InfoView;
import java.time.Duration;
import models.ContentType;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import storage.TokenStore;
import today.khmerpress.khmertvs.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * News has no url, so it is a heading row; TV1 has one.
     */
    static final String STATIONS = "[{\"name\":\"News\"},{\"name\":\"TV1\",\"url\":\"u\"}]";
    final MockWebServer server = new MockWebServer();
    final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    {
        // Runs for each test after server is created; ApiClient reads api.url when built, so every
        // client made in this test calls this server.
        System.setProperty("api.url", server.url("/").toString());
    }

    /**
     * Each round sleeps 10 ms for the network answer, then runs pending main-looper work such as
     * Retrofit callbacks; after 500 rounds, about 5 s, the assertion fails. The final 100 ms of
     * looper time lets posted ad loads finish.
     */
    static void loaded(View root) throws InterruptedException {
        InfoView info = root.findViewById(R.id.info_view);
        for (int i = 0; info.progressBar.isShown(); i++) {
            assertTrue(i < 500);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Gives e.g. "News, TV1, ads: layout_ad_bottom": row texts with commas, then the name of each
     * direct root child whose name contains _ad, is shown and has children; a child without an id
     * makes getResourceEntryName throw.
     */
    static String describe(View root) {
        ViewGroup page = (ViewGroup) root, list = root.findViewById(R.id.recycler_view);
        String out = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            out += ((TextView) list.getChildAt(i)).getText() + ", ";
        }
        out += "ads:";
        for (int i = 0; i < page.getChildCount(); i++) {
            View slot = page.getChildAt(i);
            String id = root.getResources().getResourceEntryName(slot.getId());
            if (id.contains("_ad") && slot.isShown() && ((ViewGroup) slot).getChildCount() > 0) {
                out += " " + id;
            }
        }
        return out;
    }

    /**
     * Launches HomeActivity and visits each tab in order, giving one "Title: describe" line per
     * tab; each page's fragment is found by the tag FragmentPagerAdapter gives it.
     */
    static String tour() throws InterruptedException {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.pager);
        String out = "";
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            View root = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
            loaded(root);
            out += pager.getAdapter().getPageTitle(page) + ": " + describe(root) + "\n";
        }
        return out;
    }

    void setting(String key, String value) {
        // commit writes before returning, so a fragment built next sees the value.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(key, value).commit();
    }

    <F extends Fragment> F show(F fragment, String answer) throws Exception {
        // Queued before attaching so the answer is ready when the fragment asks; commitNow runs
        // the transaction at once, so the view exists for loaded.
        server.enqueue(new MockResponse().setBody(answer));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        loaded(fragment.getView());
        return fragment;
    }

    StationsFragment stations(String type, String answer) throws Exception {
        return show(StationsFragment.newInstance(new ContentType(type, "")), answer);
    }

    @Test
    public void stationsByTypeFillTheGridWithHeadingsAcrossTheRow() throws Exception {
        StationsFragment fragment = stations("2", STATIONS);
        assertEquals("/stations?type=6808", server.takeRequest().getPath());
        assertEquals("News, TV1, ads: layout_ad_bottom", describe(fragment.rootView));
        assertEquals(3, fragment.layoutManager.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, fragment.layoutManager.getSpanSizeLookup().getSpanSize(1));
    }

    @Test
    public void myStationsSendTheStoredToken() throws Exception {
        setting("token_key", "abc");
        // No HomeActivity ran here, so the static store is pointed at this activity's preferences
        // before the type-1 page asks for the token.
        TokenStore.init(activity);
        stations("1", STATIONS);
        assertEquals("abc", server.takeRequest().getHeader("token"));
    }

    @Test
    public void pullToRefreshReplacesTheList() throws Exception {
        StationsFragment fragment = stations("2", STATIONS);
        server.enqueue(new MockResponse().setBody("[{\"name\":\"TV9\"}]"));
        fragment.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(fragment.refreshLayout, "mListener")).onRefresh();
        loaded(fragment.rootView);
        assertEquals("TV9, ads: layout_ad_bottom", describe(fragment.rootView));
        assertFalse(fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void browseTogglesTheMenuAndImportAddsTheTypedUrl() throws Exception {
        StationsFragment fragment = stations("2", STATIONS);
        fragment.browseText.performClick();
        assertEquals(VISIBLE, fragment.menuLayout.getVisibility());
        fragment.browseText.performClick();
        assertEquals(GONE, fragment.menuLayout.getVisibility());
        // Import with an empty field must flag an error and add nothing.
        fragment.importButton.performClick();
        assertNotNull(fragment.urlInput.getError());
        fragment.urlInput.setText("http://tv");
        fragment.importButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("News, TV1, http://tv, ads: layout_ad_bottom", describe(fragment.rootView));
    }

    @Test
    public void stationAdsFollowTheSettings() throws Exception {
        StationsFragment fragment = stations("2", "[]");
        // Expected visible after loaded, whose looper time lets the stub native banner's posted
        // onAdLoaded run.
        assertEquals(VISIBLE, fragment.adLayout.getVisibility());
        assertEquals("ads: layout_ad_bottom", describe(fragment.rootView));
        setting("ad_type", "1");
        assertEquals("ads: layout_pop_ad_top layout_pop_ad_bottom", describe(stations("2", "[]").rootView));
        setting("ad_status", "0");
        fragment = stations("2", "[]");
        assertFalse(fragment.topAdLayout.isShown() || fragment.bottomAdLayout.isShown());
    }

    @Test
    public void pagesAreListedBetweenTwoBanners() throws Exception {
        // Built with a null ContentType; the expected path still carries a type query.
        PagesFragment fragment = show(PagesFragment.newInstance(null), "[{\"name\":\"A\"},{\"name\":\"B\"}]");
        assertEquals("/pages?type=6808", server.takeRequest().getPath());
        assertEquals("A, B, ads: layout_ad_top layout_ad_bottom", describe(fragment.rootView));
    }

    @Test
    public void moviesOfPlacementOneAreListedAndAdsHiddenUnlessEnabled() throws Exception {
        MoviesFragment fragment = show(MoviesFragment.newInstance(null), "[{\"name\":\"Film\"}]");
        assertEquals("/movies?type=6808&placement=1", server.takeRequest().getPath());
        assertEquals("Film, ads:", describe(fragment.rootView));
        assertEquals(VISIBLE, fragment.topAdLayout.getVisibility());
        setting("ad_status", "2");
        fragment = show(MoviesFragment.newInstance(null), "[]");
        assertFalse(fragment.topAdLayout.isShown() || fragment.bottomAdLayout.isShown());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndStopsLoading() throws Exception {
        // Enqueued before stations() queues its own answer, so the fragment's request gets the
        // 500; Retrofit's HttpException message is "HTTP", the code and the reason phrase.
        server.enqueue(new MockResponse().setResponseCode(500));
        StationsFragment fragment = stations("2", "[]");
        assertEquals("HTTP 500 Server Error", fragment.infoView.messageText.getText().toString());
        assertFalse(fragment.isLoading);
    }

    @Test
    public void homeShowsFourTitledPagesWithTheirLists() throws Exception {
        // Four identical answers, one per page, so it does not matter which page's request reaches
        // the server first.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody(STATIONS));
        }
        assertEquals("My stations: News, TV1, ads: layout_ad_bottom\nStations: News, TV1, ads: layout_ad_bottom\n"
                + "Movies: News, TV1, ads:\nPages: News, TV1, ads: layout_ad_top layout_ad_bottom\n", tour());
    }

    /**
     * A nested class needs its own RunWith; it prints the tour rather than asserting on it.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void run() throws Exception {
            System.out.print(tour());
        }
    }
}
