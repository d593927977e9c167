/*
 * Loads a train timetable for each of the user's saved stations for the display date and publishes
 * the combined result as LiveData. Each timetable comes from the SharedPreferences cache if one is
 * stored there, otherwise it is fetched as JSON through Retrofit. getMyStationSchedule
 * concatenates one Observable per station and fills each result with its station's display fields.
 * It then emits HaveSchedule, NoSchedule or Error. Cached keys are tracked as a comma-joined list
 * under "SAVED_TIMETABLE_DATA_LIST", which is pruned and rewritten after each successful load.
 */
package jp.co.galrezo.ui.top.station

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.model.MyStation
import jp.co.galrezo.tobupointapp.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import retrofit.RestAdapter
import retrofit.converter.GsonConverter
import retrofit.http.GET
import retrofit.http.Path
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TrainScheduleViewModel : ViewModel() {
    /**
     * Only this class writes it: from the Rx callbacks or through setMyStationScheduleState.
     */
    private val _myStationSchedule = MutableLiveData<MyStationScheduleState>()
    val myStationSchedule: LiveData<MyStationScheduleState> get() = _myStationSchedule

    fun setMyStationScheduleState(state: MyStationScheduleState) {
        _myStationSchedule.value = state
    }

    fun getMyStationSchedule(
        myStations: List<MyStation>,
        context: Context,
        isReload: Boolean = false,
        onFinished: (() -> Unit)? = null
    ): Job {
        return viewModelScope.launch {
            val schedule = mutableListOf<TrainSchedule>()
            // Cache lookups run here, before subscription, so local hits are already plain
            // Observable.just values.
            val requests = myStations.map {
                getSchedule(it, getDisplayTimetableDate(), context = context)
            }
            // Keeps the launched Job active until either the completion or the error callback
            // calls resume; cancelling the Job unsubscribes the chain.
            suspendCancellableCoroutine<Unit> { cont ->
            val subscription = Observable.concat(requests)
                .doOnCompleted {
                    // An empty myStations list concatenates nothing and completes at once, giving
                    // NoSchedule.
                    if (schedule.isNotEmpty()) {
                        _myStationSchedule.value =
                            MyStationScheduleState.HaveSchedule(schedule, isReload)
                    } else {
                        _myStationSchedule.value = MyStationScheduleState.NoSchedule
                    }
                    // 最後に今有効でないキャッシュを破棄
                    onFinished?.invoke()
                    // Runs only on success, so a failed load leaves the old cache and key list
                    // untouched.
                    deleteOldScheduleIfNeeded(myStations, getDisplayTimetableDate())
                    cont.resume(Unit)
                }
                .subscribe({
                    // The station is matched by the line and node ids in the response; an
                    // unmatched item is still added, just without display fields.
                    myStations.firstOrNull { myStation ->
                        myStation.stationLineId == it.line?.id && myStation.stationId == it.node?.id
                    }?.let { myStation ->
                        it.stationNumber = myStation.stationNumber?.replace("-", "\n")
                        it.lineName = myStation.parentLineName ?: myStation.stationLineName
                        it.stationName = myStation.stationName
                        it.line?.color = myStation.lineColor

                        // 取得したデータが端末にキャッシュされていないものだったら都度保存
                        if (!it.isFromLocal) {
                            // Only server results are written, so cache hits are not saved again.
                            saveScheduleToLocal(myStation, getDisplayTimetableDate(), it)
                        }
                    }
                    schedule.add(it)
                }, {
                    // One failing station turns the whole result into Error, and items collected
                    // so far are dropped.
                    _myStationSchedule.value = MyStationScheduleState.Error
                    onFinished?.invoke()
                    cont.resume(Unit)
                })
            cont.invokeOnCancellation { subscription.unsubscribe() }
            }
        }
    }

    private fun getSchedule(
        station: MyStation,
        date: String,
        context: Context
    ): Observable<TrainSchedule> {
        // Flagging a cache hit as isFromLocal stops the subscriber from saving it again.
        return getScheduleFromLocal(station, date)?.let {
            it.isFromLocal = true
            Observable.just(it)
        } ?: getScheduleFromServer(
            station,
            date,
            context
        )
    }

    /**
     * Uses the key format yyyyMMdd_lineId_stationId, which saveScheduleToLocal and the key list
     * share; malformed cached JSON yields null, so the schedule is fetched from the server
     * instead.
     */
    private fun getScheduleFromLocal(station: MyStation, date: String): TrainSchedule? {
        return try {
            val trainSchedule = SharedPreferencesUtil.loadCacheByEntity(
                date + "_" + station.stationLineId + "_" + station.stationId,
                TrainSchedule::class.java
            )
            trainSchedule
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * The key is appended only when the list already exists; otherwise it is recorded when
     * deleteOldScheduleIfNeeded rewrites the list.
     */
    private fun saveScheduleToLocal(
        station: MyStation,
        date: String,
        trainSchedule: TrainSchedule
    ) {
        // 取得したデータをendpointのjsonをキャッシュとして保存
        SharedPreferencesUtil.saveCacheByJson(
            date + "_" + station.stationLineId + "_" + station.stationId,
            trainSchedule
        )
        // ここまで保存したデータリストを呼び出し
        SharedPreferencesUtil.getString("SAVED_TIMETABLE_DATA_LIST")?.let { schedule ->
            // 以前保存したキャッシュのキー文字列に今回のキーを追加して設定
            SharedPreferencesUtil.setString(
                "SAVED_TIMETABLE_DATA_LIST",
                schedule + "," + date + "_" + station.stationLineId + "_" + station.stationId
            )
        }
    }

    private fun deleteOldScheduleIfNeeded(myStations: List<MyStation>, date: String) {
        // A key is removed if it lacks the current date or matches no current station; matching
        // uses substring containment, not equality.
        SharedPreferencesUtil.getString("SAVED_TIMETABLE_DATA_LIST")?.let { timetableDataList ->
            val timetableDataListArray = timetableDataList.split(",")
            // 削除対象のデータだけ抽出
            timetableDataListArray.filter {
                !it.contains(date) || myStations.none { myStation -> it.contains(myStation.stationLineId + "_" + myStation.stationId) }
            }.forEach { oldData ->
                SharedPreferencesUtil.remove(oldData)
            }
        }
        // 今保存するべきデータリストを作成
        var todaysData = ""
        // Rebuilds the list from scratch with a leading comma, so splitting it yields an empty
        // first entry.
        myStations.forEach { myStation ->
            val stationLineId = myStation.stationLineId
            val stationId = myStation.stationId
            todaysData = todaysData + "," + date + "_" + stationLineId + "_" + stationId
        }
        SharedPreferencesUtil.setString("SAVED_TIMETABLE_DATA_LIST", todaysData)
    }

    private fun getScheduleFromServer(
        station: MyStation,
        date: String,
        context: Context
    ): Observable<TrainSchedule> {
        // A new Gson and RestAdapter are built on every call; the underscore naming policy maps
        // snake_case JSON keys to camelCase fields.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
        val adapter = RestAdapter.Builder()
            .setEndpoint(context.getString(R.string.json_timetable_endpoint))
            .setConverter(GsonConverter(gson))
            .setLogLevel(RestAdapter.LogLevel.NONE).build()
        val endpoint = adapter.create(GetTrainSchedule::class.java)
        return endpoint.getSchedule(
            date,
            station.stationLineId,
            station.stationId
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The URL path takes the same date_lineId_stationId form as the cache key.
     */
    private interface GetTrainSchedule {
        @GET("/{today}_{lineId}_{stationId}.json")
        fun getSchedule(
            @Path("today") date: String,
            @Path("lineId") lineId: String,
            @Path("stationId") stationId: String
        ): Observable<TrainSchedule>
    }
}
