/*
 * Stand-in for the RollViewPager library's carousel, on the support ViewPager: shows the adapter's
 * pages, turns to the next one every play delay, and reports a tap with the shown page's position.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends RelativeLayout {
    private final ViewPager pager;
    private final Handler handler = new Handler();
    private final GestureDetector tapDetector;
    private ColorPointHintView hintView;
    private OnItemClickListener onItemClickListener;
    private int playDelay;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            play();
        }
    };

    /**
     * The XML attributes go only to RelativeLayout here, so an attribute such as
     * rollviewpager_play_delay has no effect in this stub and no page turns until setPlayDelay
     * gets a positive value, unlike the library's view, which reads its play delay from those
     * attributes.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pager.getCurrentItem());
                }
                return true;
            }
        });
    }

    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        play();
    }

    /** The support ViewPager's own smooth scroll sets the length of a turn here. */
    public void setAnimationDurtion(int duration) {
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        if (hintView != null) {
            hintView.initView(adapter.getCount());
        }
        play();
    }

    public void setHintView(ColorPointHintView hintView) {
        removeView(this.hintView);
        this.hintView = hintView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, params);
        if (pager.getAdapter() != null) {
            hintView.initView(pager.getAdapter().getCount());
            hintView.setCurrent(pager.getCurrentItem());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void play() {
        handler.removeCallbacks(turn);
        if (playDelay > 0) {
            handler.postDelayed(turn, playDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
