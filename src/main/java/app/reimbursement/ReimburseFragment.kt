/*
 * Shows a month of reimbursement items inside a DetailMenuActivity host and sends taps to a detail
 * screen. On the request tab, onViewCreated puts the current month in the header, calls fetchItems
 * and wires up the filter button and the month picker; other tabs only clear an info label.
 * fetchItems sends the user id and month with a bearer token, then either fills items and binds
 * the list or, on a 401, logs the user out. A result from the filter screen rebinds the list to a
 * status subset of items without fetching again, and the host's loading view is shown on a month
 * change and hidden by any reply or failure.
 */
package app.reimbursement

import app.adapters.ReimbursementAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.example.sgostarterkit.Activity.FilterReimburseActivity
import com.example.sgostarterkit.Activity.LoginsActivity
import com.sgo.starterkit.R
import databinding.FragmentReimburstPagerBinding
import app.detail.ReimbursDetailFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import app.reimburse.ReimbursItem
import app.reimburse.ReimburseIndexResponse as ReimburseResponse
import app.network.ApiService
import app.network.RetrofitProvider
import app.picker.MonthPickerDialogFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.session.AppConstants
import app.session.BundleKeys
import app.session.DateFormatHolder
import app.session.PrefKeys
import app.session.SessionPrefs
import connectivity.ConnectivityChecker

/**
 * tab decides the behaviour: only the request tab shows the header, fetches data and wires the
 * filter and month picker. It is kept in the arguments, so the fragment the system makes again
 * with the no-argument constructor gets its tab back.
 */
class ReimburseFragment(tab: String = "") : Fragment() {
    /**
     * Read from the arguments on every access rather than from the constructor parameter, which is
     * "" when the system makes the fragment again; the !! fails if the key is absent.
     */
    private val tab: String get() = requireArguments().getString(BundleKeys.getTypeKey())!!
    /**
     * Inside init the constructor parameter shadows the property of the same name, so the raw
     * value passed in is what gets stored.
     */
    init { arguments = Bundle().apply { putString(BundleKeys.getTypeKey(), tab) } }
    private lateinit var binding: FragmentReimburstPagerBinding
    /**
     * Kept so onDestroyView can cancel the request in flight; each fetchItems call replaces it, so
     * only the latest request is cancelled.
     */
    private var call: Call<ReimburseResponse>? = null
    /**
     * Starts as an empty list, not null, so the filter loops in onActivityResult run zero times
     * before any data has arrived.
     */
    private var items: ArrayList<ReimbursItem>? = ArrayList()
    /**
     * Gates openRequestAction; it is reset in onViewCreated and set only by a reply whose code is
     * "0000".
     */
    private var dataLoaded = false
    private var monthYear = ""
    private var pendingItems: ArrayList<ReimbursItem>? = null
    private var apprreq = ""
    private var approvedItems: ArrayList<ReimbursItem>? = null
    private var filteredItems: ArrayList<ReimbursItem>? = null
    private var filterResult = ""
    private fun getCurrentMonthYear(): String {
        val calendar = Calendar.getInstance()
        // The full month name and four-digit year in the default locale, the same text the header
        // shows and DateFormatHolder.formatter parses back.
        val dateFormat = SimpleDateFormat("MMMM yyyy")
        return dateFormat.format(calendar.time)
    }


