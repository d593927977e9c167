/*
 * Fetches two JSON documents over HTTP with Retrofit and RxJava: the icon button list and a
 * notification home order. Each public method builds a new RestAdapter against the json_endpoint
 * string resource and creates the GetIcons service. It returns that service's Observable, set to
 * run on a new thread and deliver results on the Android main thread. The companion hands out one
 * shared instance.
 */
package jp.co.galrezo.ui.favorites.api

import android.content.Context
import jp.co.galrezo.api.entity.NotificationHomeOrderResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.ui.favorites.api.model.EditIconsListModel
import retrofit.RestAdapter
import retrofit.http.GET
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditIconsInteract {

    private interface GetIcons {
        /**
         * Paths are relative to the endpoint set in the builder.
         */
        @GET(JSON_FILE)
        fun process(): Observable<EditIconsListModel>

        @GET("/train_op_order.json")
        fun processNotiHome(): Observable<NotificationHomeOrderResponse>
    }

    companion object {
        private const val JSON_FILE = "/tobupo_icons.json"
        private var instance: EditIconsInteract? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun instance(): EditIconsInteract {
            if (null == instance) {
                instance = EditIconsInteract()
            }
            return instance as EditIconsInteract
        }
    }


    fun process(context: Context): Observable<EditIconsListModel> {
        return RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.json_endpoint))
                .build().apply {
                    // Turns off Retrofit request and response logging.
                    logLevel = RestAdapter.LogLevel.NONE
                }
                .create(GetIcons::class.java)
                .process()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun processNotiHome(context: Context): Observable<NotificationHomeOrderResponse> {
        return RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.json_endpoint))
                .build().apply {
                    logLevel = RestAdapter.LogLevel.NONE
                }
                .create(GetIcons::class.java)
                .processNotiHome()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
