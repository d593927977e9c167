/*
 * Data-binding adapters and helpers for the station timetable screen: they turn arrival timestamps
 * into Tokyo HH:mm text, map a train's type string to a badge color and label, draw line-colored
 * outlines, fill direction-specific destination text and hide train-position views for listed line
 * ids. getColorTypeTrain writes color, and sometimes type, back onto the TrainOperation it
 * receives, and setTrainTypeColor reads both fields from that same object. A RecyclerView
 * extension turns scroll events into page-change callbacks, and a list extension decides whether
 * the registered station ids differ.
 */
package jp.co.galrezo.ui.top.station

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import jp.co.galrezo.model.MyStation
import jp.co.galrezo.tobupointapp.R

/**
 * Runs after every rebind. A null time clears the text.
 */
@BindingAdapter("arriveTrainTime")
fun TextView.setArriveTrainTime(time: String?) {
    if (time == null) {
        text = ""
        return
    }
    // The input is read as a yyyy-MM-ddTHH:mm:ss string in Tokyo time and printed again in that
    // zone, so only hour and minute reach the view.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
    // If parse returns null, the method returns early and the view keeps its previous text.
    val date = format.parse(time) ?: return
    val formatHour = SimpleDateFormat("HH:mm", Locale.getDefault())
    formatHour.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
    text = formatHour.format(date)
}

