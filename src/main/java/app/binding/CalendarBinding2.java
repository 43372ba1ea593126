/*
 * Binds a calendar-style screen whose LinearLayout root holds an app bar, a month row, tabs, a
 * nested scroll view, three TextViews and a ViewPager. bind looks up all eight views below the
 * root in the order the fields are declared and passes them to the private constructor. It throws
 * a NullPointerException naming the first id it cannot find. The fields are final and set once, so
 * the binding stays fixed to the views of the root it was built from.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sgo.starterkit.R;

public final class CalendarBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView calendarDescriptionText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the arguments unchanged; only bind calls it, after every lookup has returned non-null.
   */
  private CalendarBinding2(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout monthLayout, @NonNull TabLayout tabLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView calendarDescriptionText,
      @NonNull TextView dateText, @NonNull TextView requestText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.monthLayout = monthLayout;
    this.tabLayout = tabLayout;
    this.scrollView = scrollView;
    this.calendarDescriptionText = calendarDescriptionText;
    this.dateText = dateText;
    this.requestText = requestText;
    this.viewPager = viewPager;
  }

  /**
   * Each lookup is also a cast, AppBarLayout, TabLayout, NestedScrollView and ViewPager included,
   * so a view of another class under one of these ids throws ClassCastException instead.
   */
  @NonNull
  public static CalendarBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_barlayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_chosingmonth;
      LinearLayout monthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.my_tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_calendarDesxription;
      TextView calendarDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calendarDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_dateCalendar;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_req_timeoff;
      TextView requestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      // Last lookup; the ViewPager is only reached once the seven views above were all found.
      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CalendarBinding2((LinearLayout) rootView, appBarLayout, monthLayout, tabLayout,
          scrollView, calendarDescriptionText, dateText, requestText, viewPager);
    }
    // E.g. with every view present except R.id.tv_req_timeoff, id still holds that value here and
    // the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
