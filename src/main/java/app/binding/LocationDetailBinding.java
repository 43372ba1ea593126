/*
 * Holds twelve views found under a ScrollView root: a Button, two LinearLayouts, a RecyclerView
 * and eight TextViews. The static bind method resolves them by id one after another and passes
 * them with the root to the private constructor. The result is either a fully populated binding or
 * a NullPointerException naming the first missing id. Each field is final and public, so callers
 * read the views directly, and a binding never changes which views it refers to after creation.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class LocationDetailBinding {
  /**
   * Typed as ScrollView; bind casts the given root to this type, so any other root class fails
   * there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpdateLocation;

  @NonNull
  public final LinearLayout llProjects;

  @NonNull
  public final LinearLayout lytShowLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChkdCoordinate;

  @NonNull
  public final TextView tvChkdDate;

  @NonNull
  public final TextView tvChkdNotes;

  @NonNull
  public final TextView tvChkdTime;

  @NonNull
  public final TextView tvChkdType;

  @NonNull
  public final TextView tvNotes;

  /**
   * tvShowLocation and tvShwLocation come from two distinct ids, tv_showLocation and
   * tv_shwLocation, and both must exist for bind to succeed.
   */
  @NonNull
  public final TextView tvShowLocation;

  @NonNull
  public final TextView tvShwLocation;

  private LocationDetailBinding(@NonNull ScrollView rootView, @NonNull Button btnUpdateLocation,
      @NonNull LinearLayout llProjects, @NonNull LinearLayout lytShowLocation,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvChkdCoordinate,
      @NonNull TextView tvChkdDate, @NonNull TextView tvChkdNotes, @NonNull TextView tvChkdTime,
      @NonNull TextView tvChkdType, @NonNull TextView tvNotes, @NonNull TextView tvShowLocation,
      @NonNull TextView tvShwLocation) {
    this.rootView = rootView;
    this.btnUpdateLocation = btnUpdateLocation;
    this.llProjects = llProjects;
    this.lytShowLocation = lytShowLocation;
    this.recyclerView = recyclerView;
    this.tvChkdCoordinate = tvChkdCoordinate;
    this.tvChkdDate = tvChkdDate;
    this.tvChkdNotes = tvChkdNotes;
    this.tvChkdTime = tvChkdTime;
    this.tvChkdType = tvChkdType;
    this.tvNotes = tvNotes;
    this.tvShowLocation = tvShowLocation;
    this.tvShwLocation = tvShwLocation;
  }

  /**
   * Runs up to twelve lookups in field order, and later ids are not searched once one lookup comes
   * back null.
   */
  @NonNull
  public static LocationDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_update_location;
      Button btnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.ll_projects;
      LinearLayout llProjects = ViewBindings.findChildViewById(rootView, id);
      if (llProjects == null) {
        break missingId;
      }

      id = R.id.lyt_showLocation;
      LinearLayout lytShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytShowLocation == null) {
        break missingId;
      }

      // Example: if recycler_view is absent, the three lookups before it succeed, the eight
      // TextView lookups after it never run, and the message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_chkdCoordinate;
      TextView tvChkdCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvChkdCoordinate == null) {
        break missingId;
      }

      id = R.id.tv_chkdDate;
      TextView tvChkdDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChkdDate == null) {
        break missingId;
      }

      id = R.id.tv_chkdNotes;
      TextView tvChkdNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvChkdNotes == null) {
        break missingId;
      }

      id = R.id.tv_chkdTime;
      TextView tvChkdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChkdTime == null) {
        break missingId;
      }

      id = R.id.tv_chkdType;
      TextView tvChkdType = ViewBindings.findChildViewById(rootView, id);
      if (tvChkdType == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_showLocation;
      TextView tvShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLocation == null) {
        break missingId;
      }

      id = R.id.tv_shwLocation;
      TextView tvShwLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvShwLocation == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull parameters of the
      // constructor.
      return new LocationDetailBinding((ScrollView) rootView, btnUpdateLocation, llProjects,
          lytShowLocation, recyclerView, tvChkdCoordinate, tvChkdDate, tvChkdNotes, tvChkdTime,
          tvChkdType, tvNotes, tvShowLocation, tvShwLocation);
    }
    // getResourceName formats id as package:type/entry, so a missing tv_notes is reported with
    // entry tv_notes under type id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
