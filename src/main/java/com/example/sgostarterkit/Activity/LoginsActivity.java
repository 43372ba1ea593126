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

import d5.d_2;
import d5.f_2;
import d5.i_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import x7.l_2;
import x7.o_2;

public class LoginsActivity extends AppCompatActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    private TextView versionDetail;

    private String appVersionName;
    String downloadUrl = "https://play.google.com/store/search?q=sample+app&c=apps&hl=en-ID";
    private int appVersionCode;
    private DialogFragment updateDialog;
    int remotePackageVersion;
    String forceUpdateVersion;


    private TextView forgotPass, helloText;
    private EditText et_email, et_pass;
    private ImageView hideshow_pass, help_email;
    private CheckBox cb_rememberme;
    private CardView button_login;
    String fcmToken, platform = "ANDROID";
    private aa.b_2<ResponseLogin> loginCall;

    private AVLoadingIndicatorView loadingProgress;

    private boolean isNewUpdateAvailable;
    private boolean isForceUpdate;

    private Boolean isTogglePass = false;
    boolean doubleBackToExitPressedOnce = false;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /*remember me*/
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /*remember me*/

    private void fetchRemoteConfig() {
        initFirebaseRemoteConfig();
        Log.d("mFirebaseRemoteConfig", "Fetching");
        mFirebaseRemoteConfig.j().b(this, new d_2<Boolean>() {
            @Override
            public void a(i_2<Boolean> task) {
                if (task.q()) {
                    String jsonString = FirebaseRemoteConfig.getInstance().m("androidConfig");
                    try {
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

                        if (appVersionName.equalsIgnoreCase(forceUpdateVersion)) {
                            sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", false).apply();
                        } else {
                            sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", true).apply();
                        }

                        Log.d("IS_FORCE_UPDATE", String.valueOf(sharedPreferences.getBoolean("IS_FORCE_UPDATE", false)));
                        Log.d("NEW_VERSION", String.valueOf(sharedPreferences.getBoolean("NEW_VERSION", false)));

                        // Check again for update
                        if (LoginsActivity.this.a().b().b(Lifecycle.State.RESUMED)) {
                            checkUpdateState();
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Log.d("mFirebaseRemoteConfig", "Fetch failed");
                }
            }
        });

        mFirebaseRemoteConfig.h(new x7.c_2() {
            @Override
            public void a(x7.b_2 configUpdate) {
                Log.d("mFirebaseRemoteUpdate", "Updated keys: " + configUpdate.b());

                mFirebaseRemoteConfig.g().c(new d_2<Boolean>() {
                    @Override
                    public void a(i_2<Boolean> task) {
                        try {
                            String jsonString = FirebaseRemoteConfig.getInstance().m("androidConfig");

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

                            if (appVersionName.equalsIgnoreCase(forceUpdateVersion)) {
                                sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", false).apply();
                            } else {
                                sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", true).apply();
                            }

                            Log.d("IS_FORCE_UPDATE", String.valueOf(sharedPreferences.getBoolean("IS_FORCE_UPDATE", false)));
                            Log.d("NEW_VERSION", String.valueOf(sharedPreferences.getBoolean("NEW_VERSION", false)));
                            // Check again for update
                            if (LoginsActivity.this.a().b().b(Lifecycle.State.RESUMED)) {
                                checkUpdateState();
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }

            @Override
            public void b(l_2 error) {
                Log.d("NonNull", error.toString());
            }
        });
    }

    private void setupKeyboardListener() {
        m9.b_2.c(this, new m9.c_2() {
            @Override
            public void a(boolean keyboardVisible) {
                WindowHelper.configureWindow(getWindow());
                et_email.setCursorVisible(keyboardVisible);
                et_pass.setCursorVisible(keyboardVisible);
            }
        });
    }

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
        FirebaseMessaging.f().i().c(new d_2<String>() {
            @Override
            public void a(i_2<String> task) {
                if (!task.q()) {
                    return;
                }
                fcmToken = task.m();
                SessionPrefs.INSTANCE.saveValue(SessionPrefs.INSTANCE.getFcmTokenKey(), fcmToken);
                Log.d("Token FCM NIH", fcmToken);
            }
        });
    }

    private void performLogin() {
        boolean internetAvailable = ConnectivityChecker.networkUtil.isNetworkAvailable(this);
        if (internetAvailable) {
            showLoading();
            Map<String, String> params = new HashMap<>();
            PrefKeys.AttendanceParamKeys paramsKeys = PrefKeys.paramKeys;

            params.put(paramsKeys.getEmailParamKey(), et_email.getText().toString());
            params.put(paramsKeys.getPasswordParamKey(), et_pass.getText().toString());
            params.put(paramsKeys.getFcmTokenParamKey(), fcmToken);
            params.put(paramsKeys.getPlatformParamKey(), platform);

            // only the parameter names are logged, the values include the password
            Log.wtf("LoginActivity", "Isi param Login : " + params.keySet());

            loginCall = RetrofitProvider.INSTANCE.createRetrofit().b(ApiService.class)
                    .loginFieldOfficer(params);
            loginCall.l(new aa.d_2<ResponseLogin>() {
                @Override
                public void a(aa.b_2<ResponseLogin> call, aa.b0_2<ResponseLogin> response) {
                    hideLoading();
                    if (response.a().getErrCode().equals("0000")) {
                        Toast.makeText(getBaseContext(), response.a().getResults().getName(), Toast.LENGTH_LONG).show();

                        SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), true);
                        SessionPrefs.INSTANCE.saveStoredString(SessionPrefs.INSTANCE.getUserIdKey(), response.a().getResults().getUserId());
                        SessionPrefs.INSTANCE.setStringPref(SessionPrefs.INSTANCE.getUserEmailKey(), et_email.getText().toString());
                        SessionPrefs.INSTANCE.writeString(SessionPrefs.INSTANCE.getPasswordKey(), et_pass.getText().toString());
                        SessionPrefs.INSTANCE.saveStringValue(SessionPrefs.INSTANCE.getNameKey(), response.a().getResults().getName());
                        SessionPrefs.INSTANCE.updateString(SessionPrefs.INSTANCE.getRowsKey(), response.a().getResults().getRowsInfo().getRows());

                        SessionPrefs.INSTANCE.updateStringValue(SessionPrefs.INSTANCE.getRowsAttendKey(), response.a().getResults().getRowsAttendInfo().getRowsAttend());
                        SessionPrefs.INSTANCE.persistString(SessionPrefs.INSTANCE.getAddressKey(), response.a().getResults().getAddress());

                        if (response.a().getResults().getPhone() != null) {
                            SessionPrefs.INSTANCE.commitStringValue(SessionPrefs.INSTANCE.getPhoneKey(), response.a().getResults().getPhone());
                        } else {
                            SessionPrefs.INSTANCE.commitStringValue(SessionPrefs.INSTANCE.getPhoneKey(), "-");
                        }
                        SessionPrefs.INSTANCE.putPrefString(SessionPrefs.INSTANCE.getEmailKey(), response.a().getResults().getEmail());
                        SessionPrefs.INSTANCE.storeStringValue(SessionPrefs.INSTANCE.getNikKey(), "123456");
                        SessionPrefs.INSTANCE.putStringValue(SessionPrefs.INSTANCE.getDivisionKey(), response.a().getResults().getDivision());
                        SessionPrefs.INSTANCE.putStoredString(SessionPrefs.INSTANCE.getStatusKey(), response.a().getResults().getStatus());
                        SessionPrefs.INSTANCE.setStringValue(SessionPrefs.INSTANCE.getRoleKey(), "Employee");

                        SessionPrefs.INSTANCE.setStoredString(SessionPrefs.INSTANCE.getTokenKey(), response.a().getToken());

                        Log.wtf("isi gettoken", "dan isi ktp dari sharedpref : " + SessionPrefs.INSTANCE.getKtpKey() + "dan isi ktp : " + response.a().getResults().getKtp());

                        if (response.a().getResults().getPob() != null) {
                            SessionPrefs.INSTANCE.commitString(SessionPrefs.INSTANCE.getPobKey(), response.a().getResults().getPob());
                        } else {
                            SessionPrefs.INSTANCE.commitString(SessionPrefs.INSTANCE.getPobKey(), "-");
                        }

                        SessionPrefs.INSTANCE.saveString(SessionPrefs.INSTANCE.getDobKey(), (response.a().getResults().getDob() != null ? response.a().getResults().getDob() : "-"));
                        SessionPrefs.INSTANCE.writeStringNoCheck(SessionPrefs.INSTANCE.getKtpKey(), response.a().getResults().getKtp());
                        SessionPrefs.INSTANCE.persistStringValue(SessionPrefs.INSTANCE.getPositionKey(), (response.a().getResults().getPosition() != null ? response.a().getResults().getPosition() : "-"));


                        SessionPrefs.INSTANCE.storeStoredString(SessionPrefs.INSTANCE.getLeaveTypeKey(), new c8.e_2().r(response.a().getResults().getRawData()));

                        if (response.a().getResults().getPasswordFlag().equals("N")) {
                            startActivity(new Intent(getBaseContext(), ChangePasswordActivity.class));
                        } else {
                            startActivity(new Intent(getBaseContext(), MainPageActivity.class));
                            finish();
                        }
                    } else {
                        String toastMsg;
                        if (response.a().getErrCode().equals("0126") || response.a().getErrCode().equals("0042")) {
                            toastMsg = response.a().getMessage();
                        } else
                            toastMsg = "Invalid Password or Email";
                        Toast.makeText(getBaseContext(), toastMsg, Toast.LENGTH_LONG).show();
                        Log.d("PARAMS ", params.keySet().toString());
                    }

                }

                @Override
                public void b(aa.b_2<ResponseLogin> call, Throwable t) {
                    hideLoading();
                    if (call.h()) {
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

    private void hideLoading() {
        loadingProgress.setVisibility(View.GONE);
        button_login.setVisibility(View.VISIBLE);
    }

    private void initFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        o_2 configSettings = new o_2.b_2().d(0).c();
        mFirebaseRemoteConfig.u(configSettings);
        mFirebaseRemoteConfig.w(R.xml.remote_config_defaults);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void showUpdateDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("DOWNLOAD_URL", downloadUrl);
        if (updateDialog != null) {
            updateDialog.Z1();
        }
        updateDialog = new UpdatePopupFragment();
        updateDialog.H1(bundle);
        if (isFinishing() || isDestroyed()) {
            // Activity is no longer active, do not perform fragment transaction
            return;
        }
        // Safe to perform fragment transaction
        updateDialog.m2(D(), "PopUpUpdate");
    }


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

    private void togglePasswordVisibility(View view) {
        if (!isTogglePass) {
            isTogglePass = true;
            et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            hideshow_pass.setImageDrawable(ContextCompat.e(this, R.drawable.eyenewpassword));
        } else if (isTogglePass) {
            isTogglePass = false;
            et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            hideshow_pass.setImageDrawable(ContextCompat.e(this, R.drawable.closeeyemoto));
        }
    }

    private void onLoginClicked(View view) {
        if (validateInput()) {
            performLogin();
        }
    }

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

    public void requestNotificationPermission() {

        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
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
        if (D().k0() > 0) {
            D().S0();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();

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
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Remember Me
        cb_rememberme = findViewById(R.id.cb_remember_me);
        et_email = findViewById(R.id.et_emailLogin);

        prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        editor = prefs.edit();

        if (prefs.getBoolean("remember", false)) {
            cb_rememberme.setChecked(true);
        } else cb_rememberme.setChecked(false);

        et_email.setText(prefs.getString("username", ""));

        et_email.addTextChangedListener(this);
        cb_rememberme.setOnCheckedChangeListener(this);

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
        FirebaseMessaging.f().v(true);
        FirebaseMessaging.f().z("com.sgo.starterkit").g((new f_2<Void>() {
            @Override
            public void c(Void result) {
                Log.d("FCM SUBSCRIBE", "Success add TOPIC FIREBASE ..... com.sgo.starterkit");
            }
        }));

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        FirebaseAnalytics.getInstance(this);

        SessionPrefs.INSTANCE.init(this);

        fetchFcmToken();
        setupKeyboardListener();

        versionDetail = (TextView) findViewById(R.id.versiondetail);

        fetchRemoteConfig();

        try {
            appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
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
        WindowHelper.configureWindow(getWindow());
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LoginsActivity ", "onStart.......");
        checkUpdateState();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LoginsActivity ", "onStop........");
        if (loginCall != null)
            loginCall.cancel();

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        saveLoginPreferences();
    }

}
