/*
 * Loads the user's notification inbox from the backend and lists it in a RecyclerView whose item
 * taps open the notification detail. fetchInbox runs from onViewCreated and again from onResume,
 * each time cancelling the stored call first, so only the newest reply is applied; onDestroyView
 * cancels it as well. A success builds a new inboxItems list and a new MenuInboxAdapter and
 * registers an InboxItemClickListener on the adapter's companion. A 401 error clears the login
 * flag and returns to the login screen.
 */
package app.payslip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sgostarterkit.Activity.LoginsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sgo.starterkit.R;

import app.adapters.MenuInboxAdapter;
import app.binding.InboxBinding;
import app.model.ErrorResponse;
import app.model.response.NotifInboxItem;
import app.model.response.NotificationInboxResponse;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;
import connectivity.ConnectivityChecker;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InboxFragment extends Fragment {
    /**
     * Replaced by a new list on each successful reply rather than refilled in place. It is null
     * until the first success.
     */
    private ArrayList<NotifInboxItem> inboxItems;
    private MenuInboxAdapter inboxAdapter;
    private InboxBinding binding;
    /**
     * The only request whose reply can still be applied; fetchInbox and onDestroyView cancel it.
     */
    private Call<NotificationInboxResponse> call;


    /**
     * Does nothing when offline. Otherwise the user id from SessionPrefs goes into a query map
     * under the PrefKeys user id key, and the token is sent as a bearer authorization value.
     */
    private final void fetchInbox() {
        ConnectivityChecker checker = ConnectivityChecker.INSTANCE;
        FragmentActivity activity = this.getActivity();
        if (checker.isNetworkAvailable(activity)) {
            HashMap userIdQuery = new HashMap();
            PrefKeys.Keys prefKeys = PrefKeys.INSTANCE;
            String userIdKey = prefKeys.getUserIdKey();
            SessionPrefs prefs = SessionPrefs.INSTANCE;
            userIdQuery.put(userIdKey, String.valueOf(prefs.getUserId()));
            ApiService apiService = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class);
            // A newer fetch replaces the one still in flight, so only the stored call can answer.
            if (this.call != null) this.call.cancel();
            this.call = apiService.getNotifications(userIdQuery, "Bearer " + prefs.getToken());
            Objects.requireNonNull(this.call);
            this.call.enqueue(new Callback<NotificationInboxResponse>() {
                @Override
                public void onResponse(Call<NotificationInboxResponse> call, Response<NotificationInboxResponse> response) {
                    if (response.isSuccessful()) {
                        NotificationInboxResponse body = response.body();
                        Objects.requireNonNull(body);
                        // "0000" is the service's success code
                        if (Objects.equals(body.getErrCode(), "0000")) {
                            // For example, a reply with 3 results gives a 3-item list. getResults
                            // must be non-null, or addAll throws.
                            inboxItems = new ArrayList<>();
                            Objects.requireNonNull(inboxItems);
                            NotificationInboxResponse result = response.body();
                            Objects.requireNonNull(result);
                            inboxItems.addAll(result.getResults());

                            RecyclerView inboxList = binding.rvInbox;
                            // The layout manager and a new adapter are set on every success, so
                            // the list always shows an adapter over the newest inboxItems.
                            inboxList.setLayoutManager(new LinearLayoutManager(getActivity()));
                            Objects.requireNonNull(inboxItems);
                            FragmentActivity host = getActivity();
                            Objects.requireNonNull(host);
                            inboxAdapter = new MenuInboxAdapter(inboxItems, host);
                            inboxList.setAdapter(inboxAdapter);
                            // The listener is stored on MenuInboxAdapter's companion rather than
                            // on the instance, and it holds this fragment through
                            // InboxItemClickListener.
                            MenuInboxAdapter.Companion.setListener(new InboxItemClickListener(InboxFragment.this));
                            Objects.requireNonNull(inboxAdapter);
                            inboxAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // Non-2xx path: the error body is read once as text, and an IOException
                        // while reading is rethrown unchecked from the callback.
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            String errorJson;
                            try {
                                errorJson = errorBody.string();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            ErrorResponse errorResponse = null;
                            try {
                                errorResponse = new Gson().fromJson(errorJson, ErrorResponse.class);
                            } catch (JsonSyntaxException e) {
                                // A body that is not JSON (a gateway's error page) stays unparsed.
                            }
                            // Only 401 triggers any action; other error codes end here without a
                            // message.
                            if (response.code() == 401) {
                                // Expired session: clear the login flag and go back to the login screen
                                SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
                                sessionPrefs.putPrefBoolean(sessionPrefs.getLoginKey(), false);
                                FragmentActivity current = getActivity();
                                Intent reLogin = new Intent(current, LoginsActivity.class);
                                // Same flags as the employees screen: LoginsActivity starts in a
                                // new task with the old stack cleared, and the host activity then
                                // finishes.
                                reLogin.addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(reLogin);
                                Activity finishing = getActivity();
                                Objects.requireNonNull(finishing);
                                finishing.finish();
                                Toast.makeText(getActivity(),"Session Expired",Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<NotificationInboxResponse> call, Throwable t) {
                    // Failures are ignored here
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbox, container, false);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume. On a first display, onViewCreated has already fetched, so
        // the cancel inside fetchInbox leaves only this second request to answer. WindowHelper
        // then reapplies the window settings.
        this.fetchInbox();
        super.onResume();
        Activity activity = this.getActivity();
        Objects.requireNonNull(activity);
        WindowHelper.configureWindow(activity.getWindow());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InboxBinding viewBinding = InboxBinding.bind(view);
        this.binding = viewBinding;
        // binding is assigned first, because the response callback writes to binding.rvInbox.
        this.fetchInbox();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply after the user left the screen is not applied; onViewCreated fetches again.
        if (this.call != null) this.call.cancel();
    }
}
