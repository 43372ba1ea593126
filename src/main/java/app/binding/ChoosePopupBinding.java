/*
 * Gives typed access to a RelativeLayout root's two TextViews and one RecyclerView. The static
 * bind method finds them by id and the private constructor stores them in final fields. An
 * instance exists only when all three views were found.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ChoosePopupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelChoose;

  @NonNull
  public final TextView chooseType;

  @NonNull
  public final RecyclerView rvPopUpChoosing;

  private ChoosePopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelChoose,
      @NonNull TextView chooseType, @NonNull RecyclerView rvPopUpChoosing) {
    this.rootView = rootView;
    this.cancelChoose = cancelChoose;
    this.chooseType = chooseType;
    this.rvPopUpChoosing = rvPopUpChoosing;
  }

  /**
   * Checks cancelChoose, then chooseType, then rv_popUpChoosing; a null result stops any further
   * lookups.
   */
  @NonNull
  public static ChoosePopupBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelChoose;
      TextView cancelChoose = ViewBindings.findChildViewById(rootView, id);
      if (cancelChoose == null) {
        break missingId;
      }

      id = R.id.chooseType;
      TextView chooseType = ViewBindings.findChildViewById(rootView, id);
      if (chooseType == null) {
        break missingId;
      }

      id = R.id.rv_popUpChoosing;
      RecyclerView rvPopUpChoosing = ViewBindings.findChildViewById(rootView, id);
      if (rvPopUpChoosing == null) {
        break missingId;
      }

      return new ChoosePopupBinding((RelativeLayout) rootView, cancelChoose, chooseType,
          rvPopUpChoosing);
    }
    // Example: when cancelChoose was found but chooseType was not, id is R.id.chooseType, and
    // getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
