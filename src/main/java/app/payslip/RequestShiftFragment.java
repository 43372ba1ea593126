/*
 * Shows a change-shift form in which two text fields each open a date-range picker and display the
 * chosen range, while two buttons close the hosting activity. onViewCreated binds the layout,
 * registers the range listener and then wires the click handlers. Both fields share one listener
 * slot on the picker's Companion and the same startDate and endDate fields, so the field tapped
 * last decides which text gets the next range. The request button shows a toast and then finishes
 * the activity, and the cancel button just finishes it.
 */
package app.payslip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sgo.starterkit.R;

import java.util.Objects;

import app.binding.ChangeShiftBinding;
import app.picker.DatePickerDialogFragment2;

public final class RequestShiftFragment extends Fragment {

    /**
     * Set in onViewCreated, so every listener below relies on the view having been created first.
     */
    private ChangeShiftBinding binding;
    /**
     * Empty until a range arrives; the listeners compare startDate with "" to choose what to
     * display.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * The listener is set through DatePickerDialogFragment2.Companion, not on one picker instance.
     * The newShiftText click handler replaces it with its own listener, and the date field's click
     * handler sets this one again.
     */
    private final void registerDateRangeListener() {
        DatePickerDialogFragment2.Companion.setListener(new DatePickerDialogFragment2.DateRangeListener() {
            @Override
            public void onRangeSelected(@NonNull DatePickerDialogFragment2 popUpDatePicker, @NonNull String startDate, @NonNull String endDate) {
                // The dialog is dismissed before the text is updated, so each selection closes the
                // picker.
                popUpDatePicker.dismiss();
                setStartDate(startDate);
                setEndDate(endDate);
                // Both branches show the full range in the date field.
                if (getStartDate().equals("")) {
                    binding.dateChangeShiftText.setText(getStartDate() + " - " + getEndDate());
                } else {
                    binding.dateChangeShiftText.setText(getStartDate() + " - " + getEndDate());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_change_shift, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding must exist before registerDateRangeListener runs, because its callback
        // writes to binding.dateChangeShiftText.
        this.binding = ChangeShiftBinding.bind(view);

        // Registered up front, so a range picked before any field is tapped still goes to the date
        // field.
        registerDateRangeListener();

        binding.dateChangeShiftText.setOnClickListener(clickView -> {
            final DatePickerDialogFragment2 datePicker = new DatePickerDialogFragment2();
            datePicker.setTargetFragment(this, 1);
            // Throws NullPointerException if the fragment is detached, before show is reached.
            Objects.requireNonNull(getActivity());
            datePicker.show(getActivity().getSupportFragmentManager(), "PopUpDatePickerRange");
            // Runs after show, taking the shared listener back from any listener that newShiftText
            // installed earlier.
            registerDateRangeListener();
        });

        // The toast is created with the activity as context before finish is called, so it still
        // appears after the activity closes.
        binding.requestChangeShiftText.setOnClickListener(clickView -> {
            Toast.makeText(getActivity(), "Request Change Shift Coming Soon!", Toast.LENGTH_SHORT).show();
            Objects.requireNonNull(getActivity());
            getActivity().finish();
        });

        binding.newShiftText.setOnClickListener(clickView -> {
            final DatePickerDialogFragment2 datePicker = new DatePickerDialogFragment2();
            datePicker.setTargetFragment(this, 1);
            Objects.requireNonNull(getActivity());
            datePicker.show(getActivity().getSupportFragmentManager(), "PopUpDatePickerRange");

            // Until the date field is tapped again, ranges go to this listener and update
            // newShiftText, not dateChangeShiftText.
            DatePickerDialogFragment2.Companion.setListener(new DatePickerDialogFragment2.DateRangeListener() {
                @Override
                public void onRangeSelected(@NonNull DatePickerDialogFragment2 popUpDatePicker, @NonNull String startDate, @NonNull String endDate) {
                    popUpDatePicker.dismiss();
                    setStartDate(startDate);
                    setEndDate(endDate);
                    // When the start is empty, only the start text is written, which is "" here,
                    // so newShiftText is cleared instead of showing " - ".
                    if (getStartDate().equals("")) {
                        binding.newShiftText.setText(getStartDate());
                    } else {
                        binding.newShiftText.setText(getStartDate() + " - " + getEndDate());
                    }
                }
            });
        });

        // Finishes the activity directly, with no confirmation and nothing saved.
        binding.cancelChangeShiftText.setOnClickListener(clickView -> {
            Objects.requireNonNull(getActivity());
            getActivity().finish();
        });
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final void setEndDate(@NonNull String endDate) {
        this.endDate = endDate;
    }

    public final void setStartDate(@NonNull String startDate) {
        this.startDate = startDate;
    }
}
