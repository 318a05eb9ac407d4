package com.vstargame.sdks.game;

import com.vstargame.account.po.MobUser;

/** Stand-in for the publisher SDK's account listener. */
public interface VstarGameSDKListener {

    void didLoginSuccess(MobUser user);

    void didLogout();
}
