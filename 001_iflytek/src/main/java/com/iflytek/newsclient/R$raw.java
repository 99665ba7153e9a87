package com.iflytek.newsclient;

/**
 * Type byte 0x05: recommend1 is 0x7f050000 and recommend2 is 0x7f050001.
 */
public final class R$raw {
    public static final int recommend1 = 2131034112;
    public static final int recommend2 = 2131034113;
}
