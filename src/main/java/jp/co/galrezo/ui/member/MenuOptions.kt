/*
 * Lists the member settings menu entries, each with the string resource id of its title.
 * MenuOptionAdapter shows them in this declaration order by default.
 */
package jp.co.galrezo.ui.member

import jp.co.galrezo.tobupointapp.R

enum class MenuOptions(var resourceId: Int) {
    CONFIRMATION_AND_MODIFICATION(R.string.confirmation_and_modification),
    PUSH_NOTIFICATION_ROUTE_SETTINGS(R.string.push_notification_route_settings),
    TICKET_EXCHANGE_AND_MODIFICATION(R.string.ticket_exchange_and_modification),
    CHANGE_AUTHENTICATION_PHONE_NUMBER(R.string.change_authentication_phone_number),
    FAVORITE_STORES(R.string.favorite_stores),
    TOBU_POINT_WEBSITE(R.string.tobu_point_website),
    TOBU_CARD_BUSINESS_WEBSITE(R.string.tobu_card_business_website),
    TERMS_OF_USE(R.string.terms_of_use),
    PRIVACY_POLICY(R.string.privacy_policy),
    FREQUENTLY_ASKED_QUESTIONS(R.string.frequently_asked_questions),
    FEEDBACK(R.string.feedback),
    LOGOUT(R.string.logout),
    WITHDRAWAL(R.string.withdrawal),
    /**
     * As the last entry, VERSION is the row flagged as last with the default items, and its title
     * is formatted with an argument.
     */
    VERSION(R.string.version),
}
