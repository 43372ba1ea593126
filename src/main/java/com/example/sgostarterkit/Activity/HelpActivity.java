/*
 * Wires the help screen's buttons to three outside apps: WhatsApp through a web link opened in its
 * own package, the dialer prefilled with the support number, and a mail app prefilled with
 * address, subject and body. The number and address come from string resources, so they change
 * without code. The close icon only finishes the activity.
 */
package com.example.sgostarterkit.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.session.PhoneNumberFormatter;

import com.sgo.starterkit.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Support screen opened from the login help icon and the "Information Support" setting: reaches
 * the support contact by WhatsApp, the dialer or mail, as DetailEmployeeFragment does for an
 * employee.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        String phone = getString(R.string.help_phone);
        String email = getString(R.string.help_email);
        findViewById(R.id.close_imagehelp).setOnClickListener(v -> finish());
        findViewById(R.id.btn_helpwhatsapp).setOnClickListener(v -> openWhatsApp(phone));
        findViewById(R.id.btn_helpcall).setOnClickListener(v -> {
            // ACTION_DIAL only fills in the dialer, so the app needs no call permission.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phone));
            startActivity(callIntent);
        });
        findViewById(R.id.btn_helpemail).setOnClickListener(v -> {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // Each part is URI-encoded so the spaces and the newline survive in the mailto query;
            // SENDTO with a mailto URI limits the chooser to mail apps.
            emailIntent.setData(Uri.parse("mailto:" + Uri.encode(email) + "?subject=" + Uri.encode(" Need Help ") + "&body=" + Uri.encode("Dear Customer Service,\n")));
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        });
    }

    private void openWhatsApp(String phone) {
        try {
            // Presence check only: a missing WhatsApp throws NameNotFoundException, which falls to
            // the toast before any intent is built.
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            // The number passes through PhoneNumberFormatter before going into the link's phone
            // parameter, and the message text is URL-encoded.
            String url = "https://api.whatsapp.com/send?phone=" + PhoneNumberFormatter.INSTANCE.formatPhoneNumber(phone)
                    + "&text=" + URLEncoder.encode("NEED HELP", "utf-8");
            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // setPackage makes WhatsApp handle the link instead of a browser.
            whatsappIntent.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(whatsappIntent, ""));
        } catch (PackageManager.NameNotFoundException | UnsupportedEncodingException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
