// Stand-in for the vendored kaede AndroidTagView's tag item (kept under its shortened name e):
// b id, c text, d text size (sp), e text colour, f layout colour, g background drawable,
// i colour of the selected tag. The text shown is toString(), which is c unless overridden.
package com.lanbedor.mobsite.third.me.kaede.tagview;

public class e {

    public int b;
    public String c;
    public float d = 14;
    public int e = 0xff666666;
    public int f = 0xffffffff;
    public int g;
    public int i = 0xff23ac38;

    public e() {
    }

    public e(int id, String text) {
        b = id;
        c = text;
    }

    @Override
    public String toString() {
        return c;
    }
}
