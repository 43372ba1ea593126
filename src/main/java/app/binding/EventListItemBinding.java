/*
 * Wraps three TextViews of a RelativeLayout root. bind finds them by id in the order
 * createdeventlist, reqEventlist, tv_rangelist and stores them through the private constructor. It
 * throws NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class EventListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createdEventList;

  @NonNull
  public final TextView reqEventList;

  @NonNull
  public final TextView tvRangeList;

  private EventListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createdEventList, @NonNull TextView reqEventList,
      @NonNull TextView tvRangeList) {
    this.rootView = rootView;
    this.createdEventList = createdEventList;
    this.reqEventList = reqEventList;
    this.tvRangeList = tvRangeList;
  }

  @NonNull
  public static EventListItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.createdeventlist;
      // The id names differ in case from the field names, so createdeventlist feeds
      // createdEventList; the exception message uses the id name, not the field name.
      TextView createdEventList = ViewBindings.findChildViewById(rootView, id);
      if (createdEventList == null) {
        break missingId;
      }

      id = R.id.reqEventlist;
      TextView reqEventList = ViewBindings.findChildViewById(rootView, id);
      if (reqEventList == null) {
        break missingId;
      }

      id = R.id.tv_rangelist;
      TextView tvRangeList = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeList == null) {
        break missingId;
      }

      // Casting the root assumes a RelativeLayout; another root class throws ClassCastException
      // even when all three children exist.
      return new EventListItemBinding((RelativeLayout) rootView, createdEventList, reqEventList,
          tvRangeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
