package com.example.sgostarterkit.Activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.sgo.starterkit.R;

import java.util.Calendar;

/**
 * On start, opens a date dialog preset to today's date.
 */
public final class DatePickerNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_new_datepicker);

        // Use the current date as the default date in the date picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is the same base DatePickerDialog
        // expects.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and show it
        DatePickerDialog dialog = new DatePickerDialog(this, (view, pickedYear, monthOfYear, dayOfMonth) -> onDatePicked(view, pickedYear, monthOfYear, dayOfMonth), year, month, day);
        dialog.show();
    }

    private static final void onDatePicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }
}
