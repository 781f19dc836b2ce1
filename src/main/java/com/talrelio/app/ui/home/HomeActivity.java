/*
 * Home screen with a ViewPager of four titled tabs, one per entry of types, whose fragment is
 * picked by the type id. TokenStore.init runs before the pager exists, because
 * TokenStore.getString needs its static preferences set.
 */
package com.talrelio.app.ui.home;

import android.os.Bundle;

import androidx.fragment.app.*;
import androidx.viewpager.widget.ViewPager;

import com.talrelio.app.ui.home.fragments.*;

import models.ContentType;
import storage.TokenStore;
import today.khmerpress.khmertvs.R;

public class HomeActivity extends FragmentActivity {
    final ContentType[] types = {new ContentType("1", "My stations"), new ContentType("2", "Stations"),
            new ContentType("3", "Movies"), new ContentType("4", "Pages")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TokenStore.init(this);
        setContentView(R.layout.activity_home);
        ViewPager pager = findViewById(R.id.pager);
        // Only the shown page's fragment is resumed; the others stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Id "3" gives movies, "4" pages and anything else stations, e.g. position 0 has
                // id "1" and is a stations page.
                ContentType type = types[position];
                return type.id.equals("3") ? MoviesFragment.newInstance(type)
                        : type.id.equals("4") ? PagesFragment.newInstance(type) : StationsFragment.newInstance(type);
            }

            @Override
            public int getCount() {
                return types.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types[position].name;
            }
        });
    }
}