    /**
     * monthYear is whatever monthYearToIsoMonth returns for the header label; with no connection
     * only a toast is shown and no request is made.
     */
    private fun fetchItems(monthYear: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            val userId = SessionPrefs.INSTANCE.getUserId().toString()
            val token = SessionPrefs.INSTANCE.getToken()

            val params = HashMap<String, String>().apply {
                put(PrefKeys.userIdKey(), userId)
                put(PrefKeys.monthYearKey(), monthYear)
            }
            // A new Retrofit instance and service are built for every fetch.
            val apiService =
                RetrofitProvider.INSTANCE.createRetrofit().create(ApiService::class.java)
            val authorizationValue = "Bearer $token"
            call = apiService.getReimburseList(params, authorizationValue)

            call!!.enqueue(object : Callback<ReimburseResponse> {
                override fun onResponse(
                    call: Call<ReimburseResponse>,
                    response: Response<ReimburseResponse>,
                ) {
                    // Runs on every response, before any check, so any outcome takes the host
                    // out of the loading view that a month change shows.
                    hideLoading()

                    if (response.isSuccessful) {
                        val responseBody = response.body()!!
                        // Any other code leaves dataLoaded, the list and the views exactly as they
                        // were.
                        if (responseBody.code == "0000") {
                            dataLoaded = true
                            // A fresh list is built on each reply, so an adapter bound earlier
                            // keeps its old list until it is replaced below.
                            items = ArrayList()
                            items!!.addAll(responseBody.data)
                            // The reply order is flipped before display, so a reply of a, b, c is
                            // shown as c, b, a.
                            items!!.reverse()
                            if (items!!.size != 0) {
                                hideLoading()
                                binding.emptyView.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                                binding.recyclerView.adapter =
                                    ReimbursementAdapter(items!!, activity!!)
                            } else {
                                hideLoading()
                                binding.emptyView.visibility = View.VISIBLE
                                binding.recyclerView.visibility = View.GONE
                            }
                            // The listener is set on the adapter class rather than on one
                            // instance, so it also serves the adapters that onActivityResult
                            // creates later.
                            ReimbursementAdapter.setClickListener(DetailMenuCallback(this@ReimburseFragment))
                        }
                    } else {
                        val error = response.errorBody()
                        // Session expired: clear the login flag and go back to the login screen
                        if (error != null && response.code() == 401) {
                            SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false)
                            val returnToLogin =
                                Intent(activity, LoginsActivity::class.java)
                            // Together these flags start the login screen in a cleared task, so
                            // going back cannot return to this screen.
                            returnToLogin.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
                            )
                            startActivity(returnToLogin)
                            activity!!.finish()
                            Toast.makeText(
                                requireContext(),
                                "Session Expired",
                                Toast.LENGTH_SHORT,
                            ).show()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ReimburseResponse>,
                    t: Throwable,
                ) {
                    hideLoading()
                }
            })
        } else {
            Toast.makeText(
                activity,
                "No Internet Connection",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * Exposed for the host to invoke; it does nothing until a "0000" reply has arrived for the
     * current view.
     */
    val openRequestAction: () -> Unit = {
        if (dataLoaded) {
            showFragment(
                ReimbursementFragment(),
                "Request Reimbursement",
                true,
            )
        }
    }

    /**
     * The cast requires the host to be a DetailMenuActivity; a reply that arrives after the
     * fragment is detached returns here without effect.
     */
    private fun hideLoading(){
        if(activity == null){
            return
        }
        (activity as DetailMenuActivity?)!!.hideLoadingShowFragment()
    }

    private fun startFilterActivity(view: View) {
        // The request code 999 is the one onActivityResult matches.
        startActivityForResult(Intent(activity, FilterReimburseActivity::class.java), 999)
    }

    /**
     * The picker opens on the month and year parsed from the header label, so it starts at the
     * month on screen.
     */
    private fun openMonthPicker(v: View?) {
        val bundle = Bundle().apply {
            putString(BundleKeys.monthKey(),
                DateFormatHolder.formatter.monthYearToMonthName(binding.tvMonth.text.toString()))
            putString(BundleKeys.yearKey(),
                DateFormatHolder.formatter.monthYearToYear(binding.tvMonth.text.toString()))
        }
        val newFragment = MonthPickerDialogFragment()
        newFragment.arguments = bundle
        newFragment.show(activity!!.supportFragmentManager, "Open Month Picker")
    }

    private fun showLoading(){
        if(activity == null){
            return
        }
        (activity as DetailMenuActivity?)!!.showLoadingHideFragment()
    }

    /**
     * Every screen change goes through the host's addFragment; when the fragment is detached
     * nothing happens.
     */
    private fun showFragment(
        fragment: Fragment,
        title: String,
        isAddToBackStack: Boolean,
    ) {
        if(activity == null){
            return
        }
        (activity as DetailMenuActivity).addFragment(
            fragment,
            title,
            isAddToBackStack,
        )
    }

    /**
     * Lets the adapter-wide listener reach showFragment; it opens the detail screen with the whole
     * list that was tapped and the index of the tapped item.
     */
    class DetailMenuCallback(private val owner: ReimburseFragment) : ReimbursementAdapter.ReimbursementClickListener {
        override fun onReimbursementClick(menus: ArrayList<ReimbursItem>, position: Int) {
            val bundle = Bundle().apply {
                putSerializable(BundleKeys.menusKey(), menus)
                putInt(BundleKeys.positionKey(), position)
            }
            owner.showFragment(
                ReimbursDetailFragment().apply {
                    arguments = bundle
                },
                "Detail Reimbursement Request",
                true,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_reimburst_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentReimburstPagerBinding.bind(view)
        dataLoaded = false

        // Only the request tab takes this branch, so the other tabs never fetch, and their
        // dataLoaded stays false.
        val isRequestTab = tab.equals(AppConstants.getRequestTab())
        if (isRequestTab) {
            binding.headerLayout.visibility = View.VISIBLE
            // The label is set to the current month first, and the request is built from it.
            binding.tvMonth.text = getCurrentMonthYear()
            fetchItems(DateFormatHolder.formatter.monthYearToIsoMonth(binding.tvMonth.text.toString()))

            binding.btnFilter.setOnClickListener(::startFilterActivity)
            binding.tvMonth.setOnClickListener(::openMonthPicker)

            // The listener is registered on the picker class, not on one dialog, and it writes to
            // this fragment's binding, so the most recently created request tab receives every
            // choice.
            MonthPickerDialogFragment.setListener(object : MonthPickerDialogFragment.MonthSelectListener {
                override fun onMonthConfirmed(
                    dialog: MonthPickerDialogFragment,
                    chooseMth: String,
                ) {
                    dialog.dismiss()
                    // The chosen text replaces the label, so the next openMonthPicker starts from
                    // it and the fetch below uses it.
                    binding.tvMonth.text = chooseMth
                    fetchItems(DateFormatHolder.formatter.monthYearToIsoMonth(binding.tvMonth.text.toString()))
                    // Switches the host to its loading view right after enqueueing, until the
                    // reply or a failure calls hideLoading().
                    showLoading() }
            })
        } else {
            // Tabs other than the request tab show no info text.
            binding.tvInfo.text = ""
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A reply after the view is gone would find no activity or an old view; onViewCreated
        // fetches again.
        call?.cancel()
    }

    @SuppressLint("ResourceAsColor")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code or a cancelled result are ignored.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {

            // The button shows the chosen status, for example "Filter - Pending".
            binding.btnFilter.text = "Filter - ${data?.getStringExtra("message")}"
            binding.btnFilter.setBackgroundResource(R.drawable.rounded_background_border)

            // All three branches compare the same extra, so at most one of them rebinds the list;
            // an unknown message only changes the button.
            pendingItems  = ArrayList()
            if (data?.getStringExtra("message") == "Pending") {
                // items is empty until a "0000" response has arrived.
                for (i in 0 until items!!.size){
                    // For the Pending choice, only items with status "SB" are kept, in the order
                    // they have in items.
                    if (items!![i].status == "SB")
                    {
                        pendingItems!!.add(items!![i])
                    }
                }
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                binding.recyclerView.adapter = ReimbursementAdapter(pendingItems!!, activity!!)

            }

            approvedItems  = ArrayList()
            if (data?.getStringExtra("message") == "Approved") {
                // For the Approved choice, only items with status "AP" are kept; if none match, an
                // empty adapter is bound while emptyView stays as it was.
                for (i in 0 until items!!.size){
                    if (items!![i].status == "AP")
                    {
                        approvedItems!!.add(items!![i])
                    }
                }
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                binding.recyclerView.adapter = ReimbursementAdapter(approvedItems!!, activity!!)
            }


            filteredItems  = ArrayList()
            // For the All choice, the full list from the last reply is bound again.
            if (data?.getStringExtra("message") == "All") {
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                binding.recyclerView.adapter = ReimbursementAdapter(items!!, activity!!)
                Log.d("isi rembesstatus ALL", items!!.toString())
            }

            // The superclass is called only for a handled filter result.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
