/*
 * Builds the movie list screen. onCreateView inflates fragment_movies, binds the list, info and
 * two ad-slot views into public fields, and shows progress. It then enqueues a getMovies request
 * whose response goes to a MoviesLoadCallback that holds this fragment. The ad slots stay visible
 * only when the stored ad_status is "1".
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

import com.talrelio.app.ui.views.InfoView;

import api.ApiClient;

import prefs.SettingsStore;

import callbacks.MoviesLoadCallback;

import java.util.List;

import today.khmerpress.khmertvs.R;

public class MoviesFragment extends Fragment {
    public InfoView infoView;
    public RecyclerView recyclerView;
    public LinearLayout topAdLayout, bottomAdLayout;
    public FragmentActivity activity;
    public View rootView;
    public List items;
    /**
     * Fixed at 1 and sent with every getMovies request, so all instances use the same value.
     */
    public final int placementId=1;

    public MoviesFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the content type under the "types" key. The empty constructor above is kept because
     * the framework re-creates fragments through it and restores these arguments.
     */
    public static MoviesFragment newInstance(ContentType type) {
        MoviesFragment fragment = new MoviesFragment();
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
        // attachToRoot is false so the container attaches the view itself. The lookups below fill
        // the public fields before anything else in this method uses them.
        rootView = inflater.inflate(R.layout.fragment_movies, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        infoView = rootView.findViewById(R.id.info_view);
        bottomAdLayout = rootView.findViewById(R.id.layout_ad_bottom);
        topAdLayout = rootView.findViewById(R.id.layout_ad_top);
        infoView.showProgress();
        AdManager adManager = AdManager.getInstance(activity);
        // The request is sent before the ad_status check below, so content loads whether or not
        // the ad slots are shown. The response reaches moviesCallback through AdLoadCallback.
        ApiClient.getInstance().getMovies("6808", placementId).enqueue(new AdLoadCallback(adManager, moviesCallback));

        // Only the exact value "1" keeps both ad slots visible. Any other stored value collapses
        // them with GONE so they take no space.
        if (!SettingsStore.getInstance(activity).getString("ad_status").equals("1")) {
            bottomAdLayout.setVisibility(View.GONE);
            topAdLayout.setVisibility(View.GONE);
        }
        return rootView;
    }
    /**
     * As an instance field initializer it is built during construction, so it already exists when
     * onCreateView passes it to AdLoadCallback, even though it is declared last.
     */
    public final MoviesLoadCallback moviesCallback= new MoviesLoadCallback(this);
}
