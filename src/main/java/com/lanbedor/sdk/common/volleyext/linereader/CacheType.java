package com.lanbedor.sdk.common.volleyext.linereader;

/**
 * Where the image cache keeps its bitmaps.
 */
public enum CacheType {
    DISK, MEMORY
}
