/*
 * Feeds a ViewPager its pages from a list of fragments, which it holds by reference, with optional
 * titles from a parallel array. The page count comes from the list alone, so titles past the end
 * of the list are never asked for.
 */
package com.velrinex.main.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment Adapter，标题可选
 */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> mFragments;
    private String[] mTitles;

    public FragmentAdapter(FragmentManager fm, List<T> fragments) {
        this(fm, fragments, null);
    }

    public FragmentAdapter(FragmentManager fm, List<T> fragments, @Nullable String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Null when no titles were given or this page has none.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // For example, three fragments with titles {"A","B"} give page 2 a null title rather than
        // an index error.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
