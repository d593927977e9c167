/*
 * Builds one row per StampCard for an ArrayAdapter-backed list. Each row reuses or inflates its
 * binding, then sets the card title and loads the header image with Picasso. A card with an empty
 * header image URL gets the bundled header image, and a URL that fails to load falls back to the
 * no-image drawable.
 */
package com.lv.imanara.module.stamp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.lv.imanara.core.maapi.result.entity.StampCard;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.RowdataStampcardListBinding;

/**
 * Rows of the stamp card selection dialog: the card's header image and title.
 */
public class StampCardListAdapter extends ArrayAdapter<StampCard> {

    public StampCardListAdapter(Context context, ArrayList<StampCard> stampCards) {
        // Resource id 0 is passed because getView inflates its own data-binding row and never uses
        // ArrayAdapter's default text-view layout.
        super(context, 0, stampCards);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is rebound instead of re-inflated; new rows are inflated against parent
        // without attaching, since the ListView attaches the returned root itself.
        RowdataStampcardListBinding binding = convertView == null
                ? RowdataStampcardListBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : RowdataStampcardListBinding.bind(convertView);
        StampCard stampCard = getItem(position);
        binding.stampcardTitle.setText(stampCard.cardTitle);
        if (TextUtils.isEmpty(stampCard.headerImage)) {
            Picasso.with(getContext()).load(R.drawable.stamp_header_image).into(binding.stampcardImage);
        } else {
            Picasso.with(getContext()).load(stampCard.headerImage).error(R.drawable.no_image).into(binding.stampcardImage);
        }
        return binding.getRoot();
    }
}
