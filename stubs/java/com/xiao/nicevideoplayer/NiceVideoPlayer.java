/*
 * Stand-in for the NiceVideoPlayer library's player view. A video renderer is not rebuilt here:
 * this view keeps and shows the URL it is set up with and the controller it is given.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class NiceVideoPlayer extends LinearLayout {
    public static final int TYPE_IJK = 111;

    private final TextView urlView;
    private TxVideoPlayerController controller;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        urlView = new TextView(context);
        addView(urlView);
    }

    /** The stand-in has one kind of player, whatever the type. */
    public void setPlayerType(int playerType) {
    }

    /**
     * Registers as the current player already at set-up, which releases any other player's URL and
     * controller; the library does this only on start.
     */
    public void setUp(String url, Map<String, String> headers) {
        urlView.setText(url);
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        addView(controller);
    }

    void release() {
        urlView.setText(null);
        removeView(controller);
        controller = null;
    }
}
