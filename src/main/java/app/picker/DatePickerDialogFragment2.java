/*
 * Opens a Material date range picker as soon as this dialog's view is created, with both ends
 * preset to today. It formats the chosen first and last days as "dd MMM yyyy" text read in UTC and
 * passes them to a listener. The listener is held in a static field shared by every instance, so
 * Companion.setListener must be called before the user confirms, either in the picker or with this
 * dialog's own confirm button. A range whose two ends format to the same text is reported with an
 * empty end string. WindowHelper configures this dialog's window on start and the host activity's
 * window on dismiss.
 */
package app.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;

import app.binding.ConfirmDateBinding;
import app.session.WindowHelper;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.sgo.starterkit.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DatePickerDialogFragment2 extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Static, so the last listener passed to Companion.setListener serves every instance; both
     * confirm paths call it without a null check.
     */
    private static DateRangeListener sListener;

    private ConfirmDateBinding binding;
    /**
     * Both day texts stay "" until the picker's positive button fires, so pressing confirm before
     * that reaches the first branch of onApplyClick and reports ("", "").
     */
    private String startDate = "";
    private String endDate = "";
    private SimpleDateFormat dateFormat;

    // Receives the chosen date range
    public interface DateRangeListener {
        void onRangeSelected(@NonNull DatePickerDialogFragment2 dialog, @NonNull String start, @NonNull String end);
    }

    private void onCloseClick(View v) {
        getDialog().dismiss();
    }

    private void onDismissClick(View v) {
        getDialog().dismiss();
    }

    /**
     * Reports the range stored by the picker's positive listener; the checks match that
     * listener's, so both paths report a given range the same way.
     */
    private void onApplyClick(View v) {
        // a single day or a missing end date reports only the start date
        if (startDate.equals(endDate) || endDate.equals("")) {
            sListener.onRangeSelected(this, Objects.requireNonNull(startDate), "");
        } else {
            // Only an empty start can reach this check, because an empty end already took the
            // first branch.
            if (startDate.equals("") || endDate.equals("")) {
                return;
            }
            sListener.onRangeSelected(this, Objects.requireNonNull(startDate), Objects.requireNonNull(endDate));
        }
    }

    private void showDatePicker() {
        // A new formatter is built each time the picker opens, so the positive listener always
        // formats with the UTC zone set on the next line.
        dateFormat = new SimpleDateFormat("dd MMM yyyy");
        // The picker's selection is midnight UTC of each picked day, so the days are read in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        MaterialDatePicker<Pair<Long, Long>> dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText("Select date")
                .setSelection(new Pair<>(MaterialDatePicker.todayInUtcMilliseconds(), MaterialDatePicker.todayInUtcMilliseconds())) // Today & today
                .build();

        // Confirming in the picker reports the range at once and also stores both texts, so a
        // later press of this dialog's confirm button reports the same range again.
        dateRangePicker.addOnPositiveButtonClickListener(selection -> {
            Date startDate = new Date(selection.first);
            Date endDate = new Date(selection.second);
            this.startDate = Objects.requireNonNull(dateFormat).format(startDate);
            this.endDate = Objects.requireNonNull(dateFormat).format(endDate);
            if (this.startDate.equals(this.endDate) || this.endDate.equals("")) {
                sListener.onRangeSelected(this, Objects.requireNonNull(this.startDate), "");
            } else {
                if (this.startDate.equals("") || this.endDate.equals("")) {
                    return;
                }
                sListener.onRangeSelected(this, Objects.requireNonNull(this.startDate), Objects.requireNonNull(this.endDate));
            }
        });
        // The picker's cancel button dismisses this dialog as well.
        dateRangePicker.addOnNegativeButtonClickListener(v -> onCloseClick(v));
        // Shown on the activity's fragment manager rather than this fragment's child manager, so
        // the picker is a separate dialog from this one.
        dateRangePicker.show(requireActivity().getSupportFragmentManager(), "Open Date Picker");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pop_up_date_picker, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowHelper.configureWindow(window);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ConfirmDateBinding.bind(view);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.rounded_white);
        // The picker opens on every view creation, so a recreated view opens a new picker.
        showDatePicker();
        binding.tvCancelDate.setOnClickListener(v -> onDismissClick(v));
        binding.tvConfirmDate.setOnClickListener(v -> onApplyClick(v));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // On dismiss, the activity's own window is passed to WindowHelper, not this dialog's
        // window.
        Window window = requireActivity().getWindow();
        WindowHelper.configureWindow(window);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Replaces any listener set before; a null listener throws NullPointerException here.
         */
        public final void setListener(@NonNull final DateRangeListener listener) {
            Objects.requireNonNull(listener);
            sListener = listener;
        }
    }
}
