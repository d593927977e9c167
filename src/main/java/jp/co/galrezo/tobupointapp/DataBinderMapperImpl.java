/*
 * Resolves data-binding requests for this app's layouts: a layout resource id and an inflated view
 * go in, and the matching binding class comes out. INTERNAL_LAYOUT_ID_LOOKUP narrows a resource id
 * to a small local number. The switch in getDataBinder dispatches on that number and builds the
 * binding only if the view's tag equals the expected "layout/<name>_0" string. getLayoutId runs
 * the other way, from such a tag back to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names bindable property ids through InnerBrLookup. Every table is filled in
 * a static initializer and only read afterwards.
 */
package jp.co.galrezo.tobupointapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.ActivityBarcodeStationTopBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityBaseHtmlBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityCollectionCardBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityCountdownCouponBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityFamilyRelationRegisterBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityHomeBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityLoadPdfWebBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityLoadingBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityMemberInfoBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityMilesChargeBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityMyStationRegistrationBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityMyStationSelectBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityPointExchangeBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityPointExpirationBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityPointHistoryBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityRepeatMileBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityRpsGameBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityStampCardBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityStampRallyBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityTimetableBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ActivityTopBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.AcvitityPasmoChargeMobileBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.AcvitityPasmoChargeSevenBankBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.AreaCollectionCardItemBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CellStampRallyImageBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CheckedinDialogBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CollectionCardDetailItemBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CollectionCardListItemBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CollectionCardListItemDefaultBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CollectionCardListItemNoImageBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CollectionCardListItemPremiumBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CollectionCardMissionItemBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ContentStampCardBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ContentStampRallyBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CountdownCouponDetailDialogBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.CustomCellFavoriteCouponBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.DialogBarcodeLayoutBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.DialogCustomBarcodeBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.DialogDatePickerBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.DialogGameQuestionBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.DialogLoadingBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.FamilyRelationItemBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.FamilyRelationRegisterItemBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.FragmentBenefitslistBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.FragmentCouponCardListBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.FragmentMileHistoryBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.FragmentPointHistoryBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.GameMissionProgressbarViewBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ItemMyStationSubwayChildBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ItemMyStationSubwayParentBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ItemRepeatMileBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutHomeLoggedInBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutHomeNotLoggedInBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutHomeTrainNoScheduleBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutHomeTrainScheduleErrorBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutItemBannerTopBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutItemCouponTopBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutItemLoadMoreExpirationBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutItemPointExpirationBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutItemRegisterMyStationBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutItemStationTopBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutItemTrainBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutSelectBirthdateFamilyRelationBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.LayoutTopFunctionSectionBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.MemberSettingItemLayoutBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.MissionProgressbarViewBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.ModalBottomSheetContentBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.NearestShopItemBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.RecyclerInductionAddFavoriteBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.RowdataPointHistoryBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.RowdataPointHistoryDateItemBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.RowdataPointHistoryItemBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.RowdataPrizeBindingImpl;
import jp.co.galrezo.tobupointapp.databinding.StandardCollectionCardItemBindingImpl;

