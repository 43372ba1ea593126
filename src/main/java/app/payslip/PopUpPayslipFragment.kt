/*
 * Shows the signed-in user's payslips for one month in a list and opens a detail screen when one
 * is tapped. onViewCreated binds the view, puts the current month in the month label, registers
 * the month picker listener and requests that month; confirming a month in the picker sends
 * another request. requestPayslip posts the user id and month through Retrofit, and its callback
 * either fills the RecyclerView or shows the empty layout. Loading is shown and hidden through the
 * host activity, which is cast to DetailMenuActivity, so the fragment only works inside that
 * activity.
 */
package app.payslip

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PayslipAdapter
import app.binding.PopUpPayslipBinding
import app.binding.TimeOffRequestBinding
import app.detail.PayslipDetailFragment
import app.payslip.PayslipData
import app.network.ApiService
import app.network.RetrofitProvider
import app.picker.ChoosingDialog
import app.picker.MonthPickerDialogFragment
import app.payslip.PayslipResponse
import app.session.AttendanceLogKeys
import app.session.AttendanceParamKeys
import app.session.BundleKeys
import app.session.DateFormatHolder
import app.session.SessionPrefs
import connectivity.ConnectivityChecker
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.sgo.starterkit.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar

class PopUpPayslipFragment :
    Fragment(),
    ChoosingDialog.ChoosingListener {

    /**
     * Assigned in onViewCreated, which comes before any request, so the callbacks that touch views
     * rely on that order.
     */
    private lateinit var binding: PopUpPayslipBinding
    private lateinit var bindingRequest: TimeOffRequestBinding
    /**
     * Holds the most recent request so onDestroyView can cancel it; each call to requestPayslip
     * replaces it.
     */
    private var payslipCall: Call<PayslipResponse>? = null
    /**
     * Only a "0000" reply rebuilds this list, so a later reply with another code leaves the
     * earlier list in place, and it is shown again.
     */
    private var menus: ArrayList<PayslipData>? = null
    lateinit var typeMenu: String
    private var pendingCall: Call<Any>? = null
    private var title: String = ""
    private var subtitle: String = ""

    private fun hideLoadingView() { hideProgress() }

    /**
     * Formats the current time as the full month name followed by a four-digit year, using the
     * default locale; this becomes the first label and the first month requested.
     */
    private fun getCurrentMonthYear(): String {
        val calendar = Calendar.getInstance()
        val formatterOut = SimpleDateFormat("MMMM yyyy")
        return formatterOut.format(calendar.time).toString()
    }

    /**
     * If the device is offline, nothing is sent; a toast is shown and loading is hidden so the
     * screen does not stay stuck.
     */
    private fun requestPayslip(monthFilter: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            val params = HashMap<String, String>()
            params[AttendanceParamKeys.userIdKey()] = SessionPrefs.INSTANCE.getUserId().toString()
            params[AttendanceParamKeys.monthYearKey()] = monthFilter
            Log.d("PopUpPayslip","Isi params req payslip : $params")
            // A new Retrofit instance and service are built on every request.
            val payslipService = RetrofitProvider.INSTANCE.createRetrofit().create(ApiService::class.java)
            payslipCall = payslipService.getPayslips(params)
            payslipCall!!.enqueue(object : Callback<PayslipResponse> {
                override fun onResponse(
                    call: Call<PayslipResponse>,
                    response: Response<PayslipResponse>
                ) {
                    // Both branches below call hideProgress, so the state set here lasts only
                    // while the response is applied.
                    showProgress()
                    // Only a response with code "0000" replaces menus with a new list; an error
                    // reply with no body is handled as another code.
                    if (response.body()?.code == "0000") {
                        menus = ArrayList()
                        menus?.addAll(response.body()!!.data)
                        // Sorting uses PayslipData's own natural ordering, so the list order
                        // depends on its compareTo.
                        menus!!.sort()
                    }

                    if (!menus.isNullOrEmpty()) {
                        hideProgress()
                        binding.loadingLayout.visibility = View.GONE
                        binding.emptyLayout.visibility = View.GONE
                        binding.payslipRecycler.visibility = View.VISIBLE
                        // A new layout manager and adapter are set on every successful reply
                        // rather than updating an existing adapter.
                        binding.payslipRecycler.layoutManager = LinearLayoutManager(activity)
                        binding.payslipRecycler.adapter = PayslipAdapter(menus!!, activity!!)
                    } else {
                        hideProgress()
                        binding.payslipRecycler.visibility = View.GONE
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.loadingLayout.visibility = View.GONE
                    }

                    // The click listener is set on the adapter class itself, not on the adapter
                    // instance, and this runs after every reply, including empty ones.
                    PayslipAdapter.setClickListener(
                        object : PayslipAdapter.PayslipClickListener {
                            override fun onPayslipClick(menus: ArrayList<PayslipData>, adapterPosition: Int) {
                                val bundle = Bundle()
                                // The detail fragment receives the whole list together with the
                                // tapped position, not just the single item.
                                bundle.putSerializable(BundleKeys.listKey(), menus)
                                bundle.putInt(BundleKeys.indexKey(), adapterPosition)
                                val payslipDetailFragment = PayslipDetailFragment()
                                payslipDetailFragment.arguments = bundle
                                // It is added to the back stack, so Back returns to this list.
                                openFragment(payslipDetailFragment, "Detail Request Payslip", true)
                            }
                        }
                    )
                }

                override fun onFailure(call: Call<PayslipResponse>, t: Throwable) {
                    hideLoadingView()
                    // A cancel from onDestroyView lands here; it is only logged, with no toast,
                    // but loading is still hidden above.
                    if (call.isCanceled())
                        Log.d("PopUpPayslip","Call Canceled.......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d("PopUpPayslip","On Failure : $t")
                    }
                }

            })
        } else {
        Toast.makeText(activity, "No Internet Connection" , Toast.LENGTH_SHORT).show()
        hideLoadingView()
        }
    }

    private fun hideProgress() {
        // If the fragment is detached, this returns without doing anything; otherwise the cast
        // requires DetailMenuActivity as the host.
        val activity = activity ?: return
        (activity as DetailMenuActivity).hideLoadingShowFragment()
    }
    private fun setupListeners() {
        // This must run before the first request in onViewCreated, which reads this label to get
        // the month it sends.
        binding.monthText.text = getCurrentMonthYear()

        binding.monthText.setOnClickListener {
            openMonthPicker(it)
        }

        MonthPickerDialogFragment.setListener(object : MonthPickerDialogFragment.MonthSelectListener {
            override fun onMonthConfirmed(dialog: MonthPickerDialogFragment, chooseMth: String) {
                dialog.dismiss()
                binding.monthText.text = chooseMth
                // Shown before the request; onResponse, onFailure or the offline branch then calls
                // hideProgress to undo it.
                showProgress()
                // The chosen label is turned into the API's month value by
                // DateFormatHolder.formatter, the same conversion used for the first request.
                requestPayslip(DateFormatHolder.formatter.monthYearToIsoMonth(binding.monthText.text.toString()))
            }
        })
    }

    private fun showProgress() {
        val activity = activity ?: return
        (activity as DetailMenuActivity).showLoadingHideFragment()
    }

    private fun openFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val activity = activity ?: return
        (activity as DetailMenuActivity).addFragment(fragment, tag, addToBackStack)
    }

    private fun openMonthPicker(view: View) {
        val bundle = Bundle()
        // The label is split into month name and year so the picker opens on the month currently
        // shown.
        bundle.putString(BundleKeys.monthKey(), DateFormatHolder.formatter.monthYearToMonthName(binding.monthText.text.toString()))
        bundle.putString(BundleKeys.yearKey(), DateFormatHolder.formatter.monthYearToYear(binding.monthText.text.toString()))
        val monthPicker = MonthPickerDialogFragment()
        // set arguments
        monthPicker.arguments = bundle
        // The picker is shown through the activity's fragment manager, so it is not a child of
        // this fragment.
        monthPicker.show(activity!!.supportFragmentManager, "Open Month Picker")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pop_up_payslip, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        Log.d("PopUpPayslip","onStart.......")
    }

    /**
     * Only pendingCall is cancelled here; the payslip request is cancelled in onDestroyView.
     */
    override fun onStop() {
        super.onStop()
        Log.d("PopUpPayslip","onStop.......")
        if (pendingCall != null) {
            pendingCall?.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated requests again, so a reply after the view is gone is dropped.
        payslipCall?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PopUpPayslipBinding.bind(view)
        setupListeners()
        // This first request uses the current-month label that setupListeners has just written.
        requestPayslip(DateFormatHolder.formatter.monthYearToIsoMonth(binding.monthText.text.toString()))
    }

    /**
     * Dismisses the chooser, then, for the asset or service menu types, writes the chosen label
     * into the matching field of bindingRequest; the leave and reimburse types change nothing.
     * typeMenu must be set before this runs, or reading it throws.
     */
    override fun onChoiceSelected(popUpChoosing: ChoosingDialog, typeChoosed: String, idChoosed: String) {
        popUpChoosing.dismiss()

        if (typeMenu.equals(AttendanceLogKeys.leaveKey())) { }
        if (typeMenu.equals(AttendanceLogKeys.assetKey())) {
            bindingRequest.chooseAssetCategoryText.text = typeChoosed }
        if (typeMenu.equals(AttendanceLogKeys.serviceKey())) {
            bindingRequest.chooseServiceCategoryText.text = typeChoosed }
        if (typeMenu.equals(AttendanceLogKeys.reimburseKey())) { }
    }
}
