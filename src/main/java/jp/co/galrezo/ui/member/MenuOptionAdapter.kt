/*
 * A RecyclerView adapter that lists MenuOptions, by default every enum value in declaration order.
 * Each row is inflated through data binding and given a title and a last-row flag, and a tap
 * passes that row's option to onClickOption.
 */
package jp.co.galrezo.ui.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.galrezo.tobupointapp.databinding.MemberSettingItemLayoutBinding

class MenuOptionAdapter(private val onClickOption: (MenuOptions) -> Unit) :
    RecyclerView.Adapter<MenuOptionAdapter.MenuOptionViewHolder>() {

    /**
     * Reassigning this does not notify the adapter by itself.
     */
    var items: Array<MenuOptions> = MenuOptions.values()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuOptionViewHolder {
        val binding =
            MemberSettingItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MenuOptionViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MenuOptionViewHolder, position: Int) {
        // getOrNull skips binding for an out-of-range position; the last row is position size - 1,
        // such as 13 for 14 items.
        items.getOrNull(position)?.let {
            holder.onBind(it, position == items.size - 1)
        }
    }

    inner class MenuOptionViewHolder(private val binding: MemberSettingItemLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        fun onBind(menuOptions: MenuOptions, isLastItem: Boolean) {
            binding.isLastItem = isLastItem
            // Applies isLastItem at once so a recycled row shows the right layout before it is
            // drawn.
            binding.executePendingBindings()
            // The VERSION string takes a format argument, filled here with a fixed value, and its
            // next arrow is hidden.
            if (menuOptions == MenuOptions.VERSION) {
                binding.titleSetting.text = binding.root.context.getString(
                    menuOptions.resourceId,
                    "1.6.6"
                )
                binding.ivNext.visibility = View.GONE
            } else {
                binding.titleSetting.text = binding.root.context.getString(menuOptions.resourceId)
                binding.ivNext.visibility = View.VISIBLE
            }
            // Set on every bind, replacing the old listener, so a recycled row reports its current
            // option.
            binding.root.setOnClickListener {
                onClickOption.invoke(menuOptions)
            }
        }
    }
}
