/*
 * Collects the payslip pop-up's views under a root view. bind tries tv_monthPayslip,
 * lyt_loadingPayslip, tv_emptyPayslip and rv_payslip in that order. It either returns a binding
 * holding all four or throws a NullPointerException naming the first id it could not find, so
 * nothing is ever partly bound.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

/**
 * Views of fragment_pop_up_payslip: the month label, the loading and empty views and the list.
 */
public final class PopUpPayslipBinding {
    @NonNull
    public final TextView monthText;

    /**
     * Both this and emptyLayout are kept as plain Views, so callers can switch their visibility
     * but need a cast for anything type-specific.
     */
    @NonNull
    public final View loadingLayout;

    @NonNull
    public final View emptyLayout;

    @NonNull
    public final RecyclerView payslipRecycler;

    private PopUpPayslipBinding(@NonNull TextView monthText,
            @NonNull View loadingLayout, @NonNull View emptyLayout, @NonNull RecyclerView payslipRecycler) {
        this.monthText = monthText;
        this.loadingLayout = loadingLayout;
        this.emptyLayout = emptyLayout;
        this.payslipRecycler = payslipRecycler;
    }

    @NonNull
    public static PopUpPayslipBinding bind(@NonNull View rootView) {
        // Set before each lookup; when a check breaks, it is the id reported below.
        int id;
        missingId: {
            id = R.id.tv_monthPayslip;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) break missingId;
            id = R.id.lyt_loadingPayslip;
            View loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) break missingId;
            id = R.id.tv_emptyPayslip;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) break missingId;
            id = R.id.rv_payslip;
            RecyclerView payslipRecycler = ViewBindings.findChildViewById(rootView, id);
            if (payslipRecycler == null) break missingId;
            return new PopUpPayslipBinding(monthText, loadingLayout, emptyLayout, payslipRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
