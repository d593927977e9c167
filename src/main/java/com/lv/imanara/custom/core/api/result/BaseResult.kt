/*
 * Shared API result fields; a result counts as successful only when stat equals "ok".
 */
package com.lv.imanara.custom.core.api.result

abstract class BaseResult {
    abstract val stat: String

    abstract val date: String

    abstract val errorCode: String

    abstract val errorMsg: String

    val isSuccess get() = "ok" == stat
}
