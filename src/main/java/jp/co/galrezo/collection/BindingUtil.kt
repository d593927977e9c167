/*
 * Data binding adapters that fill the text, visibility and images of collection card views from
 * CollectionCard and CollectionCardDetail. Every adapter does nothing when its bound value is
 * null, so the view keeps whatever state it had. Area names are split on underscores by
 * splitAreaName: part 0 is shown as the name and part 1 as the location. Remote images load
 * through Glide, where the detail's isDownLoad flag decides whether caches are bypassed. The
 * request listener reports success or failure to ImageLoadListener and clears that flag after a
 * successful load, so the next bind of the same detail instance uses the caches again.
 */
package jp.co.galrezo.collection

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil

import java.util.Calendar

import jp.co.galrezo.CollectionType
import jp.co.galrezo.collection.model.CollectionCard
import jp.co.galrezo.collection.model.CollectionCardDetail
import jp.co.galrezo.collection.ui.ImageLoadListener
import jp.co.galrezo.extension.asCalendar
import jp.co.galrezo.tobupointapp.R

/**
 * For AREA_CARD only the first underscore part is shown, e.g. "A_B" shows "A". A null type leaves
 * the view untouched.
 */
@BindingAdapter("areaName")
fun TextView.setAreaName(item: CollectionCard?) {
    item?.let {
        when (item.collectionType) {
            null -> {
            }
            CollectionType.AREA_CARD -> {
                text = splitAreaName(it.areaName, 0)
                visibility = View.VISIBLE
            }
            CollectionType.RANK_CARD -> {
                // orEmpty makes a null name show as empty text instead of null.
                text = it.areaName.orEmpty()
                visibility = View.VISIBLE
            }
            else -> {
                text = it.areaName
                visibility = View.VISIBLE
            }
        }
    }
}

/**
 * Area cards that have a collected image show its granted date, and other area cards show their
 * location. All other non-null types are hidden.
 */
@BindingAdapter("areaLocation")
fun TextView.setAreaLocation(item: CollectionCard?) {
    item?.let {
        when (item.collectionType) {
            null -> {
            }
            CollectionType.AREA_CARD -> {
                if (it.hasCollection()) {
                    // Only the first detail's grantedDateTime is used. If it is null or cannot be
                    // turned into a Calendar, the old text stays, but the view is still made
                    // visible below.
                    it.imageList?.firstOrNull()?.let { detail ->
                        detail.grantedDateTime?.run {
                            asCalendar("yyyyMMddHHmmss")
                        }?.run {
                            // Calendar.MONTH is zero-based, so 1 is added: January prints as 1.
                            text = context.getString(
                                R.string.collection_card_granted_date_time,
                                this.get(Calendar.YEAR),
                                this.get(Calendar.MONTH) + 1,
                                this.get(Calendar.DATE)
                            )
                        }
                    }
                } else {
                    // Uses the second underscore part, e.g. "A_B" gives "B". A name without an
                    // underscore is passed whole.
                    text = context.getString(R.string.collection_card_location, splitAreaName(it.areaName, 1))
                }
                visibility = View.VISIBLE
            }
            else -> {
                visibility = View.GONE
            }
        }
    }
}

@BindingAdapter("areaPadding")
fun TextView.setAreaPadding(item: CollectionCard?) {
    item?.let {
        when (item.collectionType) {
            null -> {
            }
            // DEFAULT_CARD3 is the only type that shows this view.
            CollectionType.DEFAULT_CARD3 -> {
                visibility = View.VISIBLE
            }
            else -> {
                visibility = View.GONE
            }
        }
    }
}

@BindingAdapter("lineVisibility")
fun View.setLineVisibility(show: Boolean?) {
    show?.let {
        visibility = if (show) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("noImageDescription")
fun TextView.setNoImageDescription(item: CollectionCard?) {
    item?.let {
        text = context.getString(
            R.string.no_used_area_description,
            splitAreaName(it.areaName, 1)
        )
    }
}

@BindingAdapter("cardTitle")
fun TextView.setCardTitle(item: CollectionCardDetail?) {
    item?.let {
        // Default cards, which have no url and a bundled resource, hide their title.
        if (it.isDefaultCard()) {
            visibility = View.GONE
        } else {
            text = it.title
            visibility = View.VISIBLE
        }
    }
}

@BindingAdapter("defaultCardDisable")
fun LinearLayout.setDefaultCardDisable(item: CollectionCardDetail?) {
    item?.let {
        visibility = if (it.isDefaultCard()) View.GONE else View.VISIBLE
    }
}

@BindingAdapter("cardDate")
fun TextView.setCardDate(item: CollectionCardDetail?) {
    item?.let {
        if (it.isDefaultCard()) {
            visibility = View.GONE
        } else {

            text = MADateTimeUtil.convertToJSTyyyyMMddWithSlash(it.getGrantedDateTime())
            visibility = View.VISIBLE
        }
    }
}

@BindingAdapter("selectedView")
fun ImageView.setSelectedView(item: CollectionCardDetail?) {
    item?.let {
        // The comparison uses ==, so a null stored value and a null imageId also count as a match.
        visibility = if (SharedPreferencesUtil.getString("selected_image_id") == it.imageId)
            View.VISIBLE
        else
            View.GONE
    }
}

@BindingAdapter(value = ["collectionImage", "listener"])
fun ImageView.setCollectionImage(item: CollectionCardDetail?, listener: ImageLoadListener?) {
    item?.let {
        // Default cards show their bundled drawable and never reach Glide, so the listener is not
        // called for them. A load still pending for the view's previous card is cancelled.
        if (it.isDefaultCard()) {
            GlideApp.with(context).clear(this)
            setImageResource(it.imageResId)
        } else {
            // When isDownLoad is true, this request skips the memory cache, and getCacheType
            // returns NONE, which also skips the disk cache. The image is therefore fetched fresh
            // from the url.
            LogUtil.d("[checkDownLoadFlag] it.isDownLoad: ${it.isDownLoad}")
            context.run {
                GlideApp.with(context)
                    .asDrawable()
                    .load(it.url)
                    .diskCacheStrategy(it.getCacheType())
                    .skipMemoryCache(it.isDownLoad)
                    .error(R.drawable.img_noimage)
                    .listener(requestListener(it, listener))
                    .into(this@setCollectionImage)
            }
        }
    }
}

// Returns the underscore-separated part at index, or the whole name if there is no such part
private fun splitAreaName(areaName: String?, index: Int): String? {
    // A null name gives "". If the name has too few parts, the whole name is returned, e.g. index
    // 1 on "A" gives "A" and on "A_B_C" gives "B".
    return when (areaName) {
        null -> {
            ""
        }
        else -> {
            val split = areaName.split("_")
            if (split.size > index) split[index] else areaName
        }
    }
}

private fun requestListener(
    detail: CollectionCardDetail?,
    listener: ImageLoadListener?
): RequestListener<Drawable> {
    // Both callbacks return false, so Glide still puts the loaded image, or the error drawable,
    // into the view itself.
    return object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            listener?.run { listener.onLoaded(false) }
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            listener?.run { listener.onLoaded(true) }
            // Once loaded, later loads may use the caches again
            detail?.run {
                // This changes the bound model object, so it affects later binds of this same
                // instance.
                detail.isDownLoad = false
            }
            return false
        }
    }
}
