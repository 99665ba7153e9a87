/*
 * Static helpers for the app's file input and output: choosing a cache directory, deleting paths,
 * copying assets, and reading or writing whole files as byte arrays. getCacheDir tries external
 * storage through getExternalCacheDir first, then the context's own cache directory, then a fixed
 * path. copyAsset feeds an asset stream into writeStreamToFile, and readBytes goes through
 * readFileBytes into readStream; both paths close the input stream they are handed. Errors are
 * caught and reported as false or null instead of being thrown.
 */
package com.iflytek.common.file;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Environment;

import com.iflytek.common.log.NewsLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;

public final class AppFileUtils
{
	/** All available image extensions. */
	private static final String[]	imageExtensions			= { "png", "gif", "jpg", "ico", "tiff", "tif", "bmp", "dib", "jfif", "jpe",
			"jpeg"												};

	/**
	 * Returns the app cache directory. The external cache directory is used when the external storage is mounted and
	 * writable; otherwise the internal cache directory is returned.
	 * 
	 * @param context
	 *            Application context
	 * @return The cache directory.
	 */
	public static File getCacheDir(Context context)
	{
		File appCacheDir = null;
		String externalStorageState = "";
		// Either caught error leaves the state as the empty string, so the mounted check below
		// fails and the internal cache directory is used.
		try
		{
			externalStorageState = Environment.getExternalStorageState();
		} catch (NullPointerException e)
		{
		} catch (IncompatibleClassChangeError e)
		{
		}
		// External storage is used only when it is mounted and the write permission is granted;
		// failing either check skips straight to the internal directory.
		if (Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasStoragePermission(context))
		{
			appCacheDir = getExternalCacheDir(context);
		}
		// getExternalCacheDir returns null when the directory could not be made, which also lands
		// here.
		if (appCacheDir == null)
		{
			appCacheDir = context.getCacheDir();
		}
		if (appCacheDir == null)
		{
			// Last resort, built from the package name: package "a.b" gives
			// "/data/data/a.b/cache/".
			String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
			appCacheDir = new File(cacheDirPath);
		}

		return appCacheDir;
	}

