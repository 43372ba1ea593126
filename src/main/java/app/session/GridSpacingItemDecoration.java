package app.session;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;


    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes each item takes one span. spanCount must be non-zero.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With spanCount 3 and spacing 30, left/right are 30/10, 20/20 and 10/30. This gives
            // 30 between neighbours and at both edges.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                // The first row's top is fixed at 32, not spacing.
                outRect.top = 32;
            }

            outRect.bottom = spacing; // item bottom
        } else {
            // With spanCount 3 and spacing 30, left/right are 0/20, 10/10 and 20/0. Neighbours are
            // 30 apart and the edges get none.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)

            if (position >= spanCount) {
                outRect.top = 32; // item top
            }
        }
    }
}
