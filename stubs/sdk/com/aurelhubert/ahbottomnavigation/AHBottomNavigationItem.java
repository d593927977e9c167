// Stand-in for the AHBottomNavigation library's item (com.aurelhubert:ahbottomnavigation). The
// served builds of that library need the pre-AndroidX support library, which this build lacks.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Title, icon and colour kept as resource ids; a zero id yields the set title, colour 0 or a null
 * icon.
 */
public class AHBottomNavigationItem {

    private String title = "";
    private int titleRes;
    private int drawableRes;
    private int colorRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    public String getTitle(Context context) {
        return titleRes != 0 ? context.getString(titleRes) : title;
    }

    public void setTitle(String title) {
        this.title = title;
        this.titleRes = 0;
    }

    public int getColor(Context context) {
        return colorRes != 0 ? context.getColor(colorRes) : 0;
    }

    public Drawable getDrawable(Context context) {
        return drawableRes != 0 ? context.getDrawable(drawableRes) : null;
    }

    public void setDrawable(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
