/*
 * Shows one of several request forms, picked by a menu-type string that onCreate reads from the
 * fragment arguments, inside a host that must be a DetailMenuActivity. onViewCreated binds the
 * views, and setupViews then reveals the layout for that type and wires its pickers and the shared
 * submit button. Asset and transport forms are validated first, then sent through Retrofit. The
 * host's loading overlay is toggled around each call, and the host activity is closed when the
 * reply status is "0000". The leave type loads the remaining balance instead. Date and choice
 * dialogs report back through the listener callbacks, which fill in the form fields.
 */
package app.payslip

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.adapters.TitledFragmentAdapter
import app.binding.TimeOffRequestBinding
import app.leavebalance.ApiEnvelope
import app.asset.AssetListResponse as AssetRequestResult
import app.transport.TransportListResponse as TransportRequestResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.ApiService
import app.network.RetrofitProvider.INSTANCE as RetrofitProvider
import app.picker.ChoosingDialog
import app.picker.DatePickerFragment
import app.reimbursement.ReimburseFragment
import app.session.AppConstants
import app.session.BundleKeys
import app.session.PrefKeys
import app.session.SessionPrefs.INSTANCE as SessionPrefs
import app.session.WindowHelper
import app.timeoff.RequestTimeOffFragment
import app.timeoff.TimeOffFragment
import connectivity.ConnectivityChecker
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.example.sgostarterkit.Activity.LoginsActivity
import com.sgo.starterkit.R

class RequestFragment : Fragment(), DatePickerFragment.DatePickerListener, ChoosingDialog.ChoosingListener {
    /**
     * Set only by readArguments and compared with the AppConstants.attendanceLog type strings
     * everywhere below; being lateinit, any read before it is set throws.
     */
    lateinit var typeMenu : String
    private lateinit var binding : TimeOffRequestBinding
    /**
     * Each enqueued call is kept in a field so the lifecycle methods can cancel it: onStop cancels
     * the asset and transport calls, and onDestroyView cancels the leave balance call.
     */
    private var assetCall : Call<AssetRequestResult>? = null
    private var pendingCall : Call<Any>? = null
    private var transportCall : Call<TransportRequestResult>? = null
    private var leaveBalanceCall: Call<ApiEnvelope>? = null

    /**
     * Last values from the date picker; an empty endDate means a single date was chosen rather
     * than a range.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Built once and held as a field, so the submit button can call openRequestAction on the same
     * instance the reimbursement pager shows.
     */
    private val reimburseFragment: ReimburseFragment = ReimburseFragment(AppConstants.attendanceLog.defaultKeyword())

    /**
     * Hides the host's loading overlay and shows this fragment again; it returns early when
     * detached because network callbacks can arrive after the fragment has left its activity.
     */
    private fun onRequestComplete () {
        if (activity == null) return
        (activity as DetailMenuActivity?)!!.hideLoadingShowFragment()
    }

    /**
     * Counterpart of onRequestComplete, called just before a request is enqueued; it relies on the
     * host being a DetailMenuActivity.
     */
    private fun onRequestStart () {
        if (activity == null) return
        (activity as DetailMenuActivity?)!!.showLoadingHideFragment()
    }

