/*
 * Shows a pop-up list of choices inside a dialog and reports the tapped entry to a listener kept
 * in a static field. onCreate reads a type string from the fragment arguments and rebuilds the
 * leave-type list from SessionPrefs. onViewCreated then binds the layout, styles the window and
 * gives the RecyclerView the list matching that type, through a ChoiceAdapter whose clicks come
 * back to onItemClick. Every instance shares the one listener, so it has to be set through
 * Companion.setListener before a row is tapped. The dialog window is passed to WindowHelper on
 * each resume, and the activity window is passed again on dismiss.
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChoiceAdapter;
import app.binding.ChoosePopupBinding;
import app.model.PopUpChoosingModel;
import app.session.AppConstants;
import app.session.BundleKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model.leave.LeaveType;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's OnItemClickListener, so each row tap arrives in onItemClick together with
 * that row's model.
 */
public final class ChoosingDialog extends DialogFragment implements ChoiceAdapter.OnItemClickListener {
    /**
     * Holder for the Kotlin-style setListener; it is built here through the marker constructor
     * with null.
     */
    public static final Companion Companion = new Companion(null);
    // Shared by all instances; set through Companion.setListener.
    private static ChoosingListener listener;
    /**
     * Assigned in onViewCreated; each later read checks it and throws
     * UninitializedPropertyAccessException if the view was never bound.
     */
    private ChoosePopupBinding binding;
    /**
     * Type key read from the arguments in loadTypes. It is compared with Objects.equals, so a null
     * or unmatched value selects no list and leaves the RecyclerView without an adapter.
     */
    private String selectedType;
    /**
     * Mutable list rebuilt from SessionPrefs in each onCreate. It is cleared first, so a second
     * onCreate does not add the entries twice.
     */
    private ArrayList<PopUpChoosingModel> dynamicItems = new ArrayList<>();
    /**
     * Fixed choice lists built with Kotlin listOf, one per type key. Each pair is (id, type), the
     * argument order loadTypes also uses for the session list.
     */
    private final List<PopUpChoosingModel> attendanceTypes = kotlin.collections.CollectionsKt.listOf(new PopUpChoosingModel("1", "All"), new PopUpChoosingModel("2", "Clock In"), new PopUpChoosingModel("3", "Clock Out"));
    private final List<PopUpChoosingModel> leaveTypes = kotlin.collections.CollectionsKt.listOf(new PopUpChoosingModel("CT", "Cuti Tahunan"));
    private final List<PopUpChoosingModel> assetTypes = kotlin.collections.CollectionsKt.listOf(new PopUpChoosingModel("1", "Laptop"), new PopUpChoosingModel("2", "Smart Phone"), new PopUpChoosingModel("3", "Memory"), new PopUpChoosingModel("4", "Mouse"), new PopUpChoosingModel("5", "Monitor"), new PopUpChoosingModel("6", "Keyboard"), new PopUpChoosingModel("7", "Others..."));
    private final List<PopUpChoosingModel> transportTypes = kotlin.collections.CollectionsKt.listOf(new PopUpChoosingModel("1", "Mobil"), new PopUpChoosingModel("2", "Tiket Pesawat"), new PopUpChoosingModel("3", "Tiket Kereta"), new PopUpChoosingModel("4", "Others..."));
    private final List<PopUpChoosingModel> expenseTypes = kotlin.collections.CollectionsKt.listOf(new PopUpChoosingModel("1", "Parkir"), new PopUpChoosingModel("2", "Makan (Meeting dengan Client)"), new PopUpChoosingModel("3", "Transport"), new PopUpChoosingModel("4", "Others..."));
    private final List<PopUpChoosingModel> projectTypes = kotlin.collections.CollectionsKt.listOf(new PopUpChoosingModel("PJ", "Project"), new PopUpChoosingModel("NP", "Non Project"));
    private final List<PopUpChoosingModel> statusFilters = kotlin.collections.CollectionsKt.listOf(new PopUpChoosingModel("1", "ALL"), new PopUpChoosingModel("2", "Pending"), new PopUpChoosingModel("3", "Approved"), new PopUpChoosingModel("4", "Rejected"), new PopUpChoosingModel("5", "Canceled"));

