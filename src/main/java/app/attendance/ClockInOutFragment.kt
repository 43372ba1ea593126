/*
 * Decides from its arguments whether it records a clock in or a clock out, then gathers what the
 * request needs: a note, for clock out the progress of each assigned project, an optional camera
 * photo and a location. onViewCreated wires the screen and starts the location lookup and, for
 * clock out, the project load; both answer asynchronously into lastLocation and the project
 * adapter. clockAttendance reads that shared state when the button is pressed and sends one
 * multipart request; a 401 from either call ends the session through sessionExpired.
 */
package app.attendance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.ProjectSeekAdapter
import app.binding.ClockInOutBinding
import app.model2.ClockAttendanceResponse
import app.model2.ProjectListResponse
import app.network.ApiService
import app.network.RetrofitProvider
import app.session.AppConstants
import app.session.AttendanceLogKeys
import app.session.AttendanceParamKeys
import app.session.BundleKeys
import app.session.SessionPrefs
import com.google.android.gms.location.LocationServices
import com.sgo.starterkit.R
import connectivity.ConnectivityChecker
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream

/**
 * Clock in or clock out (opened from LiveAttendanceFragment, or from DetailMenuActivity's clock
 * menus): a note, the project progress (clock out), an optional photo and the device's last known
 * location go to attendances/clock.
 */
class ClockInOutFragment : Fragment() {
    private lateinit var binding: ClockInOutBinding
    private lateinit var projectListAdapter: ProjectSeekAdapter
    /**
     * Defaults to clock in until onViewCreated reads the arguments.
     */
    private var attendanceType = AttendanceLogKeys.ClockInType
    /**
     * Stays null until the fused provider answers with a location; clockAttendance refuses to send
     * while it is null.
     */
    private var lastLocation: Location? = null
    /**
     * JPEG bytes of the latest capture; each new photo replaces the previous one, and null means
     * no photo part.
     */
    private var photo: ByteArray? = null
    /**
     * Maps each project's assign id to its last slider value. A LinkedHashMap keeps first-touch
     * order, a second change to the same project overwrites its value without moving it, and
     * projects never touched are not in the map.
     */
    private val projectMap = LinkedHashMap<String, Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.clock_in_out, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ClockInOutBinding.bind(view)
        val args = arguments
        // An explicit attendance type argument wins; without it, a type argument equal to the
        // clock-out menu name selects clock out, and anything else, including no arguments at all,
        // selects clock in.
        attendanceType = args?.getString(BundleKeys.AttendanceTypeKey)
            ?: if (args?.getString(BundleKeys.getTypeKey()) == AppConstants.INSTANCE.getClockOutMenu())
                AttendanceLogKeys.ClockOutType else AttendanceLogKeys.ClockInType

        val clockOut = attendanceType == AttendanceLogKeys.ClockOutType
        binding.tvClockInOut.text = if (clockOut) "Clock Out" else "Clock In"
        binding.tvNotes.text = if (clockOut) "Notes" else "What You Have Done Today ?"
        binding.tvNotes2.visibility = if (clockOut) View.VISIBLE else View.GONE
        binding.rvProjectList.visibility = if (clockOut) View.VISIBLE else View.GONE

        // Every slider change lands in projectMap, so the values sent are whatever the sliders
        // last showed.
        projectListAdapter = ProjectSeekAdapter(object : ProjectSeekAdapter.ProgressListener {
            override fun onProgressChanged(assignId: String, progress: Int) {
                projectMap[assignId] = progress
            }
        })
        binding.rvProjectList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProjectList.adapter = projectListAdapter

        binding.etNoteClockInOut.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvLength.text = binding.etNoteClockInOut.length().toString()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.ivAddFileAttendance1.setOnClickListener {
            // Without an output URI the camera returns only a small bitmap in the result extras,
            // which onActivityResult reads.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), AppConstants.getImageCaptureRequestCode())
        }
        binding.buttonClckInOut.setOnClickListener { clockAttendance() }