/**
 * Subclass of DataBinderMapper whose answers cover only the 74 layouts listed below. For any other
 * layout, getDataBinder returns null and getLayoutId returns 0. collectDependencies names the
 * library's base-adapters mapper as the one other mapper to consult. The class holds no instance
 * state, so every instance answers identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 74 and never use 0, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder reads 0 as "not one of these layouts". The constants are static final
   * ints set from literals, which makes them compile-time constants and so usable as case labels
   * in the switch.
   */
  private static final int LAYOUT_ACTIVITYBARCODESTATIONTOP = 1;

  /**
   * Each layout appears in four places: one constant here, one put into INTERNAL_LAYOUT_ID_LOOKUP,
   * one switch case and one tag entry in InnerLayoutIdLookup. Leaving out the lookup put or the
   * case makes getDataBinder return null for that layout. Leaving out the tag entry makes
   * getLayoutId return 0 for its tag.
   */
  private static final int LAYOUT_ACTIVITYBASEHTML = 2;

  private static final int LAYOUT_ACTIVITYCOLLECTIONCARD = 3;

  private static final int LAYOUT_ACTIVITYCOUNTDOWNCOUPON = 4;

  private static final int LAYOUT_ACTIVITYFAMILYRELATIONREGISTER = 5;

  /**
   * Worked through getDataBinder: R.layout.activity_home looks up to 6 here and the switch picks
   * the LAYOUT_ACTIVITYHOME case. A view tagged "layout/activity_home_0" then yields an
   * ActivityHomeBindingImpl; any other tag throws IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYLOADPDFWEB = 7;

  private static final int LAYOUT_ACTIVITYLOADING = 8;

  private static final int LAYOUT_ACTIVITYMEMBERINFO = 9;

  private static final int LAYOUT_ACTIVITYMILESCHARGE = 10;

  private static final int LAYOUT_ACTIVITYMYSTATIONREGISTRATION = 11;

  private static final int LAYOUT_ACTIVITYMYSTATIONSELECT = 12;

  private static final int LAYOUT_ACTIVITYPOINTEXCHANGE = 13;

  private static final int LAYOUT_ACTIVITYPOINTEXPIRATION = 14;

  private static final int LAYOUT_ACTIVITYPOINTHISTORY = 15;

  private static final int LAYOUT_ACTIVITYREPEATMILE = 16;

  private static final int LAYOUT_ACTIVITYRPSGAME = 17;

  private static final int LAYOUT_ACTIVITYSTAMPCARD = 18;

  private static final int LAYOUT_ACTIVITYSTAMPRALLY = 19;

  private static final int LAYOUT_ACTIVITYTIMETABLE = 20;

  /**
   * The numbering follows the ASCII order of the layout file names rather than any grouping by
   * kind. activity_top at 21 therefore sits just before acvitity_pasmo_charge_mobile at 22,
   * because 't' sorts before 'v'.
   */
  private static final int LAYOUT_ACTIVITYTOP = 21;

  /**
   * The resource name, tag string and binding class for this entry share one stem. The tag check
   * compares whole strings exactly, so a rename has to reach the constant's layout reference, the
   * case literal and the InnerLayoutIdLookup key together.
   */
  private static final int LAYOUT_ACVITITYPASMOCHARGEMOBILE = 22;

  private static final int LAYOUT_ACVITITYPASMOCHARGESEVENBANK = 23;

  /**
   * From here the list covers item, cell, dialog, fragment and other layouts as well as
   * activities. Their kind changes nothing in how they are looked up or checked.
   */
  private static final int LAYOUT_AREACOLLECTIONCARDITEM = 24;

  private static final int LAYOUT_CELLSTAMPRALLYIMAGE = 25;

  private static final int LAYOUT_CHECKEDINDIALOG = 26;

  private static final int LAYOUT_COLLECTIONCARDDETAILITEM = 27;

  /**
   * Four list-item layouts share the collection_card_list_item stem but get distinct local ids, 28
   * to 31. A view inflated from one of them is refused by the others' cases, since for example
   * "layout/collection_card_list_item_0" does not equal
   * "layout/collection_card_list_item_default_0".
   */
  private static final int LAYOUT_COLLECTIONCARDLISTITEM = 28;

  private static final int LAYOUT_COLLECTIONCARDLISTITEMDEFAULT = 29;

  private static final int LAYOUT_COLLECTIONCARDLISTITEMNOIMAGE = 30;

  private static final int LAYOUT_COLLECTIONCARDLISTITEMPREMIUM = 31;

  private static final int LAYOUT_COLLECTIONCARDMISSIONITEM = 32;

  private static final int LAYOUT_CONTENTSTAMPCARD = 33;

  private static final int LAYOUT_CONTENTSTAMPRALLY = 34;

  private static final int LAYOUT_COUNTDOWNCOUPONDETAILDIALOG = 35;

  private static final int LAYOUT_CUSTOMCELLFAVORITECOUPON = 36;

  private static final int LAYOUT_DIALOGBARCODELAYOUT = 37;

  private static final int LAYOUT_DIALOGCUSTOMBARCODE = 38;

  private static final int LAYOUT_DIALOGDATEPICKER = 39;

  private static final int LAYOUT_DIALOGGAMEQUESTION = 40;

  private static final int LAYOUT_DIALOGLOADING = 41;

  private static final int LAYOUT_FAMILYRELATIONITEM = 42;

  private static final int LAYOUT_FAMILYRELATIONREGISTERITEM = 43;

  private static final int LAYOUT_FRAGMENTBENEFITSLIST = 44;

  private static final int LAYOUT_FRAGMENTCOUPONCARDLIST = 45;

  private static final int LAYOUT_FRAGMENTMILEHISTORY = 46;

  private static final int LAYOUT_FRAGMENTPOINTHISTORY = 47;

  private static final int LAYOUT_GAMEMISSIONPROGRESSBARVIEW = 48;

  private static final int LAYOUT_ITEMMYSTATIONSUBWAYCHILD = 49;

  private static final int LAYOUT_ITEMMYSTATIONSUBWAYPARENT = 50;

  private static final int LAYOUT_ITEMREPEATMILE = 51;

  /**
   * Ids 52 to 64 belong to layouts whose names begin with layout_. They are ordinary entries like
   * the rest; the prefix belongs to the file name and is not treated specially.
   */
  private static final int LAYOUT_LAYOUTHOMELOGGEDIN = 52;

  private static final int LAYOUT_LAYOUTHOMENOTLOGGEDIN = 53;

  private static final int LAYOUT_LAYOUTHOMETRAINNOSCHEDULE = 54;

  private static final int LAYOUT_LAYOUTHOMETRAINSCHEDULEERROR = 55;

  private static final int LAYOUT_LAYOUTITEMBANNERTOP = 56;

  private static final int LAYOUT_LAYOUTITEMCOUPONTOP = 57;

  private static final int LAYOUT_LAYOUTITEMLOADMOREEXPIRATION = 58;

  private static final int LAYOUT_LAYOUTITEMPOINTEXPIRATION = 59;

  private static final int LAYOUT_LAYOUTITEMREGISTERMYSTATION = 60;

  private static final int LAYOUT_LAYOUTITEMSTATIONTOP = 61;

  private static final int LAYOUT_LAYOUTITEMTRAIN = 62;

  private static final int LAYOUT_LAYOUTSELECTBIRTHDATEFAMILYRELATION = 63;

  private static final int LAYOUT_LAYOUTTOPFUNCTIONSECTION = 64;

  private static final int LAYOUT_MEMBERSETTINGITEMLAYOUT = 65;

  private static final int LAYOUT_MISSIONPROGRESSBARVIEW = 66;

  private static final int LAYOUT_MODALBOTTOMSHEETCONTENT = 67;

  private static final int LAYOUT_NEARESTSHOPITEM = 68;

  private static final int LAYOUT_RECYCLERINDUCTIONADDFAVORITE = 69;

  private static final int LAYOUT_ROWDATAPOINTHISTORY = 70;

  private static final int LAYOUT_ROWDATAPOINTHISTORYDATEITEM = 71;

  private static final int LAYOUT_ROWDATAPOINTHISTORYITEM = 72;

  private static final int LAYOUT_ROWDATAPRIZE = 73;

  /**
   * 74 is the highest local id. It matches the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup, one slot per layout.
   */
  private static final int LAYOUT_STANDARDCOLLECTIONCARDITEM = 74;

  /**
   * Maps R.layout resource ids, whose numeric values come from the resource build and are not
   * written here, to the dense local ids above. SparseIntArray keeps its keys sorted and finds
   * them by binary search, so with 74 entries a lookup needs at most seven comparisons. The
   * initial capacity of 74 lets the static block fill it without growing the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Runs once when the class is initialized, before any of its methods can run, so getDataBinder
    // never sees a half-filled table. A put with a key already present would replace the earlier
    // value, leaving that earlier local id unreachable from the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_barcode_station_top, LAYOUT_ACTIVITYBARCODESTATIONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_base_html, LAYOUT_ACTIVITYBASEHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_collection_card, LAYOUT_ACTIVITYCOLLECTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_countdown_coupon, LAYOUT_ACTIVITYCOUNTDOWNCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_family_relation_register, LAYOUT_ACTIVITYFAMILYRELATIONREGISTER);
    // Pairs R.layout.activity_home with 6. This is the first step of the trace that ends in
    // ActivityHomeBindingImpl when the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_load_pdf_web, LAYOUT_ACTIVITYLOADPDFWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_member_info, LAYOUT_ACTIVITYMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_miles_charge, LAYOUT_ACTIVITYMILESCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_my_station_registration, LAYOUT_ACTIVITYMYSTATIONREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_my_station_select, LAYOUT_ACTIVITYMYSTATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_point_exchange, LAYOUT_ACTIVITYPOINTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_point_expiration, LAYOUT_ACTIVITYPOINTEXPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_point_history, LAYOUT_ACTIVITYPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_repeat_mile, LAYOUT_ACTIVITYREPEATMILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_rps_game, LAYOUT_ACTIVITYRPSGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_stamp_card, LAYOUT_ACTIVITYSTAMPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_stamp_rally, LAYOUT_ACTIVITYSTAMPRALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_timetable, LAYOUT_ACTIVITYTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.activity_top, LAYOUT_ACTIVITYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.acvitity_pasmo_charge_mobile, LAYOUT_ACVITITYPASMOCHARGEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.acvitity_pasmo_charge_seven_bank, LAYOUT_ACVITITYPASMOCHARGESEVENBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.area_collection_card_item, LAYOUT_AREACOLLECTIONCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.cell_stamp_rally_image, LAYOUT_CELLSTAMPRALLYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.checkedin_dialog, LAYOUT_CHECKEDINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.collection_card_detail_item, LAYOUT_COLLECTIONCARDDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.collection_card_list_item, LAYOUT_COLLECTIONCARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.collection_card_list_item_default, LAYOUT_COLLECTIONCARDLISTITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.collection_card_list_item_no_image, LAYOUT_COLLECTIONCARDLISTITEMNOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.collection_card_list_item_premium, LAYOUT_COLLECTIONCARDLISTITEMPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.collection_card_mission_item, LAYOUT_COLLECTIONCARDMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.content_stamp_card, LAYOUT_CONTENTSTAMPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.content_stamp_rally, LAYOUT_CONTENTSTAMPRALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.countdown_coupon_detail_dialog, LAYOUT_COUNTDOWNCOUPONDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.custom_cell_favorite_coupon, LAYOUT_CUSTOMCELLFAVORITECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.dialog_barcode_layout, LAYOUT_DIALOGBARCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.dialog_custom_barcode, LAYOUT_DIALOGCUSTOMBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.dialog_date_picker, LAYOUT_DIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.dialog_game_question, LAYOUT_DIALOGGAMEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.family_relation_item, LAYOUT_FAMILYRELATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.family_relation_register_item, LAYOUT_FAMILYRELATIONREGISTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.fragment_benefitslist, LAYOUT_FRAGMENTBENEFITSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.fragment_coupon_card_list, LAYOUT_FRAGMENTCOUPONCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.fragment_mile_history, LAYOUT_FRAGMENTMILEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.fragment_point_history, LAYOUT_FRAGMENTPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.game_mission_progressbar_view, LAYOUT_GAMEMISSIONPROGRESSBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.item_my_station_subway_child, LAYOUT_ITEMMYSTATIONSUBWAYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.item_my_station_subway_parent, LAYOUT_ITEMMYSTATIONSUBWAYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.item_repeat_mile, LAYOUT_ITEMREPEATMILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_home_logged_in, LAYOUT_LAYOUTHOMELOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_home_not_logged_in, LAYOUT_LAYOUTHOMENOTLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_home_train_no_schedule, LAYOUT_LAYOUTHOMETRAINNOSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_home_train_schedule_error, LAYOUT_LAYOUTHOMETRAINSCHEDULEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_item_banner_top, LAYOUT_LAYOUTITEMBANNERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_item_coupon_top, LAYOUT_LAYOUTITEMCOUPONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_item_load_more_expiration, LAYOUT_LAYOUTITEMLOADMOREEXPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_item_point_expiration, LAYOUT_LAYOUTITEMPOINTEXPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_item_register_my_station, LAYOUT_LAYOUTITEMREGISTERMYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_item_station_top, LAYOUT_LAYOUTITEMSTATIONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_item_train, LAYOUT_LAYOUTITEMTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_select_birthdate_family_relation, LAYOUT_LAYOUTSELECTBIRTHDATEFAMILYRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.layout_top_function_section, LAYOUT_LAYOUTTOPFUNCTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.member_setting_item_layout, LAYOUT_MEMBERSETTINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.mission_progressbar_view, LAYOUT_MISSIONPROGRESSBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.modal_bottom_sheet_content, LAYOUT_MODALBOTTOMSHEETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.nearest_shop_item, LAYOUT_NEARESTSHOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.recycler_induction_add_favorite, LAYOUT_RECYCLERINDUCTIONADDFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.rowdata_point_history, LAYOUT_ROWDATAPOINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.rowdata_point_history_date_item, LAYOUT_ROWDATAPOINTHISTORYDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.rowdata_point_history_item, LAYOUT_ROWDATAPOINTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.rowdata_prize, LAYOUT_ROWDATAPRIZE);
    // Last of the 74 puts, one per constant. After this the table is only read, by both
    // getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.galrezo.tobupointapp.R.layout.standard_collection_card_item, LAYOUT_STANDARDCOLLECTIONCARDITEM);
  }

  /**
   * Builds the binding for a view inflated from one of the listed layouts. An unknown layout id
   * returns null. A known id with an untagged view throws RuntimeException. A tag that is not
   * exactly "layout/<layout name>_0" throws IllegalArgumentException, and only a matching tag
   * constructs the binding. The component argument goes unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id absent from the table, such as any layout not listed
    // above. That is why only a positive result goes on to the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A miss skips the tag check and falls to the final return null. An untagged view from an
    // unknown layout therefore does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in. Nothing else about the view is inspected before
      // it reaches the binding constructor.
      final Object tag = view.getTag();
      // For a known layout id, a missing tag is an error rather than a miss: this throws instead
      // of returning null, so the caller cannot mistake it for an unlisted layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It accepts only the one tag string for its layout and
      // builds the matching binding from the given component and view; otherwise it throws
      // IllegalArgumentException naming the layout and quoting the tag received. Each case returns
      // or throws, so none falls through into the next.
      switch(localizedLayoutId) {
        // The string literal sits on the left of equals, so a tag of another type, such as an
        // Integer, fails the comparison and reaches the throw rather than a cast error. Only the
        // suffix _0 is accepted; "layout/activity_barcode_station_top_1" is refused like any
        // unrelated tag.
        case  LAYOUT_ACTIVITYBARCODESTATIONTOP: {
          if ("layout/activity_barcode_station_top_0".equals(tag)) {
            return new ActivityBarcodeStationTopBindingImpl(component, view);
          }
          // The tag is concatenated through its toString, so the message shows whatever object was
          // stored. For example, passing an activity_top view with the
          // activity_barcode_station_top id gives "Received: layout/activity_top_0".
          throw new IllegalArgumentException("The tag for activity_barcode_station_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEHTML: {
          if ("layout/activity_base_html_0".equals(tag)) {
            return new ActivityBaseHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONCARD: {
          if ("layout/activity_collection_card_0".equals(tag)) {
            return new ActivityCollectionCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWNCOUPON: {
          if ("layout/activity_countdown_coupon_0".equals(tag)) {
            return new ActivityCountdownCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_countdown_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYRELATIONREGISTER: {
          if ("layout/activity_family_relation_register_0".equals(tag)) {
            return new ActivityFamilyRelationRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_relation_register is invalid. Received: " + tag);
        }
        // Case 6 from the trace above. The layout id has already chosen this branch, and the tag
        // only confirms it.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADPDFWEB: {
          if ("layout/activity_load_pdf_web_0".equals(tag)) {
            return new ActivityLoadPdfWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_load_pdf_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERINFO: {
          if ("layout/activity_member_info_0".equals(tag)) {
            return new ActivityMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMILESCHARGE: {
          if ("layout/activity_miles_charge_0".equals(tag)) {
            return new ActivityMilesChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_miles_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTATIONREGISTRATION: {
          if ("layout/activity_my_station_registration_0".equals(tag)) {
            return new ActivityMyStationRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_station_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTATIONSELECT: {
          if ("layout/activity_my_station_select_0".equals(tag)) {
            return new ActivityMyStationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_station_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTEXCHANGE: {
          if ("layout/activity_point_exchange_0".equals(tag)) {
            return new ActivityPointExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTEXPIRATION: {
          if ("layout/activity_point_expiration_0".equals(tag)) {
            return new ActivityPointExpirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_expiration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTHISTORY: {
          if ("layout/activity_point_history_0".equals(tag)) {
            return new ActivityPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPEATMILE: {
          if ("layout/activity_repeat_mile_0".equals(tag)) {
            return new ActivityRepeatMileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_repeat_mile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRPSGAME: {
          if ("layout/activity_rps_game_0".equals(tag)) {
            return new ActivityRpsGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rps_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAMPCARD: {
          if ("layout/activity_stamp_card_0".equals(tag)) {
            return new ActivityStampCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAMPRALLY: {
          if ("layout/activity_stamp_rally_0".equals(tag)) {
            return new ActivityStampRallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_rally is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMETABLE: {
          if ("layout/activity_timetable_0".equals(tag)) {
            return new ActivityTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timetable is invalid. Received: " + tag);
        }
        // The layout id picks the case and the tag only confirms it. Passing R.layout.activity_top
        // with a view tagged "layout/activity_home_0" lands here and throws, even though that tag
        // is accepted in case 6.
        case  LAYOUT_ACTIVITYTOP: {
          if ("layout/activity_top_0".equals(tag)) {
            return new ActivityTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top is invalid. Received: " + tag);
        }
        // The two entries here and below share the acvitity_pasmo_charge prefix but are separate
        // layouts with separate tags. Neither accepts the other's view.
        case  LAYOUT_ACVITITYPASMOCHARGEMOBILE: {
          if ("layout/acvitity_pasmo_charge_mobile_0".equals(tag)) {
            return new AcvitityPasmoChargeMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acvitity_pasmo_charge_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACVITITYPASMOCHARGESEVENBANK: {
          if ("layout/acvitity_pasmo_charge_seven_bank_0".equals(tag)) {
            return new AcvitityPasmoChargeSevenBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acvitity_pasmo_charge_seven_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_AREACOLLECTIONCARDITEM: {
          if ("layout/area_collection_card_item_0".equals(tag)) {
            return new AreaCollectionCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for area_collection_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSTAMPRALLYIMAGE: {
          if ("layout/cell_stamp_rally_image_0".equals(tag)) {
            return new CellStampRallyImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_stamp_rally_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKEDINDIALOG: {
          if ("layout/checkedin_dialog_0".equals(tag)) {
            return new CheckedinDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkedin_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONCARDDETAILITEM: {
          if ("layout/collection_card_detail_item_0".equals(tag)) {
            return new CollectionCardDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_card_detail_item is invalid. Received: " + tag);
        }
        // This case accepts only the plain collection_card_list_item tag. Views from the _default,
        // _no_image and _premium variants, whose tags all start with
        // "layout/collection_card_list_item", are each handled by their own case below.
        case  LAYOUT_COLLECTIONCARDLISTITEM: {
          if ("layout/collection_card_list_item_0".equals(tag)) {
            return new CollectionCardListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_card_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONCARDLISTITEMDEFAULT: {
          if ("layout/collection_card_list_item_default_0".equals(tag)) {
            return new CollectionCardListItemDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_card_list_item_default is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONCARDLISTITEMNOIMAGE: {
          if ("layout/collection_card_list_item_no_image_0".equals(tag)) {
            return new CollectionCardListItemNoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_card_list_item_no_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONCARDLISTITEMPREMIUM: {
          if ("layout/collection_card_list_item_premium_0".equals(tag)) {
            return new CollectionCardListItemPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_card_list_item_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONCARDMISSIONITEM: {
          if ("layout/collection_card_mission_item_0".equals(tag)) {
            return new CollectionCardMissionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_card_mission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSTAMPCARD: {
          if ("layout/content_stamp_card_0".equals(tag)) {
            return new ContentStampCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_stamp_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSTAMPRALLY: {
          if ("layout/content_stamp_rally_0".equals(tag)) {
            return new ContentStampRallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_stamp_rally is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNCOUPONDETAILDIALOG: {
          if ("layout/countdown_coupon_detail_dialog_0".equals(tag)) {
            return new CountdownCouponDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for countdown_coupon_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCELLFAVORITECOUPON: {
          if ("layout/custom_cell_favorite_coupon_0".equals(tag)) {
            return new CustomCellFavoriteCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cell_favorite_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARCODELAYOUT: {
          if ("layout/dialog_barcode_layout_0".equals(tag)) {
            return new DialogBarcodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMBARCODE: {
          if ("layout/dialog_custom_barcode_0".equals(tag)) {
            return new DialogCustomBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEPICKER: {
          if ("layout/dialog_date_picker_0".equals(tag)) {
            return new DialogDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEQUESTION: {
          if ("layout/dialog_game_question_0".equals(tag)) {
            return new DialogGameQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYRELATIONITEM: {
          if ("layout/family_relation_item_0".equals(tag)) {
            return new FamilyRelationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_relation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYRELATIONREGISTERITEM: {
          if ("layout/family_relation_register_item_0".equals(tag)) {
            return new FamilyRelationRegisterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for family_relation_register_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENEFITSLIST: {
          if ("layout/fragment_benefitslist_0".equals(tag)) {
            return new FragmentBenefitslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_benefitslist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONCARDLIST: {
          if ("layout/fragment_coupon_card_list_0".equals(tag)) {
            return new FragmentCouponCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMILEHISTORY: {
          if ("layout/fragment_mile_history_0".equals(tag)) {
            return new FragmentMileHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mile_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTHISTORY: {
          if ("layout/fragment_point_history_0".equals(tag)) {
            return new FragmentPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEMISSIONPROGRESSBARVIEW: {
          if ("layout/game_mission_progressbar_view_0".equals(tag)) {
            return new GameMissionProgressbarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_mission_progressbar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSTATIONSUBWAYCHILD: {
          if ("layout/item_my_station_subway_child_0".equals(tag)) {
            return new ItemMyStationSubwayChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_station_subway_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSTATIONSUBWAYPARENT: {
          if ("layout/item_my_station_subway_parent_0".equals(tag)) {
            return new ItemMyStationSubwayParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_station_subway_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPEATMILE: {
          if ("layout/item_repeat_mile_0".equals(tag)) {
            return new ItemRepeatMileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_repeat_mile is invalid. Received: " + tag);
        }
        // The four layout_home_* cases are separate layouts with separate tags. A view for one of
        // them cannot be bound as another, because each tag is compared in full.
        case  LAYOUT_LAYOUTHOMELOGGEDIN: {
          if ("layout/layout_home_logged_in_0".equals(tag)) {
            return new LayoutHomeLoggedInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_logged_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENOTLOGGEDIN: {
          if ("layout/layout_home_not_logged_in_0".equals(tag)) {
            return new LayoutHomeNotLoggedInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_not_logged_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETRAINNOSCHEDULE: {
          if ("layout/layout_home_train_no_schedule_0".equals(tag)) {
            return new LayoutHomeTrainNoScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_train_no_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETRAINSCHEDULEERROR: {
          if ("layout/layout_home_train_schedule_error_0".equals(tag)) {
            return new LayoutHomeTrainScheduleErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_train_schedule_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBANNERTOP: {
          if ("layout/layout_item_banner_top_0".equals(tag)) {
            return new LayoutItemBannerTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_banner_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCOUPONTOP: {
          if ("layout/layout_item_coupon_top_0".equals(tag)) {
            return new LayoutItemCouponTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_coupon_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLOADMOREEXPIRATION: {
          if ("layout/layout_item_load_more_expiration_0".equals(tag)) {
            return new LayoutItemLoadMoreExpirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_load_more_expiration is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPOINTEXPIRATION: {
          if ("layout/layout_item_point_expiration_0".equals(tag)) {
            return new LayoutItemPointExpirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_point_expiration is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMREGISTERMYSTATION: {
          if ("layout/layout_item_register_my_station_0".equals(tag)) {
            return new LayoutItemRegisterMyStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_register_my_station is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSTATIONTOP: {
          if ("layout/layout_item_station_top_0".equals(tag)) {
            return new LayoutItemStationTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_station_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTRAIN: {
          if ("layout/layout_item_train_0".equals(tag)) {
            return new LayoutItemTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_train is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTBIRTHDATEFAMILYRELATION: {
          if ("layout/layout_select_birthdate_family_relation_0".equals(tag)) {
            return new LayoutSelectBirthdateFamilyRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_birthdate_family_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPFUNCTIONSECTION: {
          if ("layout/layout_top_function_section_0".equals(tag)) {
            return new LayoutTopFunctionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_function_section is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSETTINGITEMLAYOUT: {
          if ("layout/member_setting_item_layout_0".equals(tag)) {
            return new MemberSettingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_setting_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MISSIONPROGRESSBARVIEW: {
          if ("layout/mission_progressbar_view_0".equals(tag)) {
            return new MissionProgressbarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mission_progressbar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MODALBOTTOMSHEETCONTENT: {
          if ("layout/modal_bottom_sheet_content_0".equals(tag)) {
            return new ModalBottomSheetContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modal_bottom_sheet_content is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARESTSHOPITEM: {
          if ("layout/nearest_shop_item_0".equals(tag)) {
            return new NearestShopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearest_shop_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERINDUCTIONADDFAVORITE: {
          if ("layout/recycler_induction_add_favorite_0".equals(tag)) {
            return new RecyclerInductionAddFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_induction_add_favorite is invalid. Received: " + tag);
        }
        // rowdata_point_history, rowdata_point_history_date_item and rowdata_point_history_item
        // share a prefix. Because equals compares the whole string,
        // "layout/rowdata_point_history_0" is accepted only here.
        case  LAYOUT_ROWDATAPOINTHISTORY: {
          if ("layout/rowdata_point_history_0".equals(tag)) {
            return new RowdataPointHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rowdata_point_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDATAPOINTHISTORYDATEITEM: {
          if ("layout/rowdata_point_history_date_item_0".equals(tag)) {
            return new RowdataPointHistoryDateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rowdata_point_history_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDATAPOINTHISTORYITEM: {
          if ("layout/rowdata_point_history_item_0".equals(tag)) {
            return new RowdataPointHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rowdata_point_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDATAPRIZE: {
          if ("layout/rowdata_prize_0".equals(tag)) {
            return new RowdataPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rowdata_prize is invalid. Received: " + tag);
        }
        // Last case, local id 74. The switch has no default branch, but every value
        // INTERNAL_LAYOUT_ID_LOOKUP can return has a case, so a known id always returns or throws
        // inside the switch.
        case  LAYOUT_STANDARDCOLLECTIONCARDITEM: {
          if ("layout/standard_collection_card_item_0".equals(tag)) {
            return new StandardCollectionCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for standard_collection_card_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. A known id never
    // gets here, because its case either returns a binding or throws.
    return null;
  }

  /**
   * Overload taking an array of views for one layout id. A null or empty array returns null before
   * any lookup. For a listed layout it still requires a tag on views[0] and throws if there is
   * none. No branch here constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same zero-means-absent rule as the single-view overload: an unlisted id skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; later elements are never read. A null at index 0
      // would raise NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unlisted ids and for listed ids whose views[0] carries a tag. The tag's value
    // is not compared here, only its presence.
    return null;
  }

  /**
   * Turns a view tag back into an R.layout id through InnerLayoutIdLookup, the reverse of the tag
   * check in getDataBinder. For example, "layout/activity_home_0" gives R.layout.activity_home,
   * which getDataBinder then narrows to local id 6. An unknown tag, or one with a suffix other
   * than _0, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class is not
    // initialized for it. No null key is ever stored, so HashMap.get(null) would also have missed.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static block. Its 74
    // string keys are built only on the first call of getLayoutId with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss yields null, which is mapped to 0, the same "not one of these layouts" value used
    // elsewhere in this class. Unboxing the null directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id using InnerBrLookup. For example, 0 gives "_all", 22 gives
   * "pointHistory" and 26 gives "trainOperation". Any id outside 0 to 26, negative ones included,
   * gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call of this method initializes InnerBrLookup, so its 27 strings are created on
    // first use rather than when DataBinderMapperImpl itself loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers to consult alongside this one. The only one is the data-binding
   * library's base-adapters mapper, which covers layouts and ids this class answers with null or
   * 0. Each call builds a new list holding a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the bindable-property name table. As a nested static class it is initialized
   * separately from the outer class, on the first read of sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized at 27 slots for keys 0 through 26. SparseArray keeps keys sorted, and the puts below
     * come in ascending key order, so each one appends at the end instead of shifting earlier
     * entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // "_all" takes key 0, and the remaining 26 names follow in ASCII alphabetical order with
      // consecutive ids. Inserting a name in the middle would shift the id of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "cardDetail");
      sKeys.put(2, "collectionCard");
      sKeys.put(3, "dealDate");
      sKeys.put(4, "enableEditMode");
      sKeys.put(5, "isHaveNextTrain");
      sKeys.put(6, "isHavePointExpiration");
      sKeys.put(7, "isHighLoad");
      sKeys.put(8, "isHighLoadCoupon");
      sKeys.put(9, "isLastItem");
      sKeys.put(10, "isLaunchApp");
      sKeys.put(11, "isLoggedIn");
      sKeys.put(12, "isPasmoRegistered");
      sKeys.put(13, "isPassmoRegistered");
      sKeys.put(14, "isShowBusInfo");
      sKeys.put(15, "isShowDisasterEvacuationInfo");
      sKeys.put(16, "isShowDownSchedule");
      sKeys.put(17, "isShowMyStationSchedule");
      sKeys.put(18, "isTobuCardRegistered");
      sKeys.put(19, "loadListener");
      sKeys.put(20, "myStationSchedule");
      sKeys.put(21, "myStationScheduleState");
      sKeys.put(22, "pointHistory");
      sKeys.put(23, "schedule");
      sKeys.put(24, "shopData");
      sKeys.put(25, "showDivider");
      sKeys.put(26, "trainOperation");
    }
  }

  /**
   * Holder for the tag-to-resource map read by getLayoutId. It is initialized on the first read of
   * sKeys, independently of InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 74 up to a 128-slot table with a resize threshold of
     * 96 at the default 0.75 load factor. The 74 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Keys are the exact tag strings that getDataBinder compares against, so each must match its
      // case literal character for character. A layout missing from this map still binds through
      // getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/activity_barcode_station_top_0", jp.co.galrezo.tobupointapp.R.layout.activity_barcode_station_top);
      sKeys.put("layout/activity_base_html_0", jp.co.galrezo.tobupointapp.R.layout.activity_base_html);
      sKeys.put("layout/activity_collection_card_0", jp.co.galrezo.tobupointapp.R.layout.activity_collection_card);
      sKeys.put("layout/activity_countdown_coupon_0", jp.co.galrezo.tobupointapp.R.layout.activity_countdown_coupon);
      sKeys.put("layout/activity_family_relation_register_0", jp.co.galrezo.tobupointapp.R.layout.activity_family_relation_register);
      // Round trip: getLayoutId("layout/activity_home_0") returns R.layout.activity_home.
      // getDataBinder with that id and a view carrying the same tag then builds
      // ActivityHomeBindingImpl.
      sKeys.put("layout/activity_home_0", jp.co.galrezo.tobupointapp.R.layout.activity_home);
      sKeys.put("layout/activity_load_pdf_web_0", jp.co.galrezo.tobupointapp.R.layout.activity_load_pdf_web);
      sKeys.put("layout/activity_loading_0", jp.co.galrezo.tobupointapp.R.layout.activity_loading);
      sKeys.put("layout/activity_member_info_0", jp.co.galrezo.tobupointapp.R.layout.activity_member_info);
      sKeys.put("layout/activity_miles_charge_0", jp.co.galrezo.tobupointapp.R.layout.activity_miles_charge);
      sKeys.put("layout/activity_my_station_registration_0", jp.co.galrezo.tobupointapp.R.layout.activity_my_station_registration);
      sKeys.put("layout/activity_my_station_select_0", jp.co.galrezo.tobupointapp.R.layout.activity_my_station_select);
      sKeys.put("layout/activity_point_exchange_0", jp.co.galrezo.tobupointapp.R.layout.activity_point_exchange);
      sKeys.put("layout/activity_point_expiration_0", jp.co.galrezo.tobupointapp.R.layout.activity_point_expiration);
      sKeys.put("layout/activity_point_history_0", jp.co.galrezo.tobupointapp.R.layout.activity_point_history);
      sKeys.put("layout/activity_repeat_mile_0", jp.co.galrezo.tobupointapp.R.layout.activity_repeat_mile);
      sKeys.put("layout/activity_rps_game_0", jp.co.galrezo.tobupointapp.R.layout.activity_rps_game);
      sKeys.put("layout/activity_stamp_card_0", jp.co.galrezo.tobupointapp.R.layout.activity_stamp_card);
      sKeys.put("layout/activity_stamp_rally_0", jp.co.galrezo.tobupointapp.R.layout.activity_stamp_rally);
      sKeys.put("layout/activity_timetable_0", jp.co.galrezo.tobupointapp.R.layout.activity_timetable);
      sKeys.put("layout/activity_top_0", jp.co.galrezo.tobupointapp.R.layout.activity_top);
      sKeys.put("layout/acvitity_pasmo_charge_mobile_0", jp.co.galrezo.tobupointapp.R.layout.acvitity_pasmo_charge_mobile);
      sKeys.put("layout/acvitity_pasmo_charge_seven_bank_0", jp.co.galrezo.tobupointapp.R.layout.acvitity_pasmo_charge_seven_bank);
      sKeys.put("layout/area_collection_card_item_0", jp.co.galrezo.tobupointapp.R.layout.area_collection_card_item);
      sKeys.put("layout/cell_stamp_rally_image_0", jp.co.galrezo.tobupointapp.R.layout.cell_stamp_rally_image);
      sKeys.put("layout/checkedin_dialog_0", jp.co.galrezo.tobupointapp.R.layout.checkedin_dialog);
      sKeys.put("layout/collection_card_detail_item_0", jp.co.galrezo.tobupointapp.R.layout.collection_card_detail_item);
      // HashMap keys are whole strings, so the four entries sharing the collection_card_list_item
      // prefix do not clash. "layout/collection_card_list_item_0" matches only this entry.
      sKeys.put("layout/collection_card_list_item_0", jp.co.galrezo.tobupointapp.R.layout.collection_card_list_item);
      sKeys.put("layout/collection_card_list_item_default_0", jp.co.galrezo.tobupointapp.R.layout.collection_card_list_item_default);
      sKeys.put("layout/collection_card_list_item_no_image_0", jp.co.galrezo.tobupointapp.R.layout.collection_card_list_item_no_image);
      sKeys.put("layout/collection_card_list_item_premium_0", jp.co.galrezo.tobupointapp.R.layout.collection_card_list_item_premium);
      sKeys.put("layout/collection_card_mission_item_0", jp.co.galrezo.tobupointapp.R.layout.collection_card_mission_item);
      sKeys.put("layout/content_stamp_card_0", jp.co.galrezo.tobupointapp.R.layout.content_stamp_card);
      sKeys.put("layout/content_stamp_rally_0", jp.co.galrezo.tobupointapp.R.layout.content_stamp_rally);
      sKeys.put("layout/countdown_coupon_detail_dialog_0", jp.co.galrezo.tobupointapp.R.layout.countdown_coupon_detail_dialog);
      sKeys.put("layout/custom_cell_favorite_coupon_0", jp.co.galrezo.tobupointapp.R.layout.custom_cell_favorite_coupon);
      sKeys.put("layout/dialog_barcode_layout_0", jp.co.galrezo.tobupointapp.R.layout.dialog_barcode_layout);
      sKeys.put("layout/dialog_custom_barcode_0", jp.co.galrezo.tobupointapp.R.layout.dialog_custom_barcode);
      sKeys.put("layout/dialog_date_picker_0", jp.co.galrezo.tobupointapp.R.layout.dialog_date_picker);
      sKeys.put("layout/dialog_game_question_0", jp.co.galrezo.tobupointapp.R.layout.dialog_game_question);
      sKeys.put("layout/dialog_loading_0", jp.co.galrezo.tobupointapp.R.layout.dialog_loading);
      sKeys.put("layout/family_relation_item_0", jp.co.galrezo.tobupointapp.R.layout.family_relation_item);
      sKeys.put("layout/family_relation_register_item_0", jp.co.galrezo.tobupointapp.R.layout.family_relation_register_item);
      sKeys.put("layout/fragment_benefitslist_0", jp.co.galrezo.tobupointapp.R.layout.fragment_benefitslist);
      sKeys.put("layout/fragment_coupon_card_list_0", jp.co.galrezo.tobupointapp.R.layout.fragment_coupon_card_list);
      sKeys.put("layout/fragment_mile_history_0", jp.co.galrezo.tobupointapp.R.layout.fragment_mile_history);
      sKeys.put("layout/fragment_point_history_0", jp.co.galrezo.tobupointapp.R.layout.fragment_point_history);
      sKeys.put("layout/game_mission_progressbar_view_0", jp.co.galrezo.tobupointapp.R.layout.game_mission_progressbar_view);
      sKeys.put("layout/item_my_station_subway_child_0", jp.co.galrezo.tobupointapp.R.layout.item_my_station_subway_child);
      sKeys.put("layout/item_my_station_subway_parent_0", jp.co.galrezo.tobupointapp.R.layout.item_my_station_subway_parent);
      sKeys.put("layout/item_repeat_mile_0", jp.co.galrezo.tobupointapp.R.layout.item_repeat_mile);
      sKeys.put("layout/layout_home_logged_in_0", jp.co.galrezo.tobupointapp.R.layout.layout_home_logged_in);
      sKeys.put("layout/layout_home_not_logged_in_0", jp.co.galrezo.tobupointapp.R.layout.layout_home_not_logged_in);
      sKeys.put("layout/layout_home_train_no_schedule_0", jp.co.galrezo.tobupointapp.R.layout.layout_home_train_no_schedule);
      sKeys.put("layout/layout_home_train_schedule_error_0", jp.co.galrezo.tobupointapp.R.layout.layout_home_train_schedule_error);
      sKeys.put("layout/layout_item_banner_top_0", jp.co.galrezo.tobupointapp.R.layout.layout_item_banner_top);
      sKeys.put("layout/layout_item_coupon_top_0", jp.co.galrezo.tobupointapp.R.layout.layout_item_coupon_top);
      sKeys.put("layout/layout_item_load_more_expiration_0", jp.co.galrezo.tobupointapp.R.layout.layout_item_load_more_expiration);
      sKeys.put("layout/layout_item_point_expiration_0", jp.co.galrezo.tobupointapp.R.layout.layout_item_point_expiration);
      sKeys.put("layout/layout_item_register_my_station_0", jp.co.galrezo.tobupointapp.R.layout.layout_item_register_my_station);
      sKeys.put("layout/layout_item_station_top_0", jp.co.galrezo.tobupointapp.R.layout.layout_item_station_top);
      sKeys.put("layout/layout_item_train_0", jp.co.galrezo.tobupointapp.R.layout.layout_item_train);
      sKeys.put("layout/layout_select_birthdate_family_relation_0", jp.co.galrezo.tobupointapp.R.layout.layout_select_birthdate_family_relation);
      sKeys.put("layout/layout_top_function_section_0", jp.co.galrezo.tobupointapp.R.layout.layout_top_function_section);
      sKeys.put("layout/member_setting_item_layout_0", jp.co.galrezo.tobupointapp.R.layout.member_setting_item_layout);
      sKeys.put("layout/mission_progressbar_view_0", jp.co.galrezo.tobupointapp.R.layout.mission_progressbar_view);
      sKeys.put("layout/modal_bottom_sheet_content_0", jp.co.galrezo.tobupointapp.R.layout.modal_bottom_sheet_content);
      sKeys.put("layout/nearest_shop_item_0", jp.co.galrezo.tobupointapp.R.layout.nearest_shop_item);
      sKeys.put("layout/recycler_induction_add_favorite_0", jp.co.galrezo.tobupointapp.R.layout.recycler_induction_add_favorite);
      sKeys.put("layout/rowdata_point_history_0", jp.co.galrezo.tobupointapp.R.layout.rowdata_point_history);
      sKeys.put("layout/rowdata_point_history_date_item_0", jp.co.galrezo.tobupointapp.R.layout.rowdata_point_history_date_item);
      sKeys.put("layout/rowdata_point_history_item_0", jp.co.galrezo.tobupointapp.R.layout.rowdata_point_history_item);
      sKeys.put("layout/rowdata_prize_0", jp.co.galrezo.tobupointapp.R.layout.rowdata_prize);
      // Last of the 74 entries, matching local id 74 in the outer class. A put with a repeated key
      // here would replace the earlier resource id rather than add a second entry.
      sKeys.put("layout/standard_collection_card_item_0", jp.co.galrezo.tobupointapp.R.layout.standard_collection_card_item);
    }
  }
}
