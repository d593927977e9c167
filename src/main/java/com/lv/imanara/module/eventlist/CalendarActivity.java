/*
 * Draws the current month as a grid. onCreateCalled labels the seven header columns from
 * DAY_OF_WEEK_LABELS in Sunday-first order and calls showMonth with today's date. showMonth
 * rebuilds all six week rows and fills 42 cells, placing each day number by the weekday of the
 * 1st. It colours today's cell and hides the sixth row when the month fits in five.
 */
package com.lv.imanara.module.eventlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

import java.util.Calendar;

import jp.co.galrezo.tobupointapp.databinding.CellDayOfCalendarBinding;
import jp.co.galrezo.tobupointapp.databinding.FragmentCalendarBinding;

/**
 * カレンダー画面
 * Shows the current month as a table of weeks starting on Sunday, one cell_day_of_calendar per
 * day.
 */
public class CalendarActivity extends MAActivity {
    private static final String SCREEN_NAME = "カレンダー";
    private static final String[] DAY_OF_WEEK_LABELS = {"日", "月", "火", "水", "木", "金", "土"};

    private FragmentCalendarBinding mBinding;

    @Override
    protected void onCreateCalled(Bundle state) {
        mBinding = FragmentCalendarBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.sunday.setText(DAY_OF_WEEK_LABELS[0]);
        mBinding.monday.setText(DAY_OF_WEEK_LABELS[1]);
        mBinding.tuesday.setText(DAY_OF_WEEK_LABELS[2]);
        mBinding.wednesday.setText(DAY_OF_WEEK_LABELS[3]);
        mBinding.thursday.setText(DAY_OF_WEEK_LABELS[4]);
        mBinding.friday.setText(DAY_OF_WEEK_LABELS[5]);
        mBinding.saturday.setText(DAY_OF_WEEK_LABELS[6]);

        showMonth(Calendar.getInstance());
    }

    private void showMonth(Calendar month) {
        final TableRow[] weeks = {mBinding.week1TableRow, mBinding.week2TableRow, mBinding.week3TableRow,
                mBinding.week4TableRow, mBinding.week5TableRow, mBinding.week6TableRow};
        // Read from the passed Calendar before anything is changed, so the highlighted day is the
        // date it holds; called from onCreateCalled, that is today.
        final int today = month.get(Calendar.DAY_OF_MONTH);
        // Works on a clone, so setting the day to 1 leaves the caller's Calendar untouched.
        final Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Empty cells before the first day, so that each column is one day of the week.
        final int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // getActualMaximum gives 28 to 31 for the month, with leap years counted.
        final int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (TableRow week : weeks) {
            // The old cells are removed first, so calling showMonth again does not stack a second
            // grid onto the first.
            week.removeAllViews();
        }
        // There are always six rows of seven cells, 42 in all, and cell / 7 selects the row.
        for (int cell = 0; cell < weeks.length * 7; cell++) {
            final TableRow week = weeks[cell / 7];
            final CellDayOfCalendarBinding dayCell = CellDayOfCalendarBinding.inflate(getLayoutInflater(), week, false);
            // For example, if the 1st is a Wednesday, offset is 3, so cells 0 to 2 get day values
            // -2 to 0 and stay blank, and cell 3 is day 1.
            final int dayOfMonth = cell - offset + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= daysInMonth) {
                dayCell.dayText.setText(String.valueOf(dayOfMonth));
                // Only the cell whose number equals today gets the accent colour. Every cell is
                // freshly inflated, so no colour carries over from an earlier draw.
                if (dayOfMonth == today) {
                    dayCell.dayText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
                }
            } else {
                dayCell.dayText.setText("");
            }
            // A width of 0 with weight 1 shares the row width equally among the seven cells.
            week.addView(dayCell.getRoot(), new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
        }
        // A sixth row is shown only for months that reach into it.
        mBinding.week6TableRow.setVisibility(offset + daysInMonth > 35 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent each time the screen starts, so returning to it counts again.
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
