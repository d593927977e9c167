/*
 * Lets the user pick up to ten stations from a route list fetched from the server, then saves the
 * choice locally and sends the station names to a registration service. onCreateCalled first loads
 * the saved selection from shared preferences, then requests the station list and marks each
 * returned station as selected when it matches a saved entry. As rows are toggled, the adapter
 * callback edits mSelectedStation and refreshes the count label. The save button writes that same
 * list back, sends it to the SFMC endpoint when one is set, and closes the screen after an OK
 * dialog.
 */
package jp.co.galrezo.ui.mystation

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil

import jp.co.galrezo.api.TobuApiUtil
import jp.co.galrezo.api.TobuSFMCApiUtil
import jp.co.galrezo.api.entity.MyStationListResponse
import jp.co.galrezo.api.entity.RegisterInfoForAppResult
import jp.co.galrezo.api.entity.SFMCInfo
import jp.co.galrezo.model.MyStation
import jp.co.galrezo.model.MyStationItem
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityMyStationRegistrationBinding
import jp.co.galrezo.util.SFMCUtil
import jp.co.galrezo.util.Util

import rx.Observer
import rx.Subscription

class MyStationRegistrationActivity : MAActivity() {

    private lateinit var binding: ActivityMyStationRegistrationBinding

    private var myStationListSubscription: Subscription? = null
    private var sfmcMyStationSubscription: Subscription? = null
    private var mMyStationAdapter: MyStationAdapter? = null

