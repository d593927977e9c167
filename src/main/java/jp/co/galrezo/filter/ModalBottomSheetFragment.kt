/*
 * Shows a full-screen, non-cancelable bottom sheet that lists filter categories as checkboxes and
 * reports the choice to the host activity. onAttach requires the host to implement
 * OnCategorySelectedListener. newInstance stores the list in the fragment arguments, and
 * onViewCreated reads it back to build the adapter. Checkbox changes write isSelected straight
 * onto the shared FilterCategory objects, so the search button just hands the current list to the
 * host, while the clear button resets every flag and redraws. The window is stretched to match
 * parent once the activity exists, and the sheet is forced open to full height each time it is
 * shown.
 */
package jp.co.galrezo.filter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ModalBottomSheetContentBinding
import rx.Subscription

class ModalBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: ModalBottomSheetContentBinding

    private var listener: OnCategorySelectedListener? = null
    private var subscription: Subscription? = null
    private lateinit var adapter: CategoryAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a listener throws here at attach time, so the activity's type is
        // checked before any button can be pressed.
        if (context is OnCategorySelectedListener) {
            listener = context
        } else {
            throw ClassCastException(
                context.toString() + " must implement OnCategorySelectedListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.modal_bottom_sheet_content, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside taps no longer dismiss the sheet, so the close and search
        // buttons are the ways out.
        this.isCancelable = false
        setDialogMatchParent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the argument list the method returns before the adapter and all three click
        // listeners are set, so the sheet shows no rows and its buttons do nothing.
        val list = arguments?.getParcelableArrayList<FilterCategory>(ARGS_KEY_CATEGORIES) ?: return

        adapter = CategoryAdapter(list)
        binding.recycler.adapter = adapter

        binding.conditionSearch.setOnClickListener {
            // The host gets every category, checked or not, and reads each one's isSelected flag
            // to see the choice.
            this.listener?.onFiltered(ArrayList(adapter.getItems()))
            this.dismiss()
        }

        binding.conditionClear.setOnClickListener {
            // Flags are cleared on the objects themselves, and notifyDataSetChanged rebinds every
            // row so each checkbox shows unchecked.
            adapter.getItems().forEach { category -> category.isSelected = false }
            adapter.dataSet = adapter.getItems()
            adapter.notifyDataSetChanged()
        }

        binding.closeButton.setOnClickListener {
            subscription?.unsubscribe()
            this.dismiss()
        }
    }

    override fun getTheme(): Int = R.style.TobuBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val bottomSheetDialog: BottomSheetDialog =
            BottomSheetDialog(requireContext(), theme)

        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet: FrameLayout? =
                (dialog as? BottomSheetDialog)?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                // Runs on every show, so the sheet always opens at full height rather than at its
                // peek height.
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = false
                    isHideable = true
                }
            }
        }

        return bottomSheetDialog
    }

    fun showDialog(fragmentManager: FragmentManager) {
        val isShowingDialog: Boolean =
            isShowingDialog(fragmentManager, BottomSheetDialogFragment::class.java.simpleName)
        // The tag is BottomSheetDialogFragment's simple name, so any other fragment shown under
        // that tag with a live dialog also blocks this one.
        if (!isShowingDialog) {
            this.show(fragmentManager, BottomSheetDialogFragment::class.java.simpleName)
        }
    }

    private fun isShowingDialog(fragmentManager: FragmentManager?, dialogTag: String?): Boolean {
        val fragment: Fragment? = fragmentManager?.findFragmentByTag(dialogTag ?: "")
        // A null manager or a missing fragment gives false, and a fragment whose dialog is null
        // counts as not showing.
        return (fragment != null && fragment is DialogFragment
                && fragment.dialog != null)
    }

    private fun setDialogMatchParent() {
        this.dialog?.window?.let {
            val layoutParams: WindowManager.LayoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
            // The transparent window background leaves only the inflated layout visible behind the
            // sheet.
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private inner class CategoryAdapter(categories: List<FilterCategory>) :
        RecyclerView.Adapter<ViewHolder>() {

        fun getItems(): List<FilterCategory> {
            return dataSet
        }

        var dataSet: List<FilterCategory> = categories

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_check_box_category_condition, viewGroup, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val category = dataSet[position]
            viewHolder.checkBox.text = category.categoryName
            // Detach the old listener so restoring the checked state does not write back to the data set
            viewHolder.checkBox.setOnCheckedChangeListener(null)
            viewHolder.checkBox.isChecked = category.isSelected
            // The position is read when the box is toggled, not captured at bind time, so a
            // recycled holder writes to the row it shows now.
            viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                dataSet[viewHolder.layoutPosition].isSelected = isChecked
            }
        }

        override fun getItemCount(): Int {
            return dataSet.size
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.check_box_category_condition)
    }

    companion object {
        private const val ARGS_KEY_CATEGORIES = "arguments_key_categories"

        @JvmStatic
        fun newInstance(arrayList: ArrayList<FilterCategory>): ModalBottomSheetFragment =
            ModalBottomSheetFragment()
                .apply {
                    val bundle = Bundle()
                    // Arguments are kept by the fragment framework, so the list is still there
                    // when the fragment is recreated.
                    bundle.putParcelableArrayList(ARGS_KEY_CATEGORIES, arrayList)
                    arguments = bundle
                }

    }
}
