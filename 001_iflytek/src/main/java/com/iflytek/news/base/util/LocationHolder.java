/*
 * A static two-int buffer shared by code in this package.
 */
package com.iflytek.news.base.util;

/**
 * 
 * @Description: 定位的holder
 */
final class LocationHolder {
    
    static int[] location = new int[2];

}
