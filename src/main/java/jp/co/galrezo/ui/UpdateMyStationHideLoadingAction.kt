/*
 * Function object that calls HomeActivity.hideLoadingWithDelay, like
 * SetupLoggedInHideLoadingAction.
 */
package jp.co.galrezo.ui

private class UpdateMyStationHideLoadingAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoadingWithDelay()
    }
}
