/*
 * Shows today's attendance screen. Once the view exists, it binds the layout, fetches today's
 * attendance log over Retrofit into a list, and wires buttons that open the clock-in, clock-out
 * and full-log screens. Tapping a log row fetches that entry's detail and passes it to a detail
 * fragment in a Bundle. Both requests follow one pattern: a connectivity check, a visible progress
 * bar, a bearer token from SessionPrefs, errCode "0000" meaning success, and a 401 sending the
 * user to login with the task cleared. Every navigation goes through the hosting
 * DetailMenuActivity.
 */
package app.attendance

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.example.sgostarterkit.Activity.LoginsActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.sgo.starterkit.R
import app.adapters.AttendanceLogAdapter
import app.binding.AttendanceHomeBinding
import app.model.LiveAttendanceResponse
import app.model2.AttendanceDetailResponse
import app.model2.AttendanceLog
import app.model2.ProjectProgress
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.ApiService
import app.network.RetrofitProvider.INSTANCE as RetrofitProvider
import app.session.AttendanceLogKeys
import app.session.AttendanceParamKeys
import app.session.BundleKeys
import app.session.SessionPrefs.INSTANCE as SessionPrefs
import app.session.WindowHelper
import connectivity.ConnectivityChecker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Hosts the live attendance list and opens the related attendance screens through the parent
 * activity.
 */
class LiveAttendanceFragment : androidx.fragment.app.Fragment() {
    /**
     * Assigned in onViewCreated; the network callbacks also read it to hide the progress bar.
     */
    private lateinit var binding: AttendanceHomeBinding
    /**
     * Set in onAttach to the context the fragment is attached to.
     */
    private var context: Context? = null
    /**
     * Assigned in onViewCreated and read again in onResume, which the fragment lifecycle always
     * calls after onViewCreated.
     */
    private lateinit var attendanceLogAdapter: AttendanceLogAdapter
    /**
     * Kept so onDestroyView can cancel an in-flight log request; each load replaces it.
     */
    private var liveAttendanceCall: Call<LiveAttendanceResponse>? = null
    /**
     * Holds the most recent detail request; each row tap replaces it with a new call.
     */
    private var attendanceDetailRequest: Call<AttendanceDetailResponse>? = null

