// Stand-in for the AHBottomNavigation library's bar (com.aurelhubert:ahbottomnavigation). The
// served builds of that library need the pre-AndroidX support library, which this build lacks.
// A row of items, each an icon over its title with a badge (notification text); the current item
// takes the accent colour, the others the inactive colour; a tap reports its position.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, boolean wasSelected);
    }

    private final ArrayList<AHBottomNavigationItem> items = new ArrayList<>();
    private final ArrayList<String> notifications = new ArrayList<>();
    private final LinearLayout row;
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    private int defaultBackgroundColor = 0xFFFFFFFF;
    private int accentColor = 0xFF3F51B5;
    private int inactiveColor = 0xFF747474;
    private int notificationBackgroundColor = 0xFFF63D2B;
    private boolean forceTint = true;
    private boolean forceTitlesDisplay = false;
    private boolean colored = false;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add("");
        refresh();
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            items.add(item);
            notifications.add("");
        }
        refresh();
    }

    public void removeAllItems() {
        items.clear();
        notifications.clear();
        refresh();
    }

    public int getItemsCount() {
        return items.size();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the item; with useCallback the listener hears of it as of a tap. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) return;
        boolean wasSelected = position == currentItem;
        currentItem = position;
        refresh();
        if (useCallback && tabSelectedListener != null) tabSelectedListener.onTabSelected(position, wasSelected);
    }

    /**
     * This stub ignores withAnimation and sets the bar GONE, so it drops out of the layout and the
     * views around it shift. The library instead moves the bar down by translation and keeps its
     * place in the layout.
     */
    public void hideBottomNavigation(boolean withAnimation) {
        setVisibility(View.GONE);
    }

    public void setDefaultBackgroundColor(int color) {
        defaultBackgroundColor = color;
        refresh();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        refresh();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        refresh();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        refresh();
    }

    /** true: every item shows its title; false: past three items only the current one does. */
    public void setForceTitlesDisplay(boolean forceTitlesDisplay) {
        this.forceTitlesDisplay = forceTitlesDisplay;
        refresh();
    }

    /** true: the bar takes the current item's colour; false: the default background colour. */
    public void setColored(boolean colored) {
        this.colored = colored;
        refresh();
    }

    public void setNotificationBackgroundColor(int color) {
        notificationBackgroundColor = color;
        refresh();
    }

    /** Shows the text as a badge on the item; an empty or null text removes the badge. */
    public void setNotification(String title, int position) {
        if (position < 0 || position >= items.size()) return;
        notifications.set(position, title == null ? "" : title);
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    private void refresh() {
        if (row == null) return;
        Context context = getContext();
        row.removeAllViews();
        boolean coloredBackground = colored && currentItem < items.size() && items.get(currentItem).getColor(context) != 0;
        setBackgroundColor(coloredBackground ? items.get(currentItem).getColor(context) : defaultBackgroundColor);
        for (int i = 0; i < items.size(); i++) {
            row.addView(itemView(context, i), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private View itemView(Context context, int position) {
        AHBottomNavigationItem item = items.get(position);
        boolean selected = position == currentItem;
        int color = selected ? accentColor : inactiveColor;

        FrameLayout cell = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        Drawable drawable = item.getDrawable(context);
        if (drawable != null && forceTint) {
            drawable = drawable.mutate();
            drawable.setTint(color);
        }
        icon.setImageDrawable(drawable);
        column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));

        TextView title = new TextView(context);
        title.setText(item.getTitle(context));
        title.setTextColor(color);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, (selected ? 14 : 12) - (items.size() > 5 ? 2 : 0));
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(forceTitlesDisplay || selected || items.size() <= 3 ? View.VISIBLE : View.GONE);
        column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cell.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        String notification = notifications.get(position);
        if (!notification.isEmpty()) {
            TextView badge = new TextView(context);
            badge.setText(notification);
            badge.setTextColor(0xFFFFFFFF);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(8));
            background.setColor(notificationBackgroundColor);
            badge.setBackground(background);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.setMargins(dp(16), dp(4), 0, 0);
            cell.addView(badge, params);
        }

        cell.setOnClickListener(v -> {
            boolean wasSelected = position == currentItem;
            currentItem = position;
            refresh();
            if (tabSelectedListener != null) tabSelectedListener.onTabSelected(position, wasSelected);
        });
        return cell;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
