/*
 * Groups stations under one line name, with expanded state and numeric type.
 */
package jp.co.galrezo.model

data class MyStationItem (
    val subwayLine: String? = null,
    var subwayStations: MutableList<MyStation> = mutableListOf(),
    var expanded: Boolean = false,
    var type: Int = 0
)
