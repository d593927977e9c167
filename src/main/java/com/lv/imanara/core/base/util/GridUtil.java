/*
 * Maps a stamp count to the smallest listed grid whose capacity holds it.
 */
package com.lv.imanara.core.base.util;

/**
 * スタンプ数に合うグリッドを選ぶ.
 */
public class GridUtil {

    /**
     * {最大スタンプ数, 行数, 列数}. スタンプ数が入る最初のパターンを使う.
     */
    private static final int[][] PATTERNS = {
            {1, 1, 1},
            {2, 1, 2},
            {3, 1, 3},
            {4, 1, 4},
            {6, 2, 3},
            {8, 2, 4},
            {9, 3, 3},
            {12, 3, 4},
            {15, 3, 5},
            {20, 4, 5},
            {25, 5, 5},
            {30, 5, 6},
    };

    /**
     * スタンプ数が収まるグリッド. 対応するパターンがなければnull(プログレスバーで表示する).
     */
    public static GridPattern getGridPattern(int stampCount) {
        if (stampCount <= 0) {
            return null;
        }
        // Rows are in ascending capacity, so the first fit is the tightest. For example, 5 stamps
        // pass over the rows for 1 to 4 and take {6, 2, 3}, a 2 by 3 grid. Counts above 30 end the
        // loop and reach the null return.
        for (int[] pattern : PATTERNS) {
            if (stampCount <= pattern[0]) {
                return new GridPattern(pattern[1], pattern[2]);
            }
        }
        return null;
    }
}
