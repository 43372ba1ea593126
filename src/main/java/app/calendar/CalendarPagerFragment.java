/*
 * Shows one tab of a month's calendar entries (leaves, birthdays or events) in a list, loaded from
 * the server. onViewCreated binds the view, takes the date from the static selectedDate and the
 * tab from the arguments, and for a known tab calls fetchCalendarData. That call enqueues a
 * request with the month and a bearer token, and the reply fills and tags three lists before the
 * branch for this tab shows its list or the empty label. A 401 reply clears the login flag and
 * opens the login screen, and onDestroyView cancels a request still pending.
 */
package app.calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EventAdapter;
import app.binding.BirthdayListBinding;
import app.model.CalendarEvent;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.AppConstants;
import app.session.AppConstants.AttendanceLogKeys;
import app.session.DateFormatHolder;
import app.session.PrefKeys;
import app.session.SessionPrefs;

import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;
import com.sgo.starterkit.R;


import java.util.ArrayList;
import java.util.HashMap;

import connectivity.ConnectivityChecker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CalendarPagerFragment extends Fragment {
    /**
     * Single instance through which callers set the shared selectedDate without holding a page.
     */
    public static final Companion companion = new Companion();
    /**
     * Static, so every page shares it; onViewCreated copies it into date, so setSelectedDate must
     * run before a page's view is created or the page loads the empty default.
     */
    private static String selectedDate = "";

    /**
     * Starts as the constructor value and is replaced from the arguments in onViewCreated;
     * compared against the AppConstants tab keys.
     */
    @NotNull
    private String tab;

    /**
     * Month-year text that fetchCalendarData converts with monthYearToIsoMonth for the request.
     */
    @NotNull
    private String date;

    @Nullable
    private BirthdayListBinding binding;
    /**
     * The three lists stay null until a reply whose code matches, and the display treats null the
     * same as empty.
     */
    @Nullable
    private ArrayList<CalendarEvent> lvItems;
    @Nullable
    private ArrayList<CalendarEvent> bdItems;
    @Nullable
    private ArrayList<CalendarEvent> evItems;

    /**
     * Kept only so onDestroyView can cancel the request in flight.
     */
    @Nullable
    private Call<CalendarResponse> currentCall;

    /** The fragment manager recreates a page with this; onViewCreated takes its tab from the arguments. */
    public CalendarPagerFragment() {
    }

    /**
     * Only the tab goes into the arguments; the date is taken from selectedDate in onViewCreated
     * instead.
     */
    public CalendarPagerFragment(@NotNull String tab, @NotNull String date) {
        this.tab = tab;
        this.date = date;
        Bundle args = new Bundle();
        args.putString("tab", tab);
        setArguments(args);
    }

    /**
     * Without a connection it returns without a request, so hideLoading is never called on that
     * path.
     */
    private final void fetchCalendarData() {
        if (ConnectivityChecker.INSTANCE.isConnected(getActivity())) {
            HashMap params = new HashMap();
            // The request carries one entry, the converted month under the key from PrefKeys.
            params.put(PrefKeys.INSTANCE.getDateKey(), DateFormatHolder.formatter.monthYearToIsoMonth(date));

            // A new Retrofit instance and service are built on every fetch.
            ApiService apiService = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class);
            String token = "Bearer " + SessionPrefs.INSTANCE.getToken();
            this.currentCall = apiService.getMonthlyEvents(params, token);

            this.currentCall.enqueue(new Callback<CalendarResponse>() {
                @Override
                public void onResponse(@NotNull Call<CalendarResponse> call,
                                       @NotNull Response<CalendarResponse> response) {
                    if (response.isSuccessful()) {
                        CalendarResponse body = response.body();
                        // The lists are rebuilt only when the reply code equals "0000"; any other
                        // code leaves them as they were, so a first fetch shows the empty label.
                        if ("0000".equals(body.getCode())) {
                            // LEAVE
                            lvItems = new ArrayList<>();
                            // Each list is a fresh ArrayList, so a second reply replaces the
                            // earlier items instead of appending to them.
                            lvItems.addAll(body.getData().getLeaves());

                            // BD
                            bdItems = new ArrayList<>();
                            bdItems.addAll(body.getData().getBirthdays());

                            // EV
                            evItems = new ArrayList<>();
                            evItems.addAll(body.getData().getEvents());

                            // Tag the type
                            for (int i = 0; i < lvItems.size(); i++) {
                                // The tag follows the list an item came from, so an item from
                                // getBirthdays is always marked "BD" whatever it carried.
                                lvItems.get(i).setType("LV");
                            }

                            for (int i = 0; i < bdItems.size(); i++) {
                                bdItems.get(i).setType("BD");
                            }

                            for (int i = 0; i < evItems.size(); i++) {
                                evItems.get(i).setType("EV");
                            }
                        }
                    } else {
                        // ERROR PART (HTTP error)
                        if (response.errorBody() != null) {
                            // Only a 401 is handled here; any other HTTP error falls through to
                            // the display step with the lists unchanged.
                            if (response.code() == 401) {
                                SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                                Intent intent = new Intent(getActivity(), LoginsActivity.class);
                                // These flags clear the task, so Back from the login screen cannot
                                // return to this page.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                getActivity().finish();

                                Toast.makeText(getActivity(), "Session Expired", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // Show the list for this tab, or the empty label when it has no items
                    AttendanceLogKeys keys = AppConstants.Companion;
                    // Each branch first asks the host to hide its loading view and show the
                    // fragment.
                    if (tab.equals(keys.getLeave())) {
                        hideLoading();
                        // For example, a leave tab whose reply held zero leaves shows tvTest; the
                        // list keeps the visibility onViewCreated gave it.
                        if (lvItems != null && lvItems.size() != 0) {
                            binding.tvTest.setVisibility(View.GONE);
                            RecyclerView recyclerView = binding.rvBirthday;
                            recyclerView.setVisibility(View.VISIBLE);
                            // Layout manager and adapter are set anew on each reply, so a later
                            // reply swaps in a fresh adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            EventAdapter adapter = new EventAdapter(lvItems, getActivity());
                            recyclerView.setAdapter(adapter);
                        } else {
                            binding.tvTest.setVisibility(View.VISIBLE);
                        }
                    } else if (tab.equals(keys.getBirthday())) {
                        hideLoading();
                        if (bdItems != null && bdItems.size() != 0) {
                            binding.tvTest.setVisibility(View.GONE);
                            RecyclerView recyclerView = binding.rvBirthday;
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            EventAdapter adapter = new EventAdapter(bdItems, getActivity());
                            recyclerView.setAdapter(adapter);
                        } else {
                            binding.tvTest.setVisibility(View.VISIBLE);
                        }
                    } else if (tab.equals(keys.getEvent())) {
                        hideLoading();
                        if (evItems != null && evItems.size() != 0) {
                            binding.tvTest.setVisibility(View.GONE);
                            RecyclerView recyclerView = binding.rvBirthday;
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            EventAdapter adapter = new EventAdapter(evItems, getActivity());
                            recyclerView.setAdapter(adapter);
                        } else {
                            binding.tvTest.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A tab matching no key hides the list outright.
                        hideLoading();
                        binding.rvBirthday.setVisibility(View.GONE);
                        binding.tvTest.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<CalendarResponse> call, @NotNull Throwable t) {
                }
            });
        }
    }

    /**
     * Skips the call when the fragment is detached; otherwise the cast needs the host to be
     * DetailMenuActivity.
     */
    private final void hideLoading() {
        if (getActivity() == null) return;
        ((DetailMenuActivity) getActivity()).hideLoadingShowFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_calendar_pager, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = BirthdayListBinding.bind(view);

        // The date set through the companion replaces the one passed to the constructor.
        date = selectedDate;
        // requireArguments throws when no arguments were set, so a page built with the no-arg
        // constructor needs a "tab" entry supplied.
        tab = requireArguments().getString("tab");

        Log.d("ISI PAGERCALENDAR", "check date : " + date);

        // Show the list view for the current tab and load its data
        AttendanceLogKeys keys = AppConstants.Companion;
        // A tab matching none of the three keys starts no fetch.
        if (tab.equals(keys.getLeave())) {
            binding.tvTest.setVisibility(View.GONE);

            binding.rvBirthday.setVisibility(View.VISIBLE);

            fetchCalendarData();
        }

        if (tab.equals(keys.getBirthday())) {
            binding.tvTest.setVisibility(View.GONE);

            binding.rvBirthday.setVisibility(View.VISIBLE);

            fetchCalendarData();
        }

        if (tab.equals(keys.getEvent())) {
            binding.tvTest.setVisibility(View.GONE);

            binding.rvBirthday.setVisibility(View.VISIBLE);

            fetchCalendarData();
        }

        // The listener is registered through EventAdapter's static companion rather than on an
        // adapter instance.
        EventAdapter.companion.setClickListener(new CalendarPagerListener());
    }

    @Override
    public void onDestroyView() {
        // onViewCreated fetches again, so a reply still pending when the view goes is dropped.
        if (currentCall != null) currentCall.cancel();
        // Cancelling first means a reply arriving after this point goes to onFailure, not
        // onResponse.
        super.onDestroyView();
    }

    public static final class Companion {
        /**
         * Private, so the field above is the only instance.
         */
        private Companion() {}

        /**
         * Affects only pages whose onViewCreated runs after this call; pages already shown keep
         * their date.
         */
        public final void setSelectedDate(@NotNull String date) {
            selectedDate = date;
        }
    }
}
