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

import c9.i_2;

import data.LeaveTypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List dialog. The argument type picks one of the fixed lists below or the session leave types. A
 * tap goes to the shared static listener together with this dialog.
 */
public final class ChoosingDialog extends DialogFragment implements ChoiceAdapter.OnItemClickListener {
    public static final Companion Companion = new Companion(null);
    // Shared by all instances; set through Companion.setListener.
    private static ChoosingListener listener;
    private ChoosePopupBinding binding;
    private String selectedType;
    /**
     * Filled in loadTypes from the SessionPrefs leave types. It is shown only when the type
     * matches the dynamic items key.
     */
    private ArrayList<PopUpChoosingModel> dynamicItems = new ArrayList<>();
    /**
     * The first constructor argument is the id and the second the label, so tapping "Clock Out"
     * sends value "Clock Out" with id "3". Ids such as "1" repeat across lists, so the caller must
     * know which type it opened.
     */
    private final List<PopUpChoosingModel> attendanceTypes = s8.h_2.f(new PopUpChoosingModel[]{new PopUpChoosingModel("1", "All"), new PopUpChoosingModel("2", "Clock In"), new PopUpChoosingModel("3", "Clock Out")});
    private final List<PopUpChoosingModel> leaveTypes = s8.h_2.b(new PopUpChoosingModel("CT", "Cuti Tahunan"));
    private final List<PopUpChoosingModel> assetTypes = s8.h_2.f(new PopUpChoosingModel[]{new PopUpChoosingModel("1", "Laptop"), new PopUpChoosingModel("2", "Smart Phone"), new PopUpChoosingModel("3", "Memory"), new PopUpChoosingModel("4", "Mouse"), new PopUpChoosingModel("5", "Monitor"), new PopUpChoosingModel("6", "Keyboard"), new PopUpChoosingModel("7", "Others...")});
    private final List<PopUpChoosingModel> transportTypes = s8.h_2.f(new PopUpChoosingModel[]{new PopUpChoosingModel("1", "Mobil"), new PopUpChoosingModel("2", "Tiket Pesawat"), new PopUpChoosingModel("3", "Tiket Kereta"), new PopUpChoosingModel("4", "Others...")});
    private final List<PopUpChoosingModel> expenseTypes = s8.h_2.f(new PopUpChoosingModel[]{new PopUpChoosingModel("1", "Parkir"), new PopUpChoosingModel("2", "Makan (Meeting dengan Client)"), new PopUpChoosingModel("3", "Transport"), new PopUpChoosingModel("4", "Others...")});
    private final List<PopUpChoosingModel> projectTypes = s8.h_2.f(new PopUpChoosingModel[]{new PopUpChoosingModel("PJ", "Project"), new PopUpChoosingModel("NP", "Non Project")});
    private final List<PopUpChoosingModel> statusFilters = s8.h_2.f(new PopUpChoosingModel[]{new PopUpChoosingModel("1", "ALL"), new PopUpChoosingModel("2", "Pending"), new PopUpChoosingModel("3", "Approved"), new PopUpChoosingModel("4", "Rejected"), new PopUpChoosingModel("5", "Canceled")});

    /**
     * Replaces the listener for every instance, including dialogs already showing.
     */
    public static final void setListener(ChoosingListener choosingListener) {
        listener = choosingListener;
    }