    private val fineLocationPermission = "android.permission.ACCESS_FINE_LOCATION"
    private val coarseLocationPermission = "android.permission.ACCESS_COARSE_LOCATION"
    private val locationRequestCode = 1234

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first_liveattandance, container, false)
    }

    @SuppressLint("LongLogTag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated in onCreateView; this must run before any other step here
        // touches binding.
        binding = AttendanceHomeBinding.bind(view)
        WindowHelper.configureWindow(requireActivity().window)

        // The row's checkedTime, checkedType and id fill loadAttendanceDetail's three parameters
        // in that order.
        attendanceLogAdapter = AttendanceLogAdapter(
            object : AttendanceLogAdapter.OnAttendanceClickListener {
                override fun onAttendanceSelected(menu: AttendanceLog) {
                    loadAttendanceDetail(menu.checkedTime,menu.checkedType,menu.id)
                }
            })

        // Attendance log list
        binding.attendanceLogList.apply {
            // Tells the RecyclerView that adapter changes do not change its own size, so it can
            // skip relayout.
            setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(requireContext())
            setLayoutManager(layoutManager)
            adapter = attendanceLogAdapter
        }

        // Listeners and the date label are set before the first load, so the screen is interactive
        // while the request runs.
        setupClickListeners()
        loadAttendanceLog()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onResume() {
        super.onResume()
        // Reloads only while the list is still empty, for example after an offline start, a failed
        // call or an empty result; a filled list is kept as is.
        if (attendanceLogAdapter.itemCount == 0) {
            loadAttendanceLog()
        }
    }

    private fun setupClickListeners() {
        // Show current date
        showCurrentDate(binding.date)

        // Clock In Button
        binding.clockInButton.setOnClickListener {
            // Clock actions open only when Play Services reports SUCCESS; otherwise
            // checkGooglePlayServices shows a dialog or toast and nothing is opened.
            if (checkGooglePlayServices()) {
                var bundle = Bundle()
                var fragment = ClockInOutFragment()

                // The type string tells ClockInOutFragment which of the two actions to perform;
                // the two buttons differ only in this value and the tag.
                bundle.putString(BundleKeys.AttendanceTypeKey, AttendanceLogKeys.ClockInType)

                fragment.arguments = bundle
                // Show Clock In Fragment
                showFragment(fragment, "Clock In", true)
            }
        }

        // Clock Out Button
        binding.clockOutButton.setOnClickListener {
            if (checkGooglePlayServices()) {
                var bundle = Bundle()
                var fragment = ClockInOutFragment()

                bundle.putString(BundleKeys.AttendanceTypeKey, AttendanceLogKeys.ClockOutType)

                fragment.arguments = bundle
                // Show Clock Out Fragment
                showFragment(fragment, "Clock Out", true)
            }
        }

        // Open list Attendance Log
        binding.viewLogLabel.setOnClickListener {
            // Opens the full log screen with no arguments and adds it to the back stack.
            showFragment(AttendanceLogFragment(), "Live Attendance Log", true)
        }
    }

    // Show current date
    private fun showCurrentDate(dateTextView: TextView) {
        val calendar = Calendar.getInstance()
        // Formats as abbreviated weekday, two-digit day, abbreviated month and four-digit year,
        // using the device's default locale.
        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy")
        dateTextView.text = dateFormat.format(calendar.time)
    }

    /**
     * Returns true only for SUCCESS. A user-resolvable status shows Google's error dialog with
     * request code 9001, and any other status shows a toast; both of those cases return false.
     */
    private fun checkGooglePlayServices(): Boolean {
        Log.d(TAG, "isServicesOK: checking google services version")
        val availability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val statusCode: Int =
            availability.isGooglePlayServicesAvailable(requireContext())
        if (statusCode == ConnectionResult.SUCCESS) {
            Log.d(TAG, "isServicesOK: Google Play Services is working")
            // Google Play Services is working properly
            return true
        } else if (availability.isUserResolvableError(statusCode)) {
            // an error occurred, but the user can resolve it
            Log.d(TAG, "isServicesOK: an error occured but we can fix it")
            val dialog =
                availability.getErrorDialog(requireActivity(), statusCode, 9001)
            dialog.show()
            // User is informed of the error and can take action to resolve it.
        } else {
            Toast.makeText(activity, "You can't make map requests", Toast.LENGTH_SHORT)
                .show()
        }
        return false
    }

    // Attendance log function
    @SuppressLint("SimpleDateFormat")
    private fun loadAttendanceLog() {
        // When offline, no request is made; only a toast is shown and the list keeps its current
        // items.
        if (ConnectivityChecker.isConnected(activity)) {  // cek ada internet / tidak // kalau ada kasih true

            binding.progressBar?.visibility =
                View.VISIBLE   // progresbar muncul loading status    // visibility muncul atau gonevan (text hilang)

            // The start and end dates are both today's yyyy-MM-dd string, so the request covers a
            // single day.
            val params = HashMap<String, String>()
            params[AttendanceParamKeys.userIdKey] = SessionPrefs.getUserId().toString()
            params[AttendanceParamKeys.startDateKey] = getCurrentDate()
            params[AttendanceParamKeys.endDateKey] = getCurrentDate()

            Log.d("LiveAttendance", "Isi params Log AttendanceLive : " + params)
            liveAttendanceCall = RetrofitProvider
                .createRetrofit()
                .create(ApiService::class.java)
                .getAttendanceList(
                    params, "Bearer " + SessionPrefs.getToken())
            // Retrofit's enqueue runs the call off the main thread and delivers these callbacks on
            // the Android main thread, so views can be updated directly here.
            liveAttendanceCall!!.enqueue(object : Callback<LiveAttendanceResponse?> {
                override fun onResponse(
                    call: Call<LiveAttendanceResponse?>,
                    response: Response<LiveAttendanceResponse?>
                ) {
                    binding.progressBar?.visibility =
                        View.GONE  // kalau ada respon ber hasil progres bar hilang

                    // Handling untuk success
                    if (response.isSuccessful()) {
                        // Success requires both HTTP 2xx and errCode "0000". Any other errCode is
                        // ignored silently, and a null body makes the !! throw.
                        if (response.body()!!.errCode == "0000") {
                            Log.d(
                                "LiveAttendanceFragment",
                                "Isi Response.body: " + response.body()
                                    ?.getResults()
                            )

                            val data = response.body()
                                ?.getResults()
                            // Only the logs of the first result are shown; a null or empty result
                            // list leaves the adapter unchanged.
                            if (data != null && data.isNotEmpty()) {
                                attendanceLogAdapter.setItems(data[0].logs)
                            }
                        }
                    } else if (response.errorBody() != null && response.code() == 401) {
                        // handling session expired ketika status 401
                        SessionPrefs.putPrefBoolean(SessionPrefs.loginKey, false)
                        // A 401 first clears the stored login flag, then starts the login screen
                        // with flags that clear the existing task. Other non-2xx codes only hide
                        // the progress bar.
                        val intent = Intent(activity, LoginsActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                        // The !! throws if the fragment is no longer attached when this response
                        // arrives.
                        activity!!.finish()

                        // handling pesan session expired
                        Toast.makeText(requireContext(), "Session Expired", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                // Runs on network errors and also after cancel() from onDestroyView; the
                // isCanceled check only changes the logged text.
                override fun onFailure(call: Call<LiveAttendanceResponse?>, t: Throwable) {
                    binding.progressBar?.visibility =
                        View.GONE  // kalau progres gagal progress bar hilang juga

                    // Failure atau error
                    val message: String = if (call.isCanceled()) {
                        "Call Canceled.........."
                    } else {
                        "On Failure : $t"
                    }
                    Log.d("LiveAttendance", message)
                }
            })
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT)
                .show()   // kalau ga ada internet menampilkan toas teks
        }
    }

    @SuppressLint("LongLogTag")
    private fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        // Gives the yyyy-MM-dd text sent as both startDate and endDate.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val strDate = sdf.format(calendar.getTime())
        Log.d("ClockInOut", "Date Time : $strDate")

        return strDate
    }

    private fun showFragment(destFragment: Fragment, tag: String, isAddToBackStack: Boolean) {
        // Does nothing when detached; the cast that follows throws ClassCastException if the host
        // is not a DetailMenuActivity.
        if (activity == null) return
        (activity as DetailMenuActivity).addFragment(destFragment, tag, isAddToBackStack)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels only the log request; the cancelled call then reports through onFailure with
        // isCanceled true.
        liveAttendanceCall?.cancel()
    }

    @SuppressLint("LongLogTag")
    private fun loadAttendanceDetail(projectId:String, projectName:String, percentage:Int) {
        if (ConnectivityChecker.isConnected(activity)) {  // cek ada internet / tidak // kalau ada kasih true

            binding.progressBar?.visibility =
                View.VISIBLE
            val params = HashMap<String, String>()
            // All four values are sent as strings, so the Int percentage is converted with
            // toString.
            params[AttendanceParamKeys.projectIdKey] = projectId
            params[AttendanceParamKeys.projectNameKey] = projectName
            params[AttendanceParamKeys.userIdKey] = SessionPrefs.getUserId().toString()
            params[AttendanceParamKeys.percentageKey] = percentage.toString()

            Log.d("LiveAttendance", "Isi params AttendanceDetail : " + params)
                attendanceDetailRequest = RetrofitProvider
                    .createRetrofit()
                    .create(ApiService::class.java)
                    .getAttendanceDetail(
                        params, "Bearer ${SessionPrefs.getToken()}")

            attendanceDetailRequest!!.enqueue(object : Callback<AttendanceDetailResponse?> {
                override fun onResponse(
                    call: Call<AttendanceDetailResponse?>,
                    response: Response<AttendanceDetailResponse?>
                ) {
                    binding.progressBar?.visibility =
                        View.GONE

                    // Handling untuk success
                    if (response.isSuccessful()) {
                        // Same success rule as the log request: HTTP 2xx plus errCode "0000", with
                        // a null body throwing at the !!.
                        if (response.body()!!.errCode=="0000") {
                            Log.d("AttendanceDetail","Isi Response.body: " + response.body()
                                    ?.getResults())

                            val data = response.body()?.getResults()

                            if (data != null) {
                                // Uses only the first log entry; an empty logs list throws
                                // IndexOutOfBoundsException here.
                                val log = data.logs[0]
                                val bundle = Bundle();
                                // Set data dari API ke Bundle
                                bundle.apply {
                                    putString(AttendanceLogKeys.typeKey, log.checkedType)
                                    putString(AttendanceLogKeys.timeKey, log.checkedTime)
                                    putString(AttendanceLogKeys.latitudeKey, log.checkedLatitude)
                                    putString(AttendanceLogKeys.longitudeKey, log.checkedLongitude)
                                    putString(AttendanceLogKeys.notesKey, log.checkedNotes)
                                    // The id goes in as an Int; all other fields go in as strings,
                                    // so the receiving fragment must read each key with the
                                    // matching type.
                                    putInt(AttendanceLogKeys.idKey, log.id)
                                    // Set ArrayList ke Bundle
                                    if (log.projects != null) {
                                        val projects = log.projects
                                        // Copies into an ArrayList because putSerializable needs a
                                        // Serializable, and ArrayList is one; each ProjectProgress
                                        // must also be Serializable for the Bundle to be saved.
                                        val projectList = ArrayList<ProjectProgress>(projects.size)
                                        projectList.addAll(projects)
                                        putSerializable(AttendanceLogKeys.projectsKey, projectList)
                                    }
                                }

                                var fragment = AttendanceDetailFragment()
                                fragment.arguments = bundle

                                // Added to the back stack, so Back returns to this list.
                                showFragment(fragment, "Detail Log Attendance", true)
                            }
                        }
                    } else if (response.errorBody()!=null && response.code()==401) {
                        // handling session expired ketika status 401
                        SessionPrefs.putPrefBoolean(SessionPrefs.loginKey, false)
                        val intent = Intent(activity, LoginsActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                        // Same 401 handling as the log request: the login flag is cleared, the
                        // task is reset, and this activity is finished.
                        activity!!.finish()

                        // handling pesan session expired
                        Toast.makeText(requireContext(), "Session Expired", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                // Only hides the progress bar and logs; the user is not notified of the failure.
                override fun onFailure(call: Call<AttendanceDetailResponse?>, t: Throwable) {
                    binding.progressBar?.visibility =
                        View.GONE

                    // Failure atau error
                    val message = if (call.isCanceled())
                        "Call Canceled.........." else "On Failure : $t"
                    Log.d("LiveAttendance", message)
                }
            })
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Companion state is shared by every instance of this fragment, not held per screen.
     */
    companion object {
        var isActive: Boolean = false

        // Written by the location permission checks; nothing reads it.
        private var permissionGranted: Boolean = false

        /**
         * Overwrites the shared flag with whatever the caller passes; repeated calls keep only the
         * last value.
         */
        fun setPermissionGranted(granted: Boolean) {
            permissionGranted = granted
        }
    }
}
