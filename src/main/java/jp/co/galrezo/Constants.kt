/*
 * Holds app-wide compile-time constants: preference, secure-storage and intent keys, card and
 * status codes, history labels, design image IDs and limits. Because they are const, the values
 * are inlined at each use. Lookups only find entries stored under the exact same string, so
 * changing a key's value leaves data written under the old value unread.
 */
package jp.co.galrezo

object Constants {

    // 共通
    const val FUYO = "0"

    const val FAMILY_NUMBER = 5

    // キー
    const val KEY_SEND_MANAGE_CODE_FLG = "send_manage_code_flg"
    const val KEY_LOGIN_FLG = "login_proceed_flg"
    const val KEY_DAILY_PLAY_GAME = "key_daily_play_game_"
    const val KEY_FIRST_START_FLAG = "key_first_start_flag"
    const val KEY_LAUNCH_APP_FLAG = "key_launch_app_flag"
    const val KEY_SERVER_UPDATE_TIME = "server_update_time"
    const val KEY_TRAIN_SCHEDULE_TOP_SELECTED = "KEY_TRAIN_SCHEDULE_TOP_SELECTED"
    const val KEY_FEATURE_ICONS_RESULT_FAVORITE = "feature_icons_result_favorite"
    const val KEY_FEATURE_ICONS_RESULT_OTHER = "feature_icons_result_other"
    const val KEY_NEW_COLLECTION_CARD = "new_collection_card"
    const val KEY_COLLECTION_CARD_RESULT = "collection_card_result"
    const val KEY_GET_MY_STATION_LIST_FLAG = "key_get_my_station_list_flag"
    const val KEY_SELECTED_IMAGE_ID = "selected_image_id"
    const val KEY_SELECTED_IMAGE_URL = "selected_image_url"
    const val KEY_PUSH_SETTINGS_SELECTION = "key_push_settings_selection"

    //スケジュールToPoint取得用Key定数
    const val CONTENT_20_MILES = "会員統合マイル獲得"
    const val CONTENT_21_MILES = "会員統合マイル利用"
    const val USE_MILES = "マイル利用"
    const val LOST_MILES = "マイル失効"
    const val EARN_MILES = "マイル獲得"
    /**
     * Same code and text as Operation.CONTENT_10_2; code "10" also belongs to CONTENT_10, so only
     * the text tells the two apart.
     */
    const val EARN_POINT_WITH_RECEPTION_NO = "10"
    const val EARN_POINT_WITH_RECEPTION_LABEL = "ポイント交換"


    const val TOBU_POINT_CHARGE_LABEL = "TOBU POINTへ交換"
    const val PASMO_CHARGE_LABEL = "PASMOへのチャージ申し込み"
    const val MOBILE_PASMO_CHARGE_LABEL = "モバイルPASMOへチャージ"

    //リワードパラメータ
    const val ATTACHED_KBN_REMOVE = "2"
    const val NOT_TRADING = "1"
    const val TRADABLE = "0"

    // SharedPref用の定数
    const val SECURE_KEY_AUTH_ID = "tobupo_mail_encrypt"
    const val SECURE_KEY_MEMBER_NO = "tobupo_member_encrypt"
    const val SECURE_KEY_APP_CARD_NO = "tobupo_app_card_no"
    const val SECURE_KEY_SECRET = "tobupo_pw_encrypt"
    const val SECURE_KEY_SMS_AUTH_FLAG = "tobupo_sms_auth_flag"
    /**
     * Card codes are compared as strings, so leading zeros count: "0101" and "101" are different.
     */
    const val CARD_KBN_TOBU = "0101"
    const val CARD_KBN_TEMPORARY = "0102"
    const val CARD_KBN_PASMO = "0301"
    const val CARD_TYPE_OLD_TOBU = "90"
    const val CARD_STATUS_VALID = "0"
    const val CARD_STATUS_PAUSE = "4"

