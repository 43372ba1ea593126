/*
 * Hosts the main screen: a bottom navigation bar drives a four-page pager, a badge on the bar
 * shows a pending-request count fetched from the server, and Firebase Remote Config decides
 * whether an update popup appears. Remote Config results are written to the UPDATE_PREF shared
 * preferences and read back by loadUpdatePreferences, which runs from onStart and, while the
 * activity is resumed, right after each fetch or real-time update. Every resume refreshes the
 * badge and re-sends the stored credentials to detect a pending password change. A 401 from either
 * server call clears the login flag and restarts at LoginsActivity.
 */
package com.example.sgostarterkit.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import app.adapters.FragmentPagerAdapter;
import app.binding.BadgeTextBinding;
import app.binding.MainPageBinding;
import connectivity.ConnectivityChecker;
import app.login.model.ResponseLogin;
import app.model.ResponseCountBadgeBottom;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.payslip.EmployeesFragment;
import app.payslip.HomeFragment;
import app.payslip.InboxFragment;
import app.payslip.SettingFragment;
import app.picker.UpdatePopupFragment;
import app.session.AttendanceParamKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;

import com.example.sgostarterkit.Utils.NonSwipeableViewPager;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.sgo.starterkit.R;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainPageActivity extends AppCompatActivity {
   private MainPageBinding binding;
   private BadgeTextBinding bindingBadgeText;
   /**
    * Starting text for the badge in onCreate; the badge is hidden straight after and only
    * updateBadge makes it visible.
    */
   private int badgeCount = 1;
   private View notificationsBadges;
   private boolean backPressedOnce;
   private Call<ResponseCountBadgeBottom> badgeCall;
   private FirebaseRemoteConfig remoteConfig;
   private ConfigUpdateListenerRegistration configUpdateRegistration;
   /**
    * Copies of the UPDATE_PREF flags, refreshed by loadUpdatePreferences; downloadUrl is also set
    * directly while config is parsed and is handed to the update popup.
    */
   private boolean newVersion;
   private boolean isForceUpdate;
   private boolean isShowUpdate;
   private String downloadUrl = "";
   /**
    * The popup currently shown, kept so showUpdateDialog can dismiss it before showing another.
    */
   private DialogFragment updatePopup;

   /**
    * Reads the installed version, then fetches and activates Remote Config, parses the JSON string
    * under "androidConfig" and stores the derived update flags. It also registers a real-time
    * listener that repeats the same parsing whenever new values are pushed. The two parsing blocks
    * are copies, so any change to the keys or rules must be made in both.
    */
   private final void fetchRemoteConfig() {
      this.configureRemoteConfig();
      String versionName = "";
      int versionCode = 0;

      // If the package lookup throws, the name stays empty and the code stays 0.
      try {
         versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
         versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      // Final copies so both asynchronous callbacks below can capture them.
      final String app_ver = versionName;
      final int app_code = versionCode;

      Log.d("mFirebaseRemoteConfig", "Fetching");
      FirebaseRemoteConfig config = this.remoteConfig;
      if (config != null) {
         Task<Boolean> fetchTask = config.fetchAndActivate();
         if (fetchTask != null) {
            // Passing this activity ties the listener to its lifecycle, so it is removed when the
            // activity stops.
            fetchTask.addOnCompleteListener(this, task -> {
               if (task.isSuccessful()) {
                  String androidConfig = FirebaseRemoteConfig.getInstance().getString("androidConfig");
                  try {
                     JSONObject obj = new JSONObject(androidConfig);
                     // package_version arrives as a string and is parsed to int; a missing key
                     // throws JSONException and a non-numeric value throws NumberFormatException,
                     // both caught below before anything is written, so the previously stored
                     // flags stay.
                     int packageVersion = Integer.parseInt(obj.getString("package_version"));
                     String forceUpdateVersion = obj.getString("force_update_version");
                     this.downloadUrl = obj.getString("download_url");
                     SharedPreferences sharedPreferences = this.getSharedPreferences("UPDATE_PREF", MODE_PRIVATE);
                     sharedPreferences.edit().putString("DOWNLOAD_URL", this.downloadUrl).apply();
                     // Example: installed code 41 with package_version 42 sets NEW_VERSION to
                     // true; an installed code of 42 or higher sets it to false.
                     if (app_code < packageVersion) {
                        sharedPreferences.edit().putBoolean("NEW_VERSION", true).apply();
                     } else {
                        sharedPreferences.edit().putBoolean("NEW_VERSION", false).apply();
                     }
                     // Force update when the installed version is older than the configured one
                     if (compareVersionNames(app_ver, forceUpdateVersion) >= 0) {
                        sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", false).apply();
                     } else {
                        sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", true).apply();
                     }
                     Log.d("IS_FORCE_UPDATE", String.valueOf(sharedPreferences.getBoolean("IS_FORCE_UPDATE", false)));
                     Log.d("NEW_VERSION", String.valueOf(sharedPreferences.getBoolean("NEW_VERSION", false)));
                     // The fetch finishes asynchronously; the popup is only opened while the
                     // activity is in the foreground, otherwise the stored flags are picked up by
                     // the next onStart.
                     if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        this.loadUpdatePreferences();
                     }
                  } catch (JSONException | NumberFormatException e) {
                     e.printStackTrace();
                  }
               } else {
                  Log.d("mFirebaseRemoteConfig", "Fetch failed");
               }
            });
         }
      }

      config = this.remoteConfig;
      if (config != null) {
         // Re-read the config whenever Remote Config pushes an update
         this.configUpdateRegistration = config.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
               Log.d("mFirebaseRemoteUpdate", "Updated keys: " + configUpdate.getUpdatedKeys());
               FirebaseRemoteConfig currentConfig = MainPageActivity.this.remoteConfig;
               if (currentConfig != null) {
                  // Activation makes the pushed values the active ones before they are read
                  // through getInstance below.
                  Task<Boolean> activateTask = currentConfig.activate();
                  if (activateTask != null) {
                     // Runs whether activation succeeded or not and reads whatever values are
                     // active at that point; this listener is not tied to the activity lifecycle,
                     // and its registration is removed in onDestroy.
                     activateTask.addOnCompleteListener(task -> {
                        try {
                           String androidConfig = FirebaseRemoteConfig.getInstance().getString("androidConfig");
                           JSONObject obj = new JSONObject(androidConfig);
                           int packageVersion = Integer.parseInt(obj.getString("package_version"));
                           String forceUpdateVersion = obj.getString("force_update_version");
                           MainPageActivity.this.downloadUrl = obj.getString("download_url");
                           SharedPreferences sharedPreferences = MainPageActivity.this.getSharedPreferences("UPDATE_PREF", MODE_PRIVATE);
                           sharedPreferences.edit().putString("DOWNLOAD_URL", MainPageActivity.this.downloadUrl).apply();
                           if (app_code < packageVersion) {
                              sharedPreferences.edit().putBoolean("NEW_VERSION", true).apply();
                           } else {
                              sharedPreferences.edit().putBoolean("NEW_VERSION", false).apply();
                           }
                           if (compareVersionNames(app_ver, forceUpdateVersion) >= 0) {
                              sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", false).apply();
                           } else {
                              sharedPreferences.edit().putBoolean("IS_FORCE_UPDATE", true).apply();
                           }
                           Log.d("IS_FORCE_UPDATE", String.valueOf(sharedPreferences.getBoolean("IS_FORCE_UPDATE", false)));
                           Log.d("NEW_VERSION", String.valueOf(sharedPreferences.getBoolean("NEW_VERSION", false)));
                           if (MainPageActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                              MainPageActivity.this.loadUpdatePreferences();
                           }
                        } catch (JSONException | NumberFormatException e) {
                           e.printStackTrace();
                        }
                     });
                  }
               }
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
               // Errors are only logged; values already stored in UPDATE_PREF stay as they were.
               Log.d("NonNull", error.toString());
            }
         });
      }

   }

   /** Compares dotted version names part by part as numbers, so "1.10" is newer than "1.9". */
   static int compareVersionNames(String first, String second) {
      String[] firstParts = first.split("\\.");
      String[] secondParts = second.split("\\.");
      // Missing trailing parts count as 0, so "2" and "2.0" compare equal and "2.0.1" is newer
      // than "2".
      for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
         // Each part must be a plain integer; "1.2-beta" throws NumberFormatException, which both
         // callers in fetchRemoteConfig catch.
         int difference = Integer.compare(i < firstParts.length ? Integer.parseInt(firstParts[i]) : 0,
                 i < secondParts.length ? Integer.parseInt(secondParts[i]) : 0);
         if (difference != 0) {
            // The first differing part decides; Integer.compare yields -1, 0 or 1, and callers
            // test only the sign.
            return difference;
         }
      }
      return 0;
   }

   /**
    * Reads the flags with false or empty defaults, so before any successful fetch no popup
    * appears. Force update and new version open the same popup, which receives the stored download
    * URL through downloadUrl.
    */
   private final void loadUpdatePreferences() {
      SharedPreferences preferences = this.getSharedPreferences("UPDATE_PREF", MODE_PRIVATE);
      this.newVersion = preferences.getBoolean("NEW_VERSION", false);
      this.isForceUpdate = preferences.getBoolean("IS_FORCE_UPDATE", false);
      this.isShowUpdate = preferences.getBoolean("IS_SHOW_UPDATE", false);
      String url = preferences.getString("DOWNLOAD_URL", "");
      Objects.requireNonNull(url);
      this.downloadUrl = url;
      Log.d("newVersion", String.valueOf(this.newVersion));
      if (this.isForceUpdate) {
         this.showUpdateDialog();
      } else if (this.newVersion) {
         this.showUpdateDialog();
      }

   }

   /**
    * Requests the pending-request count for the logged-in user with a bearer token. A success
    * whose code is "0000" updates the badge, a 401 logs the user out, and network failures are
    * ignored so the badge keeps its last state. Without a connection only a toast is shown.
    */
   private final void fetchBadgeCount() {
      if (ConnectivityChecker.INSTANCE.isConnected(this)) {
         HashMap<String, String> param = new HashMap<>();
         SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
         sessionPrefs.init(this);
         param.put(AttendanceParamKeys.Companion.getUserIdParam(), String.valueOf(sessionPrefs.getUserId()));
         Log.wtf("MainPageActivity", "Isi param CountBadgeBottom :" + param);
         Call<ResponseCountBadgeBottom> call = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class)
                 .getFoPendingRequests(param, "Bearer " + sessionPrefs.getToken());
         this.badgeCall = call;
         // Retrofit delivers these callbacks on the main thread on Android, so the badge views can
         // be touched directly.
         call.enqueue(new Callback<ResponseCountBadgeBottom>() {
            @Override
            public void onResponse(Call<ResponseCountBadgeBottom> call, Response<ResponseCountBadgeBottom> response) {
               if (response.isSuccessful()) {
                  if ("0000".equals(response.body().getCode())) {
                     MainPageActivity.this.updateBadge(response.body().getCount());
                  }
               } else if (response.errorBody() != null && response.code() == 401) {
                  SessionPrefs prefs = SessionPrefs.INSTANCE;
                  prefs.putPrefBoolean(prefs.getLoginKey(), false);
                  Intent intent = new Intent(MainPageActivity.this.getBaseContext(), LoginsActivity.class);
                  // NEW_TASK with CLEAR_TASK empties the current task, so going back from the
                  // login screen cannot return here.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  MainPageActivity.this.startActivity(intent);
                  MainPageActivity.this.finish();
                  Toast.makeText(MainPageActivity.this.getBaseContext(), "Session Expired", Toast.LENGTH_SHORT).show();
               }
            }

            @Override
            public void onFailure(Call<ResponseCountBadgeBottom> call, Throwable t) {
            }
         });
      } else {
         Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Re-sends the stored email and password to the login endpoint on each resume to learn whether
    * a password change is still pending. Error codes other than "0000" are shown in a toast, and a
    * 401 logs out the same way as fetchBadgeCount. This method does not call SessionPrefs.init; in
    * onResume it runs after fetchBadgeCount, which does.
    */
   private final void checkPasswordChanged() {
      if (ConnectivityChecker.INSTANCE.isConnected(this)) {
         HashMap<String, String> param = new HashMap<>();
         AttendanceParamKeys.Companion paramKeys = AttendanceParamKeys.Companion;
         String emailKey = paramKeys.getEmailParam();
         SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
         param.put(emailKey, String.valueOf(sessionPrefs.getUserEmail()));
         param.put(paramKeys.getPasswordParam(), String.valueOf(sessionPrefs.getPassword()));
         RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class).loginFieldOfficer(param).enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
               if (response.isSuccessful()) {
                  if ("0000".equals(response.body().getErrCode())) {
                     // Users who have not changed their password yet are sent to the change-password screen
                     if ("N".equals(response.body().getResults().getUserChangedPass())) {
                        MainPageActivity.this.startActivity(new Intent(MainPageActivity.this.getBaseContext(),
                                ChangePassActivity.class));
                     }
                     Log.d("MainpageActivity", "Isi Response timeoff : " + response.body().getErrCode());
                  } else {
                     Toast.makeText(MainPageActivity.this.getBaseContext(),
                             "Response Gagal = " + response.body().getErrCode(), Toast.LENGTH_LONG).show();
                  }
               } else if (response.errorBody() != null && response.code() == 401) {
                  SessionPrefs prefs = SessionPrefs.INSTANCE;
                  prefs.putPrefBoolean(prefs.getLoginKey(), false);
                  Intent intent = new Intent(MainPageActivity.this, LoginsActivity.class);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  MainPageActivity.this.startActivity(intent);
                  MainPageActivity.this.finish();
                  Toast.makeText(MainPageActivity.this, "Session Expired", Toast.LENGTH_SHORT).show();
               }
               // Logged for every response, including the 401 path after finish.
               Log.e("TAG", "onResponse: " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
               // Only cancelled calls are logged; other failures end silently.
               if (call.isCanceled()) {
                  Log.d("MainpageActivity", "Call Canceled..." + t);
               }
            }
         });
      } else {
         Toast.makeText(this.getBaseContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * A minimum fetch interval of 0 makes every fetchAndActivate contact the server instead of
    * reusing recently fetched values, and the XML defaults apply until a fetch succeeds. Both
    * setters are asynchronous and are not awaited before fetchRemoteConfig starts fetching.
    */
   private final void configureRemoteConfig() {
      FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
              .setMinimumFetchIntervalInSeconds(0L).build();
      this.remoteConfig = FirebaseRemoteConfig.getInstance();
      this.remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
      this.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
   }

   /**
    * The order of pages fixes the indexes used elsewhere: 0 Home, 1 Employees, 2 Inbox, 3 Setting,
    * matching the navigation listener in onCreate and openAccountTab.
    */
   private final void setupViewPager(ViewPager viewPager) {
      FragmentPagerAdapter adapter = new FragmentPagerAdapter(this.getSupportFragmentManager());
      adapter.addFragment(new HomeFragment());
      adapter.addFragment(new EmployeesFragment());
      adapter.addFragment(new InboxFragment());
      adapter.addFragment(new SettingFragment());
      viewPager.setAdapter(adapter);
   }

   /**
    * Example: "0" hides the badge, "5" sets its text to 5 and shows it; the count is compared as a
    * string, so "00" would be shown.
    */
   private final void updateBadge(String count) {
      TextView badgeText;
      if ("0".equals(count)) {
         badgeText = this.bindingBadgeText.badgeText;
         if (badgeText == null) {
            return;
         }

         badgeText.setVisibility(View.GONE);
      } else {
         TextView textView = this.bindingBadgeText.badgeText;
         if (textView != null) {
            textView.setText(count);
         }

         badgeText = this.bindingBadgeText.badgeText;
         if (badgeText == null) {
            return;
         }

         badgeText.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Moves the pager to page 3 and checks the Account item so the bottom bar matches the page.
    */
   public final void openAccountTab() {
      this.binding.vpMainPage.setCurrentItem(3);
      this.binding.botNavBar.getMenu().findItem(R.id.Account).setChecked(true);
   }

   /**
    * Can run several times (from onStart, after a fetch, after a real-time update); dismissing the
    * earlier popup first keeps only one on screen. While the activity is finishing or destroyed
    * the popup is not shown but is still stored as updatePopup.
    */
   public final void showUpdateDialog() {
      Bundle args = new Bundle();
      args.putString("DOWNLOAD_URL", this.downloadUrl);
      DialogFragment previousPopup = this.updatePopup;
      if (previousPopup != null) {
         previousPopup.dismiss();
      }

      this.updatePopup = new UpdatePopupFragment();
      this.updatePopup.setArguments(args);
      if (!this.isFinishing() && !this.isDestroyed()) {
         this.updatePopup.show(this.getSupportFragmentManager(), "PopUpUpdate");
      }

   }

   @Override
   public void onBackPressed() {
      // Fragment back-stack entries are popped before the double-press rule applies.
      if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
         this.getSupportFragmentManager().popBackStack();
      } else if (this.backPressedOnce) {
         super.onBackPressed();
      } else {
         // Example: a second press within 2000 ms of the first falls through to the default
         // handling and leaves; after 2000 ms the flag resets and the next press only shows the
         // toast again.
         this.backPressedOnce = true;
         Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();
         new Handler().postDelayed(() -> this.backPressedOnce = false, 2000L);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = MainPageBinding.inflate(this.getLayoutInflater());
      RelativeLayout root = this.binding.getRoot();
      this.setContentView(root);
      WindowHelper.configureWindow(this.getWindow());
      this.fetchBadgeCount();

      // The badge is inflated into the second navigation item when it is available
      View secondChild = this.binding.botNavBar.getChildAt(1);
      BottomNavigationItemView itemView = secondChild instanceof BottomNavigationItemView
              ? (BottomNavigationItemView) secondChild : null;
      // When itemView is null, inflate has no parent and returns the badge layout's own view,
      // which is then attached to botNavBar below.
      this.notificationsBadges = LayoutInflater.from(this).inflate(R.layout.badge_text, itemView, true);
      this.bindingBadgeText = BadgeTextBinding.bind(this.notificationsBadges);

      TextView badgeText = this.bindingBadgeText.badgeText;
      if (badgeText != null) {
         badgeText.setText(String.valueOf(this.badgeCount));
      }

      ViewGroup bottomNavigation = this.binding.botNavBar;
      if (bottomNavigation != null) {
         bottomNavigation.addView(this.notificationsBadges);
      }

      badgeText = this.bindingBadgeText.badgeText;
      if (badgeText != null) {
         badgeText.setVisibility(View.GONE);
      }

      this.binding.botNavBar.inflateMenu(R.menu.menu_nav_bar_non_curved);
      // Each menu id maps to the page index set in setupViewPager; returning true marks the tapped
      // item as selected, unknown ids included.
      this.binding.botNavBar.setOnNavigationItemSelectedListener(item -> {
         switch (item.getItemId()) {
            case R.id.Account:
               this.binding.vpMainPage.setCurrentItem(3);
               return true;
            case R.id.Contact:
               this.binding.vpMainPage.setCurrentItem(1);
               return true;
            case R.id.Home:
               this.binding.vpMainPage.setCurrentItem(0);
               return true;
            case R.id.Inbox:
               this.binding.vpMainPage.setCurrentItem(2);
               return true;
            default:
               return true;
         }
      });
      // The chat button only shows a toast.
      this.binding.ivChat.setOnClickListener(view ->
              Toast.makeText(this, "Di Command (Firebase Error)", Toast.LENGTH_SHORT).show());

      NonSwipeableViewPager viewPager = this.binding.vpMainPage;
      this.setupViewPager(viewPager);
      this.fetchRemoteConfig();
   }

   @Override
   protected void onResume() {
      // Each return to the foreground refreshes the badge and rechecks the password, so the first
      // launch sends the badge request twice, once from onCreate and once here.
      super.onResume();
      this.fetchBadgeCount();
      this.checkPasswordChanged();
      WindowHelper.configureWindow(this.getWindow());
   }

   @Override
   protected void onStart() {
      // Opens the popup from flags stored by an earlier fetch; on first launch they default to
      // false and nothing appears until the fetch completes.
      super.onStart();
      this.loadUpdatePreferences();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Removing the real-time registration stops config updates from reaching this destroyed
      // activity.
      this.configUpdateRegistration.remove();
   }

   public final void startIntent(Intent intent) {
      this.startActivity(intent);
   }
}
