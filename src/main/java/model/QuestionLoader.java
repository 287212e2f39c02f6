/*
 * The copy runs in the constructor, so creating a loader is what puts the file in place. Any later
 * construction finds the file and returns at once.
 */
package model;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Puts the shipped question database where the game opens it: the asset questions.sqlite is copied
 * to the files directory when it is not there yet.
 */
public final class QuestionLoader {
    public final Context context;

    public QuestionLoader(Context context) {
        this.context = context;
        File database = new File(context.getFilesDir(), "questions.sqlite");
        if (database.exists()) {
            return;
        }
        try (InputStream in = context.getAssets().open("questions.sqlite");
             OutputStream out = new FileOutputStream(database)) {
            // Copies 8192 bytes at a time; read returns -1 at the end of the asset, which ends the
            // loop.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // Wrapped unchecked so the constructor declares no exception; try-with-resources has
            // already closed both streams.
            throw new UncheckedIOException(e);
        }
    }
}