    /**
     * Reads binding and selectedType, so it must run after loadTypes and after binding is assigned
     * in onViewCreated. The checks are separate ifs, not else-if. If more than one matched, the
     * last adapter set wins. If none matches, the list gets no adapter and stays empty.
     */
    private final void setupRecyclerViews() {
        ChoosePopupBinding choosePopupBinding2 = null;
        if (i9.f_2.e(this.selectedType, AppConstants.INSTANCE.getAttendanceTypeKey(), false, 2, (Object) null)) {
            ChoosePopupBinding choosePopupBinding = this.binding;
            if (choosePopupBinding == null) {
                i_2.r("binding");
                choosePopupBinding = null;
            }
            RecyclerView recyclerView = choosePopupBinding.rvPopUpChoosing;
            recyclerView.setLayoutManager(new LinearLayoutManager(v()));
            recyclerView.setAdapter(new ChoiceAdapter(this.attendanceTypes, this));
        }
        if (i9.f_2.e(this.selectedType, AppConstants.INSTANCE.getDynamicItemsKey(), false, 2, (Object) null)) {
            ChoosePopupBinding choosePopupBinding3 = this.binding;
            if (choosePopupBinding3 == null) {
                i_2.r("binding");
                choosePopupBinding3 = null;
            }
            RecyclerView recyclerView2 = choosePopupBinding3.rvPopUpChoosing;
            recyclerView2.setLayoutManager(new LinearLayoutManager(v()));
            recyclerView2.setAdapter(new ChoiceAdapter(this.dynamicItems, this));
        }
        if (i9.f_2.e(this.selectedType, AppConstants.INSTANCE.getLeaveTypesKey(), false, 2, (Object) null)) {
            ChoosePopupBinding choosePopupBinding4 = this.binding;
            if (choosePopupBinding4 == null) {
                i_2.r("binding");
                choosePopupBinding4 = null;
            }
            RecyclerView recyclerView3 = choosePopupBinding4.rvPopUpChoosing;
            recyclerView3.setLayoutManager(new LinearLayoutManager(v()));
            recyclerView3.setAdapter(new ChoiceAdapter(this.leaveTypes, this));
        }
        if (i9.f_2.e(this.selectedType, AppConstants.INSTANCE.getAssetTypesKey(), false, 2, (Object) null)) {
            ChoosePopupBinding choosePopupBinding5 = this.binding;
            if (choosePopupBinding5 == null) {
                i_2.r("binding");
                choosePopupBinding5 = null;
            }
            RecyclerView recyclerView4 = choosePopupBinding5.rvPopUpChoosing;
            recyclerView4.setLayoutManager(new LinearLayoutManager(v()));
            recyclerView4.setAdapter(new ChoiceAdapter(this.assetTypes, this));
        }
        if (i9.f_2.e(this.selectedType, AppConstants.INSTANCE.getTransportTypesKey(), false, 2, (Object) null)) {
            ChoosePopupBinding choosePopupBinding6 = this.binding;
            if (choosePopupBinding6 == null) {
                i_2.r("binding");
                choosePopupBinding6 = null;
            }
            RecyclerView recyclerView5 = choosePopupBinding6.rvPopUpChoosing;
            recyclerView5.setLayoutManager(new LinearLayoutManager(v()));
            recyclerView5.setAdapter(new ChoiceAdapter(this.transportTypes, this));
        }
        if (i9.f_2.e(this.selectedType, AppConstants.INSTANCE.getExpenseTypesKey(), false, 2, (Object) null)) {
            ChoosePopupBinding choosePopupBinding7 = this.binding;
            if (choosePopupBinding7 == null) {
                i_2.r("binding");
                choosePopupBinding7 = null;
            }
            RecyclerView recyclerView6 = choosePopupBinding7.rvPopUpChoosing;
            recyclerView6.setLayoutManager(new LinearLayoutManager(v()));
            recyclerView6.setAdapter(new ChoiceAdapter(this.expenseTypes, this));
        }
        if (i9.f_2.e(this.selectedType, AppConstants.INSTANCE.getProjectTypesKey(), false, 2, (Object) null)) {
            ChoosePopupBinding choosePopupBinding8 = this.binding;
            if (choosePopupBinding8 == null) {
                i_2.r("binding");
                choosePopupBinding8 = null;
            }
            RecyclerView recyclerView7 = choosePopupBinding8.rvPopUpChoosing;
            recyclerView7.setLayoutManager(new LinearLayoutManager(v()));
            recyclerView7.setAdapter(new ChoiceAdapter(this.projectTypes, this));
        }
        if (i9.f_2.e(this.selectedType, AppConstants.INSTANCE.getStatusFiltersKey(), false, 2, (Object) null)) {
            ChoosePopupBinding choosePopupBinding9 = this.binding;
            if (choosePopupBinding9 == null) {
                i_2.r("binding");
            } else {
                choosePopupBinding2 = choosePopupBinding9;
            }
            RecyclerView recyclerView8 = choosePopupBinding2.rvPopUpChoosing;
            recyclerView8.setLayoutManager(new LinearLayoutManager(v()));
            recyclerView8.setAdapter(new ChoiceAdapter(this.statusFilters, this));
        }
    }

