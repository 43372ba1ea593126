/*
 * Lists inbox notifications with a title, a date and styling that reflects whether each one is
 * read. A single click listener lives in a static field shared by all instances. It is set through
 * Companion.setListener or assignListener and read each time a row is bound. Each holder receives
 * the whole list and its position, styles the title by the item's read flag, and reports taps with
 * that list and position.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sgo.starterkit.R;

import java.util.ArrayList;

import app.binding.InboxItemBinding;

import app.model.response.NotifInboxItem;

public final class MenuInboxAdapter extends RecyclerView.Adapter<MenuInboxAdapter.InboxViewHolder> {
   // Shared by all instances; set through Companion.setListener
   private static MenuInboxAdapter.OnInboxClickListener listener;
   /**
    * Companion only forwards to assignListener and holds no state.
    */
   public static final MenuInboxAdapter.MenuInboxCompanion Companion = new MenuInboxAdapter.MenuInboxCompanion(null);
   private Context context;
   private ArrayList<NotifInboxItem> items;

   public MenuInboxAdapter(ArrayList<NotifInboxItem> items, Context context) {
      super();
      this.items = items;
      this.context = context;
   }

   public static final void assignListener(MenuInboxAdapter.OnInboxClickListener newListener) {
      // Replaces the listener for every instance at once, since the field is static.
      listener = newListener;
   }

   @Override
   public int getItemCount() {
      // Counts the list passed to the constructor, which is kept by reference.
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(MenuInboxAdapter.InboxViewHolder holder, int position) {
      ArrayList<NotifInboxItem> menus = this.items;
      // Taken at bind time, so rows already on screen keep the listener they were bound with until
      // they are rebound.
      MenuInboxAdapter.OnInboxClickListener clickListener = listener;
      holder.bind(menus, clickListener, this.context, position);
   }

   @Override
   public MenuInboxAdapter.InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_menu_inbox, parent, false);
      return new MenuInboxAdapter.InboxViewHolder(view);
   }

   public static final class InboxViewHolder extends RecyclerView.ViewHolder {
      private final InboxItemBinding binding;
      private final TextView descView;
      private final TextView primaryView;

      public InboxViewHolder(View view) {
         super(view);
         InboxItemBinding it = InboxItemBinding.bind(view);
         this.binding = it;
         this.descView = it.inboxDescText;
         this.primaryView = it.inboxPrimaryText;
      }

      private static final void onItemClicked(MenuInboxAdapter.OnInboxClickListener listener, ArrayList menu, int position, View view) {
         listener.onInboxSelected(menu, position);
      }

      @SuppressLint("ResourceAsColor")
      public final void bind(ArrayList<NotifInboxItem> menu, MenuInboxAdapter.OnInboxClickListener listener, Context context, int position) {
         // The title goes into descView and the date into primaryView.
         this.descView.setText(menu.get(position).getTitle());
         this.primaryView.setText(menu.get(position).getNotifDate());
         // Unread ("N") messages are highlighted in bold, read ("Y") ones are greyed out
         if (menu.get(position).getIsRead().equals("N")) {
            this.descView.setTextColor(context.getColor(R.color.colorBottomnav1));
            // A null typeface together with a style selects the default font family in that style.
            this.descView.setTypeface((Typeface)null, Typeface.BOLD);
         } else if (menu.get(position).getIsRead().equals("Y")) {
            this.descView.setTextColor(context.getColor(R.color.colorDarkGrey));
            this.descView.setTypeface((Typeface)null, Typeface.NORMAL);
         }

         // The lambda captures the list and this position, so a tap reports the index the row had
         // at bind time.
         this.itemView.setOnClickListener(view -> onItemClicked(listener, menu, position, view));
      }
   }

   public static final class MenuInboxCompanion {
      private MenuInboxCompanion() {
      }

      public MenuInboxCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final void setListener(MenuInboxAdapter.OnInboxClickListener mListener) {
         MenuInboxAdapter.assignListener(mListener);
      }
   }

   public interface OnInboxClickListener {
      void onInboxSelected(ArrayList<NotifInboxItem> menu, int position);
   }
}
