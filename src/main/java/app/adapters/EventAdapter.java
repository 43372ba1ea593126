/*
 * Lists CalendarEvent entries in a RecyclerView, showing a name or title and a formatted date or
 * date range for each. onBindViewHolder reads the click listener from a static field shared by all
 * instances and hands the whole list and the position to EventViewHolder.bind, which chooses the
 * texts by the event's type code. The listener has to be registered through
 * Companion.setClickListener or the static setter before any row is bound, because binding throws
 * while it is unset. Dates arrive as yyyy-MM-dd strings, and a parse failure leaves bind as an
 * undeclared throw.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EventListItemBinding;
import app.model.CalendarEvent;

import com.sgo.starterkit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
   @NotNull
   public static final EventAdapter.Companion companion = new EventAdapter.Companion(null);
   private ArrayList<CalendarEvent> events;
   @NotNull
   private Context context;
   /**
    * Static, so one listener serves every EventAdapter instance and the most recently set one
    * wins.
    */
   private static EventAdapter.EventClickListener clickListener;

   public EventAdapter(@NotNull ArrayList<CalendarEvent> listEventData, @NotNull Context context) {
      super();
      Intrinsics.checkNotNullParameter(listEventData, "listEventData");
      Intrinsics.checkNotNullParameter(context, "context");
      this.events = listEventData;
      this.context = context;
   }

   public static final void setClickListener(EventAdapter.EventClickListener listener) {
      clickListener = listener;
   }

   @Override
   public int getItemCount() {
      return this.events.size();
   }

   @Override
   public void onBindViewHolder(@NotNull EventViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ArrayList<CalendarEvent> events = this.events;
      EventAdapter.EventClickListener listener = clickListener;
      if (listener == null) {
         // Throws UninitializedPropertyAccessException and aborts the bind when no listener has
         // been registered yet.
         Intrinsics.throwUninitializedPropertyAccessException("listener");
      }

      holder.bind(events, listener, this.context, position);
   }

   @NotNull
   @Override
   public EventAdapter.EventViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_list_adapter, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…t_adapter, parent, false)");
      return new EventAdapter.EventViewHolder(view);
   }

   /**
    * Declares no methods; it only gives the registered listener its type.
    */
   public interface EventClickListener {

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Rejects null first, then stores into the shared static field that every adapter reads
       * while binding.
       */
      public final void setClickListener(@NotNull EventAdapter.EventClickListener mListener) {
         Intrinsics.checkNotNullParameter(mListener, "mListener");
         EventAdapter.setClickListener(mListener);
      }
   }

   public static final class EventViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final EventListItemBinding binding;
      @NotNull
      private final TextView rangeText;
      @NotNull
      private final TextView requestText;
      @NotNull
      private final TextView createdText;

      public EventViewHolder(@NotNull View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         this.binding = EventListItemBinding.bind(view);
         Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
         this.requestText = this.binding.reqEventList;
         Intrinsics.checkNotNullExpressionValue(requestText, "binding.reqEventlist");
         this.createdText = this.binding.createdEventList;
         Intrinsics.checkNotNullExpressionValue(createdText, "binding.createdeventlist");
         this.rangeText = this.binding.tvRangeList;
         Intrinsics.checkNotNullExpressionValue(rangeText, "binding.tvRangelist");
      }

      public final void bind(@NotNull ArrayList<CalendarEvent> menus, @NotNull EventAdapter.EventClickListener listener, @NotNull Context context, int position) {
         try {
            Intrinsics.checkNotNullParameter(menus, "menus");
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(context, "context");
            SimpleDateFormat monthDateFormat;
            java.util.Date monthDate;
            // LV and EV rows show a start-to-end range, and BD rows show a single date. For any
            // other type code neither text is set, so the row keeps whatever the view already
            // held.
            if (Intrinsics.areEqual(menus.get(position).getType(), "LV")) {
               this.requestText.setText(menus.get(position).getUserName());
               monthDateFormat = new SimpleDateFormat("dd MMM yyyy");
               // Both dates must be in yyyy-MM-dd form. They are re-rendered as day, short month
               // name in the default locale and year, and joined with " - " between start and end.
               monthDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(menus.get(position).getStartDate());
               java.util.Date createdDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(menus.get(position).getEndDate());
               TextView dateText = this.createdText;
               StringBuilder rangeBuilder = new StringBuilder();
               rangeBuilder.append(monthDateFormat.format(monthDate)).append(" - ");
               rangeBuilder.append(monthDateFormat.format(createdDate));
               dateText.setText(rangeBuilder.toString());
            } else if (Intrinsics.areEqual(menus.get(position).getType(), "BD")) {
               this.requestText.setText(menus.get(position).getUserName());
               // The BD branch reads only the start date and formats it without a year.
               monthDateFormat = new SimpleDateFormat("dd MMM");
               monthDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(menus.get(position).getStartDate());
               this.createdText.setText(monthDateFormat.format(monthDate));
            } else if (Intrinsics.areEqual(menus.get(position).getType(), "EV")) {
               // EV rows show the event title where the other types show the user name.
               this.requestText.setText(menus.get(position).getTitle());
               monthDateFormat = new SimpleDateFormat("dd MMM yyyy");
               monthDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(menus.get(position).getStartDate());
               java.util.Date createdDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(menus.get(position).getEndDate());
               TextView dateText = this.createdText;
               StringBuilder rangeBuilder = new StringBuilder();
               rangeBuilder.append(monthDateFormat.format(monthDate)).append(" - ");
               rangeBuilder.append(monthDateFormat.format(createdDate));
               dateText.setText(rangeBuilder.toString());
            }
         } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword here only marks the path as
            // ending, so the original exception, checked or not, reaches the caller unchanged.
            throw rethrow(thrown);
         }
      }

      // Rethrows checked exceptions (such as ParseException) without declaring them
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
