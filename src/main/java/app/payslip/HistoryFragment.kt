/*
 * Shows one kind of request history, or an approval queue, in a single RecyclerView inside a
 * dialog fragment hosted by DetailMenuActivity. onCreate reads typeMenu, user and page from the
 * arguments. onViewCreated then binds the view, copies the position from SessionPrefs into posisi
 * and calls loadContentByType, which picks one loader or the error state from those four values.
 * Each loader checks connectivity, shows the host's loading state and enqueues a Retrofit call
 * kept in a field; its callback hides loading, checks errCode, fills a reversed list and installs
 * an adapter that is handed this fragment. The public approve, reject and cancel methods send one
 * item id, keep their call in approveCall and, when errCode is "0000", rerun the loader for the
 * list they changed, while onStop cancels every stored call.
 */
package app.payslip

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AbsenceHistoryAdapter
import app.adapter.AssetHistoryAdapter
import app.adapter.HistoryJasaAdapter
import app.adapter.HistoryRembesAdapter
import app.adapter.LeaveHistoryAdapter
import app.adapters.SalaryHistoryAdapter
import app.binding.RequestHistoryBinding
import connectivity.ConnectivityChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.model.SalaryData
import app.model.absence.AbsenceItem
import app.absensi.AbsensiDetailResponse as AbsenceResponse
import app.model.asset.AssetItem
import app.assetdetail.AssetDetailResponse
import app.assetga.AssetGaResponse
import app.model.leave.LeaveItem
import app.leavedetail.LeaveDetailResponse
import app.leavehrd.LeaveHrdResponse
import app.model.reimburse.ReimburseItem
import app.reimbursedetail.ReimburseDetailResponse
import app.reimbursega.ReimburseGaResponse
import app.model.response.ArcResponse
import app.model.transport.TransportItem
import app.transportdetail.TransportDetailResponse
import app.transportga.TransportGaResponse
import app.network.ApiService
import app.network.RetrofitProvider.INSTANCE as RetrofitProvider
import app.session.AppConstants
import app.session.BundleKeys
import app.session.PrefKeys
import app.session.SessionPrefs.INSTANCE as SessionPrefs
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.sgo.starterkit.R
import java.util.Collections

/**
 * Implements AbsenceHistoryAdapter.AbsenceActionListener so the absence adapter can open the
 * detail page through onDetailClick. Every loading, error and navigation helper below casts
 * activity to DetailMenuActivity, so the fragment must be hosted by that activity; any other host
 * throws ClassCastException on the first state change.
 */
class HistoryFragment: DialogFragment(), AbsenceHistoryAdapter.AbsenceActionListener {

    /*DATA*/
    private val tag = "HistoryFragment"

    /*NETWORK*/
    /*APIS*/
    private var leaveCall: Call<LeaveDetailResponse>? = null
    /**
     * Each call is kept in a field only so the cancel block in onStop can cancel it. Starting the same
     * load again overwrites the field, so only the latest call of each kind can still be canceled.
     */
    private var assetCall: Call<AssetDetailResponse>? = null
    /**
     * Set only by loadTransportHistory, which runs from loadContentByType on the my-request page
     * and again after cancelTransport gets "0000".
     */
    private var transportCall: Call<TransportDetailResponse>? = null
    /**
     * Set only by loadReimburseHistory. cancelReimburse reloads through it, so the call held here
     * is replaced by the reload's call.
     */
    private var reimburseCall: Call<ReimburseDetailResponse>? = null
    /**
     * Set only by loadAbsenceHistory, which runs once per view creation for the absence type; no
     * action method in this class reloads it.
     */
    private var absenceCall: Call<AbsenceResponse>? = null
    /**
     * Set by loadHrdLeave on the first load and again each time approveLeave or rejectLeave gets
     * "0000", so it holds the newest HRD leave request.
     */
    private var hrdLeaveCall: Call<LeaveHrdResponse>? = null
    /**
     * Set by loadGaAsset, which approveAsset and rejectAsset rerun after "0000".
     */
    private var gaAssetCall: Call<AssetGaResponse>? = null
    /**
     * Set by loadGaTransport, which approveTransport and rejectTransport rerun after "0000".
     */
    private var gaTransportCall: Call<TransportGaResponse>? = null
    /**
     * Set by loadGaReimburse, which approveReimburse and rejectReimburse rerun after "0000".
     */
    private var gaReimburseCall: Call<ReimburseGaResponse>? = null
    /**
     * Shared by every approve, reject and cancel method. If a second action is sent before the
     * first answers, the field holds only the second, so onStop cancels only that one while the
     * first can still deliver its callback and start its reload.
     */
    private var approveCall: Call<ArcResponse>? = null

