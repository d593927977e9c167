package jp.co.galrezo.api

import jp.co.galrezo.api.entity.MyStationListResponse

import retrofit2.http.GET

import rx.Observable

/**
 * The static JSON host (R.string.json_endpoint) as TobuApiUtil calls it: the lines and their
 * stations that my-station registration and the timetable choose from.
 */
interface TobuApi {
    @get:GET("my_station_list.json")
    val myStationList: Observable<MyStationListResponse>

    @get:GET("my_station_list_new.json")
    val myStationListNew: Observable<MyStationListResponse>
}
