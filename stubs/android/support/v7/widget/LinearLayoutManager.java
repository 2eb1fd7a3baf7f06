/*
 * Stand-in for the support library's LinearLayoutManager (see RecyclerView here): the stand-in
 * RecyclerView always lays its rows out vertically, so this only has to exist.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * Lays out nothing, unlike the real class, which positions rows.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
