/*
 * Empty package-private class with no members or behaviour.
 */
package com.xp.taocheyizhan.ui.activity.other.search;

class EmptyPlaceholder {
}
