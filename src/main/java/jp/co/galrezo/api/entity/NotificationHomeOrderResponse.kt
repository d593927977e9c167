/*
 * Gives a list of NotificationOrder its own type by extending ArrayList. Every override passes
 * straight to ArrayList, so indexOf and lastIndexOf still return -1 for a missing element.
 */
package jp.co.galrezo.api.entity

class NotificationHomeOrderResponse : ArrayList<NotificationOrder>(){
    override fun contains(element: NotificationOrder): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() {
            return super.size
        }

    override fun indexOf(element: NotificationOrder): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: NotificationOrder): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Uses NotificationOrder data-class equality, so an entry with the same line and order counts
     * as a match.
     */
    override fun remove(element: NotificationOrder): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): NotificationOrder {
        return super.removeAt(index)
    }

}
