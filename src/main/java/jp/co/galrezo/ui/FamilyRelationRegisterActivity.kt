/*
 * Lets a member see the children already linked to their account and register new ones, up to
 * Constants.FAMILY_NUMBER in total. On creation it loads the linked children. The result fills
 * childrenRelationAdapter and decides how many blank input rows childrenRegisterAdapter shows. The
 * register button sends every filled row as a chain of calls, reports the first error or a success
 * message, and then reloads the list; deleting a linked child also reloads it. The button's
 * enabled state is recomputed from input validity, the policy checkbox and the linked-child count
 * whenever one of them changes, and each request's Subscription is unsubscribed before being
 * replaced and in onDestroy.
 */
package jp.co.galrezo.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.LogUtil
import java.util.Calendar
import jp.co.galrezo.Constants
import jp.co.galrezo.api.FamilyRelationApiImpl
import jp.co.galrezo.api.entity.ChildInfoResponse
import jp.co.galrezo.extension.asCalendar
import jp.co.galrezo.extension.asPaddingZero
import jp.co.galrezo.model.ChildRelation
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityFamilyRelationRegisterBinding
import jp.co.galrezo.tobupointapp.databinding.LayoutSelectBirthdateFamilyRelationBinding
import jp.co.galrezo.ui.adapter.ChildrenRegisterAdapter
import jp.co.galrezo.ui.adapter.ChildrenRelationAdapter
import jp.co.galrezo.ui.custom.LoadPDFWebActivity
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import rx.Subscription
import rx.Observable

class FamilyRelationRegisterActivity : MAActivityKTX() {

    private lateinit var binding: ActivityFamilyRelationRegisterBinding

    /**
     * Held so that a repeated load cancels the previous one and onDestroy can stop a pending
     * response from touching the views.
     */
    private var childrenRelationSubscription: Subscription? = null
    /**
     * Shared by registerChild and deleteChild, so starting either one unsubscribes a pending
     * request of the other.
     */
    private var registerSubscription: Subscription? = null
    private var deleteSubscription: Subscription? = null

    /**
     * Last known validity of all input rows, refreshed by the adapter callback, the checkbox
     * listener and each reload.
     */
    private var isValidate: Boolean = false

    /**
     * A delete tap opens a yes/no dialog whose listener calls deleteChild with the tapped child.
     */
    private val childrenRelationAdapter =
        ChildrenRelationAdapter {
            Util.showDialog(this, R.string.family_relation_delete, R.string.dialog_yes, R.string.dialog_no) { _, _ ->
                deleteChild(it)
            }
        }

