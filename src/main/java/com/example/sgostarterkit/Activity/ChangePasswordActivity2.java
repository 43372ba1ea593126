/*
 * Screen built with view binding that shows a current-password field, whose eye icon switches
 * between plain and masked text, and a close icon that finishes the activity.
 */
package com.example.sgostarterkit.Activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sgo.starterkit.R;

import app.binding.ChangePasswordBinding;

public final class ChangePasswordActivity2 extends AppCompatActivity {

    /**
     * Assigned in onCreate before any listener is set; the static handlers reach the views through
     * it.
     */
    private ChangePasswordBinding binding;
    /**
     * Starts false, so the first tap on the eye unmasks the field.
     */
    private boolean passwordVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The lambdas pass the activity itself, because the handlers below are static and need it
        // to reach binding and passwordVisible.
        binding.eyeCurrentPass.setOnClickListener(view -> onTogglePasswordClick(this, view));
        binding.closeImage.setOnClickListener(view -> onCloseClick(this, view));
    }

    /**
     * Switches the current-password field between plain and masked text and swaps the eye drawable
     * to match, flipping passwordVisible on every tap.
     */
    private static final void onTogglePasswordClick(ChangePasswordActivity2 activity, View it) {
        if (!activity.passwordVisible) {
            activity.passwordVisible = true;
            activity.binding.tvCurrentPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.binding.eyeCurrentPass.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.eyenewpassword));
        } else if (activity.passwordVisible) {
            activity.passwordVisible = false;
            activity.binding.tvCurrentPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.binding.eyeCurrentPass.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.closeeyemoto));
        }
    }

    /**
     * Finishes the activity without saving anything.
     */
    private static final void onCloseClick(ChangePasswordActivity2 activity, View it) {
        activity.finish();
    }
}
