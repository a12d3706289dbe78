/*
 * Stand-in for the device's gallery (MediaStore's images provider), which a JVM host does not
 * have: a small provider over a folder of image files. At start the folder is a fresh copy of
 * stubs/gallery/ (a few placeholder photos). It answers queries with the columns asked for
 * (no selection, or "column = ?"), opens each image for reading and writing, and inserts new
 * images under their RELATIVE_PATH (a name already taken gets a number). The tests and README's start command register it under
 * MediaStore's authority.
 */
package com.dalladex.gridstyle.gallery;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.SIZE};

    private final List<ContentValues> rows = new ArrayList<>();
    private File folder;

    @Override
    public boolean onCreate() {
        try {
            folder = Files.createTempDirectory("gallery").toFile();
            folder.deleteOnExit();
            File[] photos = new File("stubs/gallery").listFiles();
            Arrays.sort(photos);
            for (File photo : photos) {
                File copy = new File(folder, photo.getName());
                Files.copy(photo.toPath(), copy.toPath());
                add(copy, "DCIM/Camera/");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private Uri add(File file, String relativePath) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns._ID, (long) rows.size() + 1);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        rows.add(row);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    /** The row of an item Uri (…/media/&lt;id&gt;), or null for the collection. */
    private ContentValues row(Uri uri) throws FileNotFoundException {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) {
            return null;
        }
        int id = Integer.parseInt(last);
        if (id < 1 || id > rows.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return rows.get(id - 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        // Only the column name before the first "=" is kept, and each row's value is compared as
        // text with selectionArgs[0]; unlike MediaStore's SQL selection, other operators, AND/OR
        // and further arguments are not honoured, and sortOrder is ignored, so rows always come in
        // insertion order.
        String column = selection == null ? null : selection.split("=")[0].trim();
        ContentValues only;
        try {
            only = row(uri);
        } catch (FileNotFoundException e) {
            return cursor;
        }
        for (ContentValues row : rows) {
            if ((only == null || only == row)
                    && (column == null || String.valueOf(value(row, column)).equals(selectionArgs[0]))) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = value(row, columns[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    private static Object value(ContentValues row, String column) {
        if (MediaStore.MediaColumns.SIZE.equals(column)) {
            return new File(row.getAsString(MediaStore.MediaColumns.DATA)).length();
        }
        return row.get(column);
    }

    @Override
    public String getType(Uri uri) {
        try {
            ContentValues row = row(uri);
            return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /** Stores a new, empty image under RELATIVE_PATH/DISPLAY_NAME; its bytes come through openFile. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (relativePath == null) {
            relativePath = "Pictures";
        }
        if (!relativePath.endsWith("/")) {
            relativePath += "/";
        }
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File dir = new File(folder, relativePath);
        dir.mkdirs();
        File file = new File(dir, name == null ? "IMG_" + (rows.size() + 1) + ".png" : name);
        // a name already taken gets a number, as the device's gallery does
        for (int n = 1; file.exists(); n++) {
            int dot = name.lastIndexOf('.');
            file = new File(dir, name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        Uri item = add(file, relativePath);
        if (values.containsKey(MediaStore.MediaColumns.MIME_TYPE)) {
            rows.get(rows.size() - 1).put(MediaStore.MediaColumns.MIME_TYPE, values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        }
        return item;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri);
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports 0 rows, where MediaStore would update the matching rows.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes neither row nor file and reports 0, where MediaStore deletes the matching items.
        return 0;
    }
}
