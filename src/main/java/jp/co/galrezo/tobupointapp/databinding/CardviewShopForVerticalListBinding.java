/*
 * Holds typed references to every view of one shop card from the cardview_shop_for_vertical_list
 * layout. Its fields match the horizontal card's, with three differences: the FrameLayout root is
 * itself the card, the image is a RoundImageView, and there are no optional separator views. Both
 * inflate overloads end in bind. bind checks each required child in a fixed order and throws
 * naming the first missing id; on success every field is non-null.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lv.imanara.core.model.view.component.RoundImageView;

import jp.co.galrezo.tobupointapp.R;

public final class CardviewShopForVerticalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView businessHours;

  @NonNull
  public final TextView businessName;

  /**
   * This field refers to the same object that getRoot returns, because bind passes the root in
   * both places.
   */
  @NonNull
  public final FrameLayout cardview;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponLimit;

  @NonNull
  public final ImageView couponLimitIcon;

  @NonNull
  public final TextView discountWord;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  /**
   * Typed as RoundImageView so callers can use that class's own methods without casting.
   */
  @NonNull
  public final RoundImageView img;

  @NonNull
  public final FrameLayout imgBase;

  @NonNull
  public final TextView limitTime;

  @NonNull
  public final ImageView limitTimeIcon;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final TextView shopMarkerCampaign;

  @NonNull
  public final TextView shopMarkerTamaru;

  @NonNull
  public final TextView shopMarkerTsukaeru;

  @NonNull
  public final LinearLayout shopMarkers;

  @NonNull
  public final TextView shopName;

  private CardviewShopForVerticalListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView businessHours, @NonNull TextView businessName,
      @NonNull FrameLayout cardview, @NonNull LinearLayout couponLayout,
      @NonNull TextView couponLimit, @NonNull ImageView couponLimitIcon,
      @NonNull TextView discountWord, @NonNull TextView distance, @NonNull ImageView distanceIcon,
      @NonNull RoundImageView img, @NonNull FrameLayout imgBase, @NonNull TextView limitTime,
      @NonNull ImageView limitTimeIcon, @NonNull TextView shopAddress,
      @NonNull LinearLayout shopLayout, @NonNull TextView shopMarkerCampaign,
      @NonNull TextView shopMarkerTamaru, @NonNull TextView shopMarkerTsukaeru,
      @NonNull LinearLayout shopMarkers, @NonNull TextView shopName) {
    this.rootView = rootView;
    this.businessHours = businessHours;
    this.businessName = businessName;
    this.cardview = cardview;
    this.couponLayout = couponLayout;
    this.couponLimit = couponLimit;
    this.couponLimitIcon = couponLimitIcon;
    this.discountWord = discountWord;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.img = img;
    this.imgBase = imgBase;
    this.limitTime = limitTime;
    this.limitTimeIcon = limitTimeIcon;
    this.shopAddress = shopAddress;
    this.shopLayout = shopLayout;
    this.shopMarkerCampaign = shopMarkerCampaign;
    this.shopMarkerTamaru = shopMarkerTamaru;
    this.shopMarkerTsukaeru = shopMarkerTsukaeru;
    this.shopMarkers = shopMarkers;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewShopForVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewShopForVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind always receives the FrameLayout root. Attaching
    // happens just below, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.cardview_shop_for_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewShopForVerticalListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // If several views are missing, only the first one in this order is reported; for example, a
      // missing business hours hides a missing shop_name.
      id = R.id.businessHours;
      TextView businessHours = ViewBindings.findChildViewById(rootView, id);
      if (businessHours == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      // The lookup helper searches only below the root, and here the card is the root, so it is
      // taken by cast. id is left unchanged because this step cannot fail as a missing view; a
      // non-FrameLayout root throws ClassCastException instead.
      FrameLayout cardview = (FrameLayout) rootView;

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_limit;
      TextView couponLimit = ViewBindings.findChildViewById(rootView, id);
      if (couponLimit == null) {
        break missingId;
      }

      id = R.id.coupon_limit_icon;
      ImageView couponLimitIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitIcon == null) {
        break missingId;
      }

      id = R.id.discount_word;
      TextView discountWord = ViewBindings.findChildViewById(rootView, id);
      if (discountWord == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_icon;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.img;
      // The typed assignment checks the found view's class, so a plain ImageView carrying this id
      // fails with ClassCastException rather than the missing-view error.
      RoundImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_base;
      FrameLayout imgBase = ViewBindings.findChildViewById(rootView, id);
      if (imgBase == null) {
        break missingId;
      }

      id = R.id.limit_time;
      TextView limitTime = ViewBindings.findChildViewById(rootView, id);
      if (limitTime == null) {
        break missingId;
      }

      id = R.id.limit_time_icon;
      ImageView limitTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeIcon == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      LinearLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shop_marker_campaign;
      TextView shopMarkerCampaign = ViewBindings.findChildViewById(rootView, id);
      if (shopMarkerCampaign == null) {
        break missingId;
      }

      id = R.id.shop_marker_tamaru;
      TextView shopMarkerTamaru = ViewBindings.findChildViewById(rootView, id);
      if (shopMarkerTamaru == null) {
        break missingId;
      }

      id = R.id.shop_marker_tsukaeru;
      TextView shopMarkerTsukaeru = ViewBindings.findChildViewById(rootView, id);
      if (shopMarkerTsukaeru == null) {
        break missingId;
      }

      id = R.id.shop_markers;
      LinearLayout shopMarkers = ViewBindings.findChildViewById(rootView, id);
      if (shopMarkers == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardview, which makes both fields
      // the same object.
      return new CardviewShopForVerticalListBinding((FrameLayout) rootView, businessHours,
          businessName, cardview, couponLayout, couponLimit, couponLimitIcon, discountWord, distance,
          distanceIcon, img, imgBase, limitTime, limitTimeIcon, shopAddress, shopLayout,
          shopMarkerCampaign, shopMarkerTamaru, shopMarkerTsukaeru, shopMarkers, shopName);
    }
    // id still holds the last id assigned before the break, which is the failed lookup, because
    // the cast step above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
