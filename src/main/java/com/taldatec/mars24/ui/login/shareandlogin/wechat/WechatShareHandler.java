/*
 * Shares text, images, web pages or music to WeChat. The constructor stores the caller's callback
 * in a static field, replacing any earlier one, and creates the shared static IWXAPI only when
 * none exists yet and the app key is non-empty. share picks a builder by the content's share type,
 * and each builds a SendMessageToWX request for the given scene with a time-based transaction id.
 * Text is sent at once, while the other three go through sendWithThumb, which loads the image on a
 * new thread, attaches a 116-pixel thumbnail and sends from there. WechatHandlerActivity later
 * reads the callback and API through the static getters.
 */
package com.taldatec.mars24.ui.login.shareandlogin.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.taldatec.mars24.R;
import com.taldatec.mars24.ui.login.shareandlogin.SinaShareConfig;
import com.taldatec.mars24.ui.login.shareandlogin.c.LoginCallback;
import com.taldatec.mars24.ui.login.shareandlogin.c.ShareContent;
import com.taldatec.mars24.ui.login.shareandlogin.c.ShareHandler;
import com.taldatec.mars24.ui.login.shareandlogin.d.BitmapLoader;
import com.taldatec.mars24.ui.login.shareandlogin.d.ShareUtils;
import com.taldatec.mars24.utils.BitmapUtils;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.ToastUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXMusicObject;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.lang.ref.SoftReference;

public class WechatShareHandler implements ShareHandler
{

  private static LoginCallback		   callback;
  private static IWXAPI	   			 api;

  private Context				         mContext;
  private String					   appId;

    public WechatShareHandler(Context context, LoginCallback callback)
    {
        this.mContext = context.getApplicationContext();
        WechatShareHandler.callback = callback;
        this.appId = SinaShareConfig.getInstance().getAppKey();
        // Registration runs only while no API exists, so later handlers reuse the first one.
        if ((!TextUtils.isEmpty(this.appId)) && (api == null)) {
            registerApi(this.mContext);
        }
    }

    public static IWXAPI getApi()
    {
        return api;
    }

    public static LoginCallback getCallback()
    {
        return callback;
    }

    private void registerApi(Context context)
    {
        api = WXAPIFactory.createWXAPI(context, this.appId, true);
        // If WeChat is missing the API is still stored, unregistered, so later constructors skip
        // registerApi and the install toast appears only once.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.share_install_wechat_tips));
        } else {
            api.registerApp(this.appId);
        }
    }

    private void shareText(int scene, ShareContent shareContent)
    {
        // The same string serves as the text body and as the message description.
        String str = shareContent.getContent();

        WXTextObject text = new WXTextObject();
        text.text = str;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = text;
        msg.description = str;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareUtils.generateId("text");
        req.message = msg;
        req.scene = scene;

        // Text needs no thumbnail, so the request is sent on the calling thread.
        api.sendReq(req);
    }

    private void shareImage(int scene, ShareContent shareContent){
        WXImageObject wxImageObject = new WXImageObject();
        // The image is referenced by path; sendWithThumb loads the same path for the thumbnail and
        // may swap this object for one holding the bitmap.
        wxImageObject.setImagePath(shareContent.getImagePath());
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareUtils.generateId("img");
        req.message = wxMediaMessage;
        req.scene = scene;
        sendWithThumb(shareContent, req);
    }

    private void shareWebpage(int scene, ShareContent shareContent){
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareContent.getURL();
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = shareContent.getTitle();
        message.description = shareContent.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareUtils.generateId("webpage");
        req.message = message;
        req.scene = scene;
        sendWithThumb(shareContent, req);
    }

    private void shareMusic(int scene, ShareContent shareContent){
        WXMusicObject musicObject = new WXMusicObject();
        // With URL a and music URL b this becomes a#wechat_music_url=b; a null music URL leaves
        // the literal text null after the marker.
        musicObject.musicUrl = (shareContent.getURL() + "#wechat_music_url=" + shareContent.getMusicUrl());
        WXMediaMessage message = new WXMediaMessage(musicObject);
        message.title = shareContent.getTitle();
        message.description = shareContent.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareUtils.generateId("music");
        req.message = message;
        req.scene = scene;
        sendWithThumb(shareContent, req);
    }

    @Override
    public void share(ShareContent shareContent, int scene){
        // Types follow ShareContent's numbering, 1 text to 4 music; any other value sends nothing
        // and triggers no callback.
        switch (shareContent.getShareType())
        {
            case 1:
                shareText(scene, shareContent);
                break;
            case 2:
                shareImage(scene, shareContent);
                break;
            case 3:
                shareWebpage(scene, shareContent);
                break;
            case 4:
                shareMusic(scene, shareContent);
        }
    }

    /**
     * Runs on a new thread because loading may download the image; the request is sent from that
     * thread whether or not a thumbnail was made.
     */
    private void sendWithThumb(final ShareContent shareContent, final SendMessageToWX.Req req)
    {
        (new Thread(){
        public void run(){
            try{
                // loadBitmap returns null on any failure, and the request then goes out without
                // thumbnail data.
                SoftReference<Bitmap> iconRef = new SoftReference<Bitmap>(BitmapLoader.loadBitmap(shareContent.getImagePath()));
                Bitmap icon = iconRef.get();
                if (icon != null){
                    LogUtils.log("getBitmapFromUrl --- " + icon.getByteCount());
                    // Scaled to exactly 116x116 with filtering, whatever the aspect ratio: a
                    // 400x200 image is squeezed to 116x116.
                    SoftReference<Bitmap> thumbRef = new SoftReference<Bitmap>(Bitmap.createScaledBitmap(icon, 116, 116, true));
                    Bitmap thumb = thumbRef.get();
                    if (thumb != null){
                        // toPngBytes returns null here only when compression throws.
                        byte[] thumbBytes = ShareUtils.toPngBytes(thumb);
                        if (thumbBytes == null) {
                            // Without thumbnail bytes an image share falls back to embedding the
                            // full bitmap in place of the path-based object; other types are sent
                            // without a thumbnail.
                            if (req.message.mediaObject instanceof WXImageObject) {
                                req.message.mediaObject = new WXImageObject(icon);
                            }
                        } else {
                            req.message.thumbData = thumbBytes;
                        }
                    }
                }
                // The return value only reaches the log; the share outcome arrives later through
                // WechatHandlerActivity.
                boolean result = api.sendReq(req);
                // The full image goes to BitmapUtils.recycleBitmap after the send; the scaled
                // thumbnail is left to the garbage collector.
                BitmapUtils.recycleBitmap(icon);
                LogUtils.logError("sendReq --- " + result);
            }catch (Throwable th){
                // Any failure, including running out of memory while scaling, is only logged and
                // no callback is invoked from here.
                LogUtils.logError(th.toString());
            }
        }
        }).start();
    }

}
