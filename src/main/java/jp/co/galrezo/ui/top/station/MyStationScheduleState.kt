/*
 * Closed set of three schedule outcomes, so a when over it can be exhaustive.
 */
package jp.co.galrezo.ui.top.station

sealed class MyStationScheduleState {
    object NoSchedule: MyStationScheduleState()
    /**
     * Only this state carries data; isReload is false unless the caller passes true.
     */
    data class HaveSchedule(val schedule: List<TrainSchedule>, val isReload: Boolean = false): MyStationScheduleState()
    object Error: MyStationScheduleState()
}
