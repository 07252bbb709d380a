/*
 * A LinearLayoutManager that always reports auto-measure as enabled, so the RecyclerView can size
 * itself from its laid-out children; it also keeps the adapter passed at construction.
 */
package com.velrinex.main.adapter.v2.train;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class AutoMeasureLayoutManager extends LinearLayoutManager {
    final TrainRecommendTrainerAdapter trainerAdapter;

    AutoMeasureLayoutManager(TrainRecommendTrainerAdapter trainerAdapter, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.trainerAdapter = trainerAdapter;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
