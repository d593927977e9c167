/*
 * Keeps the child rows in items and edits them in place. The row's text watchers write the member
 * number and password straight into its ChildRelation, a date picked in the dialog comes back
 * through setDatePicker, and a successful registration sets isRegister, which disables that row.
 * After each edit the adapter rechecks validity over all rows and hands the result to
 * afterTextChanged. Error messages are stored on the ChildRelation as well as shown.
 */
package jp.co.galrezo.ui.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.galrezo.model.ChildRelation
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.FamilyRelationRegisterItemBinding

/**
 * The input forms of FamilyRelationRegisterActivity: one row a child to register (member number,
 * birth date picked in a dialog, password). A row with any input is being registered; the forms
 * are valid when at least one row is and every such row has all three values. A row being
 * registered shows the app's message under each value it still misses.
 */
class ChildrenRegisterAdapter(
    private val birthdateClickListener: (ChildRelation) -> Unit,
    private val afterTextChanged: (Boolean) -> Unit,
) : RecyclerView.Adapter<ChildrenRegisterAdapter.RegisterViewHolder>() {
    /**
     * The view holders change the elements of this list directly; replacing its contents goes
     * through updateItems so that the rows are redrawn.
     */
    val items: MutableList<ChildRelation> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisterViewHolder {
        val binding = FamilyRelationRegisterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RegisterViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RegisterViewHolder, position: Int) {
        items.getOrNull(position)?.let { holder.onBind(it) }
    }

    fun updateItems(children: List<ChildRelation>) {
        items.clear()
        items.addAll(children)
        notifyDataSetChanged()
    }

    /**
     * Registered rows are left out, and so are rows whose three values are all null or empty.
     */
    fun getRegisteringChild(): List<ChildRelation> = items.filter { !it.isRegister && it.hasInput() }

    fun isRegisterChildValid(): Boolean {
        val registering = getRegisteringChild()
        // No row being registered means invalid. A number of only spaces makes a row count as
        // being registered (hasInput checks emptiness) but fail here (blank check).
        return registering.isNotEmpty() && registering.all {
            !it.number.isNullOrBlank() && !it.birthdate.isNullOrBlank() && !it.password.isNullOrBlank()
        }
    }

    fun updateItemAfterRegisterSuccess(child: ChildRelation) {
        // Only the first row with the same id is marked, and no validity is reported here.
        items.firstOrNull { it.id == child.id }?.isRegister = true
        notifyDataSetChanged()
    }

    fun setDatePicker(id: String, date: String) {
        // An unknown id changes no row, yet all rows are still redrawn and validity is still
        // reported.
        items.firstOrNull { it.id == id }?.birthdate = date
        notifyDataSetChanged()
        afterTextChanged(isRegisterChildValid())
    }

    private fun ChildRelation.hasInput() = !number.isNullOrEmpty() || !birthdate.isNullOrEmpty() || !password.isNullOrEmpty()

    inner class RegisterViewHolder(private val binding: FamilyRelationRegisterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val number: EditText = itemView.findViewById(R.id.number_input_edit)
        private val birthdate: TextView = itemView.findViewById(R.id.birth_date_result)
        private val password: EditText = itemView.findViewById(R.id.input_password)
        private val showPassword: View = itemView.findViewById(R.id.img_btn_show_all)
        private val errorNumber: TextView = itemView.findViewById(R.id.error_number)
        private val errorBirthdate: TextView = itemView.findViewById(R.id.error_birthdate)
        private val errorPassword: TextView = itemView.findViewById(R.id.error_password)
        // The row's current model; it is null while onBind pushes values into the fields, which
        // the watchers take as a sign to ignore the change.
        private var child: ChildRelation? = null

        init {
            number.addTextChangedListener(watcher { child?.number = it })
            password.addTextChangedListener(watcher { child?.password = it })
        }

        fun onBind(childRelation: ChildRelation) {
            // Clearing child first makes the watchers skip the setText calls below. Otherwise a
            // recycled holder would write the new row's text into the row it showed before and
            // report validity for a mere redraw.
            child = null
            number.setText(childRelation.number)
            password.setText(childRelation.password)
            child = childRelation
            birthdate.text = childRelation.birthdate
            showErrors(childRelation)
            // The password field is shown plain or masked by the row's isShowPassword, and this is
            // applied again on each bind.
            password.inputType = InputType.TYPE_CLASS_TEXT or if (childRelation.isShowPassword) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // A registered row is read-only, including its date picker and its show-password
            // button.
            listOf(number, birthdate, password, showPassword).forEach { it.isEnabled = !childRelation.isRegister }
            birthdate.setOnClickListener { birthdateClickListener(childRelation) }
            showPassword.setOnClickListener {
                childRelation.isShowPassword = !childRelation.isShowPassword
                // The toggle is stored on the model and the row is rebound, so it survives
                // recycling.
                notifyItemChanged(bindingAdapterPosition)
            }
        }

        /** Sets and shows the messages of the values a row being registered misses. */
        private fun showErrors(c: ChildRelation) {
            val context = itemView.context
            // The same checks run on each bind and each keystroke: a row with only a number shows
            // the birth date and password messages.
            val registering = !c.isRegister && c.hasInput()
            c.errorNumber = if (registering && c.number.isNullOrBlank()) context.getString(R.string.family_relation_error_number) else null
            c.errorBirthDate = if (registering && c.birthdate.isNullOrBlank()) context.getString(R.string.family_relation_error_birthdate) else null
            c.errorPassword = if (registering && c.password.isNullOrBlank()) context.getString(R.string.family_relation_input_password_empty) else null
            listOf(errorNumber to c.errorNumber, errorBirthdate to c.errorBirthDate, errorPassword to c.errorPassword).forEach { (view, message) ->
                view.text = message
                view.visibility = if (message == null) View.GONE else View.VISIBLE
            }
        }

        private fun watcher(set: (String) -> Unit) = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (child == null) return
                set(s.toString())
                // Only this row's messages refresh on typing; other rows keep theirs until they
                // are rebound.
                child?.let { showErrors(it) }
                afterTextChanged(isRegisterChildValid())
            }
        }
    }
}
