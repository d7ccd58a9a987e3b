/*
 * Shows either the user agreement or the privacy policy in a PrivacyStateDetailView2, choosing the
 * title and the URL from the intent's "type" extra.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.view.privacystate.PrivacyStateDetailView2;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;

public class PrivacyStateDetailActivity extends TitleBarActivity {

  @Override
  protected void handleIntent(Intent intent) {

  }

  @Override
  protected void saveState(Bundle outState) {

  }

  @Override
  protected void restoreState(Bundle savedInstanceState) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only "1" selects the agreement. Any other value, including a missing extra, gives the
    // privacy policy, and "1".equals(type) needs no null check.
    String type = getIntent().getStringExtra("type");
    setTitle("1".equals(type) ? "用户协议" : "隐私权政策");
    String url = "1".equals(type) ? Config.agreementUrlCn : Config.privacyPolicyUrlCn;

    PrivacyStateDetailView2 privacyStateDetailView2 = new PrivacyStateDetailView2(this);
    setContentView(privacyStateDetailView2);
    privacyStateDetailView2.loadUrl(url);
  }
}
