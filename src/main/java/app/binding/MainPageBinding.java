/*
 * Binds five views under a RelativeLayout root, including a CurvedBottomNavBar and a
 * NonSwipeableViewPager, and can also inflate the activity_main_page layout itself. Both inflate
 * overloads end in bind, which looks the views up by id and fills the final fields through the
 * private constructor. getRoot then returns the root so it can be shown. A binding exists only
 * when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.sgostarterkit.Utils.CurvedBottomNavBar;
import com.example.sgostarterkit.Utils.NonSwipeableViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sgo.starterkit.R;

public final class MainPageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView botNavBar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final RelativeLayout lytMyBotNavBar;

  @NonNull
  public final CurvedBottomNavBar myBottomNavBar;

  @NonNull
  public final NonSwipeableViewPager vpMainPage;

  private MainPageBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView botNavBar, @NonNull ImageView ivChat,
      @NonNull RelativeLayout lytMyBotNavBar, @NonNull CurvedBottomNavBar myBottomNavBar,
      @NonNull NonSwipeableViewPager vpMainPage) {
    this.rootView = rootView;
    this.botNavBar = botNavBar;
    this.ivChat = ivChat;
    this.lytMyBotNavBar = lytMyBotNavBar;
    this.myBottomNavBar = myBottomNavBar;
    this.vpMainPage = vpMainPage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without layout params from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the inflater build the
    // root's layout params from parent; the view is attached separately below.
    View root = inflater.inflate(R.layout.activity_main_page, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to the field type, so a view with the matching id but another
   * class throws ClassCastException.
   */
  @NonNull
  public static MainPageBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.botNavBar;
      BottomNavigationView botNavBar = ViewBindings.findChildViewById(rootView, id);
      if (botNavBar == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.lyt_my_botNavBar;
      RelativeLayout lytMyBotNavBar = ViewBindings.findChildViewById(rootView, id);
      if (lytMyBotNavBar == null) {
        break missingId;
      }

      id = R.id.my_bottomNavBar;
      CurvedBottomNavBar myBottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (myBottomNavBar == null) {
        break missingId;
      }

      id = R.id.vp_mainPage;
      NonSwipeableViewPager vpMainPage = ViewBindings.findChildViewById(rootView, id);
      if (vpMainPage == null) {
        break missingId;
      }

      return new MainPageBinding((RelativeLayout) rootView, botNavBar, ivChat, lytMyBotNavBar,
          myBottomNavBar, vpMainPage);
    }
    // Reached only when a lookup returned null. Example: a missing vp_mainPage after four
    // successful lookups leaves id at R.id.vp_mainPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
