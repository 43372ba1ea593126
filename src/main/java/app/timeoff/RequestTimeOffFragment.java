/*
 * A leave-request form: the user picks full or half day, a date or date range from a picker dialog
 * and a leave type from a choosing dialog, adds a description, then submits. Dialog callbacks fill
 * the fields startDate, endDate, typeId and typeCode, which submitRequest later reads into the
 * POST parameters. Checking the half-day or full-day radio rewires the date and type click
 * listeners, so which picker and which type list open depends on the last radio chosen. The
 * Retrofit call is kept in a field so onDestroyView can cancel it, and the reply either finishes
 * the activity, sends the user to login on 401, or shows the server message.
 */
package app.timeoff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.TimeOffRequestBinding2;

import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sgo.starterkit.R;

import connectivity.ConnectivityChecker;

import app.approval.LeaveRequestResponse;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import app.model.ErrorResponse;

import app.network.ApiService;
import app.network.RetrofitProvider;

import okhttp3.ResponseBody;

import app.picker.ChoosingDialog;
import app.picker.DatePickerDialogFragment;
import app.picker.DatePickerFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.session.AppConstants;
import app.session.BundleKeys;
import app.session.DateFormatHolder;
import app.session.PrefKeys;
import app.session.SessionPrefs;

public final class RequestTimeOffFragment extends Fragment {
    /**
     * Dates are kept in the picker's display format; an empty string means not chosen, and an
     * empty endDate means a single day.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Filled from the ChoosingDialog callback; validateForm checks the visible type text, not this
     * value.
     */
    private String typeId = "";
    private String placeholder = "";
    private String typeName = "";
    /**
     * Either "FD" or "HD"; sent to the server as the request's type code.
     */
    private String typeCode = "";
    private TimeOffRequestBinding2 binding;
    /**
     * Held so onDestroyView can cancel a request still in flight.
     */
    private Call<LeaveRequestResponse> apiCall;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request_time_off, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every listener and dialog callback below reads this binding, so it must be set before
        // they are wired.
        binding = TimeOffRequestBinding2.bind(view);

        setupKeyboardListener();

        binding.chooseDateText.setOnClickListener(v -> {

            DatePickerDialogFragment popUpDatePicker = new DatePickerDialogFragment();
            popUpDatePicker.show(getActivity().getSupportFragmentManager(), "PopUpDatePickerRange");

            // The listener is registered on the companion, not on the dialog instance; it runs
            // when the user confirms a choice, after show has returned.
            DatePickerDialogFragment.Companion.setListener((dialog, start, end) -> {
                dialog.dismiss();
                this.startDate = start;
                this.endDate = end;
                // Trace: start "01 Jan", end "" shows "01 Jan"; end "03 Jan" with full day shows
                // "01 Jan - 03 Jan"; with half day checked, validateSingleDate returns false, so
                // the text stays as it was.
                if (endDate.equals("")) {
                    binding.chooseDateText.setText(startDate);
                } else if (binding.halfDayRadio.isChecked()) {
                    if (validateSingleDate()) {
                        binding.chooseDateText.setText(startDate);
                    }
                } else {
                    binding.chooseDateText.setText(startDate + " - " + endDate);
                }
            });
        });

        binding.timeOffTypeText.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The bundle-type value tells the dialog which list to show; the half-day listener
            // passes the half-day types instead.
            bundle.putString(BundleKeys.INSTANCE.getBundleType(), AppConstants.INSTANCE.getLeaveTypes());
            ChoosingDialog popUpChoosing = new ChoosingDialog();
            popUpChoosing.setArguments(bundle);
            popUpChoosing.setTargetFragment(this, 2);
            popUpChoosing.show(getActivity().getSupportFragmentManager(), "PopUpChoosing");

