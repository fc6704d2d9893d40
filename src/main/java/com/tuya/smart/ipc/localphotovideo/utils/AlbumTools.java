/*
 * loadMedia scans four per-device folders named by CameraFileHelper and keeps regular .jpg, .png
 * and .mp4 files. It sorts them newest first by last-modified time, inserts a MediaTimeBean each
 * time the formatted day changes, and hands the flat list to the AlbumCallback. deleteMedia and
 * deleteFile delete by path and report through a callback. All of this runs on the calling thread.
 * setCallback must come before loadMedia or deleteMedia, or their results are dropped.
 */
package com.tuya.smart.ipc.localphotovideo.utils;

import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean;
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean;
import com.tuya.smart.ipc.localphotovideo.bean.MediaTimeBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CameraFileHelper;

/**
 * A camera's phone album: the snapshots, recordings and downloads the app saved for the device
 * (see CameraFileHelper), newest first under a header per day, and their deletion.
 */
public class AlbumTools {

    /** Told the album's entries, and after a deletion null or the path that could not go. */
    public interface AlbumCallback {
        void onMediaLoaded(List<IMediaBean> items);

        void onDeleteResult(String failedPath);
    }

    public interface AlbumDeleteCallback {
        void onDeleted(boolean success);
    }

    /**
     * Null until setCallback is called. loadMedia and deleteMedia then do their work but report
     * nothing.
     */
    private AlbumCallback callback;

    public void setCallback(AlbumCallback callback) {
        this.callback = callback;
    }

    /** Lists the device's album and hands it to the callback. */
    public void loadMedia(String devId) {
        List<MediaBean> media = new ArrayList<>();
        // Folder order does not matter, because the list is sorted afterwards.
        collect(media, CameraFileHelper.getSnapshotPath(devId), MediaBean.TYPE_PHOTO);
        collect(media, CameraFileHelper.getRecordPath(devId), MediaBean.TYPE_VIDEO);
        collect(media, CameraFileHelper.getDownloadPath(devId), MediaBean.TYPE_VIDEO);
        collect(media, CameraFileHelper.getVideoPath(devId), MediaBean.TYPE_VIDEO);
        // Compares y to x, so the sort is descending: times 300, 100, 200 come out as 300, 200,
        // 100. Collections.sort is stable, so equal times keep their folder order.
        Collections.sort(media, (x, y) -> Long.compare(y.getTime(), x.getTime()));
        // The day is formatted in the default time zone, so a file near midnight can fall on
        // either date depending on the zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<IMediaBean> items = new ArrayList<>();
        String lastDay = null;
        for (MediaBean bean : media) {
            String current = day.format(new Date(bean.getTime()));
            // Since the list is sorted, each day gets exactly one header. For days D1, D1, D2 the
            // result is header D1, file, file, header D2, file.
            if (!current.equals(lastDay)) {
                items.add(new MediaTimeBean(current));
                lastDay = current;
            }
            items.add(bean);
        }
        if (callback != null) {
            callback.onMediaLoaded(items);
        }
    }

    private static void collect(List<MediaBean> media, String dir, int type) {
        // listFiles returns null when the folder is missing or unreadable. That folder is then
        // skipped.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lowercased with the US locale, so ".JPG" and ".Mp4" also match.
            String name = file.getName().toLowerCase(Locale.US);
            boolean photo = name.endsWith(".jpg") || name.endsWith(".png");
            boolean video = name.endsWith(".mp4");
            if (file.isFile() && (photo || video)) {
                // Pictures always get TYPE_PHOTO, and an .mp4 gets the type passed for its folder.
                media.add(new MediaBean(file.getAbsolutePath(), photo ? MediaBean.TYPE_PHOTO : type, file.lastModified()));
            }
        }
    }

    /** Deletes the files; the callback is told null, or the first path that could not be deleted. */
    public void deleteMedia(List<String> paths) {
        String failed = null;
        for (String path : paths) {
            File file = new File(path);
            // A missing file is not a failure. Only the first failing path is kept, and later
            // paths are still tried.
            if (file.exists() && !file.delete() && failed == null) {
                failed = path;
            }
        }
        if (callback != null) {
            callback.onDeleteResult(failed);
        }
    }

    public void deleteFile(String path, AlbumDeleteCallback callback) {
        File file = new File(path);
        // A file that is already gone counts as deleted.
        boolean deleted = !file.exists() || file.delete();
        if (callback != null) {
            callback.onDeleted(deleted);
        }
    }
}
