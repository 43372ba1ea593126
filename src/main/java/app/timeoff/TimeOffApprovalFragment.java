/*
 * Loads the signed-in user's pending time-off requests from the server, shows them in a list that
 * a search box can filter, and opens a detail screen when an item is tapped. onViewCreated binds
 * the view, sets up the window and registers the keyboard and search listeners. onActivityCreated
 * then creates the shared item list and an adapter built over that same list. Every onResume calls
 * loadApprovals, which refills the shared list from the response and refreshes the adapter.
 * applySearch filters that list into a new one without touching it, and a 401 reply sends the user
 * back to the login screen.
 */
package app.timeoff;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TimeOffApprovalAdapter;
import app.approval.ApprovalItem;
import app.approval.ApprovalResponse;
import app.binding.TimeOffApprovalBinding;
import connectivity.ConnectivityChecker;
import app.model.ErrorResponse;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.BundleKeys;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;

import com.google.gson.Gson;

import com.example.sgostarterkit.Activity.DetailApprovalActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class TimeOffApprovalFragment extends Fragment {
    /**
     * Assigned in onViewCreated; the search box and the RecyclerView are reached only through it.
     */
    private TimeOffApprovalBinding binding;
    /**
     * Holds the call most recently made by loadApprovals; each load replaces it.
     */
    private Call<ApprovalResponse> approvalCall;
    /**
     * Full, unfiltered result of the last successful load, shared by reference with the adapter.
     */
    private ArrayList<ApprovalItem> approvalItems;
    /**
     * Set to the id of the item tapped most recently, after its detail screen has been started.
     */
    private Integer selectedId;
    private TimeOffApprovalAdapter approvalAdapter;
    private String searchKeyword = "";

    /**
     * The callback only acts when the keyboard is hidden, and then it reapplies the window setup
     * that onViewCreated does on creation.
     */
    private void setupKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(getActivity(), isKeyboardVisible -> onKeyboardVisibilityChanged(isKeyboardVisible));
    }

    private void onKeyboardVisibilityChanged(boolean isKeyboardVisible) {
        if (!isKeyboardVisible) {
            Activity activity = getActivity();
            WindowHelper.configureWindow(activity.getWindow());
        }
    }

    /**
     * Returns as soon as the request is queued; the list changes later, in the callback. When
     * offline it shows a toast, sends nothing and leaves the current list as it is.
     */
    private void loadApprovals() {
        // Cek internet
        if (!ConnectivityChecker.INSTANCE.isConnected(getActivity())) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        String userIdKey = PrefKeys.INSTANCE.getUserIdKey();
        SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
        // The params map has one entry: the user-id key from PrefKeys maps to the stored id as
        // text, so an id of 42 is sent as "42".
        params.put(userIdKey, String.valueOf(sessionPrefs.getUserId()));
        Log.d("ApproveFrag", "Isi params Time Off Approval : " + params);

        // The stored token goes in as "Bearer " followed by the token.
        Call<ApprovalResponse> apiCall = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class)
                .getPendingLeaves(params, "Bearer " + sessionPrefs.getToken());
        approvalCall = apiCall;

        apiCall.enqueue(new Callback<ApprovalResponse>() {
            @Override
            public void onResponse(Call<ApprovalResponse> call, Response<ApprovalResponse> response) {
                // A 2xx reply whose code is anything other than "0000" falls through with no
                // effect, so the list keeps its previous contents.
                if (response.isSuccessful()) {
                    // pastikan code response "0000"
                    if (Objects.equals(response.body().getCode(), "0000")) {
                        Log.d("ApproveFrag", "Isi Response timeoff : " + String.valueOf(response.body()));

                        // The adapter was built over this same list instance in onActivityCreated,
                        // so the list is cleared and refilled in place rather than replaced.
                        TimeOffApprovalFragment.this.approvalItems.clear();
                        TimeOffApprovalFragment.this.approvalItems.addAll(response.body().getData());
                        // Reversing after the refill shows the server's order backwards: a reply
                        // of [A, B, C] is listed as C, B, A.
                        Collections.reverse(TimeOffApprovalFragment.this.approvalItems);

                        Log.d("ApproveFrag", "check response timeoff: " + response + " dan param: " + String.valueOf(params));

                        // Set listener item adapter
                        TimeOffApprovalAdapter.Companion.setListener(new TimeOffApprovalAdapter.OnItemClickListener() {
                            // The listener is registered through the adapter's companion rather
                            // than this adapter instance, and again on every successful load;
                            // menus and position come from the adapter's click.
                            @Override
                            public void onItemClick(ArrayList<ApprovalItem> menus, int position) {
                                Bundle b = new Bundle();
                                BundleKeys.BundleKeysHolder k = BundleKeys.INSTANCE;
                                b.putString(k.getIdKey(), String.valueOf(menus.get(position).getId()));
                                b.putString(k.getNameKey(), menus.get(position).getName().toString());
                                // initials: first letter of the name plus the letter after the first space
                                String initials = StringsKt.take(menus.get(position).getName().toString(), 1);

                                // Initials are built from the name. "Ann Lee" gives take("Ann
                                // Lee", 1) = "A", then space = 3 and substring(4) = "Lee" gives
                                // "L", so the result is "AL". A single word such as "Ann" has
                                // space = -1 and yields just "A".
                                int space = menus.get(position).getName().toString().indexOf(" ");
                                b.putString(k.getInitialsKey(), initials + (space < 0 ? "" : StringsKt.take(menus.get(position).getName().toString().substring(space + 1), 1)));
                                b.putString(k.getCodeKey(), menus.get(position).getCode());
                                b.putString(k.getPhoneKey(), menus.get(position).getPhone());
                                b.putString(k.getEmailKey(), menus.get(position).getEmail());
                                b.putString(k.getCreatedAtKey(), menus.get(position).getCreatedAt());
                                b.putString(k.getNikKey(), menus.get(position).getNik());
                                b.putString(k.getRoleKey(), menus.get(position).getRole());
                                b.putString(k.getStatusKey(), menus.get(position).getStatus());

                                // The detail screen gets the item's fields as extras under
                                // BundleKeys names, with the id turned into text. It also gets the
                                // start date, end date, reason, amount and leave type.
                                Intent intent = new Intent(TimeOffApprovalFragment.this.getActivity(), DetailApprovalActivity.class);
                                intent.putExtra(k.getIdKey(), String.valueOf(menus.get(position).getId()));
                                intent.putExtra(k.getNameKey(), menus.get(position).getName());
                                intent.putExtra(k.getInitialsKey(), initials + (space < 0 ? "" : StringsKt.take(menus.get(position).getName().toString().substring(space + 1), 1)));
                                intent.putExtra(k.getCodeKey(), menus.get(position).getCode());
                                intent.putExtra(k.getPhoneKey(), menus.get(position).getPhone());
                                intent.putExtra(k.getEmailKey(), menus.get(position).getEmail());
                                intent.putExtra(k.getCreatedAtKey(), menus.get(position).getCreatedAt());
                                intent.putExtra(k.getNikKey(), menus.get(position).getNik());
                                intent.putExtra(k.getRoleKey(), menus.get(position).getRole());
                                intent.putExtra(k.getStatusKey(), menus.get(position).getStatus());
                                intent.putExtra(k.getStartDateKey(), menus.get(position).getStartDate());
                                intent.putExtra(k.getEndDateKey(), menus.get(position).getEndDate());
                                intent.putExtra(k.getReasonKey(), menus.get(position).getReason());
                                intent.putExtra(k.getAmountKey(), menus.get(position).getAmount());
                                intent.putExtra(k.getLeaveTypeKey(), menus.get(position).getLeaveType());

                                TimeOffApprovalFragment.this.startActivity(intent);

                                // result unused
                                Objects.equals(menus.get(position).getStatus(), "WA");
                                // Assigned after startActivity returns.
                                TimeOffApprovalFragment.this.selectedId = menus.get(position).getId();
                            }
                        });

                        // The refresh runs only after the list has been refilled and passed to
                        // Collections.reverse.
                        TimeOffApprovalFragment.this.approvalAdapter.updateList(TimeOffApprovalFragment.this.approvalItems);
                    }
                } else {
                    // In this branch only a 401 leads to any action; other error codes, or a
                    // missing error body, end silently.
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        ErrorResponse errorResponse;
                        try {
                            // ResponseBody.string() reads the body once. A read failure is
                            // rethrown unchecked, so it leaves onResponse as an exception rather
                            // than being handled.
                            errorResponse = new Gson().fromJson(errorBody.string(), ErrorResponse.class);
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                        // On 401 the stored login flag is set to false, so the saved session no
                        // longer counts as logged in.
                        if (response.code() == 401) {
                            SessionPrefs prefs = SessionPrefs.INSTANCE;
                            prefs.putPrefBoolean(prefs.getLoginKey(), false);
                            Intent intent = new Intent(TimeOffApprovalFragment.this.getActivity(), LoginsActivity.class);
                            // These flags start the login screen in a fresh task and clear the
                            // existing back stack; the hosting activity is then finished.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            TimeOffApprovalFragment.this.startActivity(intent);
                            Activity activity = TimeOffApprovalFragment.this.getActivity();
                            activity.finish();
                            Toast.makeText(TimeOffApprovalFragment.this.getActivity(), "Session Expired", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApprovalResponse> call, Throwable t) {
                // Only a cancelled call is logged here. Other failures, such as network or parsing
                // errors, produce no message and leave the list unchanged.
                if (call.isCanceled()) {
                    Log.d("AttendanceApproval", "Call Canceled..." + t);
                }
            }
        });
    }

    /**
     * Keeps items whose lower-cased name contains the lower-cased query. "an" matches both "Ann
     * Lee" and "DANA", and an empty query matches every item, which shows the full list again.
     */
    private void applySearch(String query) {
        ArrayList<ApprovalItem> filtered = new ArrayList<>();
        ArrayList<ApprovalItem> items = this.approvalItems;

        for (ApprovalItem item : items) {
            String name = item.getName().toLowerCase();
            String lowerQuery = query.toLowerCase();
            if (name.contains(lowerQuery)) {
                filtered.add(item);
            }
        }
        // The adapter is given the new filtered list, so approvalItems stays complete for the next
        // search. A later reload pushes the full list back even if the search box still has text.
        this.approvalAdapter.updateList(filtered);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The view is inflated without attaching it to the parent; onViewCreated binds the
        // returned view.
        return inflater.inflate(com.sgo.starterkit.R.layout.fragment_timeoff_approval, group, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the detail screen, so the list is fetched
        // again each time.
        loadApprovals();
        Log.e("ApproveFrag", "Isi onresume : ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("ApproveFrag", "Isi onstart : ");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onActivityCreated reads binding, so it relies on this assignment having happened first.
        this.binding = TimeOffApprovalBinding.bind(view);
        Activity activity = getActivity();
        // The same setup runs again whenever the keyboard listener sees the keyboard hidden.
        WindowHelper.configureWindow(activity.getWindow());

        // Keyboard visibility
        setupKeyboardListener();

        // Search handling
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit; the other two TextWatcher callbacks do nothing.
                applySearch(s.toString());
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // loadApprovals and applySearch both read this list, so they depend on onActivityCreated
        // having run first.
        this.approvalItems = new ArrayList<>();
        RecyclerView rv = binding.approvalList;
        FragmentActivity activity = getActivity();
        // A LinearLayoutManager with no other settings lays the items out as a vertical list.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList<ApprovalItem> items = approvalItems;
        // The adapter receives the very list instance held in approvalItems, plus this fragment.
        approvalAdapter = new TimeOffApprovalAdapter(items, this);
        rv.setAdapter(approvalAdapter);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // At this point the list is still empty; items only arrive after the first load in
        // onResume.
        adapter.notifyDataSetChanged();
    }
}