            ChoosingDialog.Companion.setListener((dialog, type, id) -> {
                dialog.dismiss();
                this.typeId = id;
                binding.timeOffTypeText.setText(type);
            });
        });

        // Cancel behaves like the back button and discards the form.
        binding.cancelText.setOnClickListener(v -> getActivity().onBackPressed());
        // Default before either radio is touched; validateForm still demands that one radio is
        // checked.
        this.typeCode = "FD";

        // For half day this only records name and code, because halfDayRadio's own listener
        // installs the half-day pickers. The full-day branch reinstalls the range picker and the
        // full leave-type list, replacing whatever the half-day listener put there.
        binding.typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radiobtn_cutisetengahhari:
                    typeName = "Half Day";
                    typeCode = "HD";
                    break;
                case R.id.radiobtn_cutipenuh:
                    typeName = "Full Day";
                    typeCode = "FD";
                    binding.chooseDateText.setOnClickListener(v -> {
                        DatePickerDialogFragment popUpDatePicker = new DatePickerDialogFragment();
                        popUpDatePicker.show(getActivity().getSupportFragmentManager(), "PopUpDatePickerRange");

                        DatePickerDialogFragment.Companion.setListener((dialog, start, end) -> {
                            dialog.dismiss();
                            this.startDate = start;
                            this.endDate = end;
                            if (endDate.equals("")) {
                                binding.chooseDateText.setText(startDate);
                            } else if (binding.halfDayRadio.isChecked()) {
                                if (validateSingleDate()) {
                                    binding.chooseDateText.setText(startDate);
                                }
                            } else {
                                binding.chooseDateText.setText(startDate + " - " + endDate);
                            }
                        });
                    });

                    binding.timeOffTypeText.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString(BundleKeys.INSTANCE.getBundleType(), AppConstants.INSTANCE.getLeaveTypes());
                        ChoosingDialog popUpChoosing = new ChoosingDialog();
                        popUpChoosing.setArguments(bundle);
                        popUpChoosing.setTargetFragment(this, 2);

                        popUpChoosing.show(getActivity().getSupportFragmentManager(), "PopUpChoosing");

                        ChoosingDialog.Companion.setListener((dialog, type, id) -> {
                            dialog.dismiss();
                            this.typeId = id;
                            binding.timeOffTypeText.setText(type);
                        });
                    });
                    break;
            }
        });

        // Runs on every change of this radio, both when checked and when unchecked.
        binding.fullDayRadio.setOnCheckedChangeListener((buttonView, isChecked) ->
                this.typeCode = "FD"
        );

        // Runs on check and uncheck alike. Clearing both text fields stops a range or full-day
        // type picked earlier from being submitted under half day.
        binding.halfDayRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.timeOffTypeText.setText(null);
            binding.chooseDateText.setText(null);
            this.typeCode = "HD";
            binding.chooseDateText.setOnClickListener(v -> {
                // Half day uses the single-date picker rather than the range picker.
                DatePickerFragment popUpDatePicker = new DatePickerFragment();
                popUpDatePicker.show(getActivity().getSupportFragmentManager(), "PopUpDatePickerRange");
                DatePickerFragment.Companion.setListener((dialog, start, end) -> {
                    dialog.dismiss();
                    this.startDate = start;
                    this.endDate = end;
                    // Only a single date is written to the field; a range from this picker leaves
                    // the date text empty, so validateForm then rejects the form.
                    if (endDate.equals("")) {
                        binding.chooseDateText.setText(startDate);
                    }
                });
            });
            binding.timeOffTypeText.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString(BundleKeys.INSTANCE.getBundleType(), AppConstants.INSTANCE.getHalfdayTypes());
                ChoosingDialog popUpChoosing = new ChoosingDialog();
                popUpChoosing.setArguments(bundle);
                popUpChoosing.setTargetFragment(this, 2);
                popUpChoosing.show(getActivity().getSupportFragmentManager(), "PopUpChoosing");
                ChoosingDialog.Companion.setListener((dialog, type, id) -> {
                    dialog.dismiss();
                    this.typeId = id;
                    binding.timeOffTypeText.setText(type);
                });
            });
        });

        // Submission happens only after all three form checks pass.
        binding.requestText.setOnClickListener(v -> {
            if (validateForm()) {
                submitRequest();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the user left would find no activity; onFailure ignores the
        // cancelled call.
        if (apiCall != null) {
            apiCall.cancel();
        }
    }

    private void setupKeyboardListener() {
        // The cursor in both inputs is shown only while the soft keyboard is visible.
        KeyboardVisibilityEvent.setEventListener(getActivity(), isKeyboardVisible -> {
            if (isKeyboardVisible) {
                binding.delegateInput.setCursorVisible(true);
                binding.descriptionInput.setCursorVisible(true);
            } else {
                binding.delegateInput.setCursorVisible(false);
                binding.descriptionInput.setCursorVisible(false);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only a successful image-capture result; the thumbnail comes from the "data"
        // extra.
        if (requestCode == AppConstants.INSTANCE.getRequestImageCapture() && resultCode == Activity.RESULT_OK) {
            Bundle extras = intent.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");
        }
    }

    private void submitRequest() {
        // Connectivity is checked before the spinner appears, so an offline tap leaves no spinner
        // showing.
        if (!ConnectivityChecker.INSTANCE.isConnected(getActivity())) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each branch of onResponse and onFailure first calls hideProgressDialog to remove this.
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put(PrefKeys.Companion.getUserIdKey(), String.valueOf(SessionPrefs.INSTANCE.getUserId()));
        // Dates go from display format to ISO before sending.
        params.put(PrefKeys.Companion.getStartDateKey(), DateFormatHolder.formatter.displayDateToIso(startDate));
        // With no end date the start date is sent as both ends: start "01 Jan", end "" sends 01
        // Jan twice in ISO form.
        params.put(PrefKeys.Companion.getEndDateKey(), !Objects.equals(this.endDate, "") ? DateFormatHolder.formatter.displayDateToIso(this.endDate) : DateFormatHolder.formatter.displayDateToIso(this.startDate));
        params.put(PrefKeys.Companion.getDescriptionKey(), binding.descriptionInput.getText().toString());
        params.put(PrefKeys.Companion.getTypeIdKey(), this.typeId);
        params.put(PrefKeys.Companion.getTypeCodeKey(), this.typeCode);

        Log.d("ReqFragCuti", "Isi params req cuti : " + params);

        ApiService service = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class);
        // The session token is sent with a "Bearer " prefix.
        String token = "Bearer " + (SessionPrefs.INSTANCE.getToken());
        // Stored before enqueue so that a later onDestroyView can cancel it.
        apiCall = service.requestLeave(params, token);

        apiCall.enqueue(new Callback<LeaveRequestResponse>() {
            @Override
            public void onResponse(Call<LeaveRequestResponse> call, Response<LeaveRequestResponse> response) {
                hideProgressDialog();

                // HTTP 2xx alone is not success; only the body code "0000" counts, and any other
                // code shows the body's message.
                if (response.isSuccessful()) {

                    if (Objects.equals(response.body().getCode(), "0000")) {
                        Toast.makeText(getActivity(), "Request Cuti Success", Toast.LENGTH_LONG).show();
                        // Finishing the host activity closes the form after the success toast.
                        getActivity().finish();
                    } else {
                        Log.d("messageDialog", response.body().getMessage());
                        showErrorDialog(response.body().getMessage());
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    // With no error body, nothing is shown beyond hiding the spinner.
                    if (errorBody != null) {
                        String errorJson;
                        try {
                            // A response body can be read only once; a read failure is rethrown
                            // unchecked and ends the callback.
                            errorJson = errorBody.string();
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                        ErrorResponse errorResponse = null;
                        try {
                            errorResponse = new Gson().fromJson(errorJson, ErrorResponse.class);
                        } catch (JsonSyntaxException e) {
                            // Not JSON (an error page, say), so there is no server message.
                        }
                        // On 401 the login flag is cleared, and login is opened in a new, cleared
                        // task so that back cannot return here. Any other status shows the
                        // server message in a dialog.
                        if (response.code() == 401) {
                            SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                            Intent i = new Intent(getActivity(), LoginsActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            getActivity().finish();
                            Toast.makeText(getActivity(), "Session Expired", Toast.LENGTH_SHORT).show();
                        } else {
                            // Without a parsed message the status is shown, for example "Request
                            // Failed 500".
                            showErrorDialog(errorResponse != null ? errorResponse.getMessage() : "Request Failed " + response.code());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LeaveRequestResponse> call, Throwable t) {
                hideProgressDialog();
                // Calls cancelled by onDestroyView arrive here and are only logged, with no toast.
                if (call.isCanceled()) {
                    Log.d("ReqFragCuti", "Call Canceled..........");
                } else {
                    Toast.makeText(getActivity(), "Request Failed " + t, Toast.LENGTH_SHORT).show();
                    Log.d("ReqFragCuti", "On Failure : " + t);
                }
            }
        });
    }


    private boolean validateForm() {

        // Checks run in a fixed order (type of leave, date, time-off type), and only the first gap
        // gets a toast.
        if (!binding.fullDayRadio.isChecked() && !binding.halfDayRadio.isChecked()) {
            Toast.makeText(getActivity(), "Please Choose Type Cuti !", Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.chooseDateText.getText().length() == 0) {
            Toast.makeText(getActivity(), "Please Choose Date !", Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.timeOffTypeText.getText().length() == 0) {
            Toast.makeText(getActivity(), "Please Select Time Off Type", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private boolean validateSingleDate() {

        // Callers reach this only when half day is checked, so there it always shows the toast and
        // returns false.
        if (binding.halfDayRadio.isChecked()) {
            Toast.makeText(getActivity(), "Choose One Date With Double Click !", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private void showProgressDialog() {
        // Replies may arrive after the fragment is detached, when there is no activity to update.
        // The cast requires the host to be DetailMenuActivity.
        if (getActivity() == null)
            return;
        ((DetailMenuActivity) getActivity()).showLoadingHideFragment();
    }

    private void hideProgressDialog() {
        if (getActivity() == null)
            return;
        ((DetailMenuActivity) getActivity()).hideLoadingShowFragment();
    }

    public void showErrorDialog(String message) {
        // Not cancelable: only the OK button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                        "OK",
                        (dialog, id) -> dialog.dismiss());

        AlertDialog alert = builder.create();
        alert.show();
    }
}
