/*
 * Shows one attendance request fetched from the server and lets the user approve it or reject it.
 * onCreate reads the request id from the launching Intent and starts an asynchronous detail load.
 * The response callback fills the layout and the project list, and stores attendanceId and status
 * in fields. The approve and reject handlers read attendanceId back from that field, so they
 * depend on the detail response having arrived first. Every call sends the session token as a
 * Bearer header; a 401 clears the login flag and restarts at LoginsActivity, and a "0000" errCode
 * on approve or reject closes the screen.
 */
package com.example.sgostarterkit.Activity;

import app.binding.DetailApprovalAttendanceBinding;
import app.model.ErrorResponse;
import app.model2.AttendanceRecord;
import app.model2.AttendanceResponse;
import app.model2.ProjectProgress;
import app.model2.UserInfo;
import app.approval.AttendanceApprovalResponse;
import app.adapter2.ProjectListAdapter;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.BundleKeys;
import app.session.DateFormatHolder;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;
import connectivity.ConnectivityChecker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailApprovalAttendanceActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate before any other step; every callback and helper writes through it.
     */
    private DetailApprovalAttendanceBinding binding;
    /**
     * Shared by approve and reject, so whichever of the two was started last is the one kept here.
     */
    private Call<AttendanceApprovalResponse> approvalCall;
    private Call<AttendanceResponse> attendanceCall;
    private ProjectListAdapter projectListAdapter;
    /**
     * Assigned from the detail response and handed to projectListAdapter; stays null until that
     * response succeeds.
     */
    private ArrayList<ProjectProgress> projectList;

    /**
     * Empty until the detail response stores the record id; approve and reject send whatever value
     * it holds when they are tapped.
     */
    private String attendanceId = "";
    /**
     * Empty until the detail response sets it, so substring checks against it are false before
     * then.
     */
    private String status = "";

    /**
     * Fetches the request with the given id and fills the screen; without a connection it only
     * shows a toast and never sends the call.
     */
    private void loadAttendanceDetail(int id) {
        if (!ConnectivityChecker.INSTANCE.isConnected(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> params = new HashMap();
        // The id is sent as its decimal string under the attendance-id key, e.g. id 42 becomes
        // "42".
        params.put(PrefKeys.attendanceKeys.getAttendanceIdKey(), String.valueOf(id));

        Log.d("detailRequestAttendance", "Isi params Attendance Approval : " + params);

        // The token is read from SessionPrefs at call time, so a token refreshed elsewhere is
        // picked up on the next load.
        attendanceCall = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class)
                .getRequestAttendanceDetail(params, "Bearer " + SessionPrefs.INSTANCE.getToken());

        attendanceCall.enqueue(new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(@NonNull Call<AttendanceResponse> call, @NonNull Response<AttendanceResponse> response) {
                if (response.isSuccessful()) {
                    // The layout is revealed and the spinner hidden on any 2xx reply, before
                    // errCode is checked, so a non-"0000" body leaves the layout visible with its
                    // default text.
                    binding.attendanceDetailLayout.setVisibility(View.VISIBLE);
                    binding.loadingProgress.setVisibility(View.GONE);

                    // Only the "0000" errCode fills in the fields; any other code changes nothing
                    // beyond the visibility switch above.
                    if ("0000".equals(response.body().getErrCode())) {

                        Log.d("detailRequestAttendance", "Isi Response Approve Attendance : " + response.body());


                        AttendanceRecord record = response.body().getResults();
                        UserInfo user = record.getUser();

                        // ✅ Projects
                        projectList = record.getProjects();
                        // Initials: first letter of the name plus the letter after the first space
                        String initials = user.getUserName().toString().substring(0, 1) +
                                (user.getUserName().toString().indexOf(" ") < 0 ? "" : StringsKt.take(user.getUserName().toString().substring(
                                        user.getUserName().toString().indexOf(" ") + 1), 1)
                                );

                        // For "Ana Putri" the initials are "A" + "P" = "AP". For a name with no
                        // space, or nothing after it, there is no second letter, so "Budi" gives "B".
                        binding.photoProfile.setText(initials);
                        // The date shown at the top comes from the record's creation time, not
                        // from the check-in or check-out times.
                        binding.dateTimeOffText.setText(DateFormatHolder.formatter.isoDateTimeToDisplayDate(record.getCreatedAt()));

                        // Either time may be null or empty, and the three blocks below set the
                        // texts from whichever are present.
                        String checkedIn = record.getCheckedInTime();
                        String checkedOut = record.getCheckedOutTime();

                        // 🧠 No Check In
                        if (checkedIn == null || checkedIn.isEmpty()) {
                            binding.jamScheduleInText.setText("-");
                        } else {
                            // Check-in only, e.g. 08:00: the request text reads "...check in at
                            // 08:00", the out time shows "-", and the date comes from check-in.
                            binding.reqAttendanceDetailText.setText("Send a request for check in at "+ DateFormatHolder.formatter.isoDateTimeToTime(checkedIn));
                            binding.jamScheduleInText.setText(DateFormatHolder.formatter.isoDateTimeToTime(checkedIn));
                            binding.tvOnDateText.setText(DateFormatHolder.formatter.isoDateTimeToDisplayDate(checkedIn));
                        }

                        if (checkedOut == null || checkedOut.isEmpty()) {
                            binding.jamScheduleOutText.setText("-");
                        } else {
                            // When a check-out time exists it overwrites the request text and date
                            // set by the check-in branch; the combined block below then overwrites
                            // them again if both times exist.
                            binding.reqAttendanceDetailText.setText("Send a request for check out at "+ DateFormatHolder.formatter.isoDateTimeToTime(checkedOut));
                            binding.jamScheduleOutText.setText(DateFormatHolder.formatter.isoDateTimeToTime(checkedOut));
                            binding.tvOnDateText.setText(DateFormatHolder.formatter.isoDateTimeToDisplayDate(checkedOut));
                        }

                        // 🧠 Both exist
                        if ((checkedIn != null && !checkedIn.isEmpty()) && (checkedOut != null && !checkedOut.isEmpty())) {
                            // With in 08:00 and out 17:00 the text becomes "...check in at 08:00
                            // and check out at 17:00", and the date is taken from the check-out
                            // time.
                            binding.reqAttendanceDetailText.setText("Send a request for check in at "+ DateFormatHolder.formatter.isoDateTimeToTime(checkedIn) + " and check out at " + DateFormatHolder.formatter.isoDateTimeToTime(checkedOut));
                            binding.jamScheduleInText.setText(DateFormatHolder.formatter.isoDateTimeToTime(checkedIn));
                            binding.jamScheduleOutText.setText(DateFormatHolder.formatter.isoDateTimeToTime(checkedOut));
                            binding.tvOnDateText.setText(DateFormatHolder.formatter.isoDateTimeToDisplayDate(checkedOut));
                        }

                        status = record.getStatus();
                        // A request already approved or rejected cannot be approved or rejected again
                        if (StringsKt.contains(status, "AL", false) || StringsKt.contains(status, "RJ", false) || StringsKt.contains(status, "AP", false)) {
                            binding.approvedInboxButton.setVisibility(View.GONE);
                            binding.rejectedAttendanceText.setVisibility(View.GONE);
                        }

                        // Stored here for approveRequest and rejectRequest, which put this string
                        // into their request parameters.
                        attendanceId = String.valueOf(record.getId());
                        binding.attendanceApprovalText.setText(user.getUserName());
                        binding.reqTimeOffDetailText.setText(user.getUserName());
                        binding.reasonAttendanceText.setText(record.getNotes());

                        // ✅ Show or hide project RecyclerView based on projects list
                        if (projectList.isEmpty()) {
                            binding.projectsLayout.setVisibility(View.GONE);
                        } else {
                            projectListAdapter.updateItems(projectList);
                            binding.projectsLayout.setVisibility(View.VISIBLE);
                        }


                        Log.d("DetailApprovalAttendance", "ISI BUNDLE FROM MAIN_PAGE : " + attendanceId);


                    }
                } else {
                    // Non-2xx reply: the body is parsed but only the status code drives what
                    // happens next; other codes leave the loading spinner visible.
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(errorBody.string(), ErrorResponse.class);
                        } catch (IOException e) {
                            // A read failure on the error body is rethrown unchecked, so it ends
                            // the callback before the 401 check is reached.
                            throw new RuntimeException(e);
                        }
                        if (response.code() == 401) {

                            // Clearing the login flag before leaving means the login screen is not
                            // skipped on the next launch.
                            SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                            Intent intent = new Intent(DetailApprovalAttendanceActivity.this, LoginsActivity.class);
                            // CLEAR_TASK with NEW_TASK removes this screen and everything beneath
                            // it, so Back cannot return here after the session expires.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();

                            Toast.makeText(DetailApprovalAttendanceActivity.this, "Session Expired", Toast.LENGTH_SHORT).show();

                        }

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AttendanceResponse> call, @NonNull Throwable t) {
                // A canceled call is only logged; any other failure stops the loading and says so.
                if (call.isCanceled()) {

                    Log.d("detailRequestAttendance", "Call Canceled..." + t);
                } else {
                    // Only a failure that is not a cancel hides the spinner; a canceled call
                    // leaves the screen as it was.
                    binding.loadingProgress.setVisibility(View.GONE);
                    Toast.makeText(DetailApprovalAttendanceActivity.this, "On Failure", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Reads the id extra and starts the load; when the Intent is null no load is started and the
     * layout keeps its initial state.
     */
    private void loadDetailFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives the default 0, and a load is still sent for id 0.
            int attendanceId = intent.getIntExtra(BundleKeys.INSTANCE.getIdKey(), 0);
            loadAttendanceDetail(attendanceId);
        }
    }

    /**
     * Sends the current attendanceId with the given status code to the approve endpoint and closes
     * the screen on errCode "0000".
     */
    private void approveRequest(String approvalStatus){
        // Hides both action buttons before the connectivity check, so the offline path must call
        // hideLoading to bring them back.
        showLoading();

        if(!ConnectivityChecker.INSTANCE.isConnected(this)){
            hideLoading();
            Toast.makeText(DetailApprovalAttendanceActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(PrefKeys.attendanceKeys.getAttendanceIdKey(), attendanceId);
        params.put(PrefKeys.attendanceKeys.getStatusKey(), approvalStatus);

        Log.d("Approve", "setApprovedAttendanceInbox: " + String.valueOf(params));


        approvalCall = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class)
                .approveAttendance(params, "Bearer " + SessionPrefs.INSTANCE.getToken());

        approvalCall.enqueue(new Callback<AttendanceApprovalResponse>() {
            @Override
            public void onResponse(@NonNull Call<AttendanceApprovalResponse> call, @NonNull Response<AttendanceApprovalResponse> response) {
                // Runs first on every reply, so the buttons are visible again whether the call
                // worked or not.
                hideLoading();

                if (response.isSuccessful()) {
                    if ("0000".equals(response.body().getErrCode())) {
                        Toast.makeText(getBaseContext(), "Proses Behasil", Toast.LENGTH_SHORT).show();
                        // The screen closes only when errCode is "0000"; any other code leaves it
                        // open with the buttons restored.
                        finish();
                    }

                } else {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(errorBody.string(), ErrorResponse.class);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        // Same 401 handling as the detail load: drop the login flag and restart at
                        // the login screen in a fresh task.
                        if (response.code() == 401) {
                            SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                            Intent intent = new Intent(DetailApprovalAttendanceActivity.this, LoginsActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getBaseContext(), "Session Expired",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AttendanceApprovalResponse> call, @NonNull Throwable t) {
                // A canceled call is only logged, but the buttons are still restored here first.
                hideLoading();
                if (call.isCanceled()) {
                    Log.d("AttendanceApproval", "Call Canceled..." + t);

                } else {
                    Toast.makeText(getBaseContext(), "On Failure", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Mirrors approveRequest against the reject endpoint, with the same parameter keys, loading
     * toggles and 401 handling.
     */
    private void rejectRequest(String approvalStatus) {
        showLoading();

        if (!ConnectivityChecker.INSTANCE.isConnected(this)) {
            hideLoading();
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // The same key holder used by approve, so both endpoints receive identical parameter
        // names.
        PrefKeys.AttendanceParamKeys attendanceParamKeys = PrefKeys.attendanceKeys;

        params.put(attendanceParamKeys.getAttendanceIdKey(), attendanceId);
        params.put(attendanceParamKeys.getStatusKey(), approvalStatus);

        Log.d("Reject", "setApprovedAttendanceInbox: " + String.valueOf(params));


        approvalCall = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class)
                .rejectAttendance(params, "Bearer " + SessionPrefs.INSTANCE.getToken());

        approvalCall.enqueue(new Callback<AttendanceApprovalResponse>() {
            @Override
            public void onResponse(@NotNull Call<AttendanceApprovalResponse> call, @NotNull Response<AttendanceApprovalResponse> response) {
                hideLoading();

                if (response.isSuccessful()) {
                    // Like approval, the screen closes only on errCode "0000"; other codes keep it
                    // open.
                    if ("0000".equals(response.body().getErrCode())) {

                        Toast.makeText(getBaseContext(), "Penolakan Behasil", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                } else {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        try {
                            ErrorResponse errorResponse = new Gson().fromJson(errorBody.string(), ErrorResponse.class);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        // An expired session during rejection is handled exactly as during
                        // approval.
                        if (response.code() == 401) {
                            SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                            Intent intent = new Intent(DetailApprovalAttendanceActivity.this, LoginsActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getBaseContext(), "Session Expired",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<AttendanceApprovalResponse> call, @NotNull Throwable t) {
                hideLoading();
                if (call.isCanceled()) {
                    Log.d("AttendanceApproval", "Call Canceled Rejection..." + t);

                } else {
                    Toast.makeText(getBaseContext(), "On Failure", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * While a call is pending both action buttons are GONE, so neither can be tapped a second
     * time.
     */
    private void showLoading() {
        binding.approvalLoadingProgress.setVisibility(View.VISIBLE);
        binding.approvedInboxButton.setVisibility(View.GONE);
        binding.rejectedAttendanceText.setVisibility(View.GONE);

    }

    /**
     * Restores both buttons unconditionally, whatever the request's status was.
     */
    private void hideLoading() {
        binding.approvalLoadingProgress.setVisibility(View.GONE);
        binding.approvedInboxButton.setVisibility(View.VISIBLE);
        binding.rejectedAttendanceText.setVisibility(View.VISIBLE);

    }

    /**
     * Returns the id stored from the detail response, or the empty string before it arrives.
     */
    public String getAttendanceId() {
        return attendanceId;
    }

    /**
     * Sets up the view, starts the detail load, wires the buttons and then builds the project list
     * adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before loadDetailFromIntent and the listeners, since all of them write through
        // binding.
        binding = DetailApprovalAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WindowHelper.configureWindow(getWindow());

        // The load is asynchronous, so the status checks below run before its response has set
        // status.
        loadDetailFromIntent();


        // Here status is still its initial empty string unless setStatus was called earlier, so
        // these checks match nothing in that case; the response callback hides the buttons itself.
        if (StringsKt.contains(status, "AL", false)) {
            binding.approvedInboxButton.setVisibility(View.GONE);
        } else if (StringsKt.contains(status, "RJ", false)) {
            binding.approvedInboxButton.setVisibility(View.GONE);
        } else if (StringsKt.contains(status, "AP", false)) {
            binding.approvedInboxButton.setVisibility(View.GONE);
        }

        // Tapping approve sends the status code "AL".
        binding.approvedInboxButton.setOnClickListener(v -> approveRequest("AL"));

        // Tapping reject sends the status code "RJ".
        binding.rejectedAttendanceText.setOnClickListener(v -> rejectRequest("RJ"));

        binding.closeLeftImage.setOnClickListener(v -> finish());

        if (StringsKt.contains(status, "AL", false)) {
            binding.rejectedAttendanceText.setVisibility(View.GONE);
        } else if (StringsKt.contains(status, "RJ", false)) {
            binding.rejectedAttendanceText.setVisibility(View.GONE);
        } else if (StringsKt.contains(status, "AP", false)) {
            binding.rejectedAttendanceText.setVisibility(View.GONE);
        }


        // Created after the load was started; the response callback calls updateItems on it, which
        // works because Retrofit posts Android callbacks to the main thread after onCreate has
        // returned.
        projectListAdapter = new ProjectListAdapter();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(projectListAdapter);
    }

    /**
     * A value set here is replaced when the detail response arrives and assigns status.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A value set here is replaced when the detail response stores the record id, and is what
     * approve and reject would send before that.
     */
    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

}
