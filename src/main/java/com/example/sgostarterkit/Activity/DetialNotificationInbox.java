/*
 * Shows one notification in detail. The title and time come straight from the launching intent,
 * while the message text is fetched from the server. onCreate stores the id from the intent. When
 * the device is online, it sends that id and the session user id with a bearer token to the
 * viewNotification endpoint, then writes the returned message into tvDescriptionNotif. A 401 reply
 * clears the stored login flag and restarts at LoginsActivity on a fresh task. The close image
 * just finishes the activity.
 */
package com.example.sgostarterkit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.NotifDetailBinding;
import connectivity.ConnectivityChecker;
import app.model.ErrorResponse;
import app.model.NotificationItem;
import app.model.NotificationView;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.BundleKeys;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetialNotificationInbox extends AppCompatActivity {
   private NotifDetailBinding binding;
   /**
    * Holds the call created in loadNotificationDetail so the request object stays referenced while
    * it is queued.
    */
   private Call<NotificationView> inboxRequest;
   /**
    * Empty until bindIntentData copies in the id from the intent; that id is sent as the request
    * id.
    */
   private String requestId = "";
   /**
    * Rebuilt on each successful "0000" reply. Index 0 supplies the message shown on screen.
    */
   private ArrayList<NotificationItem> inboxItems;

   /**
    * bindIntentData must run first, because loadNotificationDetail sends the requestId it stores.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = NotifDetailBinding.inflate(this.getLayoutInflater());
      LinearLayout root = this.binding.getRoot();
      this.setContentView(root);
      WindowHelper.configureWindow(this.getWindow());
      this.bindIntentData();
      this.loadNotificationDetail();
      this.binding.closeImage.setOnClickListener(view -> onBackClicked(this, view));
   }

   private final void bindIntentData() {
      Intent intent = this.getIntent();
      if (intent != null) {
         // The id is read from the type key. requireNonNull throws NullPointerException if that
         // extra is absent, ending onCreate before any request.
         String id = intent.getStringExtra(BundleKeys.INSTANCE.getTypeKey());
         Objects.requireNonNull(id);
         this.requestId = id;
         // Title and time are shown as passed in. A missing extra makes getStringExtra return
         // null, which setText displays as empty text.
         this.binding.tvPengajuanCutiNotif.setText(intent.getStringExtra(BundleKeys.INSTANCE.getTitleKey()));
         this.binding.tvJamNotif.setText(intent.getStringExtra(BundleKeys.INSTANCE.getDescriptionKey()));
      }

   }

   private final void loadNotificationDetail() {
      // When offline, no request is made, a toast is shown and the description stays empty.
      if (ConnectivityChecker.NetworkUtilInstance.isConnected(this)) {
         HashMap params = new HashMap();
         String idKey = PrefKeys.INSTANCE.getRequestIdKey();
         Objects.requireNonNull(this.requestId);
         params.put(idKey, this.requestId);
         String userIdKey = PrefKeys.INSTANCE.getUserIdKey();
         SessionPrefs session = SessionPrefs.INSTANCE;
         // The user id is sent as text through String.valueOf, so both map values are strings.
         params.put(userIdKey, String.valueOf(session.getUserId()));
         Log.d("SetApproveTimeOff", "Isi params Approve Cuti : " + params);
         // The Authorization value is built as "Bearer " followed by the session token.
         this.inboxRequest = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService.class).viewNotification(params, "Bearer " + session.getToken());
         Objects.requireNonNull(this.inboxRequest);
         this.inboxRequest.enqueue(new Callback<NotificationView>() {
            @Override
            public void onResponse(Call<NotificationView> call, Response<NotificationView> response) {
               if (response.isSuccessful()) {
                  NotificationView body = response.body();
                  Objects.requireNonNull(body);
                  // Only errCode "0000" updates the screen. A successful reply with any other code
                  // changes nothing.
                  if (Objects.equals(body.getErrCode(), "0000")) {
                     DetialNotificationInbox.this.inboxItems = new ArrayList();
                     // listOf wraps the single results object in a one-element list, so after the
                     // reverse, get(0) still reads that object's message.
                     DetialNotificationInbox.this.inboxItems.addAll(CollectionsKt.listOf(body.getResults()));
                     Collections.reverse(DetialNotificationInbox.this.inboxItems);
                     DetialNotificationInbox.this.binding.tvDescriptionNotif.setText(DetialNotificationInbox.this.inboxItems.get(0).getMessage());
                  }
               } else {
                  ResponseBody errorBody = response.errorBody();
                  if (errorBody != null) {
                     ErrorResponse errorResponse;
                     try {
                        // OkHttp's string() consumes the error body. An IOException while reading
                        // it is rethrown unchecked as RuntimeException.
                        errorResponse = new Gson().fromJson(errorBody.string(), ErrorResponse.class);
                     } catch (IOException e) {
                        throw new RuntimeException(e);
                     }
                     // Only status 401 is acted on; other error codes leave the screen unchanged.
                     if (response.code() == 401) {
                        SessionPrefs session = SessionPrefs.INSTANCE;
                        // The login flag is cleared before the new task starts so the session
                        // counts as ended.
                        session.putPrefBoolean(session.getLoginKey(), false);
                        Intent intent = new Intent(DetialNotificationInbox.this, LoginsActivity.class);
                        // New task, clear top and clear task: the login screen replaces the whole stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        DetialNotificationInbox.this.startActivity(intent);
                        DetialNotificationInbox.this.finish();
                        Toast.makeText(DetialNotificationInbox.this.getBaseContext(), "Session Expired", Toast.LENGTH_SHORT).show();
                     }
                  }
               }

            }

            @Override
            public void onFailure(Call<NotificationView> call, Throwable t) {
               // Only cancelled calls are logged. Any other failure ends with no message and the
               // description unset.
               if (call.isCanceled()) {
                  Log.d("AttendanceApproval", "Call Canceled..." + t);
               }

            }
         });
      } else {
         Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
      }
   }

   private static final void onBackClicked(DetialNotificationInbox activity, View view) {
      activity.finish();
   }
}
