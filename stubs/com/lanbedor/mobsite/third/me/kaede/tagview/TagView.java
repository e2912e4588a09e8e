// Stand-in for the vendored kaede AndroidTagView: shows its tags in wrapping rows; tapping a tag
// selects it (drawn in the tag's selected colour), clears the others, and tells the listener.
// addTag(tag) adds a tag, removeAllTags() removes them all.
package com.lanbedor.mobsite.third.me.kaede.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.third.widget.layout.AttrRowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagView extends AttrRowLayout {

    public interface OnTageSelectedListener {
        void onTagSelected(Tag tag);
    }

    private final List<Tag> tags = new ArrayList<Tag>();
    private OnTageSelectedListener listener;
    private int selected = -1;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTageSelectedListener(OnTageSelectedListener listener) {
        this.listener = listener;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /** Adds a tag at the end. */
    public void addTag(Tag tag) {
        final int index = tags.size();
        tags.add(tag);
        TextView view = new TextView(getContext());
        view.setText(tag.toString());
        view.setTextSize(tag.tagTextSize);
        view.setPadding(16, 8, 16, 8);
        if (tag.backgroundResId != 0) {
            view.setBackgroundResource(tag.backgroundResId);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        addView(view);
        paint(index);
    }

    /** Removes every tag and the selection. */
    public void removeAllTags() {
        tags.clear();
        selected = -1;
        removeAllViews();
    }

    private void select(int index) {
        int old = selected;
        selected = index;
        if (old >= 0) {
            paint(old);
        }
        paint(index);
        if (listener != null) {
            listener.onTagSelected(tags.get(index));
        }
    }

    private void paint(int index) {
        Tag tag = tags.get(index);
        TextView view = (TextView) getChildAt(index);
        view.setTextColor(index == selected ? tag.selectedTagTextColor : tag.tagTextColor);
    }
}