    /*VARIABELS*/
    private var leaveList = ArrayList<LeaveItem>()
    /**
     * leaveList is filled by both loadHrdLeave and loadLeaveHistory. assetList, reimburseList and
     * transportList are each shared the same way by a GA loader and a user loader. Only one list
     * type is shown per typeMenu.
     */
    private var assetList = ArrayList<AssetItem>()
    /**
     * Replaced by a new ArrayList on each "0000" load from loadGaReimburse or loadReimburseHistory
     * before it is filled. An adapter built earlier keeps the old list object and is swapped out
     * for a new adapter rather than updated in place.
     */
    private var reimburseList = ArrayList<ReimburseItem>()
    /**
     * Follows the same replace-then-fill pattern from loadGaTransport or loadTransportHistory;
     * both loaders hand it to HistoryJasaAdapter.
     */
    private var transportList = ArrayList<TransportItem>()
    /**
     * Filled only by loadAbsenceHistory and given to AbsenceHistoryAdapter, the one adapter here
     * that is built without the activity.
     */
    private var absenceList = ArrayList<AbsenceItem>()
    private var pendingList = ArrayList<Any>()
    /**
     * Rebuilt by loadSlipHistory from fixed rows on every call; no network response writes it.
     */
    private var slipList = ArrayList<SalaryData>()

    /*VIEWS*/
    private lateinit var binding: RequestHistoryBinding

    /*ARGUMENTS DATA*/
    lateinit var typeMenu: String
    /**
     * Read in readArguments only when typeMenu is not tripType. loadContentByType reads user and
     * page only inside the leave, asset, transport and reimbursement branches, so the trip type
     * never touches them while they are unset. user is compared with userApprover and userAlt.
     */
    lateinit var user: String
    /**
     * Compared in loadContentByType with pageApproval, which selects the approval queue or the
     * error state, and with pageMyRequest, which selects the user's own history. Any other value
     * loads nothing and leaves the host state as it was.
     */
    lateinit var page: String
    /**
     * Set in onViewCreated from SessionPrefs.position and compared after uppercase() with "HRD"
     * for the leave queue and "GA" for the asset, transport and reimburse queues. Because of the
     * upper-casing, "hrd" or "Ga" also match.
     */
    lateinit var posisi: String

