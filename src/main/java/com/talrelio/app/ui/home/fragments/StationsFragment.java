/*
 * Builds the stations grid screen. onCreate reads the content type from the arguments.
 * onCreateView binds the views, wires click and pull-to-refresh listeners, starts fetchStations
 * and, if ads are enabled, fills either the pop slots or the bottom slot depending on AdManager's
 * adType. fetchStations picks the endpoint from the type and routes the response through
 * AdLoadCallback to stationsCallback. populateStations installs a three-column grid and a new
 * adapter for a given list on a fragment whose views are already bound, and onDestroyView frees
 * nativeAd.
 */
package com.talrelio.app.ui.home.fragments;

import admob.AdRequestWrapper;
import admob.AdSizes;

import ads.AdLoadCallback;
import ads.AdManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import models.ContentType;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.talrelio.app.ui.views.BeyondButton;
import com.talrelio.app.ui.views.BeyondETextView;
import com.talrelio.app.ui.views.BeyondTextView;
import com.talrelio.app.ui.views.InfoView;

import api.ApiClient;

import stations.GridSpanSizeLookup;
import stations.LargeBannerListener;
import stations.NativeBannerAdListener;
import stations.StationsClickListener;
import stations.StationsRefreshListener;

import androidx.core.content.ContextCompat;

import prefs.SettingsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import callbacks.StationsLoadCallback;

import storage.TokenStore;

import adconfig.AdSettings;

import adapters.StationsAdapter;

import today.khmerpress.khmertvs.R;

public class StationsFragment extends Fragment {
    public InfoView infoView;

    public StationsAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ContentType types;
    public FragmentActivity activity;
    public List stations;
    public View rootView;
    public LinearLayout topAdLayout, bottomAdLayout, popTopAdLayout, popBottomAdLayout, menuLayout;
    public FrameLayout adLayout;
    public NativeBannerAd nativeAd;
    public boolean isLoading = false;
    public GridLayoutManager layoutManager;
    public BeyondTextView browseText;
    public BeyondButton importButton;
    public BeyondETextView urlInput;
    public StationsFragment() {
        // Required empty public constructor
    }

