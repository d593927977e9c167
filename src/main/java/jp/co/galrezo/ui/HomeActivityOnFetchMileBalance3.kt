/*
 * Function object that hands an owned-cards response to the home activity's onFetchOwnedCard
 * handler, unchanged.
 */
package jp.co.galrezo.ui

import jp.co.galrezo.api.entity.OwnedCardsResponse

internal class HomeActivityOnFetchMileBalance3(private val activity:HomeActivity):((OwnedCardsResponse)->Unit)
{
    override fun invoke(response:OwnedCardsResponse)
    {
        activity.onFetchOwnedCard(response)
    }

}
