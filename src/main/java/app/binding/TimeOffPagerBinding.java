/*
 * Binds a pager page under a LinearLayout root: a container, a RecyclerView and four TextViews.
 * bind looks up the six views below the root in declaration order and calls the private
 * constructor once all are found. Otherwise it throws a NullPointerException built from the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class TimeOffPagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final RecyclerView timeOffList;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView emptyText;

  /**
   * Filled from R.id.tvTest; like every field here it is required, so a layout without that view
   * cannot be bound.
   */
  @NonNull
  public final TextView testText;

  private TimeOffPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pagerLayout,
      @NonNull RecyclerView timeOffList, @NonNull TextView dateText, @NonNull TextView filterText,
      @NonNull TextView emptyText, @NonNull TextView testText) {
    this.rootView = rootView;
    this.pagerLayout = pagerLayout;
    this.timeOffList = timeOffList;
    this.dateText = dateText;
    this.filterText = filterText;
    this.emptyText = emptyText;
    this.testText = testText;
  }

  /**
   * The empty-state TextView and the list are both required, so bind never chooses between them;
   * each must exist in the layout.
   */
  @NonNull
  public static TimeOffPagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lyt_allTimeOffPager;
      LinearLayout pagerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.rv_allTimeOffPager;
      RecyclerView timeOffList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (timeOffList == null) {
        break missingId;
      }

      id = R.id.tv_dateTimeOffPager;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_filterTimeOffPager;
      TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // Reached only after the container, list, date and filter views were all found.
      id = R.id.tv_noAnyTimeOff;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView testText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      return new TimeOffPagerBinding((LinearLayout) rootView, pagerLayout, timeOffList, dateText,
          filterText, emptyText, testText);
    }
    // With four views present and R.id.tv_noAnyTimeOff missing, id holds that value, and the later
    // lookup is never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
