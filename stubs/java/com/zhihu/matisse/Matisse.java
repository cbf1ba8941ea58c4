// Stand-in for Matisse 0.5 (com.zhihu.matisse), written from the project's calls: picking images.
// forResult() starts the system's document picker (ACTION_GET_CONTENT) for the chosen types;
// obtainResult()/obtainPathResult() read the Uris the picker returned, drop those the filters refuse
// and those beyond maxSelectable, and give each a file path (copying content into the cache when
// the provider has no file).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final WeakReference<Activity> mContext;
    private final WeakReference<Fragment> mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mContext = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    /**
     * mediaTypeExclusive is ignored in this stub, while Matisse stores it in the selection
     * settings.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mContext.get();
    }

    Fragment getFragment() {
        return mFragment.get();
    }

    /** The Uris picked, in order. */
    public static List<Uri> obtainResult(Intent data) {
        // Matisse reads the Uris its own picker activity put in the result extras; this stub
        // instead reads the system picker's ClipData, or its single data Uri, then drops picks
        // beyond maxSelectable and those the type set or filters refuse.
        List<Uri> picked = new ArrayList<>();
        if (data == null) {
            return picked;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        List<Uri> result = new ArrayList<>();
        for (Uri uri : picked) {
            if (result.size() >= spec.maxSelectable) {
                break;
            }
            if (spec.context == null || passes(spec, uri)) {
                result.add(uri);
            }
        }
        return result;
    }

    /** The files of the picked items, in order. */
    public static List<String> obtainPathResult(Intent data) {
        // Matisse returns the paths its picker stored; here each Uri is turned into a path,
        // content without a file is copied into the cache, and a Uri is skipped when that fails.
        List<String> paths = new ArrayList<>();
        Context context = SelectionSpec.getInstance().context;
        List<Uri> uris = obtainResult(data);
        for (Uri uri : uris) {
            String path = toPath(context, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        // Matisse calls this listener from its picker each time the user checks or unchecks an
        // item; this stub calls it once, here, with the Uris and the paths found.
        if (SelectionSpec.getInstance().onSelectedListener != null) {
            SelectionSpec.getInstance().onSelectedListener.onSelected(uris, paths);
        }
        return paths;
    }

    private static boolean passes(SelectionSpec spec, Uri uri) {
        ContentResolver resolver = spec.context.getContentResolver();
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        }
        if (mimeType != null && spec.mimeTypes != null && MimeType.of(mimeType) != null
                && !spec.mimeTypes.contains(MimeType.of(mimeType))) {
            return false;
        }
        long size = 0;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            size = new File(uri.getPath()).length();
        } else {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    size = cursor.getLong(0);
                }
            } catch (RuntimeException ignored) {
                // the provider can't tell the size
            }
        }
        Item item = new Item(mimeType, uri, size);
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.filter(spec.context, item);
            if (cause != null) {
                IncapableCause.handleCause(spec.context, cause);
                return false;
            }
        }
        return true;
    }

    private static String toPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (context == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).exists()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no file column: copy the content below
        }
        File dir = new File(context.getCacheDir(), "matisse");
        dir.mkdirs();
        String name = uri.getLastPathSegment() == null ? "picked" : uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_");
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
