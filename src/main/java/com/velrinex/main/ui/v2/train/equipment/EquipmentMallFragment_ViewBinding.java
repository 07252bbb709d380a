/*
 * Butter Knife view binding for EquipmentMallFragment: the constructor fills the fragment's
 * mRvItem from the inflated view, and unbind clears it again.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class EquipmentMallFragment_ViewBinding implements Unbinder {
    private EquipmentMallFragment target;

    @UiThread
    public EquipmentMallFragment_ViewBinding(EquipmentMallFragment target, View source) {
        this.target = target;

        // Throws if no rv_item view is found or it is not a RecyclerView.
        target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentMallFragment target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvItem = null;
    }
}
