/*
 * Names the two operations, up and delete, as enum constants.
 */
package com.iflytek.news.business.comment.model;

public enum OperationType {
    up, delete
}
