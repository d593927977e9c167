/*
 * Renders one row per SettingModel with its label and a check icon. The checked state lives in the
 * model objects themselves, so getSelection reads it straight from the list the activity passed
 * in. Tapping a row flips that model's flag and redraws only that row.
 */
package jp.co.galrezo.ui.push

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ItemPushSettingBinding

class PushSettingAdapter(
    private var modelList: List<SettingModel>,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by setSelection and by taps. In bind, the value -1 draws every row unchecked.
     */
    var checkedPosition: Int = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.bind(modelList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPushSettingBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    fun getSelection() =
        modelList.filter {
            it.checked
        }

    /**
     * The argument is a list index, so a value outside the list throws. No change notification is
     * sent, so rows that are already drawn keep their old icon.
     */
    fun setSelection(position: Int) {
        checkedPosition = position
        modelList[position].checked = true
    }

    inner class ViewHolder(val binding: ItemPushSettingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SettingModel) {
            binding.textLine.text = model.line

            if (checkedPosition == -1) {
                binding.imgSelect.setImageResource(R.drawable.ico_nocheck)
            } else {
                if (model.checked) {
                    binding.imgSelect.setImageResource(R.drawable.ico_check)
                } else {
                    binding.imgSelect.setImageResource(R.drawable.ico_nocheck)
                }
            }

            // The listener is reinstalled on every bind, so it toggles whichever model this holder
            // currently shows and refreshes that row at its current position.
            itemView.setOnClickListener {
                checkedPosition = adapterPosition
                model.checked = !(model.checked)
                notifyItemChanged(checkedPosition)
            }
        }

    }


}
