/*
 * Wraps the installed and rank design image IDs from Constants as enum entries, with a reverse
 * lookup from an ID to its entry.
 */
package jp.co.galrezo

import jp.co.galrezo.Constants.DESIGN_DEFAULT_INSTALLED
import jp.co.galrezo.Constants.DESIGN_DEFAULT_INSTALLED_2
import jp.co.galrezo.Constants.DESIGN_DEFAULT_INSTALLED_3
import jp.co.galrezo.Constants.DESIGN_DEFAULT_INSTALLED_4
import jp.co.galrezo.Constants.DESIGN_DEFAULT_INSTALLED_5
import jp.co.galrezo.Constants.DESIGN_DEFAULT_INSTALLED_6
import jp.co.galrezo.Constants.DESIGN_RANK

enum class DefaultType(val imageId: String) {
    DEFAULT_1(DESIGN_DEFAULT_INSTALLED),
    DEFAULT_2(DESIGN_DEFAULT_INSTALLED_2),
    DEFAULT_3(DESIGN_DEFAULT_INSTALLED_3),
    DEFAULT_4(DESIGN_DEFAULT_INSTALLED_4),
    DEFAULT_5(DESIGN_DEFAULT_INSTALLED_5),
    DEFAULT_6(DESIGN_DEFAULT_INSTALLED_6),
    RANK(DESIGN_RANK);

    companion object {
        @JvmStatic
        fun fromImageId(imageId: String): DefaultType {
            // Linear search over all seven entries; first() throws NoSuchElementException when no
            // imageId matches, so callers must pass one of the Constants design IDs.
            return DefaultType.values().first { it.imageId == imageId }
        }
    }
}
