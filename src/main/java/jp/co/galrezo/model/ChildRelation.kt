/*
 * Holds one child's number, birthdate and password with per-field error text and display flags;
 * empty() starts a blank entry.
 */
package jp.co.galrezo.model

import java.util.UUID

data class ChildRelation(
    var number: String?,
    var birthdate: String?,
    var password: String?,
    var isShowPassword: Boolean = false,
    var isRegister: Boolean = false
) {
    var errorBirthDate: String? = null
    var errorNumber: String? = null
    var errorPassword: String? = null
    var isRegistering = false
    /**
     * Body properties like this random id stay out of equals and hashCode, and each copy gets a
     * new id.
     */
    val id: String = UUID.randomUUID().toString()

    fun birthdateConvert(): String? {
        return birthdate?.replace(SYMBOL_SLASH, EMPTY)
    }

    companion object {
        private const val SYMBOL_SLASH = "/"
        private const val EMPTY = ""
        fun empty(): ChildRelation {
            return ChildRelation(
                number = null,
                birthdate = null,
                password = null
            )
        }
    }
}
