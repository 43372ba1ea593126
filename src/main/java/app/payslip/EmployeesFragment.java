/*
 * Shows the field-officer list from the backend in a RecyclerView, with a search box that filters
 * it by user name and a row tap that opens a detail screen. onViewCreated binds the layout, builds
 * the adapter over the shared employees list, registers the keyboard listener and calls
 * fetchEmployees. onResume fetches again only while that list is still empty, and onStop cancels
 * the stored call. A successful reply refills employees in place and pushes it to the adapter,
 * while a 401 clears the login flag and restarts at the login screen. filterEmployees never
 * modifies employees itself, so each search starts from the full list.
 */
package app.payslip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;
import com.example.sgostarterkit.Activity.MainPageActivity;
import com.sgo.starterkit.R;

import app.adapters.EmployeeAdapter;
import app.binding.EmployeeListBinding;
import app.login.model.LoginItem;
import app.login.model.ResponseIndexLogin;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.AppConstants;
import app.session.BundleKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;
import connectivity.ConnectivityChecker;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmployeesFragment extends Fragment implements EmployeeAdapter.EmployeeClickListener {
   /**
    * Backing list shared with the adapter built in onViewCreated. onResponse clears and refills
    * this same instance rather than replacing it, and onResume uses its emptiness to decide
    * whether to fetch.
    */
   private ArrayList<LoginItem> employees = new ArrayList<>();
   private EmployeeListBinding binding;
   /**
    * Holds the most recent request. Each fetch overwrites it, so onStop can cancel only the latest
    * one; a cancelled call ends in onFailure with isCanceled true.
    */
   private Call<ResponseIndexLogin> employeesCall;
   /**
    * Created in onViewCreated, so the response callback and filterEmployees rely on the view
    * having been created first.
    */
   private EmployeeAdapter employeeAdapter;

   /**
    * Registered per view creation and removed when that view is destroyed; the callback holds this
    * fragment through host.
    */
   private final void setupKeyboardListener() {
      final EmployeesFragment host = this;
      KeyboardVisibilityEvent.setEventListener(this.getActivity(), this.getViewLifecycleOwner(), keyboardVisible ->  {
         onKeyboardVisibilityChanged(host, keyboardVisible);
      });
   }

   /**
    * Acts only when the keyboard closes: the host activity's window is passed to
    * WindowHelper.configureWindow again. Opening the keyboard does nothing, and requireNonNull
    * throws if the fragment is no longer attached.
    */
   private static final void onKeyboardVisibilityChanged(EmployeesFragment fragment, boolean isVisible) {
      if (!isVisible) {
         Activity activity = fragment.getActivity();
         Objects.requireNonNull(activity);
         WindowHelper.configureWindow(activity.getWindow());
      }

   }

   /**
    * When ConnectivityChecker reports no network, nothing happens: no request, no toast and no
    * list change. Otherwise it builds an ApiService and enqueues the request, and Retrofit runs
    * the callback on the main thread, where it writes to the list, the counter text and the
    * adapter.
    */
   private final void fetchEmployees() {
      ConnectivityChecker checker = ConnectivityChecker.INSTANCE;
      FragmentActivity activity = this.getActivity();

      if (checker.isNetworkAvailable(activity)) {

         ApiService apiService = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class);
         SessionPrefs prefs = SessionPrefs.INSTANCE;

         // The token from SessionPrefs is sent as a bearer authorization value.
         employeesCall = apiService.getFieldOfficerIndex("Bearer " + prefs.getToken());
         Objects.requireNonNull(employeesCall);
         this.employeesCall.enqueue(new Callback<ResponseIndexLogin>() {
            @Override
            public void onResponse(Call<ResponseIndexLogin> call, Response<ResponseIndexLogin> response) {
               // isSuccessful covers HTTP 200–299. requireNonNull then throws if such a reply
               // comes without a body.
               if (response.isSuccessful()) {
                  ResponseIndexLogin body = response.body();
                  Objects.requireNonNull(body);

                  // "0000" is the service's success code
                  if (Objects.equals(body.getErrCode(), "0000")) {
                     ResponseIndexLogin result = response.body();
                     // result is the same body checked above. A null results list leaves the
                     // current list and counter unchanged.
                     ArrayList<LoginItem> list  = result == null ? null : result.getResults();
                     if (list != null) {
                        // Refilling in place keeps the adapter and filterEmployees on the same
                        // list object. For example, a reply with 5 results shows "5" in
                        // totalEmployees.
                        employees.clear();
                        employees.addAll(list);
                        binding.totalEmployees.setText(String.valueOf(employees.size()));
                        employeeAdapter.updateList(employees);
                     }
                  }
               } else if (response.errorBody() != null && response.code() == 401 ) {
                  // Expired session: clear the login flag and go back to the login screen
                  SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
                  sessionPrefs.putPrefBoolean(sessionPrefs.getLoginKey(), false);
                  Intent reLogin = new Intent(getActivity(), LoginsActivity.class);
                  // The three flags start LoginsActivity in a fresh task with the current back
                  // stack removed, so Back cannot return to this screen.
                  reLogin.addFlags(
                          Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                  Intent.FLAG_ACTIVITY_NEW_TASK |
                                  Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  startActivity(reLogin);
                  Activity current = getActivity();
                  Objects.requireNonNull(current);
                  // Finishes the host activity as well. requireContext in the toast throws if the
                  // fragment is already detached.
                  current.finish();
                  Toast.makeText(requireContext(),"Session Expired",Toast.LENGTH_SHORT).show();
               }

            }

            @Override
            public void onFailure(Call<ResponseIndexLogin> call, Throwable t) {
               // A cancel from onStop lands here and is only logged. Other failures, such as no
               // connection, a timeout or a body that cannot be converted, show a toast.
               if (call.isCanceled()) {
                  Log.d("EmployeesFragment", "Call Canceled..............");
               } else {
                  Toast.makeText(getActivity(), "On Failure" , Toast.LENGTH_SHORT).show();
               }

            }
         });
      }

   }

   /**
    * Case-insensitive substring match on each user name, keeping the order of employees. For
    * example, the query "an" keeps "Andi" and "Dian" but not "Budi". Every item's user name must
    * be non-null, since toLowerCase is called on it.
    */
   private final void filterEmployees(String query) {
      if (!TextUtils.isEmpty(query)) {
         ArrayList<LoginItem> filteredList = new ArrayList<>();
         Iterator<LoginItem> iterator = employees.iterator();

         while(iterator.hasNext()) {
            LoginItem item = iterator.next();
            String userName = item.getUserName().toLowerCase();
            String lowerQuery = query.toLowerCase();
            if (userName.contains(lowerQuery)) {
               filteredList.add(item);
            }
         }

         employeeAdapter.updateList(filteredList);
      } else {
         // An emptied search shows the whole list again
         employeeAdapter.updateList(employees);
      }

   }

   /**
    * The cast requires the host to be MainPageActivity and throws ClassCastException for any other
    * activity. When no activity is attached, the intent is dropped.
    */
   private final void navigateTo(Intent intent) {
      if (this.getActivity() != null) {
         MainPageActivity activity = (MainPageActivity)this.getActivity();
         Objects.requireNonNull(activity);
         activity.startIntent(intent);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_eployees, container, false);
   }

   @Override
   public void onResume() {
      super.onResume();
      // The first load comes from onViewCreated. This path fetches again only while the list is
      // still empty, for example after onStop cancelled a request before it answered.
      if (employees.isEmpty()) {
         this.fetchEmployees();
      }

   }

   @Override
   public void onStart() {
      super.onStart();
      Log.d("EmployessFragment", "onStar..................");
   }

   @Override
   public void onStop() {
      super.onStop();
      Log.d("EmployessFragment", "onStop..................");
      // Cancelling a call that has already finished has no effect. An unfinished one ends in
      // onFailure with isCanceled true.
      if (employeesCall != null) {
         Objects.requireNonNull(employeesCall);
         employeesCall.cancel();
      }

   }

   @Override
   public void onViewCreated( View view,  Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      EmployeeListBinding viewBinding = EmployeeListBinding.bind(view);
      binding = viewBinding;

      RecyclerView listEmploye = viewBinding.employeeList;
      listEmploye.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      // The adapter receives the employees list itself, so the in-place refill and updateList work
      // on one list.
      employeeAdapter = new EmployeeAdapter(employees, this, this.requireContext());
      listEmploye.setAdapter(employeeAdapter);
      this.setupKeyboardListener();
      // Runs after the adapter is created, because the response callback writes to employeeAdapter
      // and binding.
      this.fetchEmployees();

      binding.searchInput.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged( CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged( CharSequence s, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged( Editable s) {
            // Runs after every edit, so each keystroke rebuilds the filtered list from the full
            // employees list.
            EmployeesFragment.this.filterEmployees(s.toString());
         }
      });

   }

   @Override
   public void onMenuClick( LoginItem menu) {
      // Copies the tapped item's phone, name, user id, email and position under BundleKeys names,
      // with the id key set to the employees menu constant. The whole bundle goes into
      // DetailMenuActivity as one extra under the bundle key and is started through navigateTo.
      Bundle bundle = new Bundle();
      BundleKeys.Companion keys = BundleKeys.Companion;
      bundle.putString(keys.getIdKey(), AppConstants.Companion.getEmployeesMenu());
      bundle.putString(keys.getPhoneKey(), menu.getUserPhone());
      bundle.putString(keys.getNameKey(), menu.getUserName());
      bundle.putString(keys.getUserIdKey(), menu.getUserId());
      bundle.putString(keys.getEmailKey(), menu.getUserEmail());
      bundle.putString(keys.getPositionKey(), menu.getUserPosition());
      FragmentActivity activity = this.getActivity();
      Objects.requireNonNull(activity);
      Intent intent = new Intent(activity, DetailMenuActivity.class);
      intent.putExtra(keys.getBundleKey(), bundle);
      this.navigateTo(intent);
   }
}
