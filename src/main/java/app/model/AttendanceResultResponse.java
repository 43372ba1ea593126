/*
 * Groups one date's attendance logs, read from JSON through Gson, with an expand flag that only
 * callers set. equals, hashCode and toString all cover date, data and expand, so two instances
 * match only when all three agree.
 */
package app.model;

import app.model2.AttendanceLog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceResultResponse {
   @SerializedName("data")
   private List<AttendanceLog> data;
   /**
    * Neither data nor date has a setter or constructor, so they stay null unless reflection fills
    * them, as Gson does for these annotated fields.
    */
   @SerializedName("date")
   private String date;
   /**
    * This is the only field with a setter. Calling setExpand on an instance held in a HashSet, or
    * used as a HashMap key, changes its hash.
    */
   private boolean expand;

   public final List<AttendanceLog> getData() {
      return this.data;
   }

   public final String getDate() {
      return this.date;
   }

   public final boolean isExpand() {
      return this.expand;
   }

   public final void setExpand(boolean expand) {
      this.expand = expand;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AttendanceResultResponse)) {
         return false;
      } else {
         AttendanceResultResponse response = (AttendanceResultResponse)other;
         if (!Intrinsics.areEqual(this.date, response.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
         } else {
            return this.expand == response.expand;
         }
      }
   }

   @Override
   public int hashCode() {
      // date and data must both be non-null here. Example: hashes 2 and 3 give (2*31+3)*31 = 2015,
      // and the result is 2016 when expand is true.
      int result = (this.date.hashCode() * 31 + this.data.hashCode()) * 31;
      return result + (this.expand ? 1 : 0);
   }

   @Override
   public String toString() {
      return "ResultResponseAttendanceBaru(date=" + this.date + ", data=" + this.data + ", expand=" + this.expand + ")";
   }
}
