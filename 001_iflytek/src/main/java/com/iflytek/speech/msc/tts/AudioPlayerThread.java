/*
 * Plays back the synthesized audio for one utterance on its own thread. addAudioData cuts each
 * incoming buffer into chunks of at most 1600 bytes and tags each chunk with the position value
 * that arrived with it. endAudioData flushes what is left and queues an empty end marker. runTask
 * takes chunks from the blocking queue while holding the manager's lock, waits on the manager's
 * condition while paused, and writes RUNNING chunks through the manager. It fires the play-begin
 * callback once, reports progress when a chunk's position changes, and exits once finished is set
 * and the queue has drained. An optional timer task is scheduled at construction, and clearBuffers
 * cancels it.
 */
package com.iflytek.speech.msc.tts;

import com.iflytek.common.thread.InterruptibleThread;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.log.TimingLog;

import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

final class AudioPlayerThread extends InterruptibleThread
{
    /**
     * Chunks that are ready to play. take() blocks the player thread until a chunk or the end
     * marker arrives.
     */
    private final LinkedBlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<byte[]>();
    /**
     * Chunks from the most recent addAudioData call are held here until the next call or
     * endAudioData queues them.
     */
    private CopyOnWriteArrayList<byte[]> chunkList = new CopyOnWriteArrayList<byte[]>();
    /**
     * Keyed by array identity, because byte[] does not override equals or hashCode, so each chunk
     * keeps its own position even when two chunks have equal bytes.
     */
    private ConcurrentHashMap<byte[], Integer> positionMap = new ConcurrentHashMap<byte[], Integer>();
    /**
     * The pos passed with the latest addAudioData call. runTask uses it when a chunk has no map
     * entry.
     */
    int position = 0;
    /**
     * The last position reported. A progress callback fires only when a chunk's position differs
     * from this value.
     */
    private int lastPosition = 0;

    private boolean finished = false;
    private boolean started = false;
    public int errorCode;

    boolean timedOut = false;
    /**
     * Guards timedOut and started in runTask. Once timedOut is true, chunks are still dequeued but
     * nothing is written.
     */
    Object monitor = new Object();
    Timer timeoutTimer;
    final MscTtsManager owner;

    public AudioPlayerThread(MscTtsManager owner)
    {
        super();
        this.owner = owner;

        int timeout = owner.config.getWebTimeout();
        NewsLog.debug(MscTtsManager.TAG, "MscPlayerThread TtsWeb Timeout = " + timeout);
        // A timeout of zero or below schedules no timer, and timeoutTimer stays null.
        if (timeout > 0)
        {
            timeoutTimer = new Timer();
            TimingLog.info(MscTtsManager.TAG, "MscPlayerThread start timer");
            timeoutTimer.schedule(new TimeoutTask(this, owner), timeout);
        }
    }

    public final void addAudioData(byte[] data, int pos)
    {
        byte[] chunk;
        if (data == null)
        {
            NewsLog.debug(MscTtsManager.TAG, "MscPlayerThread data null");
        }
        else
        {
            TimingLog.info(MscTtsManager.TAG, "MscPlayerThread add length = " + data.length+" pos = "+pos);
            // Queues the previous call's chunks under the previous pos before position is
            // overwritten below. For addAudioData(A, 10) followed by addAudioData(B, 25), A's
            // chunks enter the queue tagged 10 during the second call, and B's chunks wait for the
            // next call.
            while (chunkList.size() > 0)
            {
                chunk = chunkList.remove(0);
                positionMap.put(chunk, position);
                audioQueue.add(chunk);
            }
            // 分割块与块回调相对应
            int n = 0;
            // For a 4000-byte buffer, p takes the values 0, 1600 and 3200, giving chunks of 1600,
            // 1600 and 800 bytes. Only the last chunk gets a shorter array.
            for (int p = 0; p < data.length; p += n)
            {
                chunk = new byte[1600];
                if (data.length - p < 1600)
                {
                    n = data.length - p;
                   
                    chunk = new byte[n];
                }
                else
                {
                    n = chunk.length;
                }
                System.arraycopy(data, p, chunk, 0, n);
                chunkList.add(chunk);
            }
            
            position = pos;
            
            NewsLog.debug(MscTtsManager.TAG, "MscPlayerThread addAudioData pos = "+position);
        }
    }

