/*
 * Builds CollectionCardViewModel for ViewModelProvider, passing its three strings through
 * unchanged and returning that type for any requested class.
 */
package jp.co.galrezo.collection.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CollectionCardViewModelFactory(
    private val rank: String,
    val windowId: String,
    val userAgent: String
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        return CollectionCardViewModel(rank, windowId, userAgent) as T
    }
}
