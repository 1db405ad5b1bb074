package cn.pririrex.www.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.pririrex.www.entities.ImageBucketInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the phone's pictures from the media store and groups them by album.
 */
public class AlbumHelper {
    private static AlbumHelper instance;

    private ContentResolver contentResolver;
    /** Albums by bucket id, in the order their first picture was read. */
    private final LinkedHashMap<String, ImageBucketInfo> bucketList = new LinkedHashMap<String, ImageBucketInfo>();

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        contentResolver = context.getContentResolver();
    }

    public void clearBucketList() {
        bucketList.clear();
    }

    /**
     * The albums, newest pictures first. With refresh, or when nothing has been read yet, the
     * media store is queried again first.
     */
    public List<ImageBucketInfo> getImagesBucketList(boolean refresh) {
        if (refresh || bucketList.isEmpty()) {
            bucketList.clear();
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(1);
                    ImageBucketInfo bucket = bucketList.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucketInfo(cursor.getString(2));
                        bucketList.put(bucketId, bucket);
                    }
                    bucket.getImageList().add(cursor.getString(0));
                }
                cursor.close();
            }
        }
        return new ArrayList<ImageBucketInfo>(bucketList.values());
    }
}
