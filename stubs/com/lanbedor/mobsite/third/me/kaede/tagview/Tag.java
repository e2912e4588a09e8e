// Stand-in for the vendored kaede AndroidTagView's Tag: a tag item with id, text, tagTextSize
// (sp), tagTextColor, layoutColor, backgroundResId (a drawable resource) and selectedTagTextColor
// (colour of the selected tag). The text shown is toString(), which is text unless overridden.
package com.lanbedor.mobsite.third.me.kaede.tagview;

public class Tag {

    public int id;
    public String text;
    public float tagTextSize = 14;
    public int tagTextColor = 0xff666666;
    public int layoutColor = 0xffffffff;
    public int backgroundResId;
    public int selectedTagTextColor = 0xff23ac38;

    public Tag() {
    }

    public Tag(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
