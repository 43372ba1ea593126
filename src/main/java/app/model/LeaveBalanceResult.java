/*
 * Maps one leave-balance row from JSON through Gson and keeps every leave count as a string rather
 * than a number. Only the remaining leave has a getter. The other seven fields take part only in
 * equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveBalanceResult {
   @SerializedName("created_at")
   private String createdAt;
   @SerializedName("id")
   private int id;
   /**
    * Gson stores these values as text. getLeaveLeft hands back a string, so any numeric use needs
    * a parse first.
    */
   @SerializedName("leave_left")
   private String leaveLeft;
   @SerializedName("leave_total")
   private String leaveTotal;
   @SerializedName("leave_used")
   private String leaveUsed;
   @SerializedName("updated_at")
   private String updatedAt;
   @SerializedName("user_id")
   private String userId;
   @SerializedName("user_name")
   private String userName;

   public final String getLeaveLeft() {
      return this.leaveLeft;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LeaveBalanceResult)) {
         return false;
      } else {
         LeaveBalanceResult result = (LeaveBalanceResult)other;
         // id is compared first as a primitive. The seven null-tolerant string checks run only
         // when the ids match.
         if (this.id != result.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.userId, result.userId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leaveTotal, result.leaveTotal)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leaveUsed, result.leaveUsed)) {
            return false;
         } else if (!Intrinsics.areEqual(this.leaveLeft, result.leaveLeft)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, result.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.updatedAt, result.updatedAt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.userName, result.userName);
         }
      }
   }

   @Override
   public int hashCode() {
      // All seven strings must be non-null here. Each step multiplies the running total by 31 and
      // adds the next field's hash. For example, id 2 with a userId hash of 5 gives 2*31+5 = 67,
      // which is multiplied by 31 before the leaveTotal hash is added. Overflow wraps silently.
      return ((((((this.id * 31 + this.userId.hashCode()) * 31 + this.leaveTotal.hashCode()) * 31 + this.leaveUsed.hashCode()) * 31 + this.leaveLeft.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.userName.hashCode();
   }

   @Override
   public String toString() {
      // The labels use the JSON keys, such as user_id and leave_left, rather than the Java field
      // names. The leading label is the literal shown here.
      return "ResultsSisaCuti(id=" + this.id + ", user_id=" + this.userId + ", leave_total=" + this.leaveTotal + ", leave_used=" + this.leaveUsed + ", leave_left=" + this.leaveLeft + ", created_at=" + this.createdAt + ", updated_at=" + this.updatedAt + ", user_name=" + this.userName + ")";
   }
}
