/*
 * A package-private View.OnClickListener that keeps the CircleHotAdapter it was built with in
 * hotAdapter.
 */
package com.velrinex.main.adapter;

import android.view.View;

class CircleHotAdapterClickListener implements View.OnClickListener {
    final CircleHotAdapter hotAdapter;

    CircleHotAdapterClickListener(CircleHotAdapter adapter) {
        hotAdapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
