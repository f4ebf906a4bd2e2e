/*
 * Copies a database file from the app's assets to the path Android gives databases of that name,
 * and records the file name under a status key in CacheHelper once the copy has finished.
 * isInstalled reports true only while that key holds exactly this file name and the copied file
 * exists, so a different file name stored under the same key counts as not installed.
 */
package com.elvedex.common;

import android.content.Context;

import com.elvedex.common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Copies a database shipped in assets into the app's databases; the status key records which file
 * a finished install wrote.
 */
public class DbInstaller {
    private static final DbInstaller INSTANCE = new DbInstaller();
    private final Logger logger = LoggerFactory.getLogger("DbInstaller");

    public static DbInstaller getInstance() {
        return INSTANCE;
    }

    public boolean isInstalled(String dbFile, String statusKey) {
        Context context = BaseApplication.getAppContext();
        return dbFile.equals(CacheHelper.getString(statusKey, null)) && context.getDatabasePath(dbFile).exists();
    }

    public synchronized boolean install(String dbFile, String statusKey) {
        Context context = BaseApplication.getAppContext();
        File target = context.getDatabasePath(dbFile);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(dbFile); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            logger.info("install {} failed: {}", dbFile, e.toString());
            return false;
        }
        // Reached only after both streams have closed, so a failed copy leaves the key untouched.
        CacheHelper.putString(statusKey, dbFile);
        return true;
    }
}