    /**
     * The birthdate field opens the date picker for that row. After any text change, the button is
     * enabled only when every row is valid and the policy box is checked.
     */
    private val childrenRegisterAdapter = ChildrenRegisterAdapter(
        birthdateClickListener = { showDatePickerDialog(it) },
        afterTextChanged = { allInputValid ->
            binding.register.isEnabled = allInputValid && binding.checkboxPolicy.isChecked
            isValidate = allInputValid
        }
    )

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_family_relation_register
            )

        setToolbarTitleTextColor()
        binding.title.text = getString(R.string.family_register_relation_title)
        // Starts the first load, which shows the loading state and then fills both lists.
        getChildRelation()
        binding.listChildren.adapter = childrenRelationAdapter
        binding.listInputChildren.adapter = childrenRegisterAdapter

        // Enable register button if input params have all validate and checked policyRegister register
        binding.checkboxPolicy.setOnCheckedChangeListener { _, isChecked ->
            isValidate = childrenRegisterAdapter.isRegisterChildValid()
            // All three conditions must hold: with FAMILY_NUMBER children already linked, checking
            // the box still leaves the button disabled.
            binding.register.isEnabled =
                isChecked && isValidate && childrenRelationAdapter.items.size < Constants.FAMILY_NUMBER
        }

        // set Span View
        addLinkedSpan(
            view = binding.descriptionSize,
            text = getString(R.string.description_size_family_relation),
            linkedText = getString(R.string.family_relation_my_page)
        ) {
            // Opens the my-page web content through the outside-URL parameter.
            Logic(this).transWebContents(
                hashMapOf(
                    "PARAM_KEY_OUTSIDE_URL" to MY_PAGE
                )
            )
        }

        addLinkedSpan(
            view = binding.tvPolicyRegister,
            text = getString(R.string.policy_family_relation),
            linkedText = getString(R.string.family_relation_policy_register)
        ) {
            LoadPDFWebActivity.startPDFActivity(this, ABOUT_POLICY_REGISTER)
        }

        // getRegisteringChild picks the rows to send, and nothing is sent when it returns none.
        binding.register.setOnClickListener {
            childrenRegisterAdapter.getRegisteringChild().let {
                if (it.isNotEmpty()) {
                    registerChild(it)
                }
            }
        }

        // Opens the family information page with an empty redirect parameter and the "int" browse
        // type.
        binding.detailButton.setOnClickListener {
            Logic(this).transWebContents(
                hashMapOf(
                    "PARAM_KEY_OUTSIDE_URL" to ABOUT_FAMILY,
                    "PARAM_KEY_REDIRECT_PARAM" to "",
                    "PARAM_KEY_BROWSE_TYPE" to "int"
                )
            )
        }
    }

    /**
     * isDelete skips showing the loading indicator because deleteChild has already shown it;
     * hideLoading still runs on every response that reaches the success handler.
     */
    private fun getChildRelation(isDelete: Boolean = false) {
        if (!isDelete) showLoading()
        childrenRelationSubscription?.unsubscribe()
        childrenRelationSubscription =
            FamilyRelationApiImpl.getChildRelation(
                windowId,
                userAgent,
                MemberAttributeManager.getValue("attribute_manage_code")
            ).subscribe(
                { childResponse ->
                    hideLoading()
                    // A server error message ends the screen, because the dialog's listener calls
                    // finish; the lists are left untouched.
                    if (childResponse.errorMsg != null) {
                        showErrorDialog(childResponse.errorMsg!!)
                        return@subscribe
                    }
                    val childInfo = childResponse.children ?: listOf()
                    binding.size.text =
                        getString(R.string.family_member_size, childInfo.size)

                    childrenRelationAdapter.updateItems(childInfo)

                    val existingItems = childrenRegisterAdapter.items
                    // On first load there are no rows, so FAMILY_NUMBER minus the linked count
                    // blank rows are created; for example, a limit of 5 with 2 linked children
                    // gives 3 rows.
                    if (existingItems.isEmpty()) {
                        val numberItemsToAdd = Constants.FAMILY_NUMBER - childInfo.size
                        val emptyItems = MutableList(numberItemsToAdd) {
                            ChildRelation.empty()
                        }
                        childrenRegisterAdapter.updateItems(emptyItems)
                    } else {
                        // Rows flagged isRegister are dropped, then blanks are added so that rows
                        // plus linked children reach FAMILY_NUMBER. For example, a limit of 5 with
                        // 3 linked children and 1 row left gets 1 blank; unsent input in the
                        // remaining rows survives the reload.
                        val updatedItems = existingItems.toMutableList()
                        updatedItems.removeAll { it.isRegister }

                        if (updatedItems.size < Constants.FAMILY_NUMBER - childInfo.size) {
                            val numberItemsToAdd =
                                Constants.FAMILY_NUMBER - updatedItems.size - childInfo.size
                            val emptyItems =
                                MutableList(numberItemsToAdd) { ChildRelation.empty() }
                            updatedItems.addAll(emptyItems)
                        }

                        childrenRegisterAdapter.updateItems(updatedItems)
                    }
                    // Validity is recomputed because the row list was just replaced.
                    isValidate = childrenRegisterAdapter.isRegisterChildValid()
                    binding.register.isEnabled =
                        binding.checkboxPolicy.isChecked && isValidate && childInfo.size < Constants.FAMILY_NUMBER
                }, { onError(it) }
            )
    }

    /**
     * Sends each row to the server and shows one combined result.
     */
    private fun registerChild(childList: List<ChildRelation>) {
        showLoading()
        registerSubscription?.unsubscribe()

        // Each child becomes its own register call built from its number, converted birthdate and
        // password.
        val calls = childList.map { child ->
            FamilyRelationApiImpl.registerChildRelation(
                windowId,
                userAgent,
                MemberAttributeManager.getValue("attribute_manage_code"),
                child.number,
                child.birthdateConvert(),
                child.password,
                LoginUtil.getSecret()
            )
        }
        // concat subscribes to the calls one after another in list order, and toList emits a
        // single list only after all of them finish, so response i belongs to childList[i]. A
        // thrown error from any call goes to onError instead.
        registerSubscription = Observable.concat(calls).toList()
            .subscribe(
                { childResponseList ->
                    hideLoading()

                    // reset checkbox and scroll to top
                    binding.checkboxPolicy.isChecked = false
                    binding.scrollView.smoothScrollTo(0, 0, DURATION_SCROLL)

                    // Only rows whose call returned no error are passed to
                    // updateItemAfterRegisterSuccess; rows that failed keep their input for
                    // another try.
                    childResponseList.forEachIndexed { childIndex, child ->
                        if (child.errorMsg == null) {
                            childrenRegisterAdapter.updateItemAfterRegisterSuccess(
                                childList[childIndex]
                            )
                        }
                    }

                    val mResponse = childResponseList.filter {
                        it.errorMsg == null
                    }

                    // If any call failed, the first error message in list order is shown; the
                    // success text appears only when every call succeeded. In both cases,
                    // dismissing the dialog reloads the list.
                    val messageDialog = if (mResponse.size != childList.size) {
                        childResponseList.firstOrNull {
                            it.errorMsg != null
                        }?.errorMsg
                    } else {
                        getString(R.string.family_register_success)
                    }

                    Util.showDialog(this, messageDialog ?: "", false) {
                        // call reload child relation
                        getChildRelation()
                    }
                }, { onError(it) }
            )
    }

    /**
     * Removes one linked child on the server and refreshes the list.
     */
    private fun deleteChild(child: ChildInfoResponse) {
        showLoading()
        registerSubscription?.unsubscribe()
        registerSubscription = FamilyRelationApiImpl.deleteChildRelation(
            windowId,
            userAgent,
            MemberAttributeManager.getValue("attribute_manage_code"),
            child.childMemberId,
            LoginUtil.getSecret()
        ).subscribe(
            { childResponse ->
                if (childResponse.errorMsg != null) {
                    // A failed delete keeps the list as it is and attaches the message to that
                    // child's row.
                    childrenRelationAdapter.updateMessageErrorItem(
                        child,
                        childResponse.errorMsg
                    )
                    hideLoading()
                    return@subscribe
                }
                // reload recyclerview
                getChildRelation(true)
            }, { onError(it) }
        )
    }

    /**
     * Shows a message that closes the screen when dismissed.
     */
    private fun showErrorDialog(message: String) {
        Util.showDialog(this, message, false) {
            finish()
        }
    }

    private fun showMessageDialog(message: String) {
        Util.showDialog(this, message)
    }

    /**
     * Any thrown error shows the timeout message, and the dialog's listener finishes the activity.
     */
    fun onError(t: Throwable) {
        Util.showDialog(this, R.string.g_timeout) {
            finish()
        }
        hideLoading()
        LogUtil.d(t.message)
    }

    override fun onDestroy() {
        super.onDestroy()
        childrenRelationSubscription?.unsubscribe()
        registerSubscription?.unsubscribe()
        deleteSubscription?.unsubscribe()
    }

    /**
     * Turns the first occurrence of linkedText inside text into a colored link without an
     * underline that runs listener; linkedText is expected to appear in text. LinkMovementMethod
     * is what lets the span receive clicks.
     */
    private fun addLinkedSpan(view: TextView, text: String, linkedText: String, listener: (View) -> Unit) {
        val fromIndex = text.indexOf(linkedText)
        val color = ContextCompat.getColor(view.context, R.color.add_link)
        view.movementMethod = LinkMovementMethod.getInstance()

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // handle click event here
                listener(textView)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // remove underline
            }
        }

        val style = SpannableStringBuilder(text)
        style.setSpan(clickableSpan, fromIndex, fromIndex + linkedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(ForegroundColorSpan(color), fromIndex, fromIndex + linkedText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = style
    }

    /**
     * Shows a birthdate picker for one row, starting at its saved date or today and capped at
     * today.
     */
    private fun showDatePickerDialog(
        child: ChildRelation
    ) {
        val mDialogBinding = LayoutSelectBirthdateFamilyRelationBinding.inflate(
            layoutInflater,
            binding.root as ViewGroup,
            false
        )

        val builder = AlertDialog.Builder(this)
        builder.setView(mDialogBinding.root)
        builder.setPositiveButton(R.string.dialog_ok) { _, _ ->
            val day = mDialogBinding.datePicker.dayOfMonth.asPaddingZero()
            val month = (mDialogBinding.datePicker.month + 1).asPaddingZero()
            val year = mDialogBinding.datePicker.year

            // The row is found by child.id, so the date lands on the row that opened the picker.
            childrenRegisterAdapter.setDatePicker(child.id, "$year/$month/$day")
        }
        builder.setNegativeButton(
            R.string.dialog_cancel
        ) { dialog: DialogInterface, _: Int ->
            dialog.cancel()
        }

        val cd = builder.create() // create the AlertDialog
        val calendar = Calendar.getInstance()
        // A missing birthdate falls back to the current date.
        val existingDate = child.birthdate?.asCalendar("yyyy/MM/dd") ?: calendar
        val day = existingDate.get(Calendar.DAY_OF_MONTH)
        val mon = existingDate.get(Calendar.MONTH)
        val year = existingDate.get(Calendar.YEAR)

        mDialogBinding.datePicker.updateDate(year, mon, day)
        // calendar still holds the current time, so no date after today can be picked.
        mDialogBinding.datePicker.maxDate = calendar.timeInMillis
        cd.show()
    }

    /**
     * Link targets for the my-page text, the policy PDF and the details button, plus the scroll
     * duration used after registering.
     */
    companion object {
        private const val MY_PAGE = "https://history.loyalty.example/mypage/PISM010_00"
        private const val ABOUT_POLICY_REGISTER =
            "https://www.card-issuer.example/customer/agreement/pdf/agreement_loyalty_app.pdf"
        private const val ABOUT_FAMILY = "https://www.loyalty.example/save/family"
        private const val DURATION_SCROLL = 1000

    }
}
