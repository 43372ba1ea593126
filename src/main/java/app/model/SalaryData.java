/*
 * Holds a salary amount and its date as two immutable strings, set once by the constructor.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SalaryData {
   private final String nominalSalary;
   private final String tanggalSalary;

   /**
    * Both arguments are stored as given, with no check. The amount comes first and the date
    * second.
    */
   public SalaryData(String nominalSalary, String tanggalSalary) {
      this.nominalSalary = nominalSalary;
      this.tanggalSalary = tanggalSalary;
   }

   public final String getNominalSalary() {
      return this.nominalSalary;
   }

   public final String getTanggalSalary() {
      return this.tanggalSalary;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SalaryData)) {
         return false;
      } else {
         SalaryData data = (SalaryData)other;
         if (!Intrinsics.areEqual(this.nominalSalary, data.nominalSalary)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tanggalSalary, data.tanggalSalary);
         }
      }
   }

   @Override
   public int hashCode() {
      // Both strings must be non-null here. Example: hashes 4 and 9 give 4*31+9 = 133.
      return this.nominalSalary.hashCode() * 31 + this.tanggalSalary.hashCode();
   }

   @Override
   public String toString() {
      // The leading label is the literal shown rather than the class name, so log searches must
      // use that label.
      return "SalaryDataHardcode(nominalSalary=" + this.nominalSalary + ", tanggalSalary=" + this.tanggalSalary + ")";
   }
}
