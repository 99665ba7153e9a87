package com.iflytek.common.file;

import com.iflytek.common.log.NewsLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Provides common functions for normal file manipulation. This class uses {@link java.io.File} classes to manipulate
 * files.
 * 
 */
public final class FileManager {
    /**
     * Tag passed to NewsLog, which logs it under the "News_" prefix.
     */
    private static final String logTag = "ViaFly_FileManager";

    /**
     * Checks if the <b>sourceFilePath</b> file or folder is not empty.
     * 
     * @param sourceFilePath
     * @return If the sourceFilePath is not empty, <b>true</b> is returned. Otherwise, <b>false</b> is returned.
     */
    public static boolean hasContent(String sourceFilePath) {
        // An existing directory with no entries yields false; an existing file, even a zero-length
        // one, yields true.
        boolean result = false;

        if (sourceFilePath == null) {
            NewsLog.debug(logTag, "sourceFilePath is null");
        } else {
            try {
                File sourceFile = new File(sourceFilePath);
                if (sourceFile.exists()) {
                    if (sourceFile.isDirectory()) {
                        File[] sourceFiles = sourceFile.listFiles();
                        if (sourceFiles.length > 0) {
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                }
            } catch (Exception e) {
                // Any failure while probing leaves the result at false.
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Deletes <b>sourceFilePath</b> file or folder.
     * 
     * @param sourceFilePath
     */
    public static void deletePath(String sourceFilePath) {
        if (sourceFilePath == null) {
            NewsLog.debug(logTag, "sourceFilePath is null");
        } else {
            try {
                File sourceFile = new File(sourceFilePath);
                if (sourceFile.exists()) {
                    if (sourceFile.isDirectory()) {
                        deleteDir(sourceFilePath);
                    } else {
                        deleteFile(sourceFilePath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes only regular files; returns false for a null path, a missing path or a directory.
     */
    private static boolean deleteFile(String filePath) {
        boolean result = false;

        if (filePath == null) {
            NewsLog.debug(logTag, "filePath is null");
        } else {
            try {
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    result = file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Depth-first delete: files go directly, subdirectories recurse. The first failing entry stops
     * the walk, so later entries and this directory stay in place and false is returned.
     */
    private static boolean deleteDir(String dirPath) {
        boolean result = false;

        String filePath = dirPath;
        if (!filePath.endsWith(File.separator)) {
            filePath += File.separator;
        }

        File dirPathFile = new File(filePath);
        if (dirPathFile.exists() && dirPathFile.isDirectory()) {
            File[] files = dirPathFile.listFiles();
            if (files == null) {
                return false;
            }
            boolean flag = true;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else {
                    flag = deleteDir(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
            }
            // The directory itself is removed only after every entry was deleted, since a
            // non-empty directory cannot be deleted.
            if (flag) {
                if (dirPathFile.delete()) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Appends string <b>content</b> to the end of the file. The file is created if it doesn't exist.<br>
     * 
     * @param path
     *            The file to put the content into.
     * @param content
     *            The content to append to the file.
     * @return <b>true</b> means put successfully, or else <b>false</b>.
     */
    public static boolean appendLine(String path, String content) {
        boolean ret = false;

        if (path != null) {
            try {
                File f = new File(path);
                if (!f.exists()) {
                    f.createNewFile();
                }
                // Opened "rw" and moved to the end so new bytes go after the existing content
                // rather than overwriting from offset 0.
                RandomAccessFile raf = new RandomAccessFile(f, "rw");
                raf.seek(raf.length());

                // Content is written as UTF-8 with no line separator added. Null or empty content
                // still creates the file and returns true.
                if (content != null && content.length() > 0) {
                    raf.write(content.getBytes("utf-8"));
                }
                raf.close();
                ret = true;
            } catch (IOException e) {
                NewsLog.debug(logTag, "appendLine failed. " + path);
            }
        }

        return ret;
    }

    /**
     * Gets the total line count of a file. Uses {@link RandomAccessFile} to read the file. Counts never-ended last line
     * also.
     * 
     * @param path
     *            The file to read.
     * @return The total count of lines, or 0 if the path is null or the file doesn't exist.
     */
    public static int countLines(String path) {
        int count = 0;

        if (path != null) {
            try {
                File f = new File(path);
                if (f.exists()) {
                    RandomAccessFile raf = new RandomAccessFile(f, "r");
                    // Counts '\n' bytes one at a time; "\r\n" endings count once per line.
                    int ch = raf.read();
                    int lastCh = -1;
                    while (ch != -1) {
                        if (ch == '\n') {
                            count++;
                        }
                        lastCh = ch;
                        ch = raf.read();
                    }
                    // A last line without a trailing '\n' adds one. For example, "a\nb" gives 2,
                    // "a\nb\n" gives 2, and an empty file gives 0, because lastCh stays -1.
                    if (ch == -1 && lastCh > 0 && lastCh != '\n') {
                        count++;
                    }

                    raf.close();
                }
            } catch (IOException e) {
                NewsLog.debug(logTag, "getFileLineCount file failed. " + path);
            }
        }

        return count;
    }

}
