/*
 * Holds the buttons list parsed from the icons JSON, empty by default.
 */
package jp.co.galrezo.ui.favorites.api.model

import jp.co.galrezo.ui.favorites.adapter.EditModel

data class EditIconsListModel(
        val buttons: List<EditModel> = emptyList()
)
