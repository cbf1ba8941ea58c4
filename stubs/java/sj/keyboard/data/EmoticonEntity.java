// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard), written from the project's calls: one emoticon of a
// set, its picture and the text it stands for.
package sj.keyboard.data;

public class EmoticonEntity {
    private String iconUri;
    private String content;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getContent() {
        return content;
    }
}
