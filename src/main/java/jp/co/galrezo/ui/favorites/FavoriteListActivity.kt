/*
 * Shows two four-column grids of feature icons. One is built from the cached favorite list and the
 * other from the cached remaining list, and both are read from shared preferences as EditModel
 * lists. The stamp card and stamp rally flags come in as intent extras, go to both adapters and
 * are passed on to the edit screen. Tapping an icon hands its id to Logic.transButtonLink.
 */
package jp.co.galrezo.ui.favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.SharedPreferencesUtil

import jp.co.galrezo.tobupointapp.databinding.ActivityFavoriteListBinding
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.ui.favorites.adapter.EditModel
import jp.co.galrezo.ui.favorites.adapter.FavoriteListAdapter

class FavoriteListActivity : MAActivity() {
    private lateinit var binding: ActivityFavoriteListBinding

    /**
     * Each init call reassigns this field, so after initViews it holds the adapter of the second
     * grid, recyclerViewFeature.
     */
    lateinit var adapter: FavoriteListAdapter

    private var hasStampCard: Boolean = false

    private var hasStampRally: Boolean = false

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityFavoriteListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitleTextColor()
        addTabBar()

        binding.toolBar.findViewById<TextView>(R.id.title)?.text = getString(R.string.feature_title)
        // This must run before initViews, because init copies both flags into the adapters when it
        // creates them; a missing extra leaves its flag false.
        intent.extras?.let { extras ->
            hasStampCard = extras.getBoolean(KEY_HAS_STAMP_CARD, false)
            hasStampRally = extras.getBoolean(KEY_HAS_STAMP_RALLY, false)
        }
        initViews()

        binding.txtFavoriteListEdit.setOnClickListener {
            EditFavoriteActivity.startActivity(this@FavoriteListActivity,
                hasStampCard = hasStampCard,
                hasStampRally = hasStampRally,
            )
        }
    }

    private fun initViews() {
        val favList = SharedPreferencesUtil.loadCacheByEntity<List<EditModel>>(
            "feature_icons_result_favorite",
            object : TypeToken<List<EditModel>>() {},
        ) as List<EditModel>
        // The favorites grid is built first and the other list second, and that order decides
        // which adapter the public field keeps.
        init(binding.recyclerView, favList, isFavoriteList = true)
        val otherList = SharedPreferencesUtil.loadCacheByEntity<List<EditModel>>(
            "feature_icons_result_other",
            object : TypeToken<List<EditModel>>() {},
        ) as List<EditModel>
        init(binding.recyclerViewFeature, otherList, isFavoriteList = false)
    }

    private fun init(
        recyclerView: RecyclerView,
        model: List<EditModel>,
        isFavoriteList: Boolean,
    ) {
        // Each row holds four icons, so a list of 10 items fills two full rows and a third row
        // with two.
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter =
            FavoriteListAdapter(model, { _, editModel -> onClickItem(editModel) },
                this, isFavoriteList = isFavoriteList,
                hasStampCard = hasStampCard, hasStampRally = hasStampRally,
            )
        adapter = recyclerView.adapter as FavoriteListAdapter
    }

    private fun onClickItem(editModel: EditModel) {
        // Only the numeric id is passed on, as a string under the key id; no other part of the
        // model is used to navigate.
        Logic(this@FavoriteListActivity).transButtonLink(hashMapOf(Pair("id", editModel.id.toString())))
    }

    companion object {

        private const val KEY_HAS_STAMP_CARD = "stamp_card"

        private const val KEY_HAS_STAMP_RALLY = "stamp_rally"

        /**
         * The two keys written here are the same ones onCreateCalled reads back.
         */
        fun startActivity(context: Context, hasStampCard: Boolean, hasStampRally: Boolean) {
            Intent(context, FavoriteListActivity::class.java).apply {
                putExtra(KEY_HAS_STAMP_CARD, hasStampCard)
                putExtra(KEY_HAS_STAMP_RALLY, hasStampRally)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
