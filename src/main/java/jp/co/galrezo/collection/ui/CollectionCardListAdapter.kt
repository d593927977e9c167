package jp.co.galrezo.collection.ui

/**
 * View type ids for the list's rows. Each value must stay distinct.
 */
private const val VIEW_TYPE_NO_COLLECTION = 0
private const val VIEW_TYPE_PREMIUM = 1
private const val VIEW_TYPE_HAS_COLLECTION = 2
private const val VIEW_TYPE_DEFAULT = 3
