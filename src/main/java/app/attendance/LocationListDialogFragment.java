/*
 * A full-screen dialog that lists attendance locations for the menu id and name given in its
 * arguments. onViewCreated binds the view, reads the arguments, which starts the request, and then
 * builds locationAdapter. The callback therefore depends on being delivered after that method has
 * returned. While the request runs, the host activity shows its loading state and hides its
 * fragment. A reply, a failure that is not a cancel, or the view being destroyed switches the host
 * back. The host must be a DetailMenuActivity, because the progress methods cast to it.
 */
package app.attendance;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.sgo.starterkit.R;

import java.util.HashMap;
import java.util.List;

import app.adapters.LocationAdapter;
import app.binding.EmptySpaceListBinding;
import connectivity.ConnectivityChecker;
import app.model2.CheckedLocation;
import app.model2.LocationListResponse;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LocationListDialogFragment extends DialogFragment {
   /**
    * Saved in onAttach; setupViews passes it to the adapter.
    */
   private Context context;
   private LocationAdapter locationAdapter;
   private Call<LocationListResponse> locationCall;
   private String menuId;
   private String menuName;
   private EmptySpaceListBinding binding;

   /**
    * Returns a new dialog that carries the given bundle as its arguments; the bundle is read using
    * the id key and the name key.
    */
   public final LocationListDialogFragment newInstance(Bundle arg){
      LocationListDialogFragment locationListDialogFragment = new LocationListDialogFragment();
      locationListDialogFragment.setArguments(arg);
      return locationListDialogFragment;
   }

   /**
    * Without arguments, no request is sent and the list stays empty; a missing key puts null into
    * the request parameters.
    */
   private final void readArguments() {
      Bundle arg = this.getArguments();
      if (arg != null) {
         menuId = arg.getString(PrefKeys.attendanceParams.getIdKey());
         menuName = arg.getString(PrefKeys.attendanceParams.getNameKey());
         loadLocations();
      }

   }
   private final void setupViews() {
      // Tapping the empty area around the list closes the dialog.
      this.binding.emptySpaceView.setOnClickListener(view -> {
         LocationListDialogFragment.this.getDialog().dismiss();
      });
      // Built after loadLocations has already been called.
      this.locationAdapter = new LocationAdapter(this.context);
      RecyclerView list = this.binding.recyclerView;
      list.setHasFixedSize(true);
      list.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      list.setAdapter(this.locationAdapter);
   }

   /**
    * The dialog window fills the screen in both directions. This relies on
    * the dialog already existing when onCreateView runs.
    */
   private final void setDialogFullScreen() {
      WindowManager.LayoutParams layoutParams = this.getDialog().getWindow().getAttributes();
      layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
      this.getDialog().getWindow().setAttributes(layoutParams);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.setDialogFullScreen();
      return inflater.inflate(R.layout.fragment_list_location_dialog, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      binding = EmptySpaceListBinding.bind(view);
      readArguments();
      setupViews();
   }

   @Override
   public void onDestroyView() {
      // Closed before the reply: a later reply finds no activity, so the host's fragment is
      // shown again here.
      hideProgress();
      super.onDestroyView();
   }

   @Override
   public int getTheme() {
      // Applies the full-screen dialog style to the dialog window.
      return R.style.FullScreenDialog;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.context = context;
   }

   private final void showProgress() {
      // After the dialog has been detached there is no activity, so this does nothing.
      if (this.getActivity() == null) {
         return;
      } else {
         DetailMenuActivity activity = (DetailMenuActivity) this.getActivity();
         activity.showLoadingHideFragment();
      }
   }

   private final void hideProgress() {
      // Same null guard as showProgress; after detach there is nothing to restore.
      if (this.getActivity() == null) {
         return;
      } else {
         DetailMenuActivity activity = (DetailMenuActivity) this.getActivity();
         activity.hideLoadingShowFragment();
      }
   }

   private final void loadLocations() {
      if (ConnectivityChecker.networkUtilInstance.isConnected(this.getActivity())) {
         // Called only when a network connection exists, so the offline path never hides the
         // host's fragment.
         this.showProgress();
         HashMap<String, String> params = new HashMap<>();
         params.put(PrefKeys.attendanceParams.getIdKey(), menuId);
         params.put(PrefKeys.attendanceParams.getNameKey(), menuName);
         Log.d("getListLocation", "Isi params : " + params);
         locationCall = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class).getAttendanceLocations(params, "Bearer " + SessionPrefs.INSTANCE.getToken());
         locationCall.enqueue(new Callback<LocationListResponse>() {
            @Override
            public void onResponse(Call<LocationListResponse> call, Response<LocationListResponse> response) {
               // Runs before any result checks, so every reply ends the loading state, whether it
               // succeeded or failed.
               hideProgress();
               if (response.isSuccessful()) {
                  if (response.body() != null && Intrinsics.areEqual(response.body().getErrCode(), "0000")) {
                     LocationListResponse body = response.body();
                     List<CheckedLocation> results;
                     if (body != null) {
                        results = body.getResults();
                     } else {
                        results = null;
                     }

                     // When results are missing or empty, the adapter keeps its previous contents,
                     // which are empty on the first load.
                     if (results != null && !results.isEmpty()) {
                        locationAdapter.updateList(results);
                     }
                  }

               }
            }

            @Override
            public void onFailure(Call<LocationListResponse> call, Throwable t) {
               String message;
               // A cancelled call skips hideProgress; any other failure restores the host's view
               // and logs the throwable.
               if (call.isCanceled()) {
                  message = "Call Canceled..........";
               } else {
                  hideProgress();
                  message = "On Failure : " + t;
               }

               Log.d("getListLocation", message);
            }
         });
      } else {
         // When offline, only a toast is shown and the dialog stays empty.
         Toast.makeText(this.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
      }

   }
}
