/*
 * Lets the user choose favorite feature icons by moving them between two grids, a favorites grid
 * and an "other" grid. initViews loads both lists from the SharedPreferences cache and passes each
 * to init, which builds an EditFavoriteAdapter for its RecyclerView and attaches drag listeners. A
 * tap goes to onClickItem, which moves the item between the two adapters' lists and keeps the
 * favorites count between 1 and 7. The activity also implements the adapter's CustomListener
 * callbacks for empty-state and limit alerts. Saving, after confirmation, writes both lists back
 * under the same keys and goes to the top screen.
 */
package jp.co.galrezo.ui.favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil

import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityEditFavoritesBinding
import jp.co.galrezo.ui.favorites.adapter.EditFavoriteAdapter
import jp.co.galrezo.ui.favorites.adapter.EditModel
import jp.co.galrezo.util.Util

class EditFavoriteActivity : MAActivity(), EditFavoriteAdapter.CustomListener {
    private lateinit var binding: ActivityEditFavoritesBinding
    /**
     * Read from the intent extras before initViews runs, because init passes their values into
     * each adapter's constructor.
     */
    private var hasStampCard = false
    private var hasStampRally = false

    /**
     * Assigned in init; a tap or save before both grids are set up would throw on these lateinit
     * fields.
     */
    lateinit var mFavoriteAdapter: EditFavoriteAdapter
    lateinit var mOtherAdapter: EditFavoriteAdapter

    companion object {
        private const val KEY_HAS_STAMP_CARD = "stamp_card"
        private const val KEY_HAS_STAMP_RALLY = "stamp_rally"
        /**
         * Cache keys that initViews reads and the save button writes, so each list round-trips
         * under the same key.
         */
        private const val SAVE_FAVORITES_KEY = "feature_icons_result_favorite"
        private const val SAVE_OTHER_KEY = "feature_icons_result_other"
        /**
         * Tags handed to each adapter to tell the two grids apart.
         */
        private const val RECYCLER_VIEW_ONE = "recycler_view_one"
        private const val RECYCLER_VIEW_TWO = "recycler_view_two"

        fun startActivity(context: Context, hasStampCard: Boolean, hasStampRally: Boolean) {
            Intent(context, EditFavoriteActivity::class.java).apply {
                putExtra(KEY_HAS_STAMP_CARD, hasStampCard)
                putExtra(KEY_HAS_STAMP_RALLY, hasStampRally)
                context.startActivity(this)
            }
        }
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityEditFavoritesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        addTabBar()
        binding.toolBar.findViewById<TextView>(R.id.title)?.text = getString(R.string.edit_favorite_title)

        // Without extras, both flags stay false.
        intent.extras?.let {
            hasStampCard = it.getBoolean(KEY_HAS_STAMP_CARD, false)
            hasStampRally = it.getBoolean(KEY_HAS_STAMP_RALLY, false)
        }

        initViews()
    }

    private fun init(
        recyclerView: RecyclerView,
        model: List<EditModel>,
        emptyTextView: TextView,
        tag: String,
        isFavoriteList: Boolean = false,
    ) {

        recyclerView.apply {
            layoutManager = GridLayoutManager(this@EditFavoriteActivity, 4)

            // The adapter gets a fresh mutable copy of the loaded list, and onClickItem later
            // edits the adapter's own list.
            val adapter = EditFavoriteAdapter(
                model.toMutableList(),
                object : EditFavoriteAdapter.ListListener {
                    override fun onClickItem(tappedView: View, editModel: EditModel) {
                        this@EditFavoriteActivity.onClickItem(tappedView, editModel)
                    }
                },
                this@EditFavoriteActivity,
                this@EditFavoriteActivity,
                tag,
                isFavoriteList,
                hasStampCard,
                hasStampRally
            )

            this.adapter = adapter

            // The adapter paired with emptyListTextView1 becomes mFavoriteAdapter (favorites) and any
            // other becomes mOtherAdapter. Both must be set before a tap or save touches them.
            if (emptyTextView == binding.emptyListTextView1)
                mFavoriteAdapter = adapter
            else mOtherAdapter = adapter

            // The grid and its empty-state text share one drag listener, so drag events over
            // either reach this adapter.
            emptyTextView.setOnDragListener(adapter.dragInstance)
            this.setOnDragListener(adapter.dragInstance)
        }
    }