    /**
     * Stores the shared listener as given. It accepts null, and with a null listener the next
     * onItemClick throws at its checkNotNull.
     */
    public static final void setListener(ChoosingListener choosingListener) {
        listener = choosingListener;
    }

    /**
     * Picks the list for selectedType by testing every key in turn. The tests are separate ifs, so
     * if two keys held the same value, the last matching branch would set the final adapter. Each
     * branch gives the RecyclerView a vertical LinearLayoutManager and a new ChoiceAdapter that
     * calls back into this dialog. binding must already be set, so this runs only after
     * onViewCreated has bound the view.
     */
    private final void setupRecyclerViews() {
        if (java.util.Objects.equals(this.selectedType, AppConstants.INSTANCE.getAttendanceTypeKey())) {
            ChoosePopupBinding choosePopupBinding = this.binding;
            if (choosePopupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = choosePopupBinding.rvPopUpChoosing;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new ChoiceAdapter(this.attendanceTypes, this));
        }
        // The dynamic-items key shows the leave types that loadTypes took from SessionPrefs. If
        // the session holds none, this list is empty.
        if (java.util.Objects.equals(this.selectedType, AppConstants.INSTANCE.getDynamicItemsKey())) {
            ChoosePopupBinding choosePopupBinding = this.binding;
            if (choosePopupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = choosePopupBinding.rvPopUpChoosing;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new ChoiceAdapter(this.dynamicItems, this));
        }
        if (java.util.Objects.equals(this.selectedType, AppConstants.INSTANCE.getLeaveTypesKey())) {
            ChoosePopupBinding choosePopupBinding = this.binding;
            if (choosePopupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = choosePopupBinding.rvPopUpChoosing;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new ChoiceAdapter(this.leaveTypes, this));
        }
        if (java.util.Objects.equals(this.selectedType, AppConstants.INSTANCE.getAssetTypesKey())) {
            ChoosePopupBinding choosePopupBinding = this.binding;
            if (choosePopupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = choosePopupBinding.rvPopUpChoosing;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new ChoiceAdapter(this.assetTypes, this));
        }
        if (java.util.Objects.equals(this.selectedType, AppConstants.INSTANCE.getTransportTypesKey())) {
            ChoosePopupBinding choosePopupBinding = this.binding;
            if (choosePopupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = choosePopupBinding.rvPopUpChoosing;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new ChoiceAdapter(this.transportTypes, this));
        }
        if (java.util.Objects.equals(this.selectedType, AppConstants.INSTANCE.getExpenseTypesKey())) {
            ChoosePopupBinding choosePopupBinding = this.binding;
            if (choosePopupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = choosePopupBinding.rvPopUpChoosing;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new ChoiceAdapter(this.expenseTypes, this));
        }
        if (java.util.Objects.equals(this.selectedType, AppConstants.INSTANCE.getProjectTypesKey())) {
            ChoosePopupBinding choosePopupBinding = this.binding;
            if (choosePopupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = choosePopupBinding.rvPopUpChoosing;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new ChoiceAdapter(this.projectTypes, this));
        }
        if (java.util.Objects.equals(this.selectedType, AppConstants.INSTANCE.getStatusFiltersKey())) {
            ChoosePopupBinding choosePopupBinding = this.binding;
            if (choosePopupBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = choosePopupBinding.rvPopUpChoosing;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new ChoiceAdapter(this.statusFilters, this));
        }
    }

