/*
 * Mutable record linking a time, identifiers, type and name to a Destination.
 */
package jp.co.galrezo.model

import jp.co.galrezo.ui.top.station.Destination

data class TimeStation(
    var time: String,
    var id: String,
    var train_id: String,
    var type: String,
    var name: String,
    var destination: Destination
)
