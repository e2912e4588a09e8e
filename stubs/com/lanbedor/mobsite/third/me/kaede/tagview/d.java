// Stand-in for the vendored kaede AndroidTagView's tag-selected listener (shortened name d).
package com.lanbedor.mobsite.third.me.kaede.tagview;

public interface d {

    void a(Tag tag);
}
