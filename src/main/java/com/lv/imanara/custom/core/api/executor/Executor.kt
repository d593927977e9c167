/*
 * Turns a Retrofit call delivered as an RxJava stream into one callback on an ExecutorListener,
 * carrying a typed result and the raw response. Subclasses supply the listener and convert, and
 * start the call with the shared observer. onNext sends the response straight to conversion.
 * onError posts to the main thread: it passes the error's response on, or calls the listener with
 * two nulls. The subscription field holds the running call so that cancel can unsubscribe it.
 */
package com.lv.imanara.custom.core.api.executor

import android.os.Handler
import android.os.Looper
import com.lv.imanara.core.base.util.LogUtil
import retrofit.ErrorHandler
import retrofit.RetrofitError
import retrofit.client.Response
import rx.Observer
import rx.Subscription

/**
 * A rx.Observable にObserverをセットして実行しての処理を実装するためのクラス。
 */
abstract class Executor<T> {

    companion object {
        /**
         * One handler on the main looper, shared by every executor, so that error callbacks run on
         * the UI thread.
         */
        private val MAIN_LOOPER_HANDLER = Handler(Looper.getMainLooper())
    }

    /**
     * A rx.Observable をsubscribeした結果により呼ばれるclass。
     * Observableからも共通的なclass。
     */
    protected var observer: Observer<Response> = object : Observer<Response> {
        override fun onNext(response: Response?) {
            onResponse(response)
        }

        override fun onCompleted() {
        }

        override fun onError(e: Throwable?) {
            // A RetrofitError can carry an HTTP response, such as a non-2xx status, so it goes
            // through the same body check and conversion as a success; a network failure leaves
            // that response null and the listener gets onCompleted(null, null).
            if (e is RetrofitError) {
                MAIN_LOOPER_HANDLER.post({
                    onResponse(e.response)
                })
            } else {
                MAIN_LOOPER_HANDLER.post({
                    listener?.onCompleted(null, null)
                })
            }
        }

        private fun onResponse(response: Response?) {
            LogUtil.d("response:${response?.body}")

            // A missing body skips convert, but the listener still gets the raw response, so
            // callers can check its status.
            if (response?.body == null) {
                listener?.onCompleted(null, response)
                return
            }

            val result = convert(response)
            LogUtil.d("result:${result?.toString()}")
            listener?.onCompleted(result, response)
        }
    }

    /**
     * A rx.Observable のrx.Subscription
     */
    protected var subscription: Subscription? = null

    /**
     * リクエストされるコールバック
     */
    protected abstract val listener: ExecutorListener<T>?

    /**
     * Retrofitのエラーハンドラ
     */
    protected var errorHandler: ErrorHandler = ErrorHandler {
        // Returns the cause unchanged, so Retrofit throws the original RetrofitError.
        cause: RetrofitError? ->
        cause
    }

    protected abstract fun convert(response: Response?): T?

    /**
     * A rx.Observable を解除する。
     */
    fun cancel() {
        // Does nothing when exec was never called.
        subscription?.unsubscribe();
    }
}
