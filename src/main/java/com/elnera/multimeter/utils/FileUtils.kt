/*
 * Stateless helpers for reading text and JSON from files, streams and assets, decoding asset
 * bitmaps, appending to a log file on external storage, saving streams to disk and copying files.
 * The JSON readers pass text from the matching text readers to the JSONObject constructor and turn
 * JSONException or NullPointerException into null, so callers get null for both missing and
 * malformed content. Reading helpers print and swallow every Throwable and return null. The
 * stream-saving helpers close the InputStream they are given, so callers must not reuse it.
 */
package com.elnera.multimeter.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.elnera.multimeter.MyBaseApplication
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset

/**
 * 文件操作工具类
 */
object FileUtils {

    /**
     * Combined with APP_DIR in getLogFilePath, giving for example "<external storage
     * root>/DCS/LogAll.txt".
     */
    private const val LOG_FILE = "LogAll.txt"
    private const val APP_DIR = "/DCS"



    /**
     * A null path does nothing, and a missing file is skipped without logging; the result of
     * delete is not checked.
     */
    fun deleteTmpFile(filePath:String?) {
        if(filePath == null) return

        val file = File(filePath)
        if (file.exists()) {
            LogToFile.e("照片测试","删除了本地图片$filePath")
            file.delete()
        }
    }

