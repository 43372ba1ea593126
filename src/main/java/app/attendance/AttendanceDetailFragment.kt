/*
 * Shows one stored attendance log entry (time, date, coordinates, geocoded address, notes and, for
 * clock-out, a project list) over a map. For a clock-in entry it lets the user replace the logged
 * location with the device's last known fix. showDetails copies the fragment arguments into fields
 * that the map, the address lookup and the update request all read later. The map is set up only
 * after checkLocationPermission passes: onMapReady stores the map, asks getDeviceLocation to
 * center it and wires the update button. updateLocation posts the new coordinates with the session
 * token while the host DetailMenuActivity shows its loading view.
 */
package app.attendance

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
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
import app.adapter2.ProjectListAdapter
import app.network.ApiService
import app.network.RetrofitProvider
import app.binding.LocationDetailBinding
import app.model2.ClockAttendanceResponse as BaseResponse
import app.model2.ProjectProgress
import connectivity.ConnectivityChecker
import app.session.AttendanceLogKeys
import app.session.AttendanceParamKeys
import app.session.SessionPrefs.INSTANCE as SessionPrefs
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.example.sgostarterkit.Activity.LoginsActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.sgo.starterkit.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements OnMapReadyCallback so initMap can pass the fragment itself to getMapAsync; the map
 * then arrives in onMapReady.
 */
class AttendanceDetailFragment : Fragment(), OnMapReadyCallback {

