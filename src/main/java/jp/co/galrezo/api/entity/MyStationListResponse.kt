/*
 * Gives a list of StationsItem its own type by extending ArrayList. Every override only delegates
 * to ArrayList, so it behaves exactly like a plain mutable list.
 */
package jp.co.galrezo.api.entity

class MyStationListResponse : ArrayList<StationsItem>(){
    override fun contains(element: StationsItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() {
            return super.size
        }

    override fun indexOf(element: StationsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: StationsItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal item and returns false when none matches. removeAt throws on an
     * index outside 0 until size.
     */
    override fun remove(element: StationsItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): StationsItem {
        return super.removeAt(index)
    }

}