	public static boolean hasStoragePermission(Context context)
	{
		String perm = "android.permission.WRITE_EXTERNAL_STORAGE";
		return context.checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Returns an app cache directory on external storage: "/Android/data/[app_package_name]/cache/". When the
	 * directory is created, a ".nomedia" file is created in it as well.
	 * 
	 * @param context
	 *            Application context
	 * @return The directory, or <b>null</b> if it couldn't be created.
	 */
	public static File getExternalCacheDir(Context context)
	{
		File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");

		// The ".nomedia" marker is made only when this call creates the directory; a directory
		// that already exists is returned as it is.
		if (!appCacheDir.exists())
		{
			if (appCacheDir.mkdirs())
			{
				try
				{
					new File(appCacheDir, ".nomedia").createNewFile();
				} catch (IOException e)
				{
					// A missing ".nomedia" file is only logged; the new directory is still
					// returned.
					NewsLog.info("", "Can't create \".nomedia\" file in application external cache directory", e);
				}
			} else
			{
				NewsLog.warn("", "Unable to create external cache directory");
				appCacheDir = null;
			}
		}
		return appCacheDir;
	}

	/**
	 * The result only tells whether the path existed; the return values of the individual delete
	 * calls are not checked.
	 */
	private static boolean deleteRecursive(File file)
	{
		boolean deleted = false;

		if (file != null && file.exists())
		{
			if (file.isDirectory())
			{
				File[] subFiles = file.listFiles();
				if (subFiles != null)
				{
					for (File subFile : subFiles)
					{
						if (subFile != null)
						{
							if (subFile.isDirectory())
							{
								// Children go first because File.delete does not remove a
								// directory that still has entries.
								deleteRecursive(subFile);
							} else
							{
								subFile.delete();
							}
						}
					}
				}
			}
			file.delete();
			deleted = true;
		}
		return deleted;
	}

	/**
	 * Deletes the specific file or folder.
	 * 
	 * @param path
	 *            The directory or file to delete.
	 * @return
	 */
	public static boolean deletePath(String path)
	{
		boolean deleted = false;

		if (path != null)
		{
			File file = new File(path);

			// A null path gives false without touching the file system.
			deleted = deleteRecursive(file);
		}

		return deleted;
	}

	public static boolean copyAsset(Context context, String assetName, String newPath)
	{
		boolean ok = false;

		if (newPath != null)
		{
			try
			{
				AssetManager am = context.getAssets();
				// A missing asset makes open throw IOException, which is caught, so the result
				// stays false.
				InputStream is = am.open(assetName);
				if (newPath != null && is != null)
				{
					File newFile = new File(newPath);
					ok = writeStreamToFile(newFile, is);
				}
			} catch (IOException e)
			{
			}
		}
		return ok;
	}

	/**
	 * Writes an InputStream into a file, and closes the InputStream.
	 * 
	 * @param file
	 * @param stream
	 * @return
	 */
	private static boolean writeStreamToFile(File file, InputStream stream)
	{
		boolean ok = false;

		if (stream != null)
		{
			// Parent folders are created only for a new file; if mkdirs fails, the
			// FileOutputStream constructor throws and the catch below handles it.
			if (!file.exists())
			{
				String toFolder = file.getParent();
				if (toFolder != null)
				{
					File toFolderFile = new File(toFolder);
					if (!toFolderFile.exists())
					{
						toFolderFile.mkdirs();
					}
				}
			}

			OutputStream outputStream = null;
			try
			{
				// Passing false truncates any existing content, so the file holds only this
				// stream's bytes.
				outputStream = new FileOutputStream(file, false);
				byte[] buffer = new byte[8192];
				int count = 0;
				// Copies in 8192-byte chunks; a 20000-byte asset takes reads of 8192, 8192 and
				// 3616 bytes before read returns -1.
				while ((count = stream.read(buffer)) != -1)
				{
					outputStream.write(buffer, 0, count);
				}
				outputStream.flush();
				ok = true;
			} catch (Exception e)
			{
				// Drops the partially written file.
				deleteRecursive(file);
			} finally
			{
				if (outputStream != null)
				{
					try
					{
						outputStream.close();
					} catch (Exception e)
					{// IGNORED
					}
				}
				try
				{
					// The caller's stream is closed whether or not the copy succeeded, so it must
					// not be used again.
					stream.close();
				} catch (IOException e)
				{
				}
			}
		} else
		{
			if (stream != null)
			{
				try
				{
					stream.close();
				} catch (IOException e)
				{
				}
			}
		}

		return ok;
	}

	private static byte[] readFileBytes(File file)
	{
		byte[] content = null;

		// A missing file, or a failed read, gives null.
		if (file.exists())
		{
			FileInputStream stream = null;
			try
			{
				stream = new FileInputStream(file);
				content = readStream(stream);
			} catch (Exception e)
			{
				// IGNORED
			} finally
			{
				if (stream != null)
				{
					try
					{
						stream.close();
					} catch (IOException e)
					{
					}
				}
			}
		}

		return content;
	}

	public static byte[] readBytes(String path)
	{
		if (path == null)
		{
			return null;
		}
		File file = new File(path);
		return readFileBytes(file);
	}

	private static byte[] readStream(InputStream stream)
	{
		int count = 0;
		byte[] buffer = new byte[8192];
		byte[] content = null;
		ByteArrayOutputStream outStream = null;

		try
		{
			outStream = new ByteArrayOutputStream();
			// An empty stream still yields a zero-length array, so null from this method means
			// only that reading failed.
			while ((count = stream.read(buffer)) != -1)
			{
				outStream.write(buffer, 0, count);
			}
			content = outStream.toByteArray();
		} catch (Exception e)
		{
			// IGNORED
		} finally
		{
			if (outStream != null)
			{
				try
				{
					outStream.close();
				} catch (IOException e)
				{
				}
			}
			try
			{
				// The stream is closed here as well, so readFileBytes's own close in its finally
				// block runs on a stream that is already closed.
				stream.close();
			} catch (IOException e)
			{
			}
		}

		return content;
	}

	/**
	 * Writes a byte stream to a file.
	 * 
	 * @param path
	 *            File name.
	 * @param bytes
	 *            Byte stream.
	 * @return
	 */
	public static boolean writeBytes(String path, byte[] bytes)
	{
		boolean ok = false;

		if (path != null && bytes != null)
		{
			FileOutputStream os = null;
			File destFile = new File(path);

			destFile.exists();
			try
			{
				// createNewFile only returns false for an existing file; missing parent folders
				// make it throw, leaving the result false.
				destFile.createNewFile();
				os = new FileOutputStream(destFile, false);

				os.write(bytes);
				os.flush();
				// True is set only after both write and flush complete without an exception.
				ok = true;
			} catch (FileNotFoundException e)
			{
			} catch (StreamCorruptedException e)
			{
			} catch (Exception e)
			{
			} finally
			{
				if (os != null)
				{
					try
					{
						os.close();
					} catch (IOException e)
					{
					}
				}
			}
		}

		return ok;
	}
}
