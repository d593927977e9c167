/*
 * Immutable pair of row and column counts that GridUtil.getGridPattern returns for a stamp count.
 */
package com.lv.imanara.core.base.util;

/**
 * スタンプを並べるグリッドの行数と列数.
 */
public class GridPattern {
    public final int rowNum;
    public final int colNum;

    public GridPattern(int rowNum, int colNum) {
        this.rowNum = rowNum;
        this.colNum = colNum;
    }
}
