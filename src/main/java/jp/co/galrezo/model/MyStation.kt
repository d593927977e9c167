/*
 * One saved station with its line, optional display and link fields, and selection state;
 * Serializable for Java serialization.
 */
package jp.co.galrezo.model

import java.io.Serializable

data class MyStation(
    val stationId: String,
    val stationOrder: Int,
    val stationName: String,
    val stationLineId: String,
    val stationLineName: String,
    val stationNumber: String?,
    var stationSelected: Boolean = false,
    var parentLineName: String? = null,
    var lineColor: String? = null,
    var busUrl: String? = null,
    var disasterUrl: String? = null,
    var directionSelected: String? = "up"
) : Serializable