        // Started when the screen opens, well before the button can be pressed, because the lookup
        // answers asynchronously.
        requestDeviceLocation()
        if (clockOut) loadProjects()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.getImageCaptureRequestCode() && resultCode == Activity.RESULT_OK) {
            // A result without the "data" bitmap returns here and keeps any earlier photo.
            val bitmap = data?.extras?.get("data") as Bitmap? ?: return
            binding.ivAddFileAttendance1.setImageBitmap(bitmap)
            val out = ByteArrayOutputStream()
            // Compressed at JPEG quality 90 into memory; these bytes, not the bitmap, are what the
            // upload sends.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            photo = out.toByteArray()
        }
    }

    private fun requestDeviceLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            // Without permission this only asks for it and returns; lastLocation stays null until
            // a later call runs after the user grants it, which clockAttendance triggers by
            // calling again.
            ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1234)
            return
        }
        // The last known location can be null even on success when the device has none recorded;
        // clockAttendance then still sees no location.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnCompleteListener { task ->
                if (task.isSuccessful) lastLocation = task.result
                else Toast.makeText(activity, "unable to get current location", Toast.LENGTH_SHORT).show()
            }
    }

    private fun loadProjects() {
        if (!ConnectivityChecker.isConnected(activity)) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
            return
        }
        val params = HashMap<String, String>()
        params[AttendanceParamKeys.userIdKey] = SessionPrefs.INSTANCE.getUserId().toString()
        RetrofitProvider.INSTANCE.createRetrofit().create(ApiService::class.java)
            .getAttendanceProjects(params, "Bearer " + SessionPrefs.INSTANCE.getToken())
            .enqueue(object : Callback<ProjectListResponse> {
                override fun onResponse(call: Call<ProjectListResponse>, response: Response<ProjectListResponse>) {
                    val items = response.body()?.results
                    // Projects are shown only for a successful HTTP reply with err_code "0000" and
                    // a non-null list; other replies leave the list as it was, and only a 401 ends
                    // the session.
                    if (response.isSuccessful && response.body()!!.errCode == "0000" && items != null) {
                        projectListAdapter.updateItems(items)
                    } else if (response.code() == 401) {
                        sessionExpired()
                    }
                }

                override fun onFailure(call: Call<ProjectListResponse>, t: Throwable) {
                    Log.d("ClockInOut", "On Failure : $t")
                }
            })
    }

    /**
     * Wraps a value as a text/plain part; Kotlin's toString on null gives the text "null".
     */
    private fun text(value: String?): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value.toString())

    private fun clockAttendance() {
        if (!ConnectivityChecker.isConnected(activity)) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
            return
        }
        // Checked before the progress bar appears; asking for the location again lets a later
        // press succeed.
        if (lastLocation == null) {
            Toast.makeText(activity, "unable to get current location", Toast.LENGTH_SHORT).show()
            requestDeviceLocation()
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        val details = HashMap<String, RequestBody>()
        details[AttendanceParamKeys.getUserIdKey()] = text(SessionPrefs.INSTANCE.getUserId().toString())
        details[AttendanceParamKeys.getAttendanceTypeKey()] = text(attendanceType)
        details[AttendanceParamKeys.getLatitudeKey()] = text(lastLocation?.latitude.toString())
        details[AttendanceParamKeys.getLongitudeKey()] = text(lastLocation?.longitude.toString())
        details[AttendanceParamKeys.getNotesKey()] = text(binding.etNoteClockInOut.text.toString())
        // Builds indexed form keys from projectMap in its order: after moving project A to 40, B
        // to 70 and A again to 50, the request holds projects[0] as A with 50 and projects[1] as B
        // with 70.
        if (attendanceType == AttendanceLogKeys.ClockOutType) {
            var i = 0
            for ((assignId, progress) in projectMap) {
                details["projects[$i][assign_id]"] = text(assignId)
                details["projects[$i][project_percentage]"] = text(progress.toString())
                i++
            }
        }
        // With no photo taken photoPart stays null and only the form fields carry data.
        val photoPart = photo?.let {
            MultipartBody.Part.createFormData(AttendanceParamKeys.getFileKey(), "photo.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), it))
        }
        RetrofitProvider.INSTANCE.createRetrofit().create(ApiService::class.java)
            .clockAttendance(photoPart, details, "Bearer " + SessionPrefs.INSTANCE.getToken())
            .enqueue(object : Callback<ClockAttendanceResponse> {
                override fun onResponse(call: Call<ClockAttendanceResponse>, response: Response<ClockAttendanceResponse>) {
                    // Hidden first in both callbacks, so the bar goes away whatever the outcome.
                    binding.progressBar.visibility = View.GONE
                    if (response.isSuccessful) {
                        // The server's message is shown for any HTTP success, but only err_code
                        // "0000" closes the screen; other codes leave the form filled for another
                        // try.
                        Toast.makeText(activity, response.body()!!.message, Toast.LENGTH_LONG).show()
                        if (response.body()!!.code == "0000") {
                            requireActivity().onBackPressed()
                        }
                    } else if (response.code() == 401) {
                        sessionExpired()
                    }
                }

                override fun onFailure(call: Call<ClockAttendanceResponse>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    Log.d("ClockInOut", "On Failure : $t")
                }
            })
    }
}
