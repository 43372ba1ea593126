/*
 * Hosts one feature page chosen by a menu type. onCreate inflates the layout, configures the
 * window and reads the incoming bundle and its type string from the launching intent.
 * showSelectedFragment then maps that type to a fragment and a toolbar title. It hands the whole
 * bundle to the fragment as arguments and places the fragment in frameLayout without a back stack
 * entry. addFragment swaps in further pages, and the public show/hide methods switch the loading
 * and no-data layouts. The toolbar's up arrow pops the back stack when it has entries and
 * otherwise finishes the activity.
 */
package com.example.sgostarterkit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.attendance.AttendanceApprovalFragment;
import app.attendance.AttendanceFragment;
import app.attendance.AttendanceFragment2;
import app.attendance.ClockInOutFragment;
import app.attendance.LiveAttendanceFragment;
import app.binding.DetailMenuBinding;
import app.calendar.CalendarFragment;
import app.payslip.DetailEmployeeFragment;
import app.payslip.HistoryFragment;
import app.payslip.PopUpPayslipFragment;
import app.payslip.RequestFragment;
import app.payslip.RequestShiftFragment;
import app.reimbursement.ReimbursementFragment;
import app.session.AppConstants;
import app.session.BundleKeys;
import app.session.WindowHelper;
import app.timeoff.RequestTimeOffFragment;
import app.timeoff.TimeOffApprovalFragment;

import com.sgo.starterkit.R;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import java.util.Objects;

public final class DetailMenuActivity extends AppCompatActivity {
   /**
    * Assigned first thing in onCreate. Every other method reaches the views through it, so none of
    * them may run before onCreate.
    */
   private DetailMenuBinding binding;
   /**
    * Type string read from the bundle under BundleKeys' type key. showSelectedFragment compares it
    * against the AppConstants menu values to pick a fragment.
    */
   public String typeMenu;
   /**
    * Bundle taken from the launching intent. The same object is given to the chosen fragment as
    * its arguments, so the fragment sees the type and every other extra.
    */
   public Bundle incomingBundle;
   /**
    * Title of the first page. It is set only in showSelectedFragment and reused for the title
    * after the up button pops the back stack.
    */
   public String fragName;

   public final String getTypeMenu() {
      return this.typeMenu;
   }

   public final void setTypeMenu(String typeMenu) {
      this.typeMenu = typeMenu;
   }

   public final Bundle getIncomingBundle() {
      return this.incomingBundle;
   }

   public final void setIncomingBundle(Bundle incomingBundle) {
      this.incomingBundle = incomingBundle;
   }

   public final String getFragName() {
      return this.fragName;
   }

   public final void setFragName(String fragName) {
      this.fragName = fragName;
   }

   /**
    * The order matters. readIntentExtras must fill incomingBundle and typeMenu before
    * showSelectedFragment reads them, and setContentView must run before any binding view is
    * touched.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = DetailMenuBinding.inflate(this.getLayoutInflater());
      RelativeLayout root = this.binding.getRoot();
      this.setContentView(root);
      WindowHelper.configureWindow(this.getWindow());
      this.observeWindowState();
      this.readIntentExtras();
      this.showSelectedFragment();
   }

   /**
    * Replaces whatever frameLayout holds with fragment, tagged fragName. When addToBackStack is
    * true the replacement is recorded under that name, so popping restores the previous page. The
    * toolbar shows fragName, but the fragName field is not changed, so a later pop sets the title
    * back to the first page's name.
    */
   public final void addFragment(Fragment fragment, String fragName, boolean addToBackStack) {
      FragmentTransaction transaction;
      if (addToBackStack) {
         transaction = this.getSupportFragmentManager().beginTransaction();
         // commit only schedules the transaction, so the fragment is attached on a later
         // main-thread pass, after setupToolbar below has already run.
         transaction.replace(this.binding.frameLayout.getId(), fragment, fragName).addToBackStack(fragName).commit();
      } else {
         transaction = this.getSupportFragmentManager().beginTransaction();
         transaction.replace(this.binding.frameLayout.getId(), fragment, fragName).commit();
      }

      this.setupToolbar(fragName);
   }

