// Stand-in for the vendored kaede AndroidTagView's Tag: a tag item with an id and a text.
package com.lanbedor.mobsite.third.me.kaede.tagview;

public class Tag extends e {

    public Tag(int id, String text) {
        super(id, text);
    }
}
