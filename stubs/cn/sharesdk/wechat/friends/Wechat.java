package cn.sharesdk.wechat.friends;

/** Stand-in for ShareSDK's WeChat platform, which can't be had here: its name. */
public class Wechat {

    public static final String NAME = "Wechat";
}