    /**
     * Registers the keyboard visibility listener on the hosting activity, so it must run while
     * attached; the handler it routes to does nothing.
     */
    private fun setupKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(activity!!, KeyboardVisibilityEventListener(this::onKeyboardVisibilityChanged))
    }

    private fun onKeyboardVisibilityChanged(isVisible: Boolean){

    }

    // request
    private fun submitAssetRequest() {
        // When offline, no overlay is shown and only a toast appears, so the user can retry from
        // the same form.
        if (ConnectivityChecker.networkUtil.isConnected(activity)){
            onRequestStart()

            // Values are taken straight from the form fields, which validateAssetForm has already
            // checked are non-empty.
            var params : HashMap<String, String> = HashMap()
            val keys = PrefKeys.attendanceParams

            params[keys.userIdKey()] = SessionPrefs.getUserId().toString()
            params[keys.categoryKey()] = binding.chooseAssetCategoryText.text.toString()
            params[keys.brandKey()] = binding.brandAssetInput.text.toString()
            params[keys.typeKey()] = binding.typeAssetInput.text.toString()
            params[keys.reasonKey()] = binding.reasonAssetInput.text.toString()

            // A fresh Retrofit service is built for each submission.
            val request = RetrofitProvider.createRetrofit().create(ApiService::class.java)

            assetCall = request.getAssets(params)

            Log.d("ReqFragCuti", "Isi params req asset : $params")

            assetCall!!.enqueue(object : Callback<AssetRequestResult> {
                override fun onResponse(
                    call: Call<AssetRequestResult>,
                    response: Response<AssetRequestResult>
                ) {
                    onRequestComplete()
                    // Only status "0000" counts as success; any other non-empty status is just
                    // logged and the form stays open for another try, as it does for an error
                    // reply with no body.
                    if (response.body()?.status?.isNotEmpty() == true) {
                        if (response.body()!!.status == "0000"){
                            Toast.makeText(activity, "Request Asset Success", Toast.LENGTH_LONG).show()
                            // Finishing the host activity closes the form once the request
                            // succeeds.
                            activity!!.finish()
                        } else{
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                // A call cancelled by onStop lands here too; onRequestComplete runs first in both
                // branches, so the overlay never stays up, and a cancellation is only logged with
                // no toast.
                override fun onFailure(call: Call<AssetRequestResult>, t: Throwable) {
                    onRequestComplete()
                    if (call.isCanceled()) {
                        Log.d("ReqFragCuti", "Call Canceled...... $t")
                    } else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d("ReqFragCuti", "On Failure : $t")
                    }
                }
            })
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    // request
    private fun submitTransportRequest() {
        // Mirrors submitAssetRequest field for field, with the transport inputs and getTransports
        // instead.
        if (ConnectivityChecker.networkUtil.isConnected(activity)){
            onRequestStart()

            var params : HashMap<String, String> = HashMap()
            val keys = PrefKeys.attendanceParams

            params[keys.userIdKey()] = SessionPrefs.getUserId().toString()
            params[keys.categoryKey()] = binding.chooseServiceCategoryText.text.toString()
            // Sends the date text exactly as onDatesSelected wrote it: either a single date or the
            // form "start - end".
            params[keys.dateKey()] = binding.dateServiceText.text.toString()
            params[keys.destinationKey()] = binding.destinationInput.text.toString()
            params[keys.reasonKey()] = binding.reasonServiceInput.text.toString()

            val request = RetrofitProvider.createRetrofit().create(ApiService::class.java)

            transportCall = request.getTransports(params)

            Log.d("ReqFragCuti", "Isi params req asset : $params")

            transportCall!!.enqueue(object : Callback<TransportRequestResult> {
                override fun onResponse(
                    call: Call<TransportRequestResult>,
                    response: Response<TransportRequestResult>
                ) {
                    onRequestComplete()
                    if (response.body()?.status?.isNotEmpty() == true) {
                        if (response.body()!!.status == "0000"){
                            Toast.makeText(activity, "Request Transport Success", Toast.LENGTH_LONG).show()
                            activity!!.finish()
                        } else{
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                override fun onFailure(call: Call<TransportRequestResult>, t: Throwable) {
                    onRequestComplete()
                    if (call.isCanceled()) {
                        Log.d("ReqFragCuti", "Call Canceled.......$t")
                    } else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d("ReqFragCuti", "On Failure : $t")
                    }
                }
            })
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike the submissions, this shows no loading overlay and sends the session token as a
     * Bearer header.
     */
    private fun loadLeaveBalance() {
        if (ConnectivityChecker.networkUtil.isConnected(activity)) {
            val params = HashMap<String, String>()
            val keys = PrefKeys.attendanceParams
            params[keys.userIdKey()] = SessionPrefs.getUserId().toString()

            val request = RetrofitProvider.createRetrofit()
                .create(ApiService::class.java)

            Log.d("ReqFragSisaCuti", "Isi params req asset : $params")

            leaveBalanceCall = request.getLeaveBalance(params, "Bearer ${SessionPrefs.getToken()}")

            leaveBalanceCall!!.enqueue(object : Callback<ApiEnvelope> {
                override fun onResponse(
                    call: Call<ApiEnvelope>,
                    response: Response<ApiEnvelope>
                ) {
                    // Only a successful HTTP reply whose body status is "0000" updates the view.
                    if (response.isSuccessful) {
                        if (response.body()!!.status == "0000") {
                            response.body()?.data?.let { data ->
                                binding.remainingTimeOffText.text =
                                    "${data.leaveLeft}d\nAnnual Leave"
                                // The balance text is parsed as a number to decide the time-off
                                // button: "0" gives 0.0 and disables it, while "2.5" enables it
                                // and shows "2.5d" above "Annual Leave". Text that does not parse
                                // leaves the button as it was.
                                data.leaveLeft.toDoubleOrNull()?.let { leaveLeft ->
                                    binding.timeOffButton.isEnabled = leaveLeft != 0.0
                                }
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // Only 401 is handled; every other error code is ignored without any
                        // message.
                        when (response.code()) {
                            401 -> {
                                // Clears the logged-in flag, then opens the login screen in a
                                // cleared task and finishes this host, ending the session view.
                                SessionPrefs.putPrefBoolean(SessionPrefs.getLoginKey(), false)
                                val intent =
                                    Intent(activity, LoginsActivity::class.java)
                                intent.addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                startActivity(intent)
                                activity!!.finish()
                                Toast.makeText(activity, "Session Expired", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ApiEnvelope>, t: Throwable) {
                    // No text update on failure
                }
            })
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The arguments must carry the type under BundleKeys.typeMenuKey(): a missing key throws at
     * the !!, and with no bundle at all typeMenu stays unset and setupViews throws.
     */
    private fun readArguments() {
        val bundle = arguments
        if(bundle != null) {
            Log.d("RequestFragment", "ISI BUNDLE FROM MAIN_PAGE : ${bundle}")
            typeMenu = bundle.getString(BundleKeys.typeMenuKey())!!
        }
    }

    /**
     * Each type check is a separate if, so any layout whose constant equals typeMenu is shown. The
     * submit button listener at the end is wired for every type.
     */
    private fun setupViews() {
        val keys = AppConstants.attendanceLog

        if (typeMenu == keys.requestAttendanceType()){
            binding.requestNameText.text = "Request Attendance"
        }

        if (typeMenu == keys.leaveType()){
            // The balance request starts before the leave layout is made visible; its reply fills
            // the text and sets the button state later.
            loadLeaveBalance()

            binding.leaveRequestLayout.visibility = View.VISIBLE

            // The leave pager gets a single tab, titled "All", holding a TimeOffFragment for the
            // time-off type id.
            val adapter = TitledFragmentAdapter(childFragmentManager).apply {
                addFragment(TimeOffFragment(keys.timeOffTypeId()), "All")
            }

            binding.timeOffPager.adapter = adapter

            // Opens the request screen through the host and adds it to the back stack, so pressing
            // back returns here.
            binding.timeOffButton.setOnClickListener {
                openFragment(RequestTimeOffFragment(), "Request Time Off", true)
            }
        }

        if (typeMenu == keys.transportType()){
            binding.serviceRequestLayout.visibility = View.VISIBLE

            binding.dateServiceText.setOnClickListener {
                val datePicker = DatePickerFragment()
                // The picker is given this fragment both as its target and through its static
                // listener; the result arrives in onDatesSelected.
                datePicker.setTargetFragment(this, 1)
                DatePickerFragment.setListener(this)
                datePicker.show(activity!!.supportFragmentManager, "PopUpDatePicker")
            }

            binding.chooseServiceCategoryText.setOnClickListener {
                val bundle = Bundle()

                // Passes the transport type so the dialog knows which category list to offer; the
                // choice comes back through onChoiceSelected.
                bundle.putString(BundleKeys.typeMenuKey(), keys.transportType())

                val choosingDialog = ChoosingDialog()
                choosingDialog.arguments = bundle
                choosingDialog.setTargetFragment(this, 1)
                ChoosingDialog.setListener(this)
                choosingDialog.show(activity!!.supportFragmentManager, "PopUpChoosing")
            }
        }

        if (typeMenu == keys.reimburseType()){
            binding.reimbursementRequestLayout.visibility = View.VISIBLE

            val adapter = TitledFragmentAdapter(childFragmentManager).apply {
                addFragment(reimburseFragment, "Request")
            }

            binding.reimbursementPager.adapter = adapter
        }

        if (typeMenu == keys.assetType()){
            binding.assetRequestLayout.visibility = View.VISIBLE

            binding.chooseAssetCategoryText.setOnClickListener {
                val bundle = Bundle()

                // Same dialog as for transport, but given the asset type, so the choice fills the
                // asset category field.
                bundle.putString(BundleKeys.typeMenuKey(), keys.assetType())

                val choosingDialog = ChoosingDialog()
                choosingDialog.arguments = bundle
                choosingDialog.setTargetFragment(this, 1)
                ChoosingDialog.setListener(this)
                choosingDialog.show(activity!!.supportFragmentManager, "PopUpChoosing")
            }
        }

        // One button serves several forms. With &&, a submission runs only when its validation
        // returns true. The reimburse type delegates to the child fragment, and other types do
        // nothing.
        binding.reimbursementButton.setOnClickListener {
            if (typeMenu == keys.assetType() && validateAssetForm()){
                submitAssetRequest()
            }
            if (typeMenu == keys.reimburseType()){
                reimburseFragment.openRequestAction()
            }
            if (typeMenu == keys.transportType() && validateTransportForm()){
                submitTransportRequest()
            }
        }
    }

    /**
     * Fields are checked in form order and only the first empty one is reported. For example, a
     * filled category with an empty date shows "Please Select Date !". The else branch returns
     * true from the function, skipping the toast.
     */
    private fun validateTransportForm(): Boolean {
        val errorText = when {
            binding.chooseServiceCategoryText.text.isEmpty() -> "Please Choose Category Transport !"
            binding.dateServiceText.text.isEmpty() -> "Please Select Date !"
            binding.destinationInput.text.isEmpty() -> "Please Input Your Destination !"
            binding.reasonServiceInput.text.isEmpty() -> "Please Input Your Reason !"
            else -> return true
        }

        Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Same first-empty-field rule as validateTransportForm, applied to the asset inputs in
     * category, brand, type, reason order.
     */
    private fun validateAssetForm(): Boolean {
        val errorText = when {
            binding.chooseAssetCategoryText.text.isEmpty() -> "Please Choose Category Asset !"
            binding.brandAssetInput.text.isEmpty() -> "Please Input Brand Asset !"
            binding.typeAssetInput.text.isEmpty() -> "Please Input Type Asset !"
            binding.reasonAssetInput.text.isEmpty() -> "Please Input Reason Asset !"
            else -> return true
        }

        Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show()
        return false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; the binding is created in onViewCreated.
        return inflater.inflate(R.layout.fragment_request, container, false)
    }

    override fun onStart() {
        super.onStart()
        Log.d("RequestFragment ", "onStart.......")
    }

    /**
     * Cancelling here sends each pending call to onFailure with isCanceled true, where it is only
     * logged; the leave balance call is left to onDestroyView.
     */
    override fun onStop() {
        super.onStop()
        Log.d("RequestFragment ", "onStop........")
        assetCall?.cancel()
        pendingCall?.cancel()
        transportCall?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The leave balance is loaded again by onViewCreated, so its reply is dropped once the
        // view is gone.
        leaveBalanceCall?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupViews and the listeners, since every one of them reads the
        // binding.
        binding = TimeOffRequestBinding.bind(view)

        WindowHelper.configureWindow(activity!!.window)
        setupKeyboardListener()
        setupViews()
    }

    /**
     * Both values are stored, but only the transport form displays them. With startDate "A" and an
     * empty endDate the field shows "A"; with endDate "B" it shows "A - B".
     */
    override fun onDatesSelected(
        popUpDatePicker: DatePickerFragment,
        startDate: String,
        endDate: String
    ) {
        popUpDatePicker.dismiss()

        this.startDate = startDate
        this.endDate = endDate

        when {
            endDate.isEmpty() -> {
                if (typeMenu == AppConstants.attendanceLog.transportType()){
                    binding.dateServiceText.text = this.startDate
                }
            }
            else -> {
                if (typeMenu == AppConstants.attendanceLog.transportType()){
                    binding.dateServiceText.text = "${this.startDate} - ${this.endDate}"
                }
            }
        }
    }

    /**
     * The chosen name is written into the category field of whichever form is active; the check on
     * the chosen type and the reimburse check perform no action.
     */
    override fun onChoiceSelected(
        popUpChoosing: ChoosingDialog,
        typeChoosed: String,
        idChoosed: String
    ) {
        popUpChoosing.dismiss()

        if (typeMenu == AppConstants.attendanceLog.chooseType()){
        }

        if (typeMenu == AppConstants.attendanceLog.assetType()){
            binding.chooseAssetCategoryText.text = typeChoosed
        }

        if (typeMenu == AppConstants.attendanceLog.transportType()){
            binding.chooseServiceCategoryText.text = typeChoosed
        }

        if (typeMenu == AppConstants.attendanceLog.reimburseType()){
        }
    }

    /**
     * Delegates to the host's addFragment; it does nothing when detached, and the cast requires a
     * DetailMenuActivity host.
     */
    fun openFragment(fragment : Fragment, fragName : String, isAddToBackStack: Boolean) {
        if (activity == null) return
        (activity as DetailMenuActivity).addFragment(fragment, fragName, isAddToBackStack)
    }

    /**
     * SessionPrefs is initialised here, before any request reads the user id or token.
     * readArguments also runs here, so typeMenu is set before onViewCreated calls setupViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SessionPrefs.init(activity!!)

        readArguments()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val keys = AppConstants.attendanceLog
        // Acts only on a successful result for the image request code, taking the returned "data"
        // extra as a Bitmap; for the reimburse type nothing further is done with it.
        if (requestCode == keys.imageRequestCode() && resultCode == Activity.RESULT_OK) {
            val bundle = data!!.extras
            val bitmap = bundle!!["data"] as Bitmap?

            if (typeMenu == keys.reimburseType()) {
            }
        }
    }
}
