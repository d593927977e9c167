/*
 * Mutable holder whose nullable line, destination and order default to empty strings and zero.
 */
package jp.co.galrezo.model

data class NotificationHome(
    var line: String? = "",
    var destination: String? = "",
    var order: Int? = 0
)
