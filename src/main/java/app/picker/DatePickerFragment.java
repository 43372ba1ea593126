/*
 * Shows a confirm dialog and, on creating its view, opens a Material date picker above it, then
 * reports the picked day as formatted text to a listener kept in a static field. Picking a day
 * runs onDateChanged, which formats the selection in UTC, stores it and notifies the listener at
 * once. The picker's negative button closes this dialog. The confirm view sends the stored strings
 * again through onSubmitClick, and the cancel view only dismisses. Every instance shares the one
 * listener, which must be set with Companion.setListener before any date event, or the report
 * throws.
 */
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

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class DatePickerFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    // Shared by all instances; set through Companion.setListener.
    private static DatePickerListener listener;
    private ConfirmDateBinding binding;
    /**
     * Set in setupDatePicker before the picker can call onDateChanged, the only method here that
     * formats with it.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Empty until a day is picked, so pressing confirm first reports ("", "").
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Static form of Companion.setListener, for Kotlin callers.
     */
    public static final void setListener(DatePickerListener mListener) {
        DatePickerFragment.Companion.setListener(mListener);
    }

    public interface DatePickerListener {
        void onDatesSelected(DatePickerFragment dialog, String startDate, String endDate);
    }

    /**
     * Target of the picker's negative button; it closes the whole confirm dialog.
     */
    private static final void onCancelClick(DatePickerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = fragment.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }

    /**
     * Target of the cancel view; it closes the dialog and does not notify the listener.
     */
    private static final void onCloseClick(DatePickerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = fragment.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }

    /**
     * Three cases. If start equals end or end is empty, the start goes out with "" as the end. If
     * the start alone is empty, nothing is sent. Otherwise both strings go out. Example: after one
     * pick both fields hold the same text, so the first case sends that text with an empty end.
     * This method leaves the dialog open.
     */
    private static final void onSubmitClick(DatePickerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (java.util.Objects.equals(fragment.startDate, fragment.endDate) || java.util.Objects.equals(fragment.endDate, "")) {
            DatePickerListener datePickerListener = listener;
            if (datePickerListener == null) {
                // No listener stored: throws UninitializedPropertyAccessException naming
                // mListener.
                Intrinsics.throwUninitializedPropertyAccessException("mListener");
            }
            Intrinsics.checkNotNull(fragment.startDate);
            datePickerListener.onDatesSelected(fragment, fragment.startDate, "");
            return;
        }
        if (java.util.Objects.equals(fragment.startDate, "") || java.util.Objects.equals(fragment.endDate, "")) {
            return;
        }
        DatePickerListener datePickerListener = listener;
        if (datePickerListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
        }
        Intrinsics.checkNotNull(fragment.startDate);
        Intrinsics.checkNotNull(fragment.endDate);
        datePickerListener.onDatesSelected(fragment, fragment.startDate, fragment.endDate);
    }

    // Start and end are both taken from the single picked day.
    private final void onDateChanged(Long it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Date date = new Date(it.longValue());
        Intrinsics.checkNotNull(this.dateFormat);
        this.startDate = this.dateFormat.format(date);
        Intrinsics.checkNotNull(this.dateFormat);
        this.endDate = this.dateFormat.format(date);
        if (java.util.Objects.equals(this.startDate, this.endDate) || java.util.Objects.equals(this.endDate, "")) {
            Intrinsics.checkNotNull(this.dateFormat);
            this.startDate = this.dateFormat.format(date);
            DatePickerListener datePickerListener = listener;
            if (datePickerListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mListener");
            }
            Intrinsics.checkNotNull(this.startDate);
            datePickerListener.onDatesSelected(this, this.startDate, "");
            return;
        }
        if (java.util.Objects.equals(this.startDate, "") || java.util.Objects.equals(this.endDate, "")) {
            return;
        }
        DatePickerListener datePickerListener = listener;
        if (datePickerListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
        }
        Intrinsics.checkNotNull(this.startDate);
        Intrinsics.checkNotNull(this.endDate);
        datePickerListener.onDatesSelected(this, this.startDate, this.endDate);
    }

    private final void setupDatePicker() {
        // No locale is given, so the default locale decides the month abbreviation. The picker's
        // selection is midnight UTC of the picked day, so the day is read in UTC. The day is
        // zero-padded to two digits and the year has four.
        this.dateFormat = new SimpleDateFormat("dd MMM yyyy");
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The preset selection is today at UTC midnight, matching the UTC time zone set on the
        // formatter above.
        MaterialDatePicker datePicker = MaterialDatePicker.Builder.datePicker().setTitleText("Select date").setSelection(MaterialDatePicker.todayInUtcMilliseconds()).build();
        Intrinsics.checkNotNullExpressionValue(datePicker, "datePicker()\n           \u2026\n                .build()");
        datePicker.addOnPositiveButtonClickListener(selection -> onDateChanged((Long) selection));
        datePicker.addOnNegativeButtonClickListener(clicked -> onCancelClick(this, clicked));
        // Opened through the activity's fragment manager as its own fragment above this dialog;
        // every onViewCreated opens another one.
        datePicker.show(requireActivity().getSupportFragmentManager(), "Open Date Picker");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflation only; onViewCreated binds this view.
        View view = inflater.inflate(com.sgo.starterkit.R.layout.fragment_pop_up_date_picker, container, false);
        return view;
    }

    @Override
    public void onResume() {
        // The dialog window is passed to WindowHelper on every resume.
        super.onResume();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        WindowHelper.configureWindow(dialog.getWindow());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ConfirmDateBinding bind = ConfirmDateBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        // Assigned before the listeners below read it; a null binding there would throw
        // UninitializedPropertyAccessException.
        this.binding = bind;
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(com.sgo.starterkit.R.drawable.rounded_white);
        // Builds and shows the picker; only then are the confirm and cancel views wired.
        setupDatePicker();
        ConfirmDateBinding confirmDateBinding = this.binding;
        if (confirmDateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        confirmDateBinding.tvCancelDate.setOnClickListener(clicked -> onCloseClick(this, clicked));
        ConfirmDateBinding confirmDateBinding2 = this.binding;
        if (confirmDateBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        confirmDateBinding2.tvConfirmDate.setOnClickListener(clicked -> onSubmitClick(this, clicked));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Mirrors onResume, passing the window from requireActivity() to WindowHelper once the
        // dialog closes.
        WindowHelper.configureWindow(requireActivity().getWindow());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void setListener(DatePickerListener mListener) {
            // Rejects null with an exception, so the stored listener is non-null when it is set
            // here.
            Intrinsics.checkNotNull(mListener);
            DatePickerFragment.listener = mListener;
        }
    }
}
