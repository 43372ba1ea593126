/*
 * Shows one leave request passed in through intent extras and lets the user send an approve or
 * reject decision to the server. onCreate inflates the view binding and fills the views from the
 * intent. It then hides both action controls when the stored status already marks the request as
 * decided. Each action control calls submitApproval, which swaps the controls for a progress
 * indicator and posts the request number and the chosen status code with a bearer token. When a
 * reply or failure arrives, the controls are restored; a "0000" reply closes the screen, and an
 * HTTP 401 sends the user back to the login screen. The requestNumber and status fields are
 * written by populateFromIntent and read afterwards, so that call must come first.
 */
package com.example.sgostarterkit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.approval.ApprovalResponse2;
import app.binding.DetailApprovalBinding;
import app.model.leave.LeaveType;
import okhttp3.ResponseBody;
import com.google.gson.Gson;
import app.model.ErrorResponse;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.BundleKeys;
import app.session.BundleKeys.BundleKeysHolder;
import app.session.DateFormatHolder;
import app.session.DateFormatHolder.DateFormatter;
import app.session.PrefKeys;
import app.session.PrefKeys.AttendanceParamKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;
import connectivity.ConnectivityChecker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Activity detail approval: shows a request's details and lets the approver approve or reject it.
 */
public final class DetailApprovalActivity extends AppCompatActivity {

    /**
     * Assigned first thing in onCreate; every other method writes through it, so none may run
     * before inflation.
     */
    private DetailApprovalBinding binding;

    /**
     * Replaced in populateFromIntent by a required extra and later sent as the request id of the
     * approval call.
     */
    private String requestNumber = "";
    /**
     * The request's current status from the intent, checked by prefix in onCreate;
     * submitApproval's parameter of the same name shadows it and never changes it.
     */
    private String status = "";
    /**
     * Holds the most recently enqueued approval call; each submit replaces it.
     */
    private Call<ApprovalResponse2> pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailApprovalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WindowHelper.configureWindow(getWindow());

        // Must run before the status check below, which reads the status field this call sets.
        populateFromIntent();

        binding.closeImage.setOnClickListener(this::onBackClick);

        // Requests that are already processed cannot be approved or rejected again
        if (status.startsWith("AL") ||
                status.startsWith("RJ") ||
                status.startsWith("AP") ||
                status.startsWith("RH")) {
            binding.approvedButton.setVisibility(View.GONE);
            binding.rejectedApprovalText.setVisibility(View.GONE);
        }

