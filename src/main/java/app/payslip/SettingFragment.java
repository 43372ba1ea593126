/*
 * Settings screen showing the user's name, position, initials and app version, plus a menu whose
 * taps open other screens or sign the user out. onCreateView finds the views and sets the version
 * label. onViewCreated initializes SessionPrefs, builds the four menu items, and binds the profile
 * and the list adapter, with this fragment as the click listener. onSettingSelected dispatches on
 * the item type text. Sign-out passes through a confirmation dialog to logout, which enqueues a
 * Retrofit call kept in currentCall so onDestroy can cancel it. A success code or a 401 clears the
 * login flag and starts LoginsActivity in a fresh task.
 */
package app.payslip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SettingAdapter;
import app.login.model.ResponseLogin;
import app.model.ErrorResponse;
import app.model.SettingItemModel;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.AttendanceLogKeys;
import app.session.BundleKeys;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import connectivity.ConnectivityChecker;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.example.sgostarterkit.Activity.ChangePasswordActivity;
import com.example.sgostarterkit.Activity.HelpActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;
import com.example.sgostarterkit.Activity.MainPageActivity;
import com.example.sgostarterkit.Activity.SettingActivity;
import com.sgo.starterkit.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends Fragment implements  SettingAdapter.OnSettingClickListener{
    private static  String TAG = "SettingsFragment";
    List<SettingItemModel> menuItems;
    TextView initialsText, nameText, jobText, versionText;
    RecyclerView menuList;
    /**
     * Each logout replaces this reference, so onDestroy cancels only the latest call.
     */
    private Call<ResponseLogin> currentCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        jobText = (TextView) view.findViewById(R.id.tv_jobDescProfile);
        nameText = (TextView) view.findViewById(R.id.tv_userNameProfile);
        initialsText = (TextView) view.findViewById(R.id.iv_photoSettingFrag);
        menuList = (RecyclerView) view.findViewById(R.id.rv_myProfile);
        versionText = (TextView) view.findViewById(R.id.tvversincodesetting);

        // Both values stay null if the lookup fails, and the label then reads "Vnull(null)".
        String agentversion = null;
        String agentcode = null;
        try {
            // getContext() is non-null here because onCreateView runs while the fragment is
            // attached.
            agentversion = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            // The integer version code is turned into text; for versionName "1.2" and code 5 the
            // label below reads "V1.2(5)".
            agentcode = String.valueOf(getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("setting fragment", "check appver : "+agentversion+ "appcode : "+agentcode);
        versionText.setText("V"+agentversion+"("+agentcode+")");

        return view;
    }

    @Override
    public void onStart(){
        super.onStart();
        Log.d(TAG, "onStart.............");
    }

    @Override
    public void onStop(){
        super.onStop();
        Log.d(TAG, "onStop...............");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // A logout reply after the screen is gone finds no activity, so the call is canceled.
        if (currentCall != null) currentCall.cancel();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before bindProfile reads the name and position, and before logout reads
        // the user id and token.
        SessionPrefs.INSTANCE.init(getActivity());

        // buildMenuItems must come first because bindProfile hands menuItems to the adapter.
        buildMenuItems();
        bindProfile();

    }

    private void buildMenuItems() {
        menuItems = new ArrayList<SettingItemModel>();
        // List order is the display order. onSettingSelected compares getItemType() against these
        // four label texts, so a renamed label also needs its branch changed.
        menuItems.add(new SettingItemModel("1","Personal Info", R.drawable.ic_setting_personal_info));
        menuItems.add(new SettingItemModel("3","Change Password", R.drawable.ic_setting_change_password));
        menuItems.add(new SettingItemModel("4","Information Support", R.drawable.ic_setting_information_support));
        menuItems.add(new SettingItemModel("2","Sign Out", R.drawable.ic_setting_sign_out));
    }

    private void bindProfile() {
        nameText.setText(SessionPrefs.INSTANCE.getName());
        jobText.setText(SessionPrefs.INSTANCE.getPosition());
        // Requires a non-null, non-empty name. With no space there is no second letter, for example
        // "Rina" gives "R"; spaces at the ends are trimmed first, so "Rina " gives "R" too.
        String firstInitial = SessionPrefs.INSTANCE.getName().substring(0, 1);
        int spaceIndex = SessionPrefs.INSTANCE.getName().trim().indexOf(" ");
        // Traced for "Rina Sari": spaceIndex is 4 and substring(5, 6) is "S", so the result is
        // "RS".
        initialsText.setText(spaceIndex < 0 ? firstInitial : firstInitial + SessionPrefs.INSTANCE.getName().toString().trim().substring(spaceIndex + 1, spaceIndex +2 ));
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // Passing this as the listener routes item taps to onSettingSelected.
        SettingAdapter mAdapter = new SettingAdapter(menuItems, this);
        menuList.setLayoutManager(llm);
        menuList.setAdapter(mAdapter);

    }

    public void showLogoutDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Are you sure you want to sign out ?")
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Only YES reaches the network logout; No just closes the dialog.
                        logout();
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }

    public void openMainPageScreen(Intent intent) {
        // Returns without navigating when getActivity() is null.
        if (getActivity() == null) return;
        // The cast throws ClassCastException unless getActivity() returns a MainPageActivity.
        MainPageActivity mainMenuActivity = (MainPageActivity) getActivity();
        // Personal Info is started through the host activity's startIntent, while the other items
        // call startActivity directly.
        mainMenuActivity.startIntent(intent);
    }

    @Override
    public void onSettingSelected(SettingItemModel itemSetting, String itemTypem) {
        // The checks are plain string equality, so any difference in case or spacing falls through
        // to the final else.
        if (itemSetting.getItemType().equals("Personal Info")) {
            Bundle arg = new Bundle();
            arg.putString(BundleKeys.Companion.getEmployeeIdKey(), AttendanceLogKeys.Companion.getEmployeeId());
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            intent.putExtra(BundleKeys.Companion.getEmployeeIdKey(), AttendanceLogKeys.Companion.getEmployeeId());
            openMainPageScreen(intent);

        } else if (itemSetting.getItemType().equals("Change Password")) {
            Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
            startActivity(intent);
        } else if (itemSetting.getItemType().equals("Information Support")) {
            Intent intent = new Intent(getActivity(), HelpActivity.class);
            startActivity(intent);
        } else if (itemSetting.getItemType().equals("Sign Out")) {
            showLogoutDialog();
        }else {
            // Any item type that matches none of the labels signs out immediately, without the
            // confirmation dialog.
            logout();
        }

    }

    private void logout() {
        ConnectivityChecker connectivityChecker = ConnectivityChecker.INSTANCE;
        Context activity = getActivity();
        // When offline no request is made; only a toast is shown.
        if (connectivityChecker.isConnected(activity)) {

            HashMap<String, String> params = new HashMap<>();
            // The request body has a single entry, the stored user id under the user-id key.
            params.put(PrefKeys.INSTANCE.getUserIdKey(), SessionPrefs.INSTANCE.getUserId());

            Log.wtf("LogOut","Isi param Logout : "+params.toString());

            RetrofitProvider retrofitProvider = RetrofitProvider.INSTANCE;
            ApiService apiService = retrofitProvider.createRetrofit().create(ApiService.class);
            // The stored token is sent as a Bearer authorization value.
            Call<ResponseLogin> call = apiService.logout (params, "Bearer " + SessionPrefs.INSTANCE.getToken());
            currentCall = call;
            // enqueue runs the request in the background, and Retrofit on Android delivers these
            // callbacks on the main thread.
            call.enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                    // When isSuccessful() is true, only errCode "0000" signs out. Any other code shows a
                    // toast and stays on this screen.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode().equals("0000")) {
                            SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                            Intent intent = new Intent(getActivity(), LoginsActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes the existing task, so back
                            // cannot return to the signed-in screens.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            // The host activity is finished as well, after the login screen is
                            // started.
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), "Invalid Logut", Toast.LENGTH_LONG).show();
                            Log.d("PARAMS ", params.toString());
                        }
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            Gson jsonParser = new Gson();
                            ErrorResponse errorResponse;
                            try {
                                // string() reads the error body once. A read failure is rethrown
                                // unchecked and ends the callback.
                                errorResponse = jsonParser.fromJson(errorBody.string(), ErrorResponse.class);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            } catch (JsonSyntaxException e) {
                                // A body that is not JSON (a gateway's error page) stays unparsed.
                            }
                            // Only 401 is acted on; any other failing code, or a failing response
                            // with no body, leaves the screen unchanged.
                            int code = response.code();
                            if (code == 401) {
                                // A 401 is treated like a completed logout: the login flag is
                                // cleared before the login screen opens.
                                SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                                Intent intent2 = new Intent(getActivity(), LoginsActivity.class);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent2);
                                getActivity().finish();

                                // This toast is created after the login screen is started and the
                                // host activity is finished.
                                Toast.makeText(getActivity(), "Session Expired", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {
                    // When isCanceled() is true, the failure is only logged and no toast is shown.
                    if (call.isCanceled()) {
                        Log.wtf("LoginActivity", "Call Canceled........" + t.toString());
                    } else {
                        // Network or conversion failures that were not canceled show a generic
                        // toast.
                        Toast.makeText(getActivity(), "On Failure", Toast.LENGTH_SHORT).show();
                        Log.wtf("LoginActivity", "On Failure : " + t.toString());
                    }
                }
            });

        } else {
            // getActivity() supplies the context for this toast.
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
