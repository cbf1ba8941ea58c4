// Stand-in for the emoji module of the XhsEmoticonsKeyboard library (com.sj.emoji), written from the
// project's calls: one emoji, its picture (a com.sj.emoji.R.mipmap id) and its text.
package com.sj.emoji;

public class EmojiBean {
    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
