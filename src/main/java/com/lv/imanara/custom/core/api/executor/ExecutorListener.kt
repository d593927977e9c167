/*
 * Receives the converted result and raw response; either may be null.
 */
package com.lv.imanara.custom.core.api.executor

import retrofit.client.Response

/**
 * APIをリクエストされるListener
 */
interface ExecutorListener<T> {
    fun onCompleted(result: T?, response: Response?)
}