    /**
     * Runs from onCreate, so it finishes before onViewCreated calls setupRecyclerViews. Each
     * session LeaveType with both a non-null id and a non-null type becomes one
     * PopUpChoosingModel, and entries missing either are skipped. Example: three stored types, one
     * of them with a null type, give two dynamic items.
     */
    private final void loadTypes() {
        BaseBundle arguments = getArguments();
        // The dialog must be created with an arguments Bundle; without one, checkNotNull throws
        // here.
        Intrinsics.checkNotNull(arguments);
        this.selectedType = arguments.getString(BundleKeys.INSTANCE.getTypeKey());
        Log.d("PopUpChossing", "Type : " + this.selectedType);
        this.dynamicItems.clear();
        List<LeaveType> leaveTypes = SessionPrefs.INSTANCE.getLeaveTypes();
        if (leaveTypes != null) {
            for (LeaveType leaveTypeItem : leaveTypes) {
                String id = leaveTypeItem.getId();
                if (id != null) {
                    PopUpChoosingModel popUpChoosingModel = null;
                    String type = leaveTypeItem.getType();
                    if (type != null) {
                        popUpChoosingModel = new PopUpChoosingModel(id, type);
                    }
                    if (popUpChoosingModel != null) {
                        // Fetches the session list again only to log its size, once for each item
                        // added.
                        List<LeaveType> currentLeaveTypes = SessionPrefs.INSTANCE.getLeaveTypes();
                        Intrinsics.checkNotNull(currentLeaveTypes);
                        Log.d("listTypeCuti:", String.valueOf(currentLeaveTypes.size()));
                        this.dynamicItems.add(popUpChoosingModel);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Only inflates the layout; onViewCreated binds this same view afterwards.
        View view = layoutInflater.inflate(com.sgo.starterkit.R.layout.fragment_pop_up_choosing, viewGroup, false);
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the dialog window is passed to WindowHelper each time the
        // dialog returns to the front.
        super.onResume();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        WindowHelper.configureWindow(dialog.getWindow());
    }

    /**
     * Needs a dialog and a window, which exist when the fragment is shown as a dialog;
     * checkNotNull throws otherwise.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ChoosePopupBinding choosePopupBinding = ChoosePopupBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(choosePopupBinding, "bind(view)");
        // Set before setupRecyclerViews, which reads binding and would throw while it is still
        // null.
        this.binding = choosePopupBinding;
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(com.sgo.starterkit.R.drawable.rounded_white);
        setupRecyclerViews();
        ChoosePopupBinding choosePopupBinding2 = this.binding;
        if (choosePopupBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The cancel view only dismisses. No listener call is made, so the caller gets no report
        // of a cancel.
        choosePopupBinding2.cancelChoose.setOnClickListener(clicked -> dismissDialog(this, clicked));
    }

    /**
     * Static target of the cancel lambda, which passes the fragment as its first argument.
     */
    private static final void dismissDialog(ChoosingDialog choosingDialog, View view) {
        Intrinsics.checkNotNullParameter(choosingDialog, "this$0");
        Dialog dialog = choosingDialog.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }

    /**
     * A non-empty other string takes precedence over the row: the listener receives that text as
     * the value, with an empty id. When other is empty, it receives the row's type and id instead.
     * Example: an other of "Tablet" sends value "Tablet" with id "". The dialog is not dismissed
     * here; the listener gets this instance and can dismiss it.
     */
    @Override
    public void onItemClick(PopUpChoosingModel menu, String other) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(other, "other");
        if (Intrinsics.areEqual(other, "")) {
            ChoosingListener choosingListener = listener;
            // Throws if no listener has been stored yet.
            Intrinsics.checkNotNull(choosingListener);
            choosingListener.onChoiceSelected(this, menu.getType(), menu.getId());
            return;
        }
        ChoosingListener choosingListener = listener;
        Intrinsics.checkNotNull(choosingListener);
        choosingListener.onChoiceSelected(this, other, "");
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // The activity window goes through WindowHelper again once the dialog closes, as the
        // dialog window did in onResume.
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        WindowHelper.configureWindow(activity.getWindow());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lists are loaded here, before any view exists, so setupRecyclerViews finds dynamicItems
        // already filled.
        loadTypes();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor used for the static Companion field; it ignores the marker and calls
         * the private constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects null with an exception before handing the listener to the static setter.
         */
        public final void setListener(ChoosingListener mLister) {
            Intrinsics.checkNotNullParameter(mLister, "mLister");
            ChoosingDialog.setListener(mLister);
        }
    }

    /**
     * Callback for a chosen entry. The value is either the row's type or the adapter's other
     * string, and the id is empty in the second case.
     */
    public interface ChoosingListener {
        void onChoiceSelected(ChoosingDialog dialog, String value, String id);
    }
}
