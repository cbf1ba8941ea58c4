// Stand-in for Matisse 0.5 (com.zhihu.matisse), written from the project's calls: loads the images
// the picker shows.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
