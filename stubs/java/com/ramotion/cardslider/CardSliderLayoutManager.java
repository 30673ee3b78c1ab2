/*
 * Stand-in for the card slider library's layout manager, which no registry serves: a horizontal
 * LinearLayoutManager whose active card is the one CardSnapHelper snaps to.
 */
package com.ramotion.cardslider;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CardSliderLayoutManager extends LinearLayoutManager {

    public CardSliderLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    /** The adapter position of the card nearest the snap point, or NO_POSITION when there is none. */
    public int getActiveCardPosition() {
        View card = new CardSnapHelper().findSnapView(this);
        return card == null ? RecyclerView.NO_POSITION : getPosition(card);
    }
}
