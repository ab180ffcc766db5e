/*
 * Element type for item lists, with no fields or methods of its own.
 */
package com.xp.taocheyizhan.bean;

public class ResponseItem {
}