   /**
    * Each show/hide pair swaps only its own state layout
    * against the fragment container, and the other state layout keeps its visibility.
    */
   public final void showErrorStateHideFragment() {
      this.binding.noDataLayout.setVisibility(View.VISIBLE);
      this.binding.frameLayout.setVisibility(View.GONE);
   }

   public final void hideErrorStateShowFragment() {
      this.binding.noDataLayout.setVisibility(View.GONE);
      this.binding.frameLayout.setVisibility(View.VISIBLE);
   }

   public final void showLoadingHideFragment() {
      this.binding.loadingProgress.setVisibility(View.VISIBLE);
      this.binding.frameLayout.setVisibility(View.GONE);
   }

   public final void hideLoadingShowFragment() {
      this.binding.loadingProgress.setVisibility(View.GONE);
      this.binding.frameLayout.setVisibility(View.VISIBLE);
   }

   /**
    * Called once from onCreate. Keyboard hide events are ignored, so the window is reconfigured
    * only on keyboard show, in onCreate and in onResume.
    */
   private final void observeWindowState() {
      KeyboardVisibilityEvent.setEventListener(this, isShow -> onKeyboardVisibilityChanged(this, isShow));
   }

   private static final void onKeyboardVisibilityChanged(DetailMenuActivity activity, boolean isShow) {
      // Reapply the window setup once the keyboard is shown.
      if (isShow) {
         WindowHelper.configureWindow(activity.getWindow());
      }

   }

