/*
 * Lists time-off requests with their type, date range, coloured status text and a detail link. One
 * listener is held in a static field shared by every instance. It is set through
 * Companion.setListener or assignListener and read each time a row is bound. The holder reformats
 * the stored start and end dates, maps the status code to a label and colour, and wires the detail
 * view to report the whole list and the row position. A date that fails to parse aborts the bind
 * with its ParseException.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sgo.starterkit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.binding.TimeOffItemBinding;

import app.timeoff.CutiIndexModel;

public final class CutiIndexAdapter extends RecyclerView.Adapter<CutiIndexAdapter.CutiViewHolder> {
   // Shared by all instances; set through Companion.setListener
   private static CutiIndexAdapter.OnCutiClickListener listener;
   /**
    * Companion only forwards to assignListener and holds no state of its own.
    */
   public static final CutiIndexAdapter.CutiIndexCompanion Companion = new CutiIndexAdapter.CutiIndexCompanion(null);
   private Context context;
   private ArrayList<CutiIndexModel> items;

   public CutiIndexAdapter(ArrayList<CutiIndexModel> listIndexCuti, Context context) {
      super();
      this.items = listIndexCuti;
      this.context = context;
   }

   /**
    * Writes the static field, so a new listener replaces the old one for every adapter instance at
    * once.
    */
   public static final void assignListener(CutiIndexAdapter.OnCutiClickListener newListener) {
      listener = newListener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(CutiIndexAdapter.CutiViewHolder holder, int position) {
      ArrayList<CutiIndexModel> menus = this.items;
      // Read at bind time, so rows bound before a listener is set keep a null listener until they
      // are bound again.
      CutiIndexAdapter.OnCutiClickListener clickListener = listener;
      holder.bind(menus, clickListener, this.context, position);
   }

   @Override
   public CutiIndexAdapter.CutiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_cuti_index, parent, false);
      return new CutiIndexAdapter.CutiViewHolder(view);
   }

   public static final class CutiIndexCompanion {
      private CutiIndexCompanion() {
      }

      /**
       * The marker argument is ignored; this constructor only runs the private one.
       */
      public CutiIndexCompanion(DefaultConstructorMarker marker) {
         this();
      }

      public final void setListener(CutiIndexAdapter.OnCutiClickListener mListener) {
         CutiIndexAdapter.assignListener(mListener);
      }
   }

   public static final class CutiViewHolder extends RecyclerView.ViewHolder {
      private final TimeOffItemBinding binding;
      private final TextView dateView;
      private final TextView detailView;
      private final TextView statusView;
      private TextView typeView;

      public CutiViewHolder(View view) {
         super(view);
         TimeOffItemBinding it = TimeOffItemBinding.bind(view);
         this.binding = it;
         this.typeView = it.typeText;
         this.dateView = it.dateTimeOffText;
         this.statusView = it.statusText;
         this.detailView = it.detailIndexText;
      }

      private static final void onDetailClicked(CutiIndexAdapter.OnCutiClickListener listener, ArrayList menus, int position, View view) {
         listener.onCutiSelected(menus, position);
      }

      /**
       * Callers pass the whole list and the position rather than one item, because the click
       * callback reports both.
       */
      public final void bind(ArrayList<CutiIndexModel> menus, CutiIndexAdapter.OnCutiClickListener listener, Context context, int position) {
         try {
            this.typeView.setText(menus.get(position).getType());
            // Both dates are parsed from yyyy-MM-dd and printed as dd MMM yyyy, with month names
            // from the device's default locale; the range reads start, a spaced dash, then end.
            SimpleDateFormat startFormat = new SimpleDateFormat("dd MMM yyyy");
            Date startParsed = (new SimpleDateFormat("yyyy-MM-dd")).parse(menus.get(position).getStartDate());
            Date endParsed = (new SimpleDateFormat("yyyy-MM-dd")).parse(menus.get(position).getEndDate());
            TextView target = this.dateView;
            StringBuilder text = new StringBuilder();
            text.append(startFormat.format(startParsed));
            text.append(" - ");
            text.append(startFormat.format(endParsed));
            target.setText(text.toString());
            // Status codes: WA waiting, RJ rejected, RH rejected by HR, AP approved, AL approved by leader, CL canceled
            if (!Objects.equals(menus.get(position).getStatus(), "WA")) {
               if (!Objects.equals(menus.get(position).getStatus(), "RJ")) {
                  if (Objects.equals(menus.get(position).getStatus(), "RH")) {
                     this.statusView.setTextColor(context.getColor(R.color.colorRed));
                     this.statusView.setText("Rejected By HR");
                  } else if (Objects.equals(menus.get(position).getStatus(), "AP")) {
                     this.statusView.setTextColor(context.getColor(R.color.colorGreen));
                     this.statusView.setText("Approved");
                  } else if (Objects.equals(menus.get(position).getStatus(), "AL")) {
                     this.statusView.setTextColor(context.getColor(R.color.colorOrange));
                     this.statusView.setText("Approved By Leader");
                  } else if (Objects.equals(menus.get(position).getStatus(), "CL")) {
                     this.statusView.setTextColor(context.getColor(R.color.colorRed));
                     this.statusView.setText("Canceled");
                  } else {
                     this.statusView.setTextColor(context.getColor(R.color.colorRed));
                     this.statusView.setText("Rejected");
                  }
               } else {
                  this.statusView.setTextColor(context.getColor(R.color.colorRed));
                  this.statusView.setText("Rejected");
               }
            } else {
               this.statusView.setTextColor(context.getColor(R.color.colorYellow));
               this.statusView.setText("Waiting For Approval");
            }

            // The lambda captures the list and this position, so a tap reports the index this row
            // had when it was bound.
            this.detailView.setOnClickListener(view -> onDetailClicked(listener, menus, position, view));
         } catch (ParseException e) {
            // The checked ParseException leaves bind without being wrapped; the throw keyword here
            // only tells the compiler that this branch ends.
            throw rethrow(e);
         }
      }

      // Rethrows a checked exception unchanged, without wrapping it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // T is inferred as RuntimeException at the call, so no throws clause is needed, and the
         // erased cast does no check at run time.
         throw (T) thrown;
      }
   }

   public interface OnCutiClickListener {
      void onCutiSelected(ArrayList<CutiIndexModel> menus, int position);
   }
}
