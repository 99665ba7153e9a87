/*
 * Maps a recognizer error code to the Chinese message that SpeechCommentCallback shows in a toast,
 * falling back to a general retry message.
 */
package com.iflytek.news.business.comment;

/**
 * 功能：语音写评论错误的提示信息类
 * 
 */
public final class SpeechErrorMessages {

    public static String getErrorMessage(int errorCode) {

        String message = "没听清，请稍后重试";
        switch (errorCode) {
        case 800004:
            message = "网络连接超时，请稍后重试";
            break;
        case 800009:
        case 801007:
            message = "网络繁忙，请稍后再试吧";
            break;
        case 800001:
        case 801011:
        case 801012:
            message = "录音器被其他程序占用";
            break;
        case 800010:
        case 800011:
        case 800012:
        case 800013:
        case 800022:
        case 10118:
            break;
        case 800008:
            message = "网络未打开，请检查网络设置";
            break;
        case 801008:
            message = "网络繁忙，请稍后再试吧";
            break;
        case 800006:
        case 800007:
            message = "网络繁忙，请稍后再试吧";
            break;
        case 800005:
            message = "网络连接超时，请稍后重试";
            break;
        default:
            // Unlisted codes from 10100 to 799999 get the timeout message, for example 11000;
            // listed codes such as 10118 or 800010 keep the general message, as do unlisted codes
            // of 800000 and above.
            if (errorCode >= 10100 && errorCode < 12000) {

                message = "网络连接超时，请稍后重试";
            } else if (errorCode >= 12000 && errorCode < 800000) {

                message = "网络连接超时，请稍后重试";
            }
            break;
        }
        return message;
    }
}