    public final void endAudioData()
    {
        while (chunkList.size() > 0)
        {
            byte[] chunk = chunkList.remove(0);
            positionMap.put(chunk, position);
            audioQueue.add(chunk);
        }
        // finished is set before the end marker is queued, so a runTask that wakes on the marker
        // sees finished as true.
        finished = true;
        NewsLog.debug(MscTtsManager.TAG, "MscPlayerThread endAudioData ");
        if (chunkList.size() == 0)
        {
            // The empty array wakes a take() that is blocked on an otherwise empty queue. The
            // chunk.length > 0 test then skips it, so it only lets the loop check whether to exit.
            audioQueue.add(new byte[0]);
        }    
    }
    
    /**
     * Drops all pending audio and positions and cancels the timer. finished and started are left
     * as they are.
     */
    public final void clearBuffers()
    {
        try {
            audioQueue.clear();
            chunkList.clear();
            positionMap.clear();
            
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            
            position = 0;
            lastPosition = 0;
        } catch (Exception e) {
            NewsLog.error(MscTtsManager.TAG, "", e);
        }
    }

    @Override
    protected final void runTask()
    {
        setName("MscPlayerThread");
        NewsLog.error(MscTtsManager.TAG, "MscPlayerThread running...");
        while (running)
        {
            try
            {
                // The lock stays held across take(). owner.writeOutput locks the same
                // ReentrantLock again, which works because it is reentrant.
                owner.lock.lock();
                try
                {
                    while (owner.getState() == TtsState.PAUSE)
                    {
                        NewsLog.debug(MscTtsManager.TAG, "threadProc blocked");
                        try
                        {
                            owner.player.pause();
                            // The waiting flag must be set before await(), because wakeWaiters
                            // signals only when it is set. await() releases the lock until the
                            // thread is signalled.
                            owner.setWaiting(true);
                            owner.condition.await();
                        }
                        catch (Exception e)
                        {
                            NewsLog.error(MscTtsManager.TAG, "", e);
                        }
                    }

                    byte[] chunk = audioQueue.take();
                    // A chunk taken while the state is not RUNNING, and the empty end marker, are
                    // dropped without playback or progress.
                    if (owner.getState() == TtsState.RUNNING && chunk.length > 0)
                    {
                        if (owner.config.isCacheEnabled())
                        {
                            TtsWavCache.writeData(chunk); // 写入临时文件
                        }
                        synchronized (monitor)
                        {
                            if (!timedOut)
                            {
                                if (!started)
                                {
                                    started = true;
                                    NewsLog.debug(MscTtsManager.TAG, "startMscSpeak begin");
                                    MscTtsManager.sendPlayBeginCallback(owner.currentListener); // 启动播放
                                }
                                if (owner.getState() == TtsState.RUNNING)
                                {
                                    Integer p;
                                    p = positionMap.get(chunk);
                                    owner.writeOutput(chunk);

                                    // Falls back to the current position when clearBuffers has
                                    // emptied the map. Chunks tagged 10, 10, 25 produce two
                                    // callbacks, with 10 and then 25, and a position of 0 updates
                                    // lastPosition without any callback.
                                    p = p != null ? p : position;
                                    if (lastPosition != p)
                                    {
                                        if (p > 0)
                                        {
                                            if (owner.getState() != TtsState.RUNNING)
                                            {
                                                NewsLog.info(MscTtsManager.TAG,
                                                        "sendProcessCallback current state is not running");
                                            }
                                            else
                                            {
                                                NewsLog.debug(MscTtsManager.TAG, "sendProcessCallback | progress= "
                                                        + p);
                                                if (owner.currentListener != null)
                                                {
                                                    try
                                                    {
                                                        owner.currentListener.onProgressCallBack(p);
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        NewsLog.error(MscTtsManager.TAG, "", e);
                                                    }
                                                }
                                            }
                                        }
                                        lastPosition = p;
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        NewsLog.debug(MscTtsManager.TAG, "MscPlayerThread running not play... ");
                    }
                    // The end marker is always the last item queued, so the loop can stop once the
                    // queue is empty and finished is set.
                    if (audioQueue.size() == 0 && finished)
                        break;
                }
                finally
                {
                    owner.lock.unlock();// 释放锁
                }
            }
            catch (Exception e)
            {
                NewsLog.error(MscTtsManager.TAG, "", e);
            }
        }
        // 运行结束
        TimingLog.info(MscTtsManager.TAG, "MscPlayerThread finish...");
    }
}
