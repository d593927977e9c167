/*
 * Fixed appearance and text settings for the campaign screens: colors, corner and stroke sizes in
 * dp, a default image ratio, a date format pattern, and the Japanese labels, button captions and
 * dialog messages for the list, detail and entry flow. The colors are Int ARGB values returned by
 * Color.parseColor, so they are plain vals set when the object is first accessed, while the
 * numbers and strings are compile-time constants.
 */
package custom.campaign.config

import android.graphics.Color

/**
 * Initialization runs top to bottom, so CAMPAIGN_TAB_SELECTED_TEXT_COLOR copies the already parsed
 * primary color; moving it above CAMPAIGN_PRIMARY_COLOR would make it read 0. Color.parseColor
 * throws IllegalArgumentException on a malformed string, which would fail the object's
 * initialization. CAMPAIGN_DEFAULT_IMAGE_RATIO 840:630 reduces to 4:3.
 * CAMPAIGN_FORMAT_LIST_VALID_LIMIT mixes the pattern letters yyyy, MM, dd, E, HH and mm with label
 * text; SimpleDateFormat copies non-ASCII characters literally, and E gives the day of week.
 */
object CustomModuleAppsConfig {

    /** ベースカラー */
    val CAMPAIGN_FOUNDATION_COLOR: Int = Color.parseColor("#FFFFFF")
    /** プライマリーカラー */
    val CAMPAIGN_PRIMARY_COLOR: Int = Color.parseColor("#1992D6")
    /** 未選択時カラー */
    val CAMPAIGN_DISABLE_COLOR: Int = Color.parseColor("#AAAAAA")
    /** on プライマリーカラー */
    val CAMPAIGN_ON_PRIMARY_COLOR: Int = Color.parseColor("#FFFFFF")
    /** on 未選択時カラー */
    val CAMPAIGN_ON_DISABLE_COLOR: Int = Color.parseColor("#FFFFFF")

    /** タブの選択時テキストカラー */
    val CAMPAIGN_TAB_SELECTED_TEXT_COLOR: Int = CAMPAIGN_PRIMARY_COLOR
    /** タブの未選択時テキストカラー */
    val CAMPAIGN_TAB_TEXT_COLOR: Int = Color.parseColor("#757575")
    /** カードの角丸度合い */
    const val CAMPAIGN_CARD_RADIUS_DP = 10.0f
    /** ボタンの角丸度合い */
    const val CAMPAIGN_BUTTON_RADIUS_DP = 40.0f
    /** ボタンの輪郭線の太さ */
    const val CAMPAIGN_BUTTON_STROKE_WIDTH_DP = 1.5f

    /** キャンペーン画像のデフォルト比率 */
    const val CAMPAIGN_DEFAULT_IMAGE_RATIO = "840:630"

    /** キャンペーン一覧画面共通のタイトル */
    const val CAMPAIGN_TITLE_LIST = "キャンペーン"
    /** キャンペーン詳細画面のタイトル */
    const val CAMPAIGN_TITLE_DETAIL = "キャンペーン詳細"
    /** キャンペーンのエントリー会員番号タイトル */
    const val CAMPAIGN_TEXT_MEMBERSHIP_NUMBER_TITLE = "エントリー会員番号"
    /** キャンペーンの注意事項タイトル */
    const val CAMPAIGN_TEXT_NOTICE_HEADLINE = "注意事項"
    /** キャンペーンのやり直しボタンのテキスト */
    const val CAMPAIGN_BUTTON_RELOAD = "再取得"
    /** キャンペーンのエントリーボタンのテキスト */
    const val CAMPAIGN_BUTTON_ENTRY = "エントリーする"
    /** キャンペーンのエントリー済ボタンのテキスト */
    const val CAMPAIGN_BUTTON_ENTRY_COMPLETED = "エントリー済み"
    /** キャンペーンのエントリー前ボタンのテキスト */
    const val CAMPAIGN_BUTTON_BEFORE_PERIOD = "エントリー開始前"
    /** キャンペーンのエントリー終了後ボタンのテキスト */
    const val CAMPAIGN_BUTTON_AFTER_PERIOD = "エントリー終了"
    /** キャンペーンのエントリー確認ダイアログの「はい」ボタンのテキスト */
    const val CAMPAIGN_BUTTON_YES = "はい"
    /** キャンペーンの共通「キャンセル」ボタンのテキスト */
    const val CAMPAIGN_BUTTON_CANCEL = "キャンセル"
    /** キャンペーンのエントリー完了ダイアログの「OK」ボタンのテキスト */
    const val CAMPAIGN_BUTTON_OK = "OK"

    /** キャンペーンエントリー期限のラベル（時刻なし） */
    const val CAMPAIGN_TEXT_LIMIT_DEFAULT = "エントリー期限 : "
    /** キャンペーンエントリー期限日の時刻変換時フォーマット */
    const val CAMPAIGN_FORMAT_LIST_VALID_LIMIT = "エントリー期限 : yyyy年MM月dd日(E) HH:mm"
    /** キャンペーンエントリー済時のテキスト */
    const val CAMPAIGN_TEXT_ENTRY_COMPLETED = "エントリー済"
    /** エントリーがまだ開始していない時のテキスト */
    const val CAMPAIGN_TEXT_BEFORE_PERIOD = "エントリー期間開始前"
    /** エントリー終了後の時のテキスト */
    const val CAMPAIGN_TEXT_AFTER_PERIOD = "エントリー期間終了"

    /** キャンペーンのエントリー確認ダイアログのメッセージ */
    const val CAMPAIGN_MESSAGE_ENTRY = "キャンペーンにエントリーしますか？\n※エントリーされた場合、注意事項および規約に同意いただいたものとみなします。"
    /** キャンペーン一覧の読み込みエラーダイアログのメッセージ */
    const val CAMPAIGN_MESSAGE_LOAD_ERROR = "キャンペーンの取得に失敗しました。\n電波の良いところで再取得してください。"
    /** キャンペーン一覧のデータ無しのメッセージ */
    const val CAMPAIGN_MESSAGE_LIST_NO_DATA = "現在行っているキャンペーンはありません。"
    /** キャンペーンの詳細の読み込みエラーダイアログのメッセージ */
    const val CAMPAIGN_MESSAGE_DETAIL_LOAD_ERROR = "キャンペーンの取得に失敗しました。電波の良いところで再度実行してください。"
    /** キャンペーンのエントリーエラーダイアログのメッセージ */
    const val CAMPAIGN_MESSAGE_ENTRY_ERROR = "キャンペーンのエントリー時にエラーが発生しました。お手数ですが、電波環境をご確認いただき、再度エントリーしてください。"
}
