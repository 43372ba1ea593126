/*
 * Handles a tap on one inbox row by starting the notification detail activity for that item. It
 * reads the id, title and date at the given position and sends them as three separate intent
 * extras, starting the activity through the fragment passed to the constructor.
 */
package app.payslip;

import android.content.Intent;
import android.os.Bundle;

import com.example.sgostarterkit.Activity.DetialNotificationInbox;

import app.adapters.MenuInboxAdapter;
import app.model.response.NotifInboxItem;
import app.session.BundleKeys;

import java.util.ArrayList;

/**
 * Opens the notification detail screen from the inbox item tap.
 *
 * <p>The listener forwards the selected notification item into
 * {@link DetialNotificationInbox} through {@link BundleKeys}.
 */
public final class InboxItemClickListener implements MenuInboxAdapter.OnInboxClickListener {

    /**
     * Supplies the context for the intent and starts it, so it must be attached when a tap
     * arrives.
     */
    final InboxFragment inboxFragment;

    InboxItemClickListener(InboxFragment inboxFragment) {
        this.inboxFragment = inboxFragment;
    }

    @Override
    public void onInboxSelected(ArrayList<NotifInboxItem> menus, int position) {
        Bundle bundle = new Bundle();
        BundleKeys.Companion keys = BundleKeys.Companion;
        bundle.putString(keys.getIdKey(), String.valueOf(menus.get(position).getId()));
        bundle.putString(keys.getTitleKey(), menus.get(position).getTitle());
        bundle.putString(keys.getDateKey(), menus.get(position).getNotifDate());
        Intent intent = new Intent(inboxFragment.getActivity(), DetialNotificationInbox.class);
        // The id is sent as text through String.valueOf, under the same BundleKeys names as the
        // bundle. position must be a valid index into menus.
        intent.putExtra(keys.getIdKey(), String.valueOf(menus.get(position).getId()));
        intent.putExtra(keys.getTitleKey(), menus.get(position).getTitle());
        intent.putExtra(keys.getDateKey(), menus.get(position).getNotifDate());
        inboxFragment.startActivity(intent);
    }
}