    private val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private val coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION
    /**
     * Request code for requestPermissions on the host activity. The grant result goes to that
     * activity, and nothing in this fragment reads it.
     */
    private val locationRequestCode = 1234
    private lateinit var binding: LocationDetailBinding
    private lateinit var projectListAdapter: ProjectListAdapter
    private lateinit var alert: AlertDialog
    /**
     * Null until onMapReady runs, so getDeviceLocation uses a safe call and skips the camera move
     * before then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds the fused provider's cached fix. It can stay null even after a successful task, which
     * the update button guards against.
     */
    private var currentLocation: Location? = null
    private var attendanceType: String? = null
    private var dateTime: String? = null
    /**
     * latitude and longitude are strings from the arguments and must parse as doubles wherever
     * they are used for LatLng.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    private var notes: String? = null
    /**
     * Stored as text because the arguments carry an Int. A missing key reads as 0 and becomes "0".
     */
    private var logId: String? = null
    private var projectList: ArrayList<ProjectProgress>? = null
    private var pendingCall: Call<BaseResponse>? = null
    /**
     * Kept for the life of this fragment instance, so a refused prompt is not shown again until
     * the fragment is recreated.
     */
    private var permissionRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_log_detail, container, false)
    }

    /**
     * Repeats the permission check on every resume, so the map is set up after returning from the
     * permission prompt. On a first show with permission held, onViewCreated has already done the
     * same, so getMapAsync is requested twice. Unlike onViewCreated, this path does not check
     * whether a location provider is enabled.
     */
    override fun onResume() {
        super.onResume()
        if (checkLocationPermission()) {
            initMap()
            getDeviceLocation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LocationDetailBinding.bind(view)
        // The dialog is built once and reused by showGpsAlert. It cannot be cancelled and has only
        // one button, so its only way out opens the system location settings.
        val builderMessage: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builderMessage.setMessage("Your GPS seems to be disabled, you must to enable it")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialogInterface, _ ->
                startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        alert = builderMessage.create()
        // The map needs both the permissions and at least one enabled provider. When both
        // providers are off, isLocationEnabled shows the GPS dialog as a side effect.
        if (checkLocationPermission()) {
            if (isLocationEnabled(requireContext())) {
                initMap()
                getDeviceLocation()
            } else {
                Log.d(ContentValues.TAG, "On create statusCheck Permission Not Allowed")
            }
        } else {
            Log.d(ContentValues.TAG, "On create Location Permission Not Allowed")
        }
        // Runs whether or not the map was set up. It needs arguments with dateTime, latitude and
        // longitude, or its !! reads throw.
        showDetails()
    }

    override fun onMapReady(map: GoogleMap) {
        Log.d(ContentValues.TAG, "onMapReady: map is ready..............")
        googleMap = map
        getDeviceLocation()
        // The check here passes with either permission, while checkLocationPermission needs both.
        // Returning early leaves traffic off and the update button with no listener.
        if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        googleMap!!.isTrafficEnabled = true
        // Only the built-in my-location button is hidden; the my-location layer is never switched
        // on here.
        googleMap!!.uiSettings.isMyLocationButtonEnabled = false
        // The button is wired only when at least one location permission is held. It sends the
        // device's last known fix, not the logged coordinates shown on the map. Without a fix yet
        // it says so and asks for the location again.
        binding.btnUpdateLocation.setOnClickListener {
            if (currentLocation == null) {
                Toast.makeText(activity, "unable to get current location", Toast.LENGTH_SHORT).show()
                getDeviceLocation()
                return@setOnClickListener
            }
            updateLocation(LatLng(currentLocation!!.latitude, currentLocation!!.longitude))
        }
    }

    private fun initMap() {
        Log.d(ContentValues.TAG, "initMap: initializing map")
        // The cast throws if the child with this id is missing or is not a SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapLogDetail) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Runs the platform Geocoder synchronously on the calling thread, which is the main thread
     * when called from showDetails. It returns the first result's address lines joined with ", ",
     * or null when there is no result or the lookup fails.
     */
    private fun getAddress(latLng: LatLng): String? {
        val geocoder = Geocoder(activity!!, Locale.getDefault())
        var addresses: List<Address> = emptyList()
        // errorMessage only decides whether the "no address" case is logged; failures already
        // logged above are not logged twice.
        var errorMessage: String? = ""

        try {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)!!
        } catch (ioException: IOException) {
            Log.e(ContentValues.TAG, "Service not Available", ioException)
            errorMessage = "Service not Available"
        } catch (illegalArgumentException: IllegalArgumentException) {
            Log.e(ContentValues.TAG, "Invalid Lat Long Used. Latitude = " + latLng + ".latitude , Longitude =  " + latLng + ".longitude", illegalArgumentException)
            errorMessage = "Invalid Lat Long Used"
        }

        // A null return leaves the address TextView empty.
        if (addresses.isEmpty()) {
            if (errorMessage!!.isEmpty()) {
                Log.e(ContentValues.TAG, "Not Address Found")
            }
            return null
        }
        else {
            val address = addresses[0]
            // The range runs from 0 to maxAddressLineIndex. For an index of 1 the lines A and B
            // join to "A, B". An index of -1 gives an empty range and an empty string.
            val addressFragments = (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }
            return TextUtils.join(", ", addressFragments)
        }
    }

    private fun getDeviceLocation(){
        Log.d(ContentValues.TAG, "getDeviceLocation: getting the devices current location")

        // A new client is created on each call.
        val fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity!!)

        try {
            // lastLocation returns a cached fix and does not request a fresh one.
            fusedLocationProviderClient.lastLocation.addOnCompleteListener { task: Task<Location> ->
                if (task.isSuccessful){
                    Log.d(ContentValues.TAG, "onComplete: found location!")
                    currentLocation = task.result
                    // The camera centers on the logged coordinates, not on the device location.
                    // Before onMapReady has set the map there is none to move; onMapReady asks again.
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(latitude!!.toDouble(), longitude!!.toDouble()), 18f
                        )
                    )
                }else{
                    Log.d(ContentValues.TAG, "onComplete: current location is null")
                    Toast.makeText(activity, "unable to get current location", Toast.LENGTH_SHORT).show()
                }
            }
        }catch (e: SecurityException){
            Log.e(ContentValues.TAG, "getDeviceLocation: SecurityException: " + e.message)
        }
    }

    /**
     * Sends the user id, log id and the new coordinates as one map, with the session token as a
     * Bearer header. When the network checker reports no connection, only a toast is shown and no
     * request is made.
     */
    private fun updateLocation(latLng: LatLng) {
        if (ConnectivityChecker.NetworkUtilInstance.isNetworkAvailable(activity)){
            // The fragment is swapped for the loading view while the request runs. onResponse and
            // onFailure call hideLoading() to restore it, or onDestroyView if the user leaves first.
            showLoading()
            val params = HashMap<String,String>()
            params[AttendanceParamKeys.userIdKey] = SessionPrefs.getUserId().toString()
            // logId is required here, so showDetails must have had arguments.
            params[AttendanceParamKeys.logIdKey] = logId!!
            params[AttendanceParamKeys.latitudeKey] = latLng.latitude.toString()
            params[AttendanceParamKeys.longitudeKey] = latLng.longitude.toString()
            Log.d("updateLocation", "Isi params : $params")
            // A new Retrofit instance and service are built for each request.
            val retrofit = RetrofitProvider.INSTANCE.createRetrofit()
            val service = retrofit.create(ApiService::class.java)
            val call = service.updateLocation(params, "Bearer ${SessionPrefs.getToken()}")
            // A reference to the in-flight call is kept in pendingCall, cancelled in onDestroyView.
            pendingCall = call
            call.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    hideLoading()
                    if (response.isSuccessful){
                        // Only the body code "0000" counts as success. Any other code in a 2xx
                        // response just hides the loading view with no message. An empty body
                        // makes the !! throw.
                        if (response.body()!!.code == "0000"){
                            Toast.makeText(requireContext(), response.body()!!.message, Toast.LENGTH_LONG).show()
                            // After a successful update the screen is left through the back
                            // action.
                            requireActivity().onBackPressed()
                        }
                    }else{
                        if (response.errorBody() != null) {
                            // Only 401 is handled. Other error statuses hide the loading view and
                            // show nothing.
                            if (response.code() == 401){
                                // Clears the stored login flag. The intent flags then clear the
                                // task, so the login screen becomes the only activity.
                                SessionPrefs.putPrefBoolean(SessionPrefs.loginKey, false)
                                val intent = Intent(activity, LoginsActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                activity!!.finish()
                                Toast.makeText(requireContext(), "Session Expired", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    // A canceled call returns before hideLoading(): onDestroyView, which cancels
                    // it, has restored the fragment already.
                    if (call.isCanceled) {
                        Log.d("updateLocation", "Call Canceled..........")
                        return
                    }
                    hideLoading()
                    Log.d("updateLocation", "On Failure : $t")
                }
            })
        }else{
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fills the fields first and then the views, because the formatting, the geocoding and the
     * adapter all read those fields.
     */
    private fun showDetails(){
        val bundle = arguments
        if (bundle != null) {
            attendanceType = bundle.getString(AttendanceLogKeys.attendanceTypeKey)
            dateTime = bundle.getString(AttendanceLogKeys.dateTimeKey)
            latitude = bundle.getString(AttendanceLogKeys.latitudeKey)
            longitude = bundle.getString(AttendanceLogKeys.longitudeKey)
            notes = bundle.getString(AttendanceLogKeys.notesKey)
            // getInt returns 0 when the key is absent.
            logId = bundle.getInt(AttendanceLogKeys.logIdKey).toString()
            projectList = bundle.getSerializable(AttendanceLogKeys.projectListKey) as ArrayList<ProjectProgress>?
        }

        // dateTime must match "yyyy-MM-dd HH:mm:ss"; a value whose time part is 08:05:30 shows as
        // 08:05. A mismatch throws ParseException.
        binding.tvChkdTime.text = formatTime(dateTime!!)
        binding.tvChkdDate.text = formatDate(dateTime!!)
        binding.tvChkdCoordinate.text = "$latitude, $longitude"
        // The geocoding runs here on the main thread as the view is built.
        binding.tvShwLocation.text = getAddress(LatLng(latitude!!.toDouble(), longitude!!.toDouble()))
        projectListAdapter = ProjectListAdapter()
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = projectListAdapter
        }

        // Any type other than "CO", null included, is treated as clock-in, and only clock-in shows
        // the update button.
        if (attendanceType != "CO") {
            binding.tvChkdType.text = "Clock In"
            binding.btnUpdateLocation.visibility = View.VISIBLE
            binding.llProjects.visibility = View.GONE
        }
        else {
            binding.tvChkdType.text = "Clock Out"
            binding.btnUpdateLocation.visibility = View.GONE
            // A clock-out entry must carry a project list; a null list throws at this point.
            if (projectList!!.isNotEmpty()) {
                projectList?.let { projectListAdapter.updateItems(it) }
                binding.llProjects.visibility = View.VISIBLE
            }
            else
                binding.llProjects.visibility = View.GONE
        }
        // Empty notes show "-". Null notes set null text, which displays as empty.
        binding.tvChkdNotes.text = if(notes == "") "-" else notes
        binding.tvShowLocation.setOnClickListener { showListLocationDialog() }
        // This label tests the clockInType constant, while the branch above tests "CO", so a type
        // that is neither is shown as "Clock In" with the "Notes" label.
        binding.tvNotes.text = when(attendanceType) {
            AttendanceLogKeys.clockInType -> "What You Have Done Today ?"
            else -> "Notes"
        }
    }

    private fun formatDate(date: String): String {
        // No Locale is given, so day and month names follow the device locale. The pattern puts no
        // space after the comma.
        val outputFormat = SimpleDateFormat("EEE,dd MMM yyyy")
        val parsedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)

        return outputFormat.format(parsedDate)
    }

    private fun formatTime(time: String): String {
        val outputFormat = SimpleDateFormat("HH:mm")
        val parsedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)

        return outputFormat.format(parsedTime)
    }

    /**
     * Passes the user id and log id to LocationListDialogFragment, so logId must already be set by
     * showDetails.
     */
    private fun showListLocationDialog() {
        val bundle = Bundle()
        bundle.putString(AttendanceParamKeys.userIdKey, SessionPrefs.getUserId().toString())
        bundle.putString(AttendanceParamKeys.logIdKey, logId!!)
        val namaFragment = LocationListDialogFragment().newInstance(bundle)
        namaFragment.show(fragmentManager!!.beginTransaction(), "ListLocationDialogFragment")
    }

    private fun showGpsAlert(){
        // Dismissing first keeps a single dialog on screen when the check runs again while it is
        // still showing.
        alert.dismiss()
        alert.show()
    }

    /**
     * Returns true when either the GPS or the network provider is on. Only when both are off does
     * it show the GPS dialog and return false.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (
            !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            showGpsAlert()
            false
        } else {
            true
        }
    }

    private fun checkLocationPermission(): Boolean {
        Log.d("getLocationPermission", "getLocationPermission: getting location permissions")
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both fine and coarse permission must be granted. Otherwise both are requested on the
        // host activity, which receives the result, and false is returned. They are requested once
        // only, so a refusal is not asked again on every resume.
        return if (ContextCompat.checkSelfPermission(activity!!, fineLocationPermission) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity!!,
                coarseLocationPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The result is also passed to LiveAttendanceFragment.setPermissionGranted on every
            // check.
            LiveAttendanceFragment.setPermissionGranted(true)
            true
        } else {
            LiveAttendanceFragment.setPermissionGranted(false)
            if (!permissionRequested) {
                permissionRequested = true
                ActivityCompat.requestPermissions(activity!!, permissions, locationRequestCode)
            }
            false
        }
    }

    override fun onDestroyView() {
        // The call is cancelled before the loading view is restored. That makes its onFailure
        // return early, so hideLoading is not called twice. hideLoading runs here even when no
        // request was made.
        pendingCall?.cancel()
        hideLoading()
        super.onDestroyView()
    }

    private fun showLoading() {
        // A detached fragment has no activity, so the toggle is skipped.
        if (activity == null)
            return
        else {
            // The cast throws ClassCastException if the host is not a DetailMenuActivity.
            val detailMenuActivity = activity as DetailMenuActivity
            detailMenuActivity.showLoadingHideFragment()
        }
    }

    private fun hideLoading() {
        if (activity == null)
            return
        else {
            val detailMenuActivity = activity as DetailMenuActivity
            detailMenuActivity.hideLoadingShowFragment()
        }
    }
}