    /**
     * Arguments must carry the type under the BundleKeys type key. Bundle.getString gives null
     * when that key is absent.
     */
    private final void loadTypes() {
        BaseBundle arguments = A();
        i_2.c(arguments);
        this.selectedType = arguments.getString(BundleKeys.INSTANCE.getTypeKey());
        Log.d("PopUpChossing", "Type : " + this.selectedType);
        // Cleared first so a repeated call does not append the session items a second time.
        this.dynamicItems.clear();
        List<LeaveTypeItem> leaveTypes = SessionPrefs.INSTANCE.getLeaveTypes();
        if (leaveTypes != null) {
            // Items missing an id or a type are skipped. The rest keep the session order,
            // duplicates included.
            for (LeaveTypeItem leaveTypeItem : leaveTypes) {
                String id = leaveTypeItem.getId();
                if (id != null) {
                    PopUpChoosingModel popUpChoosingModel = null;
                    String type = leaveTypeItem.getType();
                    if (type != null) {
                        popUpChoosingModel = new PopUpChoosingModel(id, type);
                    }
                    if (popUpChoosingModel != null) {
                        List<LeaveTypeItem> currentLeaveTypes = SessionPrefs.INSTANCE.getLeaveTypes();
                        i_2.c(currentLeaveTypes);
                        Log.d("listTypeCuti:", String.valueOf(currentLeaveTypes.size()));
                        this.dynamicItems.add(popUpChoosingModel);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i_2.f(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = layoutInflater.inflate(com.sgo.starterkit.R.layout.fragment_pop_up_choosing, viewGroup, false);
        return view;
    }

    @Override
    public void U0() {
        super.U0();
        Dialog dialog = b2();
        i_2.c(dialog);
        WindowHelper.configureWindow(dialog.getWindow());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        i_2.f(view, "view");
        super.onViewCreated(view, bundle);
        // Assigned before setupRecyclerViews and the cancel listener, which both read it.
        ChoosePopupBinding choosePopupBinding = ChoosePopupBinding.bind(view);
        i_2.e(choosePopupBinding, "bind(view)");
        this.binding = choosePopupBinding;
        Dialog dialog = b2();
        i_2.c(dialog);
        Window window = dialog.getWindow();
        i_2.c(window);
        int i = com.sgo.starterkit.R.drawable.rounded_white;
        window.setBackgroundDrawableResource(i);
        setupRecyclerViews();
        ChoosePopupBinding choosePopupBinding2 = this.binding;
        if (choosePopupBinding2 == null) {
            i_2.r("binding");
            choosePopupBinding2 = null;
        }
        // Cancel only dismisses; the listener is not told.
        choosePopupBinding2.cancelChoose.setOnClickListener(clicked -> dismissDialog(this, clicked));
    }

    private static final void dismissDialog(ChoosingDialog choosingDialog, View view) {
        i_2.f(choosingDialog, "this$0");
        Dialog dialog = choosingDialog.b2();
        i_2.c(dialog);
        dialog.dismiss();
    }

    /**
     * A non-empty other takes precedence: the listener gets other as the value and an empty id, so
     * other "Printer" gives ("Printer", ""). With other empty, it gets the item label and id.
     * Nothing here dismisses the dialog; the listener receives it to do so. The static listener
     * must be set before any tap.
     */
    @Override
    public void onItemClick(PopUpChoosingModel menu, String other) {
        i_2.f(menu, "menu");
        i_2.f(other, "other");
        if (i_2.a(other, "")) {
            ChoosingListener choosingListener = listener;
            i_2.c(choosingListener);
            choosingListener.onChoiceSelected(this, menu.getType(), menu.getId());
            return;
        }
        ChoosingListener choosingListener2 = listener;
        i_2.c(choosingListener2);
        choosingListener2.onChoiceSelected(this, other, "");
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        i_2.f(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // The activity window goes through WindowHelper again once the dialog closes, as the
        // dialog window did in U0.
        Activity activity = v();
        i_2.c(activity);
        WindowHelper.configureWindow(activity.getWindow());
    }

    /**
     * loadTypes fills selectedType and dynamicItems, which setupRecyclerViews reads in
     * onViewCreated.
     */
    @Override
    public void z0(Bundle bundle) {
        super.z0(bundle);
        loadTypes();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(c9.g_2 $constructor_marker) {
            this();
        }

        public final void setListener(ChoosingListener mLister) {
            i_2.f(mLister, "mLister");
            ChoosingDialog.setListener(mLister);
        }
    }

    /**
     * id is empty when value came from the other argument rather than from a list item.
     */
    public interface ChoosingListener {
        void onChoiceSelected(ChoosingDialog dialog, String value, String id);
    }
}
