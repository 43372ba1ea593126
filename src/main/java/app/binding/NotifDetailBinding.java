/*
 * Inflates or wraps the activity_notif_detail layout, whose root is a LinearLayout, and exposes
 * six of its children in final fields. inflate builds the view tree, optionally adds it to a
 * parent, then delegates to bind. bind finds each child by id and either returns the filled
 * binding or throws NullPointerException naming the first id not found. getRoot gives the
 * LinearLayout to whoever shows it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class NotifDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout rrFilter;

  @NonNull
  public final TextView tvDescriptionNotif;

  @NonNull
  public final TextView tvJamNotif;

  @NonNull
  public final TextView tvPengajuanCutiNotif;

  /**
   * Filled from the id view1, so the field and id names differ, and errors about this view mention
   * view1.
   */
  @NonNull
  public final View viewDivider;

  private NotifDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull RelativeLayout rrFilter, @NonNull TextView tvDescriptionNotif,
      @NonNull TextView tvJamNotif, @NonNull TextView tvPengajuanCutiNotif,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.rrFilter = rrFilter;
    this.tvDescriptionNotif = tvDescriptionNotif;
    this.tvJamNotif = tvJamNotif;
    this.tvPengajuanCutiNotif = tvPengajuanCutiNotif;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachment happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.activity_notif_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from close_image to view1, and success returns from within the labeled block.
   */
  @NonNull
  public static NotifDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rr_filter;
      RelativeLayout rrFilter = ViewBindings.findChildViewById(rootView, id);
      if (rrFilter == null) {
        break missingId;
      }

      id = R.id.tv_descriptionnotif;
      TextView tvDescriptionNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionNotif == null) {
        break missingId;
      }

      id = R.id.tvjamnotif;
      TextView tvJamNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvJamNotif == null) {
        break missingId;
      }

      id = R.id.tvpengajuancutinotif;
      TextView tvPengajuanCutiNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvPengajuanCutiNotif == null) {
        break missingId;
      }

      id = R.id.view1;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; other root classes throw ClassCastException.
      return new NotifDetailBinding((LinearLayout) rootView, closeImage, rrFilter,
          tvDescriptionNotif, tvJamNotif, tvPengajuanCutiNotif, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
