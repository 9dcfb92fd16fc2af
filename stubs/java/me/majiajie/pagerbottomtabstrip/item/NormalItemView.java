/*
 * Stand-in for the PagerBottomTabStrip library's plain tab item: an icon over a title, each with a
 * default and a checked look.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class NormalItemView extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private int defaultDrawable, checkedDrawable;
    private int defaultColor, checkedColor;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        addView(title);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    private void refresh() {
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
