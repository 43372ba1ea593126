/*
 * Change-password screen with a close icon, two password fields with eye toggles, and a save
 * button. Saving or pressing back validates the fields, then asks for confirmation in a dialog
 * before calling submitChangePassword. The request carries the session user id, the new password
 * and a bearer token. A "0000" errCode or an HTTP 401 clears the login flag and opens
 * LoginsActivity in a fresh task. The progress indicator replaces the save button until a callback
 * returns.
 */
package com.example.sgostarterkit.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.model.ErrorResponse;

import app.network.ApiService;
import app.network.RetrofitProvider;

import com.google.gson.Gson;

import com.sgo.starterkit.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.model.response.ChangePassModelResponse;

import app.session.PrefKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;

import java.io.IOException;
import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import okhttp3.ResponseBody;

public class ChangePasswordActivity extends AppCompatActivity {

    private AVLoadingIndicatorView loadingIndicator;
    private ImageView closeButton, newPassEyeIcon, confirmPassEyeIcon;
    private EditText newPassEdit, confirmPassEdit;
    private Button saveButton;
    /**
     * This flag is shared by the new-password and confirm-password toggles, so each tap flips the
     * state the other icon last left. Two taps on the new-password eye unmask that field and then
     * mask it again.
     */
    private Boolean passwordVisible = false;

    /**
     * Replaced on every call to submitChangePassword.
     */
    private Call<ChangePassModelResponse> apiCall;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // The callback it registers reads newPassEdit, which gets its value further down in
        // onCreate.
        initKeyboardListener();