    /**
     * The type stored here is read into types in onCreate and then selects the endpoint in
     * fetchStations.
     */
    public static StationsFragment newInstance(ContentType type) {
        StationsFragment fragment = new StationsFragment();
        Bundle args = new Bundle();
        args.putSerializable("types", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (getArguments() != null) {
            types = (ContentType) getArguments().getSerializable("types");
        }
    }

    /**
     * Precondition: onCreateView has bound infoView and onCreate has set types. A fragment created
     * without arguments leaves types null, so types.id throws. The refreshing flag is passed
     * straight to infoView.showLoading.
     */
    public final void fetchStations(boolean refreshing) {
        isLoading = true;
        infoView.showLoading(refreshing);

        // Type id "1" sends the token stored under token_key to getStations, and every other id
        // calls getStationsByType. Both wrap stationsCallback in AdLoadCallback with the
        // activity's AdManager.
        switch (types.id) {
            case "1": {
                AdManager adManager = AdManager.getInstance(activity);
                String token = TokenStore.getInstance().getString("token_key");
                ApiClient.getInstance().
                        getStations(token).enqueue(new AdLoadCallback(adManager, stationsCallback));
                break;
            }

            default: {
                AdManager adManager = AdManager.getInstance(activity);
                ApiClient.getInstance().
                        getStationsByType("6808").enqueue(new AdLoadCallback(adManager, stationsCallback));
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_stations, container, false);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        infoView = rootView.findViewById(R.id.info_view);
        topAdLayout = rootView.findViewById(R.id.layout_ad_top);
        bottomAdLayout = rootView.findViewById(R.id.layout_ad_bottom);
        adLayout = rootView.findViewById(R.id.layout_ad);
        popTopAdLayout = rootView.findViewById(R.id.layout_pop_ad_top);
        popBottomAdLayout  = rootView.findViewById(R.id.layout_pop_ad_bottom);

        menuLayout = rootView.findViewById(R.id.layout_menu);
        browseText = rootView.findViewById(R.id.btn_browse);
        importButton = rootView.findViewById(R.id.btn_import);
        urlInput = rootView.findViewById(R.id.txt_url);

        // clickListener and stationsCallback are field initializers, so they exist from
        // construction and are non-null here even though they are declared further down.
        browseText.setOnClickListener(clickListener);
        importButton.setOnClickListener(clickListener);

        refreshLayout.setOnRefreshListener(new StationsRefreshListener(this));
        // This must run after every lookup above, because fetchStations calls
        // infoView.showLoading.
        fetchStations(true);

        if (SettingsStore.getInstance(activity).getString("ad_status").equals("1")) {
            // Any exception thrown during ad setup is caught and discarded, so the method still
            // returns rootView.
            try {
                int adType = AdManager.getInstance(activity).adType;
                // Type 1 puts a banner in the pop top slot and a large banner in the pop bottom
                // slot, and empties the regular slots. Any other value loads a native banner and
                // puts the large banner in the bottom slot with LargeBannerListener attached.
                switch (adType) {
                    case 1:
                        topAdLayout.removeAllViews();
                        bottomAdLayout.removeAllViews();

                        AdView adView = new AdView(activity, AdManager.getInstance(activity).getBannerPlacementId(), AdSize.BANNER_HEIGHT_50);
                        popTopAdLayout.addView(adView);
                        adView.loadAd();

                        // The large banner takes its unit id from AdManager and the primary colour
                        // as background. It is loaded with a request built from AdSettings(24, 0).
                        com.google.android.gms.ads.AdView gAdView = new com.google.android.gms.ads.AdView(activity);
                        gAdView.setAdSize(AdSizes.LARGE_BANNER);
                        gAdView.setAdUnitId(AdManager.getInstance(activity).unitId);
                        gAdView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                        AdRequestWrapper request = new AdRequestWrapper(new AdSettings(24, 0));
                        gAdView.loadAd(request);
                        popBottomAdLayout.addView(gAdView);
                        break;

                    default:
                        // loadNativeAd stores the ad in nativeAd, which onDestroyView later
                        // destroys. Only this branch creates it.
                        loadNativeAd();
                        bottomAdLayout.removeAllViews();
                        // gAdView and request were declared in case 1. Switch cases share one
                        // scope, so this branch only assigns them, and removing case 1 would mean
                        // declaring them here.
                        gAdView = new com.google.android.gms.ads.AdView(activity);
                        gAdView.setAdSize(AdSizes.LARGE_BANNER);
                        gAdView.setAdUnitId(AdManager.getInstance(activity).unitId);
                        gAdView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                        request = new AdRequestWrapper(new AdSettings(24, 0));
                        gAdView.loadAd(request);
                        gAdView.setAdListener(new LargeBannerListener(this));
                        bottomAdLayout.addView(gAdView);
                }
            } catch (Exception e) {
            }
        } else {
            bottomAdLayout.setVisibility(View.GONE);
            topAdLayout.setVisibility(View.GONE);
        }
        return rootView;
    }

    public final StationsClickListener clickListener = new StationsClickListener(this);
    public final void loadNativeAd() {
        AdManager adManager = AdManager.getInstance(getActivity());
        // Picks a random native placement id; stays empty if none can be picked
        String nativeAdId = "";
        // nextInt(size) gives an index from 0 to size minus 1, for example 0, 1 or 2 for three
        // ids. An empty list makes nextInt throw, and a null list throws too. In those cases the
        // catch keeps nativeAdId at its initial value, and the ad is still built and loaded below.
        try {
            Random random = new Random();
            ArrayList<String> nativeIds = adManager.nativeIds;
            nativeAdId = nativeIds.get(random.nextInt(nativeIds.size()));
        } catch (Exception err) {
        }
        nativeAd = new NativeBannerAd(getActivity(), nativeAdId);
        NativeBannerAdListener nativeBannerAdListener = new NativeBannerAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeBannerAdListener).build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // nativeAd stays null unless the default ad branch ran loadNativeAd, so this check skips
        // destroy when ads were off or adType was 1.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void showLoading(boolean show) {
        infoView.showLoading(show);
    }
    /**
     * This is static and takes the target fragment. That fragment's activity and recyclerView must
     * already be set, which holds only after onCreateView. Each call replaces the list, layout
     * manager and adapter instead of updating them.
     */
    public static void populateStations(StationsFragment fragment, List listOfStations) {
        fragment.stations = listOfStations;
        // The grid has three columns, and GridSpanSizeLookup decides how many each position takes.
        // For example, 3 fills a whole row and 1 takes a third.
        fragment.layoutManager = new GridLayoutManager(fragment.activity, 3);
        fragment.recyclerView.setLayoutManager(fragment.layoutManager);
        fragment.adapter = new StationsAdapter(fragment.activity, fragment.stations);
        fragment.layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(fragment));
        fragment.recyclerView.setNestedScrollingEnabled(false);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
    /**
     * Built with this fragment at construction, ahead of the fetchStations call in onCreateView
     * that hands it to AdLoadCallback.
     */
    public final StationsLoadCallback stationsCallback = new StationsLoadCallback(this);
}
