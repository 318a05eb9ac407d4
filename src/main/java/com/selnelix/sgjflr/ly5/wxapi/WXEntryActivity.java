package com.selnelix.sgjflr.ly5.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//微信分享Activity
public class WXEntryActivity extends WXCallbackActivity {
}
