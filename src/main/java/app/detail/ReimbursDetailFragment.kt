/*
 * Shows one reimbursement entry chosen from a list passed in the arguments. The screen holds the
 * user's name and position, a type label, the weekday and date, a coloured status badge and a
 * four-row detail list. readArguments sets the index, the list and the type label, and it also
 * writes the status badge, so it runs only after the binding exists. buildDetailItems comes last,
 * because it reads the values that readArguments set.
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
import app.reimburse.ReimbursItem
import app.session.BundleKeys
import app.session.DateFormatHolder
import app.session.SessionPrefs
import app.session.WindowHelper
import com.sgo.starterkit.R

class ReimbursDetailFragment : Fragment() {
    private var selectedIndex = 0
    /**
     * Stays null unless the type is "PJ" or "NP"; in that case the header and the first detail row
     * show "null".
     */
    private var reimbursType: String? = null
    private var dateRange: String? = null
    private var reimbursList: ArrayList<ReimbursItem> = arrayListOf()
    private var detailItems: ArrayList<DetailTimeOffModel> = arrayListOf()
    private lateinit var binding: ApprovalDetailBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_detail_rembes_fragment, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ApprovalDetailBinding.bind(view)
        WindowHelper.configureWindow(activity!!.window)
        // This call must follow bind on the line above, because readArguments writes the status
        // views directly.
        readArguments()
        binding.tvNameDetailApprove.text = SessionPrefs.INSTANCE.name
        binding.tvPositionDetailApprove.text = SessionPrefs.INSTANCE.position
        binding.tvRequestType.text = reimbursType.toString()
        binding.tvDayRequest.text = DateFormatHolder.formatter.isoDateTimeToWeekday(reimbursList[selectedIndex].date())
        binding.tvDateRequest.text = DateFormatHolder.formatter.isoDateTimeToDisplayDate(reimbursList[selectedIndex].date())
        buildDetailItems()
        binding.rvListApprovalrequest.layoutManager = LinearLayoutManager(activity)
        binding.rvListApprovalrequest.adapter = DetailApproveAdapter(detailItems)
    }

    private fun readArguments() {
        val args = arguments
        if (args != null) {
            selectedIndex = args.getInt(BundleKeys.holder.selectedIndexKey())
            reimbursList = args.getSerializable(BundleKeys.holder.reimbursListKey()) as ArrayList<ReimbursItem>
        }
        // "PJ" maps to "Project" and "NP" maps to "Non Project"; any other type leaves
        // reimbursType unchanged.
        if (reimbursList[selectedIndex].type() == "PJ") {
            reimbursType = "Project"
        } else if (reimbursList[selectedIndex].type() == "NP") {
            reimbursType = "Non Project"
        }

        dateRange = if (reimbursList[selectedIndex].rangeDate() == reimbursList[selectedIndex].rangeDate()) {
            DateFormatHolder.formatter.isoDateToDisplayDateShort(reimbursList[selectedIndex].rangeDate())
        } else {
            DateFormatHolder.formatter.isoDateToDisplayDateShort(reimbursList[selectedIndex].rangeDate()) + " - " + DateFormatHolder.formatter.isoDateToDisplayDateShort(reimbursList[selectedIndex].rangeDate())
        }
        when {
            reimbursList[selectedIndex].status() == "SB" -> {
                binding.tvApprovalStatus.text = "Submitted"
                // activity!! throws if the fragment is detached when the badge colour is read.
                binding.cvApprovalStatus.setCardBackgroundColor(activity!!.getColor(R.color.colorRed))
            }
            reimbursList[selectedIndex].status() == "AP" -> {
                binding.tvApprovalStatus.text = "Approved"
                binding.cvApprovalStatus.setCardBackgroundColor(activity!!.getColor(R.color.colorGreen))
            }
            reimbursList[selectedIndex].status() == "WA" -> {
                binding.tvApprovalStatus.text = "Waiting for Approval"
                binding.cvApprovalStatus.setCardBackgroundColor(activity!!.getColor(R.color.colorDarkGrey))
            }
            else -> {
                return
            }
        }
    }

    /**
     * Four rows in order: the mapped type label, the raw type code under "Reimburs Code", the
     * formatted request date and the description as given.
     */
    private fun buildDetailItems(){
        detailItems.add(DetailTimeOffModel("Reimburs Type", "$reimbursType"))
        detailItems.add(DetailTimeOffModel("Reimburs Code", reimbursList[selectedIndex].type()))
        detailItems.add(DetailTimeOffModel("Request Date", DateFormatHolder.formatter.isoDateTimeToDisplayDate(
                reimbursList[selectedIndex].date())))
        detailItems.add(DetailTimeOffModel("Description", reimbursList[selectedIndex].description()))
    }
}
