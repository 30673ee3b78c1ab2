package com.mellafen.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mellafen.app.holder.GirlHOlder;
import com.mellafen.app.model.GirlItem;
import com.mellafen.chatroulette.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GirlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GirlItem> girls;

    public GirlAdapter(ArrayList<GirlItem> girls) {
        super();
        this.girls = girls;


    }

    @Override
    public int getItemCount() {
        return girls != null ? girls.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.girl, parent, false);

        return new GirlHOlder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GirlHOlder myHolder = (GirlHOlder) holder;

        Picasso.with(myHolder.circleImage.getContext()).load(girls.get(position).imageRes).into(myHolder.circleImage);


    }
}
