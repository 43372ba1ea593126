/*
 * Asks the server to send password-reset instructions to an email address. The send button runs
 * validateEmail and, when it passes, requestPasswordReset. That call shows the loading indicator
 * in place of the button and posts the email to the forgetPassword endpoint. A reply with errCode
 * "0000" hides the form and shows the follow-instructions text; other outcomes only restore the
 * button. The close image and the go-back text both just finish the activity.
 */
package com.example.sgostarterkit.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiService;
import app.network.RetrofitProvider;
import app.model.response.ForgetPasswordResponse;
import app.session.PrefKeys;

import com.sgo.starterkit.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class ForgotPasswordActivity extends AppCompatActivity {
    private TextView goBackView;
    private TextView enterEmailView;
    private TextView emailAddressView;
    private TextView haveAccountView;
    private Button sendButton;
    private ImageView closeImage;
    private EditText emailField;
    private LinearLayout formLayout;
    private TextView followInstructionsView;
    /**
     * Holds the most recent reset call; each send press replaces it.
     */
    private Call<ForgetPasswordResponse> resetRequest;
    private AVLoadingIndicatorView loadingIndicator;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        haveAccountView = (TextView)findViewById(R.id.tvwehave);
        enterEmailView = (TextView)findViewById(R.id.tventeremail);
        emailAddressView = (TextView)findViewById(R.id.emailaddress);
        loadingIndicator = (AVLoadingIndicatorView)findViewById(R.id.loadingProgressforgotpass);
        formLayout = (LinearLayout)findViewById(R.id.ll_forgotpassword);
        followInstructionsView = (TextView)findViewById(R.id.tvfollowinst);

        sendButton = findViewById(R.id.btn_sendinstructions);
        sendButton.setOnClickListener(view -> onSendClicked(view));

        closeImage = (ImageView)findViewById(R.id.close_imageforgotpassword);
        goBackView = (TextView)findViewById(R.id.tvgoback);
        emailField = (EditText)findViewById(R.id.et_emailLoginforgotpass);

        goBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * If validation fails, a toast is shown and nothing is sent.
     */
    private void onSendClicked(View view) {
        if(validateEmail()) {
            requestPasswordReset();
        }
    }

    private void requestPasswordReset() {
        // Hiding the send button while the indicator spins blocks a second tap until a response or
        // failure arrives.
        showLoading();

        HashMap<String, String> params = new HashMap<>();
        // Only the email is sent, exactly as typed with no trimming, under the key from PrefKeys.
        params.put(PrefKeys.INSTANCE.getEmailKey(), emailField.getText().toString());

        resetRequest = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class).forgetPassword(params);

        resetRequest.enqueue(new Callback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                // hideLoading runs first and shows the send button again. The success branch below
                // then hides it, so this order keeps the button hidden after success.
                hideLoading();
                ForgetPasswordResponse body = response.body();
                // body() is null for non-2xx replies, and "0000".equals also tolerates a null
                // errCode. In both cases, as with any other code, the user sees no message.
                if(body != null && "0000".equals(body.getErrCode())) {
                    formLayout.setVisibility(View.GONE);
                    followInstructionsView.setVisibility(View.VISIBLE);
                    haveAccountView.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                    goBackView.setVisibility(View.GONE);
                    emailAddressView.setVisibility(View.GONE);
                    enterEmailView.setVisibility(View.GONE);
                    Toast.makeText(getBaseContext(), "Check Your Email For Reset Your Password!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                hideLoading();

                // When call.isCanceled() is true only a log line is written, and otherwise a toast is shown
                // as well.
                if(call.isCanceled()){
                    Log.wtf("LoginActivity", "Call Canceled........" + t.toString());
                }
                else{
                    Toast.makeText(getBaseContext(),"On Failure", Toast.LENGTH_SHORT).show();
                    Log.wtf("LoginActivity", "On Failure : " + t.toString());
                }
            }
        });
    }

    /**
     * Rejects only empty text, so whitespace-only input such as " " passes. The boxed Boolean is
     * unboxed by the if in onSendClicked.
     */
    private Boolean validateEmail() {
        if(emailField.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), "Email Required!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Paired with hideLoading: the indicator and the send button are never visible together.
     */
    private void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
    }

    private void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
    }
}
