/*
 * Hosts the study page fragment and lets a registered listener decide, through isFinish, whether a
 * back press closes the activity.
 */
package com.eltanex.recruitment.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.eltanex.recruitment.fragment.StudyFragment;
import com.eltanex.recruitment.utils.SpUtils;
import com.eltanex.recruitment.utils.ToastUtils;

/**
 * The app's start: sets up the utils and shows the study page. The back key first asks the registered
 * listener, which sets isFinish, and finishes only when isFinish is true.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Static, so one value is shared by every instance and kept between presses until the listener
     * writes it again.
     */
    public static boolean isFinish;

    private BackTouchLinstener backTouchListener;

    public interface BackTouchLinstener {
        void onBackTouch();
    }

    public void setBackTouchListenear(BackTouchLinstener listener) {
        backTouchListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both inits run before the fragment is added, because the utils throw until they have
        // been inited.
        ToastUtils.init(getApplicationContext());
        SpUtils.getInstance().init(getApplicationContext());
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new StudyFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The listener runs before isFinish is read, so whatever it writes decides this very
        // press; a listener must already be set.
        backTouchListener.onBackTouch();
        if (isFinish) {
            super.onBackPressed();
        }
    }
}
