package app.timeoff;

import aa.b0_2;
import aa.b_2;
import aa.d_2;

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
import app.connectivity.ConnectivityChecker;
import app.model.ErrorResponse;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.BundleKeys;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;

import c8.e_2;

import com.example.sgostarterkit.Activity.DetailApprovalActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;

import i9.f_2;

import n9.i0_2;

import s8.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class TimeOffApprovalFragment extends Fragment {
    private TimeOffApprovalBinding binding;
    private b_2<ApprovalResponse> approvalCall;
    private ArrayList<ApprovalItem> approvalItems;
    private Integer selectedId;
    private TimeOffApprovalAdapter approvalAdapter;
    private String searchKeyword = "";

    /**
     * The callback only acts when the connection is down, and then it reapplies the window setup
     * that Y0 does on creation.
     */
    private void registerConnectionCheck() {
        m9.b_2.c(v(), isConnected -> onConnectionChecked(isConnected));
    }

    private void onConnectionChecked(boolean isConnected) {
        if (!isConnected) {
            Activity activity = v();
            WindowHelper.configureWindow(activity.getWindow());
        }
    }

    private void loadApprovals() {
        // Cek internet
        if (!ConnectivityChecker.INSTANCE.isConnected(v())) {
            Toast.makeText(v(), "No Internet Connection", 0).show();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        String userIdKey = PrefKeys.INSTANCE.getUserIdKey();
        SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
        // The user id is sent as a string under the key from PrefKeys. The token goes in the
        // header on the next line.
        params.put(userIdKey, String.valueOf(sessionPrefs.getUserId()));
        Log.d("ApproveFrag", "Isi params Time Off Approval : " + params);

        b_2<ApprovalResponse> apiCall = RetrofitProvider.INSTANCE.createEspayRetrofit().b(ApiService.class)
                .getPendingLeaves(params, "Bearer " + sessionPrefs.getToken());
        approvalCall = apiCall;

        apiCall.l(new d_2<ApprovalResponse>() {
            @Override
            public void a(b_2<ApprovalResponse> call, b0_2<ApprovalResponse> response) {
                // Only a successful response whose body code is "0000" changes the list. Any other
                // code leaves the current items and adapter untouched.
                if (response.e()) {
                    // pastikan code response "0000"
                    if (Objects.equals(response.a().getCode(), "0000")) {
                        Log.d("ApproveFrag", "Isi Response timeoff : " + String.valueOf(response.a()));

                        // The adapter was built over this same list instance in t0, so the list is
                        // cleared and refilled in place rather than replaced.
                        ArrayList<ApprovalItem> approvalItems = TimeOffApprovalFragment.this.approvalItems;
                        approvalItems.clear();
                        ArrayList<ApprovalItem> approvalItems2 = TimeOffApprovalFragment.this.approvalItems;
                        approvalItems2.addAll(response.a().getData());
                        ArrayList<ApprovalItem> approvalItems3 = TimeOffApprovalFragment.this.approvalItems;
                        h_2.k(approvalItems3);

                        Log.d("ApproveFrag", "check response timeoff: " + response + " dan param: " + String.valueOf(params));

                        // Set listener item adapter
                        TimeOffApprovalAdapter.Companion.setGlobalListener(new TimeOffApprovalAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(ArrayList<ApprovalItem> menus, int position) {
                                Bundle b = new Bundle();
                                BundleKeys.BundleKeysHolder k = BundleKeys.INSTANCE;
                                b.putString(k.getIdKey(), String.valueOf(menus.get(position).getId()));
                                b.putString(k.getNameKey(), menus.get(position).getName().toString());
                                // initials: first letter of the name plus the letter after the first space
                                String initials = menus.get(position).getName().toString().substring(0, 1);

                                int space = f_2.u(menus.get(position).getName().toString(), " ", 0, false, 6, null);
                                b.putString(k.getInitialsKey(), initials + menus.get(position).getName().toString().substring(space + 1, space + 2));
                                b.putString(k.getCodeKey(), menus.get(position).getCode());
                                b.putString(k.getPhoneKey(), menus.get(position).getPhone());
                                b.putString(k.getEmailKey(), menus.get(position).getEmail());
                                b.putString(k.getCreatedAtKey(), menus.get(position).getCreatedAt());
                                b.putString(k.getNikKey(), menus.get(position).getNik());
                                b.putString(k.getRoleKey(), menus.get(position).getRole());
                                b.putString(k.getStatusKey(), menus.get(position).getStatus());

                                Intent intent = new Intent(TimeOffApprovalFragment.this.v(), DetailApprovalActivity.class);
                                intent.putExtra(k.getIdKey(), String.valueOf(menus.get(position).getId()));
                                intent.putExtra(k.getNameKey(), menus.get(position).getName());
                                intent.putExtra(k.getInitialsKey(), initials + menus.get(position).getName().toString().substring(space + 1, space + 2));
                                intent.putExtra(k.getCodeKey(), menus.get(position).getCode());
                                intent.putExtra(k.getPhoneKey(), menus.get(position).getPhone());
                                intent.putExtra(k.getEmailKey(), menus.get(position).getEmail());
                                intent.putExtra(k.getCreatedAtKey(), menus.get(position).getCreatedAt());
                                intent.putExtra(k.getNikKey(), menus.get(position).getNik());
                                intent.putExtra(k.getRoleKey(), menus.get(position).getRole());
                                intent.putExtra(k.getStatusKey(), menus.get(position).getStatus());

                                // The Bundle above is filled but never attached to the intent, so
                                // only the intent extras reach DetailApprovalActivity.
                                TimeOffApprovalFragment.this.S1(intent);

                                // result unused
                                Objects.equals(menus.get(position).getStatus(), "WA");
                                // The id is recorded after the detail screen has already been
                                // started.
                                TimeOffApprovalFragment.this.selectedId = menus.get(position).getId();
                            }
                        });

                        // The refresh runs only after the list has been refilled and passed to
                        // h_2.k.
                        RecyclerView.Adapter a = TimeOffApprovalFragment.this.approvalAdapter;
                        a.h();
                    }
                } else {
                    // Only a 401 with a non-null error body leads anywhere. Other error codes
                    // leave the list as it was.
                    i0_2 errorBody = response.d();
                    if (errorBody != null) {
                        ErrorResponse errorResponse = new e_2().h(errorBody.b(), ErrorResponse.class);
                        if (response.b() == 401) {
                            SessionPrefs prefs = SessionPrefs.INSTANCE;
                            // The stored login flag is cleared before the login screen starts, and
                            // the host activity is finished so it cannot be returned to.
                            prefs.setPreferenceBoolean(prefs.getLoginKey(), false);
                            Intent intent = new Intent(TimeOffApprovalFragment.this.v(), LoginsActivity.class);
                            intent.addFlags(335577088);
                            TimeOffApprovalFragment.this.S1(intent);
                            Activity activity = TimeOffApprovalFragment.this.v();
                            activity.finish();
                            Toast.makeText(TimeOffApprovalFragment.this.v(), "Session Expired", 0).show();
                        }
                    }
                }
            }

            @Override
            public void b(b_2<ApprovalResponse> call, Throwable t) {
                if (call.h()) {
                    Log.d("AttendanceApproval", "Call Canceled..." + t);
                }
            }
        });
    }

    /**
     * This always filters the full approvalItems, never the list currently shown. Deleting
     * characters therefore widens the result again.
     */
    private void applySearch(String query) {
        ArrayList<ApprovalItem> filtered = new ArrayList<>();
        ArrayList<ApprovalItem> items = this.approvalItems;

        for (ApprovalItem item : items) {
            // Both sides are lower-cased, so letter case does not affect the match.
            String name = item.getName().toLowerCase();
            String lowerQuery = query.toLowerCase();
            if (f_2.l(name, lowerQuery, false, 2, null)) {
                filtered.add(item);
            }
        }
        TimeOffApprovalAdapter timeOffApprovalAdapter = this.approvalAdapter;
        // A new filtered list is handed over, so approvalItems itself is never narrowed by a
        // search.
        timeOffApprovalAdapter.updateList(filtered);
    }

    @Override
    public View D0(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(com.sgo.starterkit.R.layout.fragment_timeoff_approval, group, false);
    }

    @Override
    public void U0() {
        super.U0();
        // Every call reloads the list from the server, and with it any active search is replaced
        // by the fresh full list.
        loadApprovals();
        Log.e("ApproveFrag", "Isi onresume : ");
    }

    @Override
    public void W0() {
        super.W0();
        Log.e("ApproveFrag", "Isi onstart : ");
    }

    @Override
    public void Y0(View view, Bundle savedInstanceState) {
        super.Y0(view, savedInstanceState);
        // t0 reads binding, so it relies on this assignment having happened first.
        this.binding = TimeOffApprovalBinding.bind(view);
        Activity activity = v();
        WindowHelper.configureWindow(activity.getWindow());

        // Connection check
        registerConnectionCheck();

        // Search handling
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                applySearch(s.toString());
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
    }

    @Override
    public void t0(Bundle state) {
        super.t0(state);
        // loadApprovals and applySearch both read this list, so they depend on t0 having run
        // first.
        this.approvalItems = new ArrayList<>();
        RecyclerView rv = binding.approvalList;
        FragmentActivity activity = v();
        // The adapter is created once here and later loads reuse it.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList<ApprovalItem> items = approvalItems;
        approvalAdapter = new TimeOffApprovalAdapter(items, this);
        rv.setAdapter(approvalAdapter);
        RecyclerView.Adapter adapter = rv.getAdapter();
        adapter.h();
    }
}
