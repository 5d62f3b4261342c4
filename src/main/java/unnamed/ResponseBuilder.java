/*
 * Queries a content Uri and turns its first row into a Callback.Response. Column 0 is the code,
 * and column 1, if present, is the message.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.nearme.instant.router.callback.Callback;

/**
 * 读取变化的Uri，生成回调的Response：第一行的第一列为结果码，第二列为信息
 */
public final class ResponseBuilder {

    public static Callback.Response buildResponse(Context context, Uri uri) {
        // The code stays -1 and the message null when the query returns no cursor or no rows.
        int code = -1;
        String msg = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                code = cursor.getInt(0);
                msg = cursor.getColumnCount() > 1 ? cursor.getString(1) : null;
            }
        } catch (Exception e) {
            // The code keeps whatever was read before the throw, so a failure in getString still
            // carries the row's code.
            msg = e.getMessage();
        }
        return new Callback.Response(code, msg);
    }
}
