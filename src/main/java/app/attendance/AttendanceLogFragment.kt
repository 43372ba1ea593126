/*
 * Lists the month's attendance per day through DayLogAdapter and turns a tap on a single entry
 * into a detail screen. The days list is created once and handed to the adapter, so
 * loadAttendanceLog only swaps its contents and notifies. Entry taps come in through the listener
 * registered with ChildAttendanceAdapter's companion, which calls showDetail; that builds the
 * arguments bundle and pushes AttendanceDetailFragment through the host activity.
 */
package app.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.ChildAttendanceAdapter
import app.adapter2.DayLogAdapter
import app.binding.AttendanceLogBinding
import app.model.AttendanceResultResponse
import app.model2.AttendanceLog
import app.model2.ProjectProgress
import app.session.AttendanceLogKeys
import com.example.sgostarterkit.Activity.DetailMenuActivity
import com.sgo.starterkit.R
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * "Live Attendance Log": this month's attendance of the user, one row per day (DayLogAdapter); a
 * day expands to its entries, and an entry opens AttendanceDetailFragment.
 */
class AttendanceLogFragment : Fragment() {
    private lateinit var binding: AttendanceLogBinding
    private val days = ArrayList<AttendanceResultResponse>()
    private lateinit var dayLogAdapter: DayLogAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.attendance_log, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AttendanceLogBinding.bind(view)
        binding.dateText.text = SimpleDateFormat("MMMM yyyy").format(Calendar.getInstance().time)
        dayLogAdapter = DayLogAdapter(days, requireContext())
        binding.detailList.layoutManager = LinearLayoutManager(requireContext())
        binding.detailList.adapter = dayLogAdapter
        ChildAttendanceAdapter.companion.register(object : ChildAttendanceAdapter.ItemClickListener {
            override fun onItemClick(attendanceLog: AttendanceLog) {
                showDetail(attendanceLog)
            }
        })
        loadAttendanceLog()
    }

    private fun loadAttendanceLog() {
        loadMonthAttendance { results ->
            days.clear()
            days.addAll(results)
            dayLogAdapter.notifyDataSetChanged()
            // Set after each reply; a month with no entries yet shows the empty layout.
            binding.emptyLogLayout.visibility = if (days.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** The same arguments LiveAttendanceFragment gives AttendanceDetailFragment. */
    private fun showDetail(log: AttendanceLog) {
        val bundle = Bundle()
        // Every field of the entry is copied into the bundle under its AttendanceLogKeys key; a
        // null string goes in as null.
        bundle.putString(AttendanceLogKeys.typeKey, log.checkedType)
        bundle.putString(AttendanceLogKeys.timeKey, log.checkedTime)
        bundle.putString(AttendanceLogKeys.latitudeKey, log.checkedLatitude)
        bundle.putString(AttendanceLogKeys.longitudeKey, log.checkedLongitude)
        bundle.putString(AttendanceLogKeys.notesKey, log.checkedNotes)
        bundle.putInt(AttendanceLogKeys.idKey, log.id)
        // Projects are optional: with none the key is left out, otherwise the list is copied into
        // an ArrayList so it can be stored as a Serializable.
        if (log.projects != null) {
            bundle.putSerializable(AttendanceLogKeys.projectsKey, ArrayList<ProjectProgress>(log.projects))
        }
        val fragment = AttendanceDetailFragment()
        fragment.arguments = bundle
        // Checked only after building the fragment; if the fragment has left its activity the tap
        // does nothing.
        if (activity == null) return
        (activity as DetailMenuActivity).addFragment(fragment, "Detail Log Attendance", true)
    }
}