    /**
     * 读取文本文件
     */
    fun readJsonStrFromFile(filepath: String): String? {
        try {
            val file = File(filepath)
            val f = FileInputStream(file)
            // The buffer is sized from available() and filled by a single read call.
            val bytes = ByteArray(f.available())
            f.read(bytes)
            f.close()
            val encoding = "utf-8"
            // Any failure, such as a missing file, prints the stack trace and returns null instead
            // of throwing.
            return String(bytes, Charset.forName(encoding))
        } catch(e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 从InputStream读取JSON
     */
    fun readJsonFromInputStream(inputStream: InputStream):JSONObject? {
        try {
            // A null result from the text reader and invalid JSON both end in null here.
            return JSONObject(readJsonStrFromInputStream(inputStream))
        } catch (e: JSONException) {
            return null
        }catch (e:NullPointerException) {
            return null
        }
    }

    /**
     * 从InputStream读取文本
     */
    fun readJsonStrFromInputStream(fileInputstream: InputStream) :String?{
        try {
            // readBytes reads until end of stream, and the stream is closed afterwards, so the
            // caller's stream cannot be read again.
            val bytes = fileInputstream.readBytes()
            fileInputstream.close()
            val encoding = "utf-8"
            return String(bytes, Charset.forName(encoding))
        } catch(e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    fun readJsonStrFromAsset(filename:String) :String?{
        try {
            // The asset is opened through the context returned by
            // MyBaseApplication.getmBaseContext().
            val `is` = MyBaseApplication.getmBaseContext().assets.open(filename)
            val buffer = ByteArray(`is`.available())
            `is`.read(buffer)
            `is`.close()
            val encoding = "utf-8"
            return String(buffer, Charset.forName(encoding))
        } catch(e: Throwable) {
            e.printStackTrace()
            return null
        }
    }


    /**
     *
     * 从文件读取JSON
     */
    fun readJsonFromFile(filename:String) : JSONObject?{
        return try {
            JSONObject(readJsonStrFromFile(filename))
        } catch (e: JSONException) {
            null
        }catch (e:NullPointerException) {
            null
        }
    }

    /**
     *
     * 从asset读取JSON
     */
    fun readJsonFromAsset(filename:String) : JSONObject?{
        return try {
            JSONObject(readJsonStrFromAsset(filename))
        } catch (e: JSONException) {
            null
        }catch (e:NullPointerException) {
            null
        }
    }


    /**
     * 从asset读取图片
     */
    fun readBitmapFromAsset(filename:String): Bitmap? {
        val options = BitmapFactory.Options().apply {
            // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
            inPreferredConfig = Bitmap.Config.RGB_565
            inPurgeable = true
            inInputShareable = true
        }

        val assets = MyBaseApplication.getmBaseContext().assets
        val fis: InputStream
        var bm: Bitmap? = null
        try {
            fis = assets.open(filename)
            bm = BitmapFactory.decodeStream(fis, null, options)
            fis.close()

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bm
    }

    /**
     * 获取日志的路径
     */
    fun getLogFilePath(): String {
        return Environment.getExternalStorageDirectory().absolutePath + APP_DIR+File.separator + LOG_FILE
    }


    /**
     * 向SD卡写入文本信息
     */
    fun appendStrToFile(content: String ) {
        val file = File(getLogFilePath())
        // 路径不是普通文件时先删除
        if (!file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // 向文件写入内容
        var writer: BufferedWriter? = null
        try {
            // Append mode keeps earlier entries; no newline is added, so callers must include
            // their own separators.
            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file, true)))
            writer.write(content)
            writer.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not the write succeeded, so the file handle is released either way.
            try {
                writer?.close()
            } catch (ee: IOException) {
                ee.printStackTrace()
            }
        }

    }


    /**
     * 将InputStream写入本地文件
     */
    @Throws(IOException::class)
    fun inputSaveFile(path: String, filename: String, content:InputStream ) {
        val dirFirstFile = File(path)
        if (!dirFirstFile.exists()) {
            // mkdir creates only the last directory level; if a parent is missing, createNewFile
            // below throws and the IOException reaches the caller.
            dirFirstFile.mkdir()
        }
        val file = File(path, filename)
        // Any previous file is deleted, so the new content fully replaces it.
        if(file.exists()) file.delete()
        file.createNewFile()

        val output = FileOutputStream(file)
        val buffer = ByteArray(1024)
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        var read = content.read(buffer)
        while (read != -1) {
            output.write(buffer, 0, read)
            read = content.read(buffer)
        }
        output.flush()
        content.close()
        output.close()
    }


    /**
     * 将InputStream写入本地文件
     */
    fun inputStringSaveFile(filename: String, content:InputStream ) {
        // Files always go to the download folder under the directory from
        // SettingUtils.getAPPRootDir().
        val path = SettingUtils.getAPPRootDir() +"/download"

        val dirFirstFile = File(path)
        if (!dirFirstFile.exists()) {
            dirFirstFile.mkdir()
        }
        val file = File(path, filename)
        // An existing file is not deleted, but FileOutputStream without append truncates it, so
        // old content is still replaced.
        if(!file.exists()) file.createNewFile()

        val output = FileOutputStream(file)
        val buffer = ByteArray(1024)
        var read = content.read(buffer)
        while (read != -1) {
            output.write(buffer, 0, read)
            read = content.read(buffer)
        }
        content.close()
        output.close()
    }


    /**
     * 拷贝文件
     */
    fun copyfile(fromFile: File, toFile: File, rewrite: Boolean) {

        // The copy silently does nothing when the source is missing, is not a regular file or
        // cannot be read.
        if (!fromFile.exists()) {
            return
        }
        if (!fromFile.isFile()) {
            return
        }
        if (!fromFile.canRead()) {
            return
        }
        if (!toFile.getParentFile().exists()) {
            // mkdirs creates every missing level of the destination's parent path.
            toFile.getParentFile().mkdirs()
        }
        // With rewrite false an existing destination is left untouched.
        if (toFile.exists() && !rewrite) return
        if (toFile.exists() && rewrite) {
            toFile.delete()
        }

        try {
            val fosfrom = FileInputStream(fromFile)
            val fosto = FileOutputStream(toFile)
            val bt = ByteArray(1024)
            var c: Int = fosfrom.read(bt)
            while ((c) > 0) {
                fosto.write(bt, 0, c)
                c = fosfrom.read(bt)
            }
            fosfrom.close()
            fosto.close()
        } catch (ex: Exception) {
        }
    }

}
