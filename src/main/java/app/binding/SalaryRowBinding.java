/*
 * Binds a salary row with a RelativeLayout root: two text views and a plain view, each looked up
 * by id in bind. The first absent one is reported by a NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class SalaryRowBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvSalary;

    @NonNull
    public final TextView tvSalaryDate;

    /**
     * Bound as a plain View, so any view class under viewSalary is accepted.
     */
    @NonNull
    public final View viewSalary;

    private SalaryRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSalary,
            @NonNull TextView tvSalaryDate, @NonNull View viewSalary) {
        this.rootView = rootView;
        this.tvSalary = tvSalary;
        this.tvSalaryDate = tvSalaryDate;
        this.viewSalary = viewSalary;
    }

    @NonNull
    public static SalaryRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go tv_salary, tv_salaryDate, viewSalary; the first null breaks out with id still
        // holding that lookup's id.
        missingId: {
            id = R.id.tv_salary;
            TextView tvSalary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSalary == null) {
                break missingId;
            }

            id = R.id.tv_salaryDate;
            TextView tvSalaryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSalaryDate == null) {
                break missingId;
            }

            id = R.id.viewSalary;
            View viewSalary = ViewBindings.findChildViewById(rootView, id);
            if (viewSalary == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // three lookups have succeeded.
            return new SalaryRowBinding((RelativeLayout) rootView, tvSalary, tvSalaryDate,
                    viewSalary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