        // Listeners are attached even when the controls were hidden above; a GONE view receives no
        // clicks.
        binding.approvedButton.setOnClickListener(this::onApproveClick);
        binding.rejectedApprovalText.setOnClickListener(this::onRejectClick);
    }

    /**
     * If there is no intent, the fields keep their empty defaults, so no status prefix matches and
     * both controls stay visible. The request number, date-time, start-date and end-date extras
     * pass through requireNonNull, so a missing one throws NullPointerException and onCreate
     * fails.
     */
    private void populateFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        BundleKeysHolder keys = BundleKeys.INSTANCE;
        status = intent.getStringExtra(keys.getStatusKey());
        requestNumber = Objects.requireNonNull(intent.getStringExtra(keys.getRequestNumberKey()));

        binding.requesterText.setText(intent.getStringExtra(keys.getDetailKey()));
        binding.photoProfile.setText(intent.getStringExtra(keys.getPhotoKey()));

        DateFormatter formatter = DateFormatHolder.formatter;

        // The ISO date-time extra is reformatted with dashes before display.
        binding.dateTimeOffText.setText(
                formatter.isoDateTimeToDashDateTime(
                        Objects.requireNonNull(intent.getStringExtra(keys.getDateTimeKey()))
                )
        );

        binding.reqTimeOffDetailText.setText(intent.getStringExtra(keys.getDetailKey()));
        binding.testingText.setText(intent.getStringExtra(keys.getReasonKey()));
        binding.angkaRequestedText.setText(intent.getStringExtra(keys.getAmountKey()));

        // Requested date range
        binding.untilText.setText(
                formatter.isoDateToDashDate(
                        Objects.requireNonNull(intent.getStringExtra(keys.getStartDateKey()))
                )
        );

        // The start date goes into untilText above and the end date into toText here.
        binding.toText.setText(
                formatter.isoDateToDashDate(
                        Objects.requireNonNull(intent.getStringExtra(keys.getEndDateKey()))
                )
        );

        // Look up the leave type name for the code from the intent
        String leaveTypeCode = intent.getStringExtra(keys.getLeaveTypeKey());
        // Linear search for the first leave type whose code equals the intent's code. If the
        // stored list is null, sickLeaveText is left untouched. If no code matches, or the match
        // has a null name, the text becomes "None"; for example, code "X" absent from the list
        // shows "None".
        List<LeaveType> allLeaveTypes = SessionPrefs.INSTANCE.getLeaveTypes();
        if (allLeaveTypes != null) {
            LeaveType matchedLeaveType = null;
            Iterator<LeaveType> iterator = allLeaveTypes.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                LeaveType leaveTypeItem = iterator.next();
                if (Objects.equals(leaveTypeItem.getCode(), leaveTypeCode)) {
                    matchedLeaveType = leaveTypeItem;
                    break;
                }
            }

            String leaveTypeName = matchedLeaveType != null ? matchedLeaveType.getName() : null;
            binding.sickLeaveText.setText(
                    leaveTypeName != null ? leaveTypeName : "None"
            );
        }

        Log.d("SettingActivity", "ISI BUNDLE FROM MAIN_PAGE : " + requestNumber);
    }

    /**
     * Reverses showLoading. It runs in every callback path and in the offline branch, so the
     * controls come back after each attempt.
     */
    private void showContent() {
        Objects.requireNonNull(binding.timeOffLoadingProgress);
        binding.timeOffLoadingProgress.setVisibility(View.GONE);
        binding.approvedButton.setVisibility(View.VISIBLE);
        binding.rejectedApprovalText.setVisibility(View.VISIBLE);
    }

    /**
     * Called at the start of each submit so that the controls cannot be pressed again while a call
     * is in flight.
     */
    private void showLoading() {
        Objects.requireNonNull(binding.timeOffLoadingProgress);
        binding.timeOffLoadingProgress.setVisibility(View.VISIBLE);
        binding.approvedButton.setVisibility(View.GONE);
        binding.rejectedApprovalText.setVisibility(View.GONE);
    }

    private final void onBackClick(View v) {
        finish();
    }

    private final void onApproveClick(View v) {
        // Approve sends "AL", one of the prefixes that hides the controls in onCreate.
        submitApproval("AL");
    }

    private final void onRejectClick(View v) {
        // Reject sends "RJ", also one of those prefixes.
        submitApproval("RJ");
    }

    private void submitApproval(String status) {
        this.showLoading();
        // When offline, no request is built; the controls are restored and a toast is shown.
        if (ConnectivityChecker.INSTANCE.isOnline(this)) {
            HashMap<String, String> params = new HashMap<String, String>();
            AttendanceParamKeys keys = PrefKeys.INSTANCE;
            // The parameter keys come from PrefKeys; the values are the request number and the
            // chosen status code.
            params.put(keys.getRequestIdKey(), Objects.requireNonNull(requestNumber));
            params.put(keys.getApprovalStatusKey(), status);
            Log.d("SetApproveTimeOff", "Isi params Approve Cuti : " + params);

            // A Retrofit instance is created for each submit, and the stored session token is sent
            // with a "Bearer " prefix in the authorization argument.
            pendingCall = RetrofitProvider.INSTANCE.createRetrofit()
                    .create(ApiService.class)
                    .approveLeaveWithAuth(
                            params,
                            "Bearer " + SessionPrefs.INSTANCE.getToken()
                    );

            // Runs asynchronously; Retrofit on Android delivers these callbacks on the main
            // thread, which is why they can touch views and show toasts directly.
            Objects.requireNonNull(pendingCall).enqueue(
                    new Callback<ApprovalResponse2>() {
                        @Override
                        public void onResponse(
                                Call<ApprovalResponse2> call,
                                Response<ApprovalResponse2> response
                        ) {
                            // Restores the controls before any branching, so they reappear
                            // whatever the reply.
                            showContent();

                            // For an HTTP 2xx reply the body must be non-null, or requireNonNull
                            // throws. Code "0000" shows a toast and closes the screen. "0272" or
                            // "0002" shows the server's message and keeps the screen open. Any
                            // other code shows nothing.
                            if (response.isSuccessful()) {
                                String message = Objects.requireNonNull(response.body()).getMessage();

                                if (Objects.equals(Objects.requireNonNull(response.body()).getCode(), "0000")) {
                                    Toast.makeText(getBaseContext(), "Proses Behasil", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (Objects.equals(Objects.requireNonNull(response.body()).getCode(), "0272") ||
                                        Objects.equals(Objects.requireNonNull(response.body()).getCode(), "0002")) {
                                    Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // For non-2xx replies with a body, the body is parsed into
                                // ErrorResponse, and an IOException while reading it is rethrown
                                // unchecked.
                                ResponseBody errorBody = response.errorBody();
                                if (errorBody == null) {
                                    return;
                                }

                                ErrorResponse errorObj;
                                try {
                                    errorObj = new Gson().fromJson(
                                            errorBody.string(),
                                            ErrorResponse.class
                                    );
                                } catch (java.io.IOException e) {
                                    throw new java.io.UncheckedIOException(e);
                                }

                                int code = response.code();
                                // A 401 clears the stored login flag, starts LoginsActivity in a
                                // fresh task with the old back stack cleared, then finishes this
                                // screen. Other error codes produce no visible message.
                                if (code == 401) {
                                    SessionPrefs.INSTANCE.putPrefBoolean(
                                            SessionPrefs.INSTANCE.getLoginKey(),
                                            false
                                    );

                                    Intent intent = new Intent(
                                            DetailApprovalActivity.this,
                                            LoginsActivity.class
                                    );
                                    intent.addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    );
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(getBaseContext(), "Session Expired", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(
                                Call<ApprovalResponse2> call,
                                Throwable t
                        ) {
                            // Reached on network errors or cancellation; the controls are
                            // restored, but only cancellations are logged.
                            showContent();

                            if (call.isCanceled()) {
                                Log.d("AttendanceApproval", "Call Canceled..." + t);
                            }
                        }
                    }
            );
        } else {
            showContent();
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
