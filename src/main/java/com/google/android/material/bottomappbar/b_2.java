package com.google.android.material.bottomappbar;

import com.talrelio.app.ui.home.fragments.MoviesFragment;

import java.util.List;

import callbacks.AdsRequestHandler;
import models.Item;
import retrofit2.*;

public class b_2 implements Callback<List<Item>> {
    final MoviesFragment fragment;

    public b_2(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Item>> call, Response<List<Item>> response) {
        fragment.items = response.body();
        AdsRequestHandler.showItems(fragment.activity, fragment.recyclerView, fragment.infoView, fragment.items);
    }

    @Override
    public void onFailure(Call<List<Item>> call, Throwable t) {
        fragment.infoView.showMessage(t.getMessage());
    }
}
