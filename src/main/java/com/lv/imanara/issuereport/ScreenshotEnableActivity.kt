package com.lv.imanara.issuereport

/**
 * スクリーンショットを撮影できる画面
 * IssueReportFragment asks its activity through this interface for the screenshot of a report.
 */
interface ScreenshotEnableActivity {
    fun takeScreenshot()
}
