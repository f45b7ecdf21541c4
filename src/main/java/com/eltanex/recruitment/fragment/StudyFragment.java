/*
 * Shows one web page in a WebView inside a fragment, with a titled nav bar and a back arrow.
 * initView must run before initData, because initData uses the views and fields that initView
 * fills. initView also registers the fragment as MainActivity's back-touch listener. Nav-bar taps
 * and the activity's back callback both go through backPage. backPage either steps back in the
 * WebView history or sets the static MainActivity.isFinish flag. The back arrow's visibility
 * follows webView.canGoBack(); it is refreshed after each finished page, load error and goBack.
 */
package com.eltanex.recruitment.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltanex.recruitment.R;
import com.eltanex.recruitment.activity.MainActivity;
import com.eltanex.recruitment.utils.ToastUtils;

public class StudyFragment extends Fragment implements View.OnClickListener, MainActivity.BackTouchLinstener{

    /**
     * Start page; URLUtil.isValidUrl checks it before the first load, and an invalid value only
     * produces a long toast.
     */
    private final String URL = "http://apph5.recruit.example/driverstudy/driver-study/index.html";
    private WebView webView;
    private MainActivity mainActivity;
    private ProgressBar progressBar;
    private LinearLayout mLlLeftPanel;
    private ImageView mIvBack;
    private TextView mTvNavTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h5,container,false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        // The cast ties this fragment to MainActivity; hosting it in any other activity throws
        // ClassCastException here.
        mainActivity= (MainActivity) getActivity();
        mainActivity.setBackTouchListenear(this);
        // Clears the shared flag for a newly created view, so it starts as "do not finish" until
        // backPage finds no history left.
        MainActivity.isFinish = false;
        webView = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.myProgressBar);
        mLlLeftPanel = view.findViewById(R.id.ll_left_panel);
        mIvBack = view.findViewById(R.id.iv_nav_left);
        mTvNavTitle = view.findViewById(R.id.tv_nav_title);
        mTvNavTitle.setVisibility(View.VISIBLE);
        mTvNavTitle.setText(R.string.study);
        mLlLeftPanel.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }

    /**
     * Shows the arrow only when the WebView history holds an earlier entry, so on the first page
     * it is GONE.
     */
    private void loadFinishView() {
        if (webView.canGoBack()){
            mIvBack.setVisibility(View.VISIBLE);
        }else {
            mIvBack.setVisibility(View.GONE);
        }
    }

    //Java代码中的数据绑定等逻辑
    private void initData() {
        // showLongToast throws unless ToastUtils.init ran earlier in the app.
        if (URLUtil.isValidUrl(URL)){
            webView.loadUrl(URL);//加载url
        }else {
            ToastUtils.showLongToast("url格式不正确");
        }
        WebSettings webSettings = webView.getSettings();
        //允许webview是对象和javascript进行交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        /**
         * 字体大小控制
         */
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value re-shows a hidden bar and sets its
                // progress, so a later load brings it back. Example: 40 shows the bar at 40, then
                // 100 hides it.
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }else {
                    if (View.GONE == progressBar.getVisibility()){
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // History can change once a page finishes, so the arrow state is recomputed here.
                loadFinishView();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Short toast on a load error; the arrow is also refreshed so it matches the
                // history left after the failure.
                ToastUtils.showToast("加载失败，请检查网络");
                loadFinishView();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every followed link inside this WebView; returning true stops the system
                // from handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
        webView.loadUrl(URL);
    }
    //按键设置
    private void backPage() {
        // With history, goes back one page and keeps isFinish false; with none, sets isFinish true
        // and does nothing else here.
        if (webView.canGoBack()){ //返回上一个界面
            webView.goBack();
            loadFinishView();
            MainActivity.isFinish = false;
        }else {
            MainActivity.isFinish = true;
        }
    }

    @Override
    public void onClick(View v) {
        // The left panel and the arrow icon act the same way, both calling backPage.
        switch (v.getId()){
            case R.id.ll_left_panel:
                backPage();
                break;
            case R.id.iv_nav_left:
                backPage();
                break;
        }
    }

    @Override
    public void onBackTouch() {
        backPage();
    }


}
