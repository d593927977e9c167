/*
 * Publish result: contents tells whether a card was granted and, in checkinBenefit, gives the
 * area, the check-in target, the grant time and the granted images. Every field is nullable with a
 * null default, so callers must null-check at each level.
 */
package jp.co.galrezo.collection.model.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

data class MaBaasApiPublishCollectionCardResult(

    var contents: Contents? = null

) : MaBaasApiBaseResult() {



    /**
     * hasGranted is Boolean?, so null differs from false; compare it to true explicitly rather
     * than using it as a plain condition.
     */
    class Contents(

        var hasGranted: Boolean? = null,
        var checkinBenefit: CheckinBenefit? = null

    ) {

        //チェックイン特典
        class CheckinBenefit(

            //エリア名
            var areaName: String? = null,
            var areaId: String? = null,
            var areaAlias: String? = null,
            //チェックイン対象
            var checkinTargetType: String? = null,
            var checkinDeviceId: String? = null,
            var checkinDeviceName: String? = null,
            var checkinSpotId: String? = null,
            var checkinSpotName: String? = null,
            var checkinPlaceId: String? = null,
            var checkinPlaceName: String? = null,

            //カード付与日時
            var grantedDateTime: String? = null,

            //付与カードデータ
            var grantedImagesList: MutableList<Image>? = null

        ) {

            /**
             * One granted card image; updateTime stays a raw string.
             */
            class Image(

                var imageId: String? = null,
                var title: String? = null,
                var updateTime: String? = null

            )

        }

    }
}
