/*
 * Wraps a callback that receives whether an image load succeeded.
 */
package jp.co.galrezo.collection.ui

class ImageLoadListener(val listener: (Boolean) -> Unit) {
    fun onLoaded(isSuccess: Boolean){
        listener(isSuccess)
    }
}
