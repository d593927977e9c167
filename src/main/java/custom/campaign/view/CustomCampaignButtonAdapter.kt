/*
 * Adapter holding at most one header row whose image button calls onClick; setVisible switches the
 * row count between 1 and 0.
 */
package custom.campaign.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import jp.co.galrezo.tobupointapp.R

class CustomCampaignButtonAdapter(private val onClick: () -> Unit) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private var isVisible: Boolean = true

	fun setVisible(visible: Boolean) {
		// Notifies only on a real change, so repeated calls cause no rebinding.
		if (isVisible != visible) {
			isVisible = visible
			notifyDataSetChanged()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.rowdata_benefit_header, parent, false)
		// Anonymous holder, since binding looks the button up on itemView.
		return object : RecyclerView.ViewHolder(view) {}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The listener is attached again on each bind.
		holder.itemView.findViewById<ImageButton>(R.id.headerButton).setOnClickListener {
			onClick()
		}
	}

	override fun getItemCount(): Int {
		return if (isVisible) 1 else 0
	}
}
