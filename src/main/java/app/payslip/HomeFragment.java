/*
 * Home screen that greets the signed-in user and offers shortcut tiles to other menus.
 * onViewCreated binds the layout, initialises SessionPrefs with the host activity, and fills the
 * initials badge, name and position from it. It then sets the greeting and attaches the click
 * listeners. Five tiles build a Bundle whose id key holds an AppConstants menu value, wrap it
 * under the bundle key and hand the intent to navigateTo, which starts it through
 * MainPageActivity. The lytGaji tile only shows a "Coming Soon!" toast, and the profile badge
 * switches the host to its account tab.
 */
package app.payslip;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.example.sgostarterkit.Activity.MainPageActivity;
import com.sgo.starterkit.R;

import app.binding.HomeBinding;
import app.session.AppConstants;
import app.session.BundleKeys;
import app.session.SessionPrefs;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class HomeFragment extends Fragment {
    /**
     * Log tag used by the tile handlers when they print the bundle they send.
     */
    private final String TAG = "HomeFragment";
    private final String FINE_LOCATION_PERMISSION = "android.permission.ACCESS_FINE_LOCATION";
    private final String COARSE_LOCATION_PERMISSION = "android.permission.ACCESS_COARSE_LOCATION";
    private final int LOCATION_REQUEST_CODE = 1234;
    private HomeBinding binding;

    /**
     * Same rule as navigateTo: the host must be MainPageActivity, and nothing happens while the
     * fragment is detached.
     */
    private final void openAccountTab() {
        if (this.getActivity() != null) {
            MainPageActivity activity = (MainPageActivity)this.getActivity();
            Objects.requireNonNull(activity);
            activity.openAccountTab();
        }

    }

    /**
     * Calendar.HOUR_OF_DAY ranges 0–23. Hours 12–16 give afternoon, 17–20
     * evening, 21–23 night, and 0–11 morning. For example, 20 gives "Good Evening" and 9 gives
     * "Good Morning".
     */
    private final void updateGreeting() {
        // Calendar.getInstance uses the device's default time zone, so the greeting follows local
        // time. For example, 12 gives "Good Afternoon", 17 gives "Good Evening" and 11 gives "Good
        // Morning".
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String greeting = hour >= 12 && hour < 17 ? "Good Afternoon" : (hour >= 17 && hour < 21 ? "Good Evening" : (hour >= 21 && hour < 24 ? "Good Night" : "Good Morning"));
        // binding must already be set, so this runs only after onViewCreated assigns it.
        binding.tvUserGreeting.setText(greeting);
    }

    private final void setupClickListeners() {
        final HomeFragment host = this;
        // Each lambda passes host to a static handler that builds and sends the intent for one
        // tile.
        binding.lytRembes.setOnClickListener( (view)-> openRequestReimbursementMenu(host, view));
        binding.lytCuti.setOnClickListener((view)-> openRequestTimeOffMenu(host, view));
        binding.lytLiveAttendance.setOnClickListener((view)-> openLiveAttendanceMenu(host, view));
        binding.lytAttendance.setOnClickListener((view)-> openAttendanceMenu(host, view));
        binding.lytCalendar.setOnClickListener((view)-> openCalendarMenu(host, view));
        binding.lytGaji.setOnClickListener((view)-> showComingSoon(host, view));
        binding.photoProfile.setOnClickListener((view)-> onPhotoProfileClick(host, view));
    }

    /**
     * Unlike the other tiles, this bundle also carries the user's role from SessionPrefs and a
     * sub-menu constant, so DetailMenuActivity receives three strings. The bundle is logged before
     * the intent is built.
     */
    private static final void openRequestReimbursementMenu(HomeFragment fragment, View view) {
        Bundle bundle = new Bundle();
        BundleKeys.Companion keys = BundleKeys.Companion;
        AppConstants.Companion menuValues = AppConstants.Companion;
        bundle.putString(keys.getIdKey(), menuValues.getRequestReimbursementMenu());
        bundle.putString(keys.getRoleKey(), SessionPrefs.INSTANCE.getRole());
        bundle.putString(keys.getSubMenuKey(), menuValues.getRequestReimbursementSubMenu());
        Log.d(fragment.TAG, "ISI BUNDLE MENU : " + bundle);
        Intent intent = new Intent(fragment.getActivity(), DetailMenuActivity.class);
        intent.putExtra(keys.getBundleKey(), bundle);
        fragment.navigateTo(intent);
    }

    /**
     * Carries only the menu id under the id key. The attendance, live attendance and calendar
     * tiles use the same shape with their own constants.
     */
    private static final void openRequestTimeOffMenu(HomeFragment fragment, View view) {
        Bundle bundle = new Bundle();
        BundleKeys.Companion keys = BundleKeys.Companion;
        bundle.putString(keys.getIdKey(), AppConstants.Companion.getRequestTimeOffMenu());
        Log.d(fragment.TAG, "ISI BUNDLE MENU : " + bundle);
        Intent intent = new Intent(fragment.getActivity(), DetailMenuActivity.class);
        intent.putExtra(keys.getBundleKey(), bundle);
        fragment.navigateTo(intent);
    }

    /**
     * Same bundle shape as openRequestTimeOffMenu, with the live attendance menu constant.
     */
    private static final void openLiveAttendanceMenu(HomeFragment fragment, View view) {
        Bundle bundle = new Bundle();
        BundleKeys.Companion keys = BundleKeys.Companion;
        bundle.putString(keys.getIdKey(), AppConstants.Companion.getLiveAttendanceMenu());
        Log.d(fragment.TAG, "ISI BUNDLE MENU : " + bundle);
        Intent intent = new Intent(fragment.getActivity(), DetailMenuActivity.class);
        intent.putExtra(keys.getBundleKey(), bundle);
        fragment.navigateTo(intent);
    }

    /**
     * Same bundle shape as openRequestTimeOffMenu, with the attendance menu constant.
     */
    private static final void openAttendanceMenu(HomeFragment fragment, View view) {
        Bundle bundle = new Bundle();
        BundleKeys.Companion keys = BundleKeys.Companion;
        bundle.putString(keys.getIdKey(), AppConstants.Companion.getAttendanceMenu());
        Log.d(fragment.TAG, "ISI BUNDLE MENU : " + bundle);
        Intent intent = new Intent(fragment.getActivity(), DetailMenuActivity.class);
        intent.putExtra(keys.getBundleKey(), bundle);
        fragment.navigateTo(intent);
    }

    /**
     * Same bundle shape as openRequestTimeOffMenu, with the calendar menu constant.
     */
    private static final void openCalendarMenu(HomeFragment fragment, View view) {
        Bundle bundle = new Bundle();
        BundleKeys.Companion keys = BundleKeys.Companion;
        bundle.putString(keys.getIdKey(), AppConstants.Companion.getCalendarMenu());
        Log.d(fragment.TAG, "ISI BUNDLE MENU : " + bundle);
        Intent intent = new Intent(fragment.getActivity(), DetailMenuActivity.class);
        intent.putExtra(keys.getBundleKey(), bundle);
        fragment.navigateTo(intent);
    }

    /**
     * Shows a short toast and starts no screen.
     */
    private static final void showComingSoon(HomeFragment fragment, View view) {
        FragmentActivity activity = fragment.getActivity();
        Toast.makeText(activity, "Coming Soon!", Toast.LENGTH_SHORT).show();
    }

    private static final void onPhotoProfileClick(HomeFragment fragment, View view) {
        fragment.openAccountTab();
    }

    /**
     * Intents are started through MainPageActivity.startIntent rather than startActivity. The cast
     * throws if the host is another activity type, and a detached fragment drops the intent.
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
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeBinding viewBinding = HomeBinding.bind(view);
        this.binding = viewBinding;
        SessionPrefs prefs = SessionPrefs.INSTANCE;
        FragmentActivity activity = this.getActivity();
        Objects.requireNonNull(activity);
        // SessionPrefs is initialised with the host activity here, before the getters below read
        // the name and position. requireNonNull throws if the fragment has no activity.
        prefs.init(activity);
        // Initials: first letter of the name and the letter after the first space
        String firstInitial = String.valueOf(prefs.getName()).substring(0, 1);
        // With no space, indexOf returns -1 and there is no second letter: "Ab" gives "A", "Ab Cd"
        // gives "AC". The name must not be empty; spaces at its ends are trimmed first, so "Ab "
        // gives "A".
        int spaceIndex = String.valueOf(prefs.getName()).trim().indexOf(" ");
        TextView photoProfile = this.binding.photoProfile;
        String nameString = String.valueOf(prefs.getName()).trim();
        int startIndex = spaceIndex + 1;
        int endIndex = spaceIndex + 2;
        // endIndex is one past startIndex, so exactly one character after the first space is
        // taken. For example, "Rina Sari Dewi" gives spaceIndex 4 and substring(5, 6) = "S", so
        // the badge reads "RS"; later words are ignored.
        String nameSearchInit = spaceIndex < 0 ? "" : nameString.substring(startIndex, endIndex);
        photoProfile.setText(firstInitial + nameSearchInit);

        TextView userName = this.binding.tvUserName;
        userName.setText(prefs.getName());

        TextView position = this.binding.tvPosision;
        position.setText(prefs.getPosition());
        // The greeting is computed once per view creation and does not change while the screen
        // stays open.
        this.updateGreeting();
        // Listeners are attached last, after binding and the texts are set.
        this.setupClickListeners();
    }
}
