/*
 * Shows a calendar screen with three tabbed lists (on leave, birthday, event) for one month, plus
 * the user's remaining annual leave. onViewCreated binds the view, builds the tab pager, starts
 * the leave-balance request and puts the current month and year into the header. When a month is
 * chosen in MonthPickerDialogFragment, the header and the shared selected date on
 * CalendarPagerFragment are updated and the pager is rebuilt. The leave request is kept in a field
 * so onDestroyView can cancel it. A 401 reply clears the login flag and sends the user back to the
 * login screen, while navigation and the loading overlay go through the hosting
 * DetailMenuActivity.
 */
package app.calendar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.adapters.TitledFragmentAdapter
import app.binding.CalendarBinding2
import connectivity.ConnectivityChecker
import app.leavebalance.ApiEnvelope
import app.network.ApiService
import app.network.RetrofitProvider
import app.picker.MonthPickerDialogFragment
import app.session.AppConstants
import app.session.BundleKeys
import app.session.DateFormatHolder
import app.session.PrefKeys
import app.session.SessionPrefs
import app.timeoff.RequestTimeOffFragment
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.example.sgostarterkit.Activity.LoginsActivity
import com.sgo.starterkit.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CalendarFragment : Fragment() {
    /**
     * Month name and four-digit year, both written by initMonthYear; reading them before it runs
     * throws, because they are lateinit.
     */
    private lateinit var month: String
    private lateinit var year: String
    /**
     * Holds the in-flight leave-balance request so onDestroyView can cancel it; it stays null when
     * loadLeaveBalance returns early because the device is offline.
     */
    private var leaveCall: Call<ApiEnvelope>? = null
    /**
     * Set in onViewCreated; the click handlers, the month listener and the network callback all
     * use it after that point.
     */
    private lateinit var binding : CalendarBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_calendar, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalendarBinding2.bind(view)
        setupTabs(binding.dateText.text.toString())
        loadLeaveBalance()
        // Opens the time-off request screen through the host activity, with a back-stack entry;
        // loadLeaveBalance disables this button when the balance is "0".
        binding.requestText.setOnClickListener {
           openFragment(
                   RequestTimeOffFragment(), "Request Time Off",
                   true)
        }


        initMonthYear()
        // The header text is the month name, a space, then the year, which is the form the
        // picker's monthYearTo helpers split apart again.
        binding.dateText.text = "$month $year"
        // Publishes the header text through CalendarPagerFragment's companion, so the pages can
        // read the same selected month.
        CalendarPagerFragment.companion.setSelectedDate(
               binding.dateText.text.toString()
        )
        binding.monthLayout.setOnClickListener {
            val args = Bundle()
            val mFormat = SimpleDateFormat("MMMM")
            // The dialog gets the shown month name under the start-date key and the year under the
            // end-date key.
            args.putString(BundleKeys.holder.startDateKey(), DateFormatHolder.formatter.monthYearToMonthName(
                    binding.dateText.text.toString()))
            args.putString(BundleKeys.holder.endDateKey(), DateFormatHolder.formatter.monthYearToYear(
                    binding.dateText.text.toString()))
            val fragment = MonthPickerDialogFragment()
            fragment.arguments = args
            // activity!! throws if the fragment is no longer attached when the header is tapped.
            fragment.show(activity!!.getSupportFragmentManager(), "Open Month Picker")
        }

        // The listener is passed to a static setter on the dialog class rather than to one dialog
        // instance, and it is set again each time this view is created.
        MonthPickerDialogFragment.setListener(object : MonthPickerDialogFragment.MonthSelectListener{
            override fun onMonthConfirmed(dialog: MonthPickerDialogFragment, chooseMth: String) {
                dialog.dismiss()
                binding.dateText.text = chooseMth
                Log.d("ISI CALENDARFRAGMENT", "month chosen : ${binding.dateText.text}")

                showLoading()
                // The shared date is updated before setupTabs, so the holder and the new pages,
                // which get chooseMth, carry the same month.
                CalendarPagerFragment.companion.setSelectedDate(
                        binding.dateText.text.toString()
                )
                // setupTabs gives the pager a fresh adapter whose three pages are built for the
                // chosen month.
                setupTabs(chooseMth)
                binding.viewPager.adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun initMonthYear(){
        // SimpleDateFormat without a locale uses the device default, so the month name comes out
        // in the device language.
        val calendar = Calendar.getInstance()
        val mFormat = SimpleDateFormat("MMMM")
        val yFormat = SimpleDateFormat("yyyy")
        month = mFormat.format(calendar.time)
        year = yFormat.format(calendar.time)
    }

    /**
     * Shows a toast and stops when offline. Otherwise it sends the user id as the only parameter,
     * with a Bearer token from SessionPrefs, and handles the reply asynchronously through enqueue.
     * Only a successful reply with code "0000" changes the screen; a successful reply with any
     * other code leaves it unchanged.
     */
    private fun loadLeaveBalance() {
        if (!ConnectivityChecker.networkUtilInstance.isConnected(activity)) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
            return
        }
        val params = HashMap<String, String>()
        params[PrefKeys.userIdKey()] = "${SessionPrefs.INSTANCE.userId}"
        Log.d("ReqFragSisaCuti", "Isi params req asset : $params")

        val apiService = RetrofitProvider.INSTANCE
                .createRetrofit()
                .create(ApiService::class.java)

        leaveCall = apiService.getLeaveBalance(
                params,
                "Bearer ${SessionPrefs.INSTANCE.token}"
        )
        leaveCall!!.enqueue(object : Callback<ApiEnvelope> {
            override fun onResponse(
                    call: Call<ApiEnvelope>,
                    response: Response<ApiEnvelope>
            ) {
                if (response.isSuccessful) {
                    if (response.body()!!.code() == "0000") {

                        response.body()!!.code().let {
                            if (it == "0000") {
                                // For example, a leaveLeft of "12" shows the two lines "12d" and
                                // "Annual Leave", keeps the text visible and enables the request
                                // button. Exactly "0" hides the text and disables the button.
                                response.body()?.data()?.let { balance ->
                                    binding.calendarDescriptionText.text =
                                            balance.leaveLeft + "d" + "\nAnnual Leave"

                                    binding.calendarDescriptionText.visibility =
                                            if (balance.leaveLeft == "0") View.GONE else View.VISIBLE
                                    binding.requestText.isEnabled =
                                            balance.leaveLeft != "0"
                                }
                            }
                        }
                    }
                } else if (response.errorBody() != null && response.code() == 401) {
                    // Session expired: clear the login flag and return to the login screen
                    SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.loginKey, false)

                    val loginIntent =
                            Intent(activity, LoginsActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK empties the current task before the login
                    // screen starts, so back cannot return here; finish() also closes the host
                    // activity.
                    loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(loginIntent)
                    activity!!.finish()
                    Toast.makeText(requireContext(), "Session Expired", Toast.LENGTH_SHORT)
                            .show()
                }
            }

            override fun onFailure(call: Call<ApiEnvelope>, t: Throwable) {
            }
        })
    }



    /**
     * Each call creates a new adapter with three CalendarPagerFragment pages, each given its
     * attendance key and the date string. The titles passed to addFragment match the tab texts in
     * the same order.
     */
    private fun setupTabs(date: String) {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val pagerAdapter = TitledFragmentAdapter(childFragmentManager)

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("On Leave"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Birthday"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Event"))
        pagerAdapter.addFragment(CalendarPagerFragment(AppConstants.AttendanceLogKeys.onLeaveKey(), date), "On Leave")
        pagerAdapter.addFragment(CalendarPagerFragment(AppConstants.AttendanceLogKeys.birthdayKey(), date), "Birthday")
        pagerAdapter.addFragment(CalendarPagerFragment(AppConstants.AttendanceLogKeys.eventKey(), date), "Event")
        Log.d("calendar fragment", "calendar fragment value : ${AppConstants.AttendanceLogKeys.birthdayKey()} dan isinya $date")
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild the other lists.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
    }
    override fun onDestroyView() {
        // onViewCreated loads the balance again, so a reply still pending when the view goes is
        // dropped.
        leaveCall?.cancel()
        super.onDestroyView()
    }

    private fun showLoading(){
        // Does nothing when detached; the cast throws ClassCastException if the host is not a
        // DetailMenuActivity.
        if (activity == null) return
        val detailMenu = activity as DetailMenuActivity
        detailMenu.showLoadingHideFragment()
    }
    /**
     * Same guard and cast as showLoading; the host activity decides how the fragment is added and
     * whether a back-stack entry is kept.
     */
    fun openFragment(fragmentObject: Fragment, fragmentName: String, isBackStack: Boolean) {
        if (activity == null) return
        val detailMenu = activity as DetailMenuActivity
        detailMenu.addFragment(
                fragmentObject, fragmentName,
                isBackStack
        )
    }

}
