/*
 * Lists PayslipData entries with a status label and a formatted creation date, and reports taps on
 * each row's detail button. The click listener lives in a static field shared by every
 * PayslipAdapter. It must be registered through Companion.setClickListener before rows are bound,
 * or onBindViewHolder throws. bind receives the whole list and the position and passes both back
 * to the listener, so the receiver looks the payslip up itself.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PayslipItemBinding;
import app.payslip.PayslipData;

import com.sgo.starterkit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PayslipAdapter extends RecyclerView.Adapter<PayslipAdapter.PayslipViewHolder> {
   @NotNull
   public static final PayslipAdapter.Companion companion = new PayslipAdapter.Companion(null);
   private ArrayList<PayslipData> payslips;
   @NotNull
   private Context context;
   /**
    * Static, so one listener serves every PayslipAdapter instance and the most recently set one
    * wins.
    */
   private static PayslipAdapter.PayslipClickListener clickListener;

   public PayslipAdapter(@NotNull ArrayList<PayslipData> listPayslip, @NotNull Context context) {
      super();
      Intrinsics.checkNotNullParameter(listPayslip, "listPayslip");
      Intrinsics.checkNotNullParameter(context, "context");
      this.payslips = listPayslip;
      this.context = context;
   }

   public static final void setClickListener(PayslipAdapter.PayslipClickListener listener) {
      clickListener = listener;
   }

   @Override
   public int getItemCount() {
      return this.payslips.size();
   }

   @Override
   public void onBindViewHolder(@NotNull PayslipAdapter.PayslipViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ArrayList<PayslipData> payslips = this.payslips;
      PayslipAdapter.PayslipClickListener listener = clickListener;
      if (listener == null) {
         // Throws UninitializedPropertyAccessException and aborts the bind when no listener has
         // been registered yet.
         Intrinsics.throwUninitializedPropertyAccessException("listener");
      }

      holder.bind(payslips, listener, this.context, position);
   }

   @NotNull
   @Override
   public PayslipAdapter.PayslipViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_list_payslip, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…t_payslip, parent, false)");
      return new PayslipAdapter.PayslipViewHolder(view);
   }

   public interface PayslipClickListener {
      void onPayslipClick(@NotNull ArrayList<PayslipData> payslips, int position);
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
      public final void setClickListener(@NotNull PayslipAdapter.PayslipClickListener mListener) {
         Intrinsics.checkNotNullParameter(mListener, "mListener");
         PayslipAdapter.setClickListener(mListener);
      }
   }

   public static final class PayslipViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final PayslipItemBinding binding;
      @NotNull
      private final TextView statusText;
      @NotNull
      private final TextView createdText;
      @NotNull
      private final TextView statusLabel;
      @NotNull
      private final TextView detailButton;

      public PayslipViewHolder(@NotNull View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         this.binding = PayslipItemBinding.bind(view);
         Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
         this.statusText = this.binding.requestStatusPayslip;
         Intrinsics.checkNotNullExpressionValue(statusText, "binding.requestStatusPayslip");
         this.createdText = this.binding.createdAtPayslip;
         Intrinsics.checkNotNullExpressionValue(createdText, "binding.createdAtPayslip");
         // statusLabel and statusText refer to the same view, so the label written below
         // overwrites the raw status written first.
         this.statusLabel = this.binding.requestStatusPayslip;
         Intrinsics.checkNotNullExpressionValue(statusLabel, "binding.requestStatusPayslip");
         this.detailButton = this.binding.detailPayslipButton;
         Intrinsics.checkNotNullExpressionValue(detailButton, "binding.detailpayslipbutton");
      }

      private static final void notifyPayslipClick(PayslipAdapter.PayslipClickListener listener, ArrayList<PayslipData> menus, int position, View it) {
         listener.onPayslipClick(menus, position);
      }

      public final void bind(@NotNull ArrayList<PayslipData> menus, @NotNull PayslipAdapter.PayslipClickListener listener, @NotNull Context context, final int position) {
         try {
            Intrinsics.checkNotNullParameter(menus, "menus");
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(context, "context");
            // The raw status code stays on screen only when it is neither OP nor CL.
            this.statusText.setText(menus.get(position).getStatus());
            // The raw string is shown first. If parsing it as yyyy-MM-dd fails, it stays displayed
            // while the exception leaves bind.
            this.createdText.setText(menus.get(position).getCreatedAt());
            SimpleDateFormat monthDateFormat = new SimpleDateFormat("dd MMM yyyy");
            java.util.Date monthDate = (new SimpleDateFormat("yyyy-MM-dd")).parse(menus.get(position).getCreatedAt());
            // Replaces the raw text with day, short month name in the default locale, and year.
            this.createdText.setText(monthDateFormat.format(monthDate));
            if (Intrinsics.areEqual(menus.get(position).getStatus(), "OP")) {
               this.statusLabel.setText("Open");
            } else if (Intrinsics.areEqual(menus.get(position).getStatus(), "CL")) {
               this.statusLabel.setText("Closed");
            }

            // The listener gets the list and the position captured at this bind.
            this.detailButton.setOnClickListener(view-> { notifyPayslipClick(listener, menus, position, view); });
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
