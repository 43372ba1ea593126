/*
 * Shows the current month's name and year as a header, then fills a list from loadMonthAttendance.
 * The fragment owns one ArrayList that the header adapter reads by reference, so each reply
 * replaces its contents in place and notifies the adapter instead of building a new one. When the
 * reply holds no days the empty-log layout is shown instead.
 */
package app.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.AttendanceHeaderAdapter
import app.binding.AttendanceDetailBinding
import app.model.AttendanceResultResponse
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.sgo.starterkit.R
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
        // Formatted with the device's default locale, so the month name follows the phone's
        // language.
        binding.dateText.text = SimpleDateFormat("MMMM yyyy").format(Calendar.getInstance().time)
        headerAdapter = AttendanceHeaderAdapter(days, requireContext())
        binding.detailList.layoutManager = LinearLayoutManager(requireContext())
        binding.detailList.adapter = headerAdapter
        binding.requestText.setOnClickListener {
            // A tap can arrive after the fragment has left its activity; the null check skips the
            // navigation then.
            if (activity != null) {
                (activity as DetailMenuActivity).addFragment(AttendanceFragment(), "Request Attendance", true)
            }
        }
        loadAttendance()
    }

    private fun loadAttendance() {
        loadMonthAttendance { results ->
            days.clear()
            days.addAll(results)
            headerAdapter.notifyDataSetChanged()
            // Recomputed on every reply so the empty view also hides again once days arrive.
            binding.emptyLogLayout.visibility = if (days.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
