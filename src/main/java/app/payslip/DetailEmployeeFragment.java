/*
 * Shows one employee's details, taken from the fragment arguments, and offers WhatsApp, phone-dial
 * and email actions for that person. onCreate copies five argument strings into fields, and
 * onViewCreated stores the view binding. onActivityCreated then writes those fields into the text
 * views, derives initials from fullName, and attaches the three icon click handlers. Fragment
 * lifecycle order (onCreate, onCreateView, onViewCreated, onActivityCreated) is what makes the
 * fields and the binding ready before they are read. The static click handlers read phone or email
 * from the fields only at click time.
 */
package app.payslip;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.binding.EmployeeDetailBinding;
import app.session.BundleKeys;
import app.session.PhoneNumberFormatter;

import com.sgo.starterkit.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class DetailEmployeeFragment extends Fragment {

    /**
     * Set only in onViewCreated. Every later read checks it first, and Kotlin's uninitialized-property
     * exception is thrown if onViewCreated has not run yet.
     */
    private EmployeeDetailBinding binding;

    /**
     * These fields keep these "" defaults when the fragment has no arguments. An empty fullName
     * then gives empty initials.
     */
    private String email = "";
    private String phone = "";
    private String fullName = "";
    private String jobTitle = "";
    private String department = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kotlin's parameter check throws at once if the framework passes a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_detail_employee, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // bind looks up the child views in the inflated fragment_detail_employee layout, so it
        // must receive that layout's root view.
        EmployeeDetailBinding viewBinding = EmployeeDetailBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        binding = viewBinding;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // throwUninitializedPropertyAccessException never returns, so binding is never read while
        // null. The same holds for each repeated check below.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.tvUserNameDE.setText(fullName);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // department fills both tvJobDescDE and tvJobDescDH, and jobTitle goes into the view
        // named tvEmployeeIdDE.
        binding.tvJobDescDE.setText(department);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.tvEmployeeIdDE.setText(jobTitle);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.tvPhoneNumbDE.setText(phone);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.tvEmailDE.setText(email);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.tvJobDescDH.setText(department);
        // Initials: first letter of the name plus the letter after the first space
        String initialFirst = fullName.isEmpty() ? "" : fullName.substring(0, 1);

        // With no space this is -1 and there is no second letter: "Ana" gives "A", while "Ana Lee"
        // gives "AL". Spaces at the ends are trimmed first, so "Ana " gives "A".
        int indexOfEmpty = fullName.trim().indexOf(" ");

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding.photoProfileDE;
        String trimmedName = fullName.trim();
        // Traced for "Ana Lee": the trimmed index is 3 and substring(4, 5) is "L", so the result
        // is "AL". initialFirst comes from the untrimmed name, so " Ana Lee" gives " L". A double
        // space, as in "Ana  Lee", gives "A " because the letter after the first space is itself a
        // space.
        String initialsName = indexOfEmpty < 0 ? initialFirst : initialFirst + trimmedName.substring(indexOfEmpty + 1, indexOfEmpty + 2);

        textView.setText(initialsName);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Each lambda passes this fragment to a static handler, which reads the current phone or
        // email field when the icon is tapped.
        binding.ivWhatsaappDE.setOnClickListener(v -> onWhatsAppClick(DetailEmployeeFragment.this, v));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.ivCallDE.setOnClickListener(v -> onCallClick(DetailEmployeeFragment.this, v));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.ivMailDE.setOnClickListener(v -> onEmailClick(DetailEmployeeFragment.this, v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so that the fields are filled before onActivityCreated shows
        // them.
        readArguments();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        Log.d("DetailEmployeeFragment", "ISI BUNDLE FROM EMPLOYEE FRAGMENT : " + arguments);

        String emailArg = arguments.getString(BundleKeys.Companion.getEmailKey());
        // getString returns null for a missing key, and checkNotNull then throws. All five keys
        // must therefore be present once any arguments exist, and a failure leaves the earlier
        // fields already assigned.
        Intrinsics.checkNotNull(emailArg);
        email = emailArg;

        String jobTitleArg = arguments.getString(BundleKeys.Companion.getJobTitleKey());
        Intrinsics.checkNotNull(jobTitleArg);
        jobTitle = jobTitleArg;

        String phoneArg = arguments.getString(BundleKeys.Companion.getPhoneKey());
        Intrinsics.checkNotNull(phoneArg);
        phone = phoneArg;

        String departmentArg = arguments.getString(BundleKeys.Companion.getDepartmentKey());
        Intrinsics.checkNotNull(departmentArg);
        department = departmentArg;

        String fullNameArg = arguments.getString(BundleKeys.Companion.getFullNameKey());
        Intrinsics.checkNotNull(fullNameArg);
        fullName = fullNameArg;
    }

    private static final void onWhatsAppClick(DetailEmployeeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNull(fragment.phone);
        // The raw phone text is passed on, and openWhatsApp formats it.
        fragment.openWhatsApp(fragment.phone);
    }

    private static final void onCallClick(DetailEmployeeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user,
        // so no call permission is involved.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // The phone text follows "tel:" unencoded, exactly as it was stored.
        callIntent.setData(Uri.parse("tel:" + fragment.phone));
        Context activity = fragment.getActivity();
        // getActivity() returns null when the fragment is detached, and checkNotNull then throws
        // instead of starting the dialer.
        Intrinsics.checkNotNull(activity);
        activity.startActivity(callIntent);
    }

    private static final void onEmailClick(DetailEmployeeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNull(fragment.email);
        fragment.sendEmail(fragment.email);
    }

    private final void sendEmail(String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // Uri.encode percent-encodes each part; for example the subject " Need Help " becomes
        // "%20Need%20Help%20" and the body's newline becomes "%0A". ACTION_SENDTO with a mailto
        // URI limits the targets to mail handlers.
        emailIntent.setData(Uri.parse("mailto:" + Uri.encode(email) + "?subject=" + Uri.encode(" Need Help ") + "&body=" + Uri.encode("Dear Customer Service,\n")));

        // Sending the Intent object using startActivity() to the desired application.
        Context activity = getActivity();
        Intrinsics.checkNotNull(activity);
        activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    private final void openWhatsApp(String text) {
        Context activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // The package manager is used below only to test whether WhatsApp is installed.
        PackageManager packageManager = activity.getPackageManager();
        try {
            String url;
            // Check if WhatsApp is installed
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

            // Continue to send the message if WhatsApp is installed
            String toNumber = PhoneNumberFormatter.INSTANCE.formatPhoneNumber(text);
            // URLEncoder turns the space into "+", so the text sent is "NEED+HELP".
            String encodedMessage = URLEncoder.encode("NEED HELP", "utf-8"); // Encode the message text

            // toNumber is inserted into the query without further encoding.
            url = "https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + encodedMessage;

            Log.wtf("KaryawanAdapter", "Isi redirect msg whatsapp..." + url);
            Uri webpage = Uri.parse(url);
            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, webpage);
            // setPackage restricts the view intent to the WhatsApp app instead of any browser.
            whatsappIntent.setPackage("com.whatsapp");

            // The chooser has an empty title.
            activity.startActivity(Intent.createChooser(whatsappIntent, ""));
        } catch (PackageManager.NameNotFoundException e) {
            // WhatsApp is not installed
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        } catch (UnsupportedEncodingException e) {
            // With the standard "utf-8" charset this branch only logs.
            e.printStackTrace();
            Log.wtf("KaryawanAdapter", "Failedd to encode whatsapp message....");
        }
    }
}
