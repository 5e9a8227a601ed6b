package cn.com.peltetix.wejoy.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.peltetix.wejoy.R;
import cn.com.peltetix.wejoy.utils.StringHelper;

/**
 * 网页: 帮助页面和活动详情等, 标题取 "title", 地址取 "url"
 */
public class GroupHelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		super.setContentView(R.layout.activity_group_help);
		String title = getIntent().getStringExtra("title");
		super.initActionBar(StringHelper.isEmpty(title) ? "帮助" : title);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
