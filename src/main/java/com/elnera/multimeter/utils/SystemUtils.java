package com.elnera.multimeter.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public final class SystemUtils {
    /** Returns {@code true} if developer options are available */
    public static boolean areDeveloperOptionsAvailable(Context context) {
        if (context != null){
            // A missing setting counts as 0, meaning disabled.
            return Settings.Global.getInt(context.getContentResolver(), 
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        } else {
            return false;
        }
    }

    /**
     * Entries are named by file name only, so two paths with the same name in different
     * directories make putNextEntry throw a ZipException. Each input stream is closed in finally
     * even when copying fails, and the exception propagates; the caller owns zipOut and must
     * finish it.
     */
    private static boolean zipFile(ArrayList<String> filePaths, ZipOutputStream zipOut) throws IOException {
        String filePath;
        File item;
        for (int i = 0; i < filePaths.size(); i++) {
            BufferedInputStream bi=null;
            try {
                filePath=filePaths.get(i);
                item=new File(filePath);
                bi = new BufferedInputStream(new FileInputStream(new File(filePath)));
                ZipEntry entry = new ZipEntry(item.getName());
                entry.setComment("");
                zipOut.putNextEntry(entry);
                int bytesRead;
                byte[] tempBuffer = new byte[2048];
                // Copies in 2048-byte chunks until read returns -1 at end of file.
                while ((bytesRead = bi.read(tempBuffer, 0, tempBuffer.length)) != -1) {
                    zipOut.write(tempBuffer, 0, bytesRead);
                }
                zipOut.closeEntry();
            } finally {
                if (bi != null) {
                    bi.close();
                }
            }
        }
        return true;
    }

    public static void shareFile(Context context, ArrayList<String> filePaths){
        ArrayList<Uri> files = new ArrayList<>();
        String fileName=null;
        // The table maps extensions with their dot, such as ".zip", to MIME types; optString
        // returns "" for an unknown extension.
        JSONObject fileType= FileUtils.INSTANCE.readJsonFromAsset("fileType.json");
        if (filePaths.size()>1) {
            //压缩文件操作
            String zipPath = SettingUtils.getAPPRootDir() + "/export/" + (new Date()).getTime() + ".zip";
            File  tmpDir=new File(SettingUtils.getAPPRootDir() + "/export/");
            if (!tmpDir.exists()) {
                tmpDir.mkdir();
            }
            try {
                ZipOutputStream zipFile = new ZipOutputStream(new FileOutputStream(zipPath));
                zipFile(filePaths, zipFile);
                // finish writes the archive's central directory, which readers need to list the
                // entries.
                zipFile.finish();
                zipFile.close();
                File file = new File(zipPath);
                fileName = fileType.optString(".zip");
                files.add(FileProvider.getUriForFile(context, "com.elnera.multimeter.provider", file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } else if (filePaths.size()==1){
            String  by_filePath=filePaths.get(0);
            File file = new File(by_filePath);
            fileName = fileType.optString(StringUtils.getExtName(by_filePath));
            // getUriForFile needs the file to lie under a path configured for this provider
            // authority, otherwise it throws IllegalArgumentException.
            files.add(FileProvider.getUriForFile(context, "com.elnera.multimeter.provider", file));
        }
        boolean multiple=files.size()>1;
        String sharAct=multiple? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND;
        Intent intent = new Intent(sharAct);
        if (multiple){
            intent.setType("*/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        } else {
            if (fileName==null||fileName.isEmpty()){
                fileName = "*/*";
            }
            intent.setType(fileName);
            // At least one path is expected: with an empty list, files stays empty and
            // files.get(0) throws.
            intent.putExtra(Intent.EXTRA_STREAM, files.get(0));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(files.get(0), fileName);
        }
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Builds an ACTION_VIEW intent for uri with the given MIME type; the new-task flag lets it
     * start from a non-Activity context.
     */
    private static Intent generateCommonIntent(Uri uri, String mime) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime);
        return intent;
    }


}
