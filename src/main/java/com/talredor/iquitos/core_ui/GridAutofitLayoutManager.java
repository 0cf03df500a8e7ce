package com.talredor.iquitos.core_ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {
    @Override
    public void k0(RecyclerView.v_2 recycler, RecyclerView.a0 state) {
        // The layout pass is delegated unchanged to GridLayoutManager.
        super.k0(recycler, state);
    }

    protected GridAutofitLayoutManager() {
        super(null, 0);
    }
}
