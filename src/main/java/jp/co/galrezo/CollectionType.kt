/*
 * Five collection card categories, holding no data beyond their names.
 */
package jp.co.galrezo

enum class CollectionType {
    PREMIUM_CARD, AREA_CARD, DEFAULT_CARD, DEFAULT_CARD3, RANK_CARD
}
