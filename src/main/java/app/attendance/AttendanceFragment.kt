/*
 * Collects an attendance request from a form and sends it to the server. The user picks a date, an
 * attendance type (ALL, CI or CO), clock-in and clock-out times, a share for each project and a
 * note. When the host activity is created, the fragment builds three alert dialogs, checks
 * location permission and reads the device's last known location, then loads the user's project
 * assignments, which seed projectMap with 0 for each assign_id. Each slider change in the adapter
 * rewrites projectMap and rebuilds projects from it. Submit runs validateInputs, then the
 * percentage total check, then submitAttendance. A 401 reply to either request clears the login
 * flag and restarts the app at the login screen.
 */
package app.attendance

import android.Manifest
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.ProjectSeekAdapter
import app.binding.AttendanceFormBinding
import app.model.ErrorResponse
import app.model2.ProjectAssignment
import app.model2.ProjectListResponse
import app.network.ApiService
import app.network.RetrofitProvider.INSTANCE as RetrofitProvider
import app.picker.ChoosingDialog
import app.picker.DatePickerDialogFragment
import app.absensi.RequestAttendanceResponse as AttendanceResponse
import app.session.AppConstants
import app.session.AttendanceParamKeys
import app.session.BundleKeys
import app.session.DateFormatHolder
import app.session.SessionPrefs.INSTANCE as SessionPrefs
import connectivity.ConnectivityChecker
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.example.sgostarterkit.Activity.LoginsActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sgo.starterkit.R
import java.text.SimpleDateFormat
import java.util.Calendar
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Covers deprecated calls used below, such as onActivityCreated, setTargetFragment and
 * onBackPressed.
 */
@Suppress("DEPRECATION")
class AttendanceFragment : Fragment() {
    private lateinit var binding: AttendanceFormBinding
    /**
     * Alert shown when location is off; its positive button opens the system location settings,
     * and tapping a button closes the dialog.
     */
    private lateinit var alert: AlertDialog
    private lateinit var projectAlert: AlertDialog
    private lateinit var project100Alert: AlertDialog
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Both calls are kept so that onDestroyView can cancel them. They are lateinit because each is
     * assigned only once its request has started.
     */
    private lateinit var projectCall: Call<ProjectListResponse>
    private lateinit var attendanceCall: Call<AttendanceResponse>
    private lateinit var projectListAdapter: ProjectSeekAdapter
    /**
     * List sent at submit. loadProjects empties it, and updateProjectMap rebuilds it from
     * projectMap after every slider change, so it stays empty until a slider moves.
     */
    lateinit var projects: ArrayList<Project>
    lateinit var project: Project
    /**
     * Display-format date strings. startDate is set by the date picker. Only this class can set
     * endDate; while it holds "", the picker fills the date field and clock-out falls back to
     * startDate.
     */
    var startDate: String? = ""
    var endDate: String? = ""
        private set
    /**
     * Taken from the fused client's last location and may still be null at submit time.
     */
    private var lastLocation: Location? = null
    /**
     * Empty until a type is picked, then "ALL", "CI" or "CO". While it is empty, validateInputs
     * checks only the date, and the percentage check still runs because the value is not "CI".
     */
    private var attendanceType = ""
    private val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private val coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION
    /**
     * JSON copy of projects, rebuilt in step with it by updateProjectMap.
     */
    private var projectsJson: JSONArray? = null
    private var projectJson: JSONObject? = null
    /**
     * Per-instance flag, so a new fragment instance asks for permission again.
     */
    private var permissionRequested = false
    /**
     * Passed to ActivityCompat.requestPermissions on the activity, so the answer arrives in the
     * activity's onRequestPermissionsResult and not in this fragment.
     */
    private val locationRequestCode = 1234
    /**
     * Maps each assign_id to its percentage. As a HashMap it has no set order, so the index i that
     * projects and projectParams use need not follow the order of the list on screen.
     */
    lateinit var projectMap: HashMap<String, Int>

