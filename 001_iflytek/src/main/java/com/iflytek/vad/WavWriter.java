/*
 * Writes mono 16-bit PCM audio to a WAV file. The constructor fixes the format and removes any old
 * file; writeHeader opens the file and writes a 44-byte header with zero sizes; appendData appends
 * raw bytes and counts them; refreshHeader patches both size fields and closes. The calls must
 * come in that order: appendData and refreshHeader do nothing until writeHeader has opened the
 * file. Multi-byte fields go through reverseBytes because RandomAccessFile writes big-endian while
 * WAV is little-endian, and I/O errors are logged rather than thrown.
 */
package com.iflytek.vad;

import android.os.Environment;

import com.iflytek.common.log.NewsLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class WavWriter {

    private RandomAccessFile file = null;
    private int dataSize = 0;
    private short channels = 0;
    private int sampleRate = 0;
    private short bitsPerSample = 0;
    private String filePath = null;

    /**
     * Throws on a null path, creates missing parent directories and deletes an existing file, but
     * opens nothing.
     */
    public WavWriter(String filePath, int samplerate)
    {
        if (filePath == null) {
            throw new NullPointerException();
        }

        this.dataSize = 0;
        this.filePath = filePath;
        this.channels = (short) 1;
        this.sampleRate = samplerate;
        this.bitsPerSample = (short) 16;

        File newfile = new File(filePath);
        File parent = newfile.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }

        if (newfile.exists()) {
            newfile.delete();
        }
    }

    public final void writeHeader ()
    {
        try {
            // If external storage is not mounted the file stays null, so later appends and the
            // header refresh are skipped.
            if (isStorageMounted()) {
                this.file = new RandomAccessFile(this.filePath, "rw");
                // Truncates in case the file reappeared since the constructor deleted it.
                this.file.setLength(0);
                this.file.writeBytes("RIFF");
                // RIFF size placeholder, patched at offset 4 by refreshHeader.
                this.file.writeInt(0);
                this.file.writeBytes("WAVE");
                this.file.writeBytes("fmt ");
                // Standard PCM fmt chunk: chunk size 16, then format code 1.
                this.file.writeInt(Integer.reverseBytes(16));
                this.file.writeShort(Short.reverseBytes((short) 1));
                this.file.writeShort(Short.reverseBytes(this.channels));
                this.file.writeInt(Integer.reverseBytes(this.sampleRate));
                // Byte rate and block align; at 16000 Hz mono 16-bit they are 16000*16*1/8 = 32000
                // and 1*16/8 = 2.
                this.file.writeInt(Integer
                        .reverseBytes(this.sampleRate * this.bitsPerSample * this.channels / 8));
                this.file.writeShort(Short
                        .reverseBytes((short) (this.channels * this.bitsPerSample / 8)));
                this.file.writeShort(Short.reverseBytes(this.bitsPerSample));
                this.file.writeBytes("data");
                // Data size placeholder, patched at offset 40 by refreshHeader.
                this.file.writeInt(0);
            }
        } catch (FileNotFoundException e) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("AudioDataRecord", "writeHead FileNotFoundException", e);
            }
        } catch (IOException e) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("AudioDataRecord", "writeHead IOException", e);
            }
        }
    }

    /**
     * dataSize grows only after a successful write, so the patched sizes match the bytes actually
     * stored.
     */
    public final void appendData(byte[] data)
    {
        if ((this.file != null) && (isStorageMounted())) {
            try {
                this.file.write(data);
                this.dataSize += data.length;
            } catch (IOException e) {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("AudioDataRecord", "appendDate IOException", e);
                }
            }
        }
    }

    public final void refreshHeader()
    {
        if (this.file != null) {
            try {
                // With no data the header keeps zero sizes; otherwise offset 4 gets dataSize+36
                // and offset 40 gets dataSize, e.g. 32000 bytes give 32036 and 32000.
                if ((this.dataSize != 0) && (isStorageMounted())) {
                    this.file.seek(4L);
                    this.file.writeInt(Integer.reverseBytes(this.dataSize + 36));
                    this.file.seek(40L);
                    this.file.writeInt(Integer.reverseBytes(this.dataSize));
                }
            } catch (IOException e) {
                if (NewsLog.isEnabled())
                    NewsLog.debug("AudioDataRecord", "refreshHead IOException", e);
            } finally {
                try {
                    this.file.close();
                } catch (IOException e) {
                    if (NewsLog.isEnabled())
                        NewsLog.debug("AudioDataRecord", "refreshHead IOException", e);
                }
            }
        }

        this.file = null;
    }

    private static boolean isStorageMounted() {
        String state = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if (state.equals("mounted")) {
            return true;
        }
        return false;
    }
}