@BindingAdapter("trainTypeColor")
fun TextView.setTrainTypeColor(timeStation: TrainOperation) {
    // getColorTypeTrain returns the same instance it was given, so the color and any rewritten
    // type are read back from it here.
    val newTimeStation = getColorTypeTrain(timeStation)
    try {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read; the catch
        // then leaves both the tint and the text unchanged.
        backgroundTintList = ColorStateList.valueOf(Color.parseColor(newTimeStation.color))
        text = newTimeStation.type
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

/**
 * A type in the list below gets a fixed color and returns at once with its type text unchanged;
 * full-width and half-width spellings of a liner map to the same color.
 */
fun getColorTypeTrain(timeStation: TrainOperation): TrainOperation {
    when (timeStation.type) {
        "ＴＪライナー", "TJライナー" -> {
            timeStation.color = "#FF6B00"
            return timeStation
        }
        "ＴＨライナー" -> {
            timeStation.color = "#FF0000"
            return timeStation
        }
        "急行" -> {
            timeStation.color = "#E73799"
            return timeStation
        }
        "快速" -> {
            timeStation.color = "#008AD0"
            return timeStation
        }
        "普通" -> {
            timeStation.color = "#757477"
            return timeStation
        }
        "準急" -> {
            timeStation.color = "#009A74"
            return timeStation
        }
        "特急" -> {
            timeStation.color = "#F5850D"
            return timeStation
        }
        "Fライナー", "Ｆライナー", "快速急行Fライナー" -> {
            timeStation.color = "#009A74"
            return timeStation
        }
        "区間急行" -> {
            timeStation.color = "#F0A6C8"
            return timeStation
        }
        "区間準急" -> {
            timeStation.color = "#A8D6A3"
            return timeStation
        }
        "川越特急" -> {
            timeStation.color = "#9300AA"
            return timeStation
        }
        "快速急行" -> {
            timeStation.color = "#005486"
            return timeStation
        }
    }
    // Only types not matched above reach this point. For 有料列車 the train name is searched: a name
    // with either TJ or TH liner spelling gets that liner's color and its full-width type label,
    // and any other name gets the fallback color.
    if (timeStation.type == "有料列車") {
        if (timeStation.name?.contains("ＴＪライナー") == true
            || timeStation.name?.contains("TJライナー") == true
        ) {
            timeStation.color = "#FF6B00"
            timeStation.type = "ＴＪライナー"
        } else if (timeStation.name?.contains("ＴＨライナー") == true
            || timeStation.name?.contains("THライナー") == true
        ) {
            timeStation.color = "#FF0000"
            timeStation.type = "ＴＨライナー"
        } else {
            timeStation.color = "#3AAE81"
        }
    } else {
        // Either spelling of F急行 is relabelled 快速急行Fライナー and given that liner's color; any other
        // unknown type keeps its text and gets the fallback color.
        if (timeStation.type == "Ｆ急行" || timeStation.type == "F急行") {
            timeStation.color = "#009A74"
            timeStation.type = "快速急行Fライナー"
        } else {
            timeStation.color = "#3AAE81"
        }
        return timeStation
    }
    return timeStation
}

@BindingAdapter("trainLineColor")
fun TextView.setTrainLineColor(color: String?) {
    // A null color falls back to the default line color, and a bare hex such as "00458F" becomes
    // "#00458F"; a value that has # anywhere is used unchanged.
    var newColor = color ?: "#00458F"
    if (newColor.contains("#").not()) {
        newColor = "#$newColor"
    }
    try {
        // The outline is a rounded rectangle with a stroke in the line color and no fill. If
        // parseColor rejects the color, the block stops and the old background stays.
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.dimen8)
            setStroke(
                resources.getDimension(R.dimen.dimen3).toInt(),
                ColorStateList.valueOf(Color.parseColor(newColor))
            )
        }
        background = gradientDrawable
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

@BindingAdapter("destinationStationDown")
fun TextView.setDestinationStationDown(station: String?) {
    // A null station uses INVISIBLE, so the view keeps its layout space.
    if (station == null) {
        visibility = View.INVISIBLE
    } else {
        visibility = View.VISIBLE
        text = context.getString(R.string.down_to_destination_station, station)
    }
}

@BindingAdapter("destinationStationUp")
fun TextView.setDestinationStationUp(station: String?) {
    if (station == null) {
        visibility = View.INVISIBLE
    } else {
        visibility = View.VISIBLE
        text = context.getString(R.string.up_to_destination_station, station)
    }
}

@BindingAdapter("destinationStation")
fun TextView.setDestinationStation(station: String?) {
    // Unlike the up and down variants, a null station leaves the view visible and formats an empty
    // string into the text.
    text = context.getString(R.string.go_to_destination_station, station ?: "")
}

/**
 * Notifies the listener when the first completely visible item changes
 */
fun RecyclerView.addOnPageChangedListener(listener: (position: Int) -> Unit) {
    // The layout manager must already be a LinearLayoutManager when this is called, or the cast
    // fails.
    val layoutManager = this.layoutManager as LinearLayoutManager
    // The scroll listener keeps this value across scroll events; starting at -1 means the first
    // valid position is always reported.
    var lastPos = -1

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
            // NO_POSITION means no item is completely visible at the moment; those scroll frames
            // are skipped.
            if (firstPos != RecyclerView.NO_POSITION && firstPos != lastPos) {
                lastPos = firstPos
                listener.invoke(firstPos)
            }
        }
    })
}

/**
 * あらかじめ登録された駅idが変化しているかの確認
 */
fun List<MyStation>.isMyStationChanged(newMyStation: List<MyStation>): Boolean {
    // An empty new list always counts as changed, even when the old list is also empty. Lists of
    // equal size are compared pairwise by stationId in order, so ids [1, 2] against [2, 1] count
    // as changed.
    if (this.size != newMyStation.size || newMyStation.isEmpty()) {
        return true
    }
    for ((index, myStation) in this.withIndex()) {
        if (myStation.stationId != newMyStation[index].stationId) {
            return true
        }
    }
    return false
}

@BindingAdapter("isNeedShowTrainPosition")
fun View.showTrainPosition(trainSchedule: TrainSchedule?) {
    // A null schedule or line gives a null id, which is not in this list, so the view is shown.
    val invisibleLines = listOf("00000799", "00000801", "00000804", "00000805", "00000806", "00000803")
    if (invisibleLines.contains(trainSchedule?.line?.id)) {
        visibility = View.INVISIBLE
    } else {
        visibility = View.VISIBLE
    }
}
