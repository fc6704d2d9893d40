/*
 * Preloads base-bundle React hosts on a single background queue so panels can start from an
 * already-initialized context. preloadBaseBundle takes an id, links the base bundle into a
 * directory named after it, creates a BaseBundleReactHost, queues the handle in readyBundles and
 * starts context creation on the UI thread. Consumers take a handle with pollReadyBundle, link
 * their own files with symlinkBundleFiles, and return the id with releaseId. whenReady notifies
 * one waiting callback.
 */
package unnamed;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.QueueThreadExceptionHandler;
import com.facebook.react.split.SymlinkManager;
import com.facebook.soloader.SoLoader;
import com.tuya.smart.panelsplitcaller.api.EnableSplitCallback;
import com.tuya.smart.panelsplitcaller.api.SymlinkCallback;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 管理 IO 操作，包括：
 * 1. 在底包soLoader初始化完毕后，创建symlink管理器
 * 2. 创建和复用给RnHost的唯一序列id
 * 3. 预生成底包ctx
 */
public class SplitBundleManager {

    private static volatile SplitBundleManager instance;

    private static int ERROR_CODE = -666;

    private SymlinkManager symlinkManager;

    /**
     * Set once RnBundleFiles reports the base bundle present; while it is false, each preload
     * repeats the setup.
     */
    private boolean symlinksReady;
    private EnableSplitCallback enableCallback;

    /**
     * All symlink and preload work runs on this one background thread, so the tasks execute one at
     * a time in submission order; exceptions are only printed.
     */
    private MessageQueueThread bundleThread = MessageQueueThreadImpl.create(
            MessageQueueThreadSpec.newBackgroundThreadSpec("BaseBundleThread"),
            new QueueThreadExceptionHandler() {
                @Override
                public void handleException(Exception e) {
                    // 异常仅打印堆栈
                    e.printStackTrace();
                }
            });

    private ConcurrentLinkedQueue<SplitBundleHandle> readyBundles = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<Integer> freeIds = new ConcurrentLinkedQueue<>();

    private AtomicInteger nextId = new AtomicInteger();

    private String bundleDir = RnBundleFiles.getRnDir();


    /**
     * If this setup throws, later symlink work fails: prepareSymlinks returns false and
     * symlinkBundleFiles reports ERROR_CODE.
     */
    private SplitBundleManager() {
        try {
            SoLoader.init(AppServices.getApplication(), false);
            symlinkManager = new SymlinkManager(bundleDir);
        } catch (Exception e) {
            // 初始化失败时 symlinkManager 保持为 null
        }
    }

    public static SplitBundleManager getInstance() {
        if (null == instance) {
            synchronized (SplitBundleManager.class) {
                if (null == instance) {
                    instance = new SplitBundleManager();
                }
            }
        }
        return instance;
    }

    public SplitBundleHandle pollReadyBundle() {
        return readyBundles.poll();
    }

    /**
     * 为已预加载完毕的底包链接资源文件
     */
    public void symlinkBundleFiles(final String bundleDir, final SymlinkCallback callback) {
        bundleThread.runOnQueue(new Runnable() {
            @Override
            public void run() {
                if (null == symlinkManager) {
                    callback.onFailure(ERROR_CODE);
                    return;
                }

                final int symlinkFilesInsideDir;
                try {
                    // Links files into the directory named after the id of the handle at the head
                    // of readyBundles, without removing that handle.
                    symlinkFilesInsideDir = symlinkManager.symlinkFilesInsideDir(bundleDir, readyBundles.peek().sequenceId + "");
                } catch (Exception e) {
                    if (null != callback) {
                        callback.onFailure(ERROR_CODE);
                    }
                    return;
                }
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callback) {
                            // A result code of 0 counts as success; any other code is passed to
                            // onFailure, and either callback runs on the UI thread.
                            if (symlinkFilesInsideDir == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onFailure(symlinkFilesInsideDir);
                            }
                        }
                    }
                });
            }
        });
    }

    public void releaseId(int id) {
        freeIds.add(id);
    }

    private void ensureInitialized() {
        if (!symlinksReady) {
            RnBundleFiles.ensureRnDir();
            symlinksReady = RnBundleFiles.ensureBaseBundle();
        }
    }

    /**
     * 预先创建好bundle目录，确保资源完整替为symlink
     */
    private boolean prepareSymlinks(final String bundleDir, int id) {
        if (null == symlinkManager) {
            return false;
        }

        boolean success = false;

        File f = new File(bundleDir);
        if (!f.exists()) {
            f.mkdir();
        }

        // Old links under the id are removed before the base bundle is linked again, because ids
        // are reused after releaseId. Both calls must return 0 for success.
        int code1 = symlinkManager.unlinkFiles(id + "");
        int code2 = symlinkManager.createSymlink(RnBundleFiles.getBaseBundlePath(), id + "");

        if (code1 == 0 && code2 == 0) {
            success = true;
        }
        return success;
    }

    public void preloadBaseBundle() {
        // This check runs on the caller thread before queueing, so it skips the preload only when
        // a handle is already in readyBundles.
        if (readyBundles.size() > 0) {
            return;
        }
        bundleThread.runOnQueue(new Runnable() {
            @Override
            public void run() {
                ensureInitialized();
                int id = nextBundleId();
                final String bundleDir = SplitBundleManager.this.bundleDir + File.separator + id;

                if (!prepareSymlinks(bundleDir, id)) {
                    return;
                }

                final BaseBundleReactHost host = new BaseBundleReactHost(AppServices.getApplication(), HostConfig.create()
                        .setVersion(id + ""));
                final SplitBundleHandle handle = new SplitBundleHandle(id, host);
                // The handle is queued before its context exists, so a polled handle may still
                // have ready set to false.
                readyBundles.add(handle);

                host.getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                    @Override
                    public void onReactContextInitialized(ReactContext context) {
                        handle.setReady(true);
                        // The waiting callback fires once and is then cleared.
                        if (null != enableCallback) {
                            enableCallback.onEnabled();
                            enableCallback = null;
                        }
                    }
                });

                    UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        host.getReactInstanceManager().createReactContextInBackground();
                    }
                });
            }
        });
    }

    public void whenReady(EnableSplitCallback callback) {
        // If a handle is queued, the callback runs at once on the caller thread, even if that
        // handle's context is not ready. Otherwise the callback replaces any earlier waiting one.
        if (readyBundles.size() > 0) {
            callback.onEnabled();
        } else {
            this.enableCallback = callback;
        }
    }

    private int nextBundleId() {
        // Released ids are reused first. For example, after ids 0 and 1 are given out and 0 is
        // released, the next call returns 0, then 2.
        return freeIds.isEmpty() ? nextId.getAndIncrement() : freeIds.poll();
    }
}
