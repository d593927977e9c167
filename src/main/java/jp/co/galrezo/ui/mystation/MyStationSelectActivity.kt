/*
 * Shows the user's saved my-station list, lets them reorder and delete entries in an edit mode,
 * and saves the result. onResume reloads mSelectedStation from the preference cache, falling back
 * to an older key when the newer one is empty, and hands it to MyStationSelectAdapter. The edit
 * button switches the adapter to edit display and attaches drag reordering. The save button
 * detaches it and calls saveStation, which writes the list back to the cache, refreshes the add
 * and edit controls, sends the station names to the SFMC API when an endpoint is set, and shows a
 * confirmation dialog. Drag moves and adapter deletions both change mSelectedStation directly, so
 * that list is what gets saved.
 */
package jp.co.galrezo.ui.mystation

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.api.TobuSFMCApiUtil
import jp.co.galrezo.api.entity.RegisterInfoForAppResult
import jp.co.galrezo.api.entity.SFMCInfo
import jp.co.galrezo.model.MyStation
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityMyStationSelectBinding
import jp.co.galrezo.util.SFMCUtil
import jp.co.galrezo.util.swap
import rx.Observer
import rx.Subscription

/**
 * Maximum number of my stations that can be registered
 */
private const val MAX_SELECTED_STATION = 10

class MyStationSelectActivity : MAActivity() {

    private lateinit var binding: ActivityMyStationSelectBinding
    /**
     * True while the list is in edit mode; onResume skips the cache reload while it is set, so
     * unsaved reorderings and deletions survive a pause.
     */
    private var isEdit: Boolean = false

    private var mMyStationAdapter: MyStationSelectAdapter? = null
    private var sfmcMyStationSubscription: Subscription? = null

    /**
     * Working list shown and saved; replaced by a fresh list from the cache on each onResume
     * outside edit mode, and changed in place by drag moves and deletions.
     */
    var mSelectedStation: MutableList<MyStation> = ArrayList<MyStation>()
    /**
     * Created on first use and attached only while editing; only UP and DOWN drags are enabled,
     * and the swipe directions are 0, so no swipe is ever started.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves are accepted only in edit mode; returning false makes the helper refuse
                // the drag step.
                return if (isEdit) {
                    val adapter = recyclerView.adapter as MyStationSelectAdapter
                    val fromPos = viewHolder.adapterPosition
                    val toPos = target.adapterPosition
                    // Reorders the backing list first, so that saveStation later stores the order
                    // the user sees.
                    mSelectedStation.swap(fromPos, toPos)
                    // move item in `fromPos` to `toPos` in adapter.
                    mMyStationAdapter?.submitList(mSelectedStation)
                    // Animates the row into its new slot; ListAdapter would not detect the reorder
                    // itself, because the same list instance is submitted again.
                    adapter.notifyItemMoved(fromPos, toPos)
                    true // true if moved, false otherwise
                } else {
                    false
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
    }

    /**
     * Sets up the binding, the adapter, the layout manager and the three click handlers; the
     * station data is loaded later, in onResume.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_station_select)

        // add tabbar
        addTabBar()

        binding.apply {

            // Positions outside the list are ignored, for example a layoutPosition of -1
            // (RecyclerView.NO_POSITION) from a row that is no longer laid out.
            mMyStationAdapter = MyStationSelectAdapter(onItemDeleteListener = object : OnItemDeleteListener {
                override fun onItemDelete(position: Int) {
                    if (position in 0 until mSelectedStation.size) {
                        mSelectedStation.removeAt(position)
                        mMyStationAdapter?.submitList(mSelectedStation)
                        mMyStationAdapter?.notifyItemRemoved(position)
                    }

                }
            })
            recyclerMyStation.apply {
                adapter = mMyStationAdapter
                layoutManager = LinearLayoutManager(
                    recyclerMyStation.context, LinearLayoutManager.VERTICAL,
                    false
                )
            }

            // when click to edit stations

            imgEdit.setOnClickListener {
                // Edit mode cannot be entered with an empty list, since there is nothing to
                // reorder or delete.
                if (mSelectedStation.isEmpty()) {
                    return@setOnClickListener
                }
                imgSave.visibility = View.VISIBLE
                imgEdit.visibility = View.GONE

                // The adapter flag is flipped from its current value, so handles and delete
                // buttons appear as isEdit turns true.
                isEdit = !isEdit
                val isEditShow = mMyStationAdapter?.isEditImageVisible()
                isEditShow?.let {
                    mMyStationAdapter?.setEditImageVisibility(!it)
                }
                // Greys out the add control while editing; the add click handler also checks
                // isEdit before opening the registration screen.
                enableButtonAddStation(false)
                // Attaching the helper here makes rows draggable only during edit mode.
                itemTouchHelper.attachToRecyclerView(binding.recyclerMyStation)
            }

            // when click to save stations
            imgSave.setOnClickListener {
                isEdit = !isEdit
                // Passing null detaches the helper, so rows can no longer be dragged once edit
                // mode ends.
                itemTouchHelper.attachToRecyclerView(null)
                val isEditShow = mMyStationAdapter?.isEditImageVisible()
                isEditShow?.let {
                    mMyStationAdapter?.setEditImageVisibility(!it)
                }
                saveStation()
                imgSave.visibility = View.GONE
                imgEdit.visibility = View.VISIBLE

            }
            // when click to add station
            lnAddMyStation.setOnClickListener {
                // Opens the registration screen only outside edit mode and only when the list does
                // not hold exactly MAX_SELECTED_STATION entries.
                if (!isEdit && mSelectedStation.size != MAX_SELECTED_STATION) {
                    startActivity(
                        Intent(
                            this@MyStationSelectActivity,
                            MyStationRegistrationActivity::class.java
                        )
                    )
                }
            }
        }
    }

    /**
     * Saves the current list, refreshes the controls, reports the names to SFMC and shows a
     * dialog; the dialog appears right after the request starts, so it does not reflect the API
     * outcome.
     */
    private fun saveStation() {
        // The cache gets a de-duplicated copy based on MyStation equality, for example [A, B, A]
        // is stored as [A, B], while mSelectedStation keeps all three until the next reload.
        val key = "SAVED_MY_STATION_DATA_LIST_230420"

        // save my station to cache
        SharedPreferencesUtil.saveCacheByJson(
            key,
            mSelectedStation.distinct()
        )
        // An empty list is also written under the older key so that onResume does not fall back
        // to stations that were deleted.
        if (mSelectedStation.isEmpty()) {
            SharedPreferencesUtil.saveCacheByJson("SAVED_MY_STATION_DATA_LIST", mSelectedStation)
        }

        // Only the station names are sent to the API.
        val stationList = mSelectedStation.map { it.stationName }

         // For example, 9 stations leave the add control coloured, and 10 grey it out.
         enableButtonAddStation(mSelectedStation.size < MAX_SELECTED_STATION)
         checkEnableButtonEdit()
        // SFMCのAPIへ連携
        val apiEndpoint = getString(R.string.api_sfmc_endpoint)
        // The API call is skipped entirely when the endpoint string resource is empty.
        if (!apiEndpoint.isNullOrEmpty()) {
            // Unsubscribes any earlier request so that only the latest list's result sets the
            // failed-notice flag.
            sfmcMyStationSubscription?.unsubscribe()

            sfmcMyStationSubscription = TobuSFMCApiUtil.execRegisterInfoForApp(
                this,
                SFMCUtil.getSFMCApiKey(),
                SFMCInfo(
                    myStation = stationList, deviceInfo = SFMCUtil.getDeviceInfo(), osInfo = SFMCUtil.getOSInfo()
                ),
                object : Observer<RegisterInfoForAppResult> {
                    override fun onError(e: Throwable) {
                        PreferencesManager.setSFMCMyStationAPIFailedNotice(true)
                    }

                    // The failed-notice flag is cleared only when the result field is exactly
                    // "success"; a null result or any other value sets it, as onError does.
                    override fun onNext(result: RegisterInfoForAppResult?) {
                        if (result != null && "success" == result.result) {
                            PreferencesManager.setSFMCMyStationAPIFailedNotice(false)
                        } else {
                            PreferencesManager.setSFMCMyStationAPIFailedNotice(true)
                        }
                    }

                    override fun onCompleted() {
                    }
                }
            )
        }

        DialogUtil.showAlertDialog(this, DialogUtil.getStr("dlg_update_my_station"))
    }

