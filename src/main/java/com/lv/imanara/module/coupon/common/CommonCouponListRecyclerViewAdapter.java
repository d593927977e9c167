/*
 * Shows a list of CommonCoupon entries as cards in a RecyclerView. The RecyclerView calls
 * onCreateViewHolder to inflate fragment_coupon_card and wrap it in a ViewHolder, which looks up
 * its subviews once. It then calls onBindViewHolder for each visible position to fill the image,
 * title, close date, download count, icon, exchanged stamp and reservation label, mostly through
 * CommonCouponUtils and Picasso. Taps on a card go to the listener given to the constructor. The
 * list is shared by reference with the caller, and setCouponList only swaps that reference, so the
 * adapter must be notified before rows redraw.
 */
package com.lv.imanara.module.coupon.common;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.galrezo.filter.coupon.CouponCountDownManager;
import jp.co.galrezo.tobupointapp.R;

/**
 * アプリクーポン 一覧画面 グリッドビュー用のアダプタ
 */
public class CommonCouponListRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by getItemCount and onBindViewHolder; a null list gives zero rows.
     */
    private ArrayList<CommonCoupon> mCommonCouponList;

    /**
     * Receiver of card taps; it may be null, and then taps do nothing.
     */
    private final CouponListRecyclerViewAdapterInteractionListener mCouponListRecyclerViewAdapterInteractionListener;

    /**
     * Activity used as the Picasso context and passed to CommonCouponUtils for loading the coupon
     * image.
     */
    private final MAActivity mMAActivity;

    public CommonCouponListRecyclerViewAdapter(final ArrayList<CommonCoupon> pCommonCouponList, final CouponListRecyclerViewAdapterInteractionListener pCouponListRecyclerViewAdapterInteractionListener, MAActivity pMAActivity) {
        mCommonCouponList = pCommonCouponList;
        mCouponListRecyclerViewAdapterInteractionListener = pCouponListRecyclerViewAdapterInteractionListener;
        mMAActivity = pMAActivity;
    }

    /**
     * Replaces the list reference without calling any notify method, so RecyclerView keeps showing
     * the old rows until the adapter is notified.
     */
    public void setCouponList(final ArrayList<CommonCoupon> pCouponList) {
        mCommonCouponList = pCouponList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup pParent, final int viewType) {
        // Every row uses the same card layout and viewType is ignored; attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(pParent.getContext()).inflate(R.layout.fragment_coupon_card, pParent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder pViewHolder, final int pPosition) {

        if (mCommonCouponList == null) {
            LogUtil.d("◆mCommonCouponList null");
        }

        final CommonCoupon coupon = mCommonCouponList.get(pPosition);

        final ViewHolder adapterViewHolder = ((ViewHolder) pViewHolder);

        // Visible from the start of binding; the last step of this method sets it back to GONE.
        adapterViewHolder.mProgressBar.setVisibility(View.VISIBLE);

        // The listener reads the list at the position captured during binding, and it does so at
        // tap time, so it uses whatever list the adapter holds then.
        adapterViewHolder.itemView.setOnClickListener(v -> {
            if (mCouponListRecyclerViewAdapterInteractionListener != null) {
                mCouponListRecyclerViewAdapterInteractionListener.onSeeDetailCommonCoupon(mCommonCouponList.get(pPosition));
            }
        });

        // background color
        ((ViewHolder) pViewHolder).mCellBaseLinearLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));

        adapterViewHolder.mCommonCouponImage.setTag(coupon.commonCouponImageUrl);

        CommonCouponUtils.initCommonCouponImage(mMAActivity,
                                                adapterViewHolder.mCommonCouponImage,
                                                (FrameLayout) adapterViewHolder.itemView.findViewById(R.id.grid_item_cover_frame),
                                                adapterViewHolder.mProgressBar,
                                                coupon);

        // Exactly one of the active and inactive images is VISIBLE. Both branches set both views
        // because holders are recycled, and otherwise a view could keep its state from a coupon
        // bound earlier.
        if (coupon.isActiveAsBoolean()) {
            adapterViewHolder.mCommonCouponImage.setVisibility(View.VISIBLE);
            adapterViewHolder.mCommonCouponInactiveImage.setVisibility(View.GONE);
        }
        else {
            adapterViewHolder.mCommonCouponImage.setVisibility(View.GONE);
            adapterViewHolder.mCommonCouponInactiveImage.setVisibility(View.VISIBLE);
            // An empty inactiveImage URL loads the bundled inactive_image drawable directly; a
            // non-empty one loads the URL and falls back to the same drawable on error.
            if (TextUtils.isEmpty(coupon.inactiveImage)) {
                Picasso.with(mMAActivity).load(R.drawable.inactive_image).into(adapterViewHolder.mCommonCouponInactiveImage);
            }
            else {
                Picasso.with(mMAActivity).load(coupon.inactiveImage).error(R.drawable.inactive_image).into(adapterViewHolder.mCommonCouponInactiveImage);
            }
        }

        // クーポンのタイトル
        CommonCouponUtils.initCommonCouponTitle(0, adapterViewHolder.mCommonCouponTitle, coupon);

        // クーポンの終了日
        CommonCouponUtils.initHolderCommonCouponCloseDate(adapterViewHolder.mCloseDate, coupon);

        // クーポンの発券枚数
        CommonCouponUtils.initCommonCouponDownloadCount(adapterViewHolder.mDownloadCount, coupon);

        CommonCouponUtils.initCommonCouponIndividualIcon(adapterViewHolder.mCommonCouponIndividualIcon, coupon);

        // 交換済クーポン
        CouponCountDownManager.CouponKey key = new CouponCountDownManager.CouponKey(coupon.commonCouponId, coupon.couponType);
        // The finished stamp and time show only when the coupon is exchanged and
        // CouponCountDownManager has no running countdown for the key (commonCouponId,
        // couponType). Example: an exchanged coupon whose countdown is still running hides the
        // stamp; the first bind after the countdown ends shows it with the exchange date.
        if (CouponCountDownManager.getInstance().isNowCountDownCoupon(key) || !coupon.isExchanged()) {
            // カウントダウン中のクーポンと未交換クーポンは済スタンプを消す
            adapterViewHolder.mFinishedStampLayout.setVisibility(View.GONE);
            adapterViewHolder.mFinishedTime.setVisibility(View.GONE);
        }
        else {
            adapterViewHolder.mFinishedStampLayout.setVisibility(View.VISIBLE);
            String time = CommonCouponUtils.getExchangeDateString(coupon.couponExchangeCreated);
            adapterViewHolder.mFinishedTime.setText(time);
            adapterViewHolder.mFinishedTime.setVisibility(View.VISIBLE);
        }

        // 予約クーポンラベル
        if (CommonCouponUtils.isReservationCoupon(coupon)) {
            adapterViewHolder.mReservationLabel.setVisibility(View.VISIBLE);
        }
        else {
            // Set GONE explicitly because a recycled holder may still show the label from a
            // reservation coupon bound earlier.
            adapterViewHolder.mReservationLabel.setVisibility(View.GONE);
        }

        adapterViewHolder.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not called in that case.
        return mCommonCouponList == null ? 0 : mCommonCouponList.size();
    }

    /**
     * Holds the card's subviews, found once per inflated view so each bind avoids repeating the
     * findViewById lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView mCommonCouponImage;
        final ImageView mCommonCouponInactiveImage;
        final TextView mCommonCouponTitle;
        final ImageView mCommonCouponIndividualIcon;
        final TextView mDownloadCount;
        final TextView mReservationLabel;
        final TextView mCloseDate;
        final ProgressBar mProgressBar;
        final LinearLayout mCellBaseLinearLayout;
        final ConstraintLayout mFinishedStampLayout;
        final TextView mFinishedTime;

        ViewHolder(View view) {
            super(view);
            mCommonCouponImage = (ImageView) view.findViewById(R.id.common_coupon_images);
            mCommonCouponInactiveImage = (ImageView) view.findViewById(R.id.common_coupon_inactive_images);
            mCommonCouponTitle = (TextView) view.findViewById(R.id.common_coupon_title);
            mCommonCouponIndividualIcon = (ImageView) view.findViewById(R.id.common_coupon_individual_icon);
            mDownloadCount = (TextView) view.findViewById(R.id.download_count);
            mReservationLabel = (TextView) view.findViewById(R.id.reservation_label);
            mCloseDate = (TextView) view.findViewById(R.id.close_date);
            mProgressBar = view.findViewById(R.id.image_load_progress);
            mCellBaseLinearLayout = (LinearLayout) view.findViewById(R.id.cell_base_linearlayout);
            mFinishedStampLayout = (ConstraintLayout) view.findViewById(R.id.finished_stamp_layout);
            mFinishedTime = (TextView) view.findViewById(R.id.finished_time);
        }
    }

    /**
     * Implemented by the caller that opens coupon details; it receives the coupon of the tapped
     * card.
     */
    public interface CouponListRecyclerViewAdapterInteractionListener {
        void onSeeDetailCommonCoupon(final CommonCoupon pCommonCoupon);
    }
}
