package com.eltanex.recruitment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltanex.recruitment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String STUDY_URL = "http://apph5.recruit.example/driverstudy/driver-study/index.html";

    @Test
    public void startShowsTheStudyPageAndBackAtTheFirstPageFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_nav_title);
        WebView webView = activity.findViewById(R.id.webview);

        assertEquals(activity.getString(R.string.study), title.getText().toString());
        assertEquals(STUDY_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_nav_left).getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
