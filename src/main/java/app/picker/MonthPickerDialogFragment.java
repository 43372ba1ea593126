/*
 * Shows a month picker dialog: a four-column grid of the twelve months, previous and next year
 * buttons, and a label that reads "month year". The month text and year come from the fragment
 * arguments. dateText holds the month as text from those arguments, which is converted with
 * monthNameToNumber for the adapter. After a grid tap it holds the tapped item's getMonth value,
 * which is passed to monthNumberToName. monthSelected records which of these forms dateText holds,
 * so the year buttons know whether to convert it. Confirming sends the label text to a static
 * listener that must be set before the confirm button is pressed.
 */
package app.picker;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MonthAdapter;
import app.model.MonthPickerModel;
import app.binding.CalendarBinding;
import app.session.BundleKeys;
import app.session.DateFormatHolder;
import app.session.GridSpacingItemDecoration;

import com.sgo.starterkit.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MonthPickerDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Static and shared by every instance; set through setListener or Companion.setListener and
     * called by onConfirmClick without a null check.
     */
    private static MonthSelectListener sListener;

    private String dateText;
    private int year;
    /**
     * Stays false until the first grid tap; the year buttons read it to choose whether dateText is
     * converted by monthNumberToName.
     */
    private boolean monthSelected;

    private CalendarBinding binding;
    private MonthAdapter monthAdapter;
    private final ArrayList<MonthPickerModel> months = new ArrayList<>();

    /**
     * Static form of Companion.setListener, for Kotlin callers.
     */
    public static final void setListener(@NonNull MonthSelectListener listener) {
        Companion.setListener(listener);
    }

    // Receives the dialog and the confirmed month and year text
    public interface MonthSelectListener {
        void onMonthConfirmed(MonthPickerDialogFragment dialog, String monthDisplay);
    }

    /**
     * The year has no lower bound; year N becomes N - 1, and both the year text and the combined
     * label are rebuilt from the current dateText.
     */
    private void onDecrementClick(View v) {
        year--;
        binding.tvYear.setText(String.valueOf(year));
        if (monthSelected) { binding.tvMonthAndYear.setText(DateFormatHolder.formatter.monthNumberToName(Objects.requireNonNull(dateText))+" "+year); }else{binding.tvMonthAndYear.setText(dateText+" "+year); }
    }

    /**
     * The year has no upper bound; year N becomes N + 1, with the label rebuilt the same way as in
     * onDecrementClick.
     */
    private void onIncrementClick(View v) {
        year++;
        binding.tvYear.setText(String.valueOf(year));
        if (monthSelected) { binding.tvMonthAndYear.setText(DateFormatHolder.formatter.monthNumberToName(Objects.requireNonNull(dateText))+" "+year); }else{binding.tvMonthAndYear.setText(dateText+" "+year); }
    }

    private void onConfirmClick(View v) {
        // Sends the label text exactly as displayed and leaves the dialog open; the listener
        // receives the dialog so it can dismiss it.
        sListener.onMonthConfirmed(this, binding.tvMonthAndYear.getText().toString());
    }

    /**
     * Must run after binding is set. The year argument must be a string that Integer.parseInt
     * accepts: a missing key throws NullPointerException and non-numeric text throws
     * NumberFormatException. Without arguments, dateText stays null and the requireNonNull call in
     * onViewCreated throws.
     */
    private void loadArguments() {
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            dateText = bundle.getString(BundleKeys.holder.getDateTextKey());
            year = Integer.parseInt(Objects.requireNonNull(bundle.getString(BundleKeys.holder.getYearKey())));
        }
        binding.tvMonthAndYear.setText(dateText+" "+year);
        binding.tvYear.setText(String.valueOf(year));
    }

    /**
     * Appends to the months field and returns that same list, so the adapter and the tap handler's
     * rebuild share one list instance.
     */
    private ArrayList<MonthPickerModel> buildMonths() {
        months.add(new MonthPickerModel("01", "Jan"));
        months.add(new MonthPickerModel("02", "Feb"));
        months.add(new MonthPickerModel("03", "Mar"));
        months.add(new MonthPickerModel("04", "Apr"));
        months.add(new MonthPickerModel("05", "May"));
        months.add(new MonthPickerModel("06", "Jun"));
        months.add(new MonthPickerModel("07", "Jul"));
        months.add(new MonthPickerModel("08", "Aug"));
        months.add(new MonthPickerModel("09", "Sep"));
        months.add(new MonthPickerModel("10", "Oct"));
        months.add(new MonthPickerModel("11", "Nov"));
        months.add(new MonthPickerModel("12", "Dec"));
        return months;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pop_up_month_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = CalendarBinding.bind(view);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) { window.setBackgroundDrawableResource(R.drawable.rounded_white); }
        loadArguments();
        RecyclerView rvMonth = binding.rvMonth;
        // With four columns, the twelve months fill three rows.
        rvMonth.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMonth.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        ArrayList<MonthPickerModel> monthList = buildMonths();
        // The initial month text is converted to its number form, which is the form the tap
        // handler passes straight to the adapter.
        monthAdapter = new MonthAdapter(monthList, Objects.requireNonNull(getActivity()), DateFormatHolder.formatter.monthNameToNumber(Objects.requireNonNull(dateText)));
        rvMonth.setAdapter(monthAdapter);

        // Year navigation and confirm buttons
        binding.btnPreviousYear.setOnClickListener(this::onDecrementClick);
        binding.btnNextYear.setOnClickListener(this::onIncrementClick);
        binding.tvShowResult.setOnClickListener(this::onConfirmClick);
        // The listener is stored statically on MonthAdapter, so each onViewCreated replaces it and
        // grid taps reach the fragment that registered last.
        MonthAdapter.Companion.setOnMonthClickListener(new MonthAdapter.OnMonthClickListener() {
            @Override
            public void onMonthClick(MonthPickerModel menu, List<MonthPickerModel> listItem, int position) {
                monthSelected = true;
                dateText = listItem.get(position).getMonth();
                Log.d("PopUpMonthPicker", "Month : " + dateText);
                // rebuild the month grid with the new selection
                months.clear();
                // The old adapter is detached before a new layout manager and a new adapter with
                // the new selection are set, so the grid is drawn again from scratch.
                binding.rvMonth.setAdapter(null);
                binding.rvMonth.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                months.add(new MonthPickerModel("01", "Jan"));
                months.add(new MonthPickerModel("02", "Feb"));
                months.add(new MonthPickerModel("03", "Mar"));
                months.add(new MonthPickerModel("04", "Apr"));
                months.add(new MonthPickerModel("05", "May"));
                months.add(new MonthPickerModel("06", "Jun"));
                months.add(new MonthPickerModel("07", "Jul"));
                months.add(new MonthPickerModel("08", "Aug"));
                months.add(new MonthPickerModel("09", "Sep"));
                months.add(new MonthPickerModel("10", "Oct"));
                months.add(new MonthPickerModel("11", "Nov"));
                months.add(new MonthPickerModel("12", "Dec"));
                // dateText is passed unconverted here, because after a tap it already holds the
                // value taken from getMonth.
                monthAdapter = new MonthAdapter(months, Objects.requireNonNull(getActivity()), dateText);

                binding.rvMonth.setAdapter(monthAdapter);
                // The year is read from the tvYear text, which the year buttons keep equal to the
                // year field.
                binding.tvMonthAndYear.setText(DateFormatHolder.formatter.monthNumberToName(dateText) + " " + binding.tvYear.getText());
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final void setListener(@NonNull final MonthSelectListener listener) {
            Objects.requireNonNull(listener);
            MonthPickerDialogFragment.sListener = listener;
        }
    }

}
