/*
 * Builds the pages screen. onCreateView inflates fragment_pages, binds its views into public
 * fields, shows progress and enqueues getPages, with PagesLoadCallback as the final receiver. It
 * then fills both ad slots with newly created banners sized BANNER_HEIGHT_50, so two banner loads
 * start alongside the content request. Unlike the movie screen, there is no ad_status check here,
 * and the banners are created on every onCreateView.
 */
package com.talrelio.app.ui.home.fragments;

import ads.AdLoadCallback;
import ads.AdManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import models.ContentType;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.talrelio.app.ui.views.InfoView;

import api.ApiClient;

import prefs.SettingsStore;

import java.util.ArrayList;

import callbacks.PagesLoadCallback;

import today.khmerpress.khmertvs.R;

public class PagesFragment extends Fragment {
    public InfoView infoView;
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    public ArrayList items;
    public View rootView;
    public LinearLayout topAdLayout, bottomAdLayout;
    public PagesFragment() {
        // Required empty public constructor
    }

    /**
     * The stored type is read back in onCreate under the same "types" key.
     */
    public static PagesFragment newInstance(ContentType type) {
        PagesFragment fragment = new PagesFragment();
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
            ContentType type = (ContentType) getArguments().getSerializable("types");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pages, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        infoView = rootView.findViewById(R.id.info_view);
        bottomAdLayout = rootView.findViewById(R.id.layout_ad_bottom);
        topAdLayout = rootView.findViewById(R.id.layout_ad_top);
        infoView.showProgress();
        AdManager adManager = AdManager.getInstance(activity);
        // The response is delivered to pagesCallback through AdLoadCallback. The banners below are
        // set up without waiting for it.
        ApiClient.getInstance().getPages("6808").enqueue(new AdLoadCallback(adManager, pagesCallback));

        String ads = SettingsStore.getInstance(activity).getString("ad_type");
        // Both slots are cleared first, so each ends up holding only the banner added below,
        // whatever the layout file put in them.
        bottomAdLayout.removeAllViews();
        topAdLayout.removeAllViews();
        // The placement id comes from AdManager at the moment the view is created. The ad is added
        // to the slot before loadAd is called.
        AdView adView = new AdView(activity, AdManager.getInstance(activity).getBannerPlacementId(), AdSize.BANNER_HEIGHT_50);
        topAdLayout.addView(adView);
        adView.loadAd();

        // A second AdView instance is needed because an Android view can have only one parent, so
        // the top banner cannot also be placed in the bottom slot.
        AdView adView2 = new AdView(activity, AdManager.getInstance(activity).getBannerPlacementId(), AdSize.BANNER_HEIGHT_50);
        bottomAdLayout.addView(adView2);
        adView2.loadAd();

        return rootView;
    }

    /**
     * Built with this fragment during construction, so it is non-null when onCreateView wraps it
     * in AdLoadCallback.
     */
    public final PagesLoadCallback pagesCallback = new PagesLoadCallback(this);
}
