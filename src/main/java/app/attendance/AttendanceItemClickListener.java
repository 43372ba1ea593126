/*
 * Handles a tap on an approval row. It opens the detail screen, passing the row's id as an extra,
 * and records that id on the owning fragment. The fragment creates a new instance after each
 * successful load and installs it as the adapter's shared listener.
 */
package app.attendance;

import android.content.Intent;

import com.example.sgostarterkit.Activity.DetailApprovalAttendanceActivity;

import java.util.ArrayList;

import app.adapter.AttendanceApprovalAdapter;
import app.approval.AttendanceItem;
import app.session.BundleKeys;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceItemClickListener implements AttendanceApprovalAdapter.AttendanceApprovalListener {
   /**
    * The fragment whose activity starts the detail screen and whose selected id is updated.
    */
   final AttendanceApprovalFragment fragment;

   @Override
   public void onItemClick(ArrayList<AttendanceItem> menus, int position) {
      Intent intent = new Intent(this.fragment.getActivity(), DetailApprovalAttendanceActivity.class);
      // The position must be a valid index into the list that the adapter passes in.
      intent.putExtra(BundleKeys.INSTANCE.getAttendanceIdKey(), menus.get(position).getId());
      this.fragment.startActivity(intent);
      String type = menus.get(position).getType();
      if (Intrinsics.areEqual(type, "WA")) {
         AttendanceApprovalFragment.setSelectedId(this.fragment, menus.get(position).getId());
      } else {
         AttendanceApprovalFragment.setSelectedId(this.fragment, menus.get(position).getId());
      }

   }

   AttendanceItemClickListener(final AttendanceApprovalFragment fragment) {
      this.fragment = fragment;
   }
}
