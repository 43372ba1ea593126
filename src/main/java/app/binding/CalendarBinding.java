/*
 * Holds typed references to six child views of a RelativeLayout root: two RelativeLayouts, one
 * RecyclerView and three TextViews. The static bind method looks each one up by id under an
 * already inflated root, in a fixed order, and hands them with the root to the private
 * constructor. Every field is final and set only there, so a returned instance always has all six
 * views. If any lookup fails, bind throws instead of returning a partial object.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class CalendarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNextYear;

  @NonNull
  public final RelativeLayout btnPreviousYear;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TextView tvMonthAndYear;

  @NonNull
  public final TextView tvShowResult;

  @NonNull
  public final TextView tvYear;

  private CalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnNextYear, @NonNull RelativeLayout btnPreviousYear,
      @NonNull RecyclerView rvMonth, @NonNull TextView tvMonthAndYear,
      @NonNull TextView tvShowResult, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnNextYear = btnNextYear;
    this.btnPreviousYear = btnPreviousYear;
    this.rvMonth = rvMonth;
    this.tvMonthAndYear = tvMonthAndYear;
    this.tvShowResult = tvShowResult;
    this.tvYear = tvYear;
  }

  /**
   * Each lookup casts its result to the declared field type, so a view with the right id but
   * another class throws ClassCastException rather than returning null.
   */
  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_nextYear;
      RelativeLayout btnNextYear = ViewBindings.findChildViewById(rootView, id);
      if (btnNextYear == null) {
        break missingId;
      }

      id = R.id.btn_previousYear;
      RelativeLayout btnPreviousYear = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousYear == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.tv_monthAndYear;
      TextView tvMonthAndYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAndYear == null) {
        break missingId;
      }

      id = R.id.tv_showResult;
      TextView tvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResult == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout only after all children are found, so a
      // different root type fails here.
      return new CalendarBinding((RelativeLayout) rootView, btnNextYear, btnPreviousYear, rvMonth,
          tvMonthAndYear, tvShowResult, tvYear);
    }
    // Example: if only tv_year is absent, the first five lookups succeed, id still holds
    // R.id.tv_year, and the message ends with that id's full resource name in the form
    // package:id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
