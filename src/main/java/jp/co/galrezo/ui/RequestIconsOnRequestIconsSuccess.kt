/*
 * Wraps a bound reference to TopActivity.onRequestIconsSuccess so it can be passed as a callback
 * that takes an EditIconsListModel.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.ui.favorites.api.model.EditIconsListModel

import kotlin.jvm.internal.FunctionReferenceImpl

    internal class RequestIconsOnRequestIconsSuccess(
        activity: TopActivity
    ) : FunctionReferenceImpl(1, activity, TopActivity::class.java, "onRequestIconsSuccess", "onRequestIconsSuccess(Ljp/co/galrezo/ui/favorites/api/model/EditIconsListModel;)V", 0), Function1<EditIconsListModel, Any?> {
    /**
     * Casts the stored receiver to TopActivity and hands it the icon list.
     */
    override fun invoke(p1: EditIconsListModel) {
        (receiver as TopActivity).onRequestIconsSuccess(p1)
    }
}
