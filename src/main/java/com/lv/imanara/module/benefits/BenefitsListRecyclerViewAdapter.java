/*
 * The rows depend on two facts: whether a header slot exists (showHeader on a shop tab) and
 * whether the list is empty. The header uses its own binding. Item rows and the empty row share
 * one layout whose card and no-item views switch visibility, so one holder class serves both.
 * setBenefitDataList stores a copy, so later changes to the caller's list are not seen.
 */
package com.lv.imanara.module.benefits;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.RowdataBenefitHeaderBinding;

/**
 * お得な情報の一覧。特典が無い時は「特典なし」の一行を出し、そのタップで
 * お店のタブならお店探し、それ以外なら取り直しをリスナーへ伝える。
 * showHeader が true でお店のタブの時は、先頭にお店を探してお気に入りに追加するボタンを置く。
 */
public class BenefitsListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_EMPTY = 2;

    private final BenefitCategory benefitCategory;
    private final BenefitsListFragment.OnListFragmentInteractionListener listener;
    private final boolean showHeader;
    private List<BenefitData> benefitDataList;

    public BenefitsListRecyclerViewAdapter(BenefitCategory benefitCategory, List<BenefitData> benefitDataList,
                                           BenefitsListFragment.OnListFragmentInteractionListener listener, boolean showHeader) {
        this.benefitCategory = benefitCategory;
        this.listener = listener;
        this.showHeader = showHeader;
        setBenefitDataList(benefitDataList);
    }

    public void setBenefitDataList(List<BenefitData> benefitDataList) {
        // null becomes an empty list, which is shown as the single empty row.
        this.benefitDataList = benefitDataList == null ? new ArrayList<>() : new ArrayList<>(benefitDataList);
    }

    private boolean hasHeader() {
        return showHeader && benefitCategory.isShopBenefitCategory();
    }

    @Override
    public int getItemCount() {
        // Example: a shop tab with a header and 3 items gives 4 rows. The same tab with no items
        // gives 2 (header plus empty row). Any other tab with no items gives 1.
        return (hasHeader() ? 1 : 0) + Math.max(benefitDataList.size(), 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The header can only take position 0.
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        // When the list is empty, every non-header position is the empty row. Otherwise every
        // non-header position is an item.
        return benefitDataList.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER) {
            RowdataBenefitHeaderBinding header = RowdataBenefitHeaderBinding.inflate(inflater, parent, false);
            header.headerButton.setOnClickListener(v -> {
                if (listener != null) listener.onSearchShopAndAddToFavoriteButtonClick();
            });
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(header.getRoot()) {
            };
        }
        // VIEW_TYPE_ITEM and VIEW_TYPE_EMPTY inflate the same layout, and onBindViewHolder decides
        // which part is visible.
        return new ItemViewHolder(inflater.inflate(R.layout.rowdata_benefit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind beyond the click set when it was created.
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        boolean empty = benefitDataList.isEmpty();
        // Both visibilities are set on every bind, because a recycled holder may last have shown
        // the other state.
        itemHolder.card.setVisibility(empty ? View.GONE : View.VISIBLE);
        itemHolder.noItem.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            boolean shop = benefitCategory.isShopBenefitCategory();
            itemHolder.noItemTitle.setText(shop ? "お気に入りのお店のお知らせはありません" : "お知らせはありません");
            itemHolder.noItemText.setText(shop ? "お店を探してお気に入りに登録しましょう" : "タップして再読み込み");
            // The click is set again on each bind and replaces any earlier one. On a shop tab it
            // leads to shop search, on any other tab to a full refetch.
            itemHolder.noItem.setOnClickListener(v -> {
                if (listener == null) return;
                if (shop) {
                    listener.onSearchShopAndAddToFavoriteButtonClick();
                } else {
                    listener.onFetchAllButtonClick();
                }
            });
            return;
        }
        // The header shifts items down by one. Example: with a header, position 1 reads index 0.
        final BenefitData data = benefitDataList.get(position - (hasHeader() ? 1 : 0));
        itemHolder.title.setText(data.benefitTitle);
        itemHolder.title.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
        // The icon is set both ways for the same reason: recycled rows keep their last state.
        itemHolder.individualIcon.setVisibility(data.isIndividualBenefit() ? View.VISIBLE : View.GONE);
        // The same drawable is shown while the image loads and if loading fails.
        Glide.with(itemHolder.image.getContext())
                .load(data.benefitImage)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(itemHolder.image);
        // Each bind captures its own data, so a recycled card opens the item it now shows.
        itemHolder.card.setOnClickListener(v -> {
            if (listener != null) listener.onSeeDetail(data);
        });
    }

    /**
     * Views are looked up once when the holder is created. The no-item fields serve the empty row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final View card;
        final ImageView image;
        final ImageView individualIcon;
        final TextView title;
        final View noItem;
        final TextView noItemTitle;
        final TextView noItemText;

        ItemViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.benefit_item_card);
            image = view.findViewById(R.id.benefit_image);
            individualIcon = view.findViewById(R.id.benefit_individual_icon);
            title = view.findViewById(R.id.benefit_title);
            noItem = view.findViewById(R.id.no_benefit_item);
            noItemTitle = view.findViewById(R.id.no_benefit_title);
            noItemText = view.findViewById(R.id.no_benefit_text);
        }
    }
}
