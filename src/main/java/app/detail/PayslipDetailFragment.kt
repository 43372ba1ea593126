/*
 * Shows one payslip entry chosen from a list passed in the arguments. The screen holds the user's
 * name and position from SessionPrefs, a status label mapped from the entry's code, its weekday
 * and date, and a three-row detail list. onViewCreated must call readArguments before it fills the
 * header and calls buildDetailItems, because both read selectedIndex, payslipList and statusText,
 * which readArguments sets.
 */
package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DetailApproveAdapter
import app.binding.ApprovalRequestDetailBinding
import app.model.DetailTimeOffModel
import app.payslip.PayslipData
import app.session.BundleKeys
import app.session.DateFormatHolder
import app.session.SessionPrefs
import app.session.WindowHelper
import com.sgo.starterkit.R

class PayslipDetailFragment : Fragment() {
    /**
     * Position in payslipList of the entry to show, read from the arguments; it stays 0 when there
     * are none.
     */
    private var selectedIndex = 0
    private var statusText: String? = null
    private var payslipList: ArrayList<PayslipData> = arrayListOf()
    private var detailItems: ArrayList<DetailTimeOffModel> = arrayListOf()
    private lateinit var binding: ApprovalRequestDetailBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_list_payslip, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ApprovalRequestDetailBinding.bind(view)
        // Applies WindowHelper's settings to the host activity's window; activity!! throws when
        // the fragment is detached.
        WindowHelper.configureWindow(activity!!.window)

        readArguments()
        binding.nameText.text = SessionPrefs.INSTANCE.name
        binding.positionText.text = SessionPrefs.INSTANCE.position
        binding.requestTypeText.text = statusText.toString()
        binding.dayRequestText.text = DateFormatHolder.formatter.isoDateTimeToWeekday(payslipList[selectedIndex].date())
        binding.dateRequestText.text = DateFormatHolder.formatter.isoDateTimeToDisplayDate(payslipList[selectedIndex].date())
        buildDetailItems()
        binding.approvalRequestList.layoutManager = LinearLayoutManager(activity)
        binding.approvalRequestList.adapter = DetailApproveAdapter(detailItems)
    }

    private fun readArguments() {
        val args = arguments
        if (args != null) {
            selectedIndex = args.getInt(BundleKeys.holder.selectedIndexKey())
            payslipList = args.getSerializable(BundleKeys.holder.payslipListKey()) as ArrayList<PayslipData>
        }
        // "OP" maps to "Open" and "CL" maps to "Closed". Any other code returns from readArguments
        // with statusText still null, so the header and the first detail row show the text "null".
        statusText = when {
            payslipList[selectedIndex].code() == "OP" -> {
                "Open"
            }
            payslipList[selectedIndex].code() == "CL" -> {
                "Closed"
            }
            else -> {
                return
            }
        }
    }

    /**
     * Rows are added in display order: the status label, the raw code, then the request date,
     * formatted the same way as the header date.
     */
    private fun buildDetailItems(){
        detailItems.add(DetailTimeOffModel("Request Type", "$statusText"))
        detailItems.add(DetailTimeOffModel("Request Code", payslipList[selectedIndex].code()))
        detailItems.add(DetailTimeOffModel("Request Date", DateFormatHolder.formatter.isoDateTimeToDisplayDate(
                payslipList[selectedIndex].date())))
    }
}
