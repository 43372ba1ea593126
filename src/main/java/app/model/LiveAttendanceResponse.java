/*
 * Wraps an attendance list reply, mapped by Gson, into three fields: an error code, a message and
 * a list of LiveAttendanceItem results. errCode and results have getters. message is seen only
 * through equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LiveAttendanceResponse {
   @SerializedName("err_code")
   private String errCode;
   @SerializedName("message")
   private String message;
   @SerializedName("results")
   private List<LiveAttendanceItem> results;

   public final String getErrCode() {
      return this.errCode;
   }

   public final List<LiveAttendanceItem> getResults() {
      return this.results;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LiveAttendanceResponse)) {
         return false;
      } else {
         LiveAttendanceResponse response = (LiveAttendanceResponse)other;
         // areEqual treats two nulls as equal, which agrees with hashCode counting a null field as
         // 0.
         if (!Intrinsics.areEqual(this.errCode, response.errCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, response.message)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.results, response.results);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each null field counts as 0. An all-null instance hashes to (0*31+0)*31+0 = 0, and one
      // where only message hashes to 7 gives (0*31+7)*31 = 217.
      return ((this.errCode == null ? 0 : this.errCode.hashCode()) * 31 + (this.message == null ? 0 : this.message.hashCode())) * 31 + (this.results == null ? 0 : this.results.hashCode());
   }

   @Override
   public String toString() {
      return "ResponseLiveAttendanceFrag(errCode=" + this.errCode + ", message=" + this.message + ", results=" + this.results + ")";
   }
}
