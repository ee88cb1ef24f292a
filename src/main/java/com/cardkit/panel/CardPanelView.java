package com.cardkit.panel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The card panel of the onboarding card page: a panel that shows the card's text. */
public class CardPanelView extends AppCompatTextView {
    public CardPanelView(Context context) {
        super(context);
    }

    public CardPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