    private fun checkEnableButtonEdit() {
        // Edit is enabled only with at least one station; executePendingBindings applies the
        // change now rather than on the next frame.
        binding.enableEditMode = mSelectedStation.isNotEmpty()
        binding.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        // Reloading is skipped in edit mode, so a pause and resume does not discard unsaved edits.
        if (isEdit.not()) {
            mSelectedStation =
                SharedPreferencesUtil.loadCacheByEntity(
                    "SAVED_MY_STATION_DATA_LIST_230420",
                    object : TypeToken<List<MyStation>>() {}
                ) as MutableList<MyStation>
            // Falls back to the older key when the newer one gives an empty list; saveStation also
            // writes an empty list there, so deleting every station stays empty.
            if (mSelectedStation.isEmpty()) {
                mSelectedStation =
                    SharedPreferencesUtil.loadCacheByEntity(
                        "SAVED_MY_STATION_DATA_LIST",
                        object : TypeToken<List<MyStation>>() {}
                    ) as MutableList<MyStation>
            }
            // Hands the new list instance to the adapter, which diffs it against the old one using
            // STATION_DIFF.
            mMyStationAdapter?.submitList(mSelectedStation)
        }

        enableButtonAddStation(mSelectedStation.size < MAX_SELECTED_STATION)
        checkEnableButtonEdit()
    }

    /**
     * Also swaps in the back icon and makes navigation finish the activity; finish does not call
     * saveStation.
     */
    override fun enableToolbarUpButton(visible: Boolean) {
        super.enableToolbarUpButton(visible)
        binding.toolBar.setNavigationIcon(R.drawable.header_back)
        binding.toolBar.setNavigationOnClickListener { finish() }
    }

    /**
     * Changes only the colours of the plus icon and label; the click handler applies its own limit
     * and edit checks.
     */
    private fun enableButtonAddStation(isEnable: Boolean) {
        if (isEnable) {
            binding.imgPlus.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.tobu_point_main_text_color
                )
            )
            binding.tvPlus.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.tobu_point_main_text_color
                    )
                )
            )
        } else {
            binding.imgPlus.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey))
            binding.tvPlus.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey)))
        }
    }
}
