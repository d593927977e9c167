/*
 * Wraps a bound reference to TopActivity.onFetchOwnedCard so it can be passed as a callback that
 * takes an OwnedCardsResponse.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.OwnedCardsResponse

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnFetchPointInfoFetchOwnedCard(
        activity: TopActivity
) : FunctionReferenceImpl(1, activity, TopActivity::class.java, "onFetchOwnedCard", "onFetchOwnedCard(Ljp/co/galrezo/api/entity/OwnedCardsResponse;)V", 0), Function1<OwnedCardsResponse, Any?> {
    /**
     * Casts the stored receiver to TopActivity and hands it the response.
     */
    override fun invoke(p1: OwnedCardsResponse) {
        (receiver as TopActivity).onFetchOwnedCard(p1)
    }
}
