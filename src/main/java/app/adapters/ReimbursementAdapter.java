/*
 * Lists ReimbursItem entries with a readable type, a readable status and a formatted creation
 * date, and reports taps on each row's detail button. The click listener is kept in a static field
 * shared by every ReimbursementAdapter. It must be registered through Companion.setClickListener
 * before any row is bound, or onBindViewHolder throws. bind first writes the raw codes and date,
 * then replaces them with friendlier text where it knows the code. Its click handler passes the
 * whole list and the position to the listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ReimbursementItemBinding;
import app.reimburse.ReimbursItem;

import com.sgo.starterkit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReimbursementAdapter extends RecyclerView.Adapter<ReimbursementAdapter.ReimbursementViewHolder> {
   @NotNull
   public static final ReimbursementAdapter.Companion companion = new ReimbursementAdapter.Companion(null);
   private ArrayList<ReimbursItem> reimbursements;
   @NotNull
   private Context context;
   /**
    * Static, so one listener serves every ReimbursementAdapter instance and the most recently set
    * one wins.
    */
   private static ReimbursementAdapter.ReimbursementClickListener clickListener;

   public ReimbursementAdapter(@NotNull ArrayList<ReimbursItem> listRembesReq, @NotNull Context context) {
      super();
      Intrinsics.checkNotNullParameter(listRembesReq, "listRembesReq");
      Intrinsics.checkNotNullParameter(context, "context");
      this.reimbursements = listRembesReq;
      this.context = context;
   }

   public static final void setClickListener(ReimbursementAdapter.ReimbursementClickListener listener) {
      clickListener = listener;
   }

   @Override
   public int getItemCount() {
      return this.reimbursements.size();
   }

   @Override
   public void onBindViewHolder(@NotNull ReimbursementAdapter.ReimbursementViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ArrayList<ReimbursItem> reimbursements = this.reimbursements;
      ReimbursementAdapter.ReimbursementClickListener listener = clickListener;
      if (listener == null) {
         // Throws UninitializedPropertyAccessException and aborts the bind when no listener has
         // been registered yet.
         Intrinsics.throwUninitializedPropertyAccessException("listener");
      }

      holder.bind(reimbursements, listener, this.context, position);
   }

   @NotNull
   @Override
   public ReimbursementAdapter.ReimbursementViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_list_rembes, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…st_rembes, parent, false)");
      return new ReimbursementAdapter.ReimbursementViewHolder(view);
   }

   public interface ReimbursementClickListener {
      void onReimbursementClick(@NotNull ArrayList<ReimbursItem> reimbursements, int position);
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
      public final void setClickListener(@NotNull ReimbursementAdapter.ReimbursementClickListener mListener) {
         Intrinsics.checkNotNullParameter(mListener, "mListener");
         ReimbursementAdapter.setClickListener(mListener);
      }
   }

   public static final class ReimbursementViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ReimbursementItemBinding binding;
      @NotNull
      private final TextView typeText;
      @NotNull
      private final TextView statusText;
      @NotNull
      private final TextView createdText;
      @NotNull
      private final TextView detailButton;

      public ReimbursementViewHolder(@NotNull View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         this.binding = ReimbursementItemBinding.bind(view);
         Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
         this.typeText = this.binding.reimbursementTypeRembes;
         Intrinsics.checkNotNullExpressionValue(typeText, "binding.reimbursementTypeRembes");
         this.statusText = this.binding.reimbursementStatusRembes;
         Intrinsics.checkNotNullExpressionValue(statusText, "binding.reimbursementStatusRembes");
         this.createdText = this.binding.createdAtRembes;
         Intrinsics.checkNotNullExpressionValue(createdText, "binding.createdAtRembes");
         this.detailButton = this.binding.rembesRequestDetail;
         Intrinsics.checkNotNullExpressionValue(detailButton, "binding.rembesrequestdetail");
      }

      private static final void notifyReimbursementClick(ReimbursementAdapter.ReimbursementClickListener listener, ArrayList<ReimbursItem> menus, int position, View it) {
         listener.onReimbursementClick(menus, position);
      }

      public final void bind(@NotNull ArrayList<ReimbursItem> menus, @NotNull ReimbursementAdapter.ReimbursementClickListener listener, @NotNull Context context, final int position) {
         try {
            Intrinsics.checkNotNullParameter(menus, "menus");
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(context, "context");
            // Raw type, status and date go in first, so any value the mappings below do not
            // recognise still shows as received.
            this.typeText.setText(menus.get(position).getType());
            this.statusText.setText(menus.get(position).getStatus());
            this.createdText.setText(menus.get(position).getCreatedAt());
            SimpleDateFormat monthDateFormat = new SimpleDateFormat("dd MMM yyyy");
            // The date must be in yyyy-MM-dd form. If parsing fails, the raw text written above
            // stays on screen while the exception leaves bind.
            java.util.Date monthDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(menus.get(position).getCreatedAt());
            // Replaces the raw text with day, short month name in the default locale, and year.
            this.createdText.setText(monthDateFormat.format(monthDate));
            // NP and PJ become words, and any other type code stays as received.
            if (Intrinsics.areEqual(menus.get(position).getType(), "NP")) {
               this.typeText.setText("Non Project");
            } else if (Intrinsics.areEqual(menus.get(position).getType(), "PJ")) {
               this.typeText.setText("Project");
            }

            // SB and AP become words, and any other status code stays as received.
            if (Intrinsics.areEqual(menus.get(position).getStatus(), "SB")) {
               this.statusText.setText("Submitted");
            } else if (Intrinsics.areEqual(menus.get(position).getStatus(), "AP")) {
               this.statusText.setText("Approved");
            }

            // The listener gets the whole list and the position captured at this bind.
            this.detailButton.setOnClickListener( view-> { notifyReimbursementClick(listener, menus, position, view); });
         } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword here only marks the path as
            // ending, so a ParseException reaches the caller unchanged.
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