    // インテント用定数
    const val INTENT_KEY_AUTH_ID = "intent_key_auth_id"
    const val INTENT_KEY_SECRET = "intent_key_secret"
    const val INTENT_KEY_AUTH_TEL_NUMBER = "intent_key_auth_tel_number"
    const val INTENT_KEY_USER_TEL_NUMBER = "intent_key_user_tel_number"
    const val INTENT_KEY_REGISTER_PHONE_NUMBER = "intent_key_register_phone_number"
    const val INTENT_KEY_TRANSACTION_ID = "intent_key_transaction_id"
    const val INTENT_KEY_MEMBER_NO = "intent_key_member_no"
    const val INTENT_KEY_RESPONSE_CODE = "intent_key_response_code"
    /**
     * Not the same key as KEY_LOGIN_FLG ("login_proceed_flg"), so a value put under one is not
     * found under the other.
     */
    const val INTENT_KEY_LOGIN_PROCEED = "login_proceed"
    const val INTENT_KEY_MODE = "intent_key_mode"
    const val INTENT_KEY_REFLECTION_PARAM = "reflection_parameter"

    // 処理種別
    const val PROCESSING_TYPE_REGISTER = "1"
    const val PROCESSING_TYPE_GET_INFO = "2"

    // API処理種別
    const val ISSUE_SMS_CODE = "ISSUE_SMS_CODE"
    const val AUTHENTICATE_PHONE_NUMBER = "AUTHENTICATE_PHONE_NUMBER"

    //日付系
    const val PATTERN_BIRTHDATE = "yyyy/MM/dd"

    const val MAX_DAILY_PLAY_GAME = 30 // 最大挑戦回数

    /**
     * Both are 36, the same count as Mission.MISSION_POINT_4's target; Mission uses its own
     * literal, so changing these does not change it.
     */
    const val MAX_COLLECTED = 36
    const val MAX_COLLECTED_NUMBER = 36

    const val SUB_SYSTEMO_ID_SEVEN_ATM = "CM"
    const val CATEGORY_SEVEN_ATM = "SEVEN_PS"
    const val PARAMETER_NAME_SEVEN_ATM = "TORIHIKI_FLAG"

    //　アプリ内表示
    const val DESIGN_RANK  = "rank_card"
    const val DESIGN_DEFAULT_INSTALLED = "default_installed_design"
    const val DESIGN_DEFAULT_INSTALLED_2 = "default_installed_design_2"
    const val DESIGN_DEFAULT_INSTALLED_3 = "default_installed_design_3"
    const val DESIGN_DEFAULT_INSTALLED_4 = "default_installed_design_4"
    const val DESIGN_DEFAULT_INSTALLED_5 = "default_installed_design_5"
    const val DESIGN_DEFAULT_INSTALLED_6 = "default_installed_design_6"

    //　お知らせリスト(ホーム画面) SharedPreference用 マニフェストキー
    const val SAVED_NOTIFICATION_HOME_LIST = "SAVED_NOTIFICATION_HOME_LIST"

    //列車運行情報(路線一覧、駅詳細) SharedPreference用 マニフェストキー
    const val SAVED_TIMETABLE_DATA_LIST = "SAVED_TIMETABLE_DATA_LIST"

    //おしらせ(キャンペーン一覧) SharedPreference用 マニフェストキー
    const val SAVED_CAMPAIGN_LIST = "SAVED_CAMPAIGN_LIST"

    //おしらせ(直近の1駅:駅詳細、路線一覧) SharedPreference用 マニフェストキー
    const val SAVED_LATEST_STATION_DATA = "SAVED_LATEST_STATION_DATA"

    //おしらせ(マイ駅情報(一覧)) SharedPreference用 マニフェストキー
    const val SAVED_MY_STATION_DATA_LIST = "SAVED_MY_STATION_DATA_LIST"

    //おしらせ(マイ駅設定前(一覧)) SharedPreference用 マニフェストキー
    const val SAVED_MY_STATION_DATA_LIST_230420 = "SAVED_MY_STATION_DATA_LIST_230420"

    //プッシュ通知設定 SharedPreference用 マニフェストキー
    const val SAVED_PUSH_SETTING_DATA = "SAVED_PUSH_SETTING_DATA"

    //次画面遷移キー（ログイン後、かんたんログイン後）
    const val NEXT_TRANSITION_SCREEN = "NEXT_TRANSITION_SCREEN"

    //おすすめタブ
    const val TAB_NAME_FROM_FAVORITE_SHOP = "お気に入り店舗"
    const val TAB_NAME_ALL = "すべて"

}
