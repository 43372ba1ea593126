/*
 * Shows an update prompt whose download link comes from the fragment arguments and whose forced
 * mode comes from the "IS_FORCE_UPDATE" flag in the "UPDATE_PREF" preferences. Each time its view
 * is created, it sets "IS_SHOW_UPDATE" to true in those preferences. In forced mode the dialog
 * cannot be cancelled and the later button is hidden. The update button dismisses the dialog and
 * opens the link with an ACTION_VIEW intent. The context saved in onAttach is used both for the
 * preferences and for starting that activity.
 */
package app.picker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sgo.starterkit.R;

import java.util.Objects;

public class UpdatePopupFragment extends DialogFragment {

    private TextView updateButton, laterButton;
    private String downloadUrl;
    private boolean forceUpdate;
    /**
     * Package-private rather than private, unlike the other fields.
     */
    SharedPreferences preferences;
    private Context context;

    public UpdatePopupFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_pop_up_update, container, false);

        updateButton = rootView.findViewById(R.id.btn_update);
        laterButton = rootView.findViewById(R.id.btn_later);
        // Must run after both buttons are found, since it sets the later button's visibility.
        applyUpdateState();

        bindClickListeners();
        configureWindow();

        return rootView;
    }
    private void applyUpdateState() {
        if (getArguments() != null) {
            downloadUrl = getArguments().getString("DOWNLOAD_URL");
        }
        // Uses the context saved in onAttach, which runs before onCreateView in the fragment
        // lifecycle.
        preferences = context.getSharedPreferences("UPDATE_PREF", Context.MODE_PRIVATE);
        forceUpdate = preferences.getBoolean("IS_FORCE_UPDATE", false);
        // apply() writes in the background, so the flag is set each time the view is created
        // without blocking the UI thread.
        preferences.edit().putBoolean("IS_SHOW_UPDATE", true).apply();

        Log.d("isForceUpdate", String.valueOf(forceUpdate));

        if (forceUpdate) {
            // With cancel disabled, back presses and outside touches do not close the dialog, and
            // with the later button gone, update is the only way out.
            setCancelable(false);
            laterButton.setVisibility(View.GONE);
        } else {
            setCancelable(true);
            laterButton.setVisibility(View.VISIBLE);
        }
    }
    private void bindClickListeners() {
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The intent is started from the saved activity context after dismiss, with
                // downloadUrl parsed as given.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    private void configureWindow() {
        // The DialogFragment's dialog already exists when onCreateView runs, so its window can be
        // sized here.
        WindowManager.LayoutParams params = Objects.requireNonNull(getDialog().getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later calls to getSharedPreferences and startActivity.
        this.context = context;
    }
}
