/*
 * Robolectric tests run a messaging service and four screens in-process, without a device. The
 * push test builds the service from an intent shaped like a delivered message and starts it twice.
 * It then reads what the shadow NotificationManager recorded and fires each notification's
 * PendingIntent. The other tests build an activity through setup (create, start, resume), click
 * its views, and check the view state, the shown dialog or the finishing flag.
 */
package com.sgo.starterkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.DatePicker;
import android.widget.EditText;

import app.pinview.PinView;

import com.example.sgostarterkit.Activity.ChangePasswordActivity2;
import com.example.sgostarterkit.Activity.DatePickerNew;
import com.example.sgostarterkit.Activity.MainPageActivity;
import com.example.sgostarterkit.Activity.MyFirebaseMessagingService;
import com.example.sgostarterkit.Activity.PinViewActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push notifications, PIN entry, the current-password screen and DatePickerNew. */
@RunWith(RobolectricTestRunner.class)
public class RestTest {

    @Test
    public void pushWithNotificationPostsItOnTheAppChannelOpeningMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The action is the one the messaging SDK uses for incoming messages, and the extras use
        // RemoteMessage's own keys, so the service receives them as a message with a title and
        // body.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra(RemoteMessage.KEY_FROM, "/topics/com.sgo.starterkit")
                .putExtra(RemoteMessage.KEY_TITLE, "Leave approved")
                .putExtra(RemoteMessage.KEY_BODY, "Your leave on 2 May was approved");
        // Start id 1 here and 2 below keeps the two deliveries distinct, as two real deliveries
        // would be.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        // After one delivery, exactly one notification must be recorded.
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The channel must be the one named by the app's default channel resource.
        assertEquals(app.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertEquals("Leave approved", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your leave on 2 May was approved", n.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent reads the wrapped intent without sending it, so the tap target can be
        // checked directly.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainPageActivity.class.getName(), tap.getComponent().getClassName());

        // A second push: after the first notification is tapped, tapping the second still opens the app.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 2);
        posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Two entries show that the second post added a notification rather than replacing the
        // first.
        assertEquals(2, posted.size());
        n.contentIntent.send();
        // The manager's list order is not relied on: the second notification is whichever entry is
        // not the first object.
        Notification second = posted.get(0) == n ? posted.get(1) : posted.get(0);
        second.contentIntent.send();
        // getNextStartedActivity takes one started intent per call, so these two calls check both
        // taps, in send order.
        assertEquals(MainPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enteringAPinFinishesTheScreen() {
        // setup takes the activity through create, start and resume, so the PinView and its
        // listeners exist before the boxes are filled.
        PinViewActivity a = Robolectric.buildActivity(PinViewActivity.class).setup().get();
        PinView pin = a.findViewById(R.id.pinView);
        assertFalse(a.isFinishing());
        // Each child box gets one digit, 1 upward. The screen must finish on its own once the last
        // box is filled, with no button press.
        for (int i = 0; i < pin.getChildCount(); i++) ((EditText) pin.getChildAt(i)).setText(String.valueOf(i + 1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void eyeShowsAndHidesTheCurrentPasswordAndCloseFinishes() {
        ChangePasswordActivity2 a = Robolectric.buildActivity(ChangePasswordActivity2.class).setup().get();
        EditText current = a.findViewById(R.id.tv_currentpassword);
        // The field starts masked, and each eye click swaps the transformation method, so two
        // clicks return to masked.
        assertTrue(current.getTransformationMethod() instanceof PasswordTransformationMethod);
        a.findViewById(R.id.eyecurrentpass).performClick();
        assertTrue(current.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        a.findViewById(R.id.eyecurrentpass).performClick();
        assertTrue(current.getTransformationMethod() instanceof PasswordTransformationMethod);
        a.findViewById(R.id.close_image).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void datePickerNewOpensOnToday() {
        // Only setup is run, so the dialog must be shown by the activity during its own start-up.
        Robolectric.buildActivity(DatePickerNew.class).setup();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DatePicker picker = dialog.getDatePicker();
        // Calendar.getInstance uses the default zone, as the picker does. Months are zero-based on
        // both sides, so they compare with no offset.
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), picker.getYear());
        assertEquals(today.get(Calendar.MONTH), picker.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
    }
}
