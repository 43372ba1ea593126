/*
 * Looks up the six views of fragment_reimburst_pager by id once and keeps them as final fields, so
 * callers need no findViewById. bind checks the ids in order and fails on the first one that is
 * absent. The binding keeps no reference to the root view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

/**
 * Views of fragment_reimburst_pager: the header with month and filter, an info text, the empty
 * view and the list.
 */
public final class FragmentReimburstPagerBinding {
    @NonNull
    public final View headerLayout;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentReimburstPagerBinding(@NonNull View headerLayout,
            @NonNull TextView tvMonth, @NonNull TextView btnFilter, @NonNull TextView tvInfo,
            @NonNull View emptyView, @NonNull RecyclerView recyclerView) {
        this.headerLayout = headerLayout;
        this.tvMonth = tvMonth;
        this.btnFilter = btnFilter;
        this.tvInfo = tvInfo;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentReimburstPagerBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a missing view breaks out while id still names it, so the code after the
        // block reports exactly that view; a full match returns from inside.
        missingId: {
            // id is updated before each lookup, so it always names the view being searched for.
            id = R.id.lyt_headerRembes;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break missingId;
            id = R.id.tv_monthRembes;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) break missingId;
            id = R.id.btn_filterRembes;
            TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) break missingId;
            id = R.id.tv_infoRembes;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) break missingId;
            id = R.id.tv_emptyRembes;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;
            id = R.id.rv_rembes;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // Reached only when all six were found, so every field is non-null as the annotations
            // state.
            return new FragmentReimburstPagerBinding(headerLayout, tvMonth, btnFilter, tvInfo,
                    emptyView, recyclerView);
        }
        // getResourceName gives the full package:type/entry name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws at bind time, so a layout lacking one of these ids fails here rather than at a
        // later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
