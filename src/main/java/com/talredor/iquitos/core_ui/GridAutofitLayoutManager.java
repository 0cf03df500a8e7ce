/*
 * GridLayoutManager subclass that lays out children exactly as its parent does.
 */
package com.talredor.iquitos.core_ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    protected GridAutofitLayoutManager() {
        // Passes a null context and a span count of 1.
        super(null, 1);
    }
}
