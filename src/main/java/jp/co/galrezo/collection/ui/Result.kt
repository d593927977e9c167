/*
 * A loading state that carries optional data; Error also holds a message as an Int.
 */
package jp.co.galrezo.collection.ui

sealed class Result<T>(
    val data: T? = null,
    val message: Int? = null
) {
    class Success<T>(data: T?) : Result<T>(data)
    class Loading<T>(data: T? = null) : Result<T>(data)
    class Error<T>(message: Int, data: T? = null) : Result<T>(data, message)
}
