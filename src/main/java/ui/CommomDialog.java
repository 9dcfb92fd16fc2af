/*
 * Shows a two-button dialog and reports the choice to a listener. Title and text are held in
 * fields and written into the layout in onCreate. Both buttons share one click handler, which
 * passes the dialog and whether submit was pressed.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xiao.nicevieoplayer.R;

/**
 * A dialog with a title, a text and two buttons. Each button tells the listener whether it
 * confirms.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    private String title;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) with a String form that only stores the title and
     * returns this for chaining. It must be called before the dialog is first shown, since
     * onCreate reads it once.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touching outside does not close it, and the dialog never dismisses itself, so the
        // listener must call dismiss.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.commom_title)).setText(title);
        ((TextView) findViewById(R.id.commom_content)).setText(content);
        findViewById(R.id.commom_submit).setOnClickListener(this);
        findViewById(R.id.commom_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than submit, which here can only be cancel, reports false.
        listener.onClick(this, v.getId() == R.id.commom_submit);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
