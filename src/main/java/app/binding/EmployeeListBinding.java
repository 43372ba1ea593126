/*
 * Holds the views of a searchable list layout: a text input, a header, a menu card, two linear
 * layouts, a RecyclerView and two text views, all under a RelativeLayout root. bind resolves eight
 * ids in a fixed order and aborts at the first missing one with a NullPointerException naming it.
 * The header and menu ids are the same resource ids that AttendanceHomeBinding looks up. Each
 * lookup searches only below the root it is given, but the casts require the header to be a
 * RelativeLayout and the menu a CardView in both layouts.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import androidx.viewbinding.ViewBindings;

public final class EmployeeListBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the EditText found under et_searchKaryawan. bind attaches no listener, so reacting
     * to typed text is left to whoever holds the binding.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final CardView menuCard;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final LinearLayout totalEmployeesLayout;

    /**
     * bind only locates this list. Nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView employeeList;

    @NonNull
    public final TextView employeesLabel;

    @NonNull
    public final TextView totalEmployees;

    private EmployeeListBinding(
        @NonNull RelativeLayout rootView,
        @NonNull EditText searchInput,
        @NonNull RelativeLayout headerLayout,
        @NonNull CardView menuCard,
        @NonNull LinearLayout searchLayout,
        @NonNull LinearLayout totalEmployeesLayout,
        @NonNull RecyclerView employeeList,
        @NonNull TextView employeesLabel,
        @NonNull TextView totalEmployees
    ) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.headerLayout = headerLayout;
        this.menuCard = menuCard;
        this.searchLayout = searchLayout;
        this.totalEmployeesLayout = totalEmployeesLayout;
        this.employeeList = employeeList;
        this.employeesLabel = employeesLabel;
        this.totalEmployees = totalEmployees;
    }

    /**
     * Example: on a layout lacking lyt_totalKaryawan, the first four lookups succeed and id holds
     * R.id.lyt_totalKaryawan when the block is left. The message ends with id/lyt_totalKaryawan,
     * and later ids such as rv_listEmployees and tv_employees are never checked. A matching id on
     * a view of the wrong type throws ClassCastException at that lookup instead.
     */
    @NonNull
    public static EmployeeListBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.et_searchKaryawan;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.lyt_header_home;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.lyt_menuHome;
            CardView menuCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (menuCard == null) {
                break missingId;
            }

            id = R.id.lyt_search;
            LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.lyt_totalKaryawan;
            LinearLayout totalEmployeesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (totalEmployeesLayout == null) {
                break missingId;
            }

            id = R.id.rv_listEmployees;
            RecyclerView employeeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (employeeList == null) {
                break missingId;
            }

            id = R.id.tv_employees;
            TextView employeesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (employeesLabel == null) {
                break missingId;
            }

            id = R.id.tv_totalEmployees;
            TextView totalEmployees = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalEmployees == null) {
                break missingId;
            }

            // This is reached only after all eight checks pass. The root cast here is the only
            // place the RelativeLayout requirement is enforced.
            return new EmployeeListBinding((RelativeLayout) rootView, searchInput, headerLayout,
                menuCard, searchLayout, totalEmployeesLayout, employeeList, employeesLabel,
                totalEmployees);
        }
        // The resource name comes from the root's Resources, which resolve the id that was being
        // searched when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
