// Stand-in for Matisse 0.5 (com.zhihu.matisse), written from the project's calls: the settings of the
// picking under way.
package com.zhihu.matisse;

import android.content.Context;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    Context context;
    Set<MimeType> mimeTypes;
    int maxSelectable = 1;
    boolean countable;
    boolean capture;
    CaptureStrategy captureStrategy;
    List<Filter> filters = new ArrayList<>();
    int gridExpectedSize;
    int orientation;
    float thumbnailScale = 0.5f;
    ImageEngine imageEngine;
    OnSelectedListener onSelectedListener;
    OnCheckedListener onCheckedListener;
    boolean originalable;
    int originalMaxSize = Integer.MAX_VALUE;
    boolean autoHideToolbar;

    static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike Matisse's reset, this keeps gridExpectedSize, orientation, thumbnailScale and
     * autoHideToolbar from the last picking and sets no default image engine.
     */
    SelectionSpec reset(Context context, Set<MimeType> mimeTypes) {
        this.context = context;
        this.mimeTypes = mimeTypes;
        maxSelectable = 1;
        countable = false;
        capture = false;
        captureStrategy = null;
        filters = new ArrayList<>();
        imageEngine = null;
        onSelectedListener = null;
        onCheckedListener = null;
        originalable = false;
        originalMaxSize = Integer.MAX_VALUE;
        return this;
    }
}
