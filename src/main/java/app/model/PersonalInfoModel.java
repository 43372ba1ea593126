/*
 * Immutable label and value set by the constructor; both are plain text, and either may be null if
 * passed that way.
 */
package app.model;

/**
 * One row of the personal info list: a label and its value.
 */
public final class PersonalInfoModel {
   private final String label;
   private final String value;

   public PersonalInfoModel(String label, String value) {
      this.label = label;
      this.value = value;
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getValue() {
      return this.value;
   }
}
