/*
 * Holds area and premium update timestamps as nullable strings, with no format enforced.
 */
package jp.co.galrezo.collection.model.entity

import java.io.Serializable

data class UpdateDateTime (

    var area: String?,
    var premium: String?

) : Serializable
