/*
 * Holds direct references to twenty-two views of a layout whose root is a ScrollView. Only bind
 * creates instances. It looks up each child by ID in a fixed order and stops at the first absent
 * one with a NullPointerException naming that ID; otherwise it passes all references to the
 * private constructor. Each field is final and non-null, so code using the binding needs no
 * further lookups or null checks. The views span LinearLayout, RelativeLayout, CardView and
 * TextView types, and each must match its declared type in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class HomeBinding {
  /**
   * Set from bind's cast, so the view passed to bind must itself be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lytAttendance;

  @NonNull
  public final LinearLayout lytCalendar;

  @NonNull
  public final LinearLayout lytCuti;

  @NonNull
  public final LinearLayout lytGaji;

  @NonNull
  public final RelativeLayout lytHeaderHome;

  @NonNull
  public final LinearLayout lytLiveAttendance;

  /**
   * Declared as CardView, so the view with ID lyt_menuHome must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView lytMenuHome;

  @NonNull
  public final LinearLayout lytRembes;

  /**
   * The view under photo_profile must be a TextView or a subclass; any other view type there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TextView photoProfile;

  @NonNull
  public final RelativeLayout rrHome;

  @NonNull
  public final TextView tvAbsen;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvBelom;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCuti;

  @NonNull
  public final TextView tvGaji;

  @NonNull
  public final TextView tvJasa;

  @NonNull
  public final TextView tvPengumuman;

  @NonNull
  public final TextView tvPosision;

  @NonNull
  public final TextView tvRembes;

  @NonNull
  public final TextView tvUserGreeting;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores the references; bind has already checked that each view is present and of the
   * right type.
   */
  private HomeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lytAttendance,
      @NonNull LinearLayout lytCalendar, @NonNull LinearLayout lytCuti,
      @NonNull LinearLayout lytGaji, @NonNull RelativeLayout lytHeaderHome,
      @NonNull LinearLayout lytLiveAttendance, @NonNull CardView lytMenuHome,
      @NonNull LinearLayout lytRembes, @NonNull TextView photoProfile,
      @NonNull RelativeLayout rrHome, @NonNull TextView tvAbsen, @NonNull TextView tvAsset,
      @NonNull TextView tvBelom, @NonNull TextView tvCompanyName, @NonNull TextView tvCuti,
      @NonNull TextView tvGaji, @NonNull TextView tvJasa, @NonNull TextView tvPengumuman,
      @NonNull TextView tvPosision, @NonNull TextView tvRembes, @NonNull TextView tvUserGreeting,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.lytAttendance = lytAttendance;
    this.lytCalendar = lytCalendar;
    this.lytCuti = lytCuti;
    this.lytGaji = lytGaji;
    this.lytHeaderHome = lytHeaderHome;
    this.lytLiveAttendance = lytLiveAttendance;
    this.lytMenuHome = lytMenuHome;
    this.lytRembes = lytRembes;
    this.photoProfile = photoProfile;
    this.rrHome = rrHome;
    this.tvAbsen = tvAbsen;
    this.tvAsset = tvAsset;
    this.tvBelom = tvBelom;
    this.tvCompanyName = tvCompanyName;
    this.tvCuti = tvCuti;
    this.tvGaji = tvGaji;
    this.tvJasa = tvJasa;
    this.tvPengumuman = tvPengumuman;
    this.tvPosision = tvPosision;
    this.tvRembes = tvRembes;
    this.tvUserGreeting = tvUserGreeting;
    this.tvUserName = tvUserName;
  }

  /**
   * Expects a view already inflated from the matching layout; nothing is inflated here.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and reaches the error
    // path.
    int id;
    // A null from any lookup breaks to the throw below, and later lookups are skipped. With
    // twenty-two checks in order, the reported ID is the earliest absent one. For example, if
    // lyt_attendance and lyt_calendar are found but lyt_cuti is not, the message names lyt_cuti.
    missingId: {
      id = R.id.lyt_attendance;
      // findChildViewById returns null only when the ID is absent below rootView; a view of the
      // wrong type instead throws ClassCastException at this assignment.
      LinearLayout lytAttendance = ViewBindings.findChildViewById(rootView, id);
      if (lytAttendance == null) {
        break missingId;
      }

      id = R.id.lyt_calendar;
      LinearLayout lytCalendar = ViewBindings.findChildViewById(rootView, id);
      if (lytCalendar == null) {
        break missingId;
      }

      id = R.id.lyt_cuti;
      LinearLayout lytCuti = ViewBindings.findChildViewById(rootView, id);
      if (lytCuti == null) {
        break missingId;
      }

      id = R.id.lyt_gaji;
      LinearLayout lytGaji = ViewBindings.findChildViewById(rootView, id);
      if (lytGaji == null) {
        break missingId;
      }

      id = R.id.lyt_header_home;
      RelativeLayout lytHeaderHome = ViewBindings.findChildViewById(rootView, id);
      if (lytHeaderHome == null) {
        break missingId;
      }

      id = R.id.lyt_liveAttendance;
      LinearLayout lytLiveAttendance = ViewBindings.findChildViewById(rootView, id);
      if (lytLiveAttendance == null) {
        break missingId;
      }

      id = R.id.lyt_menuHome;
      // The inferred type here is CardView, so a plain layout under lyt_menuHome fails at this
      // assignment rather than at the null check.
      CardView lytMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (lytMenuHome == null) {
        break missingId;
      }

      id = R.id.lyt_rembes;
      LinearLayout lytRembes = ViewBindings.findChildViewById(rootView, id);
      if (lytRembes == null) {
        break missingId;
      }

      id = R.id.photo_profile;
      TextView photoProfile = ViewBindings.findChildViewById(rootView, id);
      if (photoProfile == null) {
        break missingId;
      }

      id = R.id.rr_home;
      RelativeLayout rrHome = ViewBindings.findChildViewById(rootView, id);
      if (rrHome == null) {
        break missingId;
      }

      id = R.id.tv_absen;
      TextView tvAbsen = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsen == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_belom;
      TextView tvBelom = ViewBindings.findChildViewById(rootView, id);
      if (tvBelom == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_cuti;
      TextView tvCuti = ViewBindings.findChildViewById(rootView, id);
      if (tvCuti == null) {
        break missingId;
      }

      id = R.id.tv_gaji;
      TextView tvGaji = ViewBindings.findChildViewById(rootView, id);
      if (tvGaji == null) {
        break missingId;
      }

      id = R.id.tv_jasa;
      TextView tvJasa = ViewBindings.findChildViewById(rootView, id);
      if (tvJasa == null) {
        break missingId;
      }

      id = R.id.tv_pengumuman;
      TextView tvPengumuman = ViewBindings.findChildViewById(rootView, id);
      if (tvPengumuman == null) {
        break missingId;
      }

      id = R.id.tv_posision;
      TextView tvPosision = ViewBindings.findChildViewById(rootView, id);
      if (tvPosision == null) {
        break missingId;
      }

      id = R.id.tv_rembes;
      TextView tvRembes = ViewBindings.findChildViewById(rootView, id);
      if (tvRembes == null) {
        break missingId;
      }

      id = R.id.tv_userGreeting;
      TextView tvUserGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGreeting == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new HomeBinding((ScrollView) rootView, lytAttendance, lytCalendar, lytCuti, lytGaji,
          lytHeaderHome, lytLiveAttendance, lytMenuHome, lytRembes, photoProfile, rrHome, tvAbsen,
          tvAsset, tvBelom, tvCompanyName, tvCuti, tvGaji, tvJasa, tvPengumuman, tvPosision,
          tvRembes, tvUserGreeting, tvUserName);
    }
    // Converts the ID of the first missing view to its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole; no partly filled HomeBinding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
