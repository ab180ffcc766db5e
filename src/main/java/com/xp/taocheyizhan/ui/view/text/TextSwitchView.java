package com.xp.taocheyizhan.ui.view.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * One line of text that switches to the next of its resources after each still time, in a loop;
 * a tap reports the index shown.
 */
public class TextSwitchView extends TextSwitcher {
    private final SwitchHandler handler = new SwitchHandler(this);
    private String[] resources = new String[0];
    private long stillTime = 3000L;
    int currentIndex;
    OnItemClickListener onItemClickListener;

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return view;
        });
        setOnClickListener(new SwitchClickListener(this));
    }

    public void setResources(String[] resources) {
        // Null becomes an empty array, which makes updateText show nothing.
        this.resources = resources == null ? new String[0] : resources;
        currentIndex = 0;
    }

    /** Shows the current text now and switches every {@code time} ms. */
    public void setTextStillTime(long time) {
        stillTime = time;
        updateText();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    int nextIndex() {
        // Wraps to the start: with 3 strings, index 2 is followed by 0; with none it returns 0.
        return resources.length == 0 ? 0 : (currentIndex + 1) % resources.length;
    }

    void updateText() {
        // Any pending switch is dropped first, so repeated calls never leave two timers running.
        handler.removeMessages(1);
        if (resources.length == 0) {
            return;
        }
        setText(resources[currentIndex]);
        // A single string stays on screen with no timer.
        if (resources.length > 1) {
            handler.sendEmptyMessageDelayed(1, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops queued switches once the view leaves the window.
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