    /**
     * The SerializedName keys match the JSON keys that updateProjectMap writes.
     */
    data class Project(
        @SerializedName("assign_id") val assignId: String, @SerializedName("project_percentage") val projectPercentage: Int
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_req_attendance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set here, so every use of binding must run after onViewCreated;
        // onActivityCreated and the later callbacks do.
        binding = AttendanceFormBinding.bind(view)
    }

    /**
     * The dialogs must exist before the location check, because isLocationEnabled and
     * showLocationAlert call the lateinit alert and would throw if it were not yet set. setupViews
     * runs last and starts the project request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        AlertDialog.Builder(requireContext()).apply {

            setMessage("Your GPS seems to be disabled, you must to enable it")
            setCancelable(false)
            setPositiveButton("Yes") { dialog, which ->
                openLocationSettings(dialog, which)
            }
            alert = create()
        }

        AlertDialog.Builder(requireContext()).apply {

            setMessage("Project progress cannot be empty")
            setCancelable(false)
            setPositiveButton("OK") { dialog, which ->
                dismissProjectAlert(dialog, which)
            }

            projectAlert = create()
        }

        AlertDialog.Builder(requireContext()).apply {

            setMessage("Project contribution in total should be 100%")
            setCancelable(false)
            setPositiveButton("OK") { dialog, which ->
                dismissProject100Alert(dialog, which)
            }

            project100Alert = create()
        }

        binding.cancelRequestText.setOnClickListener{ view ->
          onBackClick(view)
        }

        // When location is off, isLocationEnabled has already shown the alert. showLocationAlert
        // dismisses it before showing it again, so only one copy appears.
        if (checkLocationPermission()) {
            if (isLocationEnabled(requireContext())) {
                requestDeviceLocation()
            } else {
                Log.d(ContentValues.TAG, "On create statusCheck Permission Not Allowed")
                showLocationAlert()
            }
        } else {
            Log.d(ContentValues.TAG, "On create Location Permission Not Allowed")
        }

        setupViews()

    }

    /**
     * The map and lists are reset before loadProjects. Retrofit delivers its callbacks on the main
     * thread after this method returns, so projectListAdapter is already assigned when onResponse
     * calls updateItems.
     */
    private fun setupViews() {

        projectMap = HashMap()

        projectsJson = JSONArray()
        projects = ArrayList()

        loadProjects()

        projectListAdapter = ProjectSeekAdapter(object :
            ProjectSeekAdapter.ProgressListener {
            override fun onProgressChanged(assignId: String, progress: Int) {
                updateProjectMap(assignId, progress)
            }
        })

        with(binding.projectList) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = projectListAdapter
        }

