package com.example.sgostarterkit.Activity;

import aa.b0_2;
import aa.b_2;
import aa.d_2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.NotifDetailBinding;
import connectivity.ConnectivityChecker;
import app.model.ErrorResponse;
import model.NotificationItem;
import app.model.NotificationView;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.session.BundleKeys;
import app.session.PrefKeys;
import app.session.SessionPrefs;
import app.session.WindowHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import n9.i0_2;

import s8.h_2;

/**
 * Shows a notification's title and description from the intent, then fetches its detail and fills
 * contentText with the first returned item's message.
 */
public final class DetialNotificationInbox extends AppCompatActivity {
   private NotifDetailBinding binding;
   private b_2<NotificationView> inboxRequest;
   private String requestId = "";
   private ArrayList<NotificationItem> inboxItems;

   /**
    * bindIntentData must run first, because requestApproval sends the requestId it stores.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = NotifDetailBinding.inflate(this.getLayoutInflater());
      LinearLayout root = this.binding.getRoot();
      this.setContentView(root);
      WindowHelper.configure(this.getWindow());
      this.bindIntentData();
      this.requestApproval();
      this.binding.backButton.setOnClickListener(view -> onBackClicked(this, view));
   }

   private final void bindIntentData() {
      Intent intent = this.getIntent();
      if (intent != null) {
         String id = intent.getStringExtra(BundleKeys.INSTANCE.getTypeKey());
         Objects.requireNonNull(id);
         this.requestId = id;
         this.binding.titleText.setText(intent.getStringExtra(BundleKeys.INSTANCE.getTitleKey()));
         this.binding.descriptionText.setText(intent.getStringExtra(BundleKeys.INSTANCE.getDescriptionKey()));
      }

   }

   /**
    * When offline, no request is sent and only a toast is shown. The parameters carry the request
    * id and the user id as a string, and the token is passed with a "Bearer " prefix.
    */
   private final void requestApproval() {
      if (ConnectivityChecker.NetworkUtilInstance.isConnected(this)) {
         HashMap params = new HashMap();
         String idKey = PrefKeys.INSTANCE.getRequestIdKey();
         String id = this.requestId;
         Objects.requireNonNull(id);
         params.put(idKey, id);
         String userIdKey = PrefKeys.INSTANCE.getUserIdKey();
         SessionPrefs session = SessionPrefs.INSTANCE;
         params.put(userIdKey, String.valueOf(session.getUserId()));
         Log.d("SetApproveTimeOff", "Isi params Approve Cuti : " + params);
         this.inboxRequest = RetrofitProvider.INSTANCE.getRetrofit().b(ApiService.class).getNotificationDetail(params, "Bearer " + session.getToken());
         b_2<NotificationView> request = this.inboxRequest;
         Objects.requireNonNull(request);
         request.l(new d_2<NotificationView>() {
            @Override
            public void a(b_2<NotificationView> call, b0_2<NotificationView> response) {
               if (response.e()) {
                  NotificationView body = response.a();
                  Objects.requireNonNull(body);
                  // Content is shown only for errCode "0000", and any other code leaves
                  // contentText unchanged. The list is rebuilt on each response rather than
                  // appended to.
                  if (Objects.equals(body.getErrCode(), "0000")) {
                     DetialNotificationInbox.this.inboxItems = new ArrayList();
                     ArrayList items = DetialNotificationInbox.this.inboxItems;
                     Objects.requireNonNull(items);
                     NotificationView resultBody = response.a();
                     Objects.requireNonNull(resultBody);
                     items.addAll(h_2.b(resultBody.getResults()));
                     items = DetialNotificationInbox.this.inboxItems;
                     Objects.requireNonNull(items);
                     h_2.k(items);
                     TextView contentText = DetialNotificationInbox.this.binding.contentText;
                     ArrayList shownItems = DetialNotificationInbox.this.inboxItems;
                     Objects.requireNonNull(shownItems);
                     contentText.setText(((NotificationItem)shownItems.get(0)).getMessage());
                  }
               } else {
                  i0_2 errorBody = response.d();
                  if (errorBody != null) {
                     ErrorResponse errorResponse = new c8.e_2().h(errorBody.b(), ErrorResponse.class);
                     // Only 401 is acted on: the login flag is cleared and the user is sent to the
                     // login screen. Other error codes show nothing.
                     if (response.b() == 401) {
                        SessionPrefs session = SessionPrefs.INSTANCE;
                        session.setBoolean(session.getLoginStatusKey(), false);
                        Intent intent = new Intent(DetialNotificationInbox.this, LoginsActivity.class);
                        // New task, clear top and clear task: the login screen replaces the whole stack.
                        intent.addFlags(335577088);
                        DetialNotificationInbox.this.startActivity(intent);
                        DetialNotificationInbox.this.finish();
                        Toast.makeText(DetialNotificationInbox.this.getBaseContext(), "Session Expired", 0).show();
                     }
                  }
               }

            }

            @Override
            public void b(b_2<NotificationView> call, Throwable t) {
               if (call.h()) {
                  Log.d("AttendanceApproval", "Call Canceled..." + t);
               }

            }
         });
      } else {
         Toast.makeText(this, "No Internet Connection", 0).show();
      }
   }

   private static final void onBackClicked(DetialNotificationInbox activity, View view) {
      activity.finish();
   }
}
