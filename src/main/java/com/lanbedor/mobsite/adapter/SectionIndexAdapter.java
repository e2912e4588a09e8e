package com.lanbedor.mobsite.adapter;

import android.widget.SectionIndexer;

/**
 * Section index over a list sorted by letter: each section holds the given count of rows, one
 * section after another. For example, letters [B, C] with counts [2, 1] put rows 0 and 1 under B
 * and row 2 under C.
 */
public final class SectionIndexAdapter implements SectionIndexer {
    private final String[] sections;
    /** First row of each section. */
    private final int[] positions;
    private final int count;

    public SectionIndexAdapter(String[] sections, int[] counts) {
        this.sections = sections;
        this.positions = new int[counts.length];
        int position = 0;
        for (int i = 0; i < counts.length; i++) {
            positions[i] = position;
            position += counts[i];
        }
        this.count = position;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    /**
     * -1 for a section outside the index.
     */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= sections.length) {
            return -1;
        }
        return positions[section];
    }

    /**
     * -1 for a row outside the index.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= count) {
            return -1;
        }
        int section = 0;
        while (section + 1 < positions.length && positions[section + 1] <= position) {
            section++;
        }
        return section;
    }
}
