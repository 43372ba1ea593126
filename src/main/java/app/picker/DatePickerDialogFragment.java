package app.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.binding.ConfirmDateBinding;
import app.session.WindowHelper;

import c9.i_2;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Confirm and cancel dialog that opens a MaterialDatePicker for one day as soon as its view is
 * created. It reports the formatted day to the shared static listener.
 */
public final class DatePickerDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    // Shared by all instances; set through Companion.setListener.
    private static DatePickerListener listener;
    private ConfirmDateBinding binding;
    private SimpleDateFormat dateFormat;
    /**
     * Empty until a day is picked. onDateChanged then sets both to the same formatted text.
     */
    private String startDate = "";
    private String endDate = "";

    public interface DatePickerListener {
        void onDatesSelected(DatePickerDialogFragment dialog, String startDate, String endDate);
    }

    private static final void onCancelClick(DatePickerDialogFragment this$0, View view) {
        i_2.f(this$0, "this$0");
        Dialog dialog = this$0.b2();
        i_2.c(dialog);
        dialog.dismiss();
    }

    private static final void onCloseClick(DatePickerDialogFragment this$0, View view) {
        i_2.f(this$0, "this$0");
        Dialog dialog = this$0.b2();
        i_2.c(dialog);
        dialog.dismiss();
    }

    /**
     * There are three outcomes. The first branch sends startDate with an empty end, the second
     * returns without calling the listener, and otherwise both dates are sent. Nothing here
     * dismisses the dialog; the listener gets it for that.
     */
    private static final void onSubmitClick(DatePickerDialogFragment this$0, View view) {
        i_2.f(this$0, "this$0");
        if (i9.f_2.e(this$0.startDate, this$0.endDate, false, 2, (Object) null) || i9.f_2.e(this$0.endDate, "", false, 2, (Object) null)) {
            DatePickerListener datePickerListener = listener;
            if (datePickerListener == null) {
                i_2.r("mListener");
                datePickerListener = null;
            }
            String str = this$0.startDate;
            i_2.c(str);
            datePickerListener.onDatesSelected(this$0, str, "");
            return;
        }
        if (i9.f_2.e(this$0.startDate, "", false, 2, (Object) null) || i9.f_2.e(this$0.endDate, "", false, 2, (Object) null)) {
            return;
        }
        DatePickerListener datePickerListener2 = listener;
        if (datePickerListener2 == null) {
            i_2.r("mListener");
            datePickerListener2 = null;
        }
        String str2 = this$0.startDate;
        i_2.c(str2);
        String str3 = this$0.endDate;
        i_2.c(str3);
        datePickerListener2.onDatesSelected(this$0, str2, str3);
    }

    // Start and end are both taken from the single picked day.
    private final void onDateChanged(Long it) {
        i_2.e(it, "it");
        // The selection is a Long of epoch milliseconds. It is formatted with dateFormat, so
        // setupDatePicker must have run first.
        Date date = new Date(it.longValue());
        DateFormat dateFormat = this.dateFormat;
        i_2.c(dateFormat);
        this.startDate = dateFormat.format(date);
        DateFormat dateFormat2 = this.dateFormat;
        i_2.c(dateFormat2);
        this.endDate = dateFormat2.format(date);
        // The listener can be called here, before Confirm is tapped, and again from onSubmitClick
        // with the same stored dates.
        if (i9.f_2.e(this.startDate, this.endDate, false, 2, (Object) null) || i9.f_2.e(this.endDate, "", false, 2, (Object) null)) {
            DateFormat dateFormat3 = this.dateFormat;
            i_2.c(dateFormat3);
            this.startDate = dateFormat3.format(date);
            DatePickerListener datePickerListener = listener;
            if (datePickerListener == null) {
                i_2.r("mListener");
                datePickerListener = null;
            }
            String startDate = this.startDate;
            i_2.c(startDate);
            datePickerListener.onDatesSelected(this, startDate, "");
            return;
        }
        if (i9.f_2.e(this.startDate, "", false, 2, (Object) null) || i9.f_2.e(this.endDate, "", false, 2, (Object) null)) {
            return;
        }
        DatePickerListener datePickerListener2 = listener;
        if (datePickerListener2 == null) {
            i_2.r("mListener");
            datePickerListener2 = null;
        }
        String startDate2 = this.startDate;
        i_2.c(startDate2);
        String endDate = this.endDate;
        i_2.c(endDate);
        datePickerListener2.onDatesSelected(this, startDate2, endDate);
    }

    private final void setupDatePicker() {
        // No locale is given, so the default locale decides the month abbreviation and the default
        // time zone decides the day. The day is zero-padded to two digits and the year has four.
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy");
        MaterialDatePicker datePicker = MaterialDatePicker.Builder.c().g("Select date").f(MaterialDatePicker.M2()).a();
        i_2.e(datePicker, "datePicker()\n           \u2026\n                .build()");
        // Registered after dateFormat is created, so a selection never meets a null format.
        datePicker.v2(selection -> onDateChanged((Long) selection));
        datePicker.u2(clicked -> onCancelClick(this, clicked));
        datePicker.m2(y1().D(), "Open Date Picker");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2.f(inflater, "inflater");
        View view = inflater.inflate(com.sgo.starterkit.R.layout.fragment_pop_up_date_picker, container, false);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        i_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ConfirmDateBinding bind = ConfirmDateBinding.bind(view);
        i_2.e(bind, "bind(view)");
        this.binding = bind;
        Dialog dialog = b2();
        i_2.c(dialog);
        Window window = dialog.getWindow();
        i_2.c(window);
        window.setBackgroundDrawableResource(com.sgo.starterkit.R.drawable.rounded_white);
        setupDatePicker();
        ConfirmDateBinding confirmDateBinding = this.binding;
        if (confirmDateBinding == null) {
            i_2.r("binding");
            confirmDateBinding = null;
        }
        // Closes without calling the listener.
        confirmDateBinding.tvCancelDate.setOnClickListener(clicked -> onCloseClick(this, clicked));
        ConfirmDateBinding confirmDateBinding2 = this.binding;
        if (confirmDateBinding2 == null) {
            i_2.r("binding");
            confirmDateBinding2 = null;
        }
        confirmDateBinding2.tvConfirmDate.setOnClickListener(clicked -> onSubmitClick(this, clicked));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        i_2.f(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Mirrors U0, passing the window from y1() to WindowHelper once the dialog closes.
        WindowHelper.configureWindow(y1().getWindow());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(c9.g_2 $constructor_marker) {
            this();
        }

        /**
         * Replaces the listener for every instance, including one already showing.
         */
        public final void setListener(DatePickerListener mListener) {
            i_2.c(mListener);
            DatePickerDialogFragment.listener = mListener;
        }
    }
}
