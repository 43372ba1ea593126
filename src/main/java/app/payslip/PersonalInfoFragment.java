/*
 * Shows the signed-in user's personal details as label–value rows in a RecyclerView. The
 * constructor reads every value from SessionPrefs once, so the rows reflect the session at the
 * moment the fragment is created. onViewCreated only binds the list to a PersonalInfoAdapter over
 * those rows.
 */
package app.payslip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import java.util.List;

import app.adapters.PersonalInfoAdapter;
import app.binding.PersonalInfoBinding;
import app.model.PersonalInfoModel;
import app.session.DateFormatHolder;
import app.session.SessionPrefs;

import java.util.Arrays;

public final class PersonalInfoFragment extends Fragment {
    private PersonalInfoBinding binding;

    /**
     * Seven fixed rows in display order. Arrays.asList returns a fixed-size list, so rows cannot
     * be added or removed later.
     */
    private List<PersonalInfoModel> personalInfoItems;
    private final String birthDate;

    public PersonalInfoFragment() {
        SessionPrefs prefs = SessionPrefs.INSTANCE;
        // The birth date is kept as text, and the value "-" marks a date that is not known.
        this.birthDate = String.valueOf(prefs.getDob());
        // The birth date goes through isoDateToDisplayDate only when it is not "-"; a "-" is shown
        // as it is. Every other value goes through String.valueOf.
        this.personalInfoItems = Arrays.asList(new PersonalInfoModel[]{
                new PersonalInfoModel("Name", String.valueOf(prefs.getName())),
                new PersonalInfoModel("Email", String.valueOf(prefs.getEmail())),
                new PersonalInfoModel("Place Of Birth", String.valueOf(prefs.getPob())),
                new PersonalInfoModel("Birth Date", !this.birthDate.equals("-") ? DateFormatHolder.formatter.isoDateToDisplayDate(this.birthDate) : "-"),
                new PersonalInfoModel("Mobile Phone", String.valueOf(prefs.getPhone())),
                new PersonalInfoModel("Identity Number", String.valueOf(prefs.getKtp())),
                new PersonalInfoModel("Citizen ID Address", String.valueOf(prefs.getAddress()))
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PersonalInfoBinding viewBinding = PersonalInfoBinding.bind(view);
        this.binding = viewBinding;

        RecyclerView infoList = viewBinding.rvPersonalInfo;
        infoList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // A new adapter is created over the same rows on each view creation; values are not reread
        // from SessionPrefs.
        infoList.setAdapter(new PersonalInfoAdapter(this.personalInfoItems));
    }

}