   /**
    * Each check compares typeMenu with one constant using Objects.equals, which accepts null on
    * either side. The checks are separate ifs, so if two constants held the same string the later
    * check would decide. Several types share a class: asset, transport and reimbursement requests
    * all use RequestFragment, and the four record types use HistoryFragment. Such fragments can
    * only tell their page apart through the arguments set below.
    */
   private final void showSelectedFragment() {
      Bundle extras = this.getIncomingBundle();
      Fragment fragment = null;
      if (extras != null) {
         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getRequestAttendanceMenu())) {
            this.setFragName("Request Attendance");
            fragment = new AttendanceFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getRequestTimeOffMenu())) {
            this.setFragName("Request Time Off");
            fragment = new RequestFragment();
         }

         // Reuses the title of the request-time-off type but shows RequestTimeOffFragment instead
         // of RequestFragment.
         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getTimeOffMenu())) {
            this.setFragName("Request Time Off");
            fragment = new RequestTimeOffFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getRequestAssetMenu())) {
            this.setFragName("Request Asset");
            fragment = new RequestFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getRequestTransportMenu())) {
            this.setFragName("Request Transport");
            fragment = new RequestFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getRequestReimbursementMenu())) {
            this.setFragName("Request Reimbursement");
            fragment = new RequestFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getAttendanceMenu())) {
            this.setFragName("Attendance");
            fragment = new AttendanceFragment2();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getTimeOffApprovalMenu())) {
            this.setFragName("Time Off Approval");
            fragment = new TimeOffApprovalFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getAttendanceApprovalMenu())) {
            this.setFragName("Attendance");
            fragment = new AttendanceApprovalFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getReimbursementMenu())) {
            this.setFragName("Request Reimbusement");
            fragment = new ReimbursementFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getPayslipMenu())) {
            this.setFragName("My Payslip");
            fragment = new PopUpPayslipFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getLiveAttendanceMenu())) {
            this.setFragName("Live Attandance");
            fragment = new LiveAttendanceFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getRequestShiftMenu())) {
            this.setFragName("Request Shift");
            fragment = new RequestShiftFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getAssetRecordMenu())) {
            this.setFragName("Asset Record");
            fragment = new HistoryFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getReimbursementRecordMenu())) {
            this.setFragName("Reimbursement Record");
            fragment = new HistoryFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getSalaryRecordMenu())) {
            this.setFragName("Sallary Record");
            fragment = new HistoryFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getTransportRecordMenu())) {
            this.setFragName("Transport Record");
            fragment = new HistoryFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getCalendarMenu())) {
            this.setFragName("Calendar");
            fragment = new CalendarFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getEmployeeInformationMenu())) {
            this.setFragName("Employee Information");
            fragment = new DetailEmployeeFragment();
         }

         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getClockInMenu())) {
            this.setFragName("Clock In");
            fragment = new ClockInOutFragment();
         }

         // Clock in and clock out share ClockInOutFragment and differ only in the title and in the
         // arguments bundle.
         if (Objects.equals(this.getTypeMenu(), AppConstants.INSTANCE.getClockOutMenu())) {
            this.setFragName("Clock Out");
            fragment = new ClockInOutFragment();
         }

         // The bundle is set before the transaction commits, because a fragment's arguments must
         // be in place before it is added.
         fragment.setArguments(this.getIncomingBundle());
      }

      // The first page gets no back stack entry, so the first up press on it reaches the finish
      // branch of onOptionsItemSelected.
      this.replaceFragment(fragment, this.getFragName());
      this.setupToolbar(this.getFragName());
   }

   /**
    * Same replace as addFragment without back stack, but it does not touch the toolbar, so the
    * caller sets the title itself.
    */
   private final void replaceFragment(Fragment fragment, String fragName) {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      transaction.replace(this.binding.frameLayout.getId(), fragment, fragName).commit();
   }

   /**
    * Runs after every fragment change so the title matches the page shown. Each ActionBar call is
    * guarded against a null from getSupportActionBar(), and the navigation icon is set again every time.
    */
   private final void setupToolbar(String page) {
      // Attaches the toolbar again on every call. That is why getSupportActionBar is read fresh
      // before each setting.
      this.setSupportActionBar(this.binding.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         // The built-in title is hidden so that only toolbarTitle shows the page name.
         actionBar.setDisplayShowTitleEnabled(false);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(true);
      }

      this.binding.toolbarTitle.setText(page);
      // The icon is set after up navigation is enabled, so this arrow replaces the default up
      // indicator.
      this.binding.toolbar.setNavigationIcon(R.drawable.left_arrow);
   }

   /**
    * Reapplies the window setup each time the activity returns to the foreground, in addition to
    * onCreate and keyboard-show events.
    */
   @Override
   protected void onResume() {
      super.onResume();
      WindowHelper.configureWindow(this.getWindow());
   }

   /**
    * Objects.requireNonNull throws NullPointerException when the intent lacks the bundle extra or
    * the bundle lacks the type string. That stops onCreate before any fragment is shown.
    */
   private final void readIntentExtras() {
      Intent intent = this.getIntent();
      if (intent != null) {
         Bundle bundle = intent.getBundleExtra(BundleKeys.INSTANCE.getBundleKey());
         Objects.requireNonNull(bundle);
         this.setIncomingBundle(bundle);
         String type = this.getIncomingBundle().getString(BundleKeys.INSTANCE.getTypeKey());
         Objects.requireNonNull(type);
         this.setTypeMenu(type);
         // Logs the full bundle contents, including every extra passed in.
         Log.d("DetailMenuActivity", "ISI BUNDLE FROM MAIN_PAGE : " + this.getIncomingBundle());
      }

   }

   /**
    * android.R.id.home is the toolbar's up arrow, and returning true marks it as handled.
    * popBackStack is also asynchronous; the title is reset at once from the fragName field.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == android.R.id.home) {
         int backStackCount = this.getSupportFragmentManager().getBackStackEntryCount();
         if (backStackCount > 0) {
            this.getSupportFragmentManager().popBackStack();
            this.setupToolbar(this.getFragName());
         } else {
            this.finish();
         }

         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
