/*
 * Helpers for the favorites screens: one maps a remote image URL to a local file URI inside a
 * given directory, and the other compares two EditModel values field by field.
 */
package jp.co.galrezo.ui.favorites.common

import jp.co.galrezo.ui.favorites.adapter.EditModel

object FeatureUtil {

    @JvmStatic
    fun getImagePath(url: String, directory: String): String {
        return  "file://" + "${directory}${url.substringAfterLast("/")}"
    }

    @JvmStatic
    fun equalsEditModel(em1: EditModel, em2: EditModel): Boolean {
        return if (em1.name != em2.name) {
            false
        } else if (em1.imageId != em2.imageId) {
            false
        } else if (em1.order != em2.order) {
            false
        } else if (em1.id != em2.id) {
            false
        } else if (em1.type != em2.type) {
            false
        } else if (em1.start_date != em2.start_date) {
            false
        } else if (em1.end_date != em2.end_date) {
            false
        } else if (em1.flg_logout != em2.flg_logout) {
            false
        } else if (em1.title != em2.title) {
            false
        } else if (em1.icon_url != em2.icon_url) {
            false
        } else if (em1.icon_updated != em2.icon_updated) {
            false
        } else if (em1.target_url != em2.target_url) {
            false
        } else if (em1.browser != em2.browser) {
            false
        } else if (em1.screen_id != em2.screen_id) {
            false
        } else if (em1.and_scheme != em2.and_scheme) {
            false
        } else em1.and_store_url == em2.and_store_url
    }
}
