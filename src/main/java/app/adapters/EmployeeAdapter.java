/*
 * Shows a list of LoginItem employees in a RecyclerView, one row per entry, with the name, the job
 * position and two-letter initials, plus icons that open the dialer, a mail chooser or a WhatsApp
 * chat for that employee. onCreateViewHolder inflates a row, and EmployeeViewHolder looks up its
 * views once. onBindViewHolder has the holder fill the texts and wire the row click to the
 * EmployeeClickListener, then wires the three icons to the adapter's own private handlers. Those
 * handlers read the employee again from the list by position and start an Intent through the
 * stored Context. updateList swaps in a whole new list and redraws every row.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemEmployeesBinding;
import app.login.model.LoginItem;
import app.session.PhoneNumberFormatter;

import com.sgo.starterkit.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {
   /**
    * Backing list read both when binding and when an icon is tapped. updateList replaces the
    * reference instead of copying, so the adapter then reads the very list the caller passed in.
    */
   @NotNull
   private ArrayList<LoginItem> employees;
   /**
    * Receives the whole LoginItem when the row itself is tapped, as opposed to one of its icons.
    */
   @NotNull
   private final EmployeeAdapter.EmployeeClickListener listener;
   /**
    * Starts every Intent the icons build, and shows the Toast when WhatsApp is missing.
    */
   @NotNull
   private final Context context;

   public EmployeeAdapter(@NotNull ArrayList<LoginItem> listEmployees, @NotNull EmployeeAdapter.EmployeeClickListener listener, @NotNull Context context) {
      super();
      Intrinsics.checkNotNullParameter(listEmployees, "listEmployees");
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(context, "context");
      this.employees = listEmployees;
      this.listener = listener;
      this.context = context;
   }

   /**
    * Click handlers use the position captured when the row was bound.
    */
   private final void callEmployee(int position, View it) {
      // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
      // place the call.
      Intent dialIntent = new Intent("android.intent.action.DIAL");
      dialIntent.setData(Uri.parse("tel:" + this.employees.get(position).getUserPhone()));
      this.context.startActivity(dialIntent);
   }

   private final void mailEmployee(int position, View it) {
      String email = this.employees.get(position).getUserEmail();
      this.sendMail(email);
   }

   private final void sendMail(String email) {
      Intent mailIntent;
      mailIntent = new Intent("android.intent.action.SENDTO");
      // The address is percent-encoded into a mailto URI with an empty subject and body. SENDTO
      // with a mailto scheme limits handlers to mail apps, and the chooser lets the user pick one
      // of them.
      mailIntent.setData(Uri.parse("mailto:" + Uri.encode(email) + "?subject=" + Uri.encode("") + "&body=" + Uri.encode("")));
      Context appContext = this.context;
      Intent chooser = Intent.createChooser(mailIntent, "Send mail...");
      appContext.startActivity(chooser);
   }

   private final void sendWhatsapp(String wanumber) {
      PackageManager packageManager = this.context.getPackageManager();

      try {
         // Throws NameNotFoundException when the package is absent, which jumps straight to the
         // Toast so no intent is started.
         packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
         // Encoding an empty message gives an empty text parameter. This call declares the checked
         // UnsupportedEncodingException, which is why the second catch exists.
         String message = URLEncoder.encode("", "utf-8");
         // The number goes through PhoneNumberFormatter before it is placed in the phone query
         // parameter.
         String url = "https://api.whatsapp.com/send?phone=" + PhoneNumberFormatter.INSTANCE.formatPhoneNumber(wanumber) + "&text=" + message;
         Log.wtf("KaryawanAdapter", "Isi redirect msg whatsapp..." + url);
         Intent whatsappIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
         // setPackage limits the VIEW intent to the WhatsApp package, so the link is not handed to
         // a browser instead.
         whatsappIntent.setPackage("com.whatsapp");
         this.context.startActivity(Intent.createChooser(whatsappIntent, ""));
      } catch (PackageManager.NameNotFoundException e) {
         Toast.makeText(this.context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
         Log.wtf("KaryawanAdapter", "Failedd to encode whatsapp message....");
      }

   }

   private final void whatsappEmployee(int position, View it) {
      String wanumber = this.employees.get(position).getUserPhone();
      this.sendWhatsapp(wanumber);
   }

   @NotNull
   @Override
   public EmployeeAdapter.EmployeeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row to its parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_menu_employees, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…_employees, parent,false)");
      return new EmployeeAdapter.EmployeeViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.employees.size();
   }

   public final void updateList(@NotNull ArrayList<LoginItem> filteredList) {
      Intrinsics.checkNotNullParameter(filteredList, "filteredList");
      this.employees = filteredList;
      // notifyDataSetChanged rebinds every visible row, since the new list may differ from the old
      // one anywhere.
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(@NotNull EmployeeAdapter.EmployeeViewHolder holder, final int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      LoginItem item = this.employees.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "listEmployees[position]");
      holder.bind(item, this.listener, this.context);

      // Icon listeners are set again on every bind, replacing the ones from a recycled holder's
      // previous row.
      ImageView icon = holder.getWhatsappIcon();
      icon.setOnClickListener( view-> { whatsappEmployee(position, view); });

      icon = holder.getCallButton();
      icon.setOnClickListener( view-> { callEmployee(position, view); });

      icon = holder.getMailButton();
      icon.setOnClickListener( view-> { mailEmployee(position, view); });

   }

   public interface EmployeeClickListener {
      void onMenuClick(@NotNull LoginItem item);
   }

   /**
    * Caches the row's views from the binding once per holder, so bind only has to set texts and
    * listeners.
    */
   public static final class EmployeeViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ItemEmployeesBinding binding;
      @NotNull
      private final TextView nameText;
      @NotNull
      private final TextView jobDescText;
      @NotNull
      private final TextView photoText;
      @NotNull
      private final ImageView whatsappIcon;
      @NotNull
      private final ImageView callIcon;
      @NotNull
      private final ImageView mailIcon;

      public EmployeeViewHolder(@NotNull View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         this.binding = ItemEmployeesBinding.bind(view);
         Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
         this.nameText = this.binding.nameEmployees;
         Intrinsics.checkNotNullExpressionValue(nameText, "binding.nameEmployees");
         this.photoText = this.binding.photoEmployees;
         Intrinsics.checkNotNullExpressionValue(photoText, "binding.photoEmployees");
         this.whatsappIcon = this.binding.ivWhatsaap;
         Intrinsics.checkNotNullExpressionValue(whatsappIcon, "binding.ivWhatsaap");
         this.callIcon = this.binding.ivCall;
         Intrinsics.checkNotNullExpressionValue(callIcon, "binding.ivCall");
         this.mailIcon = this.binding.ivMail;
         Intrinsics.checkNotNullExpressionValue(mailIcon, "binding.ivMail");
         this.jobDescText = this.binding.jobDescEmployees;
         Intrinsics.checkNotNullExpressionValue(jobDescText, "binding.jobDescEmployees");
      }

      /**
       * Reports the item captured by the row's click lambda at bind time, not one looked up again
       * by position.
       */
      private static final void notifyMenuClick(EmployeeAdapter.EmployeeClickListener listener, LoginItem menu, View it) {
         listener.onMenuClick(menu);
      }

      public final void bind(@NotNull LoginItem menu, @NotNull EmployeeAdapter.EmployeeClickListener listener, @NotNull Context context) {
         Intrinsics.checkNotNullParameter(menu, "menu");
         Intrinsics.checkNotNullParameter(listener, "listener");
         Intrinsics.checkNotNullParameter(context, "context");
         // The first character starts the initials. An empty user name makes substring(0, 1)
         // throw, so the name must be non-empty.
         String namefrontkaryyawan = menu.getUserName().substring(0, 1);
         Intrinsics.checkNotNullExpressionValue(namefrontkaryyawan, "this as java.lang.String…ing(startIndex, endIndex)");
         // Index of the first space, or -1 when the name has none; the second initial is the
         // character right after it.
         int indexspasi = StringsKt.indexOf(menu.getUserName(), " ", 0, false);
         this.nameText.setText(menu.getUserName());
         TextView targetText;
         String text;
         // A null position shows "-" so the job line never stays empty.
         if (menu.getUserPosition() != null) {
            targetText = this.jobDescText;
            text = menu.getUserPosition();
         } else {
            targetText = this.jobDescText;
            text = "-";
         }

         targetText.setText(text);
         // Initials: first letter of the name plus the letter after the first space
         targetText = this.photoText;
         String fullName = menu.getUserName();
         // With no space, or nothing after it, there is no second letter, so "Abc" and "Abc " yield
         // "A"; "Abc Def" has the space at 3, giving the letter at 4, so "AD".
         int startIndex = indexspasi + 1;
         int endIndex = indexspasi + 2;
         String name = indexspasi < 0 ? "" : StringsKt.take(fullName.substring(startIndex), 1);
         Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
         text = namefrontkaryyawan + name;
         targetText.setText(text);
         // Tapping anywhere on the row passes this bound item to the listener.
         this.itemView.setOnClickListener( view-> { notifyMenuClick(listener, menu, view); });
      }

      /**
       * Exposed so the adapter can attach its position-based handlers to the icons.
       */
      @NotNull
      public final ImageView getWhatsappIcon() {
         return this.whatsappIcon;
      }

      @NotNull
      public final ImageView getCallButton() {
         return this.callIcon;
      }

      @NotNull
      public final ImageView getMailButton() {
         return this.mailIcon;
      }
   }
}
