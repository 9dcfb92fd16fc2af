/*
 * Stand-in for the NiceVideoPlayer library's controller: shows the title, length and cover image
 * it is given.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends LinearLayout {
    private final TextView title;
    private final TextView length;
    private final ImageView image;

    public TxVideoPlayerController(Context context) {
        super(context);
        setOrientation(VERTICAL);
        image = new ImageView(context);
        title = new TextView(context);
        length = new TextView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(title);
        addView(length);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * There is no hour field here, so 3725000 ms shows as 62:05, where the library's controller
     * shows 01:02:05.
     */
    public void setLenght(long length) {
        long seconds = length / 1000;
        this.length.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    public ImageView imageView() {
        return image;
    }
}
