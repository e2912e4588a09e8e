/*
 * Per-URL record in the shared audio cache: the local file path plus the play state.
 */
package com.lanbedor.mobsite.adapter;

final class AudioCacheEntry
{

    AudioCacheEntry(SupplyMessageAdapter owner)
    {
        adapter = owner;
    }

    final SupplyMessageAdapter adapter;
    // 0 while playing, 1 when stopped
    int state;
    String path;
}
