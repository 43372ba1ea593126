/*
 * Fragment extensions shared by the attendance screens: loadMonthAttendance fetches the month so
 * far and hands the rows to the caller's callback on the main thread, and sessionExpired is the
 * common reaction to HTTP 401 there and in ClockInOutFragment.
 */
package app.attendance

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.model.AttendanceResultResponse
import app.model.response.BaruAttendanceResponse
import app.network.ApiService
import app.network.RetrofitProvider
import app.session.AttendanceParamKeys
import app.session.SessionPrefs
import com.example.sgostarterkit.Activity.LoginsActivity
import connectivity.ConnectivityChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * This month's attendance of the user (the 1st to today), for AttendanceFragment2 and
 * AttendanceLogFragment: on "0000" the days go to onDays; a 401 ends the session.
 */
internal fun Fragment.loadMonthAttendance(onDays: (List<AttendanceResultResponse>) -> Unit) {
    if (!ConnectivityChecker.isConnected(activity)) {
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        return
    }
    val calendar = Calendar.getInstance()
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val params = HashMap<String, String>()
    params[AttendanceParamKeys.userIdKey] = SessionPrefs.INSTANCE.getUserId().toString()
    // end_date is formatted from today before the calendar is moved; swapping the two steps would
    // send the 1st as both ends.
    params[AttendanceParamKeys.endDateKey] = sdf.format(calendar.time)
    // Only the day changes, so start_date stays in the current month and year.
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    params[AttendanceParamKeys.startDateKey] = sdf.format(calendar.time)
    RetrofitProvider.INSTANCE.createRetrofit().create(ApiService::class.java)
        .getAttendanceData(params, "Bearer " + SessionPrefs.INSTANCE.getToken())
        .enqueue(object : Callback<BaruAttendanceResponse> {
            override fun onResponse(call: Call<BaruAttendanceResponse>, response: Response<BaruAttendanceResponse>) {
                if (response.isSuccessful) {
                    if (response.body()!!.errCode == "0000") {
                        // A null results list becomes empty, so callers still run and show their
                        // empty view; any other err_code skips the callback entirely.
                        onDays(response.body()!!.results.orEmpty())
                    }
                } else if (response.code() == 401) {
                    sessionExpired()
                }
            }

            override fun onFailure(call: Call<BaruAttendanceResponse>, t: Throwable) {
                // Network failures are only logged; callers keep whatever they showed before.
                Log.d("Attendance", "On Failure : $t")
            }
        })
}

/** HTTP 401: clears the login flag and opens LoginsActivity on a fresh task. */
internal fun Fragment.sessionExpired() {
    SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.loginKey, false)
    val intent = Intent(activity, LoginsActivity::class.java)
    // CLEAR_TASK with NEW_TASK drops the existing back stack, so Back from the login screen cannot
    // return to this one.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    requireActivity().finish()
    Toast.makeText(activity, "Session Expired", Toast.LENGTH_SHORT).show()
}
