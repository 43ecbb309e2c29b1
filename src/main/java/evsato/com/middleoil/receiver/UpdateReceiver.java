/*
 * Reacts to the system download broadcasts. When a download completes, it looks up that download's
 * row by id, logs every column, and keeps its local URI. If the id equals the one stored by
 * MyApplication, it turns the URI into a file path and opens the package installer on that file. A
 * click on the download notification only shows a toast.
 */
package evsato.com.middleoil.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import evsato.com.middleoil.app.MyApplication;

/**
 * 下载完成操作
 */
public class UpdateReceiver extends BroadcastReceiver {
    /**
     * Reassigned from the context on every completion broadcast, so no instance from an earlier
     * broadcast is reused.
     */
    private DownloadManager downloadManager;

    //根据返回的Uri得到真实路径
    public static String getFilePath(Context context, Uri uri) {
        String path = null;
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(columnIndex);
            cursor.close();
        } else if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            path = file.getAbsolutePath();
        }
        return path;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //判断是否下载完成的广播
        String action = intent.getAction();

        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            //获取下载的文件id
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            //DownloadManager.Query 主要是用于查询下载信息
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downId);
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            //分别取得这些列的信息
            Cursor c = downloadManager.query(query);
            int columnCount = c.getColumnCount();
            String path = null;
            // The id filter leaves at most one row. Every column of it is logged, and only
            // local_uri is kept as the path.
            while (c.moveToNext()) {
                for (int j = 0; j < columnCount; j++) {
                    String columnName = c.getColumnName(j);
                    String string = c.getString(j);
                    // "local_uri" is the column name DownloadManager uses for COLUMN_LOCAL_URI.
                    if (columnName.equals("local_uri")) {
                        //表示本地文件的uri
                        path = string;
                    }
                    if (string != null) {
                        Log.i("path", columnName + ": " + string);
                    } else {
                        Log.i("path", columnName + ": null");
                    }
                }
            }
            //数据库游标使用完一定要关闭
            c.close();
            //下载失败或已移除时没有本地文件，无可安装
            if (path == null) {
                return;
            }
            if (path.startsWith("content:")) {
                System.out.println("-----------------------CompleteReceiver 下载完了----路径path = " + path);
            }

            //若id匹配上，安装apk
            if (downId == Long.parseLong(MyApplication.getInstance().getApkId())) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                String filePath = getFilePath(context, Uri.parse(path));
                // An ACTION_VIEW intent on a file URI typed as an Android package archive is what
                // brings up the system installer.
                install.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                // A receiver's context is not an Activity, so starting an activity from it needs a
                // new task.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);
            }
        } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            Toast.makeText(context, "请等待下载完成", Toast.LENGTH_SHORT).show();
        }
    }
}
