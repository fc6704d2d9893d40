/*
 * Drives cloud-storage playback for one camera. It asks a cloud service for the storage status,
 * loads the days that hold recordings together with the decryption key, and loads a day's time
 * line and event ranges. It then gets a read authority and plays, pauses, resumes, stops, records,
 * snapshots or downloads through the inherited cloudCamera. Results reach the UI only as messages
 * on mHandler, keyed by integer codes with 0 as the argument on success and mostly 1 on failure,
 * and callers read the data through the getters once the message arrives. Playback needs an order
 * of calls: registerListener sets ready, then queryTimeLine fills timePieces and currentPiece,
 * configures tags and fetches authorityJson, and only after that can playCloudData or
 * startDownload proceed. onDestroy tears down the camera, the URL requester and the Rx
 * subscriptions held in disposables.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.CloudDayBean;
import com.tuya.smart.camera.base.bean.CloudUrlBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.camera.uiview.timerrulerview.CalendarUtils;
import com.tuya.smart.ipc.cloud.panel.model.ICameraCloudModel;
import com.tuya.smart.ipc.panel.api.AbsCameraCloudService;
import com.tuya.smart.ipc.panel.api.CameraCloudServiceListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CameraCloudModel extends BaseCameraModel implements ICameraCloudModel, CameraCloudServiceListener {

    /**
     * Timestamp of the last decoded frame, or the value given to setTimestamp, whichever came
     * later; clearState resets it to 0.
     */
    private long timestamp;
    /**
     * Replaced wholesale by a freshly parsed list on each queryTimeLine, so a list obtained
     * earlier from getTimePieces is not updated.
     */
    private List<TimePieceBean> timePieces = new ArrayList<TimePieceBean>();
    /**
     * Set to the first piece whenever a time line loads, or by setCurrentPiece; playCloudData
     * falls back to its start time when given -1 for both times.
     */
    private TimePieceBean currentPiece;
    /**
     * Stays 0 in this class and is passed as the page argument of queryEventTimeRange.
     */
    private int pageIndex = 0;
    /**
     * Sorted and stamped with the device time zone by queryCloudDays; setCurrentDay marks its
     * selection state.
     */
    private List<CloudDayBean> cloudDays = new ArrayList<CloudDayBean>();
    private CloudDayBean currentDay;
    /**
     * Guards createCloudDevice so it runs once per model; clearState sets it back to false.
     */
    private boolean deviceCreated;
    /**
     * Starts at 1; toggleMute stores whatever value the SDK reports back, and unmute re-applies it
     * after a mute.
     */
    private int muteState = 1;
    /**
     * Prefix of each time piece, in the same order as timePieces, sent as a JSON array to
     * queryPrefixes.
     */
    private List<Integer> timePrefixes = new ArrayList<Integer>();
    /**
     * Values written here: 0 at start, in onDestroy and after an empty time line; 1 while a
     * request is in flight; 3 after play or resume succeeds; 4 after pause; 5 after stop or the
     * second play callback; -1 on failure.
     */
    private int playState = 0;
    private boolean recording;
    private boolean downloading;
    /**
     * Only pausePlay writes it, and only when the pause succeeds.
     */
    private boolean paused;
    /**
     * Read authority returned by fetchAuthority; playCloudData and startDownload return without a
     * message while it is empty.
     */
    private String authorityJson;
    /**
     * Key taken from the getSecret response in queryCloudDays and handed to playback and download.
     */
    private String encryptKey = "";
    private String cloudUrl;
    /**
     * True from the start of queryTimeRanges until its success or error handler runs.
     */
    private boolean loadingTimeRange;
    /**
     * Holds the query subscriptions so onDestroy can dispose them together; the play, pause,
     * resume, stop and sync chains are not added here.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created lazily by loadCloudUrl and destroyed in onDestroy.
     */
    private CameraApiBusiness urlRequester;

    private List<TimeRangeBean> timeRanges = new ArrayList<TimeRangeBean>();

    /**
     * Registers as the cloud service listener before querying the status, so the answer that
     * arrives through onGetCloudStorageStateSuc or onGetCloudStorageStateFailed reaches this
     * object.
     */
    public CameraCloudModel(Context context, String devId, SafeHandler mHandler) {
        super(context, devId, mHandler);
        getCameraCloudService().registerCameraCloudServiceListener(this);
        queryCloudStatus();
    }

    /**
     * Looks the service up by class name on every call; when no implementation is registered it
     * logs and returns null, which queryCloudStatus checks for.
     */
    private AbsCameraCloudService getCameraCloudService() {
        AbsCameraCloudService cloudService= (AbsCameraCloudService) ServiceManager.getInstance().getService(AbsCameraCloudService.class.getName());
        if (cloudService == null) {
            L.e("CameraCloudModel", "impl of AbsCameraCloudService not found");
        }
        return cloudService;
    }

    /**
     * With a service, the answer comes back asynchronously as message 2100 through the listener
     * callbacks; without one, the same 2100 message is posted at once with argument 1 and 10006,
     * so the UI handles both cases alike.
     */
    private void queryCloudStatus() {
        if (getCameraCloudService() != null) {
            getCameraCloudService().queryCloudServiceStatus(deviceBean);
        } else {
            mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2100,1,10006));
        }

    }

    /**
     * Zips the day-count request with the secret request, so the handler runs only after both have
     * answered and folds them into one integer posted as message 2072. For example, with
     * calendarDayType 10010, three days and a non-empty key the result is 10003; with no days it
     * is 10002, and with other types 10004 or 10005. Any error in either request posts 2072 with
     * argument 1 and 10006.
     */
    @Override
    public void queryCloudDays(int calendarDayType) {
        if (deviceBean == null) {
            return;
        }

        // The day count is asked for in the device's time zone, formatted by TimeZoneUtils, not in
        // the phone's.
        Disposable disposable = Observable.zip(storageBusiness.queryDayCount(deviceBean.getDevId(),
                TimeZoneUtils.formatTimeZoneId(TimeZoneUtils.getTimeZone(mContext, deviceBean.getDevId()).getID())),
                storageBusiness.getSecret(deviceBean.getDevId()), new BiFunction<JSONArray, JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONArray jsonArray, JSONObject jsonObject) throws Exception {
                        return handleCloudDays(jsonArray, jsonObject);
                    }

                    public Integer handleCloudDays(JSONArray jsonArray, JSONObject jsonObject) throws Exception {
                        // A list obtained earlier from getCloudDays is emptied here, and the field
                        // is then pointed at a new parsed list rather than refilled.
                        cloudDays.clear();
                        int result;
                        if (jsonArray != null) {
                            cloudDays = JSONArray.parseArray(jsonArray.toJSONString(), CloudDayBean.class);
                            if (cloudDays != null && cloudDays.size() > 0) {
                                // Order follows CloudDayBean's own comparison; every day then gets
                                // the device time zone so its dates read in that zone.
                                Collections.sort(cloudDays);
                                TimeZone timeZone = TimeZoneUtils.getTimeZone(mContext, deviceBean.getDevId());
                                for (CloudDayBean cloudDay : cloudDays) {
                                    cloudDay.setTimeZone(timeZone);
                                }
                                if (calendarDayType == 10010) {
                                    result = 10003;
                                } else {
                                    result = 10004;
                                }
                            } else {
                                if (calendarDayType == 10010) {
                                    result = 10002;
                                } else {
                                    result = 10005;
                                }
                            }
                        } else {
                            result = 10006;
                        }
                        // A present but empty key turns any day result into 10006, even when days
                        // were found; when the secret object is null, the day result stands and
                        // encryptKey keeps its earlier value.
                        if (jsonObject != null) {
                            encryptKey = jsonObject.getString("encryptKey");
                            L.d("CameraCloudModel", "mEncryptKey " + (TextUtils.isEmpty(encryptKey) ? "empty" : "set"));
                            if (TextUtils.isEmpty(encryptKey)) {
                                result = 10006;
                            }
                        }


                        return result;
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        handleResult(integer);
                    }

                    public void handleResult(Integer integer)throws Exception{
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2072, 0, integer));
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable){
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2072, 1, 10006));
                    }
                });
        disposables.add(disposable);


    }

    @Override
    public List<CloudDayBean> getCloudDays() {
        return cloudDays;
    }

    /**
     * Does nothing when cloudCamera or deviceBean is null, and deviceCreated stays false then, so
     * a later call tries again; the device is created in the app cache directory.
     */
    @Override
    public void initCloudDevice() {

        if (cloudCamera == null || deviceBean == null) return;
        if (!deviceCreated) {
            cloudCamera.createCloudDevice(AppInfoUtils.getAppContext().getCacheDir().getPath(), deviceBean.getDevId());
            deviceCreated = true;
        }
    }

    /**
     * Runs only while ready is set. The request asks for page pageIndex with -1 as its last
     * argument, and its callbacks run on the io scheduler, with mHandler carrying the outcome to
     * its own thread.
     */
    @Override
    public void queryTimeRanges(String startDay, String endDay) {
        if (ready) {
            loadingTimeRange = true;
            Disposable disposable = storageBusiness.queryEventTimeRange(deviceBean.getDevId(), startDay, endDay, pageIndex, -1)
                    .subscribeOn(Schedulers.io()).subscribe(new Consumer<JSONObject>() {
                        @Override
                        public void accept(JSONObject jsonObject) throws Exception {
                            handleTimeRanges(jsonObject);
                        }

                        public void handleTimeRanges(JSONObject jsonObject){
                            L.d("CameraCloudModel", "o  getTimeRange +++++ " + jsonObject);
                            int totalCount = jsonObject.getInteger("totalCount");
                            // With a positive total the list is replaced and message 2073 is sent
                            // without an argument; otherwise 2073 carries -1 and the previous
                            // timeRanges are left as they were.
                            if (totalCount > 0) {
                                timeRanges.clear();
                                JSONArray dataArray = jsonObject.getJSONArray("datas");
                                timeRanges = JSONArray.parseArray(dataArray.toJSONString(), TimeRangeBean.class);
                                mHandler.sendEmptyMessage(2073);
                            } else {
                                mHandler.sendMessage(MessageFactory.createMessageWithArg(2073, -1));
                            }
                            loadingTimeRange = false;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        // A failed request sends 2073 with argument 1 and clears the loading flag,
                        // so isLoadingTimeRange never stays true after an answer.
                        public void handleError(Throwable throwable) {
                            mHandler.sendMessage(MessageFactory.createMessageWithArg(2073, 1));
                            loadingTimeRange = false;
                        }
                    });
            disposables.add(disposable);

        }
    }

    @Override
    public List<TimeRangeBean> getTimeRanges() {
        return timeRanges;
    }

    @Override
    public int getSdkProvider() {
        return sdkProvider;
    }

    @Override
    public List<TimePieceBean> getTimePieces() {
        return timePieces;
    }

    @Override
    public CloudDayBean getCurrentDay() {
        return currentDay;
    }

    /**
     * Matches by uploadDay string, not identity, so a bean from another list still selects its
     * equal day; every non-matching day becomes UN_SELECT, and days that share an uploadDay all
     * become SELECT.
     */
    @Override
    public void setCurrentDay(CloudDayBean cloudDay) {
        this.currentDay = cloudDay;
        for (int i = 0; i < getCloudDays().size(); i++) {
            if (cloudDay.getUploadDay().equals(getCloudDays().get(i).getUploadDay())) {
                getCloudDays().get(i).setStatus(CloudDayBean.STATUS.SELECT);
            } else {
                getCloudDays().get(i).setStatus(CloudDayBean.STATUS.UN_SELECT);
            }
        }
    }

    /**
     * Runs only while ready. The chain loads the time line, posts 2074 with the first piece,
     * queries the prefixes, hands the answer to configureCloudTags, and that leads to
     * fetchAuthority and message 2075. A failure at any step sets playState to -1 and posts 2074
     * with argument 1, so the UI sees one failure message for the whole chain.
     */
    @Override
    public void queryTimeLine(String startDay, String endDay) {
        if (ready) {
            playState = 1;
            Disposable disposable = storageBusiness.queryTimeline(deviceBean.getDevId(), startDay, endDay)
                .observeOn(Schedulers.io()).concatMap(new Function<JSONArray, Observable<String>>() {
                        @Override
                        public Observable<String> apply(JSONArray jsonArray) {
                            timePieces.clear();
                            timePieces = JSONArray.parseArray(jsonArray.toJSONString(), TimePieceBean.class);
                            L.d("CameraCloudModel", "o  getTimeLineInfo +++++ " + jsonArray);
                            // An empty time line sets playState back to 0, posts 2074 with a null
                            // piece and completes through Observable.empty, so no tags or
                            // authority are requested.
                            if (timePieces != null && timePieces.size() > 0) {
                                timePrefixes.clear();
                                for (int i = 0; i < timePieces.size(); i++) {
                                    timePrefixes.add(timePieces.get(i).getPrefix());
                                }
                                // Overwrites any piece chosen earlier through setCurrentPiece.
                                currentPiece = timePieces.get(0);
                                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2074, 0, timePieces.get(0)));
                                return storageBusiness.queryPrefixes(deviceBean.getDevId(), JSON.toJSONString(timePrefixes));
                            } else {
                                playState = 0;
                                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2074, 0, null));
                                return Observable.empty();
                            }
                        }
                    }).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    handleConfig(s);
                }

                public void handleConfig(String s){
                    L.d("CameraCloudModel", "o  configCloudDataTags +++++ " + s);
                    configureCloudTags(s);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                }

                public void handleError(Throwable throwable){
                    playState = -1;
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2074, 1));
                }
            });
            disposables.add(disposable);
        }
    }

    /**
     * Returns quietly without cloudCamera, which leaves playState at 1 from queryTimeLine. On
     * success the SDK's data string becomes the tags argument of fetchAuthority.
     */
    private void configureCloudTags(String tags) {
        if (cloudCamera == null) {
            return;
        }
        cloudCamera.configCloudDataTags(tags, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                playState = 1;
                fetchAuthority(deviceBean.getDevId(), data);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                playState = -1;
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2074, 1));
            }

        });
    }

    /**
     * Does nothing without storageBusiness. A non-null answer is stored in authorityJson and
     * reported as 2075 with argument 0; null or an error count as a failed time-line load.
     */
    private void fetchAuthority(String dvId, String tags) {
        if (storageBusiness != null) {
            Disposable disposable = storageBusiness.queryReadAuthority(dvId, tags).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            handleAuthority(s);
                        }

                        public void handleAuthority(String s){
                            L.d("CameraCloudModel", " mAuthorityJson " + (s == null ? "null" : "received"));
                            if (s != null) {
                                authorityJson = s;
                                mHandler.sendMessage(MessageFactory.createMessageWithArg(2075, 0));
                            } else {
                                playState = -1;
                                mHandler.sendMessage(MessageFactory.createMessageWithArg(2074, 1));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable){
                            playState = -1;
                            mHandler.sendMessage(MessageFactory.createMessageWithArg(2074, 1));
                        }
                    });
            disposables.add(disposable);
        }
    }

    @Override
    public TimePieceBean getCurrentPiece() {
        return currentPiece;
    }

    @Override
    public void setCurrentPiece(TimePieceBean timePieceBean) {
        this.currentPiece = timePieceBean;
    }

    /**
     * Only views implementing IRegistorIOTCListener are bound; any other object is ignored without
     * a message.
     */
    @Override
    public void bindCameraView(Object view) {
        if (cloudCamera == null) {
            return;
        }
        if (view instanceof IRegistorIOTCListener) {
            cloudCamera.generateCloudCameraView((IRegistorIOTCListener) view);
        }
    }

    /**
     * A missing currentPiece is reported as message 2076 with argument 1, whereas a missing
     * cloudCamera or an empty authorityJson returns silently, and nothing happens while ready is
     * false.
     */
    @Override
    public void playCloudData(int time, int secondsFromZero, boolean b) {

        if (!ready) return;
        if (currentPiece == null) {
            playState = -1;
            mHandler.sendMessage(MessageFactory.createMessageWithArg(2076, 1));
            return;
        }

        // Only when both time and secondsFromZero are -1 does playback start at the current piece;
        // otherwise time is used and secondsFromZero plays no part. For dayEnd, start is widened
        // with 1000L before it becomes milliseconds, since epoch seconds times 1000 overflow an
        // int; for example, a day end of 86,400,000 ms gives dayEnd 86,399.
        final int start = (time == -1 && secondsFromZero == -1) ? currentPiece.getStartTime() : time;

        // last second of the day the playback starts in
        final int dayEnd = (int) (CalendarUtils.getTodayEnd(start * 1000L) / 1000) - 1;

        if (cloudCamera == null) {
            return;
        }
        if (TextUtils.isEmpty(authorityJson)) {
            return;
        }

        final boolean isLocal = b;

        // The SDK call is made on a new thread and the subscription is not kept. The first
        // callback reports the start as 2076 with playState 3 or -1; the second posts 2079 with
        // playState 5, the same pair that stopPlay sends.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                playState = 1;
                cloudCamera.playCloudDataWithStartTime(start, dayEnd, isLocal, authorityJson, encryptKey, new OperationCallBack() {

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data, Object obj) {
                        playState = 3;
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(2076, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode, Object obj) {
                        playState = -1;
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(2076, 1));
                    }
                }, new OperationCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data, Object obj) {
                        playState = 5;
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(2079, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode, Object obj) {
                        playState = 5;
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(2079, 1));
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).subscribe();
    }

    /**
     * On success playState becomes 3 and message 2078 is scheduled 1500 ms later; syncPlayback
     * removes that pending message when its request succeeds. A failure only sets playState to -1
     * and posts nothing.
     */
    @Override
    public void resumePlay() {
        if (cloudCamera == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                playState = 1;
                cloudCamera.resumePlayCloudVideo(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playState = 3;
                        mHandler.sendEmptyMessageDelayed(2078, 1500);
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        playState = -1;
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe();
    }

    /**
     * The flag b is stored in paused only when the pause succeeds, and the SDK's data string
     * travels as the object of message 2077; a failure sets playState to -1 without a message.
     */
    @Override
    public void pausePlay(final boolean b) {
        if (cloudCamera == null) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                playState = 1;

                cloudCamera.pausePlayCloudVideo(new OperationDelegateCallBack() {

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        paused = b;
                        playState = 4;
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2077, 0, data));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        playState = -1;
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe();
    }

    /**
     * playState ends at 5 whether the stop succeeds or fails; only the argument of 2079 tells the
     * two apart.
     */
    @Override
    public void stopPlay() {
        if (cloudCamera == null) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                playState = 1;

                cloudCamera.stopPlayCloudVideo(new OperationDelegateCallBack() {

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playState = 5;
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(2079, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        playState = 5;
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(2079, 1));
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe();

    }

    /**
     * Same SDK call and state changes as stopPlay, but no message is posted, so the UI is not
     * notified.
     */
    @Override
    public void stopPlaySilently() {

        if (cloudCamera == null) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                playState = 1;

                cloudCamera.stopPlayCloudVideo(new OperationDelegateCallBack() {

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        playState = 5;
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        playState = 5;
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe();
    }

    @Override
    public String getEncryptKey() {
        return encryptKey;
    }

    @Override
    public boolean isDownloading() {
        return downloading;
    }

    /**
     * The clip goes into the device's video folder, named after the current time in milliseconds.
     * Success sets recording and sends 2019; failure clears it and sends 2018. The flag lets
     * onSessionStatusChanged stop a recording in progress.
     */
    @Override
    public void startRecord() {
        if (cloudCamera == null) {
            return;
        }
        cloudCamera.startRecordLocalMp4(CameraFileHelper.getVideoPath(getDeviceId()), String.valueOf(System.currentTimeMillis()), new OperationDelegateCallBack() {

            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                recording = true;
                mHandler.sendEmptyMessage(2019);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                recording = false;
                mHandler.sendEmptyMessage(2018);
            }

        });

    }

    /**
     * recording is cleared on success and on failure, so a failed stop still lets a new recording
     * start; on success the SDK's data string rides along as the object of 2020.
     */
    @Override
    public void stopRecord() {
        if (cloudCamera == null) {
            return;
        }
        cloudCamera.stopRecordLocalMp4(new OperationDelegateCallBack() {

            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                recording = false;
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2020, 0, data));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

                recording = false;
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2020, 1));
            }

        });
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * Sets ready even when cloudCamera is null; ready gates queryTimeRanges, queryTimeLine and
     * playCloudData.
     */
    @Override
    public void registerListener() {
        ready = true;
        if (cloudCamera != null) {
            cloudCamera.registorOnP2PCameraListener(this);
        }
    }

    /**
     * Saves into the device's snapshot folder and reports message 2017, with the SDK's data string
     * as the object on success.
     */
    @Override
    public void takeSnapshot() {
        if (cloudCamera == null) {
            return;
        }

        cloudCamera.snapshot(CameraFileHelper.getSnapshotPath(getDeviceId()), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2017, 0, data));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2017, 1));
            }
        });

    }

    /**
     * Requests the opposite of muteState, so 1 becomes 0 and any other value becomes 1. muteState
     * then takes the SDK's reply, parsed with Integer.parseInt, rather than the requested value.
     */
    @Override
    public void toggleMute() {
        if (cloudCamera == null) {
            return;
        }
        int state = muteState == 1 ? 0 : 1;
        cloudCamera.setCloudMute(state, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2024, 1));
            }
        });
    }

    /**
     * Forces 1 without touching muteState, so unmute can restore the user's choice; for example,
     * after toggling to 0, mute sends 1 and unmute sends 0 again.
     */
    @Override
    public void mute() {
        if (cloudCamera != null) {
            cloudCamera.setCloudMute(1, null);
        }
    }

    @Override
    public void unmute() {
        if (cloudCamera != null) {
            cloudCamera.setCloudMute(muteState, null);
        }
    }

    /**
     * Clears ready first, so queries and playback calls made afterwards return without doing
     * anything.
     */
    @Override
    public void unregisterListener() {
        ready = false;
        if (cloudCamera != null) {
            cloudCamera.removeOnP2PCameraListener();
        }
    }

    /**
     * The camera and URL requester are released before the lists are emptied, and disposables go
     * last. Once disposed, the CompositeDisposable disposes anything added to it later instead of
     * holding it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getCameraCloudService().unregisterCameraCloudServiceListener(this);

        playState = 0;
        if (cloudCamera != null) {
            cloudCamera.deinitCloudCamera();
        }
        if (urlRequester != null) {
            urlRequester.onDestroy();
        }

        clearState();

        disposables.dispose();
    }

    /**
     * Only lists, the timestamp and deviceCreated are reset; authorityJson, encryptKey,
     * currentPiece, muteState and the status flags keep their values.
     */
    private void clearState() {
        cloudDays.clear();
        timePieces.clear();
        timeRanges.clear();
        timePrefixes.clear();
        timestamp = 0;

        deviceCreated = false;
    }

    /**
     * Reuses one requester across calls. Only the first entry whose key is "ipc" is used, and the
     * address is built from its app domain plus a query carrying the device uuid twice, the locale
     * language and the family id. A null list posts 2092 with argument 1, while a list without
     * such an entry posts nothing.
     */
    @Override
    public void loadCloudUrl() {
        if (urlRequester == null) {
            urlRequester = new CameraApiBusiness();
        }
        urlRequester.queryCloudUrls(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CloudUrlBean> urlBeans, String apiName) {
                onUrlFailed(bizResponse, urlBeans, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CloudUrlBean> urlBeans, String apiName) {
                onUrlSuccess(bizResponse, urlBeans, apiName);
            }


            public void onUrlFailed(BusinessResponse bizResponse, ArrayList<CloudUrlBean> urlBeans, String apiName) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2092, 1));
            }

            public void onUrlSuccess(BusinessResponse bizResponse, ArrayList<CloudUrlBean> urlBeans, String apiName) {
                if (urlBeans != null) {
                    for (CloudUrlBean urlBean : urlBeans) {
                        if ("ipc".equals(urlBean.getKey())) {
                            cloudUrl = "https://" + urlBean.getAppDomain();
                            String query = "?instanceId=" + getDeviceUuid() + "&deviceId=" + getDeviceUuid() + "&lang=" + Locale.getDefault().getLanguage() + "&serveType" +
                                "=cloud_storage" + "&homeId=" + FamilyHelper.getFamilyId();
                            mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2092, 0, cloudUrl + query));
                            return;
                        }
                    }
                } else {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2092, 1));
                }

            }
        });
    }

    /**
     * After the base handling, each decoded frame's timestamp is kept, so getTimestamp follows the
     * playback position.
     */
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int ySize, int uvSize,
                                      long timestamp, long ts, long seq, Object o) {
        super.onReceiveFrameYUVData(sessionId, y, u, v, width, height, ySize, uvSize, timestamp, ts, seq, o);
        this.timestamp = timestamp;
    }

    /**
     * A value set here lasts only until the next frame arrives.
     */
    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }


    /**
     * Needs cloudCamera and a non-empty authorityJson and otherwise returns silently. The file
     * goes into the video folder as "download_" plus the current milliseconds. Three callbacks
     * report the start (2200), the progress value (2201) and the finish (2202); downloading is
     * true only between a successful start and a finish or failure.
     */
    @Override
    public void startDownload(long start, long end) {
        if (cloudCamera == null) return;

        if (TextUtils.isEmpty(authorityJson)) return;

        cloudCamera.startCloudDataDownload(start, end, authorityJson, encryptKey, CameraFileHelper.getVideoPath(getDeviceId()), "download_" +
            System.currentTimeMillis(), new OperationCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data, Object obj) {
                L.e("CameraCloudModel", " startCloudDataDownload onSuccess");
                downloading = true;
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2200, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode, Object obj) {
                L.e("CameraCloudModel", " startCloudDataDownload onFailure= " + errCode);
                downloading = false;
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2200, 1, errCode));
            }
        }, new ProgressCallBack() {
            @Override
            public void onProgress(int sessionId, int requestId, int progress, Object obj) {
                L.e("CameraCloudModel", " startCloudDataDownload onProgress= " + progress);
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2201, 0, progress));
            }

        }, new OperationCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data, Object obj) {
                L.e("CameraCloudModel", " startCloudDataDownload Finished onSuccess");
                downloading = false;
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2202, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode, Object obj) {
                L.e("CameraCloudModel", " startCloudDataDownload Finished onFailure= " + errCode);
                downloading = false;
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2202, 1, errCode));
            }
        });
    }

    /**
     * downloading is cleared whether the stop succeeds or fails; message 2203 carries only the
     * argument, not the error code.
     */
    @Override
    public void stopDownload() {
        if (cloudCamera == null) return;
        cloudCamera.stopCloudDataDownload(new OperationCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data, Object obj) {
                L.e("CameraCloudModel", " stopCloudDataDownload Finished onSuccess");
                downloading = false;
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2203, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode, Object obj) {
                L.e("CameraCloudModel", " stopCloudDataDownload Finished onFailure= " + errCode);
                downloading = false;
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2203, 1));
            }
        });
    }

    /**
     * Sends the timestamp and pts together with the phone's default time zone, not the device's
     * zone used in queryCloudDays. On success the pending 2078 from resumePlay is removed and 2210
     * is posted with argument 0; on error 2210 carries argument 1 and the throwable's message.
     */
    @Override
    public void syncPlayback(long currentTimeStamp, long currentPts) {
        if (storageBusiness != null) {
            storageBusiness.deleteDays(getDeviceId(), currentTimeStamp, currentPts
                    , TimeZoneUtils.formatTimeZoneId(TimeZone.getDefault().getID()))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JSONObject>() {
                        @Override
                        public void accept(JSONObject jsonObject) throws Exception {
                            handleSyncResult(jsonObject);
                        }

                        public void handleSyncResult(JSONObject jsonObject){
                            mHandler.removeMessages(2078);
                            mHandler.sendMessage(MessageFactory.createMessageWithArg(2210, 0));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable){
                            mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2210, 1, throwable.getMessage()));
                        }
                    });
        }
    }

    /**
     * Passes the state through as the object of message 2100 with argument 0.
     */
    @Override
    public void onGetCloudStorageStateSuc(int state) {
        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2100, 0, state));
    }

    /**
     * Only the code is forwarded as the object; the error text is dropped.
     */
    @Override
    public void onGetCloudStorageStateFailed(int code, String error) {
        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2100, 1, code));
    }

    @Override
    public boolean isLoadingTimeRange() {
        return loadingTimeRange;
    }

    /**
     * After the base handling, any status change, whatever errCode is, stops an active recording
     * and download so their flags and messages settle.
     */
    @Override
    public void onSessionStatusChanged(Object o, int sessionId, int errCode) {
        super.onSessionStatusChanged(o, sessionId, errCode);

        if (recording){
            stopRecord();
        }
        if (downloading){
            stopDownload();
        }
    }

    /**
     * Left empty; timeRanges is filled only by queryTimeRanges.
     */
    @Override
    public void onGetTimeRange(int sessionId, List<TimeRangeBean> timeRanges) {

    }

    /**
     * Audio buffers and speaker echo data are not used by this model.
     */
    @Override
    public void onReceiveAudioBufferData(int sessionId, int samples, int bits, long timestamp, long ts, long seq) {

    }

    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer pcm, int sizes) {

    }


}
