/*
 * Shows ten image cards in random order in a snapping card slider, and opens SmsActivity for the
 * active card when the video button is tapped. onCreate binds the views, sets up the slider and
 * snap helper, and hands the shuffled list to the adapter. A scroll listener records the settled
 * active card in currentPosition, and the click handler uses that index in items to choose the
 * image resource to pass on.
 */
package com.mellafen.app.tube;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellafen.app.adapter.GirlAdapter;
import com.mellafen.app.model.GirlItem;
import com.mellafen.app.sms.SmsActivity;
import com.mellafen.app.ui.FontApplier;
import com.mellafen.chatroulette.R;
import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.CardSnapHelper;

import java.util.ArrayList;
import java.util.Collections;

public class TubeActivity extends AppCompatActivity {


    @BindView(R.id.videoBtn)
    ImageView videoBtn;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Kept so the scroll listener can ask for the active card without casting the RecyclerView's
     * manager each time.
     */
    private CardSliderLayoutManager layoutManager;

    /**
     * Index into items of the last settled active card; it stays 0 until a scroll settles, so a
     * tap before any scroll sends the first shuffled card.
     */
    private int currentPosition = 0;


    /**
     * Shared by the adapter and the click handler, so a position means the same card in both.
     */
    ArrayList<GirlItem> items;

    public ArrayList<GirlItem> buildShuffledItems() {
        ArrayList<GirlItem> list = new ArrayList<>();

        list.add(new GirlItem(null,R.drawable.i1));
        list.add(new GirlItem(null,R.drawable.i2));
        list.add(new GirlItem(null,R.drawable.i3));
        list.add(new GirlItem(null,R.drawable.i4));
        list.add(new GirlItem(null,R.drawable.i5));
        list.add(new GirlItem(null,R.drawable.i6));
        list.add(new GirlItem(null,R.drawable.i7));
        list.add(new GirlItem(null,R.drawable.i8));
        list.add(new GirlItem(null,R.drawable.i9));
        list.add(new GirlItem(null,R.drawable.i10));
        // The order changes on each call; since onCreate calls this, a recreated activity shows a
        // new order.
        Collections.shuffle(list);
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tube);
        ButterKnife.bind(this);

        FontApplier fontApplier = new FontApplier(this);
        setSupportActionBar(toolbar);
        fontApplier.applyFont(title);
        fontApplier.applyFont(text);



        recyclerView.setLayoutManager(new CardSliderLayoutManager(this));
        layoutManager = (CardSliderLayoutManager) recyclerView.getLayoutManager();

        new CardSnapHelper()
                .attachToRecyclerView(recyclerView);



        items = buildShuffledItems();

        recyclerView.setAdapter(new GirlAdapter(items));
        recyclerView.setHasFixedSize(true);


        // The NO_POSITION check below keeps currentPosition usable as a list index, since the
        // click handler passes it straight to items.get.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Remember the active card once scrolling has settled
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.getActiveCardPosition() != RecyclerView.NO_POSITION) {
                    currentPosition = layoutManager.getActiveCardPosition();
                }
            }
        });


    }

    @OnClick(R.id.videoBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videoBtn:
                // Only the drawable resource id is passed, under the "girl" extra, not the
                // GirlItem itself.
                startActivity(new Intent(this, SmsActivity.class).putExtra("girl",items.get(currentPosition).imageRes));
                break;
        }
    }
}
