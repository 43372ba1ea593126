/*
 * Immutable: type and icon are fixed by the constructor and only read afterwards through the
 * getters.
 */
package app.model;

/**
 * One entry of the approval menu (ApprovedAdapter): its type name and icon drawable.
 */
public final class ApprovedFragmentModel {
   private final String type;
   private final int icon;

   public ApprovedFragmentModel(String type, int icon) {
      this.type = type;
      this.icon = icon;
   }

   public final String getType() {
      return this.type;
   }

   public final int getIcon() {
      return this.icon;
   }
}
