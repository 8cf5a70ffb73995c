/*
 * Serves the media store's image insert and query for Robolectric tests. insert numbers each new
 * image and tells the shadow content resolver to open a FileOutputStream on a matching file in the
 * cache directory whenever that URI is written. query then returns that same file's path in a
 * one-row DATA cursor. Both steps derive the file from the URI's last segment through file(), so a
 * written image can be found again by its path.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import org.robolectric.Shadows;

/**
 * The device's media store, which Robolectric lacks: an inserted image gets a file, which
 * MediaStore.Images.Media.insertImage writes (through the resolver's output stream) and whose path
 * the DATA column gives back.
 * Register it with Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY).
 */
public class MediaStoreHost extends ContentProvider {

    /**
     * The count of inserted images; it starts at 0 and is pre-incremented, so the first image gets
     * id 1.
     */
    private int images;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // For the first insert, the URI ends in "/1" and maps to image1.jpg. The incoming URI and
        // values are ignored.
        Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ++images);
        // After this registration, openOutputStream on the returned URI goes to the file, which is
        // how insertImage's bitmap bytes land on disk.
        Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(image, () -> {
            try {
                return new FileOutputStream(file(image));
            } catch (FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so a file that cannot be opened
                // surfaces as an unchecked one.
                throw new IllegalStateException(e);
            }
        });
        return image;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection and sort are ignored; every query returns exactly one row holding
        // the DATA path.
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[] {file(uri).getPath()});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Reports one row updated without changing anything.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Reports that nothing was deleted.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is typed as a JPEG image.
        return "image/jpeg";
    }

    private File file(Uri uri) {
        // A URI ending in "3", for example, maps to image3.jpg in the context's cache directory;
        // insert and query agree on the file only because both come here.
        return new File(getContext().getCacheDir(), "image" + uri.getLastPathSegment() + ".jpg");
    }
}
