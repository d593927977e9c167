/*
 * onCreateCalled wires the three lists and the check-in button to a CollectionCardViewModel built
 * by its factory from the API endpoint, windowId and userAgent. The model's cards stream fills the
 * standard list, the area list and the missions. Its publish stream reports the check-in outcome.
 * fetchRankCd runs on every resume and reload, and again after a newly granted card is
 * acknowledged, so the lists refresh. A check-in goes from the button through the fine-location
 * permission, checkIn and currentLocation to publishCard.
 */
package jp.co.galrezo.collection.ui

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.logic.PermissionsCallback
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.core.module.data.LVLocation
import jp.co.galrezo.Mission
import jp.co.galrezo.collection.model.CollectionCard
import jp.co.galrezo.collection.model.CollectionCardDetail
import jp.co.galrezo.collection.model.entity.MissionPoint
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityCollectionCardBinding

/**
 * The collection card screen: the standard faces (default, rank and premium cards) and the area
 * cards, each tappable to choose it as the card shown on the top screen, and a check-in that
 * grants the card of the current place; the missions show how far the faces the member holds reach.
 */
class CollectionCardActivity : MAActivity() {

    private lateinit var binding: ActivityCollectionCardBinding
    private lateinit var viewModel: CollectionCardViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var missionProgressBar: MissionProgressBar

    /**
     * Both adapters use the same tap handler, so tapping either kind of card opens the change
     * dialog for the tapped detail.
     */
    private val standardAdapter = StandardCollectionCardAdapter { showChangeDialog(it) }
    private val areaAdapter = AreaCollectionCardAdapter { showChangeDialog(it) }
    private val missionAdapter = MissionAdapter()

    override fun onCreateCalled(state: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_card)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        toolbar.title = getString(R.string.title_activity_card_collection)
        setSupportActionBar(toolbar)

        //タブバー初期化
        addTabBar()

        // ViewModelProvider keeps one model per activity across configuration changes, so the
        // factory's arguments matter only when the model is first created.
        viewModel = ViewModelProvider(
            this,
            CollectionCardViewModelFactory(getString(R.string.api_endpoint), windowId, userAgent)
        ).get(CollectionCardViewModel::class.java)

        progressBar = binding.root.findViewById(R.id.progress_bar)
        missionProgressBar = binding.root.findViewById(R.id.mission_progressbar)
        binding.root.findViewById<RecyclerView>(R.id.list_mission).apply {
            layoutManager = LinearLayoutManager(this@CollectionCardActivity)
            adapter = missionAdapter
        }
        binding.root.findViewById<RecyclerView>(R.id.list_standard_face_card).apply {
            // Two columns per row, the same as the area list below.
            layoutManager = GridLayoutManager(this@CollectionCardActivity, 2)
            adapter = standardAdapter
        }
        binding.root.findViewById<RecyclerView>(R.id.list_area_card).apply {
            layoutManager = GridLayoutManager(this@CollectionCardActivity, 2)
            adapter = areaAdapter
        }
        binding.root.findViewById<Button>(R.id.button_check_in).setOnClickListener {
            requestAccessFineLocationPermissionWithCheck(object : PermissionsCallback() {
                // The location is read only after fine-location permission is granted; a denial
                // leaves the screen as it was, with no message.
                override fun onPermitted() {
                    checkIn()
                }

                override fun onDenied() {
                    // do nothing
                }
            })
        }

        // Loading carries the cached cards, so they are shown while the list is fetched; an error
        // keeps whatever is shown.
        viewModel.cards.observe(this) { result ->
            progressBar.visibility = if (result is Result.Loading) View.VISIBLE else View.GONE
            // Emissions without data leave both lists and the missions as they were.
            result.data?.let { cards ->
                standardAdapter.submitList(cards.filter { !it.isAreaCard() })
                areaAdapter.submitList(cards.filter { it.isAreaCard() })
                showMissions(cards)
            }
            // The alert appears only when the error carries a string resource id.
            if (result is Result.Error) {
                result.message?.let { DialogUtil.showAlertDialog(this, getString(it)) }
            }
        }

        viewModel.publish.observe(this) { result ->
            progressBar.visibility = View.GONE
            // The bar shown by checkIn is hidden whenever publish emits.
            when (result) {
                is Result.Success -> if (result.data == true) {
                    DialogUtil.showOKDialog(this, getString(R.string.dialog_new_collection_card_title)) { dialog, _ ->
                        dialog.dismiss()
                        // The list is fetched again only after the dialog is closed, so the new
                        // card appears once the user acknowledges it.
                        viewModel.fetchRankCd()
                    }
                } else {
                    DialogUtil.showAlertDialog(this, getString(R.string.collection_card_not_found))
                }
                is Result.Error -> result.message?.let { DialogUtil.showAlertDialog(this, getString(it)) }
                is Result.Loading -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first display, right after onCreateCalled, so the first fetch
        // comes from here.
        viewModel.fetchRankCd()
    }

    override fun onReloadContents() {
        super.onReloadContents()
        viewModel.fetchRankCd()
    }

    /**
     * A mission is earned once the faces the member holds (the area cards' faces that have an
     * image url) reach its target.
     */
    private fun showMissions(cards: List<CollectionCard>) {
        // Only area cards count. For example, area cards with image urls [set, null, set] and
        // [set] give collected = 3. A mission with target 3 is earned, and one with target 4 is
        // not.
        val collected = cards.filter { it.isAreaCard() }.sumOf { card -> card.imageList?.count { it.url != null } ?: 0 }
        // One MissionPoint per Mission constant, in declaration order, is given to both the list
        // and the progress bar.
        val missions = Mission.values().map {
            MissionPoint(it.point, it.contentTitle, it.contentPoint, collected >= it.target)
        }
        missionAdapter.submitList(missions)
        missionProgressBar.setMissions(missions)
    }

    private fun showChangeDialog(detail: CollectionCardDetail) {
        CollectionDialogFragment.newInstance(detail).show(supportFragmentManager, CollectionDialogFragment.TAG)
    }

    /**
     * Sends the last known position; without one the user is asked to turn location on.
     */
    private fun checkIn() {
        val location = currentLocation()
        if (location == null) {
            // A missing position stops here, before the progress bar is shown or any request is
            // made.
            DialogUtil.showAlertDialog(this, getString(R.string.collection_card_enable_gps))
            return
        }
        progressBar.visibility = View.VISIBLE
        // windowId and userAgent are passed again here as well as to the factory; the coordinates
        // are strings.
        viewModel.publishCard(windowId, userAgent, location.lat, location.lon)
    }

    /**
     * The lint check is suppressed because this runs only from checkIn, after the permission
     * callback; a SecurityException is still caught below.
     */
    @SuppressLint("MissingPermission")
    private fun currentLocation(): LVLocation? {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        try {
            // GPS is tried before network. The return inside the inline forEach leaves
            // currentLocation with the first provider that has a fix.
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { provider ->
                locationManager?.getLastKnownLocation(provider)?.let {
                    return LVLocation(it.latitude.toString(), it.longitude.toString())
                }
            }
        } catch (e: SecurityException) {
            // A SecurityException returns null at once, without falling back to the stored user
            // location.
            return null
        }
        // When neither provider has a fix, the location stored on User is used. If that is null
        // too, checkIn asks the user to enable location.
        return User.getInstance().currentLocation
    }
}
