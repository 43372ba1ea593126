/*
 * Drives the login screen: it restores a remembered email, sets up notifications, messaging and
 * crash reporting, then posts email, password, messaging token and platform to the login endpoint.
 * On success it copies the returned profile into SessionPrefs before opening the next screen. In
 * parallel, Firebase Remote Config supplies an androidConfig JSON whose versions are compared with
 * the installed build, and the outcome is written as flags to the "UPDATE_PREF" preferences.
 * checkUpdateState reads those flags back to decide whether UpdatePopupFragment is shown, and it
 * runs on every start and after each successful refresh while the screen is resumed. The
 * remember-me choice and the typed email live in a separate "prefs" file that is rewritten on
 * every email keystroke or checkbox change, while onStop cancels an in-flight login and onDestroy
 * removes the config listener.
 */
package com.example.sgostarterkit.Activity;

import app.login.model.ResponseLogin;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.picker.UpdatePopupFragment;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sgo.starterkit.R;
import com.wang.avi.AVLoadingIndicatorView;

import connectivity.ConnectivityChecker;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the text-watcher and checkbox listener interfaces itself so that edits to the email
 * field and toggles of the remember-me box both reach saveLoginPreferences; only onTextChanged
 * does work, and the other two watcher callbacks are empty.
 */
public class LoginsActivity extends AppCompatActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    private TextView versionDetail;

    private String appVersionName;
    /**
     * Fallback address handed to the update dialog until a remote config fetch or update replaces
     * it with download_url.
     */
    String downloadUrl = "https://play.google.com/store/search?q=sample+app&c=apps&hl=en-ID";
    private int appVersionCode;
    private DialogFragment updateDialog;
    /**
     * Build number parsed from package_version; compared with appVersionCode to set NEW_VERSION.
     */
    int remotePackageVersion;
    /**
     * Version name from force_update_version; compared with appVersionName through
     * MainPageActivity.compareVersionNames to set IS_FORCE_UPDATE.
     */
    String forceUpdateVersion;


    private TextView forgotPass, helloText;
    private EditText et_email, et_pass;
    private ImageView hideshow_pass, help_email;
    private CheckBox cb_rememberme;
    private CardView button_login;
    /**
     * fcmToken stays null until fetchFcmToken's task completes, so a login submitted earlier puts
     * a null token value into the params map.
     */
    String fcmToken, platform = "ANDROID";
    /**
     * Kept so onStop can cancel the request; it is replaced on each login attempt.
     */
    private Call<ResponseLogin> loginCall;

    private AVLoadingIndicatorView loadingProgress;

    /**
     * Copies of the NEW_VERSION and IS_FORCE_UPDATE flags, refreshed from "UPDATE_PREF" every time
     * checkUpdateState runs.
     */
    private boolean isNewUpdateAvailable;
    private boolean isForceUpdate;

    /**
     * Tracks whether the password is currently shown as plain text; it starts false to match the
     * masked field.
     */
    private Boolean isTogglePass = false;
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
     * inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Handle for the real-time config listener, removed in onDestroy so updates stop reaching this
     * activity after it is destroyed.
     */
    private ConfigUpdateListenerRegistration configUpdateRegistration;

    /*remember me*/
    SharedPreferences prefs;
    /**
     * The single editor created in onCreate is reused for every remember-me save, and each save
     * calls apply on it.
     */
    SharedPreferences.Editor editor;
    /*remember me*/

    private void fetchRemoteConfig() {
        initFirebaseRemoteConfig();
        Log.d("mFirebaseRemoteConfig", "Fetching");
        // The listener is bound to this activity, so it is removed when the activity stops and a
        // fetch finishing after that does not run this block.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // A missing key or a non-numeric package_version throws and is caught below,
                    // leaving the stored flags as they were.
                    String jsonString = FirebaseRemoteConfig.getInstance().getString("androidConfig");
                    try {
                        JSONObject androidConfig = new JSONObject(jsonString);
                        remotePackageVersion = Integer.parseInt(androidConfig.getString("package_version"));
                        forceUpdateVersion = androidConfig.getString("force_update_version");
                        downloadUrl = androidConfig.getString("download_url");

                        SharedPreferences sharedPreferences = getSharedPreferences("UPDATE_PREF", MODE_PRIVATE);
                        sharedPreferences.edit().putString("DOWNLOAD_URL", downloadUrl).apply();

                        // Example: installed versionCode 12 and package_version "15" give 12 < 15,
                        // so NEW_VERSION becomes true; a package_version of "12" leaves it false.
                        if (appVersionCode < remotePackageVersion) {
                            sharedPreferences.edit().putBoolean("NEW_VERSION", true).apply();
                        } else {
                            sharedPreferences.edit().putBoolean("NEW_VERSION", false).apply();
                        }

                        // IS_FORCE_UPDATE is false only when compareVersionNames returns zero or
                        // more for the installed name against force_update_version, and true
                        // otherwise.
                        if (MainPageActivity.compareVersionNames(appVersionName, forceUpdateVersion) >= 0) {
                            sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", false).apply();
                        } else {
                            sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", true).apply();
                        }

                        Log.d("IS_FORCE_UPDATE", String.valueOf(sharedPreferences.getBoolean("IS_FORCE_UPDATE", false)));
                        Log.d("NEW_VERSION", String.valueOf(sharedPreferences.getBoolean("NEW_VERSION", false)));

                        // Check again for update
                        if (LoginsActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            checkUpdateState();
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("mFirebaseRemoteConfig", "Fetch failed");
                }
            }
        });

        // When the backend announces changed keys, the new values are activated and the same
        // parsing and flag writing as in the fetch path is repeated.
        configUpdateRegistration = mFirebaseRemoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                Log.d("mFirebaseRemoteUpdate", "Updated keys: " + configUpdate.getUpdatedKeys());

                mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Unlike the fetch path, this runs whether or not activate succeeded,
                        // parsing whatever androidConfig value is currently active.
                        try {
                            String jsonString = FirebaseRemoteConfig.getInstance().getString("androidConfig");

                            JSONObject androidConfig = new JSONObject(jsonString);
                            remotePackageVersion = Integer.parseInt(androidConfig.getString("package_version"));
                            forceUpdateVersion = androidConfig.getString("force_update_version");
                            downloadUrl = androidConfig.getString("download_url");

                            SharedPreferences sharedPreferences = getSharedPreferences("UPDATE_PREF", MODE_PRIVATE);
                            sharedPreferences.edit().putString("DOWNLOAD_URL", downloadUrl).apply();

                            if (appVersionCode < remotePackageVersion) {
                                sharedPreferences.edit().putBoolean("NEW_VERSION", true).apply();
                            } else {
                                sharedPreferences.edit().putBoolean("NEW_VERSION", false).apply();
                            }

                            if (MainPageActivity.compareVersionNames(appVersionName, forceUpdateVersion) >= 0) {
                                sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", false).apply();
                            } else {
                                sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", true).apply();
                            }

                            Log.d("IS_FORCE_UPDATE", String.valueOf(sharedPreferences.getBoolean("IS_FORCE_UPDATE", false)));
                            Log.d("NEW_VERSION", String.valueOf(sharedPreferences.getBoolean("NEW_VERSION", false)));
                            // Check again for update
                            if (LoginsActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                checkUpdateState();
                            }

                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
                // Errors from the real-time stream are only logged.
                Log.d("NonNull", error.toString());
            }
        });
    }

    private void setupKeyboardListener() {
        // Reapplies the window configuration on each keyboard show or hide, and shows text cursors
        // in both fields only while the keyboard is visible.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                WindowHelper.configureWindow(getWindow());
                et_email.setCursorVisible(keyboardVisible);
                et_pass.setCursorVisible(keyboardVisible);
            }
        });
    }

    /**
     * Both branches open the same dialog, so the popup appears when either flag is true and the
     * force flag only decides which branch runs. On a first start before any fetch, both flags
     * default to false and nothing is shown.
     */
    private void checkUpdateState() {
        SharedPreferences pref = getSharedPreferences("UPDATE_PREF", MODE_PRIVATE);
        isNewUpdateAvailable = pref.getBoolean("NEW_VERSION", false);
        isForceUpdate = pref.getBoolean("IS_FORCE_UPDATE", false);

        if (Boolean.TRUE.equals(isForceUpdate)) {
            showUpdateDialog();
        } else if (Boolean.TRUE.equals(isNewUpdateAvailable)) {
            showUpdateDialog();
        }
    }

    private void fetchFcmToken() {
        // On success the token is saved to SessionPrefs and kept in fcmToken for the login
        // request; on failure both stay unchanged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                fcmToken = task.getResult();
                SessionPrefs.INSTANCE.saveString(SessionPrefs.INSTANCE.getFcmTokenKey(), fcmToken);
                Log.d("Token FCM NIH", fcmToken);
            }
        });
    }

    private void performLogin() {
        // Without a network, only a toast is shown and neither the request nor the loading state
        // starts.
        boolean internetAvailable = ConnectivityChecker.networkUtil.isNetworkAvailable(this);
        if (internetAvailable) {
            // Hides the login button while the request runs, so it cannot be tapped again until
            // hideLoading runs in either callback.
            showLoading();
            HashMap<String, String> params = new HashMap<>();
            // Values are the raw field text without trimming, so a trailing space in the email is
            // sent as typed, although the remember-me copy is trimmed.
            PrefKeys.AttendanceParamKeys paramsKeys = PrefKeys.paramKeys;

            params.put(paramsKeys.getEmailParamKey(), et_email.getText().toString());
            params.put(paramsKeys.getPasswordParamKey(), et_pass.getText().toString());
            params.put(paramsKeys.getFcmTokenParamKey(), fcmToken);
            params.put(paramsKeys.getPlatformParamKey(), platform);

            // only the parameter names are logged, the values include the password
            Log.wtf("LoginActivity", "Isi param Login : " + params.keySet());

            // createRetrofit is called on every attempt; enqueue runs the request off the main
            // thread, and Retrofit on Android delivers the callbacks back on it.
            loginCall = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class)
                    .loginFieldOfficer(params);
            loginCall.enqueue(new Callback<ResponseLogin>() {
                @Override
                public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                    hideLoading();
                    // Only an error code of "0000" in a non-null body takes the branch that stores
                    // the session; a null body, as Retrofit returns for a non-2xx HTTP status,
                    // goes to the error branch.
                    if (response.body() != null && response.body().getErrCode().equals("0000")) {
                        Toast.makeText(getBaseContext(), response.body().getResults().getUserName(), Toast.LENGTH_LONG).show();

                        // Session fields are written one by one under their SessionPrefs keys,
                        // with the login flag set first. The email and password are taken from the
                        // input fields rather than from the response.
                        SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), true);
                        SessionPrefs.INSTANCE.saveStoredString(SessionPrefs.INSTANCE.getUserIdKey(), response.body().getResults().getUserId());
                        SessionPrefs.INSTANCE.setStringPref(SessionPrefs.INSTANCE.getUserEmailKey(), et_email.getText().toString());
                        SessionPrefs.INSTANCE.writeString(SessionPrefs.INSTANCE.getPasswordKey(), et_pass.getText().toString());
                        SessionPrefs.INSTANCE.saveStringValue(SessionPrefs.INSTANCE.getNameKey(), response.body().getResults().getUserName());
                        SessionPrefs.INSTANCE.updateString(SessionPrefs.INSTANCE.getRowsKey(), response.body().getResults().getPendingTimeoffs().getRows());

                        SessionPrefs.INSTANCE.updateStringValue(SessionPrefs.INSTANCE.getRowsAttendKey(), response.body().getResults().getPendingAttendances().getRows());
                        SessionPrefs.INSTANCE.persistString(SessionPrefs.INSTANCE.getAddressKey(), response.body().getResults().getUserAddress());

                        // A null phone, getUserPob, getUserDob or getUserPosition value is stored
                        // as "-" instead of null.
                        if (response.body().getResults().getUserPhone() != null) {
                            SessionPrefs.INSTANCE.commitStringValue(SessionPrefs.INSTANCE.getPhoneKey(), response.body().getResults().getUserPhone());
                        } else {
                            SessionPrefs.INSTANCE.commitStringValue(SessionPrefs.INSTANCE.getPhoneKey(), "-");
                        }
                        SessionPrefs.INSTANCE.putPrefString(SessionPrefs.INSTANCE.getEmailKey(), response.body().getResults().getUserEmail());
                        SessionPrefs.INSTANCE.storeStringValue(SessionPrefs.INSTANCE.getNikKey(), "123456");
                        SessionPrefs.INSTANCE.putStringValue(SessionPrefs.INSTANCE.getDivisionKey(), response.body().getResults().getOrganization());
                        SessionPrefs.INSTANCE.putStoredString(SessionPrefs.INSTANCE.getStatusKey(), response.body().getResults().getUserStatus());
                        SessionPrefs.INSTANCE.setStringValue(SessionPrefs.INSTANCE.getRoleKey(), "Employee");

                        SessionPrefs.INSTANCE.setStoredString(SessionPrefs.INSTANCE.getTokenKey(), response.body().getToken());

                        Log.wtf("isi gettoken", "dan isi ktp dari sharedpref : " + SessionPrefs.INSTANCE.getKtpKey());

                        if (response.body().getResults().getUserPob() != null) {
                            SessionPrefs.INSTANCE.commitString(SessionPrefs.INSTANCE.getPobKey(), response.body().getResults().getUserPob());
                        } else {
                            SessionPrefs.INSTANCE.commitString(SessionPrefs.INSTANCE.getPobKey(), "-");
                        }

                        SessionPrefs.INSTANCE.saveString(SessionPrefs.INSTANCE.getDobKey(), (response.body().getResults().getUserDob() != null ? response.body().getResults().getUserDob() : "-"));
                        SessionPrefs.INSTANCE.writeStringNoCheck(SessionPrefs.INSTANCE.getKtpKey(), response.body().getResults().getUserKtp());
                        SessionPrefs.INSTANCE.persistStringValue(SessionPrefs.INSTANCE.getPositionKey(), (response.body().getResults().getUserPosition() != null ? response.body().getResults().getUserPosition() : "-"));


                        // The leave types are stored as a Gson JSON string, so readers must parse
                        // them back with a matching type.
                        SessionPrefs.INSTANCE.storeStoredString(SessionPrefs.INSTANCE.getLeaveTypeKey(), new Gson().toJson(response.body().getResults().getLeaveType()));

                        // "N" from getUserChangedPass opens ChangePasswordActivity without
                        // finishing, so this screen stays underneath; any other value opens
                        // MainPageActivity and finishes this one.
                        if (response.body().getResults().getUserChangedPass().equals("N")) {
                            startActivity(new Intent(getBaseContext(), ChangePasswordActivity.class));
                        } else {
                            startActivity(new Intent(getBaseContext(), MainPageActivity.class));
                            finish();
                        }
                    } else {
                        String toastMsg;
                        // Codes "0126" and "0042" show the server's message, while a null body or
                        // any other code shows the fixed text.
                        if (response.body() != null && (response.body().getErrCode().equals("0126") || response.body().getErrCode().equals("0042"))) {
                            toastMsg = response.body().getMessage();
                        } else
                            toastMsg = "Invalid Password or Email";
                        Toast.makeText(getBaseContext(), toastMsg, Toast.LENGTH_LONG).show();
                        Log.d("PARAMS ", params.keySet().toString());
                    }

                }

                @Override
                public void onFailure(Call<ResponseLogin> call, Throwable t) {
                    hideLoading();
                    // A cancel from onStop also ends here; it is only logged, so no toast appears
                    // after leaving the screen.
                    if (call.isCanceled()) {
                        Log.wtf("LoginActivity", "Call Canceled........" + t.toString());
                    } else {
                        Toast.makeText(getBaseContext(), "On Failure" + t.toString(), Toast.LENGTH_SHORT).show();
                        Log.wtf("LoginActivity", "On Failure : " + t.toString());
                    }
                }
            });
        } else {
            // Tampilkan pesan bahwa tidak ada koneksi internet
            Toast.makeText(LoginsActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reverses showLoading; both callbacks call it first, so the button comes back whatever the
     * outcome.
     */
    private void hideLoading() {
        loadingProgress.setVisibility(View.GONE);
        button_login.setVisibility(View.VISIBLE);
    }

    private void initFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum interval makes every fetch go to the backend instead of returning cached
        // values; the defaults from remote_config_defaults apply until a fetch activates.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Dismisses any dialog already shown before creating a new one, so repeated calls from onStart
     * and the fetch callbacks leave a single popup. The download address is read from downloadUrl
     * at call time.
     */
    public void showUpdateDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("DOWNLOAD_URL", downloadUrl);
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        updateDialog = new UpdatePopupFragment();
        updateDialog.setArguments(bundle);
        // When the activity is finishing or destroyed, the new fragment is created but never
        // shown.
        if (isFinishing() || isDestroyed()) {
            // Activity is no longer active, do not perform fragment transaction
            return;
        }
        // Safe to perform fragment transaction
        updateDialog.show(getSupportFragmentManager(), "PopUpUpdate");
    }


    /**
     * Checks email before password, so only the first empty field gets an error per tap;
     * whitespace-only text counts as non-empty.
     */
    private Boolean validateInput() {
        // validate email
        if (et_email.getText().toString().isEmpty()) {
            et_email.setError("Email Cannot be Empty");
            return false;
        }
        if (et_pass.getText().toString().isEmpty()) {
            et_pass.setError("Password Cannot be Empty");
            return false;
        }
        return true;
    }

    /**
     * Switches between plain and masked text and swaps the eye icon to match the new state.
     */
    private void togglePasswordVisibility(View view) {
        if (!isTogglePass) {
            isTogglePass = true;
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            hideshow_pass.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.eyenewpassword));
        } else if (isTogglePass) {
            isTogglePass = false;
            et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            hideshow_pass.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.closeeyemoto));
        }
    }

    /**
     * Nothing is sent unless both fields pass validateInput.
     */
    private void onLoginClicked(View view) {
        if (validateInput()) {
            performLogin();
        }
    }

    /**
     * When checked, it stores the trimmed email and remember=true; when unchecked, it stores
     * remember=false and removes the email, so the next launch starts blank. Because it runs on
     * every email keystroke, the stored value tracks the field.
     */
    private void saveLoginPreferences() {
        if (cb_rememberme.isChecked()) {
            editor.putString("username", et_email.getText().toString().trim());
            editor.putBoolean("remember", true);
        } else {
            editor.putBoolean("remember", false);
            editor.remove("username");
        }
        editor.apply();
    }

    private void showLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
        button_login.setVisibility(View.GONE);
    }

    /**
     * Creates the notification channel and, on API 30 and above, requests POST_NOTIFICATIONS with
     * request code 10; any exception is logged instead of escaping from onCreate.
     */
    public void requestNotificationPermission() {

        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // The channel id, name and description all use the same string; creating an
                // existing id again does not add a second channel.
                String CHANNEL_ID = "com.sgo.starterkit";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        CHANNEL_ID,
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(CHANNEL_ID);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                String permission =  Manifest.permission.POST_NOTIFICATIONS;
                ActivityCompat.requestPermissions(this, new String[]{permission},10);
            }
        }catch (Exception e){
            Log.e("getNotificationPermission", "Unable to request permission", e);
        }
    }


    @Override
    public void onBackPressed() {
        // Fragments on the back stack are popped first; the double-press exit rule applies only
        // when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();

            // Example: a press at 0 ms shows the toast and a press at 1500 ms exits, but a press
            // at 2500 ms finds the flag cleared and shows the toast again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        saveLoginPreferences();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Forces light mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Remember Me
        cb_rememberme = findViewById(R.id.cb_remember_me);
        et_email = findViewById(R.id.et_emailLogin);

        prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        editor = prefs.edit();

        // The checkbox and the email are restored before their listeners are registered below, so
        // restoring does not trigger saveLoginPreferences and rewrite the values.
        if (prefs.getBoolean("remember", false)) {
            cb_rememberme.setChecked(true);
        } else cb_rememberme.setChecked(false);

        et_email.setText(prefs.getString("username", ""));

        et_email.addTextChangedListener(this);
        cb_rememberme.setOnCheckedChangeListener(this);

        // This is the same channel that requestNotificationPermission creates a moment later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "com.sgo.starterkit";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(CHANNEL_ID);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        helloText = (TextView) findViewById(R.id.tv_hellothere);
        requestNotificationPermission();
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // Subscribes to a topic; only success is logged.
        FirebaseMessaging.getInstance().subscribeToTopic("com.sgo.starterkit").addOnSuccessListener((new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.d("FCM SUBSCRIBE", "Success add TOPIC FIREBASE ..... com.sgo.starterkit");
            }
        }));

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        FirebaseAnalytics.getInstance(this);

        // SessionPrefs is initialised before fetchFcmToken and the isLoggedIn check below, which
        // both use it.
        SessionPrefs.INSTANCE.init(this);

        fetchFcmToken();
        setupKeyboardListener();

        versionDetail = (TextView) findViewById(R.id.versiondetail);

        // Started before the version is read below, but the completion callbacks cannot run until
        // onCreate returns on the main thread, so they already see the version values.
        fetchRemoteConfig();

        try {
            appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Example: name "1.2.0" and code 12 give the label "V1.2.0(12)"; if the package lookup
            // fails, appVersionName stays null and appVersionCode stays 0.
            appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionDetail.setText("V" + appVersionName + "(" + appVersionCode + ")");

        forgotPass = (TextView) findViewById(R.id.tv_forgotpassword);
        et_pass = (EditText) findViewById(R.id.et_passLogin);

        hideshow_pass = (ImageView) findViewById(R.id.hide_show_pass);

        button_login = (CardView) findViewById(R.id.button_login);
        loadingProgress = findViewById(R.id.loadingProgress);

        help_email = (ImageView) findViewById(R.id.email_loginhelp);

        help_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), HelpActivity.class));
            }
        });

        forgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ForgotPasswordActivity.class));
            }
        });

        // An existing login skips this screen, but the config fetch, token fetch and topic
        // subscription above have already started, and the click listeners below are still
        // attached.
        if (SessionPrefs.INSTANCE.isLoggedIn()) {
            startActivity(new Intent(getBaseContext(), MainPageActivity.class));
            finish();
        }

        // Set hide/show password toggle
        hideshow_pass.setOnClickListener(view -> {
            togglePasswordVisibility(view);
        });
        button_login.setOnClickListener(view -> {
            onLoginClicked(view);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The window configuration is applied on every resume as well as on every keyboard change.
        WindowHelper.configureWindow(getWindow());
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LoginsActivity ", "onStart.......");
        // Shows the popup from flags stored by an earlier fetch, before this launch's fetch has
        // finished.
        checkUpdateState();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LoginsActivity ", "onStop........");
        // Cancelling makes the request end in onFailure with isCanceled true.
        if (loginCall != null)
            loginCall.cancel();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // configUpdateRegistration is assigned by fetchRemoteConfig during onCreate, which must
        // run before this.
        configUpdateRegistration.remove();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires for the email field only, since only et_email registers this watcher.
        saveLoginPreferences();
    }

}
