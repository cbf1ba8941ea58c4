/*
 * Compresses images with the Tiny library while a modal dialog holding a spinning ProgressBar is
 * on screen. Every method shows its own dialog, starts an asynchronous compression that writes to
 * files, and in the library's callback passes the result on to the caller's callback before
 * dismissing the dialog. The single-source overloads take a File, a path or a Uri and report one
 * output path. The batch overloads, including compresss, take arrays and report an array of output
 * paths. No state is shared between calls.
 */
package com.galnovex.baselibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;

/**
 * packageName：com.galnovex.baselibrary.utils
 */

public class TinyUtil  {

    public static void compress(Context context, File source, FileCallback callback) {
        // The dialog is shown before compression starts, so the context must be able to show a
        // window, such as an Activity.
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .show();
        // asFile makes Tiny report the compressed result as an output file path in the callback.
        Tiny.getInstance().source(source).asFile().compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess,String outFile,Throwable t) {
                // A null callback is allowed: compression still runs and the dialog still closes.
                if (callback != null)
                    callback.callback(isSuccess,outFile,t);
                // Runs after the caller's callback, so the spinner stays up while it runs, and an
                // exception thrown there skips the dismiss.
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as the File overload, with the source given as a path string.
     */
    public static void compress(Context context, String sourcePath, FileCallback callback) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .show();
        Tiny.getInstance().source(sourcePath).asFile().compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess,String outFile,Throwable t) {
                if (callback != null)
                    callback.callback(isSuccess,outFile,t);
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as the File overload, with the source given as a content or file Uri.
     */
    public static void compress(Context context, Uri uri, FileCallback callback) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .show();
        Tiny.getInstance().source(uri).asFile().compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess,String outFile,Throwable t) {
                if (callback != null)
                    callback.callback(isSuccess,outFile,t);
                dialog.dismiss();
            }
        });
    }

    /**
     * Batch form for File arrays: one dialog covers the whole batch and closes after a single
     * callback.
     */
    public static void compresss(Context context, File[] sourceFiles, FileBatchCallback callback) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .show();
        // batchAsFile and batchCompress report all outputs together as a String array.
        Tiny.getInstance().source(sourceFiles).batchAsFile().batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess,String[] outfile,Throwable t) {
                if (callback != null)
                    callback.callback(isSuccess,outfile,t);
                dialog.dismiss();
            }
        });
    }

    /**
     * Batch form for path strings, with one dialog and one callback for all files.
     */
    public static void compress(Context context, String[] sourcePaths, FileBatchCallback callback) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .show();
        Tiny.getInstance().source(sourcePaths).batchAsFile().batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess,String[] outfile,Throwable t) {
                if (callback != null)
                    callback.callback(isSuccess,outfile,t);
                dialog.dismiss();
            }
        });
    }

    /**
     * Batch form for Uri arrays, with one dialog and one callback for all files.
     */
    public static void compress(Context context, Uri[] uris, FileBatchCallback callback) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .show();
        Tiny.getInstance().source(uris).batchAsFile().batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess,String[] outfile,Throwable t) {
                if (callback != null)
                    callback.callback(isSuccess,outfile,t);
                dialog.dismiss();
            }
        });
    }
}