    /**
     * GA approval list for asset. Reloaded after approveAsset and rejectAsset
     * succeed. It does not check for an empty list, so after hideProgress the screen keeps
     * whatever state it had.
     */
    private fun loadGaAsset() {
        // When offline, only the "No Internet Connection" toast is shown: no loading state, no
        // request, and gaAssetCall keeps its previous value.
        if (ConnectivityChecker.isConnected(activity)) {
            // Switches the host to its loading state before the request. Every path through
            // onResponse and onFailure calls hideProgress first, so loading is cleared whichever
            // branch runs afterwards.
            showProgress()
            // A new Retrofit instance and ApiService proxy are built for each request; the loaders
            // and actions share none between them.
            val retro = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // Stored before enqueue so that onStop, if it runs while the request is in flight,
            // finds and cancels this call.
            gaAssetCall = retro.getAssetGaData()
            gaAssetCall!!.enqueue(object : Callback<AssetGaResponse> {
                override fun onResponse(
                    call: Call<AssetGaResponse?>,
                    response: Response<AssetGaResponse?>
                ) {
                    hideProgress()

                    // A null body, as an HTTP error status gives, goes to the 'no response' toast
                    // like an empty errCode. Null data with "0000" is not routed to either toast
                    // branch: the !! on data further down throws instead. Only a body with a
                    // non-empty errCode reaches the checks below.
                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        // Only "0000" leads to the list. Any other non-empty code is shown in a
                        // long toast as "Response Gagal = " followed by the code, and the previous
                        // list and adapter stay on screen.
                        if (response.body()!!.errCode == "0000") {
                            // A fresh list replaces the old one rather than clearing it, so the
                            // previous adapter still holds the previous data until it is swapped
                            // out a few lines below.
                            assetList = ArrayList()
                            assetList.addAll(response.body()!!.data!!)

                            // Reverses in place, so the last item the server sent is shown first;
                            // a response of [A, B, C] is displayed as C, B, A.
                            Collections.reverse(assetList)

                            /*set LIST MENU ON RECYCLER VIEW*/
                            binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
                            // The third argument hands this fragment to the adapter. activity!!
                            // throws NullPointerException if the fragment is no longer attached
                            // when the response arrives.
                            binding.historyRequestList.adapter = AssetHistoryAdapter(
                                assetList,
                                activity!!,
                                this@HistoryFragment
                            )
                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()
                }

                override fun onFailure(call: Call<AssetGaResponse?>, t: Throwable) {
                    hideProgress()
                    // Calls stopped by the cancel block in onStop arrive here with isCanceled true.
                    // They are only logged, with no toast.
                    if (call.isCanceled)
                        // hideProgress above has already run for canceled calls too, so the host
                        // leaves its loading state even when the fragment stops mid-request.
                        Log.d(tag, "Call Canceled.......$t")
                    else {
                        // Any other failure, such as a network error or a body Retrofit cannot
                        // convert, shows a short "On Failure" toast. activity!! here throws if the
                        // fragment has been detached.
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * HRD approval list for leave. Reloaded after approveLeave and rejectLeave
     * succeed. There is no empty-list check, as in the other GA loaders.
     */
    private fun loadHrdLeave() {
        // Follows the same flow as loadGaAsset, with the HRD leave endpoint and
        // LeaveHistoryAdapter.
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // getLeaveHrdData takes no user id. The queue is chosen by the endpoint alone, and the
            // HRD position check has already been made in loadContentByType.
            hrdLeaveCall = retro.getLeaveHrdData()
            hrdLeaveCall!!.enqueue(object : Callback<LeaveHrdResponse> {
                override fun onResponse(
                    call: Call<LeaveHrdResponse?>,
                    response: Response<LeaveHrdResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            leaveList = ArrayList()
                            leaveList.addAll(response.body()!!.data!!)

                            Collections.reverse(leaveList)

                            /*set LIST MENU ON RECYCLER VIEW*/
                            binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
                            // Uses the same LeaveHistoryAdapter as the user's own leave history;
                            // the two screens differ only in the endpoint that fills leaveList.
                            binding.historyRequestList.adapter = LeaveHistoryAdapter(
                                leaveList,
                                activity!!,
                                this@HistoryFragment
                            )
                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override fun onFailure(call: Call<LeaveHrdResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * GA approval list for transport. Reloaded after rejectTransport and approveTransport
     * succeed.
     */
    private fun loadGaTransport() {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // getTransportGaData takes no user id. The GA position check has already been made in
            // loadContentByType.
            gaTransportCall = retro.getTransportGaData()
            gaTransportCall!!.enqueue(object : Callback<TransportGaResponse> {
                override fun onResponse(
                    call: Call<TransportGaResponse?>,
                    response: Response<TransportGaResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            transportList = ArrayList()
                            transportList.addAll(response.body()!!.data!!)

                            Collections.reverse(transportList)

                            /*set LIST MENU ON RECYCLER VIEW*/
                            binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
                            // HistoryJasaAdapter is used both here and in loadTransportHistory, so
                            // one adapter renders both the GA queue and the user's own transport
                            // rows.
                            binding.historyRequestList.adapter = HistoryJasaAdapter(
                                transportList,
                                activity!!,
                                this@HistoryFragment
                            )
                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override fun onFailure(call: Call<TransportGaResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * GA approval list for reimburse. Reloaded after approveReimburse and
     * rejectReimburse succeed.
     */
    private fun loadGaReimburse() {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // getReimburseGaData takes no user id. The GA position check has already been made in
            // loadContentByType.
            gaReimburseCall = retro.getReimburseGaData()
            gaReimburseCall!!.enqueue(object : Callback<ReimburseGaResponse> {
                override fun onResponse(
                    call: Call<ReimburseGaResponse?>,
                    response: Response<ReimburseGaResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            reimburseList = ArrayList()
                            reimburseList.addAll(response.body()!!.data!!)

                            Collections.reverse(reimburseList)

                            /*set LIST MENU ON RECYCLER VIEW*/
                            binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
                            // HistoryRembesAdapter is shared with loadReimburseHistory, so one
                            // adapter renders both the GA queue and the user's own reimburse rows.
                            binding.historyRequestList.adapter = HistoryRembesAdapter(
                                reimburseList,
                                activity!!,
                                this@HistoryFragment
                            )
                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override fun onFailure(call: Call<ReimburseGaResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * Loads the signed-in user's absence records and shows them with AbsenceHistoryAdapter, whose
     * detail clicks come back through onDetailClick. Unlike the GA queues, it switches the host to
     * its error state when the list is empty. No action in this class reloads it, so it refreshes
     * only when the view is created again.
     */
    private fun loadAbsenceHistory() {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // userId comes from SessionPrefs, which onViewCreated initializes before
            // loadContentByType runs.
            absenceCall = retro.getAbsensiDetail(SessionPrefs.userId.toString())
            absenceCall!!.enqueue(object : Callback<AbsenceResponse> {
                override fun onResponse(
                    call: Call<AbsenceResponse?>,
                    response: Response<AbsenceResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            absenceList = ArrayList()
                            absenceList.addAll(response.body()!!.data!!)

                            Collections.reverse(absenceList)

                            /*set LIST MENU ON RECYCLER VIEW*/
                            binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
                            // AbsenceHistoryAdapter gets only the list and this fragment as its
                            // AbsenceActionListener, with no activity reference.
                            binding.historyRequestList.adapter =
                                AbsenceHistoryAdapter(absenceList, this@HistoryFragment)

                            // The adapter is installed before the state is chosen, so an empty
                            // result still leaves an empty adapter behind the error state. One or
                            // more rows switch the host back to showing this fragment.
                            if (absenceList.size == 0)
                                showError()
                            else
                                showContentList()

                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override fun onFailure(call: Call<AbsenceResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        // Logged under the literal "Historyfragment" tag rather than the tag
                        // field.
                        Log.d("Historyfragment", "Call Canceled......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d("Historyfragment", "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * The user's own asset history, requested by userId. Reloaded after cancelAsset succeeds.
     */
    private fun loadAssetHistory() {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // Requests the user's own asset rows by SessionPrefs.userId, unlike getAssetGaData,
            // which takes no id.
            assetCall = retro.getAssetDetail(SessionPrefs.userId.toString())
            assetCall!!.enqueue(object : Callback<AssetDetailResponse> {
                override fun onResponse(
                    call: Call<AssetDetailResponse?>,
                    response: Response<AssetDetailResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            assetList = ArrayList()
                            assetList.addAll(response.body()!!.data!!)

                            Collections.reverse(assetList)

                            /*set LIST MENU ON RECYCLER VIEW*/
                            binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
                            binding.historyRequestList.adapter = AssetHistoryAdapter(
                                assetList,
                                activity!!,
                                this@HistoryFragment
                            )
                            // The empty check follows the adapter swap. If the reload that
                            // cancelAsset triggers returns no rows, the error state replaces the
                            // list instead of leaving an empty screen.
                            if (assetList.size == 0)
                                showError()
                            else
                                showContentList()

                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override fun onFailure(call: Call<AssetDetailResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d("HistoryFragment", "Call Canceled.......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d("HistoryFragment", "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * The user's own leave history, requested by userId. Reloaded after cancelLeave succeeds.
     */
    private fun loadLeaveHistory() {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // Requests the user's own leave rows by SessionPrefs.userId. cancelLeave reruns this
            // after "0000", replacing the call held in leaveCall.
            leaveCall = retro.getLeaveDetail(SessionPrefs.userId.toString())
            leaveCall!!.enqueue(object : Callback<LeaveDetailResponse> {
                override fun onResponse(
                    call: Call<LeaveDetailResponse?>,
                    response: Response<LeaveDetailResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            leaveList = ArrayList()
                            leaveList.addAll(response.body()!!.data!!)

                            Collections.reverse(leaveList)

                            /*set LIST MENU ON RECYCLER VIEW*/
                            binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
                            binding.historyRequestList.adapter = LeaveHistoryAdapter(
                                leaveList,
                                activity!!,
                                this@HistoryFragment
                            )

                            // An empty response shows the host's error state; at least one row
                            // shows the content. For example, zero rows lead to showError and
                            // three rows to showContentList.
                            if (leaveList.size == 0)
                                showError()
                            else
                                showContentList()

                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override fun onFailure(call: Call<LeaveDetailResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d("HistoryFragment", "Call Canceled.......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        // Failures here are logged under "ReqFragCuti", while canceled calls use
                        // "HistoryFragment".
                        Log.d("ReqFragCuti", "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }
    /**
     * The user's own transport history, requested by userId. Reloaded after cancelTransport
     * succeeds.
     */
    private fun loadTransportHistory() {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // Requests the user's own transport rows by SessionPrefs.userId; cancelTransport
            // reruns this after "0000".
            transportCall = retro.getTransportDetail(SessionPrefs.userId.toString())
            transportCall!!.enqueue(object : Callback<TransportDetailResponse> {
                override fun onResponse(
                    call: Call<TransportDetailResponse?>,
                    response: Response<TransportDetailResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            transportList = ArrayList()
                            transportList.addAll(response.body()!!.data!!)

                            Collections.reverse(transportList)

                            /*set LIST MENU ON RECYCLER VIEW*/
                            binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
                            binding.historyRequestList.adapter = HistoryJasaAdapter(
                                transportList,
                                activity!!,
                                this@HistoryFragment
                            )

                            // Same empty rule as the other user histories: zero rows lead to
                            // showError, any other count to showContentList.
                            if (transportList.size == 0)
                                showError()
                            else
                                showContentList()

                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override fun onFailure(call: Call<TransportDetailResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d("Historyfragment", "Call Canceled......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d("Historyfragment", "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * The user's own reimburse history, requested by userId. Reloaded after cancelReimburse
     * succeeds.
     */
    private fun loadReimburseHistory() {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // Requests the user's own reimburse rows by SessionPrefs.userId; cancelReimburse
            // reruns this after "0000".
            reimburseCall = retro.getReimburseDetail(SessionPrefs.userId.toString())
            reimburseCall!!.enqueue(object : Callback<ReimburseDetailResponse> {
                override fun onResponse(
                    call: Call<ReimburseDetailResponse?>,
                    response: Response<ReimburseDetailResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            reimburseList = ArrayList()
                            reimburseList.addAll(response.body()!!.data!!)

                            Collections.reverse(reimburseList)

                            /*set LIST MENU ON RECYCLER VIEW*/
                            binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
                            binding.historyRequestList.adapter = HistoryRembesAdapter(
                                reimburseList,
                                activity!!,
                                this@HistoryFragment
                            )

                            // Same empty rule as the other user histories: zero rows lead to
                            // showError, any other count to showContentList.
                            if (reimburseList.size == 0)
                                showError()
                            else
                                showContentList()

                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override fun onFailure(call: Call<ReimburseDetailResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d("HistoryFragment", "Call Canceled........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d("HistoryFragment", "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * Makes no network call and sets no progress, error or content state. slipList starts empty on
     * each load, so a view created again shows the six rows once.
     */
    private fun loadSlipHistory() {

        /* SAMPEL DATA */
        slipList = ArrayList()
        // Rows are added in a fixed order and not reversed, unlike the network lists, so they
        // appear exactly as listed here.
        slipList.add(SalaryData("4000000", "27 Feb 2020"))
        slipList.add(SalaryData("4000000", "27 Jan 2020"))
        slipList.add(SalaryData("4000000", "27 Des 2019"))
        slipList.add(SalaryData("4000000", "27 Nov 2019"))
        slipList.add(SalaryData("4000000", "27 Okt 2019"))
        slipList.add(SalaryData("4000000", "27 Sep 2019"))

        /*set LIST MENU ON RECYCLER VIEW*/
        binding.historyRequestList.layoutManager = LinearLayoutManager(activity)
        // SalaryHistoryAdapter gets the activity and this fragment, like the request adapters.
        // Since the list is never empty, neither showError nor showContentList is called.
        binding.historyRequestList.adapter =
            SalaryHistoryAdapter(slipList, activity!!, this@HistoryFragment)
    }

    /*CALLBACKS RECYCLER VIEW ADAPTERS ACTIONS*/

    override fun onDetailClick(menu: AbsenceItem) {
        // The detail page reads clock-in/out times and places from these keys. A null field in the
        // item is stored as null under its key.
        val bundle = Bundle()
        bundle.putString(BundleKeys.INSTANCE.getTitleKey(), menu.clockIn)
        bundle.putString(BundleKeys.INSTANCE.getSubtitleKey(), menu.locationIn)
        bundle.putString(BundleKeys.INSTANCE.getDescriptionKey(), menu.clockOut)
        bundle.putString(BundleKeys.INSTANCE.getRemarksKey(), menu.locationOut)

        // A new DetailHistoryFragment is built for each click and gets the four values only
        // through its arguments bundle.
        val detailFragment = DetailHistoryFragment()
        detailFragment.arguments = bundle
        // Added through the host with addToBackStack true, so going back returns to this list. If
        // activity is null at click time, openFragmentPage returns and nothing opens.
        openFragmentPage(detailFragment, "Detail History Fragment",true)
    }

    /*LIFE CYCLE BEHAVIOUR*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates fragment_history without attaching it to container. The binding is made from
        // the returned view in onViewCreated, not here.
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    /**
     * Runs after onCreate, so typeMenu, user and page are already read when loadContentByType
     * runs. A view created again, for example after the fragment's view is destroyed and rebuilt,
     * runs the whole load again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*view binding*/
        binding = RequestHistoryBinding.bind(view)

        /*get user Data*/
        SessionPrefs.init(activity!!)
        // Read only after SessionPrefs.init above. posisi must be set before loadContentByType
        // compares it, which is why that call comes last in this method.
        posisi = SessionPrefs.position.toString()

        /*LOAD LIST MENU*/
        loadContentByType()

    }

    /**
     * Only logs. Calls canceled in onStop are not restarted here, so after a stop and start the
     * list shows whatever it showed when it stopped, or nothing if the first load was canceled.
     */
    override fun onStart() {
        super.onStart()
        Log.d(tag, "onStart.......")
    }

    /**
     * Cancels each stored call that is not null. A call still in flight then reaches its onFailure
     * with isCanceled true, which hides progress and only logs. A field that was never set stays
     * null and is skipped.
     */
    override fun onStop() {
        super.onStop()
        Log.d(tag, "onStop........")

        /*cancel state apis*/
        if (leaveCall != null) {
            leaveCall!!.cancel()
        }
        if (assetCall != null) {
            assetCall!!.cancel()
        }
        if (transportCall != null) {
            transportCall!!.cancel()
        }
        if (reimburseCall != null) {
            reimburseCall!!.cancel()
        }
        if (absenceCall != null) {
            absenceCall!!.cancel()
        }
        if (hrdLeaveCall != null) {
            hrdLeaveCall!!.cancel()
        }
        if (gaAssetCall != null) {
            gaAssetCall!!.cancel()
        }
        if (gaTransportCall != null) {
            gaTransportCall!!.cancel()
        }
        if (gaReimburseCall != null) {
            gaReimburseCall!!.cancel()
        }
        // Covers only the last action sent. A reload that an action started is stored in its
        // loader's own field and is canceled by one of the checks above.
        if (approveCall != null) {
            approveCall!!.cancel()
        }
    }

    /*NAVIGATIONS ACTIONS BEHAVIOR*/
    fun openFragmentPage(fragment: Fragment, fragName: String, addToBackStack: Boolean) {
        // When activity is null, the call does nothing. A value that is not a DetailMenuActivity throws
        // ClassCastException at the cast.
        if (activity == null)
            // With no host, navigation is skipped rather than throwing.
            return
        val activity = activity as DetailMenuActivity
        // addFragment belongs to DetailMenuActivity; the name and back-stack flag are passed on
        // unchanged.
        activity.addFragment(fragment, fragName, addToBackStack)
    }

    /**
     * readArguments runs here, before any view exists, because onViewCreated calls
     * loadContentByType, which needs typeMenu and, for most types, user and page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*read arguments*/
        readArguments()
    }

    /**
     * Reads typeMenu always, and user and page only for non-trip types. A missing key that is read
     * throws NullPointerException at its !!. With no arguments bundle at all, nothing is set, and
     * the first read of typeMenu in loadContentByType throws UninitializedPropertyAccessException.
     */
    private fun readArguments() {
        val extras = arguments
        if (extras != null) {
            // Logs the whole arguments bundle under the "RequestFragment" tag.
            Log.d("RequestFragment","ISI BUNDLE FROM MAIN_PAGE : $extras")
            typeMenu = extras.getString(BundleKeys.BundleKeysHolder.typeMenuKey)!!
            // The trip type is the only type that may omit the user and page keys.
            if (typeMenu != AppConstants.AttendanceLogKeys.tripType) {
                user = extras.getString(BundleKeys.BundleKeysHolder.userKey)!!
                page = extras.getString(BundleKeys.BundleKeysHolder.pageKey)!!
            }
        }
    }
    /**
     * Tests typeMenu against each type constant in separate if blocks rather than a when, so every
     * test runs. For the four request types it then chooses between the approval queue, the error
     * state and the user's own history, using page, user and posisi.
     */
    private fun loadContentByType() {
        if (typeMenu == AppConstants.AttendanceLogKeys.absenceType)
            loadAbsenceHistory()
        if (typeMenu == AppConstants.AttendanceLogKeys.tripType) {

        }
        // Leave traced: page = pageApproval, user = userApprover and posisi "hrd" become "HRD" and
        // call loadHrdLeave. The same page and user with posisi "staff" reach the third branch and
        // showError. pageApproval with any other user shows the error state. pageMyRequest with
        // userApprover or userAlt calls loadLeaveHistory. Any other page or user falls into the
        // final else without a match and neither loads nor changes state.
        if (typeMenu == AppConstants.AttendanceLogKeys.leaveType) {

            /*LOAD NEED ALL APPROVAL*/
            if (page == AppConstants.AttendanceLogKeys.pageApproval && user == AppConstants.AttendanceLogKeys.userApprover && posisi.uppercase() == "HRD") {
                loadHrdLeave()
            } else if (page == AppConstants.AttendanceLogKeys.pageApproval && user != AppConstants.AttendanceLogKeys.userApprover) {
                // Non-approvers on the approval page get the host error state instead of a list.
                showError()
            } else if (page == AppConstants.AttendanceLogKeys.pageApproval && user == AppConstants.AttendanceLogKeys.userApprover && posisi.uppercase() != "HRD") {
                // An approver whose position is not HRD also gets the error state, so only the HRD
                // position sees the leave queue.
                showError()
            } else {
                if (page == AppConstants.AttendanceLogKeys.pageMyRequest && (user == AppConstants.AttendanceLogKeys.userApprover || user == AppConstants.AttendanceLogKeys.userAlt))
                    // Both the approver and the alternate user see their own leave history on the
                    // my-request page.
                    loadLeaveHistory()
            }
        }
        // Asset uses the same four-way choice as leave, but the approval queue needs position "GA"
        // instead of "HRD".
        if (typeMenu == AppConstants.AttendanceLogKeys.assetType) {
            /*CHECK IF APPROVE ASSERT*/
            if (page == AppConstants.AttendanceLogKeys.pageApproval && user == AppConstants.AttendanceLogKeys.userApprover && posisi.uppercase() == "GA") {
                loadGaAsset()
            } else if (page == AppConstants.AttendanceLogKeys.pageApproval && user != AppConstants.AttendanceLogKeys.userApprover) {
                showError()
            } else if (page == AppConstants.AttendanceLogKeys.pageApproval && user == AppConstants.AttendanceLogKeys.userApprover && posisi.uppercase() != "GA") {
                showError()
            } else {
                if (page == AppConstants.AttendanceLogKeys.pageMyRequest && (user == AppConstants.AttendanceLogKeys.userApprover || user == AppConstants.AttendanceLogKeys.userAlt))
                    // On the my-request page, both userApprover and userAlt load their own asset
                    // history by user id.
                    loadAssetHistory()
            }

        }
        // Same rules as asset: GA position for the approval list, own transport history on the
        // my-request page.
        if (typeMenu == AppConstants.AttendanceLogKeys.transportType) {
            /*CHECK IF APPROVE TRANSPORT*/
            if (page == AppConstants.AttendanceLogKeys.pageApproval && user == AppConstants.AttendanceLogKeys.userApprover && posisi.uppercase() == "GA") {
                loadGaTransport()
            } else if (page == AppConstants.AttendanceLogKeys.pageApproval && user != AppConstants.AttendanceLogKeys.userApprover) {
                showError()
            } else if (page == AppConstants.AttendanceLogKeys.pageApproval && user == AppConstants.AttendanceLogKeys.userApprover && posisi.uppercase() != "GA") {
                showError()
            } else {
                if (page == AppConstants.AttendanceLogKeys.pageMyRequest && (user == AppConstants.AttendanceLogKeys.userApprover || user == AppConstants.AttendanceLogKeys.userAlt))
                    loadTransportHistory()
            }

        }
        // Same rules as asset: GA position for the approval list, own reimburse history on the
        // my-request page.
        if (typeMenu == AppConstants.AttendanceLogKeys.reimbursementType) {
            /*CHECK IF APPROVE REIMBURSE*/
            if (page == AppConstants.AttendanceLogKeys.pageApproval && user == AppConstants.AttendanceLogKeys.userApprover && posisi.uppercase() == "GA") {
                loadGaReimburse()
            } else if (page == AppConstants.AttendanceLogKeys.pageApproval && user != AppConstants.AttendanceLogKeys.userApprover) {
                showError()
            } else if (page == AppConstants.AttendanceLogKeys.pageApproval && user == AppConstants.AttendanceLogKeys.userApprover && posisi.uppercase() != "GA") {
                showError()
            } else {
                if (page == AppConstants.AttendanceLogKeys.pageMyRequest && (user == AppConstants.AttendanceLogKeys.userApprover || user == AppConstants.AttendanceLogKeys.userAlt))
                    loadReimburseHistory()
            }

        }
        // Slip history needs no page, user or position and loads its fixed rows directly.
        if (typeMenu == AppConstants.AttendanceLogKeys.slipType)
            loadSlipHistory()
    }

    /*GA APPROVAL ACTION*/
    fun approveAsset(itemID: String) {
        // Sends approveAsset with the approver name under approverKey and the id under itemIdKey.
        // On "0000" it reloads the GA asset list. Other codes are only logged, with no toast.
        // An empty code only hides progress.
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            // The map is built for each call and captured by the callback, which logs it again
            // when errCode is not "0000".
            val params = HashMap<String, String>()
            // The approver is the signed-in name from SessionPrefs, sent under approverKey. Every
            // map-based action sends the same value under the same key.
            params[PrefKeys.AttendanceParamKeys.approverKey] = SessionPrefs.name.toString()
            params[PrefKeys.AttendanceParamKeys.itemIdKey] = itemID
            Log.d("ReqFragCuti", "Isi params Approve cuti : $params")
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // The success reload shows progress again right after this callback hid it. Its call
            // is stored in gaAssetCall, not approveCall.
            approveCall = retro.approveAsset(params)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            // After "0000" the GA asset queue is fetched again, so the list is
                            // refreshed from the server instead of being changed locally in
                            // assetList.
                            loadGaAsset()
                        } else {
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends approveLeave with the approver name under approverKey and the id under itemTypeKey,
     * where the asset, transport and reimburse actions use itemIdKey. On "0000" it reloads the HRD
     * leave queue through loadHrdLeave. Other codes are only logged, and a null body or empty code
     * only hides progress.
     */
    fun approveLeave(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val params = HashMap<String, String>()
            params[PrefKeys.AttendanceParamKeys.approverKey] = SessionPrefs.name.toString()
            params[PrefKeys.AttendanceParamKeys.itemTypeKey] = itemID
            Log.d("ReqFragCuti", "Isi params Approve cuti : $params")
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // Overwrites approveCall, so an earlier action still in flight can no longer be
            // canceled by onStop.
            approveCall = retro.approveLeave(params)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            loadHrdLeave()
                        } else {
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends rejectTransport with approverKey and itemIdKey. On "0000" it reloads the GA transport
     * list. Other codes are only logged.
     */
    fun rejectTransport(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val params = HashMap<String, String>()
            params[PrefKeys.AttendanceParamKeys.approverKey] = SessionPrefs.name.toString()
            params[PrefKeys.AttendanceParamKeys.itemIdKey] = itemID
            Log.d("ReqFragCuti", "Isi params Approve cuti : $params")
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            approveCall = retro.rejectTransport(params)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            loadGaTransport()
                        } else {
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the same request shape as approveLeave, with the id under itemTypeKey, but sends it to
     * rejectLeave. On "0000" it also reloads loadHrdLeave, so approving and rejecting both refresh
     * the same queue, and other codes are only logged.
     */
    fun rejectLeave(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val params = HashMap<String, String>()
            params[PrefKeys.AttendanceParamKeys.approverKey] = SessionPrefs.name.toString()
            params[PrefKeys.AttendanceParamKeys.itemTypeKey] = itemID
            Log.d("ReqFragCuti", "Isi params Approve cuti : $params")
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            approveCall = retro.rejectLeave(params)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            loadHrdLeave()
                        } else {
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends cancelAsset with the bare itemID and no approver name. On "0000" it reloads the user's
     * asset history. Unlike the map-based actions, other codes and empty codes are shown in
     * toasts.
     */
    fun cancelAsset(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // The id is passed directly as the only argument, with no approver name and no map.
            approveCall = retro.cancelAsset(itemID)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            // A successful cancel reloads the user's own asset history, whose
                            // empty check then chooses between the list and the error state.
                            loadAssetHistory()
                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()

                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * Sends cancelTransport with the bare itemID. On "0000" it reloads the user's transport
     * history. Other codes and empty codes are shown in toasts.
     */
    fun cancelTransport(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            // Passes the bare id, like cancelAsset, and reuses approveCall.
            approveCall = retro.cancelTransport(itemID)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            loadTransportHistory()
                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()

                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * Sends approveTransport with approverKey and itemIdKey. On "0000" it reloads the GA transport
     * list. Other codes are only logged.
     */
    fun approveTransport(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val params = HashMap<String, String>()
            params[PrefKeys.AttendanceParamKeys.approverKey] = SessionPrefs.name.toString()
            params[PrefKeys.AttendanceParamKeys.itemIdKey] = itemID
            Log.d("ReqFragCuti", "Isi params Approve Rembes : $params")
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            approveCall = retro.approveTransport(params)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            loadGaTransport()
                        } else {
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends approveReimburse with approverKey and itemIdKey. On "0000" it reloads the GA reimburse
     * list. Other codes are only logged.
     */
    fun approveReimburse(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val params = HashMap<String, String>()
            params[PrefKeys.AttendanceParamKeys.approverKey] = SessionPrefs.name.toString()
            params[PrefKeys.AttendanceParamKeys.itemIdKey] = itemID
            Log.d("ReqFragCuti", "Isi params Approve Rembes : $params")
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            approveCall = retro.approveReimburse(params)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            loadGaReimburse()
                        } else {
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends rejectAsset with approverKey and itemIdKey. On "0000" it reloads the GA asset list.
     * Other codes are only logged.
     */
    fun rejectAsset(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val params = HashMap<String, String>()
            params[PrefKeys.AttendanceParamKeys.approverKey] = SessionPrefs.name.toString()
            params[PrefKeys.AttendanceParamKeys.itemIdKey] = itemID
            Log.d("ReqFragCuti", "Isi params Approve cuti : $params")
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            approveCall = retro.rejectAsset(params)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            loadGaAsset()
                        } else {
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends rejectReimburse with approverKey and itemIdKey. On "0000" it reloads the GA reimburse
     * list. Other codes are only logged.
     */
    fun rejectReimburse(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val params = HashMap<String, String>()
            params[PrefKeys.AttendanceParamKeys.approverKey] = SessionPrefs.name.toString()
            params[PrefKeys.AttendanceParamKeys.itemIdKey] = itemID
            Log.d("ReqFragCuti", "Isi params Approve cuti : $params")
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            approveCall = retro.rejectReimburse(params)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            loadGaReimburse()
                        } else {
                            Log.d("PARAMS ", params.toString())
                        }
                    }
                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()
                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends cancelLeave with the bare itemID and no approver name. On "0000" it reloads the user's
     * own leave history through loadLeaveHistory. Other codes show the "Response Gagal" toast with
     * the code, and a null body or empty code shows "Tidak ada Response".
     */
    fun cancelLeave(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            approveCall = retro.cancelLeave(itemID)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            // The reload overwrites leaveList and the adapter, and shows the error
                            // state if no leave rows remain.
                            loadLeaveHistory()
                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()

                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled........$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /**
     * Sends cancelReimburse with the bare itemID. On "0000" it reloads the user's reimburse history.
     * Other codes and empty codes are shown in toasts.
     */
    fun cancelReimburse(itemID: String) {
        if (ConnectivityChecker.isConnected(activity)) {
            showProgress()
            val retro =
                RetrofitProvider.createRetrofit().create(ApiService::class.java)
            approveCall = retro.cancelReimburse(itemID)
            approveCall!!.enqueue(object : Callback<ArcResponse> {
                override fun onResponse(
                    call: Call<ArcResponse?>,
                    response: Response<ArcResponse?>
                ) {
                    hideProgress()

                    if (!response.body()?.errCode.isNullOrEmpty()) {
                        if (response.body()!!.errCode == "0000") {
                            // The reload overwrites reimburseList and the adapter, and shows the
                            // error state if no reimburse rows remain.
                            loadReimburseHistory()
                        } else
                            Toast.makeText(
                                activity,
                                "Response Gagal = " + response.body()!!.errCode,
                                Toast.LENGTH_LONG
                            ).show()

                    } else
                        Toast.makeText(activity, "Tidak ada Response", Toast.LENGTH_LONG).show()

                }

                override
                fun onFailure(call: Call<ArcResponse?>, t: Throwable) {
                    hideProgress()

                    if (call.isCanceled)
                        Log.d(tag, "Call Canceled.......$t")
                    else {
                        Toast.makeText(activity!!, "On Failure", Toast.LENGTH_SHORT).show()
                        Log.d(tag, "On Failure : $t")
                    }
                }

            })
        } else
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()

    }

    /* ERROR STATES */
    private fun showError() {
        // When activity is null, it returns silently, so a callback that arrives at that point changes
        // no state. The same guard is used in the three helpers below.
        if (activity == null)
            return
        // Cast to a nullable DetailMenuActivity, then !!. The null check above has already
        // returned when activity is missing, and a host of another type throws ClassCastException
        // at the cast.
        val activity = activity as DetailMenuActivity?
        activity!!.showErrorStateHideFragment()
    }

    private fun showContentList() {
        if (activity == null)
            return
        // Switches the host from its error state back to this fragment. The loaders call it only
        // when their list has at least one row.
        val activity = activity as DetailMenuActivity?
        activity!!.hideErrorStateShowFragment()
    }

    /*PROGRESS STATES*/
    private fun showProgress() {
        if (activity == null)
            return
        // Sets the host's loading state through showLoadingHideFragment. With no host it returns
        // without error and without showing loading.
        val activity = activity as DetailMenuActivity?
        activity!!.showLoadingHideFragment()
    }

    /**
     * Clears progress through hideLoadingShowFragment. Every callback calls this before any
     * list or state change.
     */
    private fun hideProgress() {
        if (activity == null)
            return
        // Called at the top of every onResponse and onFailure, including canceled calls. With no
        // host it returns, so a callback that arrives while the fragment is detached leaves the
        // host state unchanged.
        val activity = activity as DetailMenuActivity?
        activity!!.hideLoadingShowFragment()
    }


}
