/*
 * Describes one settings entry by id, type and an int icon, all fixed at construction. Equality
 * and hashing use all three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SettingItemModel {
   private final int icon;
   private final String itemId;
   private final String itemType;

   /**
    * The parameters run id, type, icon, which differs from the field declaration order. Both
    * strings must be non-null for hashCode to work.
    */
   public SettingItemModel(String itemId, String itemType, int icon) {
      this.itemId = itemId;
      this.itemType = itemType;
      this.icon = icon;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final String getItemType() {
      return this.itemType;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SettingItemModel)) {
         return false;
      } else {
         SettingItemModel model = (SettingItemModel)other;
         if (!Intrinsics.areEqual(this.itemId, model.itemId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.itemType, model.itemType)) {
            return false;
         } else {
            return this.icon == model.icon;
         }
      }
   }

   @Override
   public int hashCode() {
      // icon is added raw as the last term. Two models that differ only by icon 1 versus 2
      // therefore hash exactly one apart.
      return (this.itemId.hashCode() * 31 + this.itemType.hashCode()) * 31 + this.icon;
   }

   @Override
   public String toString() {
      return "SettingFragmentModel(id=" + this.itemId + ", type=" + this.itemType + ", icon=" + this.icon + ")";
   }
}
