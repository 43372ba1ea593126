/*
 * Collects a BottomNavigationView, a TextView and a ViewPager from under a RelativeLayout root.
 * The static bind method looks them up by id in that order and returns a binding with all three,
 * or throws when one is absent. The fields are final, and only the private constructor sets them.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sgo.starterkit.R;

public final class InboxBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView navigationViewInbox;

  @NonNull
  public final TextView tvInboxBaru;

  @NonNull
  public final ViewPager vpInboxActivity;

  private InboxBinding2(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView navigationViewInbox, @NonNull TextView tvInboxBaru,
      @NonNull ViewPager vpInboxActivity) {
    this.rootView = rootView;
    this.navigationViewInbox = navigationViewInbox;
    this.tvInboxBaru = tvInboxBaru;
    this.vpInboxActivity = vpInboxActivity;
  }

  @NonNull
  public static InboxBinding2 bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      // The id my_navigationViewInbox maps to the field navigationViewInbox, so an error about
      // this view names the id with its my_ prefix.
      id = R.id.my_navigationViewInbox;
      BottomNavigationView navigationViewInbox = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewInbox == null) {
        break missingId;
      }

      id = R.id.tvinboxbaru;
      TextView tvInboxBaru = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxBaru == null) {
        break missingId;
      }

      id = R.id.vp_inboxActivity;
      ViewPager vpInboxActivity = ViewBindings.findChildViewById(rootView, id);
      if (vpInboxActivity == null) {
        break missingId;
      }

      return new InboxBinding2((RelativeLayout) rootView, navigationViewInbox, tvInboxBaru,
          vpInboxActivity);
    }
    // Reached only through a break, so id is always one of the three ids above and is never
    // unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
