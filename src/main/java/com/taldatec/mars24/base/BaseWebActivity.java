/*
 * Two loadUrl forms start a subclass: one passes url, title and a recommend flag, the other passes
 * url, news id, channel id and share data. initData reads all six extras back whichever form was
 * used, so those the caller did not set come back as null, 0 or false. initView then builds the
 * AgentWeb view inside getWebViewContent and opens mUrl; listeners registered through RxManager.on
 * with "WEB_LOADED" receive each finished URL.
 */
package com.taldatec.mars24.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;

/**
 * Base of the screens that show a web page (NewsActivity, WebActivity). The page, its title, the
 * news id, channel and share data come in the extras that loadUrl writes; the page is put into
 * getWebViewContent, and "WEB_LOADED" is posted with the URL when it has loaded.
 */
public abstract class BaseWebActivity<SV extends ViewDataBinding> extends BaseActivity<SV> {
    protected AgentWeb mAgentWeb;
    protected String mUrl;
    protected String mTitle;
    protected String mNewsId;
    protected int mChannelId;
    protected ShareData mShareBean;
    protected boolean mIsRecommend;
    protected boolean mNeedUpLoad = true;

    public static void loadUrl(Context context, String url, String title, Class<?> cls) {
        // Same as the five-argument form with isRecommend set to false.
        loadUrl(context, url, title, cls, false);
    }

    public static void loadUrl(Context context, String url, String title, Class<?> cls, boolean isRecommend) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("recommend", isRecommend);
        context.startActivity(intent);
    }

    public static void loadUrl(Context context, String url, String newsId, int channelId, ShareData shareBean, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        intent.putExtra("newId", newsId);
        intent.putExtra("channelId", channelId);
        // The share data travels as a Serializable extra, which initData reads back with
        // getSerializableExtra.
        intent.putExtra("sharebean", shareBean);
        context.startActivity(intent);
    }

    public abstract FrameLayout getWebViewContent();

    @Override
    protected boolean isSetSwipeBack() {
        return false;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        mNewsId = intent.getStringExtra("newId");
        // This is 0 when the extra is absent, as it is after the title form of loadUrl.
        mChannelId = intent.getIntExtra("channelId", 0);
        mShareBean = (ShareData) intent.getSerializableExtra("sharebean");
        mIsRecommend = intent.getBooleanExtra("recommend", false);
    }

    @Override
    protected void initView() {
        // This runs after initData, so mUrl is already read; the web view is added to the frame
        // from getWebViewContent and fills it.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getWebViewContent(), new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // onPageFinished can fire more than once, for redirects and later
                        // navigation inside the page, so listeners may receive several URLs.
                        mRxManager.post("WEB_LOADED", url);
                    }
                })
                .createAgentWeb()
                .go(mUrl);
    }
}
