// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard), written from the project's calls: a tap on an emoticon
// (or on the delete key) of the keyboard.
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