        loadingIndicator = findViewById(R.id.loadingProgresschangepass);
        closeButton = findViewById(R.id.close_image);
        newPassEyeIcon = findViewById(R.id.eyeclosemotonewpass);
        newPassEdit = findViewById(R.id.tv_newpasswordd);
        confirmPassEyeIcon = findViewById(R.id.eyeconfirmnewpass);
        confirmPassEdit = findViewById(R.id.tv_confirmnewpassworddd);
        saveButton = findViewById(R.id.btn_savechangepassword);
        saveButton.setOnClickListener(this::onSaveClicked);
        // Closing finishes the activity directly, without validation or the dialog.
        closeButton.setOnClickListener(v -> finish());
        confirmPassEyeIcon.setOnClickListener(this::toggleConfirmPasswordVisibility);
        newPassEyeIcon.setOnClickListener(this::toggleNewPasswordVisibility);
    }

    private void initKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // Each keyboard visibility change reconfigures the window and shows the
                // new-password cursor, whichever way the keyboard moved.
                WindowHelper.configureWindow(getWindow());
                newPassEdit.setCursorVisible(true);
            }
        });
    }

    /**
     * Fills the map with the user id and the confirmed password, shows the loader, then enqueues
     * the Retrofit call. UI changes happen only inside the callbacks.
     */
    private void submitChangePassword() {
        showLoading();
        HashMap<String, String> changePassParam = new HashMap<>();
        changePassParam.put(PrefKeys.Companion.getUserIdKey(), SessionPrefs.INSTANCE.getUserId().toString());
        // The confirm field is used as the value; after validation it matches the new field
        // exactly.
        changePassParam.put(PrefKeys.Companion.getNewPasswordKey(), confirmPassEdit.getText().toString());
        // The log lists the map's keys only, not the password or the user id.
        Log.wtf("ChangePassActivity", "Isi param ChangePass : "+ changePassParam.keySet().toString());

        String token = SessionPrefs.INSTANCE.getToken();
        RetrofitProvider retrofitProvider = RetrofitProvider.INSTANCE;

        // A Retrofit client and ApiService are created for every submit, with the stored token
        // prefixed by "Bearer ".
        apiCall = retrofitProvider.createRetrofit().create(ApiService.class)
                .changeFoPassword(changePassParam, "Bearer " + token);
        apiCall.enqueue(new Callback<ChangePassModelResponse>() {
            @Override
            public void onResponse(Call<ChangePassModelResponse> api, Response<ChangePassModelResponse> response) {
                // The button comes back on every response, including errCodes other than "0000",
                // which change nothing else.
                hideLoading();
                if (response.isSuccessful()) {
                    String errorCode = response.body().getErrCode();
                    // Success requires errCode "0000"; other values produce no message and keep
                    // the user on this screen.
                    if(errorCode.equals("0000")){
                        startActivity(new Intent(getBaseContext(), LoginsActivity.class));
                        // Resetting the login flag forces a fresh sign-in with the new password.
                        SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                        Intent i = new Intent(getBaseContext(), LoginsActivity.class);
                        // These flags clear the task's existing activities, so the login screen
                        // becomes the only entry in the back stack.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                        startActivity(i);
                        Toast.makeText(getBaseContext(), "Change Password Success!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null){
                        ErrorResponse errorResponse;
                        try {
                            // A failure to read the error body is rethrown unchecked from the
                            // response callback.
                            errorResponse = new Gson().fromJson(
                                    errorBody.string(),
                                    ErrorResponse.class
                            );
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        // Only status 401 has a case: it logs the user out and opens the login
                        // screen. Other statuses fall through with nothing beyond the restored
                        // button.
                        switch (response.code()){
                            case 401:
                                SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
                                Intent i = new Intent(getBaseContext(), LoginsActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                                startActivity(i);
                                finish();
                                Toast.makeText(getBaseContext(), "Session Expired", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangePassModelResponse> call, Throwable t) {
                hideLoading();
                // A cancellation is only logged, while other failures also show an "On Failure"
                // toast.
                if (call.isCanceled()) {
                    Log.wtf("LoginActivity", "Call Canceled........" + t.toString());
                }
                else {
                    Toast.makeText(getBaseContext(), "On Failure", Toast.LENGTH_SHORT).show();
                    Log.wtf("LoginActivity", "On Failure : " + t.toString());
                }
            }
        });
    }

    /**
     * Swapping the button for the indicator blocks a second save tap until either callback calls
     * hideLoading.
     */
    private void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);
    }

    private void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the fields in order and returns false at the first failed rule, after setting an
     * error on the field concerned. For example, a 5-character new password stops at the length
     * rule, and the confirm field is not checked.
     */
    private Boolean validateNewPassword() {
        TextView target;
        String message;
        if (newPassEdit.getText().toString().isEmpty()) {
            target = newPassEdit;
            message = "New Password Required!";
        } else if (newPassEdit.getText().toString().length() < 6 || newPassEdit.getText().toString().length() > 16) {
            newPassEdit.requestFocus();
            target = newPassEdit;
            message = "Must be 6-16 characters!";
        } else if (!newPassEdit.getText().toString().matches("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[^\\w\\s]+).{4,})")) {
            newPassEdit.requestFocus();
            target = newPassEdit;
            message = "New Password must contain uppercase,lowercase,number, and special character!";
        } else if (confirmPassEdit.getText().toString().isEmpty()) {
            target = confirmPassEdit;
            message = "Confirm New Password Required!";
        } else if (!confirmPassEdit.getText().toString().equals(newPassEdit.getText().toString())) {
            confirmPassEdit.requestFocus();
            target = confirmPassEdit;
            message = "Password dont match!";
        } else {
            return true;
        }
        // Only the branches that call requestFocus move the cursor to the failing field.
        target.setError(message);
        return false;
    }

    /**
     * Masks or unmasks the new-password field and swaps its icon, driven by the flag it shares
     * with the confirm toggle.
     */
    private void toggleNewPasswordVisibility(View view) {
        if (!passwordVisible) {
            passwordVisible = true;
            newPassEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            newPassEyeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.eyenewpassword));
        }else if (passwordVisible) {
            passwordVisible = false;
            newPassEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newPassEyeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.closeeyemoto));
        }
    }

    /**
     * Masks or unmasks the confirm field using the same shared flag, so its first tap may hide
     * rather than show.
     */
    private void toggleConfirmPasswordVisibility(View view) {
        if (!passwordVisible) {
            passwordVisible = true;
            confirmPassEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            confirmPassEyeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.eyenewpassword));
        }else if (passwordVisible) {
            passwordVisible = false;
            confirmPassEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            confirmPassEyeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.closeeyemoto));
        }
    }

    /**
     * Passing validation here leads to onBackPressed, which validates a second time and then opens
     * the dialog.
     */
    private void onSaveClicked(View view) {
        if (validateNewPassword()) {
            onBackPressed();
        }
    }

    /**
     * super is never called, so back only shows the re-login dialog when the fields are valid, or
     * otherwise marks the failing field; it never leaves this screen by itself.
     */
    @Override
    public void onBackPressed() {
        if (validateNewPassword()){
            AlertDialog.Builder builder = new AlertDialog.Builder(ChangePasswordActivity.this);
            // With cancel disabled, OK is the only way out of the dialog, and it always submits.
            builder.setMessage("You are required to re-login after successfully changed your password.")
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> submitChangePassword());

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }
}
