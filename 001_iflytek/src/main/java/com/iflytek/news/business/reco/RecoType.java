/*
 * Kinds of recognition result; RecoResult assigns sms to every converted result.
 */
package com.iflytek.news.business.reco;

public enum RecoType{

     /**
     * 短消息
     */
    sms
}
