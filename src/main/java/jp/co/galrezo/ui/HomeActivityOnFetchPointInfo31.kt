/*
 * Function object that hands an owned-cards response to the home activity's onFetchOwnedCard
 * handler without changes.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.OwnedCardsResponse

internal class HomeActivityOnFetchPointInfo31(private val activity:HomeActivity):((OwnedCardsResponse)->Unit)
{
    override fun invoke(response:OwnedCardsResponse)
    {
        activity.onFetchOwnedCard(response)
    }

}
