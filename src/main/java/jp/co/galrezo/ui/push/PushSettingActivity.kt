/*
 * Shows every line with a check mark and saves the user's choices. On create it builds one
 * unchecked SettingModel per TobuLines entry and hands them to PushSettingAdapter. It then
 * restores earlier choices from a comma-separated preference string of orders. Saving writes the
 * checked orders back to that preference, sends the joined param values through User and caches
 * the selection as JSON. When an SFMC endpoint is configured, it also registers the display names
 * with SFMC and records success or failure in a preference flag. The subscription is kept in a
 * field so that a repeat save or onPause can cancel it.
 */
package jp.co.galrezo.ui.push

import android.content.DialogInterface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.model.actor.User
import jp.co.galrezo.api.TobuSFMCApiUtil
import jp.co.galrezo.api.entity.RegisterInfoForAppResult
import jp.co.galrezo.api.entity.SFMCInfo
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityPushSettingBinding
import jp.co.galrezo.util.SFMCUtil
import rx.Subscription

class PushSettingActivity : MAActivity() {
    private lateinit var binding: ActivityPushSettingBinding
    private lateinit var mAdapter: PushSettingAdapter
    /**
     * SFMCプッシュ通知設定登録
     */
    private var sfmcPushSettingSubscription: Subscription? = null

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityPushSettingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setToolbarTitleTextColor()
        addTabBar()

        binding.toolBar.title = getString(R.string.push_settings_title)

        initViews()

    }

    private fun initViews() {
        val settingList: MutableList<SettingModel> = mutableListOf()
        // Rows follow declaration order, and each order value equals its row index (0 to 11).
        // Restoring relies on this, because it passes stored orders to setSelection as list
        // positions.
        enumValues<PushData.TobuLines>().map { e->
            settingList.add(SettingModel(e.order,e.line,false,e.apiValue))
        }

        binding.recyclerViewPush.init(settingList)

        // This must run after the adapter is created above, since it reads the lateinit mAdapter.
        initListSelection()

        binding.btnSave.setOnClickListener {
            onSaveClicked()
        }
    }

    private fun RecyclerView.init(model: List<SettingModel>) {
        layoutManager = LinearLayoutManager(this@PushSettingActivity)
        mAdapter = PushSettingAdapter(model, this@PushSettingActivity)
        adapter = mAdapter
    }

    private fun initListSelection() {
        // Saved text such as "0,3," splits into "0", "3" and "". The default "" gives a single
        // empty piece, so nothing is selected.
        val selectionListText =
            SharedPreferencesUtil.getString("key_push_settings_selection", "")
        val splitedValues =
            selectionListText.split(",")
        splitedValues.forEach {
            // This return leaves initListSelection itself, not just this piece, so the trailing
            // empty piece ends the loop.
            if (it.isEmpty()) return
            val number = it.toInt()

            mAdapter.setSelection(number)
        }

    }

    /**
     * 保存ボタン押下時
     */
    private fun onSaveClicked() {
        val selection = mAdapter.getSelection()
        val selectionListText = StringBuilder()
        val selectionListParam =StringBuilder()
var isFirst = true

        // Builds two strings. If orders 1 and 4 are checked, the first is "1,4," with a trailing
        // comma, and the second is "isesaki_express,skytree_line" with no trailing comma. An empty
        // selection gives "" for both.
        selection.forEach {
            selectionListText.append(it.order)
            selectionListText.append(",")

            // Skips the separator before the first param, so commas appear only between values.
            if(isFirst){
               isFirst = false
            }else{
                selectionListParam.append(",")
            }
            selectionListParam.append(it.param)
        }


        // Display names, not apiValues, are sent to SFMC as optionRoute.
        val lines = selection.map {
            it.line
        }

        SharedPreferencesUtil.setString(
            "key_push_settings_selection",
            selectionListText.toString()
        )
        User.getInstance().sendTobuLinePushSettings(
            selectionListParam.toString(), getWindowId(),
            getUserAgent()
        )
        SharedPreferencesUtil.saveCacheByJson(
            "SAVED_PUSH_SETTING_DATA",
            selection
        )

        val sfmcEndpoint = getString(R.string.api_sfmc_endpoint)
        // SFMC registration is skipped when the endpoint resource is empty. The local save and the
        // User call still happen.
        if (!sfmcEndpoint.isNullOrEmpty()) {

            // Cancels any request from an earlier save so that only the latest one updates the
            // failure flag.
            sfmcPushSettingSubscription?.unsubscribe()
            sfmcPushSettingSubscription = TobuSFMCApiUtil.execRegisterInfoForApp(
                this,
                SFMCUtil.getSFMCApiKey(),
                SFMCInfo(
                    optionRoute = lines,
                    deviceInfo = SFMCUtil.getDeviceInfo(),
                    osInfo = SFMCUtil.getOSInfo()),
                object : rx.Observer<RegisterInfoForAppResult> {
                    override fun onError(e: Throwable) {
                        PreferencesManager.setSFMCPushSettingAPIFailedNotice(
                            true
                        )
                    }

                    override fun onCompleted() {
                    }

                    override fun onNext(result: RegisterInfoForAppResult?) {
                        // Only a non-null result whose result field is "success" clears the
                        // failure flag. A null result or any other value sets it.
                        if (result != null && "success" == result.result) {
                            PreferencesManager.setSFMCPushSettingAPIFailedNotice(
                                false
                            )
                        } else {
                            PreferencesManager.setSFMCPushSettingAPIFailedNotice(
                                true
                            )
                        }
                    }
                })
        }

        // The completion dialog appears right away, without waiting for the SFMC response.
        DialogUtil.showOKDialog(
            this@PushSettingActivity,
            getString(R.string.push_settings_save_complete),
            DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            ,false)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here drops the pending callbacks, so the failure flag keeps whatever value it
        // had before.
        sfmcPushSettingSubscription?.unsubscribe()
    }

}