    private fun initViews() {
        //display feature icons which user has selected
        val iconsFavoriteList = SharedPreferencesUtil.loadCacheByEntity(SAVE_FAVORITES_KEY,
            object : TypeToken<List<EditModel>>() {}) as List<EditModel>

        // The favorites grid is set up first, with isFavoriteList set to true; the other grid
        // keeps the default of false.
        binding.recyclerView.let { recyclerView->
            binding.emptyListTextView1.let { emptyTextView->
                init(recyclerView, iconsFavoriteList, emptyTextView, RECYCLER_VIEW_ONE, true)
            }
        }

        //display feature icons which user has not selected yet
        val iconsOtherList = SharedPreferencesUtil.loadCacheByEntity(SAVE_OTHER_KEY,
            object : TypeToken<List<EditModel>>() {}) as List<EditModel>

        binding.recyclerView2.let { recyclerView->
            binding.emptyListTextView2.let { emptyTextView->
                init(recyclerView, iconsOtherList, emptyTextView, RECYCLER_VIEW_TWO)
            }
        }

        binding.btnSave.setOnClickListener {
            // Declared inside the click listener, so it resets on each save tap, and it makes a
            // repeated positive answer in that same dialog save only once.
            var isClick = false
            Util.showDialog(this, getString(R.string.edit_favorite_save_confirm),
                R.string.dialog_yes, R.string.dialog_no) { _, _ ->
                if (!isClick) {
                    isClick = true
                    // Saves the adapters' current lists, which reflect every move made on this
                    // screen.
                    SharedPreferencesUtil.saveCacheByJson(SAVE_FAVORITES_KEY, mFavoriteAdapter.list)
                    SharedPreferencesUtil.saveCacheByJson(SAVE_OTHER_KEY, mOtherAdapter.list)

                    // navigate home screen
                    Logic(this@EditFavoriteActivity).transTop(hashMapOf())
                }
            }
        }
    }

    override fun setEmptyList(visibility: Int, recyclerView: Int, emptyTextView: Int) {
        // The arguments are view IDs. When the empty text is hidden with GONE, the grid is shown;
        // for any other visibility, only the text changes and the grid stays as it is.
        if (visibility == View.GONE) {
            findViewById<RecyclerView>(recyclerView).visibility = View.VISIBLE
        }
        findViewById<TextView>(emptyTextView).visibility = visibility
    }

    override fun onReachMaxItems() {
        DialogUtil.showAlertDialog(this, getString(R.string.edit_favorite_max_reached))
    }

    override fun onReachMinItems() {
        DialogUtil.showAlertDialog(this, getString(R.string.edit_favorite_min_reached))
    }

    /**
     * Moves the tapped item between the favorite list and the other list
     */
    private fun onClickItem(tappedView: View, editModel: EditModel) {
        val favoriteList = mFavoriteAdapter.list
        val otherList = mOtherAdapter.list

        // Lookup uses EditModel equality, so an equal item is found even if it is a different
        // object.
        var index = favoriteList.indexOf(editModel)
        val indexOther = otherList.indexOf(editModel)
        if (index >= 0) { // remove from favorite
            // Favorites must keep at least one item: tapping the only favorite shows the minimum
            // alert and changes nothing.
            if (favoriteList.size <= 1) {
                onReachMinItems()
                return
            }
            favoriteList.removeAt(index)
            otherList.add(editModel)
        } else if (indexOther >= 0) { // add to favorite
            // Favorites hold at most 7 items: with 7 already present, tapping an "other" item
            // shows the maximum alert instead of adding it.
            if (favoriteList.size >= 7) {
                onReachMaxItems()
                return
            }
            otherList.removeAt(indexOther)
            favoriteList.add(editModel)
        } else {
            // An item in neither list is ignored, and no adapter is refreshed.
            return
        }
        // Both adapters are updated and fully redrawn, because a move changes both lists.
        mFavoriteAdapter.updateList(favoriteList)
        mFavoriteAdapter.notifyDataSetChanged()

        mOtherAdapter.updateList(otherList)
        mOtherAdapter.notifyDataSetChanged()
    }
}
