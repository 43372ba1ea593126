/*
 * Exposes four TextViews under a RelativeLayout root in final fields. The static bind method finds
 * them by id in a fixed order and creates the binding through the private constructor when all are
 * present. Otherwise it throws NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ReimbursementItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createdAtRembes;

  @NonNull
  public final TextView reimbursementStatusRembes;

  @NonNull
  public final TextView reimbursementTypeRembes;

  @NonNull
  public final TextView rembesRequestDetail;

  private ReimbursementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createdAtRembes, @NonNull TextView reimbursementStatusRembes,
      @NonNull TextView reimbursementTypeRembes, @NonNull TextView rembesRequestDetail) {
    this.rootView = rootView;
    this.createdAtRembes = createdAtRembes;
    this.reimbursementStatusRembes = reimbursementStatusRembes;
    this.reimbursementTypeRembes = reimbursementTypeRembes;
    this.rembesRequestDetail = rembesRequestDetail;
  }

  /**
   * Lookup order is created_at_rembes, reimbursement_status_rembes, reimbursement_type_rembes,
   * rembesrequestdetail, and a null result leaves the labeled block at once.
   */
  @NonNull
  public static ReimbursementItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.created_at_rembes;
      TextView createdAtRembes = ViewBindings.findChildViewById(rootView, id);
      if (createdAtRembes == null) {
        break missingId;
      }

      id = R.id.reimbursement_status_rembes;
      TextView reimbursementStatusRembes = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementStatusRembes == null) {
        break missingId;
      }

      id = R.id.reimbursement_type_rembes;
      TextView reimbursementTypeRembes = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementTypeRembes == null) {
        break missingId;
      }

      // The id rembesrequestdetail is all lower case while the field is rembesRequestDetail, and
      // error messages use the id spelling.
      id = R.id.rembesrequestdetail;
      TextView rembesRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (rembesRequestDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so the constructor never receives
      // null children.
      return new ReimbursementItemBinding((RelativeLayout) rootView, createdAtRembes,
          reimbursementStatusRembes, reimbursementTypeRembes, rembesRequestDetail);
    }
    // Example: if reimbursement_type_rembes is absent, id holds R.id.reimbursement_type_rembes and
    // rembesrequestdetail is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
