package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the auto image slider, which no registry here serves: shows one page of its
 * adapter at a time and, once startAutoCycle is called, moves to the next page every
 * setScrollTimeInSec seconds, turning back at each end. Pages change without animation or
 * indicator.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private int step = 1;
    private long scrollTimeMillis = 2000;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (count > 1) {
                if (position + step < 0 || position + step >= count) {
                    step = -step;
                }
                showPage(position + step);
            }
            postDelayed(this, scrollTimeMillis);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    @SuppressWarnings("unchecked")
    private void showPage(int page) {
        position = page;
        if (page < adapter.getCount()) {
            adapter.onBindViewHolder(holder, page);
        }
    }

    public void setScrollTimeInSec(int time) {
        scrollTimeMillis = time * 1000L;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeMillis);
    }

    /**
     * Back and forth is the one direction there is.
     */
    public void setAutoCycleDirection(int direction) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setIndicatorVisibility(boolean visibility) {
    }

    public void setIndicatorRadius(int radius) {
    }
}
