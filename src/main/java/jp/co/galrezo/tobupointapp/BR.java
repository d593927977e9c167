/*
 * Integer ids for the app's data-binding variables and bindable properties, the kind passed to
 * setVariable or used in property change notices. Each id is a compile-time constant, so any code
 * that reads one has the number copied in when it is built.
 */
package jp.co.galrezo.tobupointapp;

public class BR {
  /**
   * _all, 0, stands for every property at once. The named ids run from 1 to 26 in alphabetical
   * order of their names.
   */
  public static final int _all = 0;
  public static final int cardDetail = 1;
  public static final int collectionCard = 2;
  public static final int dealDate = 3;
  public static final int enableEditMode = 4;
  public static final int isHaveNextTrain = 5;
  public static final int isHavePointExpiration = 6;
  public static final int isHighLoad = 7;
  public static final int isHighLoadCoupon = 8;
  public static final int isLastItem = 9;
  public static final int isLaunchApp = 10;
  public static final int isLoggedIn = 11;
  public static final int isPasmoRegistered = 12;
  public static final int isPassmoRegistered = 13;
  public static final int isShowBusInfo = 14;
  public static final int isShowDisasterEvacuationInfo = 15;
  public static final int isShowDownSchedule = 16;
  public static final int isShowMyStationSchedule = 17;
  public static final int isTobuCardRegistered = 18;
  public static final int loadListener = 19;
  public static final int myStationSchedule = 20;
  public static final int myStationScheduleState = 21;
  public static final int pointHistory = 22;
  public static final int schedule = 23;
  public static final int shopData = 24;
  public static final int showDivider = 25;
  public static final int trainOperation = 26;
}
