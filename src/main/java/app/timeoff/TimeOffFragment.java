/*
 * Shows the signed-in user's leave requests and lets the user narrow them by status.
 * loadLeaveIndex fetches the full list each time the view is created and stores it in allItems;
 * applyFilter copies the matching entries into shownItems, the list the adapter was built on, and
 * refreshes the adapter. Picking a filter only changes filterId and reruns applyFilter, without a
 * new request. Tapping a row opens TimeOffDetailFragment inside DetailMenuActivity with the tapped
 * data and position.
 */
package app.timeoff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CutiIndexAdapter;
import app.approval.LeaveIndexResponse;
import app.binding.TimeOffPagerBinding;
import app.detail.TimeOffDetailFragment;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.picker.ChoosingDialog;
import app.session.AppConstants;
import app.session.BundleKeys;
import app.session.PrefKeys;
import app.session.SessionPrefs;

import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.sgo.starterkit.R;

import connectivity.ConnectivityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The leave screen's list page: the user's leave requests (cuti/index2) in CutiIndexAdapter, with a
 * status filter chosen from ChoosingDialog's status list.
 */
public final class TimeOffFragment extends Fragment {
    /**
     * Set in onViewCreated and cleared in onDestroyView; the network callback checks it before
     * touching views.
     */
    private TimeOffPagerBinding binding;
    /**
     * Everything from the last successful reply, kept so a filter change needs no new request.
     */
    private final ArrayList<CutiIndexModel> allItems = new ArrayList<>();
    /**
     * Final and handed to the adapter once, so it is cleared and refilled in place and the adapter
     * is told with notifyDataSetChanged.
     */
    private final ArrayList<CutiIndexModel> shownItems = new ArrayList<>();
    private CutiIndexAdapter adapter;
    /**
     * Set by the constructor and replaced by each ChoosingDialog pick; a recreated fragment goes
     * through the no-arg constructor and starts from TIME_OFF_ALL again.
     */
    private String filterId;

    /** The fragment manager makes the page again with this after a restart: all leave requests. */
    public TimeOffFragment() {
        this(AppConstants.TIME_OFF_ALL);
    }

    public TimeOffFragment(String typeId) {
        this.filterId = typeId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.time_off_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = TimeOffPagerBinding.bind(view);
        // A tap builds the detail page's arguments and asks the host to add it; the cast means
        // this fragment must sit in DetailMenuActivity or the tap throws ClassCastException.
        CutiIndexAdapter.Companion.setListener((menus, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleKeys.menusKey(), menus);
            bundle.putInt(BundleKeys.positionKey(), position);
            TimeOffDetailFragment detail = new TimeOffDetailFragment();
            detail.setArguments(bundle);
            ((DetailMenuActivity) requireActivity()).addFragment(detail, "Detail Time Off Request", true);
        });
        adapter = new CutiIndexAdapter(shownItems, getActivity());
        binding.timeOffList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.timeOffList.setAdapter(adapter);
        binding.filterText.setOnClickListener(v -> openFilter());
        // Runs after the list and filter are wired, so the reply's applyFilter finds a ready
        // adapter.
        loadLeaveIndex();
    }

    private void openFilter() {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKeys.INSTANCE.getTypeKey(), AppConstants.INSTANCE.getStatusFiltersKey());
        ChoosingDialog dialog = new ChoosingDialog();
        dialog.setArguments(bundle);
        // setListener is called on the ChoosingDialog class each time the filter opens, so the
        // listener refers to this fragment's current filterId and binding.
        ChoosingDialog.setListener((choosing, label, id) -> {
            choosing.dismiss();
            filterId = id;
            binding.filterText.setText(label);
            applyFilter();
        });
        dialog.show(requireActivity().getSupportFragmentManager(), "PopUpChoosing");
    }

    /** Status filter ids of ChoosingDialog's list: 2 Pending, 3 Approved, 4 Rejected, 5 Canceled; others show all. */
    private void applyFilter() {
        // Rebuilt from allItems every time, so filters never stack: statuses WA, AP, AL, RJ under
        // filter "3" give two rows, and switching to "2" starts from all four again and gives one.
        shownItems.clear();
        for (CutiIndexModel item : allItems) {
            String status = item.getStatus();
            boolean keep;
            switch (filterId) {
                case "2": keep = "WA".equals(status); break;
                case "3": keep = "AP".equals(status) || "AL".equals(status); break;
                case "4": keep = "RJ".equals(status) || "RH".equals(status); break;
                case "5": keep = "CL".equals(status); break;
                default: keep = true;
            }
            if (keep) shownItems.add(item);
        }
        adapter.notifyDataSetChanged();
        // The empty text also shows when the reply itself held no requests.
        binding.emptyText.setVisibility(shownItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void loadLeaveIndex() {
        // Offline: a toast and no request; both lists keep whatever they held.
        if (!ConnectivityChecker.isConnected(getActivity())) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The only form field is the user id from SessionPrefs, sent as text; the token goes in as
        // "Bearer " plus the stored token.
        params.put(PrefKeys.INSTANCE.getUserIdKey(), String.valueOf(SessionPrefs.INSTANCE.getUserId()));
        ApiService service = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class);
        service.getLeaveIndex(params, "Bearer " + SessionPrefs.INSTANCE.getToken()).enqueue(new Callback<LeaveIndexResponse>() {
            @Override
            public void onResponse(Call<LeaveIndexResponse> call, Response<LeaveIndexResponse> response) {
                // The reply is dropped when the view is gone, the HTTP status is not a success, or
                // err_code is not "0000"; the old lists then stay.
                if (binding == null || !response.isSuccessful() || !"0000".equals(response.body().getErrCode())) return;
                List<CutiIndexModel> data = response.body().getData();
                // Replaced rather than merged, so a reload never duplicates rows; a null data list
                // leaves allItems empty.
                allItems.clear();
                if (data != null) allItems.addAll(data);
                applyFilter();
            }

            // Failures are ignored: no message, and the lists stay as they were.
            @Override
            public void onFailure(Call<LeaveIndexResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a reply that arrives later sees null and returns instead of writing to a
        // destroyed view.
        binding = null;
    }
}
