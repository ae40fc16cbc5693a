// Stand-in for the AgentWeb library (not served by any registry here): keeps the view's settings and
// applies the base defaults (JavaScript on); subclasses add their own on top.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {
    private WebSettings mWebSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        // Only JavaScript here; the library also sets zoom, storage, cache defaults.
        mWebSettings.setJavaScriptEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
