/*
 * Immutable mission point record; unlike Contents, Meta and UpdateDateTime, it is not
 * Serializable.
 */
package jp.co.galrezo.collection.model.entity

data class MissionPoint (

    val point: Int,
    val contentTitle: String,
    val contentPoint: String,
    val isEarned: Boolean
)
