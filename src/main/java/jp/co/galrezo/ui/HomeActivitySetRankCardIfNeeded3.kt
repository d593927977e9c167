/*
 * Callback for a collection card load that saves and shows the selected card's image url when it
 * has changed.
 */
package jp.co.galrezo.ui

import com.lv.imanara.core.base.util.SharedPreferencesUtil

import jp.co.galrezo.collection.model.CollectionCard
import jp.co.galrezo.collection.ui.Result

internal class HomeActivitySetRankCardIfNeeded3(private val selectedImageId:String?,private val url:
  String?,private val activity:HomeActivity):((Result<MutableList<CollectionCard>?>)->Unit)
{
    override fun invoke(result:Result<MutableList<CollectionCard>?>)
    {
        // Picks the selected card when its image url differs from the stored one
        result.data?.firstOrNull{
            it.imageList?.firstOrNull()?.imageId == selectedImageId  && it.imageList?.firstOrNull()?.url != url
        }?.imageList?.firstOrNull()?.url?.let {
            SharedPreferencesUtil.setString("selected_image_url",it)
            activity.loadAreaCollectionCard(it)
        }
    }

}
