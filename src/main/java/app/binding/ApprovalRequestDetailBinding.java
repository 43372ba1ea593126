/*
 * Binds the views of an approval request detail layout whose root is a NestedScrollView. bind
 * looks up seven required children by id in a fixed order. It either passes them all to the
 * private constructor or throws at the first one that is absent. Since that constructor is
 * reachable only through bind, every instance holds non-null references, each assigned once. bind
 * inflates nothing, so the caller must supply a view that already contains these ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ApprovalRequestDetailBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView photoProfile;

  @NonNull
  public final RecyclerView approvalRequestList;

  @NonNull
  public final TextView dateRequestText;

  @NonNull
  public final TextView dayRequestText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView requestTypeText;

  private ApprovalRequestDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView photoProfile, @NonNull RecyclerView approvalRequestList,
      @NonNull TextView dateRequestText, @NonNull TextView dayRequestText,
      @NonNull TextView nameText, @NonNull TextView positionText,
      @NonNull TextView requestTypeText) {
    this.rootView = rootView;
    this.photoProfile = photoProfile;
    this.approvalRequestList = approvalRequestList;
    this.dateRequestText = dateRequestText;
    this.dayRequestText = dayRequestText;
    this.nameText = nameText;
    this.positionText = positionText;
    this.requestTypeText = requestTypeText;
  }

  @NonNull
  public static ApprovalRequestDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup breaks out with id still set to that view's id, which skips the return;
    // if tv_dateRequest and tv_nameDetailApprove were both absent, tv_dateRequest is checked first
    // and is the only one reported.
    missingId: {
      id = R.id.photo_profileDetailApprove;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to TextView at this assignment.
      TextView photoProfile = ViewBindings.findChildViewById(rootView, id);
      if (photoProfile == null) {
        break missingId;
      }

      id = R.id.rv_listApprovalrequest;
      RecyclerView approvalRequestList = ViewBindings.findChildViewById(rootView, id);
      if (approvalRequestList == null) {
        break missingId;
      }

      id = R.id.tv_dateRequest;
      TextView dateRequestText = ViewBindings.findChildViewById(rootView, id);
      if (dateRequestText == null) {
        break missingId;
      }

      id = R.id.tv_dayRequest;
      TextView dayRequestText = ViewBindings.findChildViewById(rootView, id);
      if (dayRequestText == null) {
        break missingId;
      }

      id = R.id.tv_nameDetailApprove;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_positionDetailApprove;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tv_requestType;
      TextView requestTypeText = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeText == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new ApprovalRequestDetailBinding((NestedScrollView) rootView, photoProfile,
          approvalRequestList, dateRequestText, dayRequestText, nameText, positionText,
          requestTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