    /**
     * This list is handed to the adapter once at creation, so each response refills it in place,
     * followed by notifyDataSetChanged, rather than replacing it.
     */
    private val mMyStationList = mutableListOf<MyStationItem>()
    /**
     * This is a var because onCreateCalled swaps in the list loaded from preferences. The callback
     * and the save handler both work on whichever list it holds at that moment.
     */
    private var mSelectedStation = mutableListOf<MyStation>()

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_station_registration)
        addTabBar()
        mMyStationAdapter = MyStationAdapter(this, mMyStationList, getMyStationCallback())
        mSelectedStation.clear()
        // The loaded list is cast to MutableList because the adapter callback adds and removes
        // entries on it directly.
        mSelectedStation = SharedPreferencesUtil.loadCacheByEntity(
            "SAVED_MY_STATION_DATA_LIST_230420",
            object : TypeToken<List<MyStation>>() {}
        ) as MutableList<MyStation>
        // Fall back to the list saved under the previous key
        if (mSelectedStation.isNullOrEmpty()) {
            mSelectedStation = SharedPreferencesUtil.loadCacheByEntity(
                "SAVED_MY_STATION_DATA_LIST",
                object : TypeToken<List<MyStation>>() {}
            ) as MutableList<MyStation>
        }
        // The label shows the restored count at once, before the station list has arrived from the
        // network.
        updateStationCount()
        binding.recyclerMyStation.apply {
            adapter = mMyStationAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        // The button can only be tapped after a list response has arrived. showIndicator(true)
        // hides it, and only onNext makes it visible again.
        binding.btnSaveMyStation.setOnClickListener {
            // Duplicates are dropped only here, at save time. An empty list is also written under
            // the older key, so that the fallback to it does not bring deleted stations back.
            SharedPreferencesUtil.saveCacheByJson("SAVED_MY_STATION_DATA_LIST_230420", mSelectedStation.distinct())
            if (mSelectedStation.isEmpty()) SharedPreferencesUtil.saveCacheByJson("SAVED_MY_STATION_DATA_LIST", mSelectedStation)

            //SFMC マイ駅登録管理
            val list = mSelectedStation.map { it.stationName }

            // getString is declared non-null, so the null-or-empty check draws a compiler warning,
            // which this line silences. In practice the request is made only when the endpoint
            // resource is a non-empty string.
            @Suppress("SENSELESS_COMPARISON")
            if (getString(R.string.api_sfmc_endpoint).isNullOrEmpty().not()) {
                // The previous registration is dropped before a new one starts, so repeated taps
                // leave only the latest response to set the flag.
                sfmcMyStationSubscription?.unsubscribe()
                sfmcMyStationSubscription = TobuSFMCApiUtil.execRegisterInfoForApp(
                    this,
                    SFMCUtil.getSFMCApiKey(),
                    SFMCInfo(
                        myStation = list,
                        deviceInfo = SFMCUtil.getDeviceInfo(),
                        osInfo = SFMCUtil.getOSInfo()
                    ),
                    object : Observer<RegisterInfoForAppResult> {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable?) {
                            // Any error sets the failure flag, so a later screen can tell that the
                            // registration did not go through.
                            PreferencesManager.setSFMCMyStationAPIFailedNotice(true)
                        }

                        override fun onNext(result: RegisterInfoForAppResult?) {
                            // Only an exact "success" clears the flag. A null result, or for
                            // example "error", sets it to true.
                            if (result?.result == "success") {
                                PreferencesManager.setSFMCMyStationAPIFailedNotice(false)
                            } else {
                                PreferencesManager.setSFMCMyStationAPIFailedNotice(true)
                            }
                        }
                    }
                )
            }

            // The dialog opens without waiting for the registration result. The request keeps
            // running after the activity finishes, so a late response still updates the failure
            // flag.
            DialogUtil.showOKDialog(this, DialogUtil.getStr("dlg_registration_my_station")) { _, _ ->
                this.finish()
            }
        }

        // The indicator shows while the list loads, and it also hides the save button until the
        // data is in.
        myStationListSubscription?.unsubscribe()
        showIndicator(true)
        myStationListSubscription = TobuApiUtil.execGetMyStationListNew(
            this,
            object : Observer<MyStationListResponse> {
                override fun onCompleted() {
                    LogUtil.d("execGetMyStationList onCompleted")
                    showIndicator(false)
                }

                override fun onError(throwable: Throwable?) {
                    LogUtil.d("execGetMyStationList onError : $throwable")
                    showIndicator(false)
                    throwable?.printStackTrace()
                    // After an error the save button stays hidden, because showIndicator(false)
                    // does not restore it, so the user cannot save a selection that was never
                    // shown.
                    Util.showNetworkErrorDialog(this@MyStationRegistrationActivity)
                }

                override fun onNext(result: MyStationListResponse?) {
                    LogUtil.d("execGetMyStationList onNext : ${result?.size}")
                    showIndicator(false)
                    // Clearing first makes each response replace the rows instead of adding to
                    // them.
                    mMyStationList.clear()
                    result?.forEach {
                        val tempList = mutableListOf<MyStation>()
                        tempList.clear()
                        it.stations.forEach { stationItem ->
                            //Check if station existed in selected station
                            var isExisted = false
                            // A station counts as selected only when name, id and line id all
                            // match a saved entry. With the same name and id but a different line
                            // id, the row starts unselected.
                            if (mSelectedStation.isNotEmpty()) {
                                mSelectedStation.forEach { item ->
                                    if (item.stationName == stationItem.stationName
                                        && item.stationId == stationItem.stationId
                                        && item.stationLineId == stationItem.stationLineId
                                    ) {
                                        isExisted = true
                                    }
                                }
                            }
                            // The display name falls back to stationName when stationNameShow is
                            // null or "". A station with an empty show name and the name "A" is
                            // displayed as "A".
                            val stationNameShow = if (stationItem.stationNameShow.isNullOrEmpty()) {
                                stationItem.stationName
                            } else {
                                stationItem.stationNameShow
                            }
                            tempList.add(
                                MyStation(
                                    stationItem.stationId,
                                    stationItem.stationOrder,
                                    stationItem.stationName,
                                    stationItem.stationLineId,
                                    stationNameShow,
                                    stationItem.number,
                                    isExisted,
                                    parentLineName = it.lineName,
                                    lineColor = stationItem.color, //見出しに色も追加 色を取得
                                    busUrl = stationItem.busUrl,
                                    disasterUrl = stationItem.disasterUrl
                                )
                            )
                        }
                        // Each line in the response becomes one header item, holding its stations
                        // in response order.
                        mMyStationList.add(
                            MyStationItem(
                                it.lineName,
                                tempList
                            )
                        )
                        // add flag for detecting my station api called
                        SharedPreferencesUtil.setBoolean("key_get_my_station_list_flag", true)
                    }
                    // The save button becomes visible only here, once a response has been turned
                    // into rows.
                    binding.btnSaveMyStation.visibility = View.VISIBLE
                    mMyStationAdapter?.notifyDataSetChanged()
                }
            }
        )
    }

    private fun updateStationCount() {
        // The denominator 10 matches the limit enforced in the adapter callback.
        binding.tvStationCount.text = "駅選択数 ${mSelectedStation.size}/10"
    }

    private fun getMyStationCallback(): MyStationAdapter.MyStationCallBack {
        return object : MyStationAdapter.MyStationCallBack {
            override fun onClick(position: Int, stationItem: MyStation, selected: Boolean) {
                val itemUpdate : MyStation
                if (selected) { // Check station list exceeded limit.
                    // A tap is refused once the list already holds ten or more entries. With 9
                    // selected, a tap adds the tenth. With 10 selected, the alert shows and the
                    // row is sent back unselected.
                    if (mSelectedStation.size > 9) {
                        // This copy and the two below pass only the first eight constructor
                        // arguments, so lineColor, busUrl and disasterUrl from stationItem are not
                        // carried into the payload.
                        itemUpdate = MyStation(
                            stationItem.stationId,
                            stationItem.stationOrder,
                            stationItem.stationName,
                            stationItem.stationLineId,
                            stationItem.stationLineName,
                            stationItem.stationNumber,
                            false,
                            stationItem.parentLineName
                        )
                        DialogUtil.showAlertDialog(
                            this@MyStationRegistrationActivity,
                            DialogUtil.getStr(
                                "dlg_registration_limited_my_station"
                            )
                        )
                    } else {
                        // Nothing checks here whether the station is already in the list.
                        // Duplicates are removed only when saving.
                        mSelectedStation.addAll(listOf(stationItem))
                        itemUpdate = MyStation(
                            stationItem.stationId,
                            stationItem.stationOrder,
                            stationItem.stationName,
                            stationItem.stationLineId,
                            stationItem.stationLineName,
                            stationItem.stationNumber,
                            true,
                            stationItem.parentLineName
                        )
                        updateStationCount()
                    }
                } else {
                    //Unselect station and update list
                    for (index in mSelectedStation.size - 1 downTo 0) {
                        if (mSelectedStation[index].stationName == stationItem.stationName
                            && mSelectedStation[index].stationId == stationItem.stationId
                            && mSelectedStation[index].stationLineId == stationItem.stationLineId
                        ) {
                            mSelectedStation.removeAt(index)
                        }
                    }
                    itemUpdate = MyStation(
                        stationItem.stationId,
                        stationItem.stationOrder,
                        stationItem.stationName,
                        stationItem.stationLineId,
                        stationItem.stationLineName,
                        stationItem.stationNumber,
                        false,
                        stationItem.parentLineName
                    )
                    updateStationCount()
                }
                // The rebuilt item goes to the adapter as a RecyclerView change payload, so only
                // that row is rebound, with its new selected state.
                mMyStationAdapter?.notifyItemChanged(position, itemUpdate)
            }
        }
    }

    private fun showIndicator(isVisible: Boolean) {
        if (isVisible) {
            binding.progressBar.isVisible = true
            binding.progressLayout.isVisible = true
            // Hiding the indicator does not bring the button back. Only a successful list response
            // shows it again.
            binding.btnSaveMyStation.isVisible = false
        } else {
            binding.progressBar.isVisible = false
            binding.progressLayout.isVisible = false
        }
    }

    override fun onDestroy() {
        // The list request starts only in onCreateCalled, so it is cancelled only when the
        // screen is destroyed.
        myStationListSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Up navigation closes the screen without saving, so any toggles not saved with the button are
     * lost. Nothing is written until the save handler runs.
     */
    override fun enableToolbarUpButton(visible: Boolean) {
        super.enableToolbarUpButton(visible)
        binding.toolBar.setNavigationIcon(R.drawable.header_back)
        binding.toolBar.setNavigationOnClickListener {
            this.finish()
        }
    }
}
