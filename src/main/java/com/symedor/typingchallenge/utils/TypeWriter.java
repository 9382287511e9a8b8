/*
 * A TextView that reveals a string one character at a time. animateText resets the text and
 * schedules characterAdder on the Handler. Each run shows one more character and reposts itself
 * after mDelay until the whole text is shown. For "abc" the runs show "", "a", "ab" and then
 * "abc", and the fourth run stops reposting because mIndex reaches 4.
 */
package com.symedor.typingchallenge.utils;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TypeWriter extends AppCompatTextView {
    private CharSequence mText;
    private int mIndex;
    private long mDelay = 500; //Default 500ms delay


    public TypeWriter(Context context) {
        super(context);
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Handler mHandler = new Handler();
    private Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            setText(mText.subSequence(0, mIndex++));
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;

        setText("");
        // Cancels a running animation, so that two runnables never advance the same mIndex.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    /**
     * Takes effect from the next repost, including in an animation already running.
     */
    public void setCharacterDelay(long delay) {
        mDelay = delay;
    }
}
