package app.attendance

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.AttendanceHeaderAdapter
import app.binding.AttendanceDetailBinding
import app.model.AttendanceResultResponse
import app.model.response.BaruAttendanceResponse
import app.network.ApiService
import app.network.RetrofitProvider
import app.session.AttendanceParamKeys
import app.session.SessionPrefs
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.example.sgostarterkit.Activity.LoginsActivity
import com.sgo.starterkit.R
import connectivity.ConnectivityChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * "Attendance" (DetailMenuActivity's attendance menu): this month's attendance grouped by day
 * (AttendanceHeaderAdapter); its request text opens Request Attendance.
 */
class AttendanceFragment2 : Fragment() {
    private lateinit var binding: AttendanceDetailBinding
    private val days = ArrayList<AttendanceResultResponse>()
    private lateinit var headerAdapter: AttendanceHeaderAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.attendance_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AttendanceDetailBinding.bind(view)
        binding.dateText.text = SimpleDateFormat("MMMM yyyy").format(Calendar.getInstance().time)
        headerAdapter = AttendanceHeaderAdapter(days, requireContext())
        binding.detailList.layoutManager = LinearLayoutManager(requireContext())
        binding.detailList.adapter = headerAdapter
        binding.requestText.setOnClickListener {
            if (activity != null) {
                (activity as DetailMenuActivity).addFragment(AttendanceFragment(), "Request Attendance", true)
            }
        }
        loadAttendance()
    }

    private fun loadAttendance() {
        if (!ConnectivityChecker.isConnected(activity)) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
            return
        }
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val params = HashMap<String, String>()
        params[AttendanceParamKeys.userIdKey] = SessionPrefs.INSTANCE.getUserId().toString()
        params[AttendanceParamKeys.endDateKey] = sdf.format(calendar.time)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        params[AttendanceParamKeys.startDateKey] = sdf.format(calendar.time)
        RetrofitProvider.INSTANCE.createRetrofit().create(ApiService::class.java)
            .getAttendanceData(params, "Bearer " + SessionPrefs.INSTANCE.getToken())
            .enqueue(object : Callback<BaruAttendanceResponse> {
                override fun onResponse(call: Call<BaruAttendanceResponse>, response: Response<BaruAttendanceResponse>) {
                    if (response.isSuccessful) {
                        if (response.body()!!.errCode == "0000") {
                            days.clear()
                            response.body()!!.results?.let { days.addAll(it) }
                            headerAdapter.notifyDataSetChanged()
                            binding.emptyLogLayout.visibility = if (days.isEmpty()) View.VISIBLE else View.GONE
                        }
                    } else if (response.code() == 401) {
                        SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.loginKey, false)
                        val intent = Intent(activity, LoginsActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        requireActivity().finish()
                        Toast.makeText(activity, "Session Expired", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<BaruAttendanceResponse>, t: Throwable) {
                    Log.d("Attendance", "On Failure : $t")
                }
            })
    }
}
