package jp.co.galrezo.tobupointapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "jp.co.galrezo.tobupointapp";

  public static final String BAR_CODE_KBN = "0";

  public static final String BUILD_TYPE = "extsysproduction";

  public static final String CARD_KBN = "0201";

  public static final String CURRENCY_ID = "00000001";

  public static final String PASMO_CARD_HIMODUKE_KBN = "1";

  public static final String PASMO_CARD_KBN = "0301";

  public static final String SEISEI_KBN = "1";

  public static final String TOBU_POINT_CARD_HIMODUKE_KBN = "0";

  public static final String TOBU_POINT_CARD_KBN = "0101";

  public static final String APPLY_END_DATE = "99991231";

  public static final String KEY_STORE_ALIAS = "tobpo_confidential";

  public static final String KMT2G_ID = "10079551";

  public static final String KMT3G_ID = "10079551";

  public static final String KMTG_ID = "10079551";

  public static final String KMT_ID = "10079560";

  public static final String OPERATION_TOBUPO_URL = "https://static.app-host.example/html/operation_tobupo/select.html";

  public static final String SANSYO_KBN = "1";

  public static final String SHINKI_KBN = "1";

  public static final String USE_MILES_KMT2G_ID = "MYPJSY02";

  public static final String USE_MILES_KMT3G_ID = "MYPJSY03";

  public static final String USE_MILES_KMTG_ID = "MYPJSY01";

  public static final String USE_MILES_KMT_ID = "MYPJSY00";

  public static final int VERSION_CODE = 76;

  public static final String VERSION_NAME = "1.6.6";

  public static final String FLAVOR = "lvsysproduction";
}