        binding.delegateTimeOffInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current character count of the note field.
                binding.lengthText.text = binding.delegateTimeOffInput.length().toString()
            }
            override fun afterTextChanged(s: Editable) {

            }
        })


        binding.typeAttendanceText.setOnClickListener { view ->
            showAttendanceTypeDialog(view)
        }

        binding.checkClockInText.setOnClickListener { view ->
            showClockInPicker(view)
        }

        binding.checkClockOutText.setOnClickListener { view ->
            showClockOutPicker(view)
        }

        binding.requestAttendanceText.setOnClickListener{ view ->
            checkProjectsAndSubmit(view)
        }

        binding.chooseDateText.setOnClickListener { view ->
            showDatePicker(view)
        }
    }

    /**
     * Opens a 24-hour picker set to the current time. The chosen time is written into the clock-in
     * field as HH:mm, so 9 and 5 become "09:05".
     */
    private fun showClockInPicker(view: View) {
        val mcurrentTime = Calendar.getInstance()
        val timePicker: TimePickerDialog = TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
            mcurrentTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
            mcurrentTime[Calendar.MINUTE] = minute
            val sdf = SimpleDateFormat("HH:mm")
            val time: String = sdf.format(mcurrentTime.time)
            binding.checkClockInText.setText(time)
        }, mcurrentTime[Calendar.HOUR_OF_DAY], mcurrentTime[Calendar.MINUTE], true)

        timePicker.show()
    }

    /**
     * Works like showClockInPicker but writes into the clock-out field. The text of the two fields
     * is what submitAttendance sends.
     */
    private fun showClockOutPicker(view: View) {
        val mcurrentTime = Calendar.getInstance()
        val timePicker: TimePickerDialog = TimePickerDialog(context, TimePickerDialog.OnTimeSetListener{ view, hourOfDay, minute ->
            mcurrentTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
            mcurrentTime[Calendar.MINUTE] = minute
            val sdf = SimpleDateFormat("HH:mm")
            val time: String = sdf.format(mcurrentTime.time)
            binding.checkClockOutText.setText(time)
        }, mcurrentTime[Calendar.HOUR_OF_DAY], mcurrentTime[Calendar.MINUTE], true)

        timePicker.show()
    }

    private fun checkProjectsAndSubmit(view: View) {

        // A failed check shows its own toast, so this method just stops.
        if (!validateInputs()) {
            return
        }

        // Project percentages are checked only for ALL and CO. An empty map skips the check, a
        // total of zero raises the empty-progress alert, and any other total but 100 raises the
        // 100% alert. For example, sliders at 60 and 30 give 90, at 60 and 60 give 120, and both
        // block the submit.
        if (attendanceType != "CI") {
            if (projectMap.isNotEmpty()) {
                var total = 0
                for ((key, value) in projectMap.entries) {
                    total += value
                }
                if (total == 0) {
                    projectAlert.dismiss()
                    projectAlert.show()
                    return
                } else if (total != 100) {
                    project100Alert.dismiss()
                    project100Alert.show()
                    return
                }
            }
        }

        submitAttendance()
    }

    /**
     * setListener is called on the class, not on the new instance, so one shared listener receives
     * the choice. Only the start date is kept. While the fragment's endDate is "", the start date
     * goes into the date field and the schedule labels are shown.
     */
    private fun showDatePicker(view: View) {
        val newFragmentDate = DatePickerDialogFragment()
        newFragmentDate.setTargetFragment(this, 1)
        newFragmentDate.show(activity!!.supportFragmentManager, "PopUpDatePicker")
        DatePickerDialogFragment.setListener(object : DatePickerDialogFragment.DatePickerListener {
            override fun onDatesSelected(
                popUpDatePicker: DatePickerDialogFragment, startDate: String, endDate: String
            ) {
                popUpDatePicker.dismiss()
                this@AttendanceFragment.startDate = startDate
                if (this@AttendanceFragment.endDate.equals("")) {
                    binding.chooseDateText.setText(this@AttendanceFragment.startDate)
                    binding.shiftText.visibility = View.VISIBLE
                    binding.dayOffText.visibility = View.VISIBLE
                    binding.scheduleInText.visibility = View.VISIBLE
                    binding.jam9Text.visibility = View.VISIBLE
                    binding.scheduleOutText.visibility = View.VISIBLE
                    binding.jam18Text.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Maps the chosen id to a type. "1" is ALL and shows both times and the project list. "2" is
     * CI and shows clock-in only. Any other id is CO and shows clock-out and the projects. Hiding
     * a field does not clear its text, and submitAttendance still reads it.
     */
    private fun showAttendanceTypeDialog(view: View) {
        val args = Bundle()
        args.putString(BundleKeys.getChoosingTypeKey(), AppConstants.getAttendanceChoosingType())
        val newFragmentOrder = ChoosingDialog()
        newFragmentOrder.arguments = args
        newFragmentOrder.setTargetFragment(this, 2)
        newFragmentOrder.show(activity!!.supportFragmentManager, "PopUpChoosing")
        ChoosingDialog.setListener(object : ChoosingDialog.ChoosingListener {
            override fun onChoiceSelected(
                popUpChoosing: ChoosingDialog, typeChoosed: String, idChoosed: String
            ) {
                popUpChoosing.dismiss()
                if (idChoosed == "1") {
                    attendanceType = "ALL"
                    binding.clockInLayout.visibility = View.VISIBLE
                    binding.clockOutLayout.visibility = View.VISIBLE
                    binding.projectList.visibility = View.VISIBLE
                } else if (idChoosed == "2") {
                    attendanceType = "CI"
                    binding.clockInLayout.visibility = View.VISIBLE
                    binding.clockOutLayout.visibility = View.GONE
                    binding.projectList.visibility = View.GONE
                } else {
                    attendanceType = "CO"
                    binding.clockInLayout.visibility = View.GONE
                    binding.clockOutLayout.visibility = View.VISIBLE
                    binding.projectList.visibility = View.VISIBLE
                }
                binding.typeAttendanceText.setText(typeChoosed)
            }
        })
    }

    private fun openLocationSettings(dialog: DialogInterface?, which: Int) {
        // The alert stays closed after the user returns; onResume then checks the providers again.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun dismissProjectAlert(dialog: DialogInterface?, which: Int) {
        projectAlert.dismiss()
    }

    private fun dismissProject100Alert(dialog: DialogInterface?, which: Int) {
        projectAlert.dismiss()
    }

    private fun onBackClick(view: View) {
        // The cancel text acts like the system back button.
        activity!!.onBackPressed()
    }

    private fun showLoading() {
        // Does nothing once the fragment is detached. Otherwise the host must be a
        // DetailMenuActivity, or the cast throws.
        if (activity == null) {
            return
        }
        (activity as DetailMenuActivity?)!!.showLoadingHideFragment()
    }

    /**
     * Returns false only when both the GPS and the network providers are off, and in that case it
     * also shows the location alert.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )) {
            showLocationAlert()
            return false
        }

        return true
    }

    /**
     * Stores the new value, then rebuilds projects and projectsJson from the whole map. For
     * example, with {A:0, B:0} and A moved to 70, projects becomes A 70 and B 0, in HashMap order.
     */
    private fun updateProjectMap(key: String, value: Int) {
        projectMap.put(key, value)

        projectsJson = JSONArray()
        projects = ArrayList()

        for ((key, value) in projectMap.entries) {

            projectJson = JSONObject()
            projectJson!!.put("assign_id", key)
            projectJson!!.put("project_percentage", value)
            projectsJson!!.put(projectJson)

            project = Project(key, value)
            projects.add(project)
        }
    }

    private fun showLocationAlert() {
        alert.dismiss()
        alert.show()
    }

    private fun requestDeviceLocation() {
        Log.d(ContentValues.TAG, "getDeviceLocation: getting the devices current location")

        try {
            // The last known location can be null even when the task succeeds, for example when no
            // fix has been made recently.
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(ContentValues.TAG, "onComplete: found location!")
                    lastLocation = task.result

                    val storedLat = SessionPrefs.getPositionWith(SessionPrefs.getLatPrefKey(), "")
                    val storedLng = SessionPrefs.getPositionWith(SessionPrefs.getLongPrefKey(), "")
                    Log.d(ContentValues.TAG, "onCompleteonComplete: found location!asd" + lastLocation)
                    if (lastLocation != null) {
                        if (storedLat!!.isNotEmpty()) {
                            if (storedLng!!.isNotEmpty()) {

                                SessionPrefs.storeStoredString(SessionPrefs.getLatPrefKey(), lastLocation!!.latitude.toString())

                                SessionPrefs.storeStoredString(SessionPrefs.getLongPrefKey(), lastLocation!!.longitude.toString())
                            }
                        }
                    } else {
                        Log.d(ContentValues.TAG, "Re Initialize location")
                        requestDeviceLocation()
                    }
                } else {
                    Log.d(ContentValues.TAG, "onComplete: current location is null")
                    Toast.makeText(activity, "unable to get current location", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: SecurityException) {
            Log.e(ContentValues.TAG, "getDeviceLocation: SecurityException: " + e.message)
            Toast.makeText(activity, "Cannot get current location", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs only when ConnectivityChecker reports a connection. progressBar is nullable in the
     * binding, so safe calls are used.
     */
    private fun loadProjects() {
        if (ConnectivityChecker.isConnected(activity)) {
            binding.progressBar?.visibility = View.VISIBLE

            val params = HashMap<String, String>()

            val paramUserIdKey = AttendanceParamKeys.getUserIdKey()
            params[paramUserIdKey] = SessionPrefs.getUserId().toString()

            Log.d("ReqClockInOutFragment", "Isi params Get Project List : $params")

            // create Api
            val projectListApi = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            projectCall = projectListApi.getAttendanceProjects(params, "Bearer " + SessionPrefs.getToken())

            // implement api
            projectCall.enqueue(object : Callback<ProjectListResponse> {
                override fun onResponse(
                    call: Call<ProjectListResponse>, response: Response<ProjectListResponse>
                ) {
                    binding.progressBar?.visibility = View.GONE
                    if (response.isSuccessful) {
                        // Only errCode "0000" with non-null results changes state. It resets
                        // projects and projectMap and sets each assign_id to 0, so the percentage
                        // check sees a total of 0 until the user moves a slider. Other codes are
                        // ignored without a message.
                        if (response.body()!!.errCode == "0000") {
                            Log.d("ReqClockInOutFragment", "Isi Response.body: " + response.body()?.results)
                            val items: List<ProjectAssignment>? = response.body()?.results
                            if (items != null) {
                                projects = ArrayList()
                                projectMap = HashMap()
                                if (items.isNotEmpty()) {
                                    projectListAdapter.updateItems(items)

                                    for (i in items.indices) {
                                        projectMap.put(items[i].assignId, 0)
                                    }
                                }
                            }
                        }
                    } else {
                        if (response.errorBody() != null) {
                            if (response.code() == 401) {
                                // Session expiry: the login flag is set to false, and the task is
                                // cleared and restarted at LoginsActivity before this activity
                                // finishes.
                                SessionPrefs.putPrefBoolean(SessionPrefs.getLoginKey(), false)
                                val intent = Intent(activity, LoginsActivity::class.java).apply {
                                    flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            .or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }
                                startActivity(intent)
                                activity!!.finish()
                                Toast.makeText(requireContext(), "Session Expired", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ProjectListResponse>, t: Throwable) {
                    // A call cancelled by onDestroyView also arrives here, with isCanceled true,
                    // and is only logged.
                    binding.progressBar?.visibility = View.GONE
                    Log.d(
                        "ReqAttendance", if (call.isCanceled) "Call Canceled.........." else "On Failure : $t"
                    )
                }

            })
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }


    }

    /**
     * Both fine and coarse permission must be granted. Otherwise both are requested and false is
     * returned at once, without waiting for the user's answer. onResume checks again afterwards.
     * They are requested once only, so a refusal is not asked again on every resume.
     */
    private fun checkLocationPermission(): Boolean {
        Log.d(ContentValues.TAG, "getLocationPermission: getting location permissions")
        val permissions =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (ContextCompat.checkSelfPermission(activity!!, fineLocationPermission) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(activity!!, coarseLocationPermission) == PackageManager.PERMISSION_GRANTED) {
                LiveAttendanceFragment.setPermissionGranted(true)
                return true
            }
        }
        LiveAttendanceFragment.setPermissionGranted(false)
        if (!permissionRequested) {
            permissionRequested = true
            ActivityCompat.requestPermissions(activity!!, permissions, locationRequestCode)
        }
        return false
    }

    /**
     * Builds two maps of text/plain parts. params holds the user, type, times, coordinates and
     * note, and projectParams holds one pair of parts per project.
     */
    private fun submitAttendance() {


        if (ConnectivityChecker.isConnected(activity)) {
            // The fragment is hidden behind the loading view while the request runs.
            // hideLoading reverses this when a response arrives.
            showLoading()

            val params = HashMap<String, RequestBody>()
            val paramUserIdKey = AttendanceParamKeys.getUserIdKey()
            val userId = SessionPrefs.getUserId().toString()
            params[paramUserIdKey] = RequestBody.create(MediaType.parse("text/plain"), userId)
            val paramAttendanceTypeKey = AttendanceParamKeys.getAttendanceTypeKey()
            params[paramAttendanceTypeKey] = RequestBody.create(MediaType.parse("text/plain"), attendanceType)

            // Clock-in is sent only when a time was picked, as the ISO day plus a space plus
            // HH:mm.
            if (binding.checkClockInText.text.toString().isNotEmpty()) {
                val paramClockInKey = AttendanceParamKeys.getClockInKey()
                val inDay = DateFormatHolder.formatter.displayDateToIsoDay(startDate!!)
                val inTime = binding.checkClockInText.text.toString()
                val inDateTime = "$inDay $inTime"
                params[paramClockInKey] = RequestBody.create(MediaType.parse("text/plain"), inDateTime)
            }
            // the end date is used only when one is set and a clock-out time was picked
            val outDate = if (endDate != "" && binding.checkClockOutText.text.toString().isNotEmpty()) endDate else startDate
            // Clock-out is always sent. With no time picked, its value is the day followed by a
            // trailing space.
            val paramClockOutKey = AttendanceParamKeys.getClockOutKey()
            val outDay = DateFormatHolder.formatter.displayDateToIsoDay(outDate!!)
            val outTime = binding.checkClockOutText.text.toString()
            val outDateTime = "$outDay $outTime"
            params[paramClockOutKey] = RequestBody.create(MediaType.parse("text/plain"), outDateTime)

            val projectParams = HashMap<String, RequestBody>()
            // Bracketed indexed keys; two projects give four parts, from projects[0][assign_id] to
            // projects[1][project_percentage]. A CI request still sends any projects already
            // built.
            for (i in projects.indices) {
                val assignIdPrefix = """projects[$i][assign_id]"""
                projectParams[assignIdPrefix] = RequestBody.create(MediaType.parse("text/plain"), projects[i].assignId)
                val percentPrefix = """projects[$i][project_percentage]"""
                projectParams[percentPrefix] = RequestBody.create(
                    MediaType.parse("text/plain"),
                    projects[i].projectPercentage.toString()
                )
            }

            val latitudeKey = AttendanceParamKeys.getLatitudeKey()
            // With no location, lastLocation?.latitude is null, and toString turns it into the
            // text "null". The same location is sent for both the clock-in and clock-out
            // coordinates.
            params[latitudeKey] = RequestBody.create(MediaType.parse("text/plain"), lastLocation?.latitude.toString())

            val longitudeKey = AttendanceParamKeys.getLongitudeKey()
            params[longitudeKey] = RequestBody.create(
                MediaType.parse("text/plain"), lastLocation?.longitude.toString()
            )

            val latitudeOutKey = AttendanceParamKeys.getLatitudeOutKey()
            params[latitudeOutKey] = RequestBody.create(MediaType.parse("text/plain"), lastLocation?.latitude.toString())

            val longitudeOutKey = AttendanceParamKeys.getLongitudeOutKey()
            params[longitudeOutKey] = RequestBody.create(
                MediaType.parse("text/plain"), lastLocation?.longitude.toString()
            )
            // The note goes under the clock-in key for CI, and under the clock-out key for ALL, CO
            // or no type.
            val timeOffKey = if (attendanceType == "CI") {
                AttendanceParamKeys.getClockInTimeOffKey()
            } else {
                AttendanceParamKeys.getClockOutTimeOffKey()
            }
            params[timeOffKey] = RequestBody.create(
                MediaType.parse("text/plain"), binding.delegateTimeOffInput.text.toString()
            )

            Log.d("req attendance", "params : $params")

            // create Api
            val attendanceApi = RetrofitProvider.createRetrofit().create(ApiService::class.java)
            attendanceCall = attendanceApi.requestAttendance(
                projectParams, params, "Bearer " + SessionPrefs.getToken()
            )

            // implement api
            attendanceCall.enqueue(object : Callback<AttendanceResponse> {
                override fun onResponse(
                    call: Call<AttendanceResponse>, response: Response<AttendanceResponse>
                ) {
                    // Runs first, so the fragment is shown again whatever the reply is.
                    hideLoading()
                    if (response.isSuccessful) {
                        // "0000" shows the server message and leaves the screen. "0002" also
                        // reloads projects, which resets every percentage to 0. Any other status
                        // only shows the message.
                        if (response.body()!!.status == "0000") {
                            Toast.makeText(activity, response.body()!!.message, Toast.LENGTH_LONG).show()
                            activity!!.onBackPressed()
                        } else {
                            Toast.makeText(activity, response.body()!!.message, Toast.LENGTH_SHORT).show()
                            if (response.body()!!.status == "0002") {
                                loadProjects()
                            }
                        }
                    } else {
                        if (response.errorBody() != null) {
                            val errorResponse = Gson().fromJson(
                                    response.errorBody()!!.string(),
                                    ErrorResponse::class.java
                            )
                            // Same session-expiry handling as in loadProjects.
                            if (response.code() == 401) {
                                SessionPrefs.putPrefBoolean(SessionPrefs.getLoginKey(), false)
                                val intent = Intent(activity, LoginsActivity::class.java).apply {
                                    flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            .or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }
                                startActivity(intent)
                                activity!!.finish()
                                Toast.makeText(activity, "Session Expired", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<AttendanceResponse>, t: Throwable) {
                    Log.d(
                        "ReqAttendance", if (call.isCanceled) "Call Canceled.........." else "On Failure : $t"
                    )
                }
            })
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    /** Replies after the user left are dropped; the fragment is shown again in case a submit hid it. */
    override fun onDestroyView() {
        // Cancelling sends each call's onFailure path with isCanceled true.
        if (::projectCall.isInitialized) projectCall.cancel()
        if (::attendanceCall.isInitialized) attendanceCall.cancel()
        hideLoading()
        super.onDestroyView()
    }

    private fun hideLoading() {
        // Mirrors showLoading and is likewise a no-op once detached.
        if (activity == null) {
            return
        }
        (activity as DetailMenuActivity?)!!.hideLoadingShowFragment()
    }

    /**
     * Checks run in order and the first failure wins. The date is always required. ALL needs at
     * least one of the two times, CI needs clock-in and CO needs clock-out. For example, ALL with
     * only a clock-out time passes.
     */
    private fun validateInputs(): Boolean {
        if (binding.chooseDateText.text.toString().isEmpty()) {
            Toast.makeText(activity, "Please Choose Date!", Toast.LENGTH_SHORT).show();
            return false
        } else if (binding.checkClockInText.text.toString().isEmpty() && binding.checkClockOutText.text.toString().isEmpty() && attendanceType == "ALL") {
            Toast.makeText(
                activity, "Please Choose ClockIn Or ClockOut!", Toast.LENGTH_SHORT
            ).show();
            return false
        } else if (binding.checkClockInText.text.toString().isEmpty() && attendanceType == "CI") {
            Toast.makeText(activity, "Please Choose ClockIn!", Toast.LENGTH_SHORT).show();
            return false
        } else if (binding.checkClockOutText.text.toString().isEmpty() && attendanceType == "CO") {
            Toast.makeText(activity, "Please Choose ClockOut!", Toast.LENGTH_SHORT).show();
            return false
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        // Repeats the startup check, so coming back from the settings screen or the permission
        // prompt fetches the location. On first open it runs right after onActivityCreated, so the
        // location is requested twice.
        if (checkLocationPermission()) {
            if (isLocationEnabled(requireContext())) {
                requestDeviceLocation()
            } else {
                Log.d(ContentValues.TAG, "On Resume statusCheck Permission Not Allowed")
                showLocationAlert()
            }
        } else {
            Log.d(ContentValues.TAG, "On Resume Location Permission Not Allowed")
        }
    }
}
