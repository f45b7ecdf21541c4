/*
 * Robolectric tests that start MainActivity and check the study page it shows: its title, loaded
 * URL, JavaScript setting, link handling, progress bar, back arrow and back navigation. Each test
 * works through the WebView's shadow, which records loads and goBack calls and lets a test set
 * whether history exists, then drives the page's clients or views directly.
 */
package com.eltanex.recruitment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltanex.recruitment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;
    private View backArrow;

    @Before
    public void start() {
        // setup() runs onCreate through onResume, so the study fragment and its views exist before
        // the lookups below.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.webview);
        shadowWebView = shadowOf(webView);
        backArrow = activity.findViewById(R.id.iv_nav_left);
    }

    @Test
    public void startShowsTheStudyPageAndBackAtTheFirstPageFinishes() {
        TextView title = activity.findViewById(R.id.tv_nav_title);
        assertEquals(activity.getString(R.string.study), title.getText().toString());
        assertEquals("http://apph5.recruit.example/driverstudy/driver-study/index.html",
                shadowWebView.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, backArrow.getVisibility());

        // A fresh WebView has no history, so this back press falls through to finishing the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenInTheSameWebView() {
        WebViewClient client = shadowWebView.getWebViewClient();
        // Returning true means the client took the URL itself, loading it into the same WebView,
        // as the next assertion shows.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://apph5.recruit.example/next.html"));
        assertEquals("http://apph5.recruit.example/next.html", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void progressBarShowsUntilOneHundredAndAgainOnTheNextLoad() {
        WebChromeClient chrome = shadowWebView.getWebChromeClient();
        ProgressBar bar = activity.findViewById(R.id.myProgressBar);
        // Trace: 40 shows the bar at 40, 100 hides it, then 30 from a new load shows it again at
        // 30.
        chrome.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        chrome.onProgressChanged(webView, 30);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(30, bar.getProgress());
    }

    @Test
    public void backArrowFollowsHistoryAfterALoadOrAFailedLoad() {
        WebViewClient client = shadowWebView.getWebViewClient();
        shadowWebView.setCanGoBack(true);
        // The arrow's visibility is recomputed from canGoBack on each finished or failed load, so
        // the stubbed history must be set before the callback.
        client.onPageFinished(webView, "http://apph5.recruit.example/next.html");
        assertEquals(View.VISIBLE, backArrow.getVisibility());

        shadowWebView.setCanGoBack(false);
        // A failed load also shows an error toast.
        client.onReceivedError(webView, -2, "offline", "http://apph5.recruit.example/next.html");
        assertEquals(View.GONE, backArrow.getVisibility());
        assertEquals("加载失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyArrowAndLeftPanelStepBackThroughHistory() {
        shadowWebView.setCanGoBack(true);
        activity.onBackPressed();
        backArrow.performClick();
        activity.findViewById(R.id.ll_left_panel).performClick();
        // One goBack for each of the three paths, and with history present the back key does not
        // finish the activity.
        assertEquals(3, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }
}
