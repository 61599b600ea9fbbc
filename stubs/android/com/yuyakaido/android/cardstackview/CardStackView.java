// Stand-in for CardStackView (com.yuyakaido.android.cardstackview), which is not served here: the layouts hold it as a plain
// RecyclerView, and nothing calls a member of its own.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
