// Stand-in for the Umeng push SDK's UMessage: a pushed message, of display type "notification" or
// "custom".
package com.umeng.message.entity;

public class UMessage {
    public String display_type;
    public String title;
    public String text;
    public String custom;
}
