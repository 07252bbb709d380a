/*
 * LinearLayoutManager for the trainer list that keeps the given orientation and reverse setting
 * and always reports auto-measure as enabled, so the RecyclerView sizes itself from its children.
 */
package com.velrinex.main.adapter.v2.explore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class TrainerLayoutManager extends LinearLayoutManager {

    final ExploreTrainerAdapter adapter;

    TrainerLayoutManager(ExploreTrainerAdapter adapter, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

        this.adapter = adapter;

    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
