/*
 * Shows one history entry, taken from the fragment arguments, under the logged-in user's name,
 * position and initials read from SessionPrefs. onCreate copies four argument strings into fields,
 * and onViewCreated stores the view binding. onActivityCreated initializes SessionPrefs with the
 * host activity, fills the views, and shows "-" for an empty description or remarks. The lifecycle
 * order guarantees the fields and the binding are set before onActivityCreated reads them.
 */
package app.payslip;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.HistoryItemBinding;
import app.session.BundleKeys;
import app.session.SessionPrefs;

import com.sgo.starterkit.R;

import kotlin.jvm.internal.Intrinsics;

public final class DetailHistoryFragment extends Fragment {

    /**
     * Set only in onViewCreated. Each read in onActivityCreated throws Kotlin's
     * uninitialized-property exception if onViewCreated has not run.
     */
    private HistoryItemBinding binding;
    /**
     * With no arguments these stay "". Title and subtitle then show blank, while description and
     * remarks show "-".
     */
    private String remarks = "";
    private String subtitle = "";
    private String description = "";
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_detail_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        HistoryItemBinding viewBinding = HistoryItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        binding = viewBinding;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SessionPrefs sessionPrefs = SessionPrefs.INSTANCE;
        Context activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // init runs before getName and getPosition are read below.
        sessionPrefs.init(activity);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // String.valueOf turns a null name into the text "null", which then also gives the
        // initials "n".
        binding.tvUserNameDH.setText(String.valueOf(sessionPrefs.getName()));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.tvJobDescDH.setText(String.valueOf(sessionPrefs.getPosition()));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.tvClockInDH.setText(title);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.tvLocationInDH.setText(subtitle);
        Intrinsics.checkNotNull(description);
        // Only the exact empty string shows "-"; a whitespace-only description is shown as it is.
        if (description.equals("")) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.tvClockOutDH.setText("-");
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.tvClockOutDH.setText(description);
        }

        Intrinsics.checkNotNull(remarks);
        // remarks follows the same rule, feeding tvLocationOutDH.
        if (remarks.equals("")) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.tvLocationOutDH.setText("-");
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.tvLocationOutDH.setText(remarks);
        }

        // Initials: first letter of the name plus the letter after the first space
        String initialFirst = String.valueOf(sessionPrefs.getName()).substring(0, 1);

        // With no space this is -1 and there is no second letter, as in "Budi" giving "B"; spaces
        // at the ends are trimmed first, so "Budi " gives "B" too. An empty name makes
        // substring(0, 1) throw.
        int indexOfEmpty = String.valueOf(sessionPrefs.getName()).trim().indexOf(" ");

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding.photoProfileDH;
        String trimmedName = String.valueOf(sessionPrefs.getName()).trim();
        // Traced for "Budi Santoso": the index is 4 and substring(5, 6) is "S", so the result is
        // "BS".
        String initialsName = indexOfEmpty < 0 ? initialFirst : initialFirst + trimmedName.substring(indexOfEmpty + 1, indexOfEmpty + 2);

        textView.setText(initialsName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here fills the fields before onActivityCreated displays them.
        readArguments();
    }

    /**
     * Reads the history details passed in the fragment arguments.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        Log.d("DetailHistoryFragment", "ISI BUNDLE FROM DETAIL FRAGMENT : " + arguments);

        String titleArg = arguments.getString(BundleKeys.Companion.getTitleKey());
        // A missing key makes getString return null, and checkNotNull then throws. All four keys
        // are required whenever arguments exist.
        Intrinsics.checkNotNull(titleArg);
        title = titleArg;

        String descriptionArg = arguments.getString(BundleKeys.Companion.getDescriptionKey());
        Intrinsics.checkNotNull(descriptionArg);
        description = descriptionArg;

        String subtitleArg = arguments.getString(BundleKeys.Companion.getSubtitleKey());
        Intrinsics.checkNotNull(subtitleArg);
        subtitle = subtitleArg;

        String remarksArg = arguments.getString(BundleKeys.Companion.getRemarksKey());
        Intrinsics.checkNotNull(remarksArg);
        remarks = remarksArg;
    }
}
