/*
 * Wraps an optional UpdateDateTime, which is also Serializable, so Meta serializes whole.
 */
package jp.co.galrezo.collection.model.entity

import java.io.Serializable

data class Meta (

    var updateDateTime: UpdateDateTime?

) : Serializable
