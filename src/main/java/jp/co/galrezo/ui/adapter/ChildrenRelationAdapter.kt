/*
 * Holds a mutable list of child member entries for a RecyclerView, and each row shows the member
 * ID, an optional error message and a delete button. updateItems replaces the whole list, and
 * updateMessageErrorItem attaches an error text to one entry; both redraw every row. Delete taps
 * pass the bound entry to the onDelete callback, and removing it is left to the caller.
 */
package jp.co.galrezo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.galrezo.api.entity.ChildInfoResponse
import jp.co.galrezo.tobupointapp.databinding.FamilyRelationItemBinding

class ChildrenRelationAdapter(
    private val onDelete: (childInfoResponse: ChildInfoResponse) -> Unit,
) : RecyclerView.Adapter<ChildrenRelationAdapter.FamilyRelationViewHolder>() {
    val items: MutableList<ChildInfoResponse> = mutableListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyRelationViewHolder {
        val context = parent.context
        val binding = FamilyRelationItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FamilyRelationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FamilyRelationViewHolder, position: Int) {
        // An out-of-range position binds nothing, so the row keeps its previous content.
        items.getOrNull(position)?.let { holder.onBind(it) }

    }

    fun updateItems(children: List<ChildInfoResponse>) {
        items.clear()
        items.addAll(children)
        notifyDataSetChanged()
    }

    fun updateMessageErrorItem(child: ChildInfoResponse, message: String) {
        // Entries are matched by equality, and only the first equal entry gets the message. The
        // redraw still happens when none matches.
        items.firstOrNull { child == it }?.let {
            it.messageError = message
        }
        notifyDataSetChanged()
    }

    inner class FamilyRelationViewHolder(private val binding: FamilyRelationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(childInfoResponse: ChildInfoResponse) {
            binding.errorMessage.text = childInfoResponse.messageError
            // A null, empty or whitespace-only message hides the error line.
            binding.errorMessage.visibility = if (childInfoResponse.messageError.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.tvNumber.text = childInfoResponse.childMemberId
            binding.executePendingBindings()
            binding.buttonDelete.setOnClickListener {
                onDelete(childInfoResponse)
            }
        }
    }
}
