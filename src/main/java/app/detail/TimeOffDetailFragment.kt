/*
 * Inflates the detail layout, binds it, and fills it in one pass in onViewCreated from the
 * fragment's arguments. The chosen leave's status code picks both a label and a card colour. Its
 * start and end dates are converted once for display and reused both in the header range and in
 * the three-row list handed to DetailApproveAdapter. Name and position come from SessionPrefs, not
 * from the leave.
 */
package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DetailApproveAdapter
import app.binding.ApprovalDetailBinding
import app.model.DetailTimeOffModel
import app.session.BundleKeys
import app.session.DateFormatHolder
import app.session.SessionPrefs
import app.timeoff.CutiIndexModel
import com.sgo.starterkit.R

/**
 * Shows one leave request of TimeOffFragment's list, chosen by index from the list passed in the
 * arguments: its type, dates and status in CutiIndexAdapter's words and colours.
 */
class TimeOffDetailFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detail_rembes_fragment, container, false)
    }

    /**
     * The cast to ArrayList<CutiIndexModel> is unchecked under erasure, and
     * getSerializable(String) is deprecated on newer Android releases.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ApprovalDetailBinding.bind(view)
        val args = requireArguments()
        // requireArguments throws if no arguments were set. A missing position key reads as 0, the
        // first entry, and an index past the end throws.
        val leave = (args.getSerializable(BundleKeys.menusKey()) as ArrayList<CutiIndexModel>)[args.getInt(BundleKeys.positionKey())]
        // Any status outside the five listed codes, null included, shows as Rejected in red.
        val (status, color) = when (leave.status) {
            "WA" -> "Waiting For Approval" to R.color.colorYellow
            "RH" -> "Rejected By HR" to R.color.colorRed
            "AP" -> "Approved" to R.color.colorGreen
            "AL" -> "Approved By Leader" to R.color.colorOrange
            "CL" -> "Canceled" to R.color.colorRed
            else -> "Rejected" to R.color.colorRed
        }
        val startDate = DateFormatHolder.formatter.isoDateToDisplayDate(leave.startDate)
        val endDate = DateFormatHolder.formatter.isoDateToDisplayDate(leave.endDate)
        binding.tvNameDetailApprove.text = SessionPrefs.INSTANCE.name
        binding.tvPositionDetailApprove.text = SessionPrefs.INSTANCE.position
        binding.tvRequestType.text = leave.type
        binding.tvDayRequest.text = DateFormatHolder.formatter.reformatDate(leave.startDate, "yyyy-MM-dd", "EEE")
        binding.tvDateRequest.text = "$startDate - $endDate"
        binding.tvApprovalStatus.text = status
        binding.cvApprovalStatus.setCardBackgroundColor(requireContext().getColor(color))
        binding.rvListApprovalrequest.layoutManager = LinearLayoutManager(activity)
        binding.rvListApprovalrequest.adapter = DetailApproveAdapter(arrayListOf(
            DetailTimeOffModel("Time Off Type", leave.type),
            DetailTimeOffModel("Start Date", startDate),
            DetailTimeOffModel("End Date", endDate)))
    }
}
