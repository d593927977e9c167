/*
 * Binds each NoticeHistory of a fixed list to one row: title, date, exactly one of two labels and
 * an unread state read from the preferences at bind time, with taps passed to the listener.
 * Nothing is cached between binds, so a read state changed elsewhere shows once the row is bound
 * again.
 */
package jp.co.galrezo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.MADateTimeUtil

import jp.co.galrezo.model.NoticeHistory
import jp.co.galrezo.tobupointapp.databinding.RowdataNoticeItemBinding

/**
 * NoticeListActivity's rows: title, date (yyyy/MM/dd), the benefit or push label, and the unread mark while
 * the notice's id is not among the read ones (the same ids saveUnreadFlg checks).
 */
class NoticeListAdapter(
    private val noticeList: List<NoticeHistory>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<NoticeListAdapter.NoticeViewHolder>() {

    interface OnItemClickListener {
        fun onClick(item: NoticeHistory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoticeViewHolder(RowdataNoticeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = noticeList.size

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val item = noticeList[position]
        val b = holder.binding
        b.noticeItemTitle.text = item.noticeTitle
        // noticeDate is parsed as a yyyyMMddHHmmss JST time and only then reformatted, so the
        // stored form and the shown form differ.
        b.noticeItemDate.text = MADateTimeUtil.convertToJSTPresentationDateString(MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(item.noticeDate))
        // The two labels are exclusive: a notice with benefitData gets the benefit label, any
        // other notice gets the push label.
        b.noticeItemLabelBenefits.visibility = if (item.benefitData != null) View.VISIBLE else View.GONE
        b.noticeItemLabelPush.visibility = if (item.benefitData == null) View.VISIBLE else View.GONE
        // The read-state id is taken in order: benefit id, else push id, else the inbox delivery
        // number as text; for example, a notice with only an inbox entry of delivery number 42 is
        // looked up as "42".
        val id = item.benefitData?.benefitId ?: item.pushHistory?.pushId ?: item.sfmcInbox?.let { "${it.deliveryNo}" }
        // A notice with none of the three ids is never shown as unread.
        val unread = id != null && !PreferencesManager.isAlreadyReadNotice(id)
        // The mark goes INVISIBLE, keeping its space in the row, while the unread text collapses
        // with GONE.
        b.noticeItemUnreadMark.visibility = if (unread) View.VISIBLE else View.INVISIBLE
        b.noticeItemUnreadText.visibility = if (unread) View.VISIBLE else View.GONE
        b.noticeItemCellLayout.setOnClickListener { listener.onClick(item) }
    }

    class NoticeViewHolder(val binding: RowdataNoticeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
