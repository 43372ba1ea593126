/*
 * Shows the signed-in user's pending attendance requests in a list that can be searched by name.
 * Each time the fragment resumes, it sends the user id with a bearer token and replaces the
 * contents of attendanceList with the reply in reverse order. It then applies the text in the
 * search box, so the adapter only gets items whose names contain that text. Typing in the search
 * box filters the same list again without a new request. The lifecycle order matters:
 * onViewCreated sets binding, onActivityCreated creates the list and the adapter, and only then
 * can onResume load data. A 401 reply clears the login flag and restarts the app at the login
 * screen.
 */
package app.attendance;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sgostarterkit.Activity.LoginsActivity;
import com.google.gson.Gson;
import com.sgo.starterkit.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.AttendanceApprovalAdapter;
import app.absensi.PendingRequestAttendanceResponse;
import app.approval.AttendanceItem;
import app.binding.AttendanceApprovalBinding;
import connectivity.ConnectivityChecker;
import app.model.ErrorResponse;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttendanceApprovalFragment extends Fragment {
   /**
    * Id of the last tapped row, written by the click listener through setSelectedId.
    */
   private Integer selectedId;
   private AttendanceApprovalBinding binding;
   private AttendanceApprovalAdapter adapter;
   /**
    * Holds the full, unfiltered reply; filterAttendance reads it but never changes it, and the
    * adapter only ever gets filtered copies.
    */
   private ArrayList<AttendanceItem> attendanceList;
   /**
    * Kept in a field so onPause can cancel the request still in flight.
    */
   private Call<PendingRequestAttendanceResponse> approvalCall;

   // Lets the item click listener record the chosen attendance id.
   public static final void setSelectedId(AttendanceApprovalFragment fragment, Integer selectedId) {
      fragment.selectedId = selectedId;
   }

   /**
    * When the soft keyboard closes, this applies the window setup from onViewCreated again.
    */
   private final void setupWindowListener() {
      KeyboardVisibilityEvent.setEventListener(this.getActivity(), visible -> {
         if (!visible) {
            WindowHelper.configureWindow(AttendanceApprovalFragment.this.getActivity().getWindow());
         }
      });
   }

   private final void loadAttendanceList() {
      if (ConnectivityChecker.networkUtilInstance.isConnected(this.getActivity())) {
         HashMap<String, String> params = new HashMap<>();
         params.put(PrefKeys.attendanceParams.getIdKey(), String.valueOf(SessionPrefs.INSTANCE.getUserId()));
         Log.d("ApproveFrag", "Isi params Attendance Approval : " + params);
         // A new Retrofit instance is built for every load, and the token is sent with the "Bearer
         // " prefix.
         this.approvalCall = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class).getPendingRequestAttendances(params, "Bearer " + SessionPrefs.INSTANCE.getToken());
         this.approvalCall.enqueue(new Callback<PendingRequestAttendanceResponse>() {
            @Override
            public void onResponse(Call<PendingRequestAttendanceResponse> call, Response<PendingRequestAttendanceResponse> response) {
               if (response.isSuccessful()) {
                  // Only the error code "0000" refreshes the list; any other code leaves the
                  // previous contents on screen.
                  if (Intrinsics.areEqual(response.body().getErrCode(), "0000")) {
                     Log.d("AttendanceApproveFrag", "Isi Response Approve Attendance : " + response.body());
                     // Clearing before adding keeps a reload from duplicating rows; a reply of [A,
                     // B, C] ends up stored as [C, B, A].
                     attendanceList.clear();
                     attendanceList.addAll(response.body().getData());
                     java.util.Collections.reverse(attendanceList);
                     // The listener lives on the adapter's companion, so it is shared by all
                     // adapters and is replaced with one bound to this fragment after every
                     // successful load.
                     AttendanceApprovalAdapter.Companion.setListener(new AttendanceItemClickListener(AttendanceApprovalFragment.this));
                     // Applies the current search text to the new data; an empty box matches every
                     // name, so the whole list is shown.
                     filterAttendance(binding.searchInput.getText().toString());
                  }
               } else {
                  ResponseBody errorBody = response.errorBody();
                  if (errorBody != null) {
                     ErrorResponse errorResponse;
                     try {
                        errorResponse = new Gson().fromJson(errorBody.string(), ErrorResponse.class);
                     } catch (IOException e) {
                        throw new RuntimeException(e);
                     }
                     // Only status 401 leads to an action; other error codes leave the screen
                     // unchanged.
                     if (response.code() == 401) {
                        SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                        Intent intent = new Intent(AttendanceApprovalFragment.this.getActivity(), LoginsActivity.class);
                        // These flags clear the back stack, so pressing Back on the login screen
                        // cannot return to this fragment.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AttendanceApprovalFragment.this.startActivity(intent);
                        AttendanceApprovalFragment.this.getActivity().finish();
                        Toast.makeText(AttendanceApprovalFragment.this.getActivity(), "Session Expired", Toast.LENGTH_SHORT).show();
                     }
                  }

               }
            }

            @Override
            public void onFailure(Call<PendingRequestAttendanceResponse> call, Throwable t) {
               // A cancel from onPause lands here and is only logged; other failures also leave
               // the list as it was.
               if (call.isCanceled()) {
                  Log.d("AttendanceApproval", "Call Canceled..." + t);
               }

            }
         });
      } else {
         // When offline, nothing is sent and the list keeps whatever it showed before.
         Toast.makeText(this.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
      }

   }

   /**
    * Matching ignores case because both strings are lowercased: the query "an" matches "Dani" and
    * "ANA".
    */
   private final void filterAttendance(String text) {
      ArrayList<AttendanceItem> filteredList = new ArrayList<>();
      for (AttendanceItem attendanceItem : this.attendanceList) {
         String name = attendanceItem.getName().toLowerCase();
         String query = text.toLowerCase();
         if (StringsKt.contains(name, query, false)) {
            filteredList.add(attendanceItem);
         }
      }

      this.adapter.updateList(filteredList);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_attendance_approval, container, false);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Reloads on every resume, including when the user comes back from the detail screen.
      this.loadAttendanceList();
      Log.e("AttendanceApproveFrag", "Isi onresume : ");
   }

   @Override
   public void onPause() {
      super.onPause();
      // onResume loads again, so a load still pending when the screen leaves is dropped.
      if (this.approvalCall != null) {
         this.approvalCall.cancel();
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      Log.e("AttendanceApproveFrag", "Isi onstart : ");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.binding = AttendanceApprovalBinding.bind(view);
      WindowHelper.configureWindow(this.getActivity().getWindow());
      this.setupWindowListener();

      this.binding.searchInput.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            // Filters again after each edit, using only the data already stored in attendanceList.
            AttendanceApprovalFragment.this.filterAttendance(s.toString());
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The list must exist before onResume loads data, because the response callback writes into
      // it.
      this.attendanceList = new ArrayList<>();
      RecyclerView approvalList = this.binding.approvalList;
      approvalList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.adapter = new AttendanceApprovalAdapter(this.attendanceList, this);
      approvalList.setAdapter(this.adapter);
      approvalList.getAdapter().notifyDataSetChanged();
   }
}
