/*
 * One selectable line row; the adapter flips checked in place.
 */
package jp.co.galrezo.ui.push

data class SettingModel(var order: Int, var line: String, var checked: Boolean,var param:String)
