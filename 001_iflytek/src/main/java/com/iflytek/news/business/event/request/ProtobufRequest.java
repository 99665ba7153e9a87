/*
 * Sends a protobuf request over HTTP and delivers the parsed reply or an error code to a
 * ValueListener on the main thread. doRequest wraps device and user identifiers and the
 * ChannelRequest body in a FeedEntry, gzips it, and XORs it with a key made from the request
 * timestamp and the compressed length. It then sends the body with this object as the HTTP
 * callback. onResult reverses the XOR using the stored timestamp plus the reply length, gunzips
 * the bytes, and calls the subclass's parseResponse. Results and errors become ValueHolders posted
 * through ExecutorDelivery, whose runnable calls notifyResult or notifyError.
 */
package com.iflytek.news.business.event.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.common.net.base.HttpRequest;
import com.iflytek.common.net.base.HttpRequestListener;
import com.iflytek.common.net.callback.HttpCallback;
import com.iflytek.common.net.impl.DefaultHttpRequest;
import com.iflytek.common.util.AppUtils;
import com.iflytek.common.util.CpuInfo;
import com.iflytek.common.util.DateUtils;
import com.iflytek.common.util.GzipUtils;
import com.iflytek.common.util.StringUtils;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.util.Logger;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.proto.BaseRequestInfo;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedEntry;
import com.iflytek.news.business.proto.FeedEntryBuilder;
import com.iflytek.news.business.proto.ImageInfoBuilder;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.model.UserInfo2;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ProtobufRequest<T> implements HttpCallback {
    protected final String logTag = "Business_ProtobufRequest";

    private Context context;

    private String url;

    private HttpRequestListener responseCallback;

    private ValueListener listener;

    private ChannelRequest requestBody;

    /**
     * Set to true in the constructor. It controls both the gzip and XOR on send and the XOR and
     * gunzip on receive, so both directions must match the server.
     */
    private boolean gzipEnabled;

    /**
     * Timestamp string of the last compressed body, kept so onResult can rebuild the XOR key; it
     * stays empty until a body has been compressed.
     */
    private String requestDate;

    private HttpRequest httpRequest;

    private int requestType;

    /**
     * While true, startRequest returns -1 without sending, and ResponseDeliveryRunnable drops
     * deliveries.
     */
    private boolean canceled = false;

    /**
     * Sets the defaults shared by the public constructor: gzip on, an empty timestamp and request
     * type 0.
     */
    private ProtobufRequest(Context context, String url, ValueListener listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;

        this.responseCallback = new ProtobufCallback(this, context);
        this.gzipEnabled = true;
        this.requestDate = "";
        this.requestType = 0;
    }

    public ProtobufRequest(Context context, ChannelRequest channelRequest, String url, ValueListener listener) {
        this(context, url, listener);

        this.requestBody = channelRequest;
    }

    /**
     * Returns the HTTP request id, or -1 when canceled, offline or when sending failed. Offline
     * and failed sends also reach the listener as error codes; a canceled start does not.
     */
    public long startRequest() {
        Logger.debug(this.logTag, "startRequest");

        if (this.canceled) {
            Logger.debug(this.logTag, "startRequest | it's canceled ---> return");
            return -1L;
        }
        long nRequestId = doRequest();
        return nRequestId;
    }

    private long doRequest() {
        long nRequestId;
        try {
            // A fresh DefaultHttpRequest on each call gives each send its own request id, and this
            // object becomes its callback for onResult and onError.
            this.httpRequest = new DefaultHttpRequest(System.currentTimeMillis(), this.requestType);

            nRequestId = this.httpRequest.getRequestId();
            this.httpRequest.setCallback(this);
            // Offline is reported as 800001 through the normal error path before any body is
            // built.
            if (!NetworkUtils.isNetworkAvailable()) {
                Logger.info(this.logTag, "sendRequest network not available");

                handleError(Integer.parseInt("800001"), this.httpRequest.getRequestId(), this.httpRequest.getType(), this.httpRequest);

                return -1L;
            }

            String uid = UidCache.getInstance().getUid();

            UserInfo2 user = UserSessions.getInstance().getUser();

            ImageInfoBuilder imageInfoBuilder = BaseRequestInfo.newBuilder();
            // The second value is set only when a user session exists; every other identifier is
            // passed through StringUtils.nullToEmpty.
            if (user != null) {
                imageInfoBuilder.setSecondValue(user.getUserId());
            }
            imageInfoBuilder.setFirstValue(StringUtils.nullToEmpty("YOUR_APP_ID"));
            imageInfoBuilder.setThirdValue(StringUtils.nullToEmpty(NetworkUtils.getVersion()));
            imageInfoBuilder.setFourthValue(StringUtils.nullToEmpty(NetworkUtils.getImei()));
            imageInfoBuilder.setFifthValue(StringUtils.nullToEmpty(NetworkUtils.getImsi()));
            imageInfoBuilder.setSixthValue(StringUtils.nullToEmpty(uid));
            imageInfoBuilder.setSeventhValue(StringUtils.nullToEmpty(NetworkUtils.getAccessPoint().toString()));
            imageInfoBuilder.setEighthValue(StringUtils.nullToEmpty(NetworkUtils.getUserAgent()));
            imageInfoBuilder.setNinthValue(StringUtils.nullToEmpty(NetworkUtils.getMacAddress()));
            imageInfoBuilder.setTenthValue(StringUtils.nullToEmpty(CpuInfo.getSerialNumber()));
            imageInfoBuilder.setSixteenthValue(StringUtils.nullToEmpty(AppUtils.getChannel()));
            imageInfoBuilder.setSeventeenthValue(StringUtils.nullToEmpty(NetworkUtils.getAndroidId()));
            imageInfoBuilder.setEighteenthValue(StringUtils.nullToEmpty(NetworkUtils.getOsId()));
            imageInfoBuilder.setNineteenthValue(StringUtils.nullToEmpty("57010102"));
            imageInfoBuilder.setTwentiethValue(StringUtils.nullToEmpty(String.valueOf(NetworkUtils.getVersionCode())));

            byte[] body = null;
            if (imageInfoBuilder != null) {
                BaseRequestInfo baseRequestInfo = imageInfoBuilder.build();

                FeedEntryBuilder requestBuilder = FeedEntry.newBuilder();
                requestBuilder.setImage(baseRequestInfo);

                // Without a ChannelRequest, the FeedEntry carries only the identifier block.
                if (this.requestBody != null) {
                    requestBuilder.setVideo(this.requestBody);
                }

                Logger.debug(this.logTag, "requestLog = " + requestBuilder);

                FeedEntry feedEntryRequest = requestBuilder.build();

                body = feedEntryRequest.toByteArray();
            }

            // The 14-digit local timestamp is used both in the t query parameter and as the start
            // of the XOR key.
            SimpleDateFormat simpleformat = new SimpleDateFormat("yyyyMMddHHmmss", DateUtils.getPreferredLocale());

            Date currentDate = new Date();

            String date = simpleformat.format(currentDate);

            // The command comes from getCmd, which is empty unless a subclass overrides it.
            String requestUrl = this.url + "?&c=" + getCmd() + "&t=" + date + "&v=1.0";

            if ((body != null) && (this.gzipEnabled)) {
                try {
                    body = GzipUtils.gzip(body);
                } catch (Exception e) {
                    Logger.error(this.logTag, "startRequest | gZip error!", e);
                }
                // Saved before the length is appended, so that onResult can add the reply's own
                // length to the same timestamp.
                this.requestDate = date;

                // The key is the timestamp digits followed by the compressed length. For example,
                // a 356-byte compressed body appends "356" to the 14 timestamp digits, and the
                // bytes of those 17 characters become the XOR key.
                date = date + body.length;

                // 以请求时间加包长作为密钥
                body = GzipUtils.xorBytes(body, date.getBytes());
            }

            Logger.debug(this.logTag, "sendRequest | url = " + requestUrl + " requestId = " + nRequestId);

            this.httpRequest.send(requestUrl, body);
        } catch (Exception e) {
            // Any exception while building or sending yields -1 and posts 801703 under request id
            // -1 rather than the HTTP request's id.
            nRequestId = -1L;
            Logger.error(this.logTag, "sendRequest error", e);
            postError(-1L, 801703);
        }

        return nRequestId;
    }

    /**
     * Default empty command; subclasses override it to fill the c query parameter.
     */
    protected String getCmd() {
        return "";
    }

    @Override
    public final void onError(int nErrorCode, String errorDesc, HttpRequest httpRequest) {
        Logger.debug(this.logTag, "onError | error " + nErrorCode + ", msg = " + errorDesc + " requestid = " + httpRequest.getRequestId());
        // Transport errors keep the code given by the HTTP layer and take the same path as local
        // errors.
        handleError(nErrorCode, httpRequest.getRequestId(), httpRequest.getType(), httpRequest);
    }

    @Override
    public final void onResult(byte[] bytes, HttpRequest httpRequest) {
        Logger.debug(this.logTag, "result requestId = " + httpRequest.getRequestId());

        if ((bytes == null) || (bytes.length == 0)) {
            Logger.debug(this.logTag, " onResult | result is null");
            // A missing or empty reply is reported as 801703.
            handleError(801703, httpRequest.getRequestId(), httpRequest.getType(), httpRequest);
        } else {
            try {
                byte[] result = bytes;

                if (this.gzipEnabled) {
                    Logger.debug(this.logTag, "onResult |  isNeedGZip = true");

                    String date = this.requestDate;

                    // The reply key uses the length of the bytes as received. Decoding works only
                    // if the server keyed its reply with the request timestamp plus that length.
                    date = date + bytes.length;

                    result = GzipUtils.xorBytes(result, date.getBytes());

                    result = GzipUtils.gunzip(result);
                }

                T response = null;

                // A reply that decodes to nothing is still posted, carrying a null response.
                if ((result != null) && (result.length != 0)) {
                    response = parseResponse(result);
                }

                ValueHolder holder = ValueHolder.of(httpRequest.getRequestId(), response);
                ExecutorDelivery.getInstance().postResponse(this, holder);
            } catch (Exception e) {
                // Decode, decompress or parse failures, including InvalidProtocolBufferException
                // from parseResponse, are posted as 801703 under the HTTP request's id.
                Logger.error(this.logTag, "onResult | ungiz or encrypt error", e);

                postError(httpRequest.getRequestId(), 801703);
            }
        }
    }

    /**
     * Turns the decoded, decompressed bytes into the subclass's reply type; it is called from
     * onResult before the result is posted to the main thread.
     */
    protected abstract T parseResponse(byte[] paramArrayOfByte) throws InvalidProtocolBufferException;

    @Override
    public final void onRequestEnd() {
        Logger.debug(this.logTag, "onRequestEnd");
    }

    @Override
    public final void onResponseStart() {
        Logger.debug(this.logTag, "onResponseStart");
    }

    /**
     * The third argument is the request type and is only logged. The id posted comes from
     * httpRequest, which equals nRequestId in every caller here.
     */
    private void handleError(int nErrorCode, long nRequestId, int nRetryCount, HttpRequest httpRequest) {
        Logger.debug(this.logTag, "occurError | errorCode = " + nErrorCode + ", id = " + nRequestId + ", type = " + nRetryCount);

        postError(httpRequest.getRequestId(), nErrorCode);
    }

    protected final void postError(long nRequestId, int nErrorCode) {
        // Error holders carry the int code and reach the listener on the main thread through
        // ExecutorDelivery.
        ValueHolder holder = ValueHolder.of(nRequestId, nErrorCode);
        ExecutorDelivery.getInstance().postResponse(this, holder);
    }

    /**
     * Called by ResponseDeliveryRunnable on the main thread; a null listener makes delivery a
     * no-op.
     */
    protected final void notifyResult(long nRequestId, T result) {
        if (this.listener != null) {
            this.listener.onValue(nRequestId, result);
        }
    }

    /**
     * Follows the same null-listener rule as notifyResult; the listener receives the error code in
     * place of a result.
     */
    protected final void notifyError(long nRequestId, int nErrorCode) {
        if (this.listener != null) {
            this.listener.onValue(nRequestId, nErrorCode);
        }
    }

    public final boolean isCanceled() {
        return this.canceled;
    }

    /**
     * Replaces the body used by the next doRequest; a request already sent is not affected.
     */
    public final void setRequestBody(ChannelRequest channelRequest) {
        this.requestBody = channelRequest;
    }
}
